/*
 * Shows text cut to at most foldLines lines, ending in an ellipsis and a clickable suffix, and
 * animates the view's height to reveal the whole text followed by a second clickable suffix.
 * onMeasure records the width and calls setExpandableText. That method lays the text out with
 * StaticLayout and, when it runs past foldLines lines, calls prepareAnimations to build both
 * texts, both heights and two height animators. Taps on a suffix reach toggle through
 * onTouchEvent. The animators write layoutHeight, which pushes each value into the layout params.
 * The animating flag blocks further toggles and re-layout until an animation finishes.
 */
package com.custom.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Property
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView : AppCompatTextView {

    /**
     * Source text without any suffix; null until set by the expandableText attribute or
     * setExpandableText.
     */
    private var expandableText: CharSequence? = null
    private var expandedSuffix: SpannableString
    private var foldedSuffix: SpannableString
    private var foldedText = copyToBuilder("")
    private var expandedText = copyToBuilder("")

    /**
     * Width used for every StaticLayout; 0 means the view has not been measured yet, so nothing is
     * laid out.
     */
    private var measuredWidth = 0
    /**
     * Both heights are text height plus vertical padding plus extraPadding.
     */
    private var foldedHeight = 0
    private var expandedHeight = 0
    private var expandAnimator: Animator? = null
    private var collapseAnimator: Animator? = null

    // Height written to the layout params; animated through an ObjectAnimator Property.
    private var layoutHeight = 0
        set(value) {
            field = value
            // Needs layoutParams to be present, so this can only run once the view has been given
            // layout params.
            layoutParams.height = field
            requestLayout()
        }

    private val expandDuration: Long

    // The maximum number of lines to show when folded.
    private val foldLines: Int
    private val suffixTextColor: Int
    /**
     * Pixels added to every computed height on top of padding.
     */
    private val extraPadding = 50
    private var expandable = true
    /**
     * Set to true by setExpandableText while the folded text is shown; toggle flips it before
     * starting an animator.
     */
    private var expanded: Boolean = false
    private var animating: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)

        expandableText = typedArray.getString(R.styleable.ExpandableTextView_expandableText)
        expandDuration = typedArray.getInt(R.styleable.ExpandableTextView_expandDuration, 300).toLong()
        foldLines = typedArray.getInt(R.styleable.ExpandableTextView_foldLines, 4)
        suffixTextColor = typedArray.getColor(R.styleable.ExpandableTextView_suffixTextColor, DEFAULT_SUFFIX_COLOR)

        val foldedSuffixText = typedArray.getString(R.styleable.ExpandableTextView_foldedSuffix) ?: "展开"
        // The span starts after the ellipsis, so only the suffix words are clickable and the
        // ellipsis is not.
        foldedSuffix = buildSuffixSpan(ELLIPSIS + foldedSuffixText, ELLIPSIS.length)

        val expandedSuffixText = typedArray.getString(R.styleable.ExpandableTextView_expandedSuffix) ?: "收起"
        // The whole expanded suffix is clickable, since start defaults to 0.
        expandedSuffix = buildSuffixSpan(expandedSuffixText)

        setHighlightColor(Color.argb(0, 0, 0, 0)) // make background transparent when clicked

        typedArray.recycle()
    }


    /**
     * Builds the expanded and folded texts, their heights and the
     * animators that switch between them.
     */
    fun prepareAnimations(originLayout: Layout) {

        // Null or empty text leaves the previous texts, heights and animators as they were.
        if (TextUtils.isEmpty(expandableText)) return

        expandedText = copyToBuilder(expandableText!!).append(expandedSuffix)
        expandedHeight = buildLayout(expandedText).height + paddingTop + paddingBottom + extraPadding

        // Text up to the end of the last folded line.
        val offset = originLayout.getLineEnd(foldLines - 1)
        var foldedSubText: CharSequence = expandableText!!.subSequence(0, offset)
        var foldedWholeText = copyToBuilder(foldedSubText).append(foldedSuffix)

        // Make sure the shortened text + suffix actually fits in foldLines lines.
        while (buildLayout(foldedWholeText).lineCount > foldLines) {
            // Remove one char at a time.
            foldedSubText = foldedSubText.subSequence(0, foldedSubText.length - 1)

            foldedWholeText = copyToBuilder(foldedSubText).append(foldedSuffix)
        }

        foldedText = copyToBuilder(foldedWholeText)
        foldedHeight = buildLayout(foldedText).height + paddingTop + paddingBottom + extraPadding

        // Shrinks from expandedHeight to foldedHeight and swaps in foldedText only when it ends,
        // so the full text stays visible while the height drops.
        expandAnimator = createHeightAnimator(expandedHeight, foldedHeight, null)
        { text = foldedText }
        // Grows from foldedHeight to expandedHeight and swaps in expandedText at the start, so the
        // text is in place as the height increases.
        collapseAnimator = createHeightAnimator(foldedHeight, expandedHeight,
        { text = expandedText }, null)
    }

    fun createHeightAnimator(start: Int, end: Int,
                             onStart: (() -> Unit)?, onEnd: (() -> Unit)?): ObjectAnimator {
        // The Property reads and writes layoutHeight directly, so no reflective lookup is needed.
        val clazz = ObjectAnimator.ofInt(this,
            object : Property<ExpandableTextView, Int>(Int::class.javaObjectType, "layoutHeight") {
                override fun get(view: ExpandableTextView): Int = view.layoutHeight
                override fun set(view: ExpandableTextView, value: Int) {
                    view.layoutHeight = value
                }
            }, start, end)
        clazz.duration = expandDuration
        clazz.interpolator = AccelerateDecelerateInterpolator()
        clazz.addListener(object : Animator.AnimatorListener {
            // Clears animating on cancel too, so toggle is not left blocked.
            override fun onAnimationCancel(animation: Animator) {
                animating = false
            }

            override fun onAnimationStart(animation: Animator) {
                animating = true
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        return clazz
    }

    /**
     * Wraps suffix in a span that calls toggle on click, covering offsets from start to the end of
     * suffix.
     */
    fun buildSuffixSpan(suffix: CharSequence, start: Int = 0): SpannableString {
        val expandAction = object : ClickableSpan() {
            override fun onClick(widget: View) {
                toggle()
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Paints the suffix in suffixTextColor with no underline, in place of the default
                // link look.
                ds.color = suffixTextColor
                ds.isUnderlineText = false
            }
        }

        val ss = SpannableString(suffix)
        ss.setSpan(expandAction, start, suffix.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return ss
    }

    fun copyToBuilder(span: CharSequence): SpannableStringBuilder {
        return SpannableStringBuilder(span)
    }

    /**
     * Uses the view's paint and line spacing, with the width minus horizontal padding, so line
     * counts match what the TextView will show.
     */
    fun buildLayout(source: CharSequence): Layout {
        return StaticLayout.Builder
            .obtain(source, 0, source.length, paint, measuredWidth - paddingLeft - paddingRight)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(true)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
    }


    fun toggle() {
        // Does nothing when the text fits within foldLines or while an animator is running.
        if (!expandable || animating) return

        val tmpExpanded = expanded
        expanded = !tmpExpanded
        if (!tmpExpanded) {
            expandAnimator?.start()
        } else {
            collapseAnimator?.start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // This runs whenever the width of the text view is changed. Because that affects how the
        // text is split up over lines we need to recalculate everything.
        if ((measuredWidth == 0 || measuredWidth != getMeasuredWidth()) && !animating) {
            this.measuredWidth = getMeasuredWidth()
            if (expandableText != null) setExpandableText(expandableText!!)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val text = text


        // If that was a click check if we clicked any of the ClickableSpans and execute them here.
        if (text is Spanned && event != null &&
            (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN)) {
            // Converts touch coordinates into text layout coordinates by removing total padding
            // and adding scroll.
            var x = (event.x - totalPaddingLeft + scrollX).toInt()
            val y = (event.y - totalPaddingTop + scrollY).toInt()
            val line = layout.getLineForVertical(y)

            x = layout.getOffsetForHorizontal(line, x.toFloat())

            // A zero-width range returns the spans that cover the character offset under the
            // touch; only the first one is clicked.
            val spans = text.getSpans(x, x, ClickableSpan::class.java)
            return if (spans.isEmpty()) {
                super.onTouchEvent(event) // Allow long click.
            } else {
                if (event.action == MotionEvent.ACTION_UP) spans[0].onClick(this)
                true
            }
        }

        return super.onTouchEvent(event)
    }

    fun setExpandableText(text: CharSequence) {
        this.expandableText = text

        // Before the first measure the text is only stored; onMeasure calls this again once the
        // width is known.
        if (measuredWidth <= 0) return

        var layout: Layout = buildLayout(text)
        // First, check if we even need to collapse this text.
        expandable = layout.lineCount > foldLines
        // expanded is set to true whenever the text needs folding, so the branch below always
        // shows foldedText.
        expanded = expandable
        if (expandable) {
            prepareAnimations(layout)
            layoutHeight = foldedHeight

            setText(if (expanded) foldedText else expandedText)
            return
        }
        // Short text gets its real height plus padding and extraPadding, with no suffix or
        // animators.
        layoutHeight = layout.height + paddingTop + paddingBottom + extraPadding
        setText(this.expandableText)
    }

    companion object {
        // The "…" string that is put in front of the folded suffix.
        val ELLIPSIS = String(charArrayOf('\u2026'))

        // The default text color for the suffixes
        val DEFAULT_SUFFIX_COLOR = Color.rgb(255, 97, 46)
    }
}
