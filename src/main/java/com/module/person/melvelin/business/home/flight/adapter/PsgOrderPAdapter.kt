/*
 * Binds each flight passenger to an order-detail row: the name, a ticket number with
 * copy-to-clipboard, child and infant markers, an insurance summary, the electronic-policy button
 * and a wrap-around row of coloured status chips. convert does all the binding. It takes the
 * insurance text from the insurancesList extension and builds each status chip as a new TextView
 * through buildStatus. isDisplayTicketNo is only read inside convert, so changing it shows only
 * after the rows are bound again. Taps on the policy button and the row container are not handled
 * here; they reach whatever child-click listener the caller sets on the adapter.
 */
package com.module.person.melvelin.business.home.flight.adapter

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
import com.module.person.melvelin.R
import com.custom.util.ResUtils

/**
 * 飞机-乘机人列表
 */
class PsgOrderPAdapter(data: MutableList<FlightPassengerEntity>) :
    BaseQuickAdapter<FlightPassengerEntity, BaseViewHolder>(
        R.layout.p_adapter_passenger_order_item,
        data
    ) {
    init {
        // These ids are routed to the adapter's item-child click listener instead of being handled
        // in convert.
        addChildClickViewIds(R.id.tv_electronic_policy, R.id.ll_container)
    }

    var businessType = 0 //BusinessType 业务类型
    /**
     * The ticket row also needs a non-empty ticketNo, so setting this to true alone does not show
     * it.
     */
    var isDisplayTicketNo = false // 是否显示票号

    /**
     * Both the text and the outline of the chip use the given colour. The text size is converted
     * from dp to raw pixels, so it does not follow the user's font-scale setting. The left margin
     * is 4dp and the top and bottom margins are 2dp, so chips in the flex row are spaced only on
     * their left.
     */
    private fun buildStatus(status: String, @ColorRes colorId: Int) = TextView(context).apply {
        layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                DensityUtils.dpToPx(4f),
                DensityUtils.dpToPx(2f),
                0,
                DensityUtils.dpToPx(2f)
            )
        }
        setPadding(
            DensityUtils.dpToPx(4f),
            DensityUtils.dpToPx(1f),
            DensityUtils.dpToPx(4f),
            DensityUtils.dpToPx(1f)
        )
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(10f).toFloat())
        setTextColor(context.getColor(colorId))
        background = ResourceHelper.createStrokedDrawable(
            2,
            0.8f,
            context.getColor(colorId)
        )
        text = status
    }

    /**
     * Gives one formatted label per insurance whose count is above zero, built from the category
     * and the count through the Unit_x_x string. Entries with count 0 are skipped, and a null or
     * empty list gives an empty result.
     */
    private val FlightPassengerEntity.insurancesList
        get(): List<String> {
            val insurancesList = insurances ?: mutableListOf()
            val insurancesName = mutableListOf<String>()
            if (insurances != null && insurances.size > 0) {
                insurancesList.forEach {
                    it.apply {
                        if (count > 0) {
                            insurancesName.add(
                                ResUtils.getStrXX(
                                    com.base.app.core.R.string.Unit_x_x,
                                    insuranceCategory,
                                    count.toString()
                                )
                            )
                        }
                    }
                }
            }
            return insurancesName
        }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: FlightPassengerEntity) {
        // The header count is subtracted so that the first passenger is 0 even when headers are
        // added. Only that row shows the divider.
        val position = holder.layoutPosition - headerLayoutCount
        // 分割线仅在首项显示
        holder.setGone(R.id.v_line, position > 0)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_ticket_no, item.ticketNo)
            .setGone(R.id.ll_ticket_no, isDisplayTicketNo && StringUtils.isNotEmpty(item.ticketNo))
        // 儿童/婴儿 标记
        holder.setGone(R.id.tv_children, item.passengerType == 2)
            .setGone(R.id.tv_baby, item.passengerType == 3)

        // 保险
        val insurancesList = item.insurancesList
        // With no labelled insurance the whole insurer block is hidden, not just left blank.
        holder.setText(R.id.tv_insurers, StringUtils.joinNonEmpty("、", insurancesList))
            .setGone(R.id.ll_insurers, insurancesList.size > 0)
            // 电子保单
            .setGone(R.id.tv_electronic_policy, item.isPolicyNos)
        // 点击复制票号
        holder.getView<View>(R.id.ll_copy_ticket_no).setOnClickListener {
            // An empty ticket number is not copied. The listener is set again on every bind, so it
            // always holds this row's item.
            if (StringUtils.isNotEmpty(item.ticketNo)) {
                TravelUtils.copyToClipboard(item.ticketNo)
            }
        }
        val fbStatus = holder.getView<FlexboxLayout>(R.id.flex_passenger_status)
        // Holders are recycled, so the old chips must be removed first, or they would pile up
        // across binds.
        fbStatus.removeAllViews()
        val statusList = item.statusList ?: mutableListOf()
        if (statusList.size > 0) {
            statusList.forEach {
                when (it.passengerStatus) {
                    // Passenger status codes 2 and 4 get a green chip, and every other code gets a
                    // yellow one.
                    2, 4 ->
                        fbStatus.addView(
                            buildStatus(
                                it.passengerStatusDesc,
                                com.custom.widget.R.color.color_green_300
                            )
                        )
                    else ->
                        fbStatus.addView(
                            buildStatus(
                                it.passengerStatusDesc,
                                com.custom.widget.R.color.color_yellow_300
                            )
                        )
                }
            }
        }
    }
}
