/*
 * Binds train search results for a load-more list, picking a direct-train or a transfer layout by
 * each entity's item type. convert fills the fields both layouts share, then either builds train
 * code chips and up to four fixed seat slots, or inflates one numbered seat panel per route leg.
 * Both paths format seats through buildSeatInfo and find slots through getSeatViewId, so the four
 * seat ids must exist in both the row layout and the panel layout. The snatch flag and the
 * early-arrival tip are shared by all rows and take effect on the next bind.
 */
package com.module.unit.melvelin.business.home.train.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import app.richtext.TextSpanFactory

/**
 * isEnOrJaLanguage is computed once from SettingsStore.isChinese() when the adapter is built, so a
 * later language change does not reach an existing adapter.
 */
class TrainItemAdapter(
    data: ArrayList<TrainLinkRouteEntity>,
    private val isEnOrJaLanguage: Boolean = !SettingsStore.isChinese()
) : BaseMultiItemQuickAdapter<TrainLinkRouteEntity, BaseViewHolder>(data), LoadMoreModule {
    /**
     * Read only when direct-train rows fill their seat slots, so a change shows only after rows
     * are rebound.
     */
    var isSnatchTicket = false
    var earlyThanLastTripArrivalDateTip: String? = null

    init {
        // Type 1 is the direct-train row and type 2 the transfer row, matched against each
        // entity's itemType.
        addItemType(1, R.layout.u_adapter_train_item)
        addItemType(2, R.layout.u_adapter_train_item_two_way)
    }

    override fun convert(holder: BaseViewHolder, item: TrainLinkRouteEntity) {
        val departTag = item.getPassByTypeTagDesc(1)
        val arriveTag = item.getPassByTypeTagDesc(2)
        // setVisible leaves hidden views INVISIBLE, so the day badge and price keep their space:
        // arrivalDays 1 shows "+1" while 0 hides the badge, and a lowPrice of 0 or less hides the
        // price block even though its text is still formatted.
        holder.setText(R.id.tv_depart_time, item.getTimeHM(1))
            .setText(R.id.tv_depart_station, item.departStationName)
            .setText(R.id.tv_depart_tag, departTag)
            .setGone(R.id.tv_depart_tag, StringUtils.isNotEmpty(departTag))
            .setText(R.id.tv_arrive_time, item.getTimeHM(2))
            .setText(R.id.tv_arrive_station, item.arrivalStationName)
            .setText(R.id.tv_arrive_tag, arriveTag)
            .setGone(R.id.tv_arrive_tag, StringUtils.isNotEmpty(arriveTag))
            .setText(R.id.tv_day, "+${item.arrivalDays}")
            .setVisible(R.id.tv_day, item.arrivalDays > 0)
            .setVisible(R.id.ll_price, item.lowPrice > 0)
            .setVisible(R.id.tv_price_discount, item.lowPrice > 0)
            .setText(R.id.tv_currency, AppPreferences.instance.currencySymbol)
            .setText(R.id.tv_price, StringUtils.formatMoney(item.lowPrice))
            .setText(R.id.tv_price_discount, item.discountDesc ?: "")
        // True only when the train cannot be bought now and has a non-empty note; the direct
        // layout also uses it to decide the early-arrival tip.
        val bottomTipIsVisible = item.isCanBuyNow.not() && StringUtils.isNotEmpty(item.note)
        holder.setText(R.id.tv_ticket_seat_desc, item.note)
            .setGone(R.id.ll_ticket_seat_desc, bottomTipIsVisible)

        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_spend_time, item.runTime)
                val flCodeContainer = holder.getView<FlexboxLayout>(R.id.fl_train_code)
                // Recycled rows would pile up chips from earlier items, so the flexbox is emptied
                // before adding the code chip and then one chip per train tag.
                flCodeContainer.removeAllViews()
                flCodeContainer.addView(bulidTag(item.trainCode))
                item.trainTags?.forEach { flCodeContainer.addView(bulidTrainTag(it)) }

                // Blanking all four slots stops a recycled row from showing an earlier train's
                // seats when this item has fewer; in English or Japanese the slots also start
                // INVISIBLE, and only filled ones are shown again by buildSeatInfo.
                holder.setText(R.id.tv_seat_first, "")
                    .setText(R.id.tv_seat_two, "")
                    .setText(R.id.tv_seat_three, "")
                    .setText(R.id.tv_seat_four, "")
                if (isEnOrJaLanguage) {
                    holder.setVisible(R.id.tv_seat_first, false)
                        .setVisible(R.id.tv_seat_two, false)
                        .setVisible(R.id.tv_seat_three, false)
                        .setVisible(R.id.tv_seat_four, false)
                }
                // Only entries 0 to 3 are drawn; later entries are skipped.
                item.showSeats?.forEachIndexed { i, it ->
                    val seatView = getSeatViewId(i, holder)
                    if (i < 4) {
                        buildSeatInfo(it, seatView, isSnatchTicket)
                    }
                }
                holder.setGone(R.id.ll_item_desc, !bottomTipIsVisible && (item.isEarlyThanLastFlightArrivalDate && StringUtils.isNotEmpty(earlyThanLastTripArrivalDateTip)))
                    .setText(R.id.tv_item_desc, earlyThanLastTripArrivalDateTip)
            }

            2 -> {
                holder.setText(R.id.tv_all_time, ResourceHelper.formatResWithString(CoreR.string.Total_x, item.allRouteTime))
                    .setText(R.id.tv_transfer_station, item.transferStation)
                // Both branches set the text colour, so a recycled row never keeps the other
                // branch's colour.
                if (item.transferType == 2)
                    holder.setText(
                        R.id.tv_transfer_time,
                        StringUtils.concatNonEmpty(ResourceHelper.getAppString(CoreR.string.TransferToAnotherStation), "·", item.transferTime)
                    ).setTextColor(R.id.tv_transfer_time, context.getColor(WidgetR.color.color_text_0))
                else {
                    holder.setText(R.id.tv_transfer_time, ResourceHelper.formatResWithString(CoreR.string.Transfer_3_x, item.transferTime)).setTextColor(R.id.tv_transfer_time, context.getColor(WidgetR.color.color_text_2))
                }

                val seatContainer = holder.getView<LinearLayout>(R.id.ll_seat_container)
                // Emptied first for the same recycling reason; each leg panel gets its position as
                // index, which is shown as a number starting from 1.
                seatContainer.removeAllViews()
                var index = 0
                item.routes?.forEach {
                    seatContainer.addView(buildSeatView(index, it))
                    ++index
                }
            }
        }

    }

    /**
     * Builds one leg panel: it sets the leg number and train code, hides all four slots as GONE,
     * then fills up to four seats. isSnatchTicket is not passed, so a sold-out seat here reads
     * NoTicket.
     */
    @SuppressLint("SetTextI18n")
    private fun buildSeatView(index: Int, route: TrainRouteInfoEntity): View {
        // With no parent given, the layout_ attributes on the layout's root are ignored, and the
        // container supplies default params on addView.
        val seatView = LayoutInflater.from(context).inflate(R.layout.u_view_train_seat_show, null)
        val tvRouteTag = seatView.findViewById<TextView>(R.id.tv_route_tag)
        tvRouteTag.text = (index + 1).toString()
        val tvRouteCode = seatView.findViewById<TextView>(R.id.tv_route_code)
        tvRouteCode.text = route.trainCode


        for (i in 0..3) {
            val typeView = getSeatViewId(i, seatView)
            typeView?.text = ""
            typeView?.visibility = View.GONE
        }
        route.showSeats?.forEachIndexed { i, it ->
            val seatTextView = getSeatViewId(i, seatView)
            if (i < 4) {
                buildSeatInfo(it, seatTextView)
            }
        }

        return seatView
    }


    /**
     * Shows the slot, colours it by availability, then appends a status. Over 9 seats, e.g. 12,
     * gives AvailableTickets in green; 1 to 9, e.g. 3, formats Tickets_x with "3"; 0 or fewer
     * gives Snatch or NoTicket, depending on isSnatchTicket, in red-orange.
     */
    private fun buildSeatInfo(seatInfo: TrainSeatEntity, seatView: TextView?, isSnatchTicket: Boolean = false) {
        seatView?.visibility = View.VISIBLE
        seatView?.setTextColor(context.getColor(if (seatInfo.count > 0) WidgetR.color.color_text_0 else WidgetR.color.color_hs_80))
        if (seatInfo.count > 9) {
            TextSpanFactory.instance.newBuilder(seatInfo.typeName)
                .appendText(" ")
                .appendColorIdText(ResourceHelper.getAppString(CoreR.string.AvailableTickets), ColorTokens.instance.greenMain)
                .applyTo(seatView)
        } else if (seatInfo.count > 0) {
            TextSpanFactory.instance.newBuilder(seatInfo.typeName)
                .appendText(" ")
                .appendColorIdText(ResourceHelper.formatResWithString(CoreR.string.Tickets_x, seatInfo.count.toString()), ColorTokens.instance.greenMain)
                .applyTo(seatView)
        } else {
            val des = ResourceHelper.getAppString(if (isSnatchTicket) CoreR.string.Snatch else CoreR.string.NoTicket)
            TextSpanFactory.instance.newBuilder(seatInfo.typeName)
                .appendText(" ")
                .appendColorIdText(des, ColorTokens.instance.redOrange)
                .applyTo(seatView)
        }
    }

    /**
     * Builds the train code chip in code, with wrap-content size, 1 dp margins, 10 sp body text
     * and no font padding.
     */
    private fun bulidTag(tagText: String, @ColorRes colorId: Int = WidgetR.color.color_hs_100): TextView {
        val tagView = TextView(context)
        val layoutParamsTv = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = DensityUtils.dpToPx(1f)
        layoutParamsTv.setMargins(margin, margin, margin, margin)
        tagView.layoutParams = layoutParamsTv
        ResourceHelper.setTextSizeRes(tagView, WidgetR.dimen.sp_body_10)
        tagView.setTextColor(ContextCompat.getColor(context, colorId))
        tagView.text = tagText
        tagView.includeFontPadding = false
        return tagView
    }

    private fun bulidTrainTag(tagText: String): View {
        val view = LayoutInflater.from(context).inflate(CoreR.layout.hs_view_train_tag, null)
        val tvTag = view.findViewById<TextView>(CoreR.id.tv_train_tag)
        tvTag.text = tagText
        return view
    }

    /**
     * Slot index 0 to 3 maps to the four seat ids, and any other index gives null. The View
     * overload below does the same lookup inside a leg panel.
     */
    private fun getSeatViewId(seatType: Int, helper: BaseViewHolder): TextView? =
        when (seatType) {
            0 -> helper.getView<TextView>(R.id.tv_seat_first)
            1 -> helper.getView<TextView>(R.id.tv_seat_two)
            2 -> helper.getView<TextView>(R.id.tv_seat_three)
            3 -> helper.getView<TextView>(R.id.tv_seat_four)
            else -> null
        }

    private fun getSeatViewId(seatType: Int, seatView: View): TextView? =
        when (seatType) {
            0 -> seatView.findViewById<TextView>(R.id.tv_seat_first)
            1 -> seatView.findViewById<TextView>(R.id.tv_seat_two)
            2 -> seatView.findViewById<TextView>(R.id.tv_seat_three)
            3 -> seatView.findViewById<TextView>(R.id.tv_seat_four)
            else -> null
        }
}
