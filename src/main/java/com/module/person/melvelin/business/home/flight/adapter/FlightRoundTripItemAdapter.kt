/*
 * Binds a list of flight rows for a round-trip choice and tracks one selected flight by its flight
 * number, painting that row's background a highlight colour. setDatas loads a new list, picks the
 * entry to select and writes isSelect on every entry. setFlightNo later moves the selection and
 * asks only the changed rows to rebind with a payload, which the payload convert handles by
 * repainting the background alone. The full convert fills the rest of the row: labels, times,
 * airports, the first stop-over, airline logo and name, remaining tickets, and prices that depend
 * on tripType. The flightNo field is the state that both setters write and the parameterless
 * findSelectedFlightPostion reads.
 */
package com.module.person.melvelin.business.home.flight.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.GlideImageLoader
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LogUtils
import com.module.person.melvelin.R

/**
 * 往返航班列表
 */
class FlightRoundTripItemAdapter(private val tripType: Int, data: MutableList<FlightInfoEntity>) : BaseQuickAdapter<FlightInfoEntity, BaseViewHolder>(R.layout.p_adapter_flight_round_trip_item, data), LoadMoreModule {
    /**
     * Flight number of the current selection: an empty string when setDatas finds nothing to
     * select, otherwise whatever setFlightNo last received, null included.
     */
    private var flightNo: String? = null

    /**
     * Returns the index of the first entry whose flightNo matches. It falls back to 0 when the
     * number is empty or not found, and to -1 when the list is empty. For example, with numbers
     * [A, B, C], B gives 1, D gives 0, and an empty list gives -1.
     */
    private fun findSelectedFlightPostion(data: List<FlightInfoEntity>, flightNo: String?): Int {
        //待选航班取值
        if (StringUtils.isNotEmpty(flightNo)) {
            for (i in data.indices) {
                if (StringUtils.equalsNullSafe(data[i].flightNo, flightNo)) {
                    return i
                }
            }
        }

        return if (data.isNotEmpty()) 0 else -1
    }

    /**
     * 设置数据
     * 优先选中传入的航班，未传或未找到则默认选中首位航班
     */
    fun setDatas(data: List<FlightInfoEntity>?, flightNo: String?): Int {
        // Works on a new mutable copy so that later isSelect changes are made on the adapter's own
        // list; a null list becomes an empty one.
        val list = data?.toMutableList() ?: ArrayList()

        val selectedPos = findSelectedFlightPostion(list, flightNo)
        //设置选择航班编号
        this.flightNo = if (list.size > selectedPos && selectedPos >= 0) list[selectedPos].flightNo else ""

        // Writes the flag on every entry, so an isSelect value left over from earlier use of the
        // same entities cannot produce a second highlight.
        for ((index, flight) in list.withIndex()) {
            flight.isSelect = (index == selectedPos)
        }

        setNewData(list)
        // Returns the chosen index to the caller, or -1 for an empty list.
        return selectedPos
    }

