package com.welvavex.kmp.location.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.welvavex.kmp.location.LocationTracker
import com.welvavex.kmp.permissions.PermissionsController

/**
 * Returns a [LocationTrackerFactory] remembered across recompositions and made anew when
 * [accuracy] changes; both overloads create a new [LocationTracker].
 */
@Composable
fun rememberLocationTrackerFactory(accuracy: LocationTrackerAccuracy): LocationTrackerFactory = remember(accuracy) {
    object : LocationTrackerFactory {
        override fun createLocationTracker(): LocationTracker = LocationTracker()

        override fun createLocationTracker(permissionsController: PermissionsController): LocationTracker =
            LocationTracker()
    }
}
