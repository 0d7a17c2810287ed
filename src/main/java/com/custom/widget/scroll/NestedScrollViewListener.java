/*
 * Scroll callbacks for a NestedScrollView: either the vertical offset alone, or the old and new
 * offsets on both axes.
 */
package com.custom.widget.scroll;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollViewListener {
    void onScroll(int scrollY);
    void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
