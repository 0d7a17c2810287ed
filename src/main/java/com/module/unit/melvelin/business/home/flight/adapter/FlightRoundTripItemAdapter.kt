/*
 * Shows the flights for one leg of a round trip and tracks which flight is selected, highlighting
 * that row. setDatas loads a new list, picks the selected flight and returns its index.
 * setFlightNo moves the selection and refreshes only the rows it changed. Those partial refreshes
 * reach the three-argument convert, which repaints just the background, while the two-argument
 * convert binds the whole row. The flightNo field and each entity's isSelect flag are kept in step
 * by these two methods.
 */
package com.module.unit.melvelin.business.home.flight.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.richtext.TextSpanFactory
import app.image.GlideImageLoader
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LogUtils
import com.module.unit.melvelin.R

class FlightRoundTripItemAdapter constructor(
    private val tripType: Int,
    data: MutableList<FlightInfoEntity>,
) : BaseQuickAdapter<FlightInfoEntity, BaseViewHolder>(R.layout.u_adapter_flight_round_trip_item, data), LoadMoreModule {
    /**  当前选中的机票 NO*/
    private var flightNo: String? = null

    /**
     * Returns the index of the first entity whose number matches. With no match or an empty
     * flightNo it falls back to 0, so it returns -1 only for an empty list. For example, with
     * three flights and an unknown number, it returns 0.
     */
    private fun findSelectedFlightPostion(data: List<FlightInfoEntity>, flightNo: String?): Int {
        var pos = -1
        if (StringUtils.isNotEmpty(flightNo)) {
            for ((index, entity: FlightInfoEntity) in data.withIndex()) {
                if (StringUtils.equalsNullSafe(entity.flightNo, flightNo)) {
                    pos = index
                    break
                }
            }
        }
        if (data.size > 0 && pos < 0) {
            pos = 0
        }
        return pos
    }

    fun setDatas(newData: List<FlightInfoEntity>?, flightNo: String?): Int {
        // A null list is treated as empty, which leads to pos -1, an empty flightNo and no
        // selected row.
        val data = newData ?: ArrayList()
        val pos = findSelectedFlightPostion(data, flightNo)
        // This bounds check covers pos -1 from an empty list.
        this.flightNo = if (data.size > pos && pos >= 0) data[pos].flightNo else ""
        // Rewrites isSelect on every entity passed in so that only the entry at pos is true.
        data.forEachIndexed { index: Int, entity: FlightInfoEntity -> entity.isSelect = index == pos }
        // Hands the adapter a copy of the list rather than the caller's list object.
        setNewData(data.toMutableList())
        return pos
    }

    /** 设置选中的航班，刷新航班列表 */
    @SuppressLint("NotifyDataSetChanged")
    fun setFlightNo(flightNo: String?) {
        // When the number is unchanged nothing is mutated or redrawn.
        if (!StringUtils.equalsNullSafe(flightNo, this.flightNo)) {
            this.flightNo = flightNo
            val positions = ArrayList<Int>()
            // In a single pass, the previously selected rows are cleared and the row matching the
            // new number is set. Each touched index is recorded for a refresh.
            for ((index, entity: FlightInfoEntity) in data.withIndex()) {
                if (entity.isSelect) {
                    entity.isSelect = false
                    positions.add(index)
                } else if (StringUtils.equalsNullSafe(flightNo, entity.flightNo)) {
                    entity.isSelect = true
                    positions.add(index)
                }
            }
            for (position in positions) {
                // Data indexes are shifted by the header count to get adapter positions. The
                // non-empty payload routes binding to the partial convert below.
                notifyItemChanged(position + headerLayoutCount, 100)
            }
        }
    }

    /**
     * Full bind of one row: the highlight, time and airport text, the first stopover, the logo,
     * the airline and code-share label, the remaining tickets and the prices. The price shows the
     * absolute value of roundTripPrice, with its sign in tv_price_add, so -120.0 displays 120 with
     * "-".
     */
    @SuppressLint("RtlHardcoded")
    override fun convert(helper: BaseViewHolder, item: FlightInfoEntity) {
        LogUtils.logInfo(tripType.toString() + "=刷新=" + helper.layoutPosition)
        helper.setBackgroundColor(
            R.id.ll_flight_item,
            context.getColor(if (item.isSelect) color.color_yellow_600 else color.white)
        )
        val tags = ArrayList<String>()
        // Tags collected here are joined with " | " into a single label.
        if (item.isNearDepartHour(2)) {
            val nearDepartText = ResourceHelper.getAppString(com.base.app.core.R.string.ApproachingTakeoff)
            tags.add(nearDepartText)
        }
        if (item.isLowestPrice) {
            val lowestPriceText = ResourceHelper.getAppString(com.base.app.core.R.string.LowestPrice)
            tags.add(lowestPriceText)
        }
        helper.setGone(R.id.tv_near_depart, tags.size > 0).setText(R.id.tv_near_depart, StringUtils.joinNonEmpty(" | ", tags))
        val departTime = item.getTimeHM(1)
        helper.setText(R.id.tv_depart_time, departTime)
            .setText(R.id.tv_depart_airport, StringUtils.appendWithSpace(item.departAirportAbbrName, item.departTerminal))
        val arriveTime = item.getTimeHM(2)
        helper.setText(R.id.tv_arrive_time, arriveTime)
            .setText(R.id.tv_arrive_airport, StringUtils.appendWithSpace(item.arrivalAirportAbbrName, item.arrivalTerminal))
            .setText(R.id.tv_day, "+" + item.addDays).setGone(R.id.tv_day, item.addDays > 0)
        val stopOvers = item.stopOvers ?: ArrayList()
        // Only the first stopover's city and time are bound, and both are blank when there are
        // none.
        val transferItem = if (stopOvers.size > 0) stopOvers[0] else null
        helper.setGone(R.id.ll_transfer_container, stopOvers.size > 0)
            .setText(R.id.tv_transfer_city, transferItem?.stopCity ?: "")
            .setText(R.id.tv_transfer_time, transferItem?.stopTime ?: "")
        // 设置航司 Logo
        val logo = helper.getView<ImageView>(R.id.iv_air)
        GlideImageLoader.getInstance().withContext(context).loadUrl(logo, item.airLineLogoUrl)
        // 设置航班航司名称
        val flightInfo = helper.getView<TextView>(R.id.tv_flight_info)
        TextSpanFactory.newBuilder().appendText(item.airLineAbbrName).appendText(" ").appendText(item.flightNo)
            .appendColorIdText(if (item.isCodeShare) " " + ResourceHelper.getAppString(com.base.app.core.R.string.CodeShare) else "", ColorTokens.getOrangeBrightAlt())
            .applyTo(flightInfo)
        // 设置机票剩余
        val ticketCount = helper.getView<TextView>(R.id.tv_ticket_count)
        // ticketsCount is a string. The remaining count is shown only when it is non-empty and
        // parses below 9; otherwise the view is hidden and its text is cleared.
        if (StringUtils.isNotEmpty(item.ticketsCount) && StringUtils.parseIntSafe(item.ticketsCount) < 9) {
            ticketCount.setVisibility(View.VISIBLE)
            ticketCount.text = ResourceHelper.formatResWithString(com.base.app.core.R.string.Remaining_x, item.ticketsCount)
        } else {
            ticketCount.setVisibility(View.GONE)
            ticketCount.text = ""
        }
        // 设置机票价格
        helper.setText(R.id.tv_currency, AppPreferences.currencySymbol)
            .setText(R.id.tv_price, StringUtils.formatMoney(if (item.roundTripPrice >= 0.0) item.roundTripPrice else -item.roundTripPrice))
            .setGone(R.id.tv_price_add, tripType == 2).setGone(R.id.tv_from, tripType == 1)
            .setText(R.id.tv_price_add, if (item.roundTripPrice >= 0.0) "+" else "-")
        // 设置儿童价格
        val roundTripChildrenPriceShow = item.getRoundTripChildrenPriceShow(tripType)
        helper.setText(R.id.tv_children_price, roundTripChildrenPriceShow)
            .setGone(R.id.tv_children_price, StringUtils.isNotEmpty(roundTripChildrenPriceShow))
        // 设置婴儿价格
        val roundTripBodyPriceShow = item.getRoundTripBodyPriceShow(tripType)
        helper.setText(R.id.tv_body_price, roundTripBodyPriceShow)
            .setGone(R.id.tv_body_price, StringUtils.isNotEmpty(roundTripBodyPriceShow))
    }

    /**
     * Partial refresh from setFlightNo, which updates only the background. Its colors must match
     * those used in the full bind.
     */
    override fun convert(holder: BaseViewHolder, item: FlightInfoEntity, payloads: List<Any>) {
        LogUtils.logInfo("局部刷新=" + holder.layoutPosition)
        holder.setBackgroundColor(
            R.id.ll_flight_item,
            context.getColor(if (item.isSelect) color.color_yellow_600 else color.white)
        )
    }

    /**
     * Public lookup that defaults to the current selection. Unlike the private overload it returns
     * -1 when nothing matches, and the index is into data without the header offset.
     */
    fun findSelectedFlightPostion(flightNo: String? = this.flightNo): Int {
        for ((index, entity: FlightInfoEntity) in data.withIndex()) {
            if (StringUtils.equalsNullSafe(entity.flightNo, flightNo)) return index
        }
        return -1
    }
}
