/*
 * Holds one process-wide, replaceable location delegate, starting with the no-op default.
 */
package com.welvavex.kmp.location.compose

object LocationDelegateHolder {
    var delegate: NoLocationDelegate = NoLocationDelegate()
}
