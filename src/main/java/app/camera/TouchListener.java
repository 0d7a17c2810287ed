/*
 * Handles a touch event on a view and returns a boolean result.
 */
package app.camera;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {

    boolean onTouch(View v, MotionEvent event);
}
