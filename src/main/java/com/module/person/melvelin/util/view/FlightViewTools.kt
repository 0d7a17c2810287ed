/*
 * Builds the Android views that show flight segments on booking, refund and order screens by
 * inflating layouts and filling them from flight entities. The public builders inflate a container
 * and then hand off to buildFlightInfoDetailsView or handleFlightLegs. Those lay out one base row
 * per leg, with a transfer row between legs, and the lowest-price panel comes from
 * buildFlightInfoViewForLowPrice. Every layout is inflated with a null parent, so callers must
 * attach the returned view themselves. The object keeps no state, and any expand or collapse state
 * lives only in the click listeners of the view tree each call returns.
 */
package com.module.person.melvelin.util.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity
import com.base.app.core.model.entity.flight.domestic.FlightExtendInfoEntity
import com.base.app.core.model.entity.flight.domestic.LowestPriceEntity
import com.base.app.core.model.entity.flight.domestic.LowestPriceFlightBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity
import com.base.app.core.util.HsUtil
import com.custom.constants.Colors
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.module.person.melvelin.R
import java.util.ArrayList

/**
 * Both the leg rows and the lowest-price panel bind through FlightBaseViewHolder, so both of their
 * layouts must carry its non-null ids.
 */
object FlightViewTools {

    /**
     * 机票预订，航段顶部标签视图
     */
    fun buildBookHeadView(context: Context, routeType: Int, segment: QueryFlightSegmentBean): View {
        // Inflating with a null root drops the layout params declared on the XML root, and the
        // view is not attached to anything until the caller adds it.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_book_head, null)
        val tvTag: TextView = view.findViewById(R.id.tv_tag)
        val tvFlightInfo: TextView = view.findViewById(R.id.tv_flight_info)

        // The tag text comes from the route type and this segment's index. When no flight is
        // selected the safe call yields null and the info line shows no text.
        tvTag.text = HsUtil.getRouteName(routeType, segment.segmentIndex)
        tvFlightInfo.text = segment.selectedFlight?.getSegmentHeadInfo()

        return view
    }

    /**
     * 机票预订，航段顶部标签视图
     */
    fun buildBookHeadView(context: Context, routeName: String?, originSegment: FlightOriginOrderTripItemEntity): View {
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_book_head, null)
        val tvTag: TextView = view.findViewById(R.id.tv_tag)
        val tvFlightInfo: TextView = view.findViewById(R.id.tv_flight_info)

        tvTag.text = routeName
        tvFlightInfo.text = originSegment.segmentHeadInfo

