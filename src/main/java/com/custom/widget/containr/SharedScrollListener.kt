/*
 * Keeps two RecyclerViews scrolled in step and remembers where the last scrolled list stood, so a
 * list can be returned to that spot. bind stores the pair, onScrolled mirrors each scroll delta
 * onto the other list and records the first visible item and its edge offset, and restorePosition
 * replays that record. Both lists need a LinearLayoutManager.
 */
package com.custom.widget.containr

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SharedScrollListener : RecyclerView.OnScrollListener() {
    private var syncing = false
    private var firstRecyclerView: RecyclerView? = null
    private var secondRecyclerView: RecyclerView? = null
    private var scrollPosition = 0
    private var scrollOffset = 0

    fun restorePosition(recyclerView: RecyclerView?) {
        // 恢复到保存的位置
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager?
        layoutManager?.scrollToPositionWithOffset(scrollPosition, scrollOffset)

        // 确保视图布局完成后恢复滚动位置
        if (recyclerView != null && !recyclerView.isLaidOut) {
            // A list not yet laid out may drop the first request, so it is repeated once layout
            // has run.
            recyclerView.post { layoutManager?.scrollToPositionWithOffset(scrollPosition, scrollOffset) }
        }
    }

    fun bind(first: RecyclerView?, second: RecyclerView?) {
        this.firstRecyclerView = first
        this.secondRecyclerView = second
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // If this listener is added to both lists, the mirrored scrollBy calls back here, and the
        // flag stops it from scrolling the first list again.
        if (syncing) return
        syncing = true
        val otherRv = if (recyclerView === firstRecyclerView) secondRecyclerView else firstRecyclerView
        otherRv?.scrollBy(dx, dy)

        // 记录最新的滚动位置
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Offset is the item's left or top edge, negative when it is partly scrolled off: a top of
        // -30 is restored as scrollToPositionWithOffset(position, -30).
        scrollPosition = layoutManager.findFirstVisibleItemPosition()
        val view = layoutManager.findViewByPosition(scrollPosition)
        if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            scrollOffset = view?.left ?: 0
        } else {
            scrollOffset = view?.top ?: 0
        }
        syncing = false
    }
}
