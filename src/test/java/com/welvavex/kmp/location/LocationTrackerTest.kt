/*
 * Drives LocationTracker through a fake delegate placed in the shared LocationDelegateHolder,
 * feeding fixes and headings by calling the captured callbacks on the test thread. It checks how a
 * LocationEvent maps onto ExtendedLocation, that the flows give the latest value, and that
 * stopTracking reaches the delegate and clears the latest location.
 */
package com.welvavex.kmp.location

import com.welvavex.kmp.location.compose.LocationDelegateHolder
import com.welvavex.kmp.location.compose.LocationEvent
import com.welvavex.kmp.location.compose.NoLocationDelegate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LocationTrackerTest {

    /**
     * Stands in for the device: hands the tracker's callbacks to the test.
     */
    class DeviceDelegate : NoLocationDelegate() {
        /**
         * Only the last callbacks handed to startUpdatingLocation are kept.
         */
        var onLocation: (LocationEvent) -> Unit = {}
        var onHeading: (Double) -> Unit = {}
        var stopped = false

        override fun startUpdatingLocation(locationCallback: (LocationEvent) -> Unit, headingCallback: (Double) -> Unit) {
            onLocation = locationCallback
            onHeading = headingCallback
        }

        override fun stopUpdatingLocation() {
            stopped = true
        }
    }

    @AfterEach
    fun restoreDelegate() {
        // The delegate is global, so it is reset to keep a DeviceDelegate from reaching later
        // tests.
        LocationDelegateHolder.delegate = NoLocationDelegate()
    }

    @Test
    fun tracksFixesAndHeadingUntilStopped() = runBlocking {
        val device = DeviceDelegate()
        LocationDelegateHolder.delegate = device
        val tracker = LocationTracker()
        assertNull(tracker.getLatestLocation())

        tracker.startTracking()
        // A flow that never delivers fails after 5 s instead of hanging.
        withTimeout(5_000) {
            device.onLocation(LocationEvent(1_000, 52.1, 4.3, 10.0, 5.0, 2.0))
            // Fields map as timestamp 1_000, coordinates (52.1, 4.3), altitude 10.0 with accuracy
            // 2.0, and horizontal accuracy 5.0, while azimuth and speed come out as zero.
            assertEquals(
                ExtendedLocation(Location(LatLng(52.1, 4.3), 5.0), Azimuth(0.0, 0.0), Speed(0.0, 0.0), Altitude(10.0, 2.0), 1_000),
                tracker.getExtendedLocationsFlow().first()
            )
            assertEquals(LatLng(52.1, 4.3), tracker.getLocationsFlow().first())

            device.onLocation(LocationEvent(2_000, 52.2, 4.4, 11.0, 6.0, 3.0))
            device.onHeading(90.0)
            // Each first() runs after delivery, so the flows must give a new collector the latest
            // value: here the second fix and heading 90.0.
            assertEquals(LatLng(52.2, 4.4), tracker.getExtendedLocationsFlow().first().location.coordinates)
            assertEquals(LatLng(52.2, 4.4), tracker.getLocationsFlow().first())
            assertEquals(90.0, tracker.getHeadingFlow().first())
        }
        assertEquals(LatLng(52.2, 4.4), tracker.getLatestLocation())

        tracker.stopTracking()
        assertTrue(device.stopped)
        // After stopTracking the latest location is null again, as before the first fix.
        assertNull(tracker.getLatestLocation())
    }
}
