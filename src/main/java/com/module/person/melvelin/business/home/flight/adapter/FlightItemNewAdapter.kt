/*
 * Binds a list of flight entries into a recycler list with two row types: a title row that gets no
 * binding, and a flight row. For a flight row, convert fills in times, airports, tags, remaining
 * tickets and price. It then rebuilds two dynamic containers from scratch: the middle
 * stop/transfer strip and a flexbox of airline or plane details. The helper builders create those
 * child views in code. The middle strip's child widths come from the width convert has just set on
 * the middle container, so that width must be assigned before the transfer views are built.
 */
package com.module.person.melvelin.business.home.flight.adapter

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
import com.module.person.melvelin.R

/**
 * 机票adapter
 */
class FlightItemNewAdapter(data: MutableList<FlightInfoEntity>?) : BaseMultiItemQuickAdapter<FlightInfoEntity, BaseViewHolder>(data) {
    /**
     * Rows are laid out by their item type value: -1 gets the title layout and 0 gets the flight
     * layout.
     */
    init {
        addItemType(MultiViewType.TITLE, R.layout.p_adapter_flight_item_title) //题目
        addItemType(MultiViewType.Direct, R.layout.p_adapter_flight_item_domestic) //国际机票 和国内机票的布局一致
    }

    /**
     * 多条目样式
     */
    interface MultiViewType {
        companion object {
            const val TITLE = -1 // 标题
            const val Direct = 0 // 国际机票 和国内机票的布局一致
        }
    }

