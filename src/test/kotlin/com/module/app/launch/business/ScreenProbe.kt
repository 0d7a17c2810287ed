package com.module.app.launch.business

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * What a user of a 360 x 740 dp phone sees of a screen: the controls and texts that are 0 px, off the screen or
 * under another view, and taps as real touches.
 */
object ScreenProbe {

    private fun shownViews(v: View): List<View> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { shownViews(v.getChildAt(it)) }
        else -> listOf(v)
    }

    private fun name(v: View): String {
        val id = if (v.id == View.NO_ID) "" else runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("#" + v.id)
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let { " \"${it.take(30)}\"" } ?: ""
        return v.javaClass.simpleName + id + text
    }

    private fun inScroller(v: View): Boolean {
        var p = v.parent
        while (p is View) {
            if (p is ScrollView || p is NestedScrollView || p is HorizontalScrollView || p is RecyclerView ||
                p is AbsListView || p is ViewPager || p is ViewPager2) return true
            p = p.parent
        }
        return false
    }

    /** A view the user is meant to read or tap: a text with words, a picture, a field or a tappable view. */
    private fun control(v: View): Boolean =
        v.isClickable || (v is TextView && v.text.isNotBlank()) || (v is ImageView && v.drawable != null)

    private fun screenRect(v: View): Rect {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
    }

    /** The deepest view that a touch at ([x], [y]) of the window reaches, as the framework hands it down. */
    fun touched(root: View, x: Int, y: Int): View? {
        fun hit(v: View): View? {
            if (!v.isShown || !screenRect(v).contains(x, y)) return null
            if (v is ViewGroup) (v.childCount - 1 downTo 0).forEach { i -> hit(v.getChildAt(i))?.let { return it } }
            return if (v.isClickable || v.isLongClickable) v else null
        }
        return hit(root)
    }

    /** The shown controls of [root] that are 0 px, off the [root]'s area (outside a scrolling list) or under another view. */
    fun faults(root: View): List<String> {
        val area = screenRect(root)
        return shownViews(root).filter { control(it) }.mapNotNull { v ->
            val r = screenRect(v)
            val reached = if (v.isClickable) touched(root, r.centerX(), r.centerY()) else null
            when {
                v.width == 0 || v.height == 0 -> "0 px: ${name(v)} ${r.toShortString()}"
                !inScroller(v) && !area.contains(r) -> "off the screen: ${name(v)} ${r.toShortString()}"
                reached != null && !sameBranch(reached, v) -> "covered: ${name(v)} ${r.toShortString()} by ${name(reached)}"
                else -> null
            }
        }
    }

    private fun isDescendant(v: View, of: View): Boolean {
        var p: Any? = v.parent
        while (p is View) { if (p === of) return true; p = p.parent }
        return false
    }

    /** [a] is [b], or one holds the other: a touch that reaches either reaches the control. */
    private fun sameBranch(a: View, b: View): Boolean = a === b || isDescendant(a, b) || isDescendant(b, a)

    /** Taps [view] as a finger does: a down and an up at its centre, handed to [root]; fails when the touch doesn't reach it. */
    fun touch(root: View, view: View) {
        val r = screenRect(view)
        val reached = touched(root, r.centerX(), r.centerY())
        check(reached != null && sameBranch(reached, view)) {
            "a touch on ${name(view)} ${r.toShortString()} reaches ${reached?.let { name(it) }}"
        }
        val now = SystemClock.uptimeMillis()
        val x = r.exactCenterX(); val y = r.exactCenterY()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
    }
}
