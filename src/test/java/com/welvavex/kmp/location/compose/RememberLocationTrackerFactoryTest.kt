/*
 * Checks that a factory remembered in a composition builds a separate LocationTracker from each
 * createLocationTracker overload. It also checks that a tracker built this way gets fixes from the
 * delegate in LocationDelegateHolder.
 */
package com.welvavex.kmp.location.compose

import androidx.compose.runtime.remember
import com.welvavex.kmp.location.LatLng
import com.welvavex.kmp.location.LocationTracker
import com.welvavex.kmp.location.LocationTrackerTest.DeviceDelegate
import com.welvavex.kmp.location.example.withComposition
import com.welvavex.kmp.permissions.PermissionsController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Test

class RememberLocationTrackerFactoryTest {

    @AfterEach
    fun restoreDelegate() {
        LocationDelegateHolder.delegate = NoLocationDelegate()
    }

    @Test
    fun factoryCreatesTrackersThatReceiveFixes() = runBlocking {
        val device = DeviceDelegate()
        LocationDelegateHolder.delegate = device
        val trackers = mutableListOf<LocationTracker>()
        withComposition({
            val factory = rememberLocationTrackerFactory(LocationTrackerAccuracy.Best)
            // Keyed on the factory, so the two trackers are created once and not on every
            // recomposition.
            remember(factory) {
                trackers += factory.createLocationTracker()
                trackers += factory.createLocationTracker(PermissionsController())
            }
        }) {
            // setContent composes before the block runs, so both trackers already exist here.
            assertEquals(2, trackers.size)
            assertNotSame(trackers[0], trackers[1])
            val tracker = trackers[1]
            tracker.startTracking()
            // The device holds only the callbacks of trackers[1], the one tracker that was
            // started.
            device.onLocation(LocationEvent(1_000, 48.8, 2.3, 35.0, 4.0, 1.0))
            assertEquals(LatLng(48.8, 2.3), withTimeout(5_000) { tracker.getLocationsFlow().first() })
        }
    }
}