    override fun convert(holder: BaseViewHolder, item: FlightInfoEntity) {
        // Title rows need no binding. Any view type other than TITLE is bound as a flight row, not
        // only Direct.
        when (holder.itemViewType) {
            MultiViewType.TITLE -> { // 标题
            }
            else -> {
                // True only when the leg list is non-null and non-empty. It decides the middle
                // container width, whether the duration text is shown, which icon iv_air loads,
                // and whether the flexbox lists airlines or direct-flight details.
                val hasConnecting = !item.connectingFlightLegs.isNullOrEmpty() && item.connectingFlightLegs.size > 0
                // 标签
                val tags = ArrayList<String>()
                // Both tags can apply at once. They are joined as "first | second", and with no
                // tags the joined text is built from an empty list.
                if (item.isNearDepartHour(2)) {
                    tags.add(ResUtils.getStr(com.base.app.core.R.string.ApproachingTakeoff))
                }
                if (item.isLowestPrice) {
                    tags.add(ResUtils.getStr(com.base.app.core.R.string.LowestPrice))
                }
                holder.setGone(R.id.tv_near_depart, tags.size > 0).setText(R.id.tv_near_depart, StrUtil.joinStrNotEmpty(" | ", tags))

                //起飞时间 + 起飞机场
                holder.setText(R.id.tv_depart_time, item.getTimeHM(1))
                        .setText(R.id.tv_depart_airport, StrUtil.composeTo(item.departAirportAbbrName, item.departTerminal))
                //到达时间 + 到达机场
                holder.setText(R.id.tv_arrive_time, item.getTimeHM(2))
                        .setText(R.id.tv_arrive_airport, StrUtil.composeTo(item.arrivalAirportAbbrName, item.arrivalTerminal))

                // 跨天天数, 大于0时显示
                holder.setText(R.id.tv_day, "+" + item.addDays).setGone(R.id.tv_day, item.addDays > 0)
                //中间布局View
                val rlMiddleContainer = holder.getView<RelativeLayout>(R.id.rl_middle_container)
                // The cast assumes the middle container sits in a LinearLayout. The width chosen
                // here, 82dp with connecting legs or 64dp plus 4sp side padding without, is reused
                // below to size the stop and transfer views.
                val lpMiddleContainer = rlMiddleContainer.layoutParams as LinearLayout.LayoutParams
                if (hasConnecting) {
                    lpMiddleContainer.width = SizeUtils.dp2px(82f)
                    rlMiddleContainer.setPadding(0, 0, 0, 0)
                } else {
                    lpMiddleContainer.width = SizeUtils.dp2px(64f)
                    rlMiddleContainer.setPadding(SizeUtils.sp2px(4f), 0, SizeUtils.sp2px(4f), 0)
                }
                // Reassigning the params object makes the view apply the changed width, not just
                // hold the mutated values.
                rlMiddleContainer.layoutParams = lpMiddleContainer

                //经停动态添加
                val llTransferContainer = holder.getView<LinearLayout>(R.id.ll_transfer_container)
                // Recycled rows still hold the previous flight's stop views, so the strip is
                // emptied before refilling.
                llTransferContainer.removeAllViews()
                val stopOverCount = if (item.stopOvers.isNullOrEmpty()) 0 else item.stopOvers.size
                val connectingInfoCount = if (item.connectingInfos.isNullOrEmpty()) 0 else item.connectingInfos.size
                // Only stops (one or two) produce one view per stop. Two views each take half the
                // middle width, so they sit side by side.
                if ((stopOverCount == 1 || stopOverCount == 2) && connectingInfoCount == 0) { // 经停 1、2 次 并且连接地 = 0
                    val width = if (stopOverCount == 1) lpMiddleContainer.width else lpMiddleContainer.width / 2
                    for (stopInfo in item.stopOvers) {
                        llTransferContainer.addView(bulidTransferView(width, ResUtils.getStr(com.base.app.core.R.string.Stop_1), stopInfo.stopCity
                                , stopInfo.stopTime))
                    }
                } else if (stopOverCount == 0 && (connectingInfoCount == 1 || connectingInfoCount == 2)) { // 经停 = 0  连接地 = 1、2
                    val width = if (connectingInfoCount == 1) lpMiddleContainer.width else lpMiddleContainer.width / 2
                    for (transferInfo in item.connectingInfos) {
                        llTransferContainer.addView(bulidTransferView(width, ResUtils.getStr(com.base.app.core.R.string.Transfer_1), transferInfo.connectingCity
                                , transferInfo.stopTime, transferInfo.connectingDesc))
                    }
                } else if (stopOverCount > 0 || connectingInfoCount > 0) {
                    val width = if (stopOverCount > 0 && connectingInfoCount > 0) lpMiddleContainer.width / 2 else lpMiddleContainer.width
                    if (stopOverCount == 1) {
                        llTransferContainer.addView(bulidTransferView(width, ResUtils.getStr(com.base.app.core.R.string.Stop_1), item.stopCity, item.stopTime))
                    } else if (stopOverCount > 1) {
                        llTransferContainer.addView(bulidTransferView(width, ResUtils.getIntX(com.base.app.core.R.string.Stop_1_x, stopOverCount)))
                    }
                    if (connectingInfoCount == 1) {
                        llTransferContainer.addView(bulidTransferView(width, ResUtils.getStr(com.base.app.core.R.string.Transfer_1), item.transferCity, item.transferTime, item.transferDesc))
                    } else if (connectingInfoCount > 1) {
                        llTransferContainer.addView(bulidTransferView(width, ResUtils.getIntX(com.base.app.core.R.string.Transfer_1_x, connectingInfoCount)))
                    }
                }

                //余票
                val tvTicketCount = holder.getView<TextView>(R.id.tv_ticket_count)
                //余票不少于9张的时候不显示余票信息
                if (StrUtil.isNotEmpty(item.ticketsCount) && StrUtil.strToInt(item.ticketsCount) < 9) {
                    tvTicketCount.visibility = View.VISIBLE
                    tvTicketCount.text = ResUtils.getStrX(com.base.app.core.R.string.Remaining_x, item.ticketsCount)
                } else {
                    tvTicketCount.visibility = View.GONE
                    tvTicketCount.text = ""
                }

                //舱位、团队价格
                val childrenAndBabyPriceShow = item.childrenAndBabyPriceShow
                // The currency symbol comes from stored preferences rather than from the flight
                // item. The price is formatted from the cabin price double.
                holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                        .setText(R.id.tv_price, StrUtil.doubleToStr(item.cabinPrice))
                        .setText(R.id.tv_children_boby_price, childrenAndBabyPriceShow)
                        .setGone(R.id.tv_children_boby_price, StrUtil.isNotEmpty(childrenAndBabyPriceShow))
                        .setText(R.id.tv_cabin_type, item.cabinName)
                        .setGone(R.id.tv_cabin_type, StrUtil.isNotEmpty(item.cabinName))
                        .setGone(R.id.tv_negotiated_rate, item.isHasAgreementPrice)
                //设置airline图片 有直飞和转机两种样式
                val ivAir = holder.getView<ImageView>(R.id.iv_air)
                // A connecting flight shows its total duration and a fixed transfer icon. A direct
                // flight clears the duration text, which a recycled row may still hold, and loads
                // the airline logo from its URL.
                if (hasConnecting) {// 转机航段
                    holder.setText(R.id.tv_spend_time, item.duration)
                    XGlide.getDefault().with(context).show(ivAir, com.base.app.core.R.mipmap.transfer_icon_type_1)
                } else {// 直飞航段
                    holder.setText(R.id.tv_spend_time, "")
                    XGlide.getDefault().with(context).show(ivAir, item.airLineLogoUrl)
                }
                //flex列表显示机型和航空公司
                val flContainer = holder.getView<FlexboxLayout>(R.id.flex_container)
                // Cleared for the same recycling reason as the transfer strip.
                flContainer.removeAllViews()
                // A null leg list is treated as empty, which selects the direct-flight content
                // below.
                val airLines = item.connectingFlightLegs ?: ArrayList()
                if (airLines.size > 0) {
                    //连接航班去除公司名和是否共享都相同的
                    val airlinesList = ArrayList<FlightBaseInfoEntity>()
                    // The key joins the airline name with the codeshare flag. Two legs of the same
                    // airline, both non-codeshare, collapse to one entry, while the same airline
                    // with different codeshare flags stays as two.
                    val airlinesMap = HashSet<String>()
                    for (info in airLines) {
                        if (airlinesMap.add(info.airLineName + info.isCodeShare)) {
                            airlinesList.add(info)
                        }
                    }
                    //去重后只剩1个则只显示这一个航空公司
                    val airlines = if (airlinesList.size == 1) airlinesList else airLines
                    // A separator is added before every entry except the first. The lambda's item
                    // shadows the outer flight item and refers to the leg.
                    airlines.forEachIndexed { index, item ->
                        if (index > 0) flContainer.addView(bulidLine())
                        flContainer.addView(bulidAirlineView(item.airLineLogoUrl, item.airLineAbbrName, item.isCodeShare))
                    }
                } else {
                    //直飞布局
                    flContainer.addView(bulidTag(item.getTripInfoShow()))
                    if (item.isCodeShare) {
                        flContainer.addView(bulidTag(" " + ResUtils.getStr(com.base.app.core.R.string.CodeShare), com.custom.widget.R.color.color_orange_300))
                    }
                    if (StrUtil.isNotEmpty(item.planeName)) {
                        flContainer.addView(bulidLine())
                        flContainer.addView(bulidTag(item.planeName))
                    }
                    if (item.isHasMeal) {
                        flContainer.addView(bulidLine())
                        flContainer.addView(bulidImg(com.base.app.core.R.mipmap.meals_hs))
                    }
                }
            }
        }
    }

