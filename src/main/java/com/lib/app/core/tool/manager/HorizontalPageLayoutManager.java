/*
 * Layout and scrolling share one pixel offset, offsetX. onLayoutChildren clamps it, then places
 * every item, on screen or not, at its page position minus offsetX. scrollHorizontallyBy moves it
 * and shifts the attached children by the same amount. The compute methods report it against the
 * page width and total width.
 */
package com.lib.app.core.tool.manager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, filled row by row, the pages side by side; the list
 * scrolls horizontally a pixel at a time and PagingScrollHelper snaps it to whole pages. Every
 * cell is one column of the list's width and one row of its height.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    private final int rows;
    private final int columns;
    /**
     * Pixels scrolled from the start of the first page, kept within 0 to totalWidth() -
     * pageWidth().
     */
    private int offsetX;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    /**
     * Rounds up: with 2 rows and 3 columns a page holds 6, so 7 items need (7 + 5) / 6 = 2 pages,
     * and 0 items need 0.
     */
    public int getPageCount(int itemCount) {
        int onePage = rows * columns;
        return (itemCount + onePage - 1) / onePage;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int totalWidth() {
        return getPageCount(getItemCount()) * pageWidth();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // With no items or no usable width there is nothing to page, so the offset resets to 0.
        if (getItemCount() == 0 || pageWidth() <= 0) {
            offsetX = 0;
            return;
        }
        // Re-clamps after data or size changes: going from 3 pages of 1000 px to 2 caps an offset
        // of 1800 at 1000.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth() - pageWidth()));
        int cellWidth = pageWidth() / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        int onePage = rows * columns;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            // Item 7 with 2 rows and 3 columns lands on page 1, row (7 % 6) / 3 = 0, column 7 % 3
            // = 1.
            int page = i / onePage;
            int row = (i % onePage) / columns;
            int column = i % columns;
            view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + page * pageWidth() + column * cellWidth - offsetX;
            int top = getPaddingTop() + row * cellHeight;
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stops at either end: at offset 900 with a 1000 px cap, dx 300 consumes only 100, and
        // returning less than dx tells RecyclerView the edge was reached.
        int consumed = Math.max(-offsetX, Math.min(dx, totalWidth() - pageWidth() - offsetX));
        offsetX += consumed;
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth();
    }
}
