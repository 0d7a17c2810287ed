/*
 * Drives a looping ViewPager banner. items holds the pages, padded with one extra page at each end
 * when it has two more entries than indicators, and onPageScrolled jumps off those ends so swiping
 * wraps around. onPageSelected marks the current indicator, and auto play posts a delayed
 * messageWhat message on the lazily created handler. Touches and drags pause auto play and switch
 * off any attached refresh layout. items, indicators and handlerLazy are lateinit and must be set
 * before the pager or touch callbacks fire.
 */
package com.base.app.core.util.banner.custom

import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class BannerUtils : ViewPager.OnPageChangeListener, View.OnTouchListener{

    var viewPager: ViewPager?= null
    var autoPlay: Boolean = false
    lateinit var items: List<Any>
    lateinit var indicators: List<*>
    var swipeRefreshLayout: SwipeRefreshLayout?= null
    var smartRefreshLayout: SmartRefreshLayout?= null
    /**
     * startAutoPlay and stopAutoPlay touch only messages with this what code, while
     * removeAllMessages clears everything queued on the handler.
     */
    var messageWhat: Int = 0
    var delayMillis: Int = 0
    /**
     * Read through getHandler, so the handler is created on first use.
     */
    lateinit var handlerLazy : Lazy<Handler>
    fun removeAllMessages(){
        getHandler().removeCallbacksAndMessages(null)
    }

    // Maps a page of the looping pager (with one extra page at each end) to its indicator index
    fun toRealPosition(rawPosition: Int): Int {
        var position = rawPosition
        // Example with 3 indicators and 5 items: raw 0 maps to 2, raw 4 maps to 0 and raw 2 maps
        // to 1. With any other size pair the position is returned unchanged.
        if (indicators.size + 2 == items.size) {
            if (position == 0) {
                position = indicators.size - 1
            } else if (position == items.size - 1) {
                position = 0
            } else {
                position--
            }
        }
        return position
    }

    fun getHandler() : Handler{
        return handlerLazy.value
    }


    fun startAutoPlay() {
        // Clearing first keeps at most one pending autoplay message; nothing is posted when there
        // is one item or none.
        stopAutoPlay()
        if (autoPlay && items.size > 1) {
            getHandler().sendEmptyMessageDelayed(messageWhat, delayMillis.toLong())
        }
    }

    fun stopAutoPlay() {
        // Messages are removed only while autoPlay is true.
        if (autoPlay) {
            getHandler().removeMessages(messageWhat)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                startAutoPlay()
            }
            ViewPager.SCROLL_STATE_DRAGGING -> {
                removeAllMessages()
            }
            else -> {}
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Jump from the extra end pages to their real counterparts so the banner loops
        if (items.size >= 2) {
            // Example with 5 items: landing on 0 jumps to 3 without animation, and landing on 4
            // jumps to 1.
            if (position == 0) {
                viewPager?.setCurrentItem(items.size - 2, false)
            } else if (position == items.size - 1) {
                viewPager?.setCurrentItem(1, false)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        if (indicators.size <= 1 || items.size <= 1) {
            return
        }
        for (i in indicators.indices) {
            (indicators[i] as ImageView).isEnabled = true
            // Every indicator is cast to ImageView and enabled, and only the one at the real
            // position is then disabled, so the disabled state marks the current page.
            if (i == toRealPosition(position)) {
                (indicators[i] as ImageView).isEnabled = false
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.i("滑动", "点击")
                // Pull-to-refresh is disabled while the banner is touched, so a drag stays with
                // the pager. It is re-enabled on ACTION_UP or ACTION_CANCEL.
                swipeRefreshLayout?.apply {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout!!.isEnabled = false
                    }
                }
                smartRefreshLayout?.apply {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout!!.isEnabled = false
                    }
                }
                removeAllMessages()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Log.i("滑动", "离开")
                swipeRefreshLayout?.apply {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout!!.isEnabled = true
                    }
                }
                smartRefreshLayout?.apply {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout!!.isEnabled = true
                    }
                }
                startAutoPlay()
            }
            else -> {}
        }
        // Returns false, so the event is not consumed and the pager still receives the touch.
        return false
    }
}
