/*
 * Builds a clickable Modifier that drops repeat clicks arriving within a set interval of the last
 * accepted one. Modifier.clicks creates a DebouncedClickable inside composed, and its
 * createClickableModifier remembers a last-click time and wraps onClick in ThrottledClickAction.
 * That action reads and writes the time through the companion helpers and calls onClick only once
 * enough time has passed. The short overload passes null for the source, indication, label and
 * role.
 */
package com.custom.extensions

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/**
 * 节流防抖动的点击
 */
class DebouncedClickable(
    /**
     * 点击源
     */
    private val interactionSource: MutableInteractionSource?,
    /**
     * 点击效果
     */
    private val indication: Indication?, /* 是否开启点击 */
    private val enabled: Boolean,
    /**
     * 点击描述
     */
    private val onClickLabel: String?,
    /**
     * 语义角色
     */
    private val role: Role?,
    /**
     * 节流防抖动时间间隔
     */
    private val debounceMillis: Long,
    /**
     * 点击回调
     */
    private val onClick: () -> Unit
) {

    /**
     * 节流点击操作
     */
    private class ThrottledClickAction(
        /**
         * 防抖间隔时长
         */
        private val debounceMillis: Long,
        /**
         * 点击回调
         */
        private val onClick: () -> Unit,
        /**
         * 记录上次点击时间
         */
        private val state: MutableLongState
    ) : () -> Unit {
        override fun invoke() {
            val currentTimeMillis = System.currentTimeMillis()
            // The stored time starts at 0, so the first click passes. With 600 ms, clicks at 1000,
            // 1400 and 1600 fire, are dropped and fire again; a dropped click does not move the
            // stored time.
            if (currentTimeMillis - getLastClickTime(state) >= debounceMillis) {
                setLastClickTime(state, currentTimeMillis)
                onClick.invoke()
            }
        }
    }


    companion object {
        fun setLastClickTime(state: MutableLongState, value: Long) {
            state.writeLongState(value)
        }

        fun getLastClickTime(state: MutableLongState): Long {
            return state.readLongState()
        }

        private fun MutableLongState.readLongState(): Long {
            return longValue
        }

        private fun MutableLongState.writeLongState(value: Long) {
            longValue = value
        }

    }


    @Composable
    fun Modifier.createClickableModifier(): Modifier {
        // remember keeps the last-click time across recompositions; the action built on the next
        // line is new each time but shares this state.
        val state = remember { mutableLongStateOf(0L) }
        val throttledClickAction = ThrottledClickAction(debounceMillis, onClick, state)

        // Starts from a plain Modifier, not the receiver; clicks chains the result onto its own
        // modifier with then.
        return Modifier.clickable(
            interactionSource,
            indication,
            enabled,
            onClickLabel,
            role,
            throttledClickAction::invoke
        )
    }
}

/**
 * 节流防抖动的点击：间隔内的重复点击被忽略
 */
fun Modifier.clicks(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    debounceMillis: Long,
    onClick: () -> Unit
): Modifier = composed {
    with(DebouncedClickable(interactionSource, indication, enabled, onClickLabel, role, debounceMillis, onClick)) {
        this@composed.then(Modifier.createClickableModifier())
    }
}

/**
 * 节流防抖动的点击，无点击效果
 */
fun Modifier.clicks(thresholdMs: Long = 600L, enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clicks(null, null, enabled, null, null, thresholdMs, onClick)
