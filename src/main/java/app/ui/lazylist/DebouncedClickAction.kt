/*
 * Runs onClick(index) only when at least intervalMillis has passed since the stored time, and
 * stores now first. With 500 ms and last 1000, a click at 1300 is dropped, 1500 passes.
 */
package app.ui.lazylist

import androidx.compose.runtime.MutableLongState

class DebouncedClickAction(
    private val intervalMillis: Long,
    private val state: MutableLongState,
    private val onClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        performClick()
    }

    fun performClick() {
        val now = System.currentTimeMillis()
        val last = DebouncedClick.getLastClickTime(state)
        if (now - last >= intervalMillis) {
            DebouncedClick.setLastClickTime(state, now)
            onClick(index)
        }
    }
}
