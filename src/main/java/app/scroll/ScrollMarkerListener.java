/*
 * Callback that receives a ScrollViewMarker paired with a ViewGroup.
 */
package app.scroll;

import android.view.ViewGroup;

import com.swmansion.rnscreens.gamma.scrollviewmarker.ScrollViewMarker;

public interface ScrollMarkerListener {
    void onMarkerScrolled(ScrollViewMarker marker, ViewGroup view);
}
