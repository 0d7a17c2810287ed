package com.melvelin.react.host

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

import com.facebook.react.R
import com.facebook.react.views.modal.ReactModalHostView
import com.facebook.react.views.scroll.ReactScrollView

import kotlin.math.roundToInt

/**
 * Keeps the focused input in React Native scroll views above the keyboard.
 *
 * The window is set to adjust nothing while the keyboard is shown; instead the nearest suitable
 * [ReactScrollView] ancestor of the focused input gets extra bottom padding and is scrolled so the
 * input stays visible. Showing modal dialogs get their own manager.
 */
class RnKeyboardAvoidanceManager(private val window: Window) {

    companion object {
        /** Native id marking a subtree that handles keyboard avoidance itself. */
        const val SELF_MANAGED_ID = "hs-keyboard-self-managed"
    }

    private val content = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
    /**
     * Read before `probe` is initialized, which sets ADJUST_NOTHING, so this holds the mode the
     * window had before the manager existed.
     */
    private val originalSoftInputMode = window.attributes.softInputMode
    /**
     * 12dp in pixels, e.g. 36px at density 3.
     */
    private val gap = (12f * content.resources.displayMetrics.density).roundToInt()

    /** Reused buffers for screen-position queries. */
    private val location = IntArray(2)
    private val visibleFrame = Rect()

    /** Managers for the windows of showing React Native modals. */
    private val dialogs = mutableMapOf<Window, RnKeyboardAvoidanceManager>()

    /** Scroll view currently padded for the keyboard, and its original bottom padding. */
    private var activeScroll: ReactScrollView? = null
    /**
     * Bottom padding of activeScroll before this manager added keyboard clearance.
     */
    private var originalScrollBottom = 0

    private var animation: WindowInsetsAnimationCompat? = null
    private var focusedInput: View? = null
    private var insets: WindowInsetsCompat? = null
    /** Latest insets applied to the probe; used once an IME animation ends. */
    private var targetInsets: WindowInsetsCompat? = null
    /**
     * False from onPrepare until the first onProgress, while the insets still describe the state
     * before the animation.
     */
    private var hasAnimationFrame = false
    private var disposed = false
    /**
     * Int.MAX_VALUE means no keyboard is covering the window.
     */
    private var keyboardTop = Int.MAX_VALUE
    /** Set by layout and window-focus changes; the next pre-draw rescans for modal dialogs. */
    private var dialogsDirty = true

