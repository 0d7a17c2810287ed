/*
 * Reports whether scrolling is enabled and whether a view lies within the scroll bounds.
 */
package app.virtual;

import android.view.View;

public interface ScrollContainer {
    boolean getScrollEnabled();

    boolean isViewInScrollBounds(View view);
}
