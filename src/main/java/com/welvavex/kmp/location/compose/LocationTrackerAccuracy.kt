package com.welvavex.kmp.location.compose

/** Generic, platform-neutral accuracy levels reused by the tracker API. */
enum class LocationTrackerAccuracy {
    /**
     * Declaration order fixes ordinals, so reordering changes ordinal and compareTo results.
     */
    Best,
    Medium,
    LowPower
}
