package com.custom.widget.text

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Stands in for the project's missing marquee text view (written from its callers: TitleBar's title,
 * the train trip's ticket gate text): a one-line TextView whose text scrolls when it is too long.
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    /** A marquee runs only in a focused view, so this view always counts as focused. */
    override fun isFocused(): Boolean = true
}
