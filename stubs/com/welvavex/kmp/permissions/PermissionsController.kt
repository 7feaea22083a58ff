// Stand-in for PermissionsController of the separate permissions library, which no registry serves.
package com.welvavex.kmp.permissions

/**
 * Asks nothing of the platform: only the constructor that LocationTracker calls.
 */
public class PermissionsController
