/*
 * Builds Android views that show international flight itineraries on the query, booking,
 * refund/change and order screens. Each public builder inflates a layout with no parent, fills the
 * header from a segment, trip or order entity, and passes the leg list to handleFlightLegs.
 * handleFlightLegs adds one leg view per leg, plus a transfer view after any leg that names a
 * transfer city. The query and order builders also wire a header click that switches between a
 * collapsed summary and expanded leg details and turns an arrow between 0 and 180 degrees. The
 * object keeps no state, so every call returns fresh views that the caller must attach.
 */
package com.module.person.melvelin.util.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.flight.QueryIntlSegmentBean
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderLegEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderSegmentEntity
import com.base.app.core.model.entity.flight.intlFlight.TransferInfoEntity
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.custom.constants.Colors
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.module.person.melvelin.R

/**
 * Stateless singleton with no fields. Every method builds new views only from its arguments, so
 * calls do not affect each other.
 */
object PersonIntlFlightViewTools {

    /**
     * 构建国际查询航班head View
     */
    fun buildQueryHeadFlightView(
        activity: Activity,
        querySegment: QueryIntlSegmentBean,
        routeType: Int,
        listener: (() -> Unit)? = null
    ): View {
        //获取最终选择的国际航班
        val selectedFlight = querySegment.selectedFlight
        // The route label depends on both the route type and this segment's own index, so each
        // segment of a multi-segment trip gets its own label.
        val routeTypeName = HsUtil.getRouteName(routeType, querySegment.segmentIndex)
        // Inflated with a null root, so the layout's root params are not applied until the caller
        // adds the view to a parent.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_intl_flight_query_head, null)
        val llFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val ivFlightArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)
        val llFlightInfo = view.findViewById<LinearLayout>(R.id.ll_flight_info)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        val llFlightDetails = view.findViewById<LinearLayout>(R.id.ll_flight_details)
        tvIndex.text = routeTypeName
        // A missing selected flight leaves the date, header and leg area empty rather than
        // failing.
        tvDepartDate.text = selectedFlight?.getTimeMDEAndFlightTime() ?: ""
        tvFlightInfo.text = selectedFlight?.getSegmentHeadInfo() ?: ""
        val addDays = selectedFlight?.getAddDays() ?: 0
        // The day offset is always written, but it is shown only when positive. For example,
        // addDays 1 displays "+1", while 0 sets "+0" and hides it.
        tvDay.text = "+$addDays"
        tvDay.visibility = if (addDays > 0) View.VISIBLE else View.GONE
        //获取选择的国际航班里面的航段列表
        val flightOrderLegs = selectedFlight?.getFlightOrderLegs() ?: mutableListOf()
        // Leg details are built now, while still hidden, so the click toggle only switches
        // visibility and never rebuilds children.
        handleFlightLegs(activity, llFlightDetails, flightOrderLegs)
        // This view always starts collapsed: details hidden, summary shown, arrow at 0 degrees,
        // matching the handler's "not visible" branch.
        llFlightDetails.visibility = View.GONE
        llFlightInfo.visibility = View.VISIBLE
        ivFlightArrow.rotation = 0f
        // The handler reads the details row's current visibility to choose a direction. The
        // optional listener fires after every toggle, in both directions, so callers can react to
        // size changes.
        llFlightInfoHead.setOnClickListener {
            if (llFlightDetails.visibility == View.VISIBLE) {
                llFlightDetails.visibility = View.GONE
                llFlightInfo.visibility = View.VISIBLE
                ivFlightArrow.rotation = 0f
            } else {
                llFlightDetails.visibility = View.VISIBLE
                llFlightInfo.visibility = View.GONE
                ivFlightArrow.rotation = 180f
            }
            listener?.invoke()
        }
        return view
    }

    /**
     * 构建国际预订的航段head View
     */
    fun buildBookHeadView(context: Context, routeType: Int, segment: QueryIntlSegmentBean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_book_head, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        tvTag.text = HsUtil.getRouteName(routeType, segment.segmentIndex)
        tvFlightInfo.text = segment.getSegmentHeadInfo()
        return view
    }

    /**
     * 构建国际机票列表查询选择的航班详情
     */
    fun buildFlightInfoDetailsViewForQuery(activity: Activity, routeType: Int, trip: QueryIntlSegmentBean?, index: Int = 0, isExtend: Boolean = false): View {
        val selectedFlight = trip?.selectedFlight
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_intl_flight_info_details_for_query, null)
        val llFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val ivFlightArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)
        val vTopLine = view.findViewById<View>(R.id.v_top_line)
        // The top divider appears only for index above 0, which separates stacked segment views
        // and leaves the first one without a line.
        vTopLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        val llFlightInfo = view.findViewById<LinearLayout>(R.id.ll_flight_info)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        val llFlightDetails = view.findViewById<LinearLayout>(R.id.ll_flight_details)
        // When trip is null, segment index 1 is used for the label.
        tvIndex.text = HsUtil.getRouteName(routeType, trip?.segmentIndex ?: 1)
        tvDepartDate.text = selectedFlight?.getTimeMDEAndFlightTime()
        tvFlightInfo.text = selectedFlight?.getSegmentHeadInfo() ?: ""
        val addDays = selectedFlight?.getAddDays() ?: 0
        tvDay.text = "+$addDays"
        tvDay.visibility = if (addDays > 0) View.VISIBLE else View.GONE
        val flightOrderLegs = selectedFlight?.getFlightOrderLegs() ?: mutableListOf()
        handleFlightLegs(activity, llFlightDetails, flightOrderLegs)
        // isExtend sets the initial state. These three lines must stay consistent with the click
        // handler, which decides the next state from the details visibility alone.
        llFlightDetails.visibility = if (isExtend) View.VISIBLE else View.GONE
        llFlightInfo.visibility = if (isExtend) View.GONE else View.VISIBLE
        ivFlightArrow.rotation = if (isExtend) 180f else 0f
        // Unlike buildQueryHeadFlightView, this toggle reports nothing back to the caller.
        llFlightInfoHead.setOnClickListener {
            if (llFlightDetails.visibility == View.VISIBLE) {
                llFlightDetails.visibility = View.GONE
                llFlightInfo.visibility = View.VISIBLE
                ivFlightArrow.rotation = 0f
            } else {
                llFlightDetails.visibility = View.VISIBLE
                llFlightInfo.visibility = View.GONE
                ivFlightArrow.rotation = 180f
            }
        }
        return view
    }

    /**
     * 构建国际机票列表查询筛选选择之后的航班信息
     */
    fun buildFlightInfoDetailsPackUpView(activity: Activity, routeType: Int, trip: QueryIntlSegmentBean?): View {
        val context = activity
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_info_details_pack_up, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        tvIndex.text = HsUtil.getRouteName(routeType, trip?.segmentIndex ?: 1)
        tvDepartDate.text = trip?.selectedFlight?.getTimeMDEAndFlightTime()
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvDepartAirport = view.findViewById<TextView>(R.id.tv_depart_airport)
        val tvArriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val tvArriveMd = view.findViewById<TextView>(R.id.tv_arrive_md)
        val tvArriveAirport = view.findViewById<TextView>(R.id.tv_arrive_airport)
        val llTransferView = view.findViewById<LinearLayout>(R.id.ll_transfer_view)
        // The raw legs of the selected flight are used here. Only the first and last are wrapped
        // as IntlFlightOrderLegEntity, for their display helpers.
        val flightLegs = trip?.selectedFlight?.getFlightLegs() ?: mutableListOf()
        if (flightLegs.size > 0) {
            val size = flightLegs.size
            // The first leg gives the overall departure and the last gives the overall arrival.
            // With three legs, indexes 0 and 2 are used and the middle leg is skipped.
            val startInfo = IntlFlightOrderLegEntity(flightLegs[0])
            val endInfo = IntlFlightOrderLegEntity(flightLegs[size - 1])
            tvDepartTime.text = startInfo.departureShortTime
            tvDepartAirport.text = startInfo.getAirportShow(1)
            tvArriveTime.text = endInfo.arrivalShortTime
            tvArriveMd.text = endInfo.getTimeMD(2)
            // The arrival date is shown only when the final arrival falls on a different day than
            // the first departure. INVISIBLE rather than GONE keeps its space, so the row layout
            // does not shift.
            tvArriveMd.visibility = if (DateTools.isSameDay(startInfo.departureTime, endInfo.arrivalTime)) View.INVISIBLE else View.VISIBLE
            tvArriveAirport.text = endInfo.getAirportShow(2)
            val list = mutableListOf<TransferInfoEntity>()
            for (info in flightLegs) {
                // Only legs whose transfer name is non-empty are collected. That check is what the
                // non-null assertion on transferInfo relies on.
                if (StrJavaUtil.isNotEmpty(info?.transferInfo?.name)) list.add(info.transferInfo!!)
            }
            // The container is cleared first, so reusing this layout cannot duplicate transfer
            // rows.
            llTransferView.removeAllViews()
            // isLast is true only for the final transfer. For example, with two transfers, index 1
            // gives 2 == 2, which hides that row's bottom line.
            list.forEachIndexed { index, transfer ->
                llTransferView.addView(buildTransferInfoPackUpView(context, transfer, list.size == index + 1))
            }
        }
        return view
    }


    /**
     * 构建收起状态下的中转信息
     */
    private fun buildTransferInfoPackUpView(context: Context, transter: TransferInfoEntity?, isLast: Boolean = false): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.p_view_intl_flight_info_transfer_pack_up, null)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val llTransferDesc = view.findViewById<LinearLayout>(R.id.ll_transfer_desc)
        val tvTransferDesc = view.findViewById<TextView>(R.id.tv_transfer_desc)
        val llBottomLine = view.findViewById<LinearLayout>(R.id.ll_bottom_line)
        // The bottom separator is drawn between transfer rows but not after the last one.
        llBottomLine.visibility = if (isLast) View.GONE else View.VISIBLE
        tvTransferInfo.text = transter?.getTransferInfoStr() ?: ""
        // The description row is shown only when the connecting description is non-empty. Its text
        // is still set either way.
        llTransferDesc.visibility = if (StrJavaUtil.isNotEmpty(transter?.getConnectingDesc())) View.VISIBLE else View.GONE
        tvTransferDesc.text = transter?.getConnectingDesc() ?: ""
        return view
    }

    /**
     * 构建预定机票的航班信息
     */
    fun buildFlightInfoDetailsViewForBook(activity: Activity, routeType: Int, item: QueryIntlSegmentBean?): View {
        // Gathers the route label, date/duration line and legs of the selected flight, then
        // delegates to the shared details builder used by the refund screen.
        val routeName = HsUtil.getRouteName(routeType, item?.segmentIndex ?: 1)
        val timeMDEAndFlightTime = StrJavaUtil.appendTo(item?.selectedFlight?.getTimeMDEAndFlightTime())
        val legs = item?.selectedFlight?.getFlightOrderLegs() ?: mutableListOf()
        return buildFlightInfoDetailsView(activity, routeName, timeMDEAndFlightTime, legs)
    }

    /**
     * 构建退票改签的航班信息
     */
    fun buildFlightInfoDetailsViewForRefund(activity: Activity, routeName: String?, originTrip: FlightOriginOrderTripItemEntity?): View {
        // The refund screen supplies its own route name instead of deriving one from a route type
        // and segment index.
        return buildFlightInfoDetailsView(activity, routeName, originTrip?.getTimeMDEAndFlightTime(), originTrip?.getLegs())
    }

    /**
     * 构建机票订单的航班信息
     */
    fun buildFlightInfoDetailsViewForOrder(
        activity: Activity,
        routeName: String?,
        trip: IntlFlightOrderSegmentEntity?,
        index: Int = 0,
        isShowLine: Boolean = false
    ): View {
        val context = activity
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_info_details_for_order, null)
        val vTopLine = view.findViewById<View>(R.id.v_top_line)
        val llFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvFlightHead = view.findViewById<TextView>(R.id.tv_flight_head)
        val ivFlightArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val llFlightDetailsView = view.findViewById<LinearLayout>(R.id.ll_flight_details_view)
        val llOnlineCheckInContainer = view.findViewById<LinearLayout>(R.id.ll_online_check_in_container)
        val llOnlineCheckInView = view.findViewById<LinearLayout>(R.id.ll_online_check_in_view)
        val vOnlineCheckIn = view.findViewById<View>(R.id.v_online_check_in)
        vTopLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        tvIndex.text = routeName ?: ""
        tvFlightHead.text = trip?.getOrderHeadInfo() ?: ""
        // The order view starts expanded, the opposite of the query head. The date line is visible
        // only while the details are collapsed.
        llFlightDetailsView.visibility = View.VISIBLE
        tvDepartDate.visibility = View.GONE
        ivFlightArrow.rotation = 180f
        // The toggle swaps the details block against the date line and turns the arrow. It keeps
        // no other state.
        llFlightInfoHead.setOnClickListener {
            if (llFlightDetailsView.visibility == View.VISIBLE) {
                llFlightDetailsView.visibility = View.GONE
                tvDepartDate.visibility = View.VISIBLE
                ivFlightArrow.rotation = 0f
            } else {
                llFlightDetailsView.visibility = View.VISIBLE
                tvDepartDate.visibility = View.GONE
                ivFlightArrow.rotation = 180f
            }
        }
        // Defaults to 0 when trip is null. The value becomes the "+N" text that is styled inside
        // the date line.
        val superDay = trip?.getCorssDay() ?: 0
        val timeMDEAndFlightTime = trip?.getOrderTimeMDEAndFlightTime() ?: ""
        // Within the order time string, "+N" built from the cross-day count is set as 10sp
        // superscript in the theme color, and the "|" separators are dimmed.
        TextSpanTools.create(timeMDEAndFlightTime)
            .setTextSuperscriptAll("+$superDay", SizeJavaUtils.sp2px(10f), Colors.color_theme_300)
            .setTextColorAll("|", Colors.color_hs_80)
            .showIn(tvDepartDate)
        //显示航班航段信息
        val legs = trip?.getLegs() ?: mutableListOf()
        // Legs fill the same block the header toggles, so collapsing hides every leg and transfer
        // row at once.
        handleFlightLegs(activity, llFlightDetailsView, legs)
        //显示航班的额外信息
        llOnlineCheckInContainer.visibility = if (trip?.getFlightExtendInfo() != null) View.VISIBLE else View.GONE
        // The container is cleared first, so the view holds exactly one extra-info child.
        llOnlineCheckInView.removeAllViews()
        llOnlineCheckInView.addView(PersonFlightViewTools.buildOrderExtendInfoView(context, trip?.getFlightExtendInfo()))
        // A separator under the extra-info block, shown only when the caller asks for it.
        vOnlineCheckIn.visibility = if (isShowLine) View.VISIBLE else View.GONE
        return view
    }

    /**
     * 构建机票航班信息的View
     */
    private fun buildFlightInfoDetailsView(
        activity: Activity,
        routeName: String?,
        timeMDEAndFlightTime: String?,
        legs: MutableList<IntlFlightOrderLegEntity>?
    ): View {
        // Shared by the booking and refund builders. It has no toggle, so all legs are always
        // shown.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_intl_flight_info_details_for_book, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        tvIndex.text = routeName ?: ""
        tvDepartDate.text = timeMDEAndFlightTime ?: ""
        // The details container is looked up inline and passed straight to the leg renderer.
        handleFlightLegs(activity, view.findViewById(R.id.ll_flight_details_view), legs)
        return view
    }

    /**
     * 设置航班的航段信息，传入对象是航班的航段信息列表
     */
    private fun handleFlightLegs(activity: Activity, llFlightDetailsView: LinearLayout?, legs: MutableList<IntlFlightOrderLegEntity>?) {
        // Clearing first makes repeated calls on one container replace the leg rows instead of
        // appending to them.
        llFlightDetailsView?.removeAllViews()
        val legList = legs ?: mutableListOf()
        if (legList.size > 0) {
            val size = legList.size
            // Every leg's arrival and every next departure is compared with the first leg's
            // departure day, not with the leg's own departure.
            val startInfo = legList[0]  //起飞的那个航段信息
            legList.forEachIndexed { index, info ->
                llFlightDetailsView?.addView(buildFlightInfoBase(activity, info, DateTools.isSameDay(startInfo.departureTime, info.arrivalTime)))
                // A transfer row is inserted right after any leg with a non-empty transfer city,
                // before the next leg's view.
                if (StrJavaUtil.isNotEmpty(info.transferCityName)) {
                    // A next leg exists only when index < size - 1. With three legs, index 2 gets
                    // null.
                    val nextLegInfo = if (size - 1 > index) legList[index + 1] else null  //下一个航段信息
                    // The date above a transfer is blank when the next leg departs on the trip's
                    // start day, and that leg's month-day otherwise. The first branch is evaluated
                    // even with no next leg, so DateTools.isSameDay's handling of null decides
                    // between "" and null.
                    val departMD = when {
                        DateTools.isSameDay(startInfo.departureTime, nextLegInfo?.departureTime) -> ""
                        nextLegInfo != null -> nextLegInfo.getTimeMD(1)
                        else -> null
                    }
                    llFlightDetailsView?.addView(buildTransferInfoView(activity, info, departMD))
                }
            }
        }
    }

    /**
     * 构建机票的每个航段信息（包含其中的经停信息）
     */
    private fun buildFlightInfoBase(activity: Activity, leg: IntlFlightOrderLegEntity, isSameDay: Boolean = true): View {
        // Each leg gets its own inflated view and holder. Nothing is recycled between legs.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_intl_flight_info_base_new, null)
        val holder = FlightBaseViewHolder(view)
        holder.tvDepartTime.text = leg.departureShortTime
        holder.tvDepartAirport.text = leg.getAirportShow(1)
        holder.tvArriveTime.text = leg.arrivalShortTime
        holder.tvArriveMD.text = leg.getTimeMD(2)
        // The arrival month-day is hidden when the leg lands on the trip's start day. The default
        // of true hides it when the caller passes no flag.
        holder.tvArriveMD.visibility = if (isSameDay) View.GONE else View.VISIBLE
        holder.tvArriveAirport.text = leg.getAirportShow(2)
        holder.tvSpendTime.text = leg.flightTime
        // The airline logo URL is loaded into the icon through XGlide, bound to the activity.
        XGlide.default.with(activity).show(holder.ivAir, leg.getAirLineLogoUrl())
        // The trip info line shows the localized code-share label in orange and dims the "|"
        // separators.
        TextSpanTools.create(leg.tripInfoShow)
            .setTextColorAll(ResJavaUtils.getStr(com.base.app.core.R.string.CodeShare), Colors.color_orange_300)
            .setTextColorAll("|", Colors.color_hs_80)
            .showIn(holder.tvTripInfo)
        holder.tvActualCarryInfo.text = leg.getActualCarryInfoShow()
        // The actual-carrier text is always set, but the row is shown only when the actual
        // carrying flight number is non-empty.
        holder.tvActualCarryInfo.visibility = if (StrJavaUtil.isNotEmpty(leg.getActualCarryFlightNo())) View.VISIBLE else View.GONE
        //经停信息列表
        holder.llFlightStopView.removeAllViews()
        leg.getStopInfoList()?.forEach { info ->
            holder.llFlightStopView.addView(buildStopInfoView(activity, info.stopInfoStr))
        }
        return view
    }


    /**
     * 航段基础信息 ViewHolder
     */
    private class FlightBaseViewHolder(view: View) {
        /**
         * Each view is looked up once, when the holder is built. Because the properties are
         * non-null, a missing ID in p_view_intl_flight_info_base_new fails here, at construction
         * time.
         */
        val tvDepartTime: TextView = view.findViewById(R.id.tv_depart_time)
        val tvDepartAirport: TextView = view.findViewById(R.id.tv_depart_airport)
        val tvArriveTime: TextView = view.findViewById(R.id.tv_arrive_time)
        val tvArriveMD: TextView = view.findViewById(R.id.tv_arrive_md)
        val tvArriveAirport: TextView = view.findViewById(R.id.tv_arrive_airport)
        val tvSpendTime: TextView = view.findViewById(R.id.tv_spend_time)
        val ivAir: ImageView = view.findViewById(R.id.iv_air)
        val tvTripInfo: TextView = view.findViewById(R.id.tv_trip_info)
        val tvActualCarryInfo: TextView = view.findViewById(R.id.tv_actual_carry_info)
        val llFlightStopView: LinearLayout = view.findViewById(R.id.ll_flight_stop_view)
    }


    /**
     * 构建机票的经停信息
     */
    private fun buildStopInfoView(context: Context, stopInfoStr: String?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_info_stop, null)
        val tvStopInfo = view.findViewById<TextView>(R.id.tv_stop_info)
        // The stop text is shown as given, with no empty check or fallback.
        tvStopInfo.text = stopInfoStr
        return view
    }


    /**
     * 构建机票的中转信息，包含下一个航段的出发日期
     */
    private fun buildTransferInfoView(context: Context, legInfo: IntlFlightOrderLegEntity?, departMd: String? = ""): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.p_view_intl_flight_info_transfer, null)
        val tvDepartMd = view.findViewById<TextView>(R.id.tv_depart_md)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val llTransferDesc = view.findViewById<LinearLayout>(R.id.ll_transfer_desc)
        val tvTransferDesc = view.findViewById<TextView>(R.id.tv_transfer_desc)
        // An empty or null departMd leaves the next leg's date blank above this transfer.
        tvDepartMd.text = departMd
        tvTransferInfo.text = legInfo?.transferInfoStr ?: ""
        // The description row is shown only when the transfer description is non-empty. Its text
        // is still set either way.
        llTransferDesc.visibility = if (StrJavaUtil.isNotEmpty(legInfo?.getTransferDesc())) View.VISIBLE else View.GONE
        tvTransferDesc.text = legInfo?.getTransferDesc() ?: ""
        return view
    }

}
