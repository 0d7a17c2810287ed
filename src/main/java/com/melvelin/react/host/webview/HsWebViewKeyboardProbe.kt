/*
 * Measures how far the on-screen keyboard covers this view and sends the overlap to JavaScript as
 * topKeyboardOverlapChange events in density-independent units. Three sources call
 * updateKeyboardInset. The insets listener stores the resting target insets. The IME animation
 * callback supplies insets for each frame while the keyboard moves. Global layout passes recompute
 * from whatever state is stored. On API 30 and later, the keyboard top is the window bottom minus
 * the IME height; on earlier versions it is inferred from the visible display frame. lastOverlap
 * suppresses repeated values and is reset on every attach, and detaching clears all inset and
 * animation state.
 */
package com.melvelin.react.host.webview

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event
import kotlin.math.max

class HsWebViewKeyboardProbe(context: Context) : View(context), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Carries the overlap in dp, addressed to the probe's own surface and tag.
     */
    class KeyboardOverlapEvent(
        surfaceId: Int,
        viewId: Int,
        private val overlap: Float,
    ) : Event<KeyboardOverlapEvent>(surfaceId, viewId) {
        override fun getEventName(): String = "topKeyboardOverlapChange"

        override fun getEventData(): WritableMap = Arguments.createMap().apply {
            putDouble("overlap", overlap.toDouble())
        }
    }

    private val visibleFrame = Rect()
    private val location = IntArray(2)
    /**
     * A coerced overlap is never negative, so -1 makes the first measurement always differ.
     */
    private var lastOverlap = -1
    private var targetInsets: WindowInsetsCompat? = null
    private var animatedInsets: WindowInsetsCompat? = null
    private var activeImeAnimation: WindowInsetsAnimationCompat? = null
    /**
     * Stays false until onProgress delivers a frame for the tracked IME animation. Until then,
     * updates are skipped so insets from before the animation are not reported.
     */
    private var hasAnimationFrame = false

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            targetInsets = insets
            // During an IME animation the final insets are only stored, and onProgress and onEnd
            // drive the updates. This lets the overlap follow the keyboard's motion instead of
            // jumping straight to its end position.
            if (activeImeAnimation == null) {
                updateKeyboardInset()
            }
            insets
        }
        ViewCompat.setWindowInsetsAnimationCallback(
            this,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    // Only animations that include the IME are tracked. Any other animation leaves
                    // the state unchanged.
                    if ((animation.typeMask and WindowInsetsCompat.Type.ime()) == 0) return
                    activeImeAnimation = animation
                    hasAnimationFrame = false
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: List<WindowInsetsAnimationCompat>,
                ): WindowInsetsCompat {
                    val animation = activeImeAnimation ?: return insets
                    if (runningAnimations.any { it === animation }) {
                        animatedInsets = insets
                        hasAnimationFrame = true
                        updateKeyboardInset()
                    }
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    // Ends of other animations are ignored. After clearing, the update falls back
                    // to targetInsets for the resting position.
                    if (activeImeAnimation !== animation) return
                    activeImeAnimation = null
                    hasAnimationFrame = false
                    animatedInsets = null
                    updateKeyboardInset()
                }
            },
        )
    }

    private fun updateKeyboardInset() {
        // Without a React tag, a non-zero height, and the view being shown, nothing is measured or
        // sent.
        if (id == -1 || height == 0 || !isShown) return
        if (activeImeAnimation != null && !hasAnimationFrame) return

        getLocationOnScreen(location)
        val anchorBottom = location[1] + height
        getWindowVisibleDisplayFrame(visibleFrame)

        val insets = when {
            activeImeAnimation != null -> animatedInsets
            else -> targetInsets ?: ViewCompat.getRootWindowInsets(this)
        }
        val imeHeight = insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
        val navBottom = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        // While an animation runs, any IME height counts as visible, even when the visibility flag
        // already reads hidden, for example partway through closing.
        val imeVisible =
            imeHeight > 0 &&
                (activeImeAnimation != null || insets?.isVisible(WindowInsetsCompat.Type.ime()) == true)

        // Example: window bottom 2400 px and IME 900 px give visibleBottom 1500. An anchor bottom
        // of 1800 with height 500 then yields an overlap of 300 px.
        val visibleBottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (imeVisible) {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.currentWindowMetrics.bounds.bottom - imeHeight
            } else {
                anchorBottom
            }
        } else {
            // Before API 30, infer the keyboard from the shrunken visible display frame.
            rootView.getLocationOnScreen(location)
            val rootBottom = location[1] + rootView.height
            // Example: rootBottom 2400, anchorBottom 1800 and frame bottom 1500 give an inset of
            // 900 px. This passes an 80 dp threshold of 220 px at density 2.75. A 126 px
            // navigation gap stays below the threshold and counts as no keyboard.
            val keyboardInset = max(rootBottom, anchorBottom) - visibleFrame.bottom
            val keyboardThreshold = PixelUtil.toPixelFromDIP(80f)
            val hasKeyboardOrSplitInset =
                imeVisible && imeHeight > navBottom

            if (visibleFrame.height() > 0 && (hasKeyboardOrSplitInset || keyboardInset > keyboardThreshold)) {
                visibleFrame.bottom
            } else {
                anchorBottom
            }
        }
        // A keyboard below the view gives 0, and a keyboard above its top is capped at the full
        // height.
        val overlap = (anchorBottom - visibleBottom).coerceIn(0, height)
        if (lastOverlap == overlap) return

        val reactContext = context as? ReactContext ?: return
        // lastOverlap is set only once a dispatcher is found, so a failed lookup is retried on the
        // next update.
        val eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, id) ?: return
        lastOverlap = overlap
        eventDispatcher.dispatchEvent(
            KeyboardOverlapEvent(UIManagerHelper.getSurfaceId(this), id, PixelUtil.toDIPFromPixel(overlap.toFloat())),
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resetting here makes the first value after a re-attach get sent even if it matches the
        // last one.
        lastOverlap = -1
        viewTreeObserver.addOnGlobalLayoutListener(this)
        ViewCompat.requestApplyInsets(this)
    }

    override fun onDetachedFromWindow() {
        // Clearing here stops stale insets or an unfinished animation from carrying into the next
        // attach.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        targetInsets = null
        animatedInsets = null
        activeImeAnimation = null
        hasAnimationFrame = false
        super.onDetachedFromWindow()
    }

    override fun onGlobalLayout() {
        updateKeyboardInset()
    }
}
