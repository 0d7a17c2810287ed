/*
 * Same gate as DebouncedClickAction, but it goes through DebouncedClickB's accessors. Dropped
 * clicks leave the stored time unchanged, so with 500 ms and last 1000, a click at 1499 fails and
 * one at 1500 passes.
 */
package app.ui.lazylist

import androidx.compose.runtime.MutableLongState

class DebouncedClickActionB(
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
        val last = DebouncedClickB.getLastClickTime(state)
        if (now - last >= intervalMillis) {
            DebouncedClickB.setLastClickTime(state, now)
            onClick(index)
        }
    }
}
