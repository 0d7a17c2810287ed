/*
 * Optional callbacks for a drawable's loading, loaded and failed stages, each defaulting to doing
 * nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    default void onDrawableLoading(final Drawable d) {
    }

    default void onDrawableLoaded(final Drawable d) {
    }

    default void onDrawableFailed(final Drawable d) {
    }
}
