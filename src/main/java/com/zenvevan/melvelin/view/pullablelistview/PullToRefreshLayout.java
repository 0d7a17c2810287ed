package com.zenvevan.melvelin.view.pullablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Widget of the old app, missing from the tree; written from its callers and layouts.
 * Holds a Pullable view: a drag down while it can pull down asks its listener to refresh, a drag up
 * while it can pull up asks for more; refreshFinish and loadmoreFinish end the request (0 success,
 * 1 failure) and allow the next one.
 */
public class PullToRefreshLayout extends FrameLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private final int touchSlop;
    private OnRefreshListener listener;
    private float downY;
    private boolean busy;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    private Pullable pullableView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Pullable) return (Pullable) child;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Pullable pullable = pullableView();
                if (!busy && listener != null && pullable != null) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && pullable.canPullDown(false)) {
                        busy = true;
                        listener.onRefresh(this);
                    } else if (-dy > touchSlop && pullable.canPullUp()) {
                        busy = true;
                        listener.onLoadMore(this);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void refreshFinish(int refreshResult) {
        busy = false;
    }

    public void loadmoreFinish(int refreshResult) {
        busy = false;
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
