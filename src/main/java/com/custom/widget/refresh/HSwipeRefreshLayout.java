/*
 * Pull-to-refresh layout that stops intercepting a gesture once it turns mostly horizontal, so
 * horizontally scrolling children keep it. The touch fields carry state from the down event to
 * later moves of the same gesture. onRefresh is registered on the layout itself; it hides the
 * spinner at once and then forwards to refreshListener.
 */
package com.custom.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.custom.widget.R;

public class HSwipeRefreshLayout extends SwipeRefreshLayout implements
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pixel distance a finger must travel before a move counts as a drag, scaled for the device's
     * screen density.
     */
    public final int touchSlop;
    public float downY;
    public float downX;
    public boolean dragging;

    public OnRefreshListener refreshListener;

    public HSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public HSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        setColorSchemeResources(R.color.red_0);//设置刷新圈颜色
        setProgressBackgroundColorSchemeResource(R.color.white);//背景色
        setSize(SwipeRefreshLayout.DEFAULT);
        setOnRefreshListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downY = ev.getY();
                downX = ev.getX();
                dragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {//已经开始拖拽，确保滚动事件可以被调用到
                    return false;//不拦截
                }
                float endY = ev.getY();
                float endX = ev.getX();
                // With touchSlop 8, a move from (100,200) to (120,205) gives distanceX 20 and
                // distanceY 5. The gesture is marked horizontal, and every later move is left to
                // the child.
                float distanceX = Math.abs(endX - downX);
                float distanceY = Math.abs(endY - downY);
                if (distanceX > touchSlop && distanceX > distanceY) {//水平滑动
                    dragging = true;//开始拖拽，不拦截
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                dragging = false;
                break;
            }
        }
        // Down, up, cancel, and short or mostly vertical moves all fall through to
        // SwipeRefreshLayout's own intercept decision.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden before the listener runs, so a listener that wants it shown must
        // call setRefreshing(true) again.
        setRefreshing(false);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

}