    /**
     * 更新选中状态，仅局部刷新状态变化的条目
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setFlightNo(flightNo: String?) {
        // The same number as before means there is nothing to repaint, so the rows are left
        // untouched.
        if (StringUtils.equalsNullSafe(flightNo, this.flightNo)) return
        this.flightNo = flightNo

        val list = ArrayList<Int>()
        // One pass clears any selected entry and selects the entries matching the new number,
        // recording each changed index. A null or unmatched number leaves no row selected.
        for ((index, item) in data.withIndex()) {
            if (item.isSelect) {
                item.isSelect = false
                list.add(index)
            } else if (StringUtils.equalsNullSafe(flightNo, item.flightNo)) {
                item.isSelect = true
                list.add(index)
            }
        }

        // Data indices are shifted by headerLayoutCount because notify positions include headers.
        // The payload asks for a partial bind, which goes to the payload convert and only repaints the
        // background.
        list.forEach { notifyItemChanged(it + headerLayoutCount, 100) }
    }

    @SuppressLint("RtlHardcoded")
    override fun convert(holder: BaseViewHolder, item: FlightInfoEntity) {
        LogUtils.logInfo("刷新=${holder.layoutPosition}")

        // These colours must stay in step with the payload convert, which repaints only this background
        // on partial refresh.
        holder.setBackgroundColor(R.id.ll_flight_item, context.getColor(if (item.isSelect) com.custom.widget.R.color.color_yellow_600 else com.custom.widget.R.color.white))

        //接近起飞 | 最低价
        val list = ArrayList<String>()
        if (item.isNearDepartHour(2)) list.add(ResourceHelper.getStr(com.base.app.core.R.string.ApproachingTakeoff))
        if (item.isLowestPrice) list.add(ResourceHelper.getStr(com.base.app.core.R.string.LowestPrice))
        holder.setGone(R.id.tv_near_depart, list.size > 0)
                .setText(R.id.tv_near_depart, StringUtils.joinNonEmpty(" | ", list))

        holder.setText(R.id.tv_depart_time, item.getTimeHM(1))
                .setText(R.id.tv_depart_airport, StringUtils.appendWithSpace(item.departAirportAbbrName, item.departTerminal))
                .setText(R.id.tv_arrive_time, item.getTimeHM(2))
                .setText(R.id.tv_arrive_airport, StringUtils.appendWithSpace(item.arrivalAirportAbbrName, item.arrivalTerminal))
                .setText(R.id.tv_day, "+" + item.addDays)
                .setGone(R.id.tv_day, item.addDays > 0)

        //只取第一条经停数据
        val stopOvers = item.stopOvers ?: ArrayList()
        // Only the first stop-over is shown; with none, the city and time are set to empty strings
        // so a reused row drops its old values.
        val tf = if (stopOvers.size > 0) stopOvers[0] else null
        holder.setGone(R.id.ll_transfer_container, stopOvers.size > 0)
                .setText(R.id.tv_transfer_city, tf?.stopCity ?: "")
                .setText(R.id.tv_transfer_time, tf?.stopTime ?: "")

        val ivAir = holder.getView<ImageView>(R.id.iv_air)
        GlideImageLoader.instance().withContext(context).loadUrl(ivAir, item.airLineLogoUrl)

        val tvFlightInfo = holder.getView<TextView>(R.id.tv_flight_info)
        // The code-share suffix, with its leading space, is appended only when isCodeShare is
        // true; otherwise an empty string is appended and nothing visible is added.
        TextSpanFactory.instance.newBuilder()
                .appendText(item.airLineAbbrName)
                .appendText(" ")
                .appendText(item.flightNo)
                .appendColorIdText(if (item.isCodeShare) (" " + ResourceHelper.getStr(com.base.app.core.R.string.CodeShare)) else "", ColorTokens.instance.orangeBrightAlt)
                .applyTo(tvFlightInfo)

        val tvTicketCount = holder.getView<TextView>(R.id.tv_ticket_count)
        // The remaining-ticket text appears only when the count string is non-empty and parses
        // below 9. For example, "3" shows and "12" hides. The hidden branch also clears the text
        // because rows are recycled.
        if (StringUtils.isNotEmpty(item.ticketsCount) && StringUtils.parseIntSafe(item.ticketsCount) < 9) {
            tvTicketCount.visibility = View.VISIBLE
            tvTicketCount.text = ResourceHelper.formatResWithString(com.base.app.core.R.string.Remaining_x, item.ticketsCount)
        } else {
            tvTicketCount.visibility = View.GONE
            tvTicketCount.text = ""
        }

        // The price is shown as an absolute value, and its sign goes into tv_price_add. For
        // example, a roundTripPrice of -120 shows "-" beside the formatted 120.
        holder.setText(R.id.tv_currency, AppPreferences.instance.getCurrencySymbol())
                .setText(R.id.tv_price, StringUtils.formatMoney(if (item.roundTripPrice >= 0) item.roundTripPrice else -item.roundTripPrice))
                .setGone(R.id.tv_price_add, tripType == 2)
                .setGone(R.id.tv_from, tripType == 1)
                .setText(R.id.tv_price_add, if (item.roundTripPrice >= 0) "+" else "-")

        val childrenPrice = item.getRoundTripChildrenPriceShow(tripType)
        holder.setText(R.id.tv_children_price, childrenPrice)
                .setGone(R.id.tv_children_price, StringUtils.isNotEmpty(childrenPrice))
        val bodyPrice = item.getRoundTripBodyPriceShow(tripType)
        holder.setText(R.id.tv_body_price, bodyPrice)
                .setGone(R.id.tv_body_price, StringUtils.isNotEmpty(bodyPrice))
    }

    /**
     * 局部刷新
     */
    override fun convert(holder: BaseViewHolder, item: FlightInfoEntity, payloads: List<Any>) {
        // Every payload lands here and only the background is repainted, so any change other than
        // selection must use a notify call without a payload.
        LogUtils.logInfo("局部刷新=${holder.layoutPosition}")
        holder.setBackgroundColor(R.id.ll_flight_item, context.getColor(if (item.isSelect) com.custom.widget.R.color.color_yellow_600 else com.custom.widget.R.color.white))
    }

    /**
     * Looks up the current flightNo in the loaded data and returns its index, or -1 when it is
     * absent or the list is empty. Unlike the private overload, it never falls back to 0.
     */
    fun findSelectedFlightPostion(): Int {
        //待选航班取值
        for ((index, item) in data.withIndex()) {
            if (StringUtils.equalsNullSafe(flightNo, item.flightNo)) {
                return index
            }
        }

        return -1
    }
}
