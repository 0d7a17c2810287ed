/*
 * Builds a clickable modifier for one banner item, and routes each click through
 * ThrottledClickAction. The last accepted click time is remembered at this composition position,
 * so throttling survives recomposition. A new action is created on each recomposition with the
 * current index and dataList. The companion helpers are the path that action uses to read and
 * write the stored time.
 */
package com.custom.compose.banner

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class ThrottledClickableFactory(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication?,
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val throttleMillis: Long,
    private val onClick: (Int, Any?) -> Unit,
    private val index: Int,
    private val dataList: List<Any?>
) {

    @Composable
    fun Modifier.createClickModifier(): Modifier {
        // Starting at 0 lets the first click pass for any realistic throttleMillis, because
        // currentTimeMillis counts from the epoch.
        val lastClickTime = remember { mutableLongStateOf(0L) }

        return this.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = ThrottledClickAction(
                throttleMillis = throttleMillis,
                lastClickTime = lastClickTime,
                onClick = onClick,
                index = index,
                dataList = dataList
            )
        )
    }

    /**
     * Reads and writes go through longValue of the remembered snapshot state. A time written by
     * one action is therefore seen by the action created on the next recomposition.
     */
    companion object {
        fun readLastClickTime(state: MutableLongState): Long {
            return readLongValue(state)
        }

        fun writeLastClickTime(state: MutableLongState, value: Long) {
            writeLongValue(state, value)
        }

        private fun readLongValue(state: MutableLongState): Long = state.longValue

        private fun writeLongValue(state: MutableLongState, value: Long) {
            state.longValue = value
        }
    }
}