    /**
     * 兼容建立经停或者转机view
     */
    private fun bulidTransferView(width: Int, tag: String, city: String = "", time: String = "", desc: String = ""): View {
        // Inflated without a parent, so the root's XML layout params are not applied. The width is
        // set on the inner ll_transfer instead. Summary views pass only a tag, leaving city, time
        // and description empty by default.
        val transferView = LayoutInflater.from(context).inflate(R.layout.p_view_flight_item_transfer_middle, null)
        val llTransfer = transferView.findViewById<LinearLayout>(R.id.ll_transfer)
        val tvPlaceTag = transferView.findViewById<TextView>(R.id.tv_transfer_tag) // 中转标识
        val tvPlaceCity = transferView.findViewById<TextView>(R.id.tv_transfer_city) // 中转地
        val tvPlaceTime = transferView.findViewById<TextView>(R.id.tv_transfer_time) // 中转等待时间
        val tvDesc = transferView.findViewById<TextView>(R.id.tv_different_airports) // 经停描述 eg (中转更换机场)

        // The width is the full or half middle-container width chosen in convert, so one or two of
        // these views fill the strip.
        llTransfer.layoutParams = LPUtil.getLP(width, LinearLayout.LayoutParams.WRAP_CONTENT) //控制transferView 两个相加
        tvPlaceTag.text = tag
        tvPlaceCity.text = city
        tvPlaceTime.text = time
        tvDesc.text = desc
        // The description line takes no space when there is no description.
        tvDesc.visibility = if (StrUtil.isNotEmpty(desc)) View.VISIBLE else View.GONE
        return transferView
    }

