/*
 * Binds flight search results to two row layouts: title rows, which get no data binding, and
 * flight rows filled by convert. A flight row is built from top to bottom: departure tags, times
 * and airports with a day offset, a middle zone showing stops or transfers, ticket count, price
 * and cabin, then a bottom strip of airline details. The middle zone's width depends on whether
 * the flight has connecting legs, and the stop and transfer views split that width. Holders are
 * recycled, so each container that gets child views is emptied first, and the private build
 * helpers create those child views.
 */
package com.module.unit.melvelin.business.flight.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.flight.domestic.FlightBaseInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R

class FlightItemNewAdapter(data: MutableList<FlightInfoEntity>) :
    BaseMultiItemQuickAdapter<FlightInfoEntity, BaseViewHolder>(data) {
    /**
     * These are the view type keys registered in init; each item's type must be one of them to get
     * a layout.
     */
    interface MultiViewType {
        companion object {
            const val Direct = 0
            const val TITLE = -1
        }
    }

    init {
        addItemType(MultiViewType.TITLE, R.layout.adapter_flight_item_title)
        addItemType(MultiViewType.Direct, R.layout.adapter_flight_item_domestic)
    }

    override fun convert(holder: BaseViewHolder, item: FlightInfoEntity) {
        // Title rows only show their layout, so there is nothing to bind for them.
        if (holder.itemViewType == MultiViewType.TITLE) return
        // This is 1 when the flight has at least one connecting leg; it widens the middle zone and
        // swaps the bottom icon for the transit icon.
        val transitType = if (item.connectingFlightLegs != null
            && item.connectingFlightLegs.size > 0
        ) 1 else 0
        //靠近起飞、最低价
        val nearTags = ArrayList<String>()
        // The argument 2 is passed to the entity's own near-departure check.
        if (item.isNearDepartHour(2)) nearTags.add(ResUtils.getStr(com.base.app.core.R.string.ApproachingTakeoff))
        if (item.isLowestPrice) nearTags.add(ResUtils.getStr(com.base.app.core.R.string.LowestPrice))
        // Both tags are joined with " | " into one label, for example the approaching-takeoff
        // text, then " | ", then the lowest-price text.
        holder.setGone(R.id.tv_near_depart, nearTags.size > 0)
            .setText(R.id.tv_near_depart, StrUtil.joinStrNotEmpty(" | ", nearTags))
        //起飞时间、起飞机场
        holder.setText(R.id.tv_depart_time, item.getTimeHM(1))
            .setText(
                R.id.tv_depart_airport,
                StrUtil.composeTo(item.departAirportAbbrName, item.departTerminal)
            )
        //到达时间、到达机场、到达天数差
        holder.setText(R.id.tv_arrive_time, item.getTimeHM(2))
            .setText(
                R.id.tv_arrive_airport,
                StrUtil.composeTo(item.arrivalAirportAbbrName, item.arrivalTerminal)
            )
            .setText(R.id.tv_day, "+" + item.addDays)
            .setGone(R.id.tv_day, item.addDays > 0)
        //中间地带
        val rlMiddleContainer = holder.getView<RelativeLayout>(R.id.rl_middle_container)
        // The cast requires the middle container to sit inside a LinearLayout; its width is
        // changed here and then assigned back below.
        val params =
            rlMiddleContainer.layoutParams as LinearLayout.LayoutParams

        // Rows with connecting legs get 82dp and no padding; other rows get 64dp with 4sp of
        // padding on each side.
        if (transitType != 0) {
            params.width = SizeUtils.dp2px(82f)
            rlMiddleContainer.setPadding(0, 0, 0, 0)
        } else {
            params.width = SizeUtils.dp2px(64f)
            rlMiddleContainer.setPadding(SizeUtils.sp2px(4f), 0, SizeUtils.sp2px(4f), 0)
        }
        // Assigning the params back makes the new width take effect.
        rlMiddleContainer.layoutParams = params

        //清空飞行时长
        holder.setText(R.id.tv_spend_time, "")
        //经停、转机
        val llTransferContainer = holder.getView<LinearLayout>(R.id.ll_transfer_container)
        // A recycled row still holds the previous flight's stop and transfer views.
        llTransferContainer.removeAllViews()
        // A null list counts as zero, so the branches below only compare counts.
        val stopCount = if (item.stopOvers != null) item.stopOvers.size else 0
        val transferCount = if (item.connectingInfos != null) item.connectingInfos.size else 0
        // This branch handles stops only, with one or two of them: there is one view per stopOvers
        // entry, and two stops share the width. For example, on a 64dp row each of two stops gets
        // 32dp.
        if ((stopCount == 1 || stopCount == 2) && transferCount == 0) { //展示经停
            val itemWidth = if (stopCount == 1) params.width else params.width / 2
            for (bean in item.stopOvers) {
                llTransferContainer.addView(
                    bulidTransferView(
                        itemWidth,
                        ResUtils.getStr(com.base.app.core.R.string.Stop_1),
                        bean.stopCity,
                        bean.stopTime
                    )
                )
            }
        } else if (stopCount == 0 && (transferCount == 1 || transferCount == 2)) { //展示中转
            // This branch handles transfers only, with one or two of them, using connectingInfos;
            // each view also carries its description line.
            val itemWidth =
                if (transferCount == 1) params.width else params.width / 2
            for (bean in item.connectingInfos) {
                llTransferContainer.addView(
                    bulidTransferView(
                        itemWidth,
                        ResUtils.getStr(com.base.app.core.R.string.Transfer_1),
                        bean.connectingCity,
                        bean.stopTime,
                        bean.connectingDesc
                    )
                )
            }
        } else if (stopCount > 0 || transferCount > 0) {
            //同时有经停和中转 则各显示一半 否则显示整个区域
            val itemWidth =
                if (stopCount > 0 && transferCount > 0) params.width / 2
                else params.width
            // This is reached when the row has both stops and transfers, or more than two of
            // either. A single stop uses the item-level stop fields, and several stops collapse
            // into one count view. For example, 3 stops and no transfers give one full-width count
            // view, while 1 stop and 1 transfer give two half-width views.
            if (stopCount == 1) { //展示1经停
                llTransferContainer.addView(
                    bulidTransferView(
                        itemWidth,
                        ResUtils.getStr(com.base.app.core.R.string.Stop_1),
                        item.stopCity,
                        item.stopTime
                    )
                )
            } else if (stopCount > 1) { //展示多经停
                // The stop count is formatted into the string resource to make the collapsed
                // label.
                val stopText = ResUtils.getIntX(com.base.app.core.R.string.Stop_1_x, stopCount)
                llTransferContainer.addView(bulidTransferView(itemWidth, stopText))
            }
            // A single transfer here takes its city, time and description from the item's own
            // transfer fields, not from connectingInfos.
            if (transferCount == 1) { //展示1中转
                llTransferContainer.addView(
                    bulidTransferView(
                        itemWidth,
                        ResUtils.getStr(com.base.app.core.R.string.Transfer_1),
                        item.transferCity,
                        item.transferTime,
                        item.transferDesc
                    )
                )
            } else if (transferCount > 1) { //展示多中转
                // Several transfers collapse into one view showing the formatted count.
                val transferText = ResUtils.getIntX(com.base.app.core.R.string.Transfer_1_x, transferCount)
                llTransferContainer.addView(bulidTransferView(itemWidth, transferText))
            }
        }
        //票数、价格、舱位名称、协议价
        val tvTicketCount = holder.getView<TextView>(R.id.tv_ticket_count)
        // The remaining count is shown only when it is non-empty and parses below 9; for example
        // "5" shows, while "9" or "12" hide it.
        if (StrUtil.isNotEmpty(item.ticketsCount) && StrUtil.strToInt(item.ticketsCount) < 9) {
            tvTicketCount.visibility = View.VISIBLE
            tvTicketCount.text = ResUtils.getStrX(com.base.app.core.R.string.Remaining_x, item.ticketsCount)
        } else {
            tvTicketCount.visibility = View.GONE
            // The text is cleared so that a recycled row cannot keep an old count.
            tvTicketCount.text = ""
        }
        val childrenAndBobyPriceShow = item.childrenAndBabyPriceShow
        // The currency symbol is read on every bind, so it follows whatever SPUtil holds at that
        // moment.
        val currencySymbol = SPUtil.getCurrencySymbol()
        holder.setText(R.id.tv_currency, currencySymbol)
            .setText(R.id.tv_price, StrUtil.doubleToStr(item.cabinPrice))
            .setText(R.id.tv_children_boby_price, childrenAndBobyPriceShow)
            .setGone(R.id.tv_children_boby_price, StrUtil.isNotEmpty(childrenAndBobyPriceShow))
            .setText(R.id.tv_cabin_type, item.cabinName)
            .setGone(R.id.tv_cabin_type, StrUtil.isNotEmpty(item.cabinName))
            .setGone(R.id.tv_negotiated_rate, item.isHasAgreementPrice)
        //底部
        val ivAir = holder.getView<ImageView>(R.id.iv_air)
        // Rows with connecting legs show the fixed transit icon, and all other rows show their
        // airline logo.
        if (transitType != 0) {
            XGlide.getDefault().with(context).show(ivAir, com.base.app.core.R.mipmap.transit_icon)
        } else {
            XGlide.getDefault().with(context).show(ivAir, item.getAirLineLogoUrl())
        }
        val flexContainer = holder.getView<FlexboxLayout>(R.id.flex_container)
        // The strip is emptied because recycled rows keep their earlier airline views and tags.
        flexContainer.removeAllViews()
        var connectingFlightLegs: MutableList<FlightBaseInfoEntity?> =
            if (item.connectingFlightLegs == null) ArrayList() else item.connectingFlightLegs
        if (connectingFlightLegs.size > 0) {
            // Legs are keyed by airline name joined with the code-share flag. If every leg
            // collapses to one key, only that single airline is drawn; otherwise all legs are
            // drawn, including repeats. For example, A,A gives one A; A,B gives A and B; A,A,B
            // gives all three.
            val repeatCheck = HashSet<String>()
            val aiLineNameList: MutableList<FlightBaseInfoEntity?> = ArrayList()
            for (bean in connectingFlightLegs) {
                if (repeatCheck.add(bean!!.airLineName + bean.isCodeShare))
                    aiLineNameList.add(bean)
            }
            connectingFlightLegs =
                if (aiLineNameList.size == 1) aiLineNameList else connectingFlightLegs
            // The counter puts a separator line between airline views but never before the first
            // one.
            var i = 0
            for (baseBean in connectingFlightLegs) {
                if (i > 0) flexContainer.addView(bulidLine())
                flexContainer.addView(
                    bulidAirlineView(
                        baseBean!!.airLineLogoUrl,
                        baseBean.airLineAbbrName,
                        baseBean.isCodeShare
                    )
                )
                i++
            }
        } else {
            // Without connecting legs, the strip shows the trip info tag, an orange code-share tag
            // if set, then the plane name and a meal icon, each of these last two preceded by a
            // separator.
            val bean = item.tripInfoShow
            flexContainer.addView(bulidTag(bean))
            if (item.isCodeShare)
                flexContainer.addView(
                    bulidTag(
                        " " + ResUtils.getStr(com.base.app.core.R.string.CodeShare),
                        com.custom.widget.R.color.color_orange_300
                    )
                )
            if (StrUtil.isNotEmpty(item.planeName)) {
                flexContainer.addView(bulidLine())
                flexContainer.addView(bulidTag(item.planeName))
            }
            if (item.isHasMeal) {
                flexContainer.addView(bulidLine())
                flexContainer.addView(bulidImg(com.base.app.core.R.mipmap.meals_hs))
            }
        }
    }

    /**
     * 经停、转机
     */
    private fun bulidTransferView(
        width: Int,
        tag: String,
        city: String = "",
        time: String = "",
        desc: String = ""
    ): View {
        // The view is inflated with no parent, so its container width is set explicitly below. The
        // empty defaults serve the count-only calls, which pass just a tag.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.view_flight_item_transfer_middle, null)
        val llTransfer = view.findViewById<LinearLayout>(R.id.ll_transfer)
        val tvTransferTag = view.findViewById<TextView>(R.id.tv_transfer_tag)
        val tvTransferCity = view.findViewById<TextView>(R.id.tv_transfer_city)
        val tvTransferTime = view.findViewById<TextView>(R.id.tv_transfer_time)
        val tvDifferentAirports = view.findViewById<TextView>(R.id.tv_different_airports)
        llTransfer.layoutParams = LPUtil.getLP(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        tvTransferTag.text = tag
        tvTransferCity.text = city
        tvTransferTime.text = time
        tvDifferentAirports.text = desc
        // The description line takes up no space when desc is empty.
        tvDifferentAirports.visibility = if (StrUtil.isNotEmpty(desc)) View.VISIBLE else View.GONE
        return view
    }

    /**
     * 创建标签
     */
    private fun bulidTag(tagText: String, colorId: Int = com.custom.widget.R.color.color_hs_300): TextView {
        // Tags default to the color_hs_300 color; the code-share tag passes orange instead.
        val tvTag = TextView(context)
        tvTag.layoutParams = LPUtil.getLP(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ResUtils.setTextSize(tvTag, com.custom.widget.R.dimen.sp_body_12)
        tvTag.setTextColor(ContextCompat.getColor(context, colorId))
        tvTag.text = tagText
        // Without the font's extra top and bottom padding, the tag's height follows the text
        // itself.
        tvTag.includeFontPadding = false
        return tvTag
    }

    /**
     * 创建分割线
     */
    private fun bulidLine(): View? {
        val view = View(context)
        // The separator is a 0.8dp by 9dp bar with 6dp of margin on the left and 5dp on the right.
        val lp = LPUtil.getLP(SizeUtils.dp2px(0.8f), SizeUtils.dp2px(9f))
        lp.setMargins(SizeUtils.dp2px(6f), 0, SizeUtils.dp2px(5f), 0)
        view.layoutParams = lp
        view.setBackgroundColor(
            ContextCompat.getColor(
                context,
                com.custom.widget.R.color.color_hs_80
            )
        )
        return view
    }

    /**
     * 创建图标
     */
    private fun bulidImg(colorId: Int): ImageView? {
        // The colorId value is applied as the image resource, and the height is fixed at 12dp.
        val view = ImageView(context)
        view.setImageResource(colorId)
        view.layoutParams = LPUtil.getLP(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            SizeUtils.dp2px(12f)
        )
        return view
    }

    /**
     * 创建航司
     */
    private fun bulidAirlineView(
        airUrl: String?,
        airlineNmae: String?,
        isShare: Boolean = false
    ): View {
        // The view is inflated with no parent, and the code-share label is visible only when
        // isShare is true.
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_flight_item_airline, null)
        val ivAirline = view.findViewById<ImageView>(R.id.iv_airline)
        val tvAirlineName = view.findViewById<TextView>(R.id.tv_airline_name)
        val tvAirlineShare = view.findViewById<TextView>(R.id.tv_airline_share)
        XGlide.getDefault().with(context).show(ivAirline, airUrl)
        tvAirlineName.text = airlineNmae
        tvAirlineShare.visibility = if (isShare) View.VISIBLE else View.GONE
        return view
    }
}
