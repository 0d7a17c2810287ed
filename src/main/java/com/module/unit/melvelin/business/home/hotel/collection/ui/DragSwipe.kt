/*
 * Moves the swipe offset by one drag delta, clamped so the row slides only leftward and no further
 * than the menu width.
 */
package com.module.unit.melvelin.business.home.hotel.collection.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * 执行拖动滑动
 */
suspend fun dragSwipe(
    offsetX: Animatable<Float, AnimationVector1D>,
    dragAmount: Float,
    menuWidthPx: Float,
) {
    // E.g. menuWidthPx 200, value -150, drag -80 gives -230, clamped to -200; rightward drags stop
    // at 0.
    val newOffset = (offsetX.value + dragAmount).coerceIn(-menuWidthPx, 0f)
    offsetX.snapTo(newOffset)
}
