/*
 * Builds detached Android views that show international flight itineraries for the query, booking,
 * low-price, order and enquiry screens. Each builder inflates a layout with no parent, fills it
 * from entity getters, and returns the root for the caller to attach. The segment-level builders
 * hand leg rendering to addLegViews. It adds one row per leg through createIntlFlightInfoView and
 * a transfer row after any leg that names a transfer city. Expand and collapse state is never
 * stored in a field; each click listener reads it back from the current visibility of the detail
 * container. The object itself holds no state, so calls may come in any order.
 */
package app.flight.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.VoidAction
import app.checkin.DateHelper
import app.image.GlideImageLoader
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.QueryIntlSegmentBean
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderLegEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderSegmentEntity
import com.base.app.core.model.entity.flight.intlFlight.LowestPriceFlightInfoEntity
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity
import com.base.app.core.util.TravelUtils
import com.module.unit.melvelin.R

/**
 * Stateless singleton of view factories. Every method inflates a fresh layout, so no view is
 * shared between calls.
 */
object IntlFlightViews {

    /**
     * Header for one query segment. The tag text comes from TravelUtils using countryLevel and the
     * segment's index, and the info line comes from the segment itself.
     */
    fun createSegmentHeadView(
        context: Context,
        countryLevel: Int,
        segment: QueryIntlSegmentBean,
    ): View {
        // Inflating with a null root means the XML root's layout_* attributes are not turned into
        // LayoutParams; the parent that later adds this view decides its sizing.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_flight_book_head, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        tvTag.text = TravelUtils.getSegmentTypeText(countryLevel, segment.segmentIndex)
        tvFlightInfo.text = segment.getSegmentHeadInfo()
        return view
    }

    /**
     * Renders one leg as a single row. hideLastNextDay hides the arrival month-day label;
     * addLegViews passes the result of comparing this leg's arrival with the first leg's
     * departure.
     */
    fun createIntlFlightInfoView(
        activity: Activity,
        data: IntlFlightOrderLegEntity,
        hideLastNextDay: Boolean,
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_intl_flight_info_base_new, null)
        val holder = IntlFlightInfoHolder(view)

        holder.deTime.text = data.departureShortTime
        // The selector 1 is used for the departure airport and 2 for the arrival airport, and
        // getTimeMD(2) below uses the same arrival-side value.
        holder.deAirport.text = data.getAirportShow(1)
        holder.arTime.text = data.arrivalShortTime
        holder.arrMd.text = data.getTimeMD(2)
        // Only visibility depends on the flag; the month-day text is always filled, so showing it
        // again later needs no re-binding.
        holder.arrMd.visibility = if (hideLastNextDay) View.GONE else View.VISIBLE
        holder.arAirport.text = data.getAirportShow(2)
        holder.flightTime.text = data.flightTime

        // The airline logo loads asynchronously into ivAir, so the row can appear before its image
        // does.
        GlideImageLoader.instance().withContext(activity).loadUrl(holder.ivAir, data.airLineLogoUrl)

        // The span builder receives the localized CodeShare text with a bright orange colour and
        // each "|" separator with a mid grey, then writes the styled tripInfoShow into tripInfo.
        TextSpanFactory.newBuilder(data.tripInfoShow)
            .applyClickable(ResourceHelper.getAppString(CoreR.string.CodeShare), ColorTokens.orangeBrightAlt)
            .applyClickable("|", ColorTokens.greyMid3)
            .applyTo(holder.tripInfo)

        // The carrier text is always set, but the line is visible only when actualCarryFlightNo is
        // non-empty. An empty flight number therefore hides any text that actualCarryInfoShow
        // holds.
        holder.tvActualCarryInfo.text = data.actualCarryInfoShow
        holder.tvActualCarryInfo.visibility =
            if (StringUtils.isNotEmpty(data.actualCarryFlightNo)) View.VISIBLE else View.GONE

