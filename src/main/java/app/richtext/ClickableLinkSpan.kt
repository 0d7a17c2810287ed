/*
 * Forwards span clicks to the wrapped View.OnClickListener and paints only text and background
 * colours. It skips the base link styling, so it sets no underline. Opaque white is -1, so white
 * cannot be set.
 */
package app.richtext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 可点击的链接Span（包装View.OnClickListener）
 */
class ClickableLinkSpan(
    private val mListener: View.OnClickListener,
    private var linkColor: Int,
    private var backgroundColor: Int
) : ClickableSpan() {
    override fun onClick(v: View) {
        mListener.onClick(v)
    }

    // 颜色为 -1 时不修改对应属性
    override fun updateDrawState(ds: TextPaint) {
        if (linkColor != -1) ds.color = linkColor
        if (backgroundColor != -1) ds.bgColor = backgroundColor
    }
}
