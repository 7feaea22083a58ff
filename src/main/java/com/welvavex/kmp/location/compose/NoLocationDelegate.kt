package com.welvavex.kmp.location.compose

/**
 * Default no-op delegate used when no platform delegate is registered.
 */
open class NoLocationDelegate {
    /**
     * Ignores both callbacks, so no location or heading is ever delivered.
     */
    open fun startUpdatingLocation(locationCallback: (LocationEvent) -> Unit, headingCallback: (Double) -> Unit) {}
    open fun stopUpdatingLocation() {}
}
