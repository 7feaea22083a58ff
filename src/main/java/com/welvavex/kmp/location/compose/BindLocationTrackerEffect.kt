package com.welvavex.kmp.location.compose

import androidx.compose.runtime.Composable
import com.welvavex.kmp.location.BindableInterface

/**
 * Compose entry point for binding [bindable] to the host Composable's lifecycle.
 *
 * Currently a stub: nothing is bound.
 */
@Composable
fun BindLocationTrackerEffect(bindable: BindableInterface) {
}
