/*
 * Shows a product tag's name as the title and its description as HTML in a dialog at the bottom of
 * the screen. Both build overloads set explain before setContentView and show, and initData reads
 * it afterwards. A null tag therefore gives an empty title and body. Taps on links in the
 * description open an in-app web dialog in place of the default link handling.
 */
package com.base.app.core.widget.dialog

import android.app.Activity
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.app.core.R
import com.base.app.core.model.entity.user.FlightTagEntity
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.ClickDelayUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog

class ProductExplainNewDialog(activity: Activity) : BaseDialog(activity) {
    private var explain: ProductTagEntity? = null

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val tvProductDescription: TextView by bindView(R.id.tv_product_description)
    private val vBg: View by bindView(R.id.v_bg)

    fun build(explain: ProductTagEntity?) {
        this.explain = explain
        setContentView(R.layout.hs_dialog_product_explain_new)
        show()
    }

    fun build(tag: FlightTagEntity?) {
        // Copies the flight tag's name and description into a ProductTagEntity so initData handles
        // both overloads in the same way.
        explain = ProductTagEntity(tag?.tagName, tag?.tagDesc)
        setContentView(R.layout.hs_dialog_product_explain_new)
        show()
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
        vBg.setOnClickListener { dismiss() }
    }

    override fun initData() {
        val title = explain?.name ?: ""
        topBar.title = title
        val description = explain?.description ?: ""
        // Html.fromHtml ignores plain newlines, so each one becomes a br tag to keep line breaks.
        // For example, "a\nb" becomes "a<br/>b".
        val source = description.replace("\n", "<br/>")
        tvProductDescription.movementMethod = object : LinkMovementMethod() {
            // On finger-up, takes the first clickable span in the current selection. If there is
            // no span, or the span is not a URLSpan, the tap is consumed and nothing happens. A
            // URLSpan with a non-empty url opens HWebViweDialog.
            override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
                event?.also {
                    if (it.action == MotionEvent.ACTION_UP && widget != null) {
                        val spans = StrJavaUtil.buildArrToList(buffer?.getSpans(widget.selectionStart, widget.selectionEnd, ClickableSpan::class.java))
                        if (spans.size <= 0) return true
                        val span = spans[0]
                        if (span !is URLSpan) return true
                        if (!ClickDelayUtils.isFastDoubleClick()) {
                            if (StrJavaUtil.isNotEmpty(span.url)) {
                                HWebViweDialog(getActivity(), span.url).setPadding(35f).build()
                            }
                            return true
                        }
                    }
                }
                // Reached by events other than finger-up, and by finger-up events that
                // ClickDelayUtils flags as a fast repeat.
                return super.onTouchEvent(widget, buffer, event)
            }
        }
        tvProductDescription.text = Html.fromHtml(source, null, null)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        // The dialog's height wraps its content, so it grows with the description.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
