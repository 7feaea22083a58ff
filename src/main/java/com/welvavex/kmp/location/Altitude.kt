package com.welvavex.kmp.location

/**
 * Altitude in meters with its accuracy in meters.
 */
public data class Altitude(val meters: Double, val accuracy: Double)
