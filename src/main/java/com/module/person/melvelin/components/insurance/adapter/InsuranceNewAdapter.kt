/*
 * Binds each insurance product to a list row: its total price and passenger count, a name laid out
 * as one text view per character piece inside a flexbox, a clause help icon, a select checkbox
 * image and a list of tip lines that can be folded. Price and passenger text use segmentCount and
 * pasCount, which the caller sets through the two setters. Tapping the fold control flips the
 * product's isExpand flag and rebinds the whole list, so the fold state lives on the entity and
 * survives rebinding.
 */
package com.module.person.melvelin.components.insurance.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callback.VoidAction
import app.callback2.ResultCallback
import app.util.ResourceHelper
import com.custom.util.SizeUtils
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R.color
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.R.mipmap
import com.module.person.melvelin.R

/**
 * Clicking a product's question icon passes that product's clause text to iTextCallback, so the
 * host decides how the clause is shown.
 */
class InsuranceNewAdapter(
    data: MutableList<InsuranceProductEntity>?,
    private val iTextCallback: ResultCallback?,
) : BaseQuickAdapter<InsuranceProductEntity, BaseViewHolder>(
    R.layout.p_adapter_insurance_edit_item_new, data
) {

    /**
     * Both counts start at 0, so prices read 0 until setSegmentCount is called; the setters do not
     * notify the adapter, so set them before data is bound or refresh afterwards.
     */
    private var segmentCount = 0
    private var pasCount = 0

    fun setSegmentCount(segmentCount: Int) {
        this.segmentCount = segmentCount
    }

    fun setPasCount(pasCount: Int) {
        this.pasCount = pasCount
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: InsuranceProductEntity) {
        // Header views shift layoutPosition, so subtracting them makes the first data row 0, and
        // every row after it shows the divider.
        val position = holder.layoutPosition - headerLayoutCount
        // The displayed price is salePrice times segmentCount, e.g. 30 with 2 segments shows the
        // formatted value of 60; the person label appends the passenger count after " X ".
        holder
            .setGone(R.id.v_line, position > 0)
            .setText(R.id.tv_insurance_price, TravelUtils.formatPrice(item.salePrice * segmentCount))
            .setText(
                R.id.tv_insurance_person,
                " X ${ResourceHelper.formatResWithNumber(string.People_x, pasCount)}"
            )
            .setGone(R.id.ll_insurance_tip_container, (item.details?.size ?: 0) > 0)

        val tagFlexboxLayout = holder.getView<FlexboxLayout>(R.id.flex_insurance_name)
        // Rows are recycled, so old name pieces and tips must be removed before new ones are added
        // or they would pile up.
        tagFlexboxLayout.removeAllViews()
        if (StringUtils.isNotEmpty(item.clientShowName)) {
            // Each piece becomes its own TextView, which lets the flexbox wrap the name at any
            // character instead of only between words.
            val chars = item.clientShowName.split("")
            chars.forEach { s ->
                tagFlexboxLayout.addView(buildText(s))
            }

            // The question icon is added only when the name is non-empty and a clause exists.
            if (StringUtils.isNotEmpty(item.clause)) {
                tagFlexboxLayout.addView(buildQuestion(item))
            }
        }

        val ivSelect = holder.getView<ImageView>(R.id.iv_insurance_select)
        // isBind wins over isSelect, so a bound product always shows the disabled checked image
        // whatever its selection flag says.
        if (item.isBind) {
            ivSelect.setImageResource(mipmap.check_box_hs_type_2_red_disabled)
        } else if (item.isSelect) {
            ivSelect.setImageResource(mipmap.check_box_hs_type_2_red)
        } else {
            ivSelect.setImageResource(mipmap.check_box_hs_type_2)
        }

        val details = item.details
        val isMoreThanOne = (details?.size ?: 0) > 1
        val isExpand = item.isExpand

        val llTipContainer = holder.getView<LinearLayout>(R.id.ll_insurance_tip_container)
        llTipContainer.removeAllViews()

        // With 3 details, the expanded state adds tips 0, 1 and 2 with a "PackUp" control on tip
        // 2, while the collapsed state adds tip 0 with an "Unfold" control and stops; with 1
        // detail no control is shown.
        if (!details.isNullOrEmpty()) {
            for (index in details.indices) {
                if (isExpand) {
                    // 展开状态
                    val isExpandEntry = isMoreThanOne && index == details.size - 1
                    val expandView = buildTip(details[index], isExpandEntry, true) {
                        // The flag is stored on the item and the whole list is rebound, so the
                        // next convert call rebuilds this row in the new state.
                        item.isExpand = false
                        notifyDataSetChanged()
                    }
                    llTipContainer.addView(expandView)
                } else {
                    // 折叠状态
                    val isExpandEntry = isMoreThanOne && index == 0
                    val collapseView = buildTip(details[index], isExpandEntry, false) {
                        item.isExpand = true
                        notifyDataSetChanged()
                    }
                    llTipContainer.addView(collapseView)

                    // Leaving the loop after the first tip is what hides the remaining tips while
                    // folded.
                    if (isExpandEntry) break
                }
            }
        }
    }

    private fun buildTip(
        tip: String,
        isExpandEntry: Boolean,
        isExpand: Boolean,
        listener: VoidAction? = null
    ): View {
        // The toggle listener runs only for the entry row and is wrapped in a debouncer, so rapid
        // taps do not flip the fold state twice.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_insurance_tip_new, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_insurance_tip)
        val tvExpand = view.findViewById<TextView>(R.id.tv_expand)
        tvExpand.visibility = if (isExpandEntry) View.VISIBLE else View.GONE

        tvExpand.text = ResourceHelper.getAppString(if (isExpand) string.PackUp else string.Unfold)

        tvExpand.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                if (isExpandEntry) listener?.invoke()
            }
        }

        tvTip.text = tip
        return view
    }

    private fun buildText(str: String): View {
        val textView = TextView(context)
        textView.layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(context, color.color_text_0))
        // The 14sp size is converted to pixels and applied as a pixel unit.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(14f).toFloat())
        textView.includeFontPadding = false
        textView.text = str
        return textView
    }

    private fun buildQuestion(productEntity: InsuranceProductEntity): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.p_view_insurance_question, null)
        view.setOnClickListener {
            iTextCallback?.onResult(productEntity.clause)
        }
        return view
    }
}
