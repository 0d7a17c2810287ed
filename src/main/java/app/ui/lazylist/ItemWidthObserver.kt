/*
 * Size-change callback that writes the measured width into widths at index, ignoring an index past
 * the list's end instead of throwing.
 */
package app.ui.lazylist

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.IntSize

class ItemWidthObserver(
    private val index: Int,
    private val widths: SnapshotStateList<Int>,
) : (IntSize) -> Unit {
    fun updateWidth(size: IntSize) {
        if (index < widths.size) {
            widths[index] = size.width
        }
    }

    override fun invoke(size: IntSize) {
        updateWidth(size)
    }
}
