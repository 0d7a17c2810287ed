package touch

import android.view.MotionEvent
import android.view.ViewGroup

/**
 * Asked by a ViewGroup whether it should intercept the touch event it is dispatching.
 */
interface TouchListener {
    fun shouldIntercept(parent: ViewGroup, ev: MotionEvent): Boolean
}
