/*
 * Thin accessors over Compose MutableState holders: each getter returns the holder's current value
 * and each setter assigns it, so snapshot readers see the change just as they would a direct
 * write.
 */
package com.custom.compose.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Reads and writes of the banner gesture's state holders, as trackBannerGesture and LockParentScrollConnection call them.

internal fun getVisibleState(state: MutableState<Boolean>): Boolean = state.value

internal fun setVisibleState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun getEnabledState(state: MutableState<Boolean>): Boolean = state.value

internal fun setEnabledState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The offset holder is nullable, and a null offset is stored and returned unchanged.
 */
internal fun getOffsetState(state: MutableState<Offset?>): Offset? = state.value

internal fun setOffsetState(state: MutableState<Offset?>, value: Offset?) {
    state.value = value
}
