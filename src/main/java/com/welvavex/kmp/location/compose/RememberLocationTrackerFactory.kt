package com.welvavex.kmp.location.compose

import androidx.compose.runtime.Composable

/**
 * Not yet implemented; always throws [NotImplementedError].
 */
@Composable
fun rememberLocationTrackerFactory(accuracy: LocationTrackerAccuracy): LocationTrackerFactory = TODO("Not yet implemented")