    /**
     * 代码接管 航段之间的分割线
     */
    private fun bulidLine(): View {
        // Builds a thin vertical divider, 0.8dp wide and 9dp tall, with 6dp left and 5dp right
        // margins, placed between flexbox entries.
        val line = View(context)
        val width = SizeUtils.dp2px(0.8f)
        val height = SizeUtils.dp2px(9f)
        val llParams = LPUtil.getLP(width, height)
        llParams.setMargins(SizeUtils.dp2px(6f), 0, SizeUtils.dp2px(5f), 0)
        line.layoutParams = llParams
        line.setBackgroundColor(ContextCompat.getColor(context, com.custom.widget.R.color.color_hs_80))
        return line
    }

    /**
     * 代码接管 航段之间的餐食图标
     */
    private fun bulidImg(tag: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(tag)
        // Height is fixed at 12dp so the icon lines up with the 12sp text tags, while the width
        // follows the image.
        imageView.layoutParams = LPUtil.getLP(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(12f))
        return imageView
    }

    /**
     * 代码接管 航段之间的tag
     */
    private fun bulidTag(tag: String, color: Int = com.custom.widget.R.color.color_hs_300): TextView {
        // Without a color argument the tag uses color_hs_300. The codeshare tag overrides it with
        // orange.
        val textView = TextView(context)
        textView.layoutParams = LPUtil.getLP(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        ResUtils.setTextSize(textView, com.custom.widget.R.dimen.sp_body_12)
        textView.setTextColor(ContextCompat.getColor(context, color))
        textView.text = tag
        // Dropping font padding keeps the text height close to the 9dp dividers beside it in the
        // flexbox.
        textView.includeFontPadding = false
        return textView
    }

    /**
     * 建立航段
     */
    private fun bulidAirlineView(airUrl: String?, airlineName: String?, isShare: Boolean = false): View {
        // Inflated without a parent, so it wraps in the flexbox. The logo URL and name may be
        // null, and the codeshare label is set visible or gone on every call because only a fresh
        // view is used.
        val airlineView = LayoutInflater.from(context).inflate(R.layout.p_view_flight_item_airline, null)
        val ivAirlineLogo = airlineView.findViewById<ImageView>(R.id.iv_airline) // airline logo
        val tvAirlineName = airlineView.findViewById<TextView>(R.id.tv_airline_name) // 航空公司名字
        val tvShare = airlineView.findViewById<TextView>(R.id.tv_airline_share) // 是否共享

        XGlide.getDefault().with(context).show(ivAirlineLogo, airUrl)
        tvAirlineName.text = airlineName
        tvShare.visibility = if (isShare) View.VISIBLE else View.GONE
        return airlineView
    }
}
