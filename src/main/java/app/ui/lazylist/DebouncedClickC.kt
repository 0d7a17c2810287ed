/*
 * Produces a clickable modifier that forwards taps to DebouncedClickActionC. That action compares
 * the current time with a remembered last-click timestamp, starting at 0, and calls onClick(index)
 * only after intervalMillis has passed. The companion accessors are the only route the action uses
 * to read and update that timestamp.
 */
package app.ui.lazylist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class DebouncedClickC(
    private val source: MutableInteractionSource? = null,
    private val indication: Indication? = null,
    private val enabled: Boolean,
    private val onClickLabel: String? = null,
    private val role: Role? = null,
    private val intervalMillis: Long,
    private val onClick: (Int) -> Unit,
    private val index: Int,
) {
    @Composable
    fun Modifier.debouncedClickable(): Modifier {
        // Without remember, recomposition would recreate the state at 0 and the interval check
        // would pass again immediately.
        val lastClickTimeState = remember { mutableLongStateOf(0L) }
        val action = DebouncedClickActionC(intervalMillis, lastClickTimeState, onClick, index)
        return this.clickable(
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = action,
            interactionSource = source,
            indication = indication,
        )
    }

    companion object {
        fun getLastClickTime(state: MutableLongState): Long = state.longValue

        fun setLastClickTime(state: MutableLongState, value: Long) {
            state.longValue = value
        }
    }
}
