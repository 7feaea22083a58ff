package com.welvavex.kmp.location

/**
 * Geo-coordinate pair in degrees.
 */
public data class LatLng(val latitude: Double, val longitude: Double)
