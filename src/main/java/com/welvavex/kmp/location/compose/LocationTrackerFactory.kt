/*
 * Contract for creating location trackers, with or without a caller-supplied permissions
 * controller.
 */
package com.welvavex.kmp.location.compose

import com.welvavex.kmp.location.LocationTracker
import com.welvavex.kmp.permissions.PermissionsController

interface LocationTrackerFactory {
    fun createLocationTracker(): LocationTracker
    fun createLocationTracker(permissionsController: PermissionsController): LocationTracker
}
