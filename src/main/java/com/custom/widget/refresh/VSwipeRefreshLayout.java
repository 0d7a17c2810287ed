/*
 * Pull-to-refresh layout that lets a pull start only when a chosen view can scroll no further up.
 * A bottomSheet showing its details blocks the pull entirely. onRefresh hides the spinner at once
 * and then forwards to refreshListener.
 */
package com.custom.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.custom.widget.R;
import com.custom.widget.bottom.BottomSheetView;

public class VSwipeRefreshLayout extends SwipeRefreshLayout implements
        SwipeRefreshLayout.OnRefreshListener {

    public OnRefreshListener refreshListener;
    public BottomSheetView bottomSheet;
    public View scrollUpChild;

    public VSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        setColorSchemeResources(R.color.red_0);//设置刷新圈颜色
        setProgressBackgroundColorSchemeResource(R.color.white);//背景色
        setSize(SwipeRefreshLayout.DEFAULT);
        setOnRefreshListener(this);
    }

    /**
     * 判断子View是否可以向上滚动
     *
     * @return canScroll
     */
    @Override
    public boolean canChildScrollUp() {
        // Returning true tells SwipeRefreshLayout the content can still scroll up, which
        // suppresses the pull whenever bottomSheet is set and isDetailsHidden returns false.
        if (bottomSheet != null && !bottomSheet.isDetailsHidden()) {
            return true;
        }
        if (scrollUpChild != null) {
            // Direction -1 asks whether the view can scroll toward its top. A result of false
            // means it sits at the top, so the pull may start.
            return ViewCompat.canScrollVertically(scrollUpChild, -1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public void onRefresh() {
        setRefreshing(false);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setScrollUpChild(BottomSheetView bottomSheet) {
        this.bottomSheet = bottomSheet;
        // bottomSheet must be non-null here. The result of its getScDetailsContainer becomes the
        // view checked for upward scrolling.
        this.scrollUpChild = bottomSheet.getScDetailsContainer();
    }

    public void setScrollUpChild(View scrollUpChild) {
        this.scrollUpChild = scrollUpChild;
    }

}
