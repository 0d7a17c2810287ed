/*
 * Bottom sheet showing a product tag's name as the title and its description as HTML, in which
 * tapped links open in a web dialog. showFlightTag and showProductTag both reduce their input to a
 * ProductTagEntity, set the layout and show the dialog. initData then fills the title and the
 * description from that stored tag.
 */
package com.base.app.core.widget.dialog

import com.custom.util.StrUtil
import android.app.Activity
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import com.base.app.core.R
import com.base.app.core.model.entity.user.FlightTagEntity
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import app.util.StringUtils

class ProductExplainDialog(activity: Activity) : BaseDialog(activity) {

    private val topBar: Lazy<XmlTitleBar> = bindView(R.id.top_bar_container)
    private val descriptionView: Lazy<TextView> = bindView(R.id.tv_product_description)
    private val bgView: Lazy<View> = bindView(R.id.v_bg)

    private var productTag: ProductTagEntity? = null

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = WRAP_CONTENT

    private fun getTopBar(): XmlTitleBar = topBar.value

    override fun initEvent() {
        // The title bar's right action and the background view both dismiss the sheet.
        getTopBar().setRightClickListener { dismiss() }
        getBgView().setOnClickListener { dismiss() }
    }

    override fun initData() {
        getTopBar().setTitle(productTag?.name?: "")
        val description = productTag?.description?: ""
        // Html.fromHtml treats plain newlines as spaces, so they become <br/> to keep the line
        // breaks; "a\nb" renders as two lines.
        val richText = description.replace("\n", "<br/>")
        // Replaces the default link handling so that URL spans open in HWebViweDialog instead of
        // going through the span's own click handling.
        getDescriptionView().movementMethod = object : LinkMovementMethod() {
            override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_UP) {
                    widget?.run {
                        // Reads the clickable spans in the widget's current selection range, which
                        // the default handling places on the touched link.
                        val spans = StrUtil.buildArrToList(buffer?.getSpans(selectionStart, selectionEnd, ClickableSpan::class.java))
                        // A release with no span under the selection is consumed and does nothing.
                        if (spans.size <= 0) {
                            return true
                        }
                        val clickSpan = spans[0]
                        // Clickable spans that are not URLSpan are swallowed, so their own onClick
                        // never runs.
                        if (clickSpan !is URLSpan) {
                            return true
                        }
                        // A rapid repeat click falls through to the default handling
                        if (!ClickDebouncer.instance.isRapidClick()) {
                            // A URL span with an empty URL consumes the tap without opening
                            // anything.
                            if (StringUtils.isNotEmpty(clickSpan.url)) {
                                HWebViweDialog(getActivity(), clickSpan.url).build()
                            }
                            return true
                        }
                    }
                }
                // Down and move events, and rapid repeat releases, go to the default handling,
                // which manages the link selection.
                return super.onTouchEvent(widget, buffer, event)
            }
        }
        getDescriptionView().text = Html.fromHtml(richText, null, null)
    }

    fun showFlightTag(flightTag: FlightTagEntity?) {
        // Maps the flight tag's name and description into a ProductTagEntity so initData handles
        // both entry points the same way.
        productTag = ProductTagEntity(flightTag?.tagName, flightTag?.tagDesc)
        setContentView(R.layout.hs_dialog_product_explain_new)
        show()
    }

    fun showProductTag(productTag: ProductTagEntity?) {
        this.productTag = productTag
        setContentView(R.layout.hs_dialog_product_explain_new)
        show()
    }

    fun getDescriptionView(): TextView = descriptionView.value

    fun getBgView():View =bgView.value
}
