/*
 * Deletes an item, then clears its swipe offset, all in one suspending call.
 */
package com.module.unit.melvelin.business.home.hotel.collection.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * 触发 [onDelete] 后恢复 offset
 */
suspend fun deleteAndReset(onDelete: () -> Unit, offsetX: Animatable<Float, AnimationVector1D>) {
    // The callback runs first, so the offset is only reset after onDelete returns; snapTo then
    // jumps to zero with no animation.
    onDelete.invoke()
    offsetX.snapTo(0f) // 重置偏移
}
