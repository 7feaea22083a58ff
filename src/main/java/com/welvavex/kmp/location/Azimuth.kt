package com.welvavex.kmp.location

/**
 * Direction of travel in degrees with its accuracy in degrees.
 */
public data class Azimuth(val degrees: Double, val accuracy: Double)
