/*
 * String constants naming bridge actions; const val makes them compile-time constants usable in
 * when branches.
 */
package com.melvelin.react.host

object RnBridgeAction {
    const val BRIDGE_SEND = "bridge.send"
    const val NAVIGATION_OPEN_NATIVE = "navigation.openNative"
    const val NAVIGATION_OPEN_RN_PAGE = "navigation.openRnPage"
    const val NAVIGATION_CLOSE_RN_PAGE = "navigation.closeRnPage"
    const val RN_INITIAL_PAGE_READY = "rn.initialPageReady"
}
