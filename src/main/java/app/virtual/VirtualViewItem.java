/*
 * An item with an ID and a container-relative Rect, which is given a VirtualViewMode and a rect on
 * each visibility update.
 */
package app.virtual;

import android.graphics.Rect;

import com.facebook.react.views.virtual.VirtualViewMode;

public interface VirtualViewItem {
    Rect getContainerRelativeRect();

    String getVirtualViewID();

    void updateVisibility(VirtualViewMode mode, Rect rect);
}
