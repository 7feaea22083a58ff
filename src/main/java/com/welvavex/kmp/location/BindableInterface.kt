package com.welvavex.kmp.location

/**
 * Marks an object that BindLocationTrackerEffect can bind to a Composable's lifecycle.
 */
public interface BindableInterface