        // Clears any children the layout declares, so the container ends up holding exactly one
        // stop row per list entry.
        holder.llStopView.removeAllViews()
        // A null or empty stop list leaves the container empty. Each stop row shows its
        // stopInfoStr as given, which may be null.
        if (data.stopInfoList != null && data.stopInfoList.size > 0) {
            for (info in data.stopInfoList) {
                val stopView = createStopView(activity, info.stopInfoStr)
                holder.llStopView.addView(stopView)
            }
        }
        return view
    }

    /**
     * Single-line stop row. A null stopInfoStr leaves the TextView blank.
     */
    fun createStopView(context: Context, stopInfoStr: String?): View {
        val stopView = LayoutInflater.from(context).inflate(R.layout.u_view_intl_flight_info_stop, null)
        val tvStopInfo = stopView.findViewById<TextView>(R.id.tv_stop_info)
        tvStopInfo.text = stopInfoStr
        return stopView
    }

    /**
     * Transfer row placed between two legs. With null data the transfer text is empty and the
     * description block is hidden. showNextMD is the next leg's month-day label, or "" when
     * addLegViews decides it is the same day.
     */
    fun createTransferView(context: Context, data: IntlFlightOrderLegEntity?, showNextMD: String?): View {
        val transferView = LayoutInflater.from(context).inflate(R.layout.u_view_intl_flight_info_transfer, null)
        val tvDepartMd = transferView.findViewById<TextView>(R.id.tv_depart_md)
        val tvTransferInfo = transferView.findViewById<TextView>(R.id.tv_transfer_info)
        val llTransferDesc = transferView.findViewById<LinearLayout>(R.id.ll_transfer_desc)
        val tvTransferDesc = transferView.findViewById<TextView>(R.id.tv_transfer_desc)
        tvDepartMd.text = showNextMD
        tvTransferInfo.text = data?.transferInfoStr ?: ""
        // The description block appears only when transferDesc is non-empty. The text is still
        // assigned, so an empty value simply stays hidden.
        llTransferDesc.visibility =
            if (StringUtils.isNotEmpty(data?.transferDesc)) View.VISIBLE else View.GONE
        tvTransferDesc.text = data?.transferDesc ?: ""
        return transferView
    }

    /**
     * Fills llFlightInfo with the leg rows for one segment and replaces any earlier content. If
     * llFlightInfo is null, each safe call skips its argument, so no views are inflated at all.
     */
    fun addLegViews(activity: Activity, llFlightInfo: LinearLayout?, data: List<IntlFlightOrderLegEntity>?) {
        llFlightInfo?.removeAllViews()
        // A null list is treated as empty, which leaves the container cleared with no rows.
        val flightLegs = data ?: mutableListOf()
        if (flightLegs.size <= 0) return

        // firstLeg's departure is the reference point for every "same day" check, so month-day
        // labels are relative to the start of the whole segment.
        val count = flightLegs.size
        val firstLeg = flightLegs[0]
        var index = 0
        for (flightLeg in flightLegs) {
            // Each leg's arrival is compared with the first leg's departure. When
            // DateHelper.isSameDayText reports them as the same day, the row hides its arrival
            // month-day label.
            llFlightInfo?.addView(
                createIntlFlightInfoView(
                    activity, flightLeg,
                    DateHelper.isSameDayText(firstLeg.getDepartureTime(), flightLeg.getArrivalTime())
                )
            )

            // A transfer row is added only after a leg that has a transfer city name, so it sits
            // between that leg's row and the next leg's row.
            if (StringUtils.isNotEmpty(flightLeg.getTransferCityName())) {
                // index counts the legs already drawn. Take 3 legs: at index 1, 2 > 1 picks
                // flightLegs[2]; at index 2, 2 > 2 is false, so nextLeg is null.
                val nextLeg = if (count - 1 > index) flightLegs[index + 1] else null
                // The label is blank when the next leg departs on the first leg's day, and
                // otherwise shows the next leg's departure month-day. When nextLeg is null and the
                // check is false, the label becomes null and the TextView shows nothing.
                val showNextMD = if (DateHelper.isSameDayText(firstLeg.getDepartureTime(), nextLeg?.getDepartureTime())) {
                    ""
                } else {
                    nextLeg?.getTimeMD(1)
                }
                llFlightInfo?.addView(createTransferView(activity, flightLeg, showNextMD))
            }
            // Incremented only at the end of the loop body, so during the transfer lookup index
            // still points at flightLeg.
            index++
        }
    }

    /**
     * Row in an enquiry list of segments. The divider line is hidden for the last item, and the
     * different-origin-airport label is always hidden by this builder.
     */
    fun createEnquirySegmentView(
        context: Context?,
        segment: IntlFlightOrderSegmentEntity,
        isLast: Boolean,
    ): View {
        val content = LayoutInflater.from(context).inflate(R.layout.u_view_enquiry_segment_info, null)
        val tvName = content.findViewById<TextView>(R.id.tv_index)
        val tvInfo = content.findViewById<TextView>(R.id.tv_segment_info)
        val tvDifferentOrigin = content.findViewById<TextView>(R.id.tv_different_origin_airport)
        val vLine = content.findViewById<View>(R.id.v_line)
        tvInfo.text = segment.segmentTimeAndCity
        tvName.text = segment.segmentName
        vLine.visibility = if (isLast) View.GONE else View.VISIBLE
        tvDifferentOrigin.visibility = View.GONE
        return content
    }

    /**
     * Collapsible header for a chosen query segment. It starts collapsed with the summary line
     * shown and the arrow at 0°. Each tap swaps the summary and the leg details, then calls the
     * listener.
     */
    fun createQueryHeadView(
        activity: Activity,
        querySegment: QueryIntlSegmentBean,
        countryLevel: Int,
        listener: VoidAction?,
    ): View {
        // selectedFlight may be null. In that case the date and info are empty, the +day badge is
        // hidden and no leg rows are built.
        val segment = querySegment.selectedFlight
        val title = TravelUtils.getSegmentTypeText(countryLevel, querySegment.segmentIndex)
        val content = LayoutInflater.from(activity).inflate(R.layout.u_view_intl_flight_query_head, null)
        val llFlightHead = content.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = content.findViewById<TextView>(R.id.tv_index)
        val tvDate = content.findViewById<TextView>(R.id.tv_depart_date)
        val ivArrow = content.findViewById<ImageView>(R.id.iv_flight_arrow)
        val llFlightInfo = content.findViewById<LinearLayout>(R.id.ll_flight_info)
        val tvFlightInfo = content.findViewById<TextView>(R.id.tv_flight_info)
        val tvDay = content.findViewById<TextView>(R.id.tv_day)
        val llFlightDetails = content.findViewById<LinearLayout>(R.id.ll_flight_details)
        tvIndex.text = title
        tvDate.text = segment?.timeMDEAndFlightTime ?: ""
        tvFlightInfo.text = segment?.segmentHeadInfo ?: ""
        // addDays drives the next-day badge: 1 shows "+1", while 0 or null leaves it hidden.
        val crossDay = segment?.addDays ?: 0
        tvDay.text = "+$crossDay"
        tvDay.visibility = if (crossDay > 0) View.VISIBLE else View.GONE
        val list = segment?.flightOrderLegs ?: mutableListOf()
        // All leg rows are built right away even though the details start hidden, so expanding
        // only changes visibility.
        addLegViews(activity, llFlightDetails, list)
        llFlightDetails.visibility = View.GONE
        llFlightInfo.visibility = View.VISIBLE
        ivArrow.rotation = 0f
        llFlightHead.setOnClickListener {
            // The current visibility of llFlightDetails is the only record of the expanded state.
            if (llFlightDetails.visibility == View.VISIBLE) {
                llFlightDetails.visibility = View.GONE
                llFlightInfo.visibility = View.VISIBLE
                ivArrow.rotation = 0f
            } else {
                llFlightDetails.visibility = View.VISIBLE
                llFlightInfo.visibility = View.GONE
                ivArrow.rotation = 180f
            }
            // Runs after the views have swapped, on both expanding and collapsing taps.
            listener?.invoke()
        }
        return content
    }

    /**
     * Same collapsible segment view as createQueryHeadView, but selectedExpand sets the starting
     * state, a top divider separates every item after the first, and no callback is fired. A null
     * data falls back to segment index 1.
     */
    fun createQueryDetailsView(
        activity: Activity,
        countryLevel: Int,
        data: QueryIntlSegmentBean?,
        index: Int,
        selectedExpand: Boolean,
    ): View {
        val segment = data?.selectedFlight
        val content = LayoutInflater.from(activity).inflate(R.layout.u_view_intl_flight_info_details_for_query, null)
        val llFlightHead = content.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = content.findViewById<TextView>(R.id.tv_index)
        val tvDate = content.findViewById<TextView>(R.id.tv_depart_date)
        val ivArrow = content.findViewById<ImageView>(R.id.iv_flight_arrow)
        val vTopLine = content.findViewById<View>(R.id.v_top_line)
        vTopLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        val llFlightInfo = content.findViewById<LinearLayout>(R.id.ll_flight_info)
        val tvFlightInfo = content.findViewById<TextView>(R.id.tv_flight_info)
        val tvDay = content.findViewById<TextView>(R.id.tv_day)
        val llFlightDetails = content.findViewById<LinearLayout>(R.id.ll_flight_details)
        tvIndex.text = TravelUtils.getSegmentTypeText(countryLevel, data?.segmentIndex ?: 1)
        // No "" fallback here, so a missing selectedFlight passes null and the TextView shows
        // empty text.
        tvDate.text = segment?.timeMDEAndFlightTime
        tvFlightInfo.text = segment?.segmentHeadInfo ?: ""
        val crossDay = segment?.addDays ?: 0
        tvDay.text = "+$crossDay"
        tvDay.visibility = if (crossDay > 0) View.VISIBLE else View.GONE
        val list = segment?.flightOrderLegs ?: mutableListOf()
        addLegViews(activity, llFlightDetails, list)
        // The three assignments keep details, summary and arrow consistent: expanded means details
        // visible, summary gone and arrow at 180°.
        llFlightDetails.visibility = if (selectedExpand) View.VISIBLE else View.GONE
        llFlightInfo.visibility = if (selectedExpand) View.GONE else View.VISIBLE
        ivArrow.rotation = if (selectedExpand) 180f else 0f
        llFlightHead.setOnClickListener {
            if (llFlightDetails.visibility == View.VISIBLE) {
                llFlightDetails.visibility = View.GONE
                llFlightInfo.visibility = View.VISIBLE
                ivArrow.rotation = 0f
            } else {
                llFlightDetails.visibility = View.VISIBLE
                llFlightInfo.visibility = View.GONE
                ivArrow.rotation = 180f
            }
        }
        return content
    }

    /**
     * Adapts a trip item from a refund or change order to the booking layout by forwarding its
     * time line and legs to createBookDetailsView.
     */
    fun createTripDetailsView(
        activity: Activity,
        segmentIndexName: String?,
        data: FlightOriginOrderTripItemEntity?,
        index: Int = 0,
    ): View {
        return createBookDetailsView(
            activity,
            segmentIndexName,
            data?.timeMDEAndFlightTime,
            data?.legs,
            index,
        )
    }

    /**
     * Builds the booking detail view from a query segment. The segment index defaults to 1 for the
     * title, the time line passes through StringUtils.concatNonEmpty, and a missing flight gives
     * an empty leg list.
     */
    fun createBookDetailsFromSegment(
        activity: Activity,
        countryLevel: Int,
        queryIntlBook: QueryIntlSegmentBean?,
        index: Int = 0,
    ): View {
        val segmentIndex = queryIntlBook?.segmentIndex ?: 1
        val segmentName = TravelUtils.getSegmentTypeText(countryLevel, segmentIndex)
        val showMD_EH_FTime = StringUtils.concatNonEmpty(queryIntlBook?.selectedFlight?.timeMDEAndFlightTime)
        val list = queryIntlBook?.selectedFlight?.flightOrderLegs ?: mutableListOf()
        return createBookDetailsView(activity, segmentName, showMD_EH_FTime, list, index)
    }

    /**
     * Non-collapsible segment block that shows a title, a time line and every leg row. The top
     * divider appears only when index is greater than 0, which separates stacked segments.
     */
    fun createBookDetailsView(
        activity: Activity,
        segmentIndexName: String?,
        time: String?,
        data: List<IntlFlightOrderLegEntity>?,
        index: Int,
    ): View {
        val content = LayoutInflater.from(activity).inflate(R.layout.u_view_intl_flight_info_details_for_book, null)
        val tvIndex = content.findViewById<TextView>(R.id.tv_index)
        val tvDate = content.findViewById<TextView>(R.id.tv_depart_date)
        val vTopLine = content.findViewById<View>(R.id.v_top_line)
        vTopLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        val llFlightInfo = content.findViewById<LinearLayout>(R.id.ll_flight_details_view)
        tvIndex.text = segmentIndexName ?: ""
        tvDate.text = time ?: ""
        addLegViews(activity, llFlightInfo, data)
        return content
    }

    /**
     * Same as createBookDetailsView but with no top divider. createLowPriceView uses it once per
     * segment.
     */
    fun createLowPriceDetailsView(
        activity: Activity,
        segmentIndexName: String?,
        time: String?,
        data: List<IntlFlightOrderLegEntity>?,
    ): View {
        val content = LayoutInflater.from(activity).inflate(R.layout.u_view_intl_flight_info_details_for_low_price, null)
        val tvIndex = content.findViewById<TextView>(R.id.tv_index)
        val tvDate = content.findViewById<TextView>(R.id.tv_depart_date)
        val llFlightInfo = content.findViewById<LinearLayout>(R.id.ll_flight_details_view)
        tvIndex.text = segmentIndexName ?: ""
        tvDate.text = time ?: ""
        addLegViews(activity, llFlightInfo, data)
        return content
    }

    /**
     * Order-detail segment block that starts expanded: legs are visible, the date line is hidden
     * and the arrow is at 180°. A tap collapses it to show the date line in place of the legs.
     */
    fun createOrderDetailsView(
        activity: Activity,
        segmentIndexName: String?,
        data: IntlFlightOrderSegmentEntity?,
        index: Int,
        isHaveCheckIn: Boolean,
    ): View {
        val content = LayoutInflater.from(activity).inflate(R.layout.u_view_intl_flight_info_details_for_order, null)
        val vTopLine = content.findViewById<View>(R.id.v_top_line)
        val llFlightHead = content.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = content.findViewById<TextView>(R.id.tv_index)
        val tvInfoHead = content.findViewById<TextView>(R.id.tv_flight_head)
        val ivArrow = content.findViewById<ImageView>(R.id.iv_flight_arrow)
        val tvDate = content.findViewById<TextView>(R.id.tv_depart_date)
        val llFlightInfo = content.findViewById<LinearLayout>(R.id.ll_flight_details_view)
        val llOnlineCheckinContainer = content.findViewById<LinearLayout>(R.id.ll_online_check_in_container)
        val llOnlineCheckin = content.findViewById<LinearLayout>(R.id.ll_online_check_in_view)
        val vOnlineCheckin = content.findViewById<View>(R.id.v_online_check_in)

        vTopLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        tvIndex.text = segmentIndexName ?: ""
        tvInfoHead.text = data?.orderHeadInfo ?: ""
        llFlightInfo.visibility = View.VISIBLE
        tvDate.visibility = View.GONE
        ivArrow.rotation = 180f
        llFlightHead.setOnClickListener {
            if (llFlightInfo.visibility == View.VISIBLE) {
                llFlightInfo.visibility = View.GONE
                tvDate.visibility = View.VISIBLE
                ivArrow.rotation = 0f
            } else {
                llFlightInfo.visibility = View.VISIBLE
                tvDate.visibility = View.GONE
                ivArrow.rotation = 180f
            }
        }
        // The builder receives "+N" (N is corssDay, default 0) as a 10sp deep-red superscript and
        // "|" in grey, and applies both to the order time line before it is written into tvDate.
        val corssDay = data?.corssDay ?: 0
        TextSpanFactory.newBuilder(data?.orderTimeMDEAndFlightTime ?: "")
            .applySuperscriptColor("+$corssDay", DensityUtils.spToPx(10f), ColorTokens.redDeep)
            .applyClickable("|", ColorTokens.greyMid3)
            .applyTo(tvDate)

        // The check-in container is shown only when flightExtendInfo exists. The check-in view is
        // still built and added even when that info is null.
        addLegViews(activity, llFlightInfo, data?.legs)
        llOnlineCheckinContainer.visibility =
            if (data?.flightExtendInfo != null) View.VISIBLE else View.GONE
        llOnlineCheckin.removeAllViews()
        llOnlineCheckin.addView(FlightViewFactory.createOnlineCheckInView(activity, data?.flightExtendInfo))
        // The check-in marker view follows the caller's flag, independently of whether
        // flightExtendInfo is present.
        vOnlineCheckin.visibility = if (isHaveCheckIn) View.VISIBLE else View.GONE
        return content
    }

    /**
     * Card comparing the booked flight with the lowest-price option. index sets the starting
     * state: 2 opens the details and 0 shows the arrow icon. At index 1 the details start closed
     * with no icon, yet tapping still toggles them.
     */
    fun createLowPriceView(
        activity: Activity,
        lowestPriceItem: LowestPriceFlightInfoEntity,
        index: Int = 0,
    ): View {
        val content = LayoutInflater.from(activity).inflate(R.layout.u_view_intl_flight_info_details_hs_low_price, null)
        val llLowPrice = content.findViewById<LinearLayout>(R.id.ll_low_price)
        val ivLowPrice = content.findViewById<ImageView>(R.id.iv_low_price)
        val tvLowPriceTime = content.findViewById<TextView>(R.id.tv_low_price_time)
        val llLowPriceDetails = content.findViewById<LinearLayout>(R.id.ll_low_price_details)
        val llLowPriceBaseContianer = content.findViewById<LinearLayout>(R.id.ll_low_price_base_contianer)
        val tvLowPriceReason = content.findViewById<TextView>(R.id.tv_low_price_reason)

        // The header combines lowestPriceFloorTimeRange and the formatted totalPrice in a
        // two-argument string resource.
        tvLowPriceTime.text = ResourceHelper.formatResWithTwoStrings(
            CoreR.string.LowestPriceHoursAndTicket_x_x,
            lowestPriceItem.lowestPriceFloorTimeRange.toString(),
            TravelUtils.formatPrice(lowestPriceItem.totalPrice)
        )
        tvLowPriceReason.text = ResourceHelper.formatLabelWithRes(
            CoreR.string.ReasonForNotSelectingTheCheapestFlight,
            lowestPriceItem.violateLowestPriceReason
        )

        llLowPriceDetails.visibility = if (index == 2) View.VISIBLE else View.GONE
        ivLowPrice.visibility = if (index == 0) View.VISIBLE else View.GONE
        // The icon rotates to 180° when the details open and back to 0° when they close, so the
        // rotation tracks the visibility read at the time of the tap.
        llLowPrice.setOnClickListener {
            if (llLowPriceDetails.visibility == View.VISIBLE) {
                llLowPriceDetails.visibility = View.GONE
                ivLowPrice.rotation = 0f
            } else {
                llLowPriceDetails.visibility = View.VISIBLE
                ivLowPrice.rotation = 180f
            }
        }

        // The booked segments are added first and the lowest-price segments after them, all into
        // the same container.
        llLowPriceBaseContianer.removeAllViews()
        // Items may be null. A null item produces an empty time line and no leg rows, but still
        // takes a trip number.
        val bookSegements = lowestPriceItem.bookSegements ?: mutableListOf()
        if (bookSegements.size > 0) {
            // The booked side names its segments by bookRouteType and reads timeMDEAndFlightTime
            // and flightOrderLegs.
            val countryLevel = lowestPriceItem.bookRouteType
            // trip starts at 0 and is incremented before use, so segments are numbered from 1.
            var trip = 0
            for (item in bookSegements) {
                trip++
                val segmentIndexName = TravelUtils.getSegmentTypeText(countryLevel, trip)
                val showMD_EH_FTime = StringUtils.concatNonEmpty(item?.timeMDEAndFlightTime)
                val legs = item?.flightOrderLegs ?: mutableListOf()
                val child = createLowPriceDetailsView(activity, segmentIndexName, showMD_EH_FTime, legs)
                llLowPriceBaseContianer.addView(child)
            }
        }

        // The lowest-price side uses orderRouteType and the other field names, timeHMAndFlightTime
        // and legs. Numbering restarts at 1, so 2 booked and 2 cheapest segments are named 1, 2,
        // 1, 2.
        val lowestPriceSegements = lowestPriceItem.lowestPriceSegements ?: mutableListOf()
        if (lowestPriceSegements.size > 0) {
            val countryLevel = lowestPriceItem.orderRouteType
            var trip = 0
            for (item in lowestPriceSegements) {
                trip++
                val segmentIndexName = TravelUtils.getSegmentTypeText(countryLevel, trip)
                val showMD_EH_FTime = StringUtils.concatNonEmpty(item?.timeHMAndFlightTime)
                val legs = item?.legs ?: mutableListOf()
                val child = createLowPriceDetailsView(activity, segmentIndexName, showMD_EH_FTime, legs)
                llLowPriceBaseContianer.addView(child)
            }
        }

        return content
    }

    /**
     * Holds the child views of the leg-row layout so createIntlFlightInfoView looks each one up
     * only once while binding a leg.
     */
    class IntlFlightInfoHolder(view: View) {
        val deTime: TextView = view.findViewById(R.id.tv_depart_time)
        val deAirport: TextView = view.findViewById(R.id.tv_depart_airport)
        val arTime: TextView = view.findViewById(R.id.tv_arrive_time)
        val arrMd: TextView = view.findViewById(R.id.tv_arrive_md)
        val arAirport: TextView = view.findViewById(R.id.tv_arrive_airport)
        val flightTime: TextView = view.findViewById(R.id.tv_spend_time)
        val ivAir: ImageView = view.findViewById(R.id.iv_air)
        val tripInfo: TextView = view.findViewById(R.id.tv_trip_info)
        val tvActualCarryInfo: TextView = view.findViewById(R.id.tv_actual_carry_info)
        val llStopView: LinearLayout = view.findViewById(R.id.ll_flight_stop_view)
    }
}
