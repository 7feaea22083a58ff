package com.welvavex.kmp.location

/**
 * Ground speed in meters per second with its accuracy in meters per second.
 */
public data class Speed(val metersPerSecond: Double, val accuracy: Double)
