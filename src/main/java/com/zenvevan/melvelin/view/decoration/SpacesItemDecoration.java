package com.zenvevan.melvelin.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between a RecyclerView's items, missing from the tree; written from its callers. A grid's
 * gaps are handed to GridEntrust, the only entrust the tree holds; other layouts get none.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    private final int color;
    private SpacesItemDecorationEntrust entrust;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this(leftRight, topBottom, 0);
    }

    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.color = color;
    }

    private SpacesItemDecorationEntrust getEntrust(RecyclerView parent) {
        if (entrust == null && parent.getLayoutManager() instanceof GridLayoutManager) {
            entrust = new GridEntrust(leftRight, topBottom, color);
        }
        return entrust;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (getEntrust(parent) != null) entrust.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (getEntrust(parent) != null) entrust.getItemOffsets(outRect, view, parent, state);
    }
}
