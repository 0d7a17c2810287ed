/*
 * Same gate, using DebouncedClickC's accessors: a click passes only when now minus the stored time
 * is at least intervalMillis. The time is stored before onClick(index) runs.
 */
package app.ui.lazylist

import androidx.compose.runtime.MutableLongState

class DebouncedClickActionC(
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
        val last = DebouncedClickC.getLastClickTime(state)
        if (now - last >= intervalMillis) {
            DebouncedClickC.setLastClickTime(state, now)
            onClick(index)
        }
    }
}
