/*
 * Wraps a click listener as a ClickableSpan that forwards taps on its text range and paints it
 * with optional colors.
 */
package com.lib.app.core.tool.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class Clickable (
    private val mListener: View.OnClickListener,
    private var textColor: Int,
    private var textbgColor: Int,
) : ClickableSpan() {
    override fun onClick(v: View) {
        mListener.onClick(v)
    }

    override fun updateDrawState(ds: TextPaint) {
        // A value of -1 skips that color; super is not called, so no default link color or
        // underline is applied.
        if (textColor != -1)
            ds.color = textColor//设置文本颜色
        if (textbgColor != -1)
            ds.bgColor = textbgColor//超链接背景颜色
    }
}
