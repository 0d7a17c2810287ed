/*
 * Binds each insurance product to a row. A row shows the name split into a flexbox with an
 * optional clause icon, a price scaled by the leg count, a passenger count, a checkbox state and a
 * foldable block of detail tips. The host sets segmentCount and pasCount through the setters, and
 * convert reads them on every bind, so rows only pick up new values after new data or a notify.
 * Tapping the clause icon passes the clause to iTextCallback, and the tip toggle flips the item's
 * isExpand and redraws every row.
 */
package com.module.unit.melvelin.components.insurance.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callback.VoidAction
import app.callback2.ResultCallback
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.R.mipmap
import com.module.unit.melvelin.R

class InsuranceNewAdapter(
    data: MutableList<InsuranceProductEntity>?,
    private val iTextCallback: ResultCallback?,
) : BaseQuickAdapter<InsuranceProductEntity, BaseViewHolder>(R.layout.u_adapter_insurance_edit_item_new, data) {

    /**
     * Leg count used as the price multiplier; the host passes 1 for whole-trip binding.
     */
    private var segmentCount = 0
    private var pasCount = 0

    fun setPasCount(pasCount: Int) {
        this.pasCount = pasCount
    }

    fun setSegmentCount(segmentCount: Int) {
        this.segmentCount = segmentCount
    }

    private fun buildQuestion(item: InsuranceProductEntity): View {
        // Inflated with no parent, so the flexbox gives it default layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_insurance_question, null)
        view.setOnClickListener {
            iTextCallback?.onResult(item.clause)
        }
        return view
    }

    private fun buildText(str: String): View {
        val view = TextView(context)
        view.layoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        view.gravity = Gravity.CENTER
        view.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.color_text_0))
        // Size is set in pixels converted from 14dp, so it does not follow the user's font scale
        // the way an sp size would.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(14F).toFloat())
        view.includeFontPadding = false
        view.text = str
        return view
    }

    /**
     * 提示
     */
    private fun buildTip(
        tip: String,
        showExtend: Boolean,
        isExtend: Boolean,
        listener: VoidAction? = null,
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_insurance_tip_new, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_insurance_tip)
        val tvExtend = view.findViewById<TextView>(R.id.tv_expand)
        tvExtend.visibility = if (showExtend) View.VISIBLE else View.GONE
        tvExtend.text = ResourceHelper.getString(if (isExtend) string.PackUp else string.Unfold)
        tvExtend.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // A toggle hidden by showExtend does nothing even if it is clicked.
                if (showExtend && listener != null) {
                    listener.invoke()
                }
            }
        }
        tvTip.text = tip
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: InsuranceProductEntity) {
        // Subtracts header rows so the index counts data items. The divider is then hidden on
        // every row after the first.
        val layoutPosition = holder.layoutPosition - headerLayoutCount
        // Shown price is the unit price times legs: salePrice 25 over 2 legs shows 50.
        holder.setGone(R.id.v_line, layoutPosition > 0)
            .setText(R.id.tv_insurance_price, TravelUtils.formatPrice(item.salePrice * segmentCount))
            .setText(R.id.tv_insurance_person, " X " + ResourceHelper.formatResWithNumber(string.People_x, pasCount))
            .setGone(R.id.ll_insurance_tip_container, !(item.details != null && item.details.size > 0))

        val flInsuranceName = holder.getView<FlexboxLayout>(R.id.flex_insurance_name)
        // Rows are recycled, so the old name pieces are cleared before rebuilding.
        flInsuranceName.removeAllViews()
        if (StringUtils.isNotEmpty(item.clientShowName)) {
            val insuranceName = item.clientShowName
            // Splitting on an empty string yields each character plus an empty string at each end.
            // Each piece becomes its own TextView, so the flexbox can wrap the name anywhere and
            // the question icon follows the last character.
            insuranceName.split("").forEach {
                val textView = buildText(it)
                flInsuranceName.addView(textView)
            }
            if (StringUtils.isNotEmpty(item.clause)) {
                val questionView = buildQuestion(item)
                flInsuranceName.addView(questionView)
            }
        }

        //选择
        val ivSelect = holder.getView<ImageView>(R.id.iv_insurance_select)
        // A bound product shows the disabled box whatever its isSelect value.
        if (item.isBind) {
            ivSelect.setImageResource(mipmap.check_box_hs_type_2_red_disabled)
        } else if (item.isSelect) {
            ivSelect.setImageResource(mipmap.check_box_hs_type_2_red)
        } else {
            ivSelect.setImageResource(mipmap.check_box_hs_type_2)
        }

        //提示
        val showExtend = item.details != null && item.details!!.size > 1
        val isExtend = item.isExpand
        val llTipContainer: LinearLayout = holder.getView(R.id.ll_insurance_tip_container)
        llTipContainer.removeAllViews()
        if (item.details != null && item.details.size > 0) {
            val size = item.details!!.size
            // Expanded shows all details, with the PackUp toggle on the last. Collapsed with
            // several details shows only the first, with Unfold, then stops the loop. A single
            // detail always shows with no toggle. With 3 details, collapsed gives 1 view and
            // expanded gives 3.
            for (index in 0..< size) {
                if (isExtend) {
                    val extend = showExtend && index == item.details!!.size - 1
                    val tipView = buildTip(item.details!![index], extend, true) {
                        item.isExpand = false
                        // Rebinds every row, which rebuilds this row's tip block in its new state.
                        notifyDataSetChanged()
                    }
                    llTipContainer.addView(tipView)
                } else {
                    val extend = showExtend && index == 0
                    val tipView = buildTip(item.details!![index], extend, false) {
                        item.isExpand = true
                        notifyDataSetChanged()
                    }
                    llTipContainer.addView(tipView)
                    if (extend) {
                        break
                    }
                }
            }
        }
    }
}
