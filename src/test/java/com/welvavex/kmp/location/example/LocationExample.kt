/*
 * Runs Compose content without a UI and replays fixes from a file through a tracker built by the
 * factory. withComposition starts a Recomposer on its own frame clock and composes through an
 * applier that builds no nodes. It then runs the block and always tears both down. main composes
 * the tracker first, then prints each extended location and heading until one per fix has arrived.
 */
package com.welvavex.kmp.location.example

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.remember
import com.welvavex.kmp.location.LocationTracker
import com.welvavex.kmp.location.compose.BindLocationTrackerEffect
import com.welvavex.kmp.location.compose.FileLocationDelegate
import com.welvavex.kmp.location.compose.LocationDelegateHolder
import com.welvavex.kmp.location.compose.LocationTrackerAccuracy
import com.welvavex.kmp.location.compose.rememberLocationTrackerFactory
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Composes [content] with the runtime's Recomposer and a no-op applier, runs [block], then
 * disposes the composition.
 */
suspend fun <T> withComposition(content: @Composable () -> Unit, block: suspend () -> T): T = coroutineScope {
    val clock = BroadcastFrameClock()
    val recomposer = Recomposer(coroutineContext + clock)
    // This loop returns only once the recomposer is cancelled in the finally block. Without that,
    // coroutineScope would never complete.
    launch(clock) { recomposer.runRecomposeAndApplyChanges() }
    val composition = Composition(object : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }, recomposer)
    try {
        composition.setContent(content)
        block()
    } finally {
        composition.dispose()
        recomposer.cancel()
    }
}

/**
 * Tracks the fixes of the file named by the first argument and prints what the tracker hands out.
 */
fun main(args: Array<String>) = runBlocking {
    val file = File(args[0])
    // Each nonblank line gives one location and one heading callback. A file with three fixes and
    // one blank line gives fixes = 3, and each collector ends after three values.
    val fixes = file.readLines().count { it.isNotBlank() }
    LocationDelegateHolder.delegate = FileLocationDelegate(file)
    // Assigned during the first composition in setContent, before the block reads it.
    lateinit var tracker: LocationTracker
    withComposition({
        val factory = rememberLocationTrackerFactory(LocationTrackerAccuracy.Best)
        tracker = remember(factory) { factory.createLocationTracker() }
        BindLocationTrackerEffect(tracker)
    }) {
        println("latest location: ${tracker.getLatestLocation()}")
        tracker.startTracking()
        coroutineScope {
            // Both collectors run at once, and the line after this scope waits for them to finish.
            launch { tracker.getExtendedLocationsFlow().take(fixes).collect { println("extended location: $it") } }
            launch { tracker.getHeadingFlow().take(fixes).collect { println("heading: $it") } }
        }
        println("latest location: ${tracker.getLatestLocation()}")
        tracker.stopTracking()
        println("latest location after stopTracking: ${tracker.getLatestLocation()}")
    }
}
