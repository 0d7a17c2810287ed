package app.anim;

import android.view.View;

/**
 * Holds a view reference in a public, non-final field that callers may reassign, and gives
 * ObjectAnimator its "width" property.
 */
public class ViewWrapper {

    public View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    /** The view's layout width, the "width" property ObjectAnimator reads and animates. */
    public int getWidth() {
        return view.getLayoutParams().width;
    }

    public void setWidth(int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }
}
