package app.anim;

import android.view.View;

/**
 * Holds a view reference in a public, non-final field that callers may reassign.
 */
public class ViewWrapper {

    public View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
