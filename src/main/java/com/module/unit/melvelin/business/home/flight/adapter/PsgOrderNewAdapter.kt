/*
 * Binds each passenger row of a flight order: the name, an optional ticket number with a copy
 * action, a child or infant marker, a booked insurance summary, an electronic policy link and a
 * row of colored status badges. Two setters, called before binding, control whether ticket numbers
 * may be shown and store a business type. The init block registers child click ids so the hosting
 * screen receives taps on the policy link and the row container.
 */
package com.module.unit.melvelin.business.home.flight.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

class PsgOrderNewAdapter(data: MutableList<FlightPassengerEntity> ) : BaseQuickAdapter<FlightPassengerEntity,BaseViewHolder>(R.layout.u_adapter_passenger_order_item,data)
{
    private var isDisplayTicketNo = false
    fun setDisplayTicketNo(displayTicketNo: Boolean) {
        isDisplayTicketNo = displayTicketNo
    }
    private var businessType: Int = 0
    fun setBusinessType(businessType: Int) {
        this.businessType = businessType
    }

    init {
        addChildClickViewIds(R.id.tv_electronic_policy, R.id.ll_container)
    }

    /**
     * A badge for one passenger status, with 10dp text, a 4dp left margin and a stroked border
     * drawn in the same color as the text.
     */
    private fun buildStatus(status: String, @ColorRes colorId: Int): View {
        val textView = TextView(context)
        val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(DensityUtils.dpToPx(4f), DensityUtils.dpToPx(2f), 0, DensityUtils.dpToPx(2f))
        textView.setPadding(DensityUtils.dpToPx(4f), DensityUtils.dpToPx(1f), DensityUtils.dpToPx(4f), DensityUtils.dpToPx(1f))
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(10f).toFloat())
        textView.setTextColor(context.getColor(colorId))
        textView.background =
            ResourceHelper.createStrokedDrawable(2, 0.8f,context.getColor(colorId))

        textView.text = status
        return textView
    }



    /**
     * Builds one label per insurance entry, formatted from its category and count with Unit_x_x,
     * and skips entries whose count is zero or less. A null or empty list yields an empty result.
     */
    private fun getInsurancesList(item: FlightPassengerEntity): List<String> {
        val insurances = item.insurances ?: ArrayList()
        val list = ArrayList<String>()
        if (item.insurances != null && item.insurances.size > 0) {
            for (entity in insurances) {
                if (entity.count > 0) {
                    val forSrring = ResourceHelper.formatResWithTwoStrings(
                        CoreR.string.Unit_x_x,
                        entity.insuranceCategory, entity.count.toString()
                    )
                    list.add(forSrring)
                }
            }
        }
        return list
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: FlightPassengerEntity) {
        // The index is taken relative to the headers, so this is true for every row after the
        // first data row; it is passed to setGone for the divider.
        val isOtherItem = holder.layoutPosition - headerLayoutCount > 0
        holder.setGone(R.id.v_line,isOtherItem)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_ticket_no, item.ticketNo)
            .setGone(R.id.ll_ticket_no,isDisplayTicketNo && StringUtils.isNotEmpty(item.ticketNo) ) //是否显示机票号码
        holder.setGone(R.id.tv_children,  item.passengerType == 2) //儿童
            .setGone(R.id.tv_baby, item.passengerType == 3) //婴儿
        val insurancesList = getInsurancesList(item) //保险信息
        // Labels are joined with '、' through joinNonEmpty, and the row's setGone flag is whether
        // any label exists.
        holder.setText(R.id.tv_insurers,StringUtils.joinNonEmpty("、", insurancesList))
            .setGone(R.id.ll_insurers,insurancesList.size > 0)
            .setGone(R.id.tv_electronic_policy,item.isPolicyNos)
        // The listener is replaced on every bind, so it always copies the ticket of the item now
        // shown; an empty ticket number is not copied.
        holder.getView<View>(R.id.ll_copy_ticket_no).setOnClickListener { _ ->
            if (StringUtils.isNotEmpty(item.ticketNo)) {
                TravelUtils.copyToClipboard(item.ticketNo)
            }
        }
        //乘客状态
        val flexPassengerStatus = holder.getView<FlexboxLayout>(R.id.flex_passenger_status)
        // Cleared before refilling because holders are recycled. Status 2 or 4 gets a green badge
        // and any other status a yellow one, in list order.
        flexPassengerStatus.removeAllViews()
        val statusList = item.statusList ?: ArrayList()
        if (statusList.size > 0) {
            for (entity in statusList) {
                val passengerStatus = entity.passengerStatus
                if (passengerStatus == 2 || passengerStatus == 4) {
                    flexPassengerStatus.addView(buildStatus(entity.passengerStatusDesc, WidgetR.color.color_green_300))
                } else {
                    flexPassengerStatus.addView(buildStatus(entity.passengerStatusDesc, WidgetR.color.color_yellow_300))
                }
            }
        }
    }

}