        return view
    }

    /**
     * 机票订单详情，关联单据航段视图
     */
    fun bulidFlightOriginView(activity: Activity, routeName: String?, tripItem: FlightBaseSegmentEntity): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_flight_origin_segment, null)
        val tvOriginRouteName: TextView = view.findViewById(R.id.tv_origin_route_name)
        val tvOriginDepartCity: TextView = view.findViewById(R.id.tv_origin_depart_city)
        val tvOriginArriveCity: TextView = view.findViewById(R.id.tv_origin_arrive_city)
        val tvOriginTripDate: TextView = view.findViewById(R.id.tv_origin_trip_date)

        // When routeName is null or empty the label is set to GONE on the next line, so the
        // concatenated text only shows for a non-empty name.
        tvOriginRouteName.text = routeName + ": "
        tvOriginRouteName.visibility = if (StrUtil.isNotEmpty(routeName)) View.VISIBLE else View.GONE
        tvOriginDepartCity.text = tripItem.departCityName
        tvOriginArriveCity.text = tripItem.arrivalCityName
        tvOriginTripDate.text = tripItem.departYMDEHM

        return view
    }

    /**
     * Refund variant of the booking details view. It uses the same layout and fills the flight
     * block, but it clears the lowest-price container and adds nothing to it.
     */
    fun buildFlightInfoDetailsViewForRefund(activity: Activity,
                                            routeName: String?,
                                            originTrip: FlightOriginOrderTripItemEntity?): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_flight_info_details_for_book, null)
        val llFlightInfoDetails: LinearLayout = view.findViewById(R.id.ll_flight_info_details) // 航班信息
        val llFlightInfoLowPrice: LinearLayout = view.findViewById(R.id.ll_flight_info_low_price) // 最低价信息

        // Clearing first removes whatever children the inflated layout declares, so only the built
        // details view remains inside.
        llFlightInfoDetails.removeAllViews()
        llFlightInfoDetails.addView(buildFlightInfoDetailsView(activity, originTrip, routeName))

        llFlightInfoLowPrice.removeAllViews()

        return view
    }

    /**
     * 机票预订，航班详情视图
     */
    fun buildFlightInfoDetailsViewForBook(activity: Activity,
                                          routeName: String?,
                                          segment: SelectedFlightBean): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_flight_info_details_for_book, null)
        val llFlightInfoDetails: LinearLayout = view.findViewById(R.id.ll_flight_info_details) // 航班信息
        val llFlightInfoLowPrice: LinearLayout = view.findViewById(R.id.ll_flight_info_low_price) // 最低价信息

        llFlightInfoDetails.removeAllViews()
        llFlightInfoDetails.addView(buildFlightInfoDetailsView(activity,
                segment.flightDetails, routeName))

        llFlightInfoLowPrice.removeAllViews()
        // The lowest-price panel is added only when the selected flight carries lowest-price
        // details. The default type 0 starts it collapsed with its arrow showing, so the user can
        // expand it.
        segment.lowestPriceFlightDetails?.let {
            llFlightInfoLowPrice.addView(buildFlightInfoViewForLowPrice(activity, it))
        }

        return view
    }

    /**
     * 机票订单，航班详情视图
     */
    fun buildFlightInfoDetailsViewForOrder(activity: Activity,
                                           routeName: String?,
                                           segment: FlightBaseSegmentEntity?,
                                           index: Int = 0,
                                           lowestPrice: LowestPriceEntity? = null): View {
        // index 0 (the default) marks the first card in a list. lowestPrice being null removes the
        // lowest-price panel and its divider.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_flight_info_details_for_order, null)

        val vTopLine: View = view.findViewById(R.id.v_top_line)
        val llFlightInfoHead: LinearLayout = view.findViewById(R.id.ll_flight_info_head)
        val tvIndex: TextView = view.findViewById(R.id.tv_index)
        val tvFlightHead: TextView = view.findViewById(R.id.tv_flight_head)
        val ivFlightArrow: ImageView = view.findViewById(R.id.iv_flight_arrow)
        val tvDepartDate: TextView = view.findViewById(R.id.tv_depart_date)
        val llFlightDetails: LinearLayout = view.findViewById(R.id.ll_flight_details) // 航班信息
        val llFlightInfoLowPrice: LinearLayout = view.findViewById(R.id.ll_flight_info_low_price) // 最低价信息
        val llOnlineCheckInContainer: LinearLayout = view.findViewById(R.id.ll_online_check_in_container) // 容器
        val llOnlineCheckInView: LinearLayout = view.findViewById(R.id.ll_online_check_in_view) // 值机
        val vOnlineCheckIn: View = view.findViewById(R.id.v_online_check_in) // 分割线

        // The top divider separates stacked cards. Index 0 hides it, and any later index such as 1
        // or 2 shows it.
        vTopLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        tvIndex.text = routeName ?: ""
        tvFlightHead.text = segment?.orderHeadInfo ?: ""

        // region 加载数据
        // 航班
        llFlightDetails.visibility = View.VISIBLE
        // The card starts expanded: leg details are visible, the compact date line is hidden, and
        // the arrow is rotated 180 degrees. The click listener below flips all three together.
        tvDepartDate.visibility = View.GONE
        ivFlightArrow.rotation = 180f
        // Each tap on the header toggles between expanded and collapsed. The check-in block and
        // the lowest-price panel are then re-evaluated against the new state.
        llFlightInfoHead.setOnClickListener {
            if (llFlightDetails.visibility == View.VISIBLE) {
                llFlightDetails.visibility = View.GONE
                tvDepartDate.visibility = View.VISIBLE
                ivFlightArrow.rotation = 0f
            } else {
                llFlightDetails.visibility = View.VISIBLE
                tvDepartDate.visibility = View.GONE
                ivFlightArrow.rotation = 180f
            }
            // 值机是否显示
            llOnlineCheckInContainer.visibility =
                    if (llFlightDetails.visibility == View.VISIBLE && segment?.flightExtendInfo != null)
                        // The check-in block follows the same rule as the initial setup below:
                        // shown only while expanded and when flightExtendInfo exists.
                        View.VISIBLE
                    else
                        View.GONE

            // On collapse with a lowest price, the panel is rebuilt with type 1 and replaces the
            // old one. That resets the panel to its collapsed state with the arrow hidden.
            // Expanding does not rebuild it, and its visibility set below is never changed here.
            if (lowestPrice != null && llFlightDetails.visibility == View.GONE)
                FlightViewTools.buildFlightInfoViewForLowPrice(activity, LowestPriceFlightBean(lowestPrice), 1).let {
                    llFlightInfoLowPrice.removeAllViews()
                    llFlightInfoLowPrice.addView(it)
                }
        }
        // The compact date line shown when collapsed. The "+N" text is built from addDays, which
        // is 0 when the segment is null, and is styled as superscript at 10sp in the theme color.
        // The "|" separators are greyed.
        val departDate = TextSpanTools.create(segment?.timeHMAndFlightTime ?: "")
                .setTextSuperscriptAll("+" + (segment?.addDays ?: 0), SizeUtils.sp2px(10f),
                        Colors.color_theme_300)
                .setTextColorAll("|", Colors.color_hs_80)
        departDate
                .showIn(tvDepartDate)
        // Leg rows are built once here. Collapsing only hides llFlightDetails and does not rebuild
        // it.
        handleFlightLegs(activity, llFlightDetails, segment?.flightLegs)
        // Visibility is set once from lowestPrice, so the panel stays visible in both expanded and
        // collapsed states whenever a lowest price was passed.
        llFlightInfoLowPrice.visibility = if (lowestPrice != null) View.VISIBLE else View.GONE
        llFlightInfoLowPrice.removeAllViews()
        lowestPrice?.let {
            // Type 1 builds the panel collapsed with its arrow hidden. Tapping it still toggles
            // the details through its own listener.
            FlightViewTools.buildFlightInfoViewForLowPrice(activity, LowestPriceFlightBean(it), 1).let {
                llFlightInfoLowPrice.addView(it)
            }
        }
        // Matches the expanded initial state: the check-in block shows only if the segment has
        // extend info.
        llOnlineCheckInContainer.visibility = if (segment?.flightExtendInfo != null) View.VISIBLE else View.GONE
        // The check-in divider is tied to lowestPrice, not to the check-in data, so it appears
        // only when a lowest-price panel sits alongside it.
        vOnlineCheckIn.visibility = if (lowestPrice != null) View.VISIBLE else View.GONE
        llOnlineCheckInView.removeAllViews()
        // The check-in view is always built, even for null extend info. In that case every item
        // shows the awaiting-confirmation text, but the container above is hidden.
        llOnlineCheckInView.addView(FlightViewTools.buildOrderExtendInfoView(activity, segment?.flightExtendInfo))

        // endregion 加载数据

        return view
    }


    /**
     * 值机信息
     */
    fun buildOrderExtendInfoView(activity: Context, ex: FlightExtendInfoEntity?, tag: String? = ""): View {
        // With the default empty tag the title row is GONE, so callers that pass no tag get only
        // the info line.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_online_check_in, null)
        val tvOnlineTitle: MyTextView = view.findViewById(R.id.tv_online_title)
        val tvOnlineCheckIn: MyTextView = view.findViewById(R.id.tv_online_check_in)

        // ==== 开始加载数据
        tvOnlineTitle.visibility = if (StrUtil.isNotEmpty(tag)) View.VISIBLE else View.GONE
        tvOnlineTitle.text = tag

        // Builds a single line holding three items in a fixed order: counter, gate, baggage
        // carousel. Each pair is separated by two tab characters, and each item goes through
        // buildExtendInfoSpan, so any empty value shows the awaiting-confirmation text.
        TextSpanTools.create().run {
            buildExtendInfoSpan(this,
                    ResUtils.getStr(com.base.app.core.R.string.CheckInCounter),
                    ex?.checkInCounter)
                .addSection("\t\t").run {
                    buildExtendInfoSpan(this,
                            ResUtils.getStr(com.base.app.core.R.string.BoardingGate),
                            ex?.boardingGate)
                }.addSection("\t\t").run {
                    buildExtendInfoSpan(this,
                            ResUtils.getStr(com.base.app.core.R.string.BaggageCarousel),
                            ex?.baggageCarousel)
                }
                .showIn(tvOnlineCheckIn)
        }

        return view
    }

    /**
     * 值机信息单项：标题加内容，内容为空时显示待确认
     */
    private fun buildExtendInfoSpan(span: TextSpanTools.SpanBuilder, title: String, info: String?): TextSpanTools.SpanBuilder {
        // Appends the title and a colon, then the value. A null or empty value is replaced by the
        // localized awaiting-confirmation string in yellow instead of the normal text color.
        span.addSection(title).addSection(":")
        if (StrUtil.isNotEmpty(info))
            span.addTextSection(info, Colors.color_text_0, null, 1)
        else
            span.addTextSection(ResUtils.getStr(com.base.app.core.R.string.AwaitingConfirmation),
                    Colors.color_yellow_300, null, 1)
        // Returns the same builder it was given, so calls can be chained into the next section.
        return span
    }

    /**
     * 机票预订，航班详情视图
     */
    fun buildFlightInfoDetailsView(activity: Activity, item: FlightBaseSegmentEntity?, routeName: String?): View {
        // Booking-style flight block. Unlike the order card it has no expand toggle, and its
        // header date uses timeMDEAndFlightTime.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_flight_info_details_hs, null)
        val tvIndex: TextView = view.findViewById(R.id.tv_index)
        val tvDepartDate: TextView = view.findViewById(R.id.tv_depart_date)
        val llFlightDetails: LinearLayout = view.findViewById(R.id.ll_flight_details) // 航班信息

        tvIndex.text = routeName ?: ""
        tvDepartDate.text = item?.timeMDEAndFlightTime ?: ""

        // A null item passes null legs, which leaves the details container empty.
        handleFlightLegs(activity, llFlightDetails, item?.flightLegs)

        return view
    }

    /**
     * 处理航程信息视图
     */
    private fun handleFlightLegs(activity: Activity, llFlightDetailsView: LinearLayout?,
                                 legs: List<FlightBaseSegmentEntity>?) {
        // Clears existing rows so a repeated call does not duplicate legs. If the container itself
        // is null, every add below is a no-op.
        llFlightDetailsView?.removeAllViews()

        // Null legs are treated as an empty list, so the loop is skipped and only the clearing
        // above takes effect.
        var mLegList = legs
        if (mLegList == null)
            mLegList = ArrayList()

        if (mLegList.size > 0) {
            val size: Int = mLegList.size
            var index = 0

            for (leg in mLegList) {
                // index is 1-based. With three legs the types come out 1, 0, 2; with two legs 1,
                // 2. A single leg gets 1 because the first check wins, and its trip line is hidden
                // anyway.
                index++
                // 1：首段，2：末段，0：中间段
                val isFirst = if (index == 1) 1 else if (index == size) 2 else 0

                // 底部是否显示中转换乘数据
                if (index > 1)
                    // A transfer row goes before every leg except the first and is filled from
                    // that later leg's transfer data. Three legs give: leg1, transfer(leg2), leg2,
                    // transfer(leg3), leg3.
                    llFlightDetailsView?.addView(buildTransfeDetailsView(activity, leg))

                // The left trip line shows only for multi-leg flights. A single leg gets INVISIBLE
                // rather than GONE, so its row keeps the same horizontal alignment.
                llFlightDetailsView?.addView(buildFlightInfoBase(activity, leg, isFirst, if (size > 1) View.VISIBLE else View.INVISIBLE))
            }
        }
    }

    /**
     * 中转转机视图
     */
    private fun buildTransfeDetailsView(context: Context, leg: FlightBaseSegmentEntity?): View {
        // Transfer row between two legs: a summary line plus an optional description block.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_info_transfer, null)
        val tvTransferInfo: TextView = view.findViewById(R.id.tv_transfer_info)
        val llTransferDesc: LinearLayout = view.findViewById(R.id.ll_transfer_desc)
        val tvTransferDesc: TextView = view.findViewById(R.id.tv_transfer_desc)

        tvTransferInfo.text = leg?.transferInfo ?: ""
        // The description block is hidden when transferDesc is null or empty. Its text falls back
        // to an empty string in that case.
        llTransferDesc.visibility = if (StrUtil.isNotEmpty(leg?.transferDesc)) View.VISIBLE else View.GONE
        tvTransferDesc.text = leg?.transferDesc ?: ""

        return view
    }

    /**
     * 机票预订，航班详情视图（最低价）
     */
    private fun buildFlightInfoViewForLowPrice(activity: Activity,
                                               lowestPriceItem: LowestPriceFlightBean, type: Int = 0): View {
        // type sets the starting state. 0 means collapsed with the arrow visible. 1 means
        // collapsed with no arrow. 2 means expanded with no arrow.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_flight_info_details_hs_low_price, null)
        val llLowPrice: LinearLayout = view.findViewById(R.id.ll_low_price)
        val ivLowPrice: ImageView = view.findViewById(R.id.iv_low_price)
        val tvLowPriceTime: TextView = view.findViewById(R.id.tv_low_price_time)
        val llLowPriceDetails: LinearLayout = view.findViewById(R.id.ll_low_price_details)
        val tvLowPriceReason: TextView = view.findViewById(R.id.tv_low_price_reason)

        // Header line combining the floor time range and the formatted lowest price in a localized
        // template.
        tvLowPriceTime.text = ResUtils.getStrXX(com.base.app.core.R.string.LowestPriceHoursAndTicket_x_x, lowestPriceItem.floorTimeRange.toString(),
                HsUtil.showPriceToStr(lowestPriceItem.lowestPrice))
        // The reason line is the localized label joined with the stored reason. It is only seen
        // when the details block is expanded.
        tvLowPriceReason.text = ResUtils.subColon(com.base.app.core.R.string.ReasonForNotSelectingTheCheapestFlight, lowestPriceItem.violationFloorPirceReason)
        llLowPriceDetails.visibility = if (type == 2) View.VISIBLE else View.GONE
        ivLowPrice.visibility = if (type == 0) View.VISIBLE else View.GONE

        // Toggles the details and rotates the arrow: 180 degrees when open, 0 when closed. Arrow
        // visibility is not touched, so for types 1 and 2 the toggle works without a visible
        // arrow.
        llLowPrice.setOnClickListener {
            if (llLowPriceDetails.visibility == View.VISIBLE) {
                llLowPriceDetails.visibility = View.GONE
                ivLowPrice.rotation = 0f
            } else {
                llLowPriceDetails.visibility = View.VISIBLE
                ivLowPrice.rotation = 180f
            }
        }

        // 最低价信息
        val h = FlightBaseViewHolder(view)
        // The same holder as the leg rows is used on the lowest-price layout. Its nullable
        // trip-line views are not touched here.
        h.tvDepartTime.text = lowestPriceItem.getTimeHM(1)
        h.tvArriveTime.text = lowestPriceItem.getTimeHM(2)
        // The "+N" text is always set but shown only when addDays is above 0. For example, addDays
        // 1 shows "+1", and 0 hides it.
        h.tvDay.text = StrUtil.appendTo("+" + lowestPriceItem.addDays)
        h.tvDay.visibility = if (lowestPriceItem.addDays > 0) View.VISIBLE else View.GONE
        h.tvAirport.text = lowestPriceItem.airportInfo
        // Loads the airline logo into the icon through the app's Glide wrapper, tied to this
        // activity.
        XGlide.getDefault().with(activity).show(h.ivAir, lowestPriceItem.airLineLogoUrl)
        // Highlights the localized code-share word in orange and greys every "|" separator in the
        // flight info text.
        TextSpanTools.create(lowestPriceItem.flightInfo)
                .setTextColorAll(ResUtils.getStr(com.base.app.core.R.string.CodeShare), Colors.color_orange_300)
                .setTextColorAll("|", Colors.color_hs_80)
                .showIn(h.tvTripInfo)
        h.tvActualCarryInfo.text = lowestPriceItem.actualCarryInfoShow
        // The actual-carrier line is shown only when an actual carrying flight number exists.
        h.tvActualCarryInfo.visibility = if (StrUtil.isNotEmpty(lowestPriceItem.actualCarryFlightNo)) View.VISIBLE else View.GONE

        // Null stop-overs are treated as an empty list, which hides both the stop icon and the
        // stop text.
        var items = lowestPriceItem.stopOvers
        if (items == null)
            items = ArrayList()

        h.ivTripStop.visibility = if (items.size > 0) View.VISIBLE else View.GONE
        h.tvStopInfo.visibility = if (items.size > 0) View.VISIBLE else View.GONE


        if (items.size > 0) {
            val stopOverList: MutableList<String> = mutableListOf()
            items.forEach { stopOverList.add(it.stopInfoShow) }

            // Joins each stop's display text with a full-width comma inside parentheses. Two stops
            // A and B give "(A，B)".
            h.tvStopInfo.text = StrUtil.appendTo("(", StrUtil.joinStrNotEmpty("，", stopOverList), ")")
        }

        return view
    }

    /**
     * 航班基础信息视图
     */
    private fun buildFlightInfoBase(context: Activity, tripItem: FlightBaseSegmentEntity, type: Int = 0, left_line_show: Int = View.GONE): View {
        // One leg row. type places the leg in the sequence (1 first, 0 middle, 2 last), and
        // left_line_show is the visibility given to the whole trip line.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_info_base_new, null)
        val h = FlightBaseViewHolder(view)

        // 左侧航程线
        h.llTripLine?.visibility = left_line_show

        // Type 2 (last leg) shows only the upper connector and type 1 (first leg) only the lower
        // one, so the line runs between legs and not past the ends. Middle legs (0) show both.
        // INVISIBLE keeps widths aligned.
        h.vTripLineTop?.visibility = if (type != 1) View.VISIBLE else View.INVISIBLE
        h.vTripLineBottom?.visibility = if (type != 2) View.VISIBLE else View.INVISIBLE

        // getTimeHM(1) fills the departure time and getTimeHM(2) the arrival time. The
        // lowest-price panel calls it the same way.
        h.tvDepartTime.text = tripItem.getTimeHM(1)
        h.tvArriveTime.text = tripItem.getTimeHM(2)
        h.tvDay.text = StrUtil.appendTo("+" + tripItem.addDays)
        h.tvDay.visibility = if (tripItem.addDays > 0) View.VISIBLE else View.GONE
        h.tvAirport.text = tripItem.airportInfo
        // Same logo loading as the lowest-price panel, using this row's airline logo URL.
        XGlide.getDefault().with(context).show(h.ivAir, tripItem.airLineLogoUrl)
        TextSpanTools.create(tripItem.getTripInfoShow())
                .setTextColorAll(ResUtils.getStr(com.base.app.core.R.string.CodeShare), Colors.color_orange_300)
                .setTextColorAll("|", Colors.color_hs_80)
                .showIn(h.tvTripInfo)
        // The actual-carrier text is always filled but is visible only when actualCarryFlightNo is
        // non-empty.
        h.tvActualCarryInfo.text = tripItem.getActualCarryInfoShow()
        h.tvActualCarryInfo.visibility = if (StrUtil.isNotEmpty(tripItem.actualCarryFlightNo)) View.VISIBLE else View.GONE

        var items = tripItem.stopOvers
        if (items == null)
            items = ArrayList()

        // The stop icon and the stop text share one condition, so they always appear or disappear
        // together.
        h.ivTripStop.visibility = if (items.size > 0) View.VISIBLE else View.GONE
        h.tvStopInfo.visibility = if (items.size > 0) View.VISIBLE else View.GONE

        if (items.size > 0) {
            val stopOverList: MutableList<String> = mutableListOf()
            items.forEach { stopOverList.add(it.stopInfoShow) }

            // Same stop-over formatting as the lowest-price panel, for example "(A，B)" for two
            // stops.
            h.tvStopInfo.text = StrUtil.appendTo("(", StrUtil.joinStrNotEmpty("，", stopOverList), ")")
        }

        return view
    }

    /**
     * The trip-line views are nullable and accessed with safe calls, so a layout without them
     * still binds. Every other id is required: a missing one throws when it is assigned to a
     * non-null TextView or ImageView type.
     */
    private class FlightBaseViewHolder(view: View) {
        val llTripLine: LinearLayout? = view.findViewById(R.id.ll_trip_line)
        val vTripLineTop: View? = view.findViewById(R.id.v_trip_line_top)
        val vTripLineBottom: View? = view.findViewById(R.id.v_trip_line_bottom)

        val tvDepartTime: TextView = view.findViewById(R.id.tv_depart_time)
        val tvArriveTime: TextView = view.findViewById(R.id.tv_arrive_time)
        val tvDay: TextView = view.findViewById(R.id.tv_day)
        val tvAirport: TextView = view.findViewById(R.id.tv_airport)

        val ivTripStop: ImageView = view.findViewById(R.id.iv_trip_stop)
        val tvStopInfo: TextView = view.findViewById(R.id.tv_stop_info)

        val ivAir: ImageView = view.findViewById(R.id.iv_air)
        val tvTripInfo: TextView = view.findViewById(R.id.tv_trip_info)
        val tvActualCarryInfo: TextView = view.findViewById(R.id.tv_actual_carry_info)
    }
}
