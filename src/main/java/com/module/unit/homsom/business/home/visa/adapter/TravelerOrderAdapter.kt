/*
 * Shows one row per visa passenger with the name and, under it, at most one colored status badge
 * that is built in code and placed in a flexbox. Each bind clears the flexbox first, so a recycled
 * row never keeps an older badge. Taps on ll_container go to the adapter's item-child-click
 * listener.
 */
package com.module.unit.homsom.business.home.visa.adapter

import androidx.core.content.ContextCompat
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
import com.module.unit.homsom.R
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

class TravelerOrderAdapter(data: MutableList<VisaPassengerEntity>) : BaseQuickAdapter<VisaPassengerEntity, BaseViewHolder>(R.layout.u_adapter_traveler_order_item, data) {

    init {
        // Registers ll_container so that taps on it go to the item-child-click listener and not
        // only to the plain item click.
        addChildClickViewIds(R.id.ll_container)
    }

    /**
     * The text color and the stroked background use the same color resource, so the badge border
     * always matches its label.
     */
    private fun buildStatus(status: String, @ColorRes color: Int): View {
        val flexboxLayoutParams: ViewGroup.MarginLayoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Adds a 4dp gap on the left and 2dp above and below, so badges that wrap onto a new flex
        // line stay apart.
        flexboxLayoutParams.setMargins(DensityUtils.dpToPx(4f), DensityUtils.dpToPx(2f), 0, DensityUtils.dpToPx(2f))
        val tvStatus = TextView(context)
        tvStatus.setPadding(DensityUtils.dpToPx(4f), DensityUtils.dpToPx(1f), DensityUtils.dpToPx(4f), DensityUtils.dpToPx(1f))
        tvStatus.layoutParams = flexboxLayoutParams
        tvStatus.gravity = Gravity.CENTER
        // The 10dp size is converted to pixels and set in pixel units, so the badge text does not
        // follow the system font scale.
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(10f).toFloat())
        tvStatus.setTextColor(ContextCompat.getColor(context, color))
        tvStatus.background = ResourceHelper.createStrokedDrawable(2, 0.8f, ContextCompat.getColor(context, color))
        tvStatus.text = status
        return tvStatus
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: VisaPassengerEntity) {
        // Subtracting the header rows gives the index in the data list. The divider is invisible,
        // but still takes space, on the first row only.
        val pos = holder.layoutPosition - headerLayoutCount
        holder.setVisible(R.id.v_line, pos > 0)
            .setText(R.id.tv_name, item.name)
        val flexLayout: FlexboxLayout = holder.getView<FlexboxLayout>(R.id.flex_passenger_status)
        // A recycled holder still holds the badges of its previous item, so the container has to
        // be emptied before new badges are added.
        flexLayout.removeAllViews()

        // Status 0 gets a yellow badge, 1 gets a green one and 2 gets a red one. An empty
        // description or any other status adds nothing and leaves the container empty.
        val hasStatus: Boolean = StringUtils.isNotEmpty(item.resultStatusDesc)
        if (hasStatus && item.resultStatus == 0) {
            flexLayout.addView(buildStatus(item.resultStatusDesc, com.custom.widget.R.color.color_yellow_300))
        }
        if (hasStatus && item.resultStatus == 1) {
            flexLayout.addView(buildStatus(item.resultStatusDesc, com.custom.widget.R.color.color_green_300))
        }
        if (hasStatus && item.resultStatus == 2) {
            flexLayout.addView(buildStatus(item.resultStatusDesc, com.custom.widget.R.color.color_red_300))
        }
    }
}
