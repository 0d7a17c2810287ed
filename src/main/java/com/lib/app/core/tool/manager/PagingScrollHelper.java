/*
 * Pages a RecyclerView: each fling, and each scroll that comes to rest, becomes a smooth scroll
 * that ends on a page boundary, where a page is the view's width or height. The scroll listener
 * keeps a running offset. The fling listener picks the next page from the start page and the sign
 * of the velocity, then stores that page's offset as the target the next gesture starts from. The
 * page listener gets the zero-based index when a gesture heads for a different page.
 */
package com.lib.app.core.tool.manager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a RecyclerView to whole pages (one page is the list's own width or height) and tells a
 * listener which page is shown. setUpRecycleView after the layout manager is set.
 */
public class PagingScrollHelper {

    /**
     * Called with the zero-based page index as soon as a scroll toward a different page starts,
     * before it finishes.
     */
    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView mRecyclerView;
    /**
     * Both listeners are inner classes that read and update this helper's offsets and targets.
     */
    private final MyOnScrollListener mOnScrollListener = new MyOnScrollListener();
    private final MyOnFlingListener mOnFlingListener = new MyOnFlingListener();
    /**
     * Stays HORIZONTAL until setUpRecycleView runs; NULL turns paging off in both listeners.
     */
    private ScrollOrientation mOrientation = ScrollOrientation.HORIZONTAL;
    private onPageChangeListener mOnPageChangeListener;
    // Offsets scrolled so far, and the offset of the page that a gesture starts from.
    private int offsetX, offsetY, targetX, targetY;

    /**
     * A layout manager that can scroll vertically wins over horizontal. No layout manager, or one
     * that scrolls neither way, gives NULL, so onFling returns false and the RecyclerView flings
     * normally.
     */
    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Flings now go to onFling; the scroll listener is added beside any listeners already
        // attached.
        recyclerView.setOnFlingListener(mOnFlingListener);
        recyclerView.addOnScrollListener(mOnScrollListener);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            mOrientation = ScrollOrientation.NULL;
        } else if (layoutManager.canScrollVertically()) {
            mOrientation = ScrollOrientation.VERTICAL;
        } else if (layoutManager.canScrollHorizontally()) {
            mOrientation = ScrollOrientation.HORIZONTAL;
        } else {
            mOrientation = ScrollOrientation.NULL;
        }
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /** Pages that the adapter's items fill; a paging layout counts them before the first layout. */
    public int getPageCount() {
        // Returns 0 before setUpRecycleView runs or when there is no adapter.
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) return 0;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof HorizontalPageLayoutManager) {
            return ((HorizontalPageLayoutManager) layoutManager).getPageCount(mRecyclerView.getAdapter().getItemCount());
        }
        // Otherwise the page count is the scroll range divided by the page size, rounded up: a
        // range of 2500 with pages of 1000 gives (2500 + 999) / 1000 = 3. A zero size before
        // layout returns 0 and avoids dividing by zero.
        int page = pageSize();
        if (page <= 0) return 0;
        int range = mOrientation == ScrollOrientation.VERTICAL ? mRecyclerView.computeVerticalScrollRange()
                : mRecyclerView.computeHorizontalScrollRange();
        return (range + page - 1) / page;
    }

    /**
     * Uses the height for VERTICAL and the width otherwise, so NULL also measures by width.
     */
    private int pageSize() {
        return mOrientation == ScrollOrientation.VERTICAL ? mRecyclerView.getHeight() : mRecyclerView.getWidth();
    }

    /**
     * The static accessors below are how the inner listeners read and update the helper's state.
     */
    public static MyOnFlingListener getFlingListener(PagingScrollHelper helper)
    {
        return helper.mOnFlingListener;
    }

    public static ScrollOrientation getOrientation(PagingScrollHelper helper)
    {
        return helper.mOrientation;
    }

    public static int getHorizontalOffset(PagingScrollHelper helper)
    {
        return helper.offsetX;
    }

    public static int getVerticalOffset(PagingScrollHelper helper)
    {
        return helper.offsetY;
    }

    public static int getHorizontalTarget(PagingScrollHelper helper)
    {
        return helper.targetX;
    }

    public static int getVerticalTarget(PagingScrollHelper helper)
    {
        return helper.targetY;
    }

    public static void setHorizontalOffset(PagingScrollHelper helper, int mScrollX)
    {
        helper.offsetX = mScrollX;
    }

    public static void setVerticalOffset(PagingScrollHelper helper, int mScrollY)
    {
        helper.offsetY = mScrollY;
    }

    /**
     * Example: a target of 1080 and an offset of 1500 give -420.
     */
    public static int computeScrollDistance(PagingScrollHelper helper)
    {
        // The distance from the current offset to the start of the page a gesture began on.
        return helper.mOrientation == ScrollOrientation.VERTICAL ? helper.targetY - helper.offsetY : helper.targetX - helper.offsetX;
    }

    /**
     * Tracks the running offsets and settles on a page when scrolling stops.
     */
    public class MyOnScrollListener extends RecyclerView.OnScrollListener
    {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // When the list goes idle, a drift of more than half a page from the start page acts
            // as a fling of 1000 in that direction; a smaller drift acts as a zero fling, which
            // returns to the start page. With width 1080 and target 0, an offset of 600 exceeds
            // 540 and moves to page 1, while an offset of 300 goes back to 0.
            if(newState == RecyclerView.SCROLL_STATE_IDLE &&
                    getOrientation(PagingScrollHelper.this) != ScrollOrientation.NULL)
            {
                //scrolling to the end check to see if the view should move to end of scrolling or snap back
                if(getOrientation(PagingScrollHelper.this) == ScrollOrientation.VERTICAL)
                {
                    int dy = 0;
                    if(Math.abs(getVerticalOffset(PagingScrollHelper.this) - getVerticalTarget(PagingScrollHelper.this)) > recyclerView.getHeight() / 2)
                    {
                        if(getVerticalOffset(PagingScrollHelper.this) - getVerticalTarget(PagingScrollHelper.this) < 0)
                        {
                            dy = -1000;
                        }else{
                            dy = 1000;
                        }
                    }
                    getFlingListener(PagingScrollHelper.this).onFling(0, dy);
                }else{
                    int dx = 0;
                    if(Math.abs(getHorizontalOffset(PagingScrollHelper.this) - getHorizontalTarget(PagingScrollHelper.this)) > recyclerView.getWidth() / 2)
                    {
                        if(getHorizontalOffset(PagingScrollHelper.this) - getHorizontalTarget(PagingScrollHelper.this) < 0)
                        {
                            dx = -1000;
                        }else{
                            dx = 1000;
                        }
                    }
                    getFlingListener(PagingScrollHelper.this).onFling(dx, 0);
                }

            }
        }

        /**
         * Adds each signed delta, so the offsets follow the total scroll since setup.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            setVerticalOffset(PagingScrollHelper.this, getVerticalOffset(PagingScrollHelper.this) + dy);
            setHorizontalOffset(PagingScrollHelper.this, getHorizontalOffset(PagingScrollHelper.this) + dx);

        }
    }

    /**
     * Returning true takes over the fling whenever paging is on, so the RecyclerView does not
     * fling freely; returning false hands the fling back.
     */
    public class MyOnFlingListener extends RecyclerView.OnFlingListener
    {

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            if(getOrientation(PagingScrollHelper.this) == ScrollOrientation.NULL)
            {
                return false;
            }
            int distance = computeScrollDistance(PagingScrollHelper.this);
            int pageSize = pageSize();
            // A zero page size, as before layout, declines the fling.
            if (pageSize <= 0) return false;
            boolean vertical = getOrientation(PagingScrollHelper.this) == ScrollOrientation.VERTICAL;
            int velocity = vertical ? velocityY : velocityX;
            // From the page the gesture began on, one page on in the fling's direction.
            int start = vertical ? getVerticalTarget(PagingScrollHelper.this) : getHorizontalTarget(PagingScrollHelper.this);
            // Only the sign of the velocity counts, so a gesture moves at most one page. With a
            // target of 1080, pages of 1080 and a positive velocity, index is 2.
            int index = start / pageSize + (velocity > 0 ? 1 : velocity < 0 ? -1 : 0);
            // Clamps the index to the last page; when getPageCount returns 0 the index stays 0.
            index = Math.max(0, Math.min(index, Math.max(getPageCount() - 1, 0)));
            int end = index * pageSize;
            // start - (target - offset) is the current offset. With offset 1500 and end 2160, the
            // scroll is 660.
            int offset = start - distance;
            if (vertical) {
                // The target moves before the scroll ends, so a gesture made during the animation
                // starts from the new page.
                targetY = end;
                mRecyclerView.smoothScrollBy(0, end - offset);
            } else {
                targetX = end;
                mRecyclerView.smoothScrollBy(end - offset, 0);
            }
            // Gives no callback when the gesture ends on the page it began from, as in a snap
            // back.
            if (mOnPageChangeListener != null && start != end) {
                mOnPageChangeListener.onPageChange(index);
            }
            return true;
        }

    }

    /**
     * NULL marks a missing layout manager or one that cannot scroll.
     */
    public enum ScrollOrientation
    {
        HORIZONTAL, VERTICAL, NULL
    }
}
