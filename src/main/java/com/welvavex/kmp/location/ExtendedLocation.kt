package com.welvavex.kmp.location

/**
 * One fix with everything the platform reported for it.
 */
public data class ExtendedLocation(
    val location: Location,
    val azimuth: Azimuth,
    val speed: Speed,
    val altitude: Altitude,
    val timestampMillis: Long
)
