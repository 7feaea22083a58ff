package com.welvavex.kmp.location

/**
 * Coordinates of one fix with their horizontal accuracy in meters.
 */
public data class Location(val coordinates: LatLng, val accuracy: Double)
