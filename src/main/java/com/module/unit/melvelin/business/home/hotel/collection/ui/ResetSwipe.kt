/*
 * Animates the swipe offset back to zero with a default spring, suspending until the animation
 * ends or is cancelled.
 */
package com.module.unit.melvelin.business.home.hotel.collection.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/**
 * 重置偏移
 */
suspend fun resetSwipe(offsetX: Animatable<Float, AnimationVector1D>) {
    // Unlike deleteAndReset, which snaps, this slides the row closed visibly.
    offsetX.animateTo(
        targetValue = 0f,
        animationSpec = spring()
    )
}
