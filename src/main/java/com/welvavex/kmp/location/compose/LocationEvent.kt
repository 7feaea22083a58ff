/*
 * Immutable record of one position fix, with timestamp and error estimates.
 */
package com.welvavex.kmp.location.compose

class LocationEvent(val timestampMs: Long, val latitude: Double, val longitude: Double, val altitude: Double, val errorRadius: Double, val altitudeError: Double)
