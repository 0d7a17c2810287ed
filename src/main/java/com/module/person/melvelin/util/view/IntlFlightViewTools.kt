/*
 * Builds Android views for international flight itineraries by inflating layouts and filling them
 * from segment, trip and leg entities, for booking, for the original trip in refund or change
 * flows, and for order details. The booking and refund builders both go through
 * buildFlightInfoDetailsView, which, like the order builder, passes its leg list to
 * handleFlightLegs. That method adds one base row per leg, plus a transfer row after any leg that
 * names a transfer city. The collapsed booking summary instead shows only the first leg's
 * departure and the last leg's arrival, with one compact row per named transfer. Every view is
 * inflated without a parent, so callers must attach it, and the object keeps no state between
 * calls.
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
import com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderLegEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderSegmentEntity
import com.base.app.core.model.entity.flight.intlFlight.TransferInfoEntity
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.custom.constants.Colors
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.module.person.melvelin.R

object IntlFlightViewTools {

    /**
     * 预订 - 航程头部信息
     */
    fun buildBookHeadView(
        context: Context, routeType: Int,
        segment: QueryIntlSegmentBean
    ): View {
        // Inflated with a null parent, so layout params from the root are not applied until the
        // caller adds the view to a container.
        val headView = LayoutInflater.from(context)
            .inflate(R.layout.p_view_flight_book_head, null)
        val tvTag = headView.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = headView.findViewById<TextView>(R.id.tv_flight_info)
        tvTag.text = HsUtil.getRouteName(routeType, segment.segmentIndex)
        tvFlightInfo.text = segment.getSegmentHeadInfo()
        return headView
    }

    /**
     * 原航段视图构建
     */
    fun bulidTrainOriginView(
        activity: Activity, routeName: String?,
        tripItem: FlightBaseSegmentEntity
    ): View {
        val trainView = LayoutInflater.from(activity)
            .inflate(R.layout.p_view_flight_origin_segment, null)
        val tvRouteName = trainView.findViewById<TextView>(R.id.tv_origin_route_name)
        val tvDepartCity = trainView.findViewById<TextView>(R.id.tv_origin_depart_city)
        val tvArriveCity = trainView.findViewById<TextView>(R.id.tv_origin_arrive_city)
        val tvTripDate = trainView.findViewById<TextView>(R.id.tv_origin_trip_date)
        // The label is hidden unless StrUtil.isNotEmpty accepts routeName, so the colon suffix
        // only shows next to a real name.
        tvRouteName.text = routeName + ": "
        tvRouteName.visibility = if (StrUtil.isNotEmpty(routeName)) View.VISIBLE else View.GONE
        tvDepartCity.text = tripItem.departCityName
        tvArriveCity.text = tripItem.arrivalCityName
        tvTripDate.text = tripItem.departYMDEHM
        return trainView
    }

    /**
     * 收起的航班信息
     */
    fun buildFlightInfoDetailsPackUpView(
        activity: Activity,
        routeType: Int,
        trip: QueryIntlSegmentBean?
    ): View {
        val packUpView = LayoutInflater.from(activity)
            .inflate(R.layout.p_view_intl_flight_info_details_pack_up, null)
        val tvIndex = packUpView.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = packUpView.findViewById<TextView>(R.id.tv_depart_date)
        // A null trip falls back to segment index 1 for the route label, and the date text becomes
        // null.
        tvIndex.text = HsUtil.getRouteName(routeType, trip?.segmentIndex ?: 1)
        tvDepartDate.text = trip?.selectedFlight?.timeMDEAndFlightTime
        val tvDepartTime = packUpView.findViewById<TextView>(R.id.tv_depart_time)
        val tvDepartAirport = packUpView.findViewById<TextView>(R.id.tv_depart_airport)
        val tvArriveTime = packUpView.findViewById<TextView>(R.id.tv_arrive_time)
        val tvArriveMD = packUpView.findViewById<TextView>(R.id.tv_arrive_md)
        val tvArriveAirport = packUpView.findViewById<TextView>(R.id.tv_arrive_airport)
        val llTransfer = packUpView.findViewById<LinearLayout>(R.id.ll_transfer_view)
        // With a null or empty leg list, the time and airport fields keep their layout defaults
        // and no transfer rows are added.
        val flightLegs = trip?.selectedFlight?.flightLegs ?: ArrayList()
        if (flightLegs.size > 0) {
            val legSize = flightLegs.size
            // Raw legs are wrapped in IntlFlightOrderLegEntity to use its display helpers. For a
            // single-leg flight, start and end are the same leg; with three legs they are indexes
            // 0 and 2.
            val startLeg = IntlFlightOrderLegEntity(flightLegs[0])
            val endLeg = IntlFlightOrderLegEntity(flightLegs[legSize - 1])
            tvDepartTime.text = startLeg.departureShortTime
            tvDepartAirport.text = startLeg.getAirportShow(1)
            tvArriveTime.text = endLeg.arrivalShortTime
            tvArriveMD.text = endLeg.getTimeMD(2)
            // INVISIBLE rather than GONE keeps the label's space. The arrival date appears only
            // when the last arrival falls on a different day from the first departure.
            tvArriveMD.visibility =
                if (DateTools.isSameDay(startLeg.departureTime, endLeg.arrivalTime)) View.INVISIBLE else View.VISIBLE
            tvArriveAirport.text = endLeg.getAirportShow(2)
            //Transfer
            val transferList = arrayListOf<TransferInfoEntity>()
            // Only legs whose transfer name is non-empty are collected. The safe calls in the
            // check skip null legs and null transfer info, so the forced unwraps run only after
            // the name has been found.
            flightLegs.forEach { leg ->
                if (StrUtil.isNotEmpty(leg?.transferInfo?.name)) {
                    transferList.add(leg!!.transferInfo!!)
                }
            }
            // update transfer view
            llTransfer.removeAllViews()
            // The counter is 1-based and incremented before use, so only the final transfer gets
            // isLast true. With two transfers, the first row keeps its bottom line and the second
            // hides it.
            var index = 0
            transferList.forEach {
                index++
                llTransfer.addView(
                    buildTransferInfoPackUpView(activity, it, transferList.size == index)
                )
            }

        }

        return packUpView
    }

    //<editor-fold desc="工具">


    private fun buildTransferInfoPackUpView(
        context: Context,
        transter: TransferInfoEntity?,
        isLast: Boolean = false
    ): View {
        // Compact transfer row for the collapsed summary. A null transfer entity produces empty
        // texts and a hidden description.
        val transferView = LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_info_transfer_pack_up, null)
        val tvTransferInfo = transferView.findViewById<TextView>(R.id.tv_transfer_info)
        val llTransferDesc = transferView.findViewById<LinearLayout>(R.id.ll_transfer_desc)
        val tvTransferDesc = transferView.findViewById<TextView>(R.id.tv_transfer_desc)
        val llBottomLine = transferView.findViewById<LinearLayout>(R.id.ll_bottom_line)
        // The bottom line separates consecutive transfer rows, so it is dropped after the last
        // one.
        llBottomLine.visibility = if (isLast) View.GONE else View.VISIBLE
        tvTransferInfo.text = transter?.transferInfoStr ?: ""
        llTransferDesc.visibility =
            if (StrUtil.isNotEmpty(transter?.connectingDesc)) View.VISIBLE else View.GONE
        tvTransferDesc.text = transter?.connectingDesc ?: ""
        return transferView
    }
    //</editor-fold>

    /**
     * 航班信息构建 (预订)
     */
    fun buildFlightInfoDetailsViewForBook(
        activity: Activity,
        routeType: Int,
        item: QueryIntlSegmentBean?
    ): View {
        // Booking uses the selected flight's flightOrderLegs. A null item or flight yields an
        // empty list, so the details container stays empty.
        return buildFlightInfoDetailsView(
            activity, HsUtil.getRouteName(routeType, item?.segmentIndex ?: 1),
            StrUtil.appendTo(item?.selectedFlight?.timeMDEAndFlightTime),
            item?.selectedFlight?.flightOrderLegs ?: ArrayList()
        )
    }

    /**
     * 航班信息 (退改签，原订单)
     */
    fun buildFlightInfoDetailsViewForRefund(
        activity: Activity, routeName: String?,
        originTrip: FlightOriginOrderTripItemEntity?
    ): View {
        // Refund passes the original trip's legs directly. Null legs are treated as an empty list
        // by handleFlightLegs.
        return buildFlightInfoDetailsView(
            activity, routeName,
            originTrip?.timeMDEAndFlightTime, originTrip?.legs
        )
    }


    /**
     * 订单详情 - 航班信息 (订单内)
     */
    fun buildFlightInfoDetailsViewForOrder(
        activity: Activity, routeName: String?,
        trip: IntlFlightOrderSegmentEntity?, index: Int = 0, isShowLine: Boolean = false
    ): View {
        // Order detail items are collapsible: the head row toggles between the full leg details
        // and a one-line departure date.
        val itemView = LayoutInflater.from(activity)
            .inflate(R.layout.p_view_intl_flight_info_details_for_order, null)
        //head
        val vTopLine = itemView.findViewById<View>(R.id.v_top_line)
        val llFlightInfoHead = itemView.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = itemView.findViewById<TextView>(R.id.tv_index)
        val tvFlightHead = itemView.findViewById<TextView>(R.id.tv_flight_head)
        val ivFlightArrow = itemView.findViewById<ImageView>(R.id.iv_flight_arrow)
        val tvDepartDate = itemView.findViewById<TextView>(R.id.tv_depart_date)
        //content
        val llFlightDetailsView = itemView.findViewById<LinearLayout>(R.id.ll_flight_details_view)
        //OnlineCheckIn
        val llOnlineCheckInContainer = itemView.findViewById<LinearLayout>(R.id.ll_online_check_in_container)
        val llOnlineCheckInView = itemView.findViewById<LinearLayout>(R.id.ll_online_check_in_view)
        val vOnlineCheckIn = itemView.findViewById<View>(R.id.v_online_check_in)

        // The top divider separates this item from the one above it, so it is hidden for the first
        // item (index 0).
        vTopLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        tvIndex.text = routeName ?: ""
        tvFlightHead.text = trip?.orderHeadInfo ?: ""
        // Initial state is expanded: details shown, summary date hidden, arrow turned 180 degrees.
        llFlightDetailsView.visibility = View.VISIBLE
        tvDepartDate.visibility = View.GONE
        ivFlightArrow.rotation = 180f
        // The handler reads only the details container's visibility. It always switches the date
        // label and arrow together with it, so the three stay consistent on each tap.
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
        // A missing cross-day count becomes 0. With corssDay 1, occurrences of "+1" in the date
        // text are drawn as a 10sp superscript in the theme color, and "|" separators are greyed.
        val corssDay = trip?.corssDay ?: 0
        TextSpanTools.create(trip?.orderTimeMDEAndFlightTime ?: "")
            .setTextSuperscriptAll("+$corssDay", SizeUtils.sp2px(10f), Colors.color_theme_300)
            .setTextColorAll("|", Colors.color_hs_80)
            .showIn(tvDepartDate)
        handleFlightLegs(activity, llFlightDetailsView, trip?.legs)
        //OnlineCheckIn
        llOnlineCheckInContainer.visibility = if (trip?.flightExtendInfo != null) View.VISIBLE else View.GONE
        llOnlineCheckInView.removeAllViews()
        llOnlineCheckInView.addView(FlightViewTools.buildOrderExtendInfoView(activity, trip?.flightExtendInfo))
        // isShowLine alone controls the divider under the online check-in block.
        vOnlineCheckIn.visibility = if (isShowLine) View.VISIBLE else View.GONE
        return itemView
    }

    /**
     * Shared by the booking and refund builders: it sets the route label and date line, then fills
     * the details container with leg and transfer rows.
     */
    private fun buildFlightInfoDetailsView(
        context: Activity, routeName: String?,
        timeMDEAndFlightTime: String?,
        legs: List<IntlFlightOrderLegEntity>?
    ): View {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.p_view_intl_flight_info_details_for_book, null)
        val tvIndex = itemView.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = itemView.findViewById<TextView>(R.id.tv_depart_date)
        tvIndex.text = routeName ?: ""
        tvDepartDate.text = timeMDEAndFlightTime ?: ""
        val ll_flight_details_view = itemView.findViewById<LinearLayout>(R.id.ll_flight_details_view)
        handleFlightLegs(context, ll_flight_details_view, legs)
        return itemView
    }

    /**
     * 国际 - 航段信息处理
     */
    private fun handleFlightLegs(
        context: Activity, llFlightDetailsView: LinearLayout?,
        legs: List<IntlFlightOrderLegEntity>?
    ) {
        // The container is cleared first, so calling this again on the same container replaces the
        // rows instead of appending to them.
        llFlightDetailsView?.removeAllViews()
        val flightLegs = legs ?: ArrayList<IntlFlightOrderLegEntity>()
        var currentIndex = 0
        if (flightLegs.size > 0) {
            val legSize = flightLegs.size
            val startLeg = flightLegs[0]
            // Each leg's arrival is compared with the first leg's departure, not with the leg's
            // own departure. If the trip starts on day 1 and the second leg lands on day 2, that
            // row shows its arrival date.
            flightLegs.forEach { leg ->
                currentIndex++
                llFlightDetailsView?.addView(
                    buildFlightInfoBase(
                        context,
                        leg,
                        DateTools.isSameDay(startLeg.departureTime, leg.arrivalTime)
                    )
                )
                // A transfer row follows only a leg with a non-empty transfer city name.
                if (StrUtil.isNotEmpty(leg.transferCityName)) {
                    // 下一航段（若有）
                    val endLeg = if (legSize - 1 > currentIndex - 1) flightLegs[currentIndex] else null
                    // The transfer row shows the next leg's departure month-day only when that
                    // departure is not on the trip's start day. With no next leg, getTimeMD is
                    // never called and the value is empty or null.
                    val departMd =
                        if (DateTools.isSameDay(startLeg.departureTime, endLeg?.departureTime)) {
                            ""
                        } else {
                            endLeg?.getTimeMD(1)
                        }
                    llFlightDetailsView?.addView(
                        buildTransferInfoView(context, leg, departMd)
                    )
                }
            }
        }
    }


    /**
     * 航班详细信息单独处理
     */
    private fun buildFlightInfoBase(
        context: Activity,
        leg: IntlFlightOrderLegEntity,
        isSameDay: Boolean = true
    ): View {
        // One row per leg: times, airports, duration, airline logo, trip info, actual carrier and
        // stops.
        val baseView = LayoutInflater.from(context)
            .inflate(R.layout.p_view_intl_flight_info_base_new, null)
        val holder = FlightBaseViewHolder(baseView)
        holder.tvDepartTime.text = leg.departureShortTime
        holder.tvDepartAirport.text = leg.getAirportShow(1)
        holder.tvArriveTime.text = leg.arrivalShortTime
        holder.tvArriveMD.text = leg.getTimeMD(2)
        // GONE removes the arrival date entirely on same-day legs. The caller passes false when
        // arrival is on a later day than the trip's first departure.
        holder.tvArriveMD.visibility = if (isSameDay) View.GONE else View.VISIBLE
        holder.tvArriveAirport.text = leg.getAirportShow(2)
        holder.tvSpendTime.text = leg.flightTime


        // The airline logo is loaded asynchronously through the shared XGlide instance bound to
        // the activity.
        XGlide.getDefault().with(context).show(holder.ivAir, leg.airLineLogoUrl)
        // Within the trip info text, the code-share label is colored orange and "|" separators
        // grey.
        TextSpanTools.create(leg.tripInfoShow)
            .setTextColorAll(ResUtils.getStr(com.base.app.core.R.string.CodeShare), Colors.color_orange_300)
            .setTextColorAll("|", Colors.color_hs_80)
            .showIn(holder.tvTripInfo)
        holder.tvActualCarryInfo.text = leg.actualCarryInfoShow
        // The actual-carrier line appears only when an actual carrying flight number exists,
        // whatever the text in actualCarryInfoShow.
        holder.tvActualCarryInfo.visibility = if (StrUtil.isNotEmpty(leg.actualCarryFlightNo))
            View.VISIBLE else View.GONE
        //航班经停
        holder.llFlightStopView.removeAllViews()
        // A null stop list is treated as empty. Each stop adds one text row in order.
        val stopList = leg.stopInfoList ?: ArrayList()
        if (stopList.size > 0) {
            stopList.forEach { stop ->
                holder.llFlightStopView.addView(buildStopInfoView(context, stop.stopInfoStr))
            }
        }
        return baseView
    }

    /**
     * 机票 - 航班 - 经停构建
     */
    private fun buildStopInfoView(context: Context, stopInfoStr: String?): View {
        val stopView = LayoutInflater.from(context)
            .inflate(R.layout.p_view_intl_flight_info_stop, null)
        // A null stopInfoStr leaves the row's text empty.
        stopView.findViewById<TextView>(R.id.tv_stop_info).text = stopInfoStr
        return stopView
    }

    /**
     * 国际 - 航班 - 中转构建
     */
    private fun buildTransferInfoView(
        context: Context,
        legInfo: IntlFlightOrderLegEntity?,
        departMd: String? = ""
    ): View {
        // Full transfer row placed between two legs in the details list.
        val transferView = LayoutInflater.from(context)
            .inflate(R.layout.p_view_intl_flight_info_transfer, null)
        val tvDepartMd = transferView.findViewById<TextView>(R.id.tv_depart_md)
        val tvTransferInfo = transferView.findViewById<TextView>(R.id.tv_transfer_info)
        val llTransferDesc = transferView.findViewById<LinearLayout>(R.id.ll_transfer_desc)
        val tvTransferDesc = transferView.findViewById<TextView>(R.id.tv_transfer_desc)
        // departMd is empty when the next leg departs on the trip's start day, so the date slot
        // shows nothing.
        tvDepartMd.text = departMd
        tvTransferInfo.text = legInfo?.transferInfoStr ?: ""
        // The description block is hidden when transferDesc is empty. Its text is still set, using
        // an empty string for null.
        llTransferDesc.visibility = if (StrUtil.isNotEmpty(legInfo?.transferDesc)) View.VISIBLE else View.GONE
        tvTransferDesc.text = legInfo?.transferDesc ?: ""
        return transferView
    }

    /**
     * Looks up the base row's child views once. Each property is declared non-null, so the
     * inflated layout must contain every one of these ids or construction fails with a null check.
     */
    private class FlightBaseViewHolder(view:View){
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
}
