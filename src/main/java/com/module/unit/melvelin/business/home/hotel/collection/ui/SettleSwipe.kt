/*
 * After a drag ends, springs the offset either fully open to -menuWidthPx or closed to 0.
 */
package com.module.unit.melvelin.business.home.hotel.collection.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/**
 * 结算滑动，回弹或展开按钮
 */
suspend fun settleSwipe(
    offsetX: Animatable<Float, AnimationVector1D>,
    menuWidthPx: Float,
    velocity: Float,
) {
    // Opens past half the menu width or on a leftward fling faster than 500. E.g. width 200,
    // offset -80, velocity -600 opens, while velocity 0 closes.
    val target = if (offsetX.value < -menuWidthPx / 2 || velocity < -500f) {
        -menuWidthPx // 打开菜单
    } else {
        0f // 回弹
    }
    offsetX.animateTo(
        targetValue = target,
        animationSpec = spring()
    )
}
