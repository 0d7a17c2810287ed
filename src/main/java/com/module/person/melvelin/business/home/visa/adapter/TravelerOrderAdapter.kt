/*
 * Binds each visa passenger to a row with a divider, the passenger's name and at most one colored
 * status tag. The tag is chosen from resultStatus and built in code inside a FlexboxLayout. Taps
 * on the row container are reported to whatever child-click listener the host sets on the adapter.
 */
package com.module.person.melvelin.business.home.visa.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import com.base.app.core.model.entity.visa.VisaPassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.module.person.melvelin.R
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.widget.R as WidgetR

class TravelerOrderAdapter(data: MutableList<VisaPassengerEntity>) :
    BaseQuickAdapter<VisaPassengerEntity, BaseViewHolder>(R.layout.p_adapter_traveler_order_item, data) {

    init {
        // Registers ll_container so that setOnItemChildClickListener receives taps on it.
        addChildClickViewIds(R.id.ll_container)
    }

    /**
     * Builds a tag with a 4dp left margin, 2dp top and bottom margins and 4dp by 1dp padding. Its
     * text and outline take the same color.
     */
    private fun buildStatus(status: String, @ColorRes colorRes: Int): View {
        val textView = TextView(context)
        val params = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            DensityUtils.dpToPx(4.0f),
            DensityUtils.dpToPx(2.0f),
            0,
            DensityUtils.dpToPx(2.0f)
        )
        textView.setPadding(
            DensityUtils.dpToPx(4.0f),
            DensityUtils.dpToPx(1.0f),
            DensityUtils.dpToPx(4.0f),
            DensityUtils.dpToPx(1.0f)
        )
        textView.layoutParams = params
        textView.gravity = Gravity.CENTER
        // The size is set in pixels from a dp value, so it scales with screen density but not with
        // the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(10.0f).toFloat())
        textView.setTextColor(context.getColor(colorRes))
        textView.background = ResourceHelper.createStrokedDrawable(2, 0.8f, context.getColor(colorRes))
        textView.text = status
        return textView
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: VisaPassengerEntity) {
        // Header views are subtracted, so the first data row gets index 0. With one header,
        // layoutPosition 1 gives 0, and that row has no divider.
        val position = holder.layoutPosition - headerLayoutCount
        holder.setVisible(R.id.v_line, position > 0)
            .setText(R.id.tv_name, item.name)
        val passengerStatus = holder.getView<FlexboxLayout>(R.id.flex_passenger_status)
        // Old tags are cleared first because view holders are reused for other passengers.
        passengerStatus.removeAllViews()
        val hasStatusDesc = StringUtils.isNotEmpty(item.resultStatusDesc)
        // Status 0 gives a yellow tag, 1 green and 2 red. Any other value, or an empty
        // description, leaves no tag, and since the three checks exclude each other, at most one
        // tag is added.
        if (hasStatusDesc && item.resultStatus == 0) {
            passengerStatus.addView(buildStatus(item.resultStatusDesc, WidgetR.color.color_yellow_300))
        }
        if (hasStatusDesc && item.resultStatus == 1) {
            passengerStatus.addView(buildStatus(item.resultStatusDesc, WidgetR.color.color_green_300))
        }
        if (hasStatusDesc && item.resultStatus == 2) {
            passengerStatus.addView(buildStatus(item.resultStatusDesc, WidgetR.color.color_red_300))
        }
    }
}
