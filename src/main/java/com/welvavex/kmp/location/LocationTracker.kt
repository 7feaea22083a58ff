/*
 * Turns platform location and heading callbacks into Kotlin flows and a cached latest position.
 * startTracking registers two private callbacks with the shared delegate. Each location event
 * caches its coordinates, becomes an ExtendedLocation, and both values are sent on Main into
 * conflated channels. The three flow getters drain those channels, and stopTracking unregisters
 * and clears the cache.
 */
package com.welvavex.kmp.location

import com.welvavex.kmp.location.compose.LocationDelegateHolder
import com.welvavex.kmp.location.compose.LocationEvent
import com.welvavex.kmp.permissions.PermissionsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Expose simple geo-coordinate Pair Flow (LatLng)
 */
public open class LocationTracker : BindableInterface {

    /**
     * Conflated channels keep only the newest unread value, so a slow or absent collector gets
     * only the latest fix.
     */
    private val locationsChannel = Channel<LatLng>(Channel.CONFLATED)
    private val extendedLocationsChannel = Channel<ExtendedLocation>(Channel.CONFLATED)
    private val headingChannel = Channel<Double>(Channel.CONFLATED)
    /**
     * All channel sends run on the Main dispatcher, and nothing shown cancels this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var lastLocationCoordinates: LatLng? = null

    public fun getPermissionsController(): PermissionsController = PermissionsController()

    private fun onLocationEvent(locationEvent: LocationEvent) {
        val latLng = LatLng(locationEvent.latitude, locationEvent.longitude)
        lastLocationCoordinates = latLng
        
        // Create ExtendedLocation from LocationEvent
        val location = Location(latLng, locationEvent.errorRadius)
        // Extended locations always carry zero azimuth and speed, with zero accuracy, whatever
        // else the event holds.
        val azimuth = Azimuth(0.0, 0.0) // Zero azimuth and accuracy
        val speed = Speed(0.0, 0.0) // Zero speed and accuracy
        
        val altitude = Altitude(
            meters = locationEvent.altitude,
            accuracy = locationEvent.altitudeError
        )
        
        val extendedLocation = ExtendedLocation(
            location = location,
            azimuth = azimuth,
            speed = speed,
            altitude = altitude,
            timestampMillis = locationEvent.timestampMs
        )
        
        // The extended value is sent before the plain LatLng, and sends to conflated channels
        // don't suspend.
        scope.launch {
            extendedLocationsChannel.send(extendedLocation)
            locationsChannel.send(latLng)
        }
    }

    private fun onHeadingEvent(heading: Double) {
        scope.launch {
            headingChannel.send(heading)
        }
    }

    public suspend fun startTracking() {
        LocationDelegateHolder.delegate.startUpdatingLocation(
            ::onLocationEvent,
            ::onHeadingEvent
        )
    }

    public fun stopTracking() {
        LocationDelegateHolder.delegate.stopUpdatingLocation()
        // After this, getLatestLocation returns null until the next event, but any unread value
        // stays in the channels.
        lastLocationCoordinates = null
    }

    public suspend fun startUpdatingHeading() {
        // Heading updates are handled through the location updates callback
    }

    public fun stopUpdatingHeading() {
        // Heading updates are handled through the location updates callback
    }

    /**
     * Every collector receives from the same shared channel, and a channel gives each element to
     * one receiver only, so two collectors split the updates. awaitClose stops the loop when
     * collection ends.
     */
    public fun getLocationsFlow(): Flow<LatLng> = channelFlow {
        val job = launch {
            while (isActive) {
                val location = locationsChannel.receive()
                channel.send(location)
            }
        }
        awaitClose { job.cancel() }
    }

    public fun getExtendedLocationsFlow(): Flow<ExtendedLocation> = channelFlow {
        val job = launch {
            while (isActive) {
                val location = extendedLocationsChannel.receive()
                channel.send(location)
            }
        }
        awaitClose { job.cancel() }
    }

    public fun getHeadingFlow(): Flow<Double> = channelFlow {
        val job = launch {
            while (isActive) {
                val heading = headingChannel.receive()
                channel.send(heading)
            }
        }
        awaitClose { job.cancel() }
    }

    public fun getLatestLocation(): LatLng? = lastLocationCoordinates
}
