/*
 * Lets a parent ViewGroup keep a gesture for one view id. bindParent records the id and asks the
 * given parent to disallow interception. shouldIntercept then returns true for a parent with that
 * id on every event except ACTION_UP, until reset clears the id and releases the parent.
 */
package touch

import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewParent

class TouchInterceptor : TouchListener {
    private var parent: ViewParent? = null

    /**
     * -1 means nothing is bound. It is volatile so that shouldIntercept reads the latest value
     * written by bindParent or reset.
     */
    @Volatile
    private var interceptViewId: Int = -1

    override fun shouldIntercept(parent: ViewGroup, ev: MotionEvent): Boolean {
        val viewId = this.interceptViewId
        // if viewId not be reset,then intercept
        return viewId != -1
                && ev.action != MotionEvent.ACTION_UP
                && parent.id == viewId
    }

    fun reset() {
        interceptViewId = -1
        releaseParent()
    }

    private fun releaseParent() {
        // release the old parent
        this.parent?.requestDisallowInterceptTouchEvent(false)
        this.parent = null
    }

    fun bindParent(interceptViewId: Int, parent: ViewParent?) {
        this.interceptViewId = interceptViewId
        // release the old parent
        releaseParent()
        parent?.let {
            it.requestDisallowInterceptTouchEvent(true)
            this.parent = it
        }
    }

    companion object
}
