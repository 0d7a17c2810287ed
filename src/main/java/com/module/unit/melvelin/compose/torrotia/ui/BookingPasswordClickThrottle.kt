/*
 * Wraps Compose's clickable so that a tap arriving within thresholdMs of the last accepted tap is
 * dropped. The time of the last accepted tap is kept in remembered state for each place the
 * modifier is used, so separate elements throttle independently.
 */
package com.module.unit.melvelin.compose.torrotia.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role

/**
 * 点击防抖
 *
 * @param thresholdMs 防抖时间阈值（毫秒）
 * @param onClick 原始点击回调
 */
inline fun Modifier.applyThrottledClick(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    thresholdMs: Long = 500L,
    crossinline onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clicks"
        value = thresholdMs
    }
) {
    // 记录上次点击时间
    val lastClickTime = remember { mutableLongStateOf(0L) }

    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role
    ) {
        val currentTime = System.currentTimeMillis()
        // With the default 500 ms, a tap at time 1000 runs onClick and a tap at 1300 is ignored.
        // Because the stored time starts at 0, the first tap always gets through.
        if (currentTime - lastClickTime.longValue >= thresholdMs) {
            lastClickTime.longValue = currentTime
            onClick()
        }
    }
}
