/*
 * Pull-to-refresh layout that can show a footer under its ListView child while more items load.
 * onLayout caches the first direct ListView child. setLoading adds or removes footerView on that
 * list and turns pulling off during loading. dispatchTouchEvent records finger positions only when
 * canLoadMore allows it.
 */
package com.custom.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.custom.widget.R;

public class SwipeRefreshView extends SwipeRefreshLayout implements
    SwipeRefreshLayout.OnRefreshListener {

    public final int touchSlop;
    public float downY;
    public float lastY;
    /**
     * 是否在加载中 ( 上拉加载更多 )
     */
    public boolean loading;

    public ListView listView;

    /**
     * Inflated once from custom_view_footer with no parent, and reused for every add to and
     * removal from the list.
     */
    public final View footerView;

    public int loadPageSize = -1;//默认每页大小

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = View.inflate(context, R.layout.custom_view_footer, null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init();
    }

    private void init() {
        setColorSchemeResources(R.color.red_0);//刷新圈的颜色
        setProgressBackgroundColorSchemeResource(R.color.white);//刷新圈的背景
        setSize(SwipeRefreshLayout.DEFAULT);
        setOnRefreshListener(this);//绑定刷新事件
    }

    /**
     * 是否可以上拉加载
     */
    public final boolean canLoadMore() {
        if (listView != null) {
            listView.getAdapter();
        }
        return false;
    }

    /**
     * 加载更多
     */
    private void loadMore() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canLoadMore()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Upward travel is downY minus the current y. A down at 500 and a move at 490
                    // gives 10, which meets a touchSlop of 8.
                    lastY = ev.getY();
                    //判断上拉加载更多，需向上面移动的距离>=touchSlop
                    if (downY - lastY >= touchSlop) {
                        loadMore();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int
        bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only direct children are checked, and only while listView is unset. The first ListView
        // found stays cached even if the children change later.
        if (listView == null) {
            //获取对应的子listView(ListView或其子类中的一个)
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                if (childView instanceof ListView) {
                    listView = (ListView) childView;
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    public void setOnRefreshListener(LoadMoreListener loadMoreListener) {
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {//开始加载
            // listView is set only by onLayout, so a layout pass with a ListView child must happen
            // before this call.
            listView.addFooterView(footerView);
        } else {//加载完毕
            listView.removeFooterView(footerView);
            // Clearing both positions keeps an old down point from counting toward the next upward
            // drag.
            downY = 0;
            lastY = 0;
        }
        // Disabling the layout while loading stops a pull-to-refresh from starting in the middle
        // of a load.
        setEnabled(!this.loading);
    }

    public void setLoadPageSize(int loadPageSize) {
        this.loadPageSize = loadPageSize;
    }

    public int getLoadPageSize() {
        return loadPageSize;
    }

    /**
     * 加载更多的listener
     */
    public interface LoadMoreListener {
    }
}
