/*
 * Draws grid dividers and reserves space for them in a RecyclerView laid out by a
 * GridLayoutManager, in both vertical and horizontal orientation. getItemOffsets gives every cell
 * a gap on one leading side and one trailing side. It adds an extra gap on the first row (or
 * column) and on the last span. onDraw then paints the divider drawable into those gaps, using the
 * decoration sizes that the layout manager recorded from getItemOffsets. The spacing values and
 * the divider come from the superclass fields leftRight, topBottom and mDivider, which are set
 * through the constructor.
 */
package com.zenvevan.melvelin.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 网格分割件
 */
public class GridEntrust extends SpacesItemDecorationEntrust {

    /**
     * leftRight is the horizontal gap and topBottom the vertical gap, both in pixels; color is
     * handed to the superclass.
     */
    public GridEntrust(int leftRight, int topBottom, int color) {
        super(leftRight, topBottom, color);
    }

    /**
     * Walks only the attached children. Each cell may draw a full-width line before its row, when
     * it starts a row that is not the first. It may also draw a vertical line on its trailing
     * edge, unless it ends the row. Horizontal orientation swaps the roles of rows and columns.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //GridLayoutManager extends LinearLayoutManager
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        final GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();

        // Nothing is drawn without a divider drawable or when no children are laid out.
        if (mDivider == null || layoutManager.getChildCount() == 0) {
            return;
        }

        final int spanCount = layoutManager.getSpanCount();
        int childCount = parent.getChildCount();

        // vertical
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {

            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int parentViewAdapterPosition = parent.getChildAdapterPosition(child);
                int spanSize = lookup.getSpanSize(parentViewAdapterPosition);
                int spanIndex = lookup.getSpanIndex(parentViewAdapterPosition, layoutManager.getSpanCount());
                int mLeftDecorationWidth = layoutManager.getLeftDecorationWidth(child);
                // The sum is worked out in integer arithmetic before it is stored as a float: with
                // a left decoration of 20 and leftRight 10, (20 + 1 - 10) / 2 gives 5. That is the
                // offset used to centre the line in the gap.
                float centerLeft = (mLeftDecorationWidth + 1 - leftRight) / 2;

                int mBottomDecorationHeight = layoutManager.getBottomDecorationHeight(child);
                float centerTop = (mBottomDecorationHeight + 1 - topBottom) / 2;

                // First-row test by adapter position: with spanCount 3, position 2 and span 1
                // gives 3 <= 3 (first row), while position 3 gives 4 > 3.
                boolean firstItem = parentViewAdapterPosition + spanSize <= layoutManager.getSpanCount() ? true : false;

                //如果不是第一个
                if (!firstItem && spanIndex == 0) {
                    int left = layoutManager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    int top = (int) (child.getTop() - centerTop) - topBottom;
                    int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                // 不是行的最后一个 添加右边
                boolean lastItem = spanIndex + spanSize == spanCount ? true : false;
                // The cell that fills the last span (span index plus span size equals spanCount)
                // gets no trailing vertical line.
                if (lastItem) {
                    continue;
                }
                int left = (int) (child.getRight() + centerLeft);
                int right = left + leftRight;
                int top = child.getTop();
                // Outside the first row, the vertical line is stretched upward by centerTop so it
                // meets the row separator above.
                if ((parentViewAdapterPosition + spanSize - 1) >= spanCount) {
                    top = (int) (top - centerTop);
                }
                int bottom = (int) (child.getBottom() + centerTop);
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        } else {
            // horizontal
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int parentViewAdapterPosition = parent.getChildAdapterPosition(child);
                int spanSize = lookup.getSpanSize(parentViewAdapterPosition);
                int spanIndex = lookup.getSpanIndex(parentViewAdapterPosition, layoutManager.getSpanCount());

                float centerLeft = (layoutManager.getRightDecorationWidth(child) + 1 - leftRight) / 2;
                float centerTop = (layoutManager.getTopDecorationHeight(child) + 1 - topBottom) / 2;

                boolean firstItem = parentViewAdapterPosition + spanSize <= layoutManager.getSpanCount() ? true : false;
                // 不是第一行 添加左边
                if (!firstItem && (spanIndex == 0)) {
                    int left = (int) (child.getLeft() - centerLeft) - leftRight;
                    int right = left + leftRight;
                    int top = layoutManager.getTopDecorationHeight(child);
                    int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                boolean lastItem = spanIndex + spanSize == spanCount ? true : false;
                // 有下边 计算上下边 不是最后一列
                if (!lastItem) {
                    int left = child.getLeft();
                    if ((parentViewAdapterPosition + spanSize - 1) >= spanCount) {
                        left = (int) (left - centerLeft);
                    }
                    int right = (int) (child.getRight() + centerLeft);
                    int top = (int) (child.getBottom() + centerTop);
                    int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }


    /**
     * Called for each child before layout; the rectangle it fills becomes the decoration sizes
     * that onDraw reads back, so changing one side here shifts where onDraw paints. Takes the span
     * index and size from the child's GridLayoutManager.LayoutParams rather than from the span
     * lookup.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int childPosition = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();

        // vertical 纵向布局
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            // 每个格子都设一个左边和底部的间距

            // 第一行添加上边
            if (childPosition + lp.getSpanSize() - 1 < spanCount) {
                outRect.top = topBottom;
            }
            // 最右边一列添加右边
            if (lp.getSpanIndex() + lp.getSpanSize() == spanCount) {
                outRect.right = leftRight;
            }
            outRect.bottom = topBottom;
            outRect.left = leftRight;
        } else {
            // 横向布局 第一列添加左边
            if (childPosition + lp.getSpanSize() - 1 < spanCount) {
                outRect.left = leftRight;
            }
            // 最下边一行添加下边
            if (lp.getSpanIndex() + lp.getSpanSize() == spanCount) {
                outRect.bottom = topBottom;
            }
            outRect.right = leftRight;
            outRect.top = topBottom;
        }
    }

}
