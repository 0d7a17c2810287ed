/*
 * Adds a click modifier that drops taps arriving within debounceMillis of the last accepted tap.
 * composed gives each use site its own remembered timestamp, and every accepted tap is passed on
 * to clickable's handler.
 */
package ui.cell

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/**
 * 节流点击，防止多次触发点击
 *
 * 默认间隔 500ms
 */
fun Modifier.throttledClick(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounceMillis: Long = 500L,
    onClick: () -> Unit,
): Modifier = composed {
    // Starting at zero lets the first tap always pass, since the current time is far beyond any
    // interval.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
    ) {
        val now = System.currentTimeMillis()
        // Only accepted taps move the timestamp: after a tap at 1000 ms, a tap at 1300 ms is
        // dropped and one at 1500 ms is accepted.
        if (now - lastClickTime >= debounceMillis) {
            lastClickTime = now
            onClick()
        }
    }
}