    /** Scrolls the focused input into view on the next animation frame. */
    private val reveal = Runnable { revealInput() }
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        dialogsDirty = true
        update()
    }
    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ -> update() }
    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener {
        dialogsDirty = true
        // Insets may have changed while the window was unfocused, so they are reread unless an IME
        // animation is feeding them frame by frame.
        if (animation == null) insets = ViewCompat.getRootWindowInsets(probe)
        update()
    }
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        if (dialogsDirty) {
            dialogsDirty = false
            discoverDialogs()
        }
        // Always true, so drawing is never cancelled.
        true
    }

    /** Zero-size view that receives window insets and IME animation callbacks. */
    private val probe: View = View(content.context).also { view ->
        setWindowAdjustment(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Zero-size so it never affects layout; it only needs to be attached to receive window
        // insets and IME animation callbacks.
        content.addView(view, ViewGroup.LayoutParams(0, 0))

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, newInsets ->
            targetInsets = newInsets
            // During an IME animation, interpolated insets come from onProgress instead, and this
            // final value is kept in targetInsets for onEnd.
            if (animation == null) {
                insets = newInsets
                update()
            }
            newInsets
        }

        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
                    this@RnKeyboardAvoidanceManager.animation = animation
                    hasAnimationFrame = false
                }
            }

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>,
            ): WindowInsetsCompat {
                // Only the IME animation recorded in onPrepare drives updates; other inset
                // animations are ignored.
                if (runningAnimations.any { it === animation }) {
                    this@RnKeyboardAvoidanceManager.insets = insets
                    hasAnimationFrame = true
                    update()
                }
                return insets
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                // Ends of other animations are ignored.
                if (this@RnKeyboardAvoidanceManager.animation !== animation) return
                this@RnKeyboardAvoidanceManager.animation = null
                hasAnimationFrame = false
                // Settle on the end state rather than the last interpolated frame.
                this@RnKeyboardAvoidanceManager.insets = targetInsets ?: ViewCompat.getRootWindowInsets(probe)
                update()
            }
            },
        )
    }

    init {
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        content.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        content.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
        content.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        // Runs after `probe` is initialized, so the first insets arrive without waiting for a
        // layout change.
        ViewCompat.requestApplyInsets(probe)
    }

    /**
     * Creates managers for newly shown modal dialog windows and disposes those whose dialogs are
     * no longer shown.
     */
    private fun discoverDialogs() {
        if (disposed) return

        val current = linkedSetOf<Window>()
        visit(current, content)

        // Dialogs that stopped showing are disposed before managers for newly shown ones are
        // added.
        dialogs.keys.filter { it !in current }.forEach { removed ->
            dialogs.remove(removed)?.dispose()
        }
        current.filter { it !in dialogs }.forEach { added ->
            dialogs[added] = RnKeyboardAvoidanceManager(added)
        }
    }

    /**
     * Collects the windows of showing modal dialogs under [view]. Modal hosts themselves are not
     * descended into.
     */
    private fun visit(current: MutableSet<Window>, view: View) {
        when (view) {
            is ReactModalHostView -> view.dialog?.takeIf { it.isShowing }?.window?.let {
                current.add(it)
                return
            }

            is ViewGroup -> {
                for (index in 0 until view.childCount) {
                    visit(current, view.getChildAt(index) ?: continue)
                }
            }
        }
    }

    /** Whether [input] or one of its ancestors carries the [SELF_MANAGED_ID] native id. */
    private fun isSelfManaged(input: View?): Boolean {
        var current = input
        while (current != null) {
            if (current.getTag(R.id.view_tag_native_id) == SELF_MANAGED_ID) return true
            current = current.parent as? View
        }
        return false
    }

    /** Whether [input] is a WebView or lies inside one. */
    private fun isWebView(input: View?): Boolean {
        var current = input
        while (current != null) {
            if (current is WebView) return true
            current = current.parent as? View
        }
        return false
    }

    private fun update() {
        if (disposed || !content.isAttachedToWindow) return

        val focused = window.currentFocus
        // Without window focus (for example while a dialog has it), this window's padding is
        // removed.
        if (!window.decorView.hasWindowFocus()) {
            restore()
            return
        }

        // Self-managed inputs and WebViews keep the window's original adjustment; otherwise the
        // window adjusts nothing and the scroll view is padded instead.
        val proxied = focused != null && (isSelfManaged(focused) || isWebView(focused))
        // Only the adjust bits of the original mode are restored; the other soft input bits stay
        // as they are.
        setWindowAdjustment(
            if (proxied) originalSoftInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
        )
        if (focused !is EditText || proxied) {
            restore()
            return
        }
        // Wait for the first frame of a running IME animation.
        if (animation != null && !hasAnimationFrame) return
        focusedInput = focused

        val currentInsets = insets ?: ViewCompat.getRootWindowInsets(probe)
        val imeInsets = currentInsets?.getInsets(WindowInsetsCompat.Type.ime())
        val imeHeight = imeInsets?.bottom ?: 0
        // During an IME animation a nonzero height counts as visible, so the padding follows the
        // keyboard while it hides.
        val imeVisible = imeHeight > 0 && (animation != null || currentInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true)
        // API 30+: keyboard top from the window bounds and IME insets; older versions: from the
        // visible display frame when it is noticeably shorter than the content.
        content.getWindowVisibleDisplayFrame(visibleFrame)
        content.getLocationOnScreen(location)
        val contentBottom = location[1] + content.height
        keyboardTop = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For example, a window bottom of 2400 and an IME height of 900 give a keyboard top of
            // 1500.
            if (imeVisible) window.windowManager.currentWindowMetrics.bounds.bottom - imeHeight
            else Int.MAX_VALUE
        } else {
            // 80dp, e.g. 220px at density 2.75; a smaller gap between the content and the visible
            // frame is not treated as a keyboard.
            val minimumKeyboardHeight = (80f * content.resources.displayMetrics.density).roundToInt()
            val visibleByGeometry = contentBottom - visibleFrame.bottom > minimumKeyboardHeight
            if (imeVisible || visibleByGeometry) visibleFrame.bottom else Int.MAX_VALUE
        }
        if (keyboardTop == Int.MAX_VALUE) {
            restore()
            return
        }

        // Nearest ReactScrollView ancestor whose padded top lies above the keyboard.
        val visibleScroll = generateSequence(focused.parent as? View) { it.parent as? View }
            .firstOrNull {
                it is ReactScrollView &&
                    it.run {
                        getLocationOnScreen(location)
                        // Skips scroll views whose padded top, plus gap, is already at or below
                        // the keyboard, and uses an outer one instead.
                        location[1] + paddingTop + gap < keyboardTop
                    }
            }
            as? ReactScrollView

        // The previous scroll view gets its padding back, and the new one's original bottom
        // padding is recorded before it is padded.
        if (visibleScroll !== activeScroll) {
            restoreScroll()
            activeScroll = visibleScroll
            originalScrollBottom = visibleScroll?.paddingBottom ?: 0
        }
        val scroll = visibleScroll ?: return

        scroll.getLocationOnScreen(location)
        // Example: scroll top 300 and height 1500 give a bottom of 1800; with a keyboard top of
        // 1500 the overlap is 300. With original padding 40 the clearance is 260, so the bottom
        // padding becomes 300.
        val scrollOverlap = (location[1] + scroll.height - keyboardTop)
        val scrollClearance = scrollOverlap
            .minus(originalScrollBottom)
            .coerceIn(0, scroll.height)
        val scrollBottom = originalScrollBottom + scrollClearance
        if (scroll.paddingBottom != scrollBottom) {
            scroll.setPadding(
                scroll.paddingLeft,
                scroll.paddingTop,
                scroll.paddingRight,
                scrollBottom,
            )
        }
        // Keep the scroll position within the range allowed by the new padding.
        clampScrollToContent(scroll, scrollBottom)

        // At most one reveal is pending, and it runs after this frame's padding change.
        content.removeCallbacks(reveal)
        content.postOnAnimation(reveal)
    }

    /**
     * Scrolls [activeScroll] so the focused input lies between the scroll view's top and the
     * keyboard, keeping [gap] on either side where possible.
     */
    private fun revealInput() {
        // Runs a frame later, so focus, attachment and the keyboard may have changed in the
        // meantime.
        val input = focusedInput ?: return
        val scroll = activeScroll ?: return
        if (
            disposed || !input.isFocused || !input.isAttachedToWindow ||
            keyboardTop == Int.MAX_VALUE
        ) {
            return
        }
        scroll.getLocationOnScreen(location)
        val scrollTop = location[1] + scroll.paddingTop
        // Whichever is higher: the keyboard top or the scroll view's padded bottom.
        val visibleBottom = minOf(
            keyboardTop,
            location[1] + scroll.height - scroll.paddingBottom,
        )

        input.getLocationOnScreen(location)
        val inputTop = location[1]
        val inputBottom = inputTop + input.height + gap

        // A positive delta scrolls the content up and a negative one scrolls it down.
        val delta = if (inputBottom > visibleBottom) {
            // Scroll down to show the input's bottom edge, but never past its top edge.
            val floatingLabelBottom = inputTop - gap
            // Example: the input needs 200px more, but its top minus gap is only 120px below
            // scrollTop, so it scrolls 120.
            minOf(inputBottom - visibleBottom, (floatingLabelBottom - scrollTop).coerceAtLeast(0))
        } else {
            // Scroll up when the input's top edge is above the visible area.
            minOf(0, inputTop - gap - scrollTop)
        }
        if (delta != 0) {
            val targetScrollY = (scroll.scrollY + delta).coerceAtLeast(0)
            scroll.scrollTo(scroll.scrollX, targetScrollY)
        }
    }

    private fun clampScrollToContent(scroll: ReactScrollView, scrollBottom: Int) {
        // Example: height 1000, top padding 0, bottom padding 400 and content 1200 allow a
        // maxScrollY of 600.
        val viewportHeight = (scroll.height - scroll.paddingTop - scrollBottom).coerceAtLeast(0)
        val contentHeight = scroll.getChildAt(0)?.height ?: 0
        val maxScrollY = (contentHeight - viewportHeight).coerceAtLeast(0)
        if (scroll.scrollY > maxScrollY) scroll.scrollTo(scroll.scrollX, maxScrollY)
    }

    private fun restore() {
        content.removeCallbacks(reveal)
        focusedInput = null
        keyboardTop = Int.MAX_VALUE
        restoreScroll()
    }

    private fun restoreScroll() {
        activeScroll?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, originalScrollBottom)
            clampScrollToContent(it, originalScrollBottom)
        }
        activeScroll = null
    }

    /** Replaces only the adjust bits of the window's soft input mode. */
    private fun setWindowAdjustment(adjustment: Int) {
        val adjusted =
            (window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST.inv()) or
                adjustment
        if (window.attributes.softInputMode != adjusted) window.setSoftInputMode(adjusted)
    }

    fun dispose() {
        // Disposing twice does nothing. Dialog managers are disposed before this one.
        if (disposed) return
        disposed = true
        dialogs.values.forEach(RnKeyboardAvoidanceManager::dispose)
        dialogs.clear()

        // Removing listeners from an observer that is no longer alive would throw.
        val observer = content.viewTreeObserver.takeIf { it.isAlive }
        observer?.removeOnGlobalLayoutListener(layoutListener)
        observer?.removeOnGlobalFocusChangeListener(focusListener)
        observer?.removeOnWindowFocusChangeListener(windowFocusListener)
        observer?.removeOnPreDrawListener(preDrawListener)
        restore()

        ViewCompat.setOnApplyWindowInsetsListener(probe, null)
        ViewCompat.setWindowInsetsAnimationCallback(probe, null)
        content.removeView(probe)
        // Restores the whole original mode, not only its adjust bits.
        window.setSoftInputMode(originalSoftInputMode)
    }
}
