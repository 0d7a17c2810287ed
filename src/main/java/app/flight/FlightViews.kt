/*
 * Builds the views for an international flight booking or order. Each public builder inflates a
 * layout, fills it from a segment or leg entity and returns the detached root for the caller to
 * attach. Segment-level builders hand their leg rows to addLegViews. That method clears a
 * container and appends one createLegInfoView row per leg, plus a createTransferView row after any
 * leg that has a transfer city. The collapsible builders install a click listener that swaps a
 * details container against a summary and rotates an arrow: 180 degrees when expanded and 0 when
 * collapsed. The toggles read the current visibility, so the initial state a builder sets decides
 * what the first tap does.
 */
package app.flight

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightSegmentEntity
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity
import com.base.app.core.util.TravelUtils
import com.module.person.melvelin.R

/**
 * Helper for building international flight info views.
 */
object FlightViews {
    /**
     * Holds the ten child views of one leg row, looked up once from the inflated leg layout; the
     * getters only hand them out, so the layout passed in must contain every one of these ids.
     */
    class LegInfoHolder(content: View) {
        private val tvDepartTime: TextView = content.findViewById(R.id.tv_depart_time)
        private val tvDepartAirport: TextView = content.findViewById(R.id.tv_depart_airport)
        private val tvArriveTime: TextView = content.findViewById(R.id.tv_arrive_time)
        private val tvArriveMd: TextView = content.findViewById(R.id.tv_arrive_md)
        private val tvArriveAirport: TextView = content.findViewById(R.id.tv_arrive_airport)
        private val tvSpendTime: TextView = content.findViewById(R.id.tv_spend_time)
        private val ivAirIcon: ImageView = content.findViewById(R.id.iv_air)
        private val tvTripInfo: TextView = content.findViewById(R.id.tv_trip_info)
        private val tvActualCarryInfo: TextView = content.findViewById(R.id.tv_actual_carry_info)
        private val llStopView: LinearLayout = content.findViewById(R.id.ll_flight_stop_view)

        fun getTvDepartTime(): TextView = tvDepartTime

        fun getTvDepartAirport(): TextView = tvDepartAirport

        fun getTvArriveTime(): TextView = tvArriveTime

        fun getTvArriveMd(): TextView = tvArriveMd

        fun getTvArriveAirport(): TextView = tvArriveAirport

        fun getTvSpendTime(): TextView = tvSpendTime

        fun getIvAirIcon(): ImageView = ivAirIcon

        fun getTvTripInfo(): TextView = tvTripInfo

        fun getTvActualCarryInfo(): TextView = tvActualCarryInfo

        fun getLlStopView(): LinearLayout = llStopView
    }

    /**
     * Create flight head view.
     */
    fun createHeadView(context: Context, segmentCount: Int, segmentData: QueryIntlSegmentBean): View {
        // Inflated with a null root, so the root's own layout attributes are not applied until the
        // caller adds the view to a parent. The tag text is derived from both the total
        // segmentCount and the bean's own segmentIndex.
        val parentView = LayoutInflater.from(context).inflate(R.layout.p_view_flight_book_head, null)
        val tvTag = parentView.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = parentView.findViewById<TextView>(R.id.tv_flight_info)
        tvTag.text = TravelUtils.getSegmentLabel(segmentCount, segmentData.segmentIndex)
        tvFlightInfo.text = segmentData.getSegmentHeadInfo()
        return parentView
    }

    /**
     * Create flight info view means StartTime -> Air Line -> Arrive Time
     */
    fun createLegInfoView(context: Activity, legData: IntlFlightOrderLegEntity?, isGone: Boolean): View {
        val parentView = LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_info_base_new, null)
        val holder = LegInfoHolder(parentView)
        // The leg must not be null: the !! throws NullPointerException before anything is filled.
        // addLegViews only passes list elements.
        holder.getTvDepartTime().text = legData!!.departureShortTime
        // The argument 1 fills the departure side and 2 the arrival side, both for getAirportShow
        // and for getTimeMD below.
        holder.getTvDepartAirport().text = legData.getAirportShow(1)
        holder.getTvArriveTime().text = legData.arrivalShortTime
        holder.getTvArriveMd().text = legData.getTimeMD(2)
        // addLegViews passes DateHelper.isSameDayText for the first leg's departure and this leg's
        // arrival, so the arrival month-day is hidden whenever that check holds.
        holder.getTvArriveMd().visibility = if (isGone) View.GONE else View.VISIBLE
        holder.getTvArriveAirport().text = legData.getAirportShow(2)
        holder.getTvSpendTime().text = legData.flightTime
        GlideImageLoader.instance().withContext(context).loadUrl(holder.getIvAirIcon(), legData.airLineLogoUrl)

        // The code-share label (present in the trip info only for a code-share leg) and the "|"
        // separators are coloured in place, each in its own color.
        TextSpanFactory.instance
            .newBuilder(legData.tripInfoShow)
            .applyColorId(
                ResourceHelper.getAppString(CoreR.string.CodeShare),
                ColorTokens.instance.orangeBrightAlt
            )
            .applyColorId("|", ColorTokens.instance.greyMid3)
            .applyTo(holder.getTvTripInfo())
        // The actual-carrier text comes from actualCarryInfoShow, but whether it shows depends
        // only on actualCarryFlightNo being non-empty.
        holder.getTvActualCarryInfo().text = legData.actualCarryInfoShow
        holder.getTvActualCarryInfo().visibility =
            if (StringUtils.isNotEmpty(legData.actualCarryFlightNo)) View.VISIBLE else View.GONE

        // Cleared before filling, so only the stop rows added below remain in the container. A
        // null or empty stopInfoList leaves it empty; otherwise there is one row per entry in list
        // order, and a null entry throws through the !!.
        holder.getLlStopView().removeAllViews()
        if (legData.stopInfoList != null && legData.stopInfoList.isNotEmpty()) {
            for (i in legData.stopInfoList.indices) {
                val tmpStopInfo = legData.stopInfoList[i]
                holder.getLlStopView().addView(createStopView(context, tmpStopInfo!!.stopInfoStr))
            }
        }
        return parentView
    }

    /**
     * Create flight details view with index name, depart time and legs.
     */
    fun createDetailsView(
        context: Activity,
        flightIndexName: String?,
        departTime: String?,
        legsList: List<IntlFlightOrderLegEntity>?
    ): View {
        // A null index name or date becomes an empty string, and the legs go to addLegViews, which
        // treats a null list as empty.
        val parentView = LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_info_details_for_book, null)
        val tvIndex = parentView.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = parentView.findViewById<TextView>(R.id.tv_depart_date)

        tvIndex.text = flightIndexName ?: ""
        tvDepartDate.text = departTime ?: ""

        addLegViews(context, parentView.findViewById(R.id.ll_flight_details_view), legsList)
        return parentView
    }

    /**
     * Create details view from the selected [IntlFlightSegmentEntity] of [segmentData].
     */
    fun createDetailsForBook(
        context: Activity,
        segmentCount: Int,
        segmentData: QueryIntlSegmentBean?
    ): View {
        // With no bean the label falls back to segment index 1, and the date and legs come out
        // empty; the same happens with a bean that has no selectedFlight.
        val tmpIndex = segmentData?.segmentIndex ?: 1
        val flightIndexName = TravelUtils.getSegmentLabel(segmentCount, tmpIndex)
        val fltSegment = segmentData?.selectedFlight

        val departTime = StringUtils.concatNonEmpty(fltSegment?.timeMDEAndFlightTime)
        // An empty list rather than null, although addLegViews accepts either.
        val legsList = fltSegment?.flightOrderLegs ?: ArrayList()
        return createDetailsView(context, flightIndexName, departTime, legsList)
    }

    /**
     * Create details view from an [IntlFlightOrderSegmentEntity].
     */
    fun createOrderDetailsView(
        context: Activity,
        flightIndexName: String?,
        segmentData: IntlFlightOrderSegmentEntity?,
        segmentCount: Int = 0,
        showFlag: Boolean = false
    ): View {
        val parentView =
            LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_info_details_for_order, null)
        val vTopLine = parentView.findViewById<View>(R.id.v_top_line)
        val llFlightInfoHead = parentView.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = parentView.findViewById<TextView>(R.id.tv_index)
        val tvFlightInfo = parentView.findViewById<TextView>(R.id.tv_flight_head)
        val ivArrow = parentView.findViewById<ImageView>(R.id.iv_flight_arrow)
        val tvDepartDate = parentView.findViewById<TextView>(R.id.tv_depart_date)
        val llFlightDetailsView = parentView.findViewById<LinearLayout>(R.id.ll_flight_details_view)
        val llOnlineCheckInContainer = parentView.findViewById<LinearLayout>(R.id.ll_online_check_in_container)
        val llOnlineCheckInView = parentView.findViewById<ViewGroup>(R.id.ll_online_check_in_view)
        val vOnlineCheckIn = parentView.findViewById<View>(R.id.v_online_check_in)

        // The top divider shows only when segmentCount is above 0, so the default of 0 hides it.
        vTopLine.visibility = if (segmentCount > 0) View.VISIBLE else View.GONE
        tvIndex.text = flightIndexName ?: ""
        tvFlightInfo.text = segmentData?.orderHeadInfo ?: ""
        // Starts expanded: details visible, date line hidden, arrow at 180. This matches the
        // expanded branch of toggleDetails, so the first tap on the header collapses it and
        // reveals the date line.
        llFlightDetailsView.visibility = View.VISIBLE
        tvDepartDate.visibility = View.GONE
        ivArrow.rotation = 180f
        llFlightInfoHead.setOnClickListener { showStatusView ->
            toggleDetails(llFlightDetailsView, tvDepartDate, ivArrow, showStatusView)
        }
        // The date line is built from orderTimeMDEAndFlightTime. The "+N" text is styled as a 10sp
        // red superscript, with N taken from corssDay, or 0 when segmentData is null, so a
        // corssDay of 1 targets "+1". A grey "|" is then appended.
        val orderTime = segmentData?.orderTimeMDEAndFlightTime ?: ""
        TextSpanFactory.instance
            .newBuilder(orderTime)
            .applySuperscriptColor(
                "+" + if (segmentData != null) segmentData.corssDay else 0,
                DensityUtils.spToPx(10F),
                ColorTokens.instance.redDeep
            )
            .appendColorIdText("|", ColorTokens.instance.greyMid3)
            .applyTo(tvDepartDate)

        addLegViews(context, llFlightDetailsView, segmentData?.legs)
        // The check-in container shows only when flightExtendInfo is present. The check-in view
        // below is still built and added when it is null, inside the hidden container.
        llOnlineCheckInContainer.visibility = if (segmentData?.flightExtendInfo != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        llOnlineCheckInView.removeAllViews()
        llOnlineCheckInView.addView(
            FlightViewFactory.createOnlineCheckInView(
                context,
                if (segmentData != null) segmentData.flightExtendInfo else null
            )
        )
        // Here showFlag only controls the v_online_check_in view; it does not set the expanded
        // state.
        vOnlineCheckIn.visibility = if (showFlag) View.VISIBLE else View.GONE
        return parentView
    }

    /**
     * Create details view from a [QueryIntlSegmentBean], expanded when [showFlag] is true.
     */
    fun createQueryDetailsView(
        context: Activity,
        segmentCount: Int,
        segmentData: QueryIntlSegmentBean?,
        segmentIndex: Int,
        showFlag: Boolean
    ): View {
        val fltSegment = segmentData?.selectedFlight
        val parentView = LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_info_details_for_query, null)
        val llFlightInfoHead = parentView.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = parentView.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = parentView.findViewById<TextView>(R.id.tv_depart_date)
        val ivArrow = parentView.findViewById<ImageView>(R.id.iv_flight_arrow)
        val vTopLine = parentView.findViewById<View>(R.id.v_top_line)
        val llFlightInfo = parentView.findViewById<LinearLayout>(R.id.ll_flight_info)
        val tvFlightInfo = parentView.findViewById<TextView>(R.id.tv_flight_info)
        val tvDay = parentView.findViewById<TextView>(R.id.tv_day)
        val llFlightDetails = parentView.findViewById<LinearLayout>(R.id.ll_flight_details)

        // The label uses the bean's segmentIndex, falling back to 1. The separate segmentIndex
        // parameter only controls the top divider further down.
        tvIndex.text = TravelUtils.getSegmentLabel(segmentCount, segmentData?.segmentIndex ?: 1)
        tvDepartDate.text = fltSegment?.timeMDEAndFlightTime
        tvFlightInfo.text = fltSegment?.segmentHeadInfo ?: ""
        // For addDays 2 the badge reads "+2" and is visible. For 0, or when there is no selected
        // flight, it is hidden.
        val addDays = fltSegment?.addDays ?: 0
        tvDay.text = "+$addDays"
        tvDay.visibility = if (addDays > 0) View.VISIBLE else View.GONE
        addLegViews(context, llFlightDetails, fltSegment?.flightOrderLegs ?: ArrayList())
        // showFlag picks the initial state. When true, details show, the summary block is hidden
        // and the arrow turns to 180; when false it is the reverse. segmentIndex 0 hides the top
        // divider, and any index above 0 shows it.
        llFlightDetails.visibility = if (showFlag) View.VISIBLE else View.GONE
        llFlightInfo.visibility = if (showFlag) View.GONE else View.VISIBLE
        vTopLine.visibility = if (segmentIndex > 0) View.VISIBLE else View.GONE
        ivArrow.rotation = if (showFlag) 180f else 0f
        llFlightInfoHead.setOnClickListener { showStatusView ->
            toggleDetailsPair(llFlightDetails, llFlightInfo, ivArrow, showStatusView)
        }
        return parentView
    }

    /**
     * Create details view from a [FlightOriginOrderTripItemEntity].
     */
    fun createOriginDetailsView(
        context: Activity,
        flightIndexName: String?,
        segmentData: FlightOriginOrderTripItemEntity?
    ): View {
        // Reuses createDetailsView; a null segmentData gives an empty date line and no leg rows.
        val departTime = segmentData?.timeMDEAndFlightTime
        val legsList = segmentData?.legs
        return createDetailsView(context, flightIndexName, departTime, legsList)
    }

    /**
     * Create query head view from a [QueryIntlSegmentBean]; [onClickListener] is invoked after each toggle.
     */
    fun createQueryHeadView(
        context: Activity,
        querySegment: QueryIntlSegmentBean,
        segmentCount: Int,
        onClickListener: VoidAction?
    ): View {
        val fltSegment: IntlFlightSegmentEntity? = querySegment.selectedFlight
        val flightIndexName = TravelUtils.getSegmentLabel(segmentCount, querySegment.segmentIndex)

        val parentView = LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_query_head, null)
        val llFlightInfoHead = parentView.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = parentView.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = parentView.findViewById<TextView>(R.id.tv_depart_date)
        val ivArrow = parentView.findViewById<ImageView>(R.id.iv_flight_arrow)
        val llFlightInfo = parentView.findViewById<LinearLayout>(R.id.ll_flight_info)
        val tvFlightInfo = parentView.findViewById<TextView>(R.id.tv_flight_info)
        val tvDay = parentView.findViewById<TextView>(R.id.tv_day)
        val llFlightDetails = parentView.findViewById<LinearLayout>(R.id.ll_flight_details)

        tvIndex.text = flightIndexName
        tvDepartDate.text = fltSegment?.timeMDEAndFlightTime ?: ""
        tvFlightInfo.text = fltSegment?.segmentHeadInfo ?: ""

        val addDays = fltSegment?.addDays ?: 0
        tvDay.text = "+$addDays"
        tvDay.visibility = if (addDays > 0) View.VISIBLE else View.GONE

        addLegViews(context, llFlightDetails, fltSegment?.flightOrderLegs ?: ArrayList())

        // hide the flight details and show the flight info
        llFlightDetails.visibility = View.GONE
        llFlightInfo.visibility = View.VISIBLE
        ivArrow.rotation = 0f
        // The callback runs after the visibility flip on every tap, so it observes the new
        // expanded or collapsed state.
        llFlightInfoHead.setOnClickListener { showStatusView ->
            toggleWithCallback(llFlightDetails, llFlightInfo, ivArrow, onClickListener, showStatusView)
        }
        return parentView
    }

    /**
     * Single Leg flight stop view.
     */
    private fun createStopView(context: Context, childCount: String?): View {
        val parentView = LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_info_stop, null)
        val tvStopInfo = parentView.findViewById<TextView>(R.id.tv_stop_info)
        // The text passed as childCount is shown as given; null leaves the stop row blank.
        tvStopInfo.text = childCount
        return parentView
    }

    /**
     * Single Leg transfer city view.
     */
    private fun createTransferView(context: Context, legData: IntlFlightOrderLegEntity?, departMd: String?): View {
        val parentView = LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_info_transfer, null)
        val tvDepartMd = parentView.findViewById<TextView>(R.id.tv_depart_md)
        val tvTransferInfo = parentView.findViewById<TextView>(R.id.tv_transfer_info)
        val llTransferDesc = parentView.findViewById<LinearLayout>(R.id.ll_transfer_desc)
        val tvTransferDesc = parentView.findViewById<TextView>(R.id.tv_transfer_desc)

        // addLegViews passes "" when the next leg departs on the first leg's day and the next
        // leg's month-day otherwise. When there is no next leg, it passes "" or null depending on
        // how isSameDayText treats a missing time.
        tvDepartMd.text = departMd
        tvTransferInfo.text = legData?.transferInfoStr ?: ""
        // The description block appears only for a non-empty transferDesc; the transfer line
        // itself is always present and is empty when legData is null.
        llTransferDesc.visibility = when {
            StringUtils.isNotEmpty(legData?.transferDesc) -> View.VISIBLE
            else -> View.GONE
        }
        tvTransferDesc.text = legData?.transferDesc ?: ""
        return parentView
    }

    /**
     * Add flight info view and transferInfo view to details expand view.
     */
    fun addLegViews(context: Activity, parentView: LinearLayout?, flightLegs: List<IntlFlightOrderLegEntity>?) {
        // Clears the container first, so calling again replaces the rows instead of appending.
        // With a null parentView every addView is skipped, though the row views are still
        // inflated.
        parentView?.removeAllViews()

        var legs = flightLegs
        if (legs == null) {
            legs = ArrayList()
        }

        if (legs.isNotEmpty()) {
            val countLegs = legs.size
            val firstLeg = legs[0]
            // Every leg's hide flag compares the first leg's departure with this leg's arrival,
            // not with the leg's own departure. For example, in a two-leg trip whose second leg
            // lands on a later day, only that leg's arrival month-day is shown.
            legs.forEachIndexed { index, leg ->
                parentView?.addView(
                    createLegInfoView(
                        context,
                        leg,
                        DateHelper.isSameDayText(firstLeg!!.departureTime, leg.arrivalTime)
                    )
                )

                // A transfer row follows a leg only when the leg has a transfer city; its
                // month-day is taken from the following leg.
                if (StringUtils.isNotEmpty(leg.transferCityName)) {
                    var nextLeg: IntlFlightOrderLegEntity? = null
                    // countLegs - 1 > index holds for every index but the last, which keeps index
                    // + 1 in range. With 3 legs, index 2 gets no next leg.
                    if (countLegs - 1 > index) {
                        nextLeg = legs[index + 1]
                    }
                    val transferDepartMd = when {
                        DateHelper.isSameDayText(firstLeg!!.departureTime, nextLeg?.departureTime) -> ""
                        nextLeg != null -> nextLeg.getTimeMD(1)
                        else -> null
                    }
                    parentView?.addView(
                        createTransferView(
                            context,
                            leg,
                            transferDepartMd
                        )
                    )
                }
            }
        }
    }

    /**
     * Toggle the flightHeadInfo and flightHeadDate view show or gone.
     */
    private fun toggleDetails(
        flightDetails: LinearLayout,
        tvDepartDate: TextView,
        ivFlightArrow: ImageView,
        showStatusView: View
    ) {
        // The direction comes from the details container's current visibility, so it follows
        // whatever initial state the builder chose.
        if (flightDetails.visibility == View.VISIBLE) {
            flightDetails.visibility = View.GONE
            tvDepartDate.visibility = View.VISIBLE
            ivFlightArrow.rotation = 0f
        } else {
            flightDetails.visibility = View.VISIBLE
            tvDepartDate.visibility = View.GONE
            ivFlightArrow.rotation = 180f
        }
    }

    /**
     * Same flip as toggleDetails, but it swaps the details container with the summary block
     * instead of the date line; expanded means details visible, info gone and the arrow at 180.
     */
    private fun toggleDetailsPair(
        flightDetails: LinearLayout,
        flightInfo: LinearLayout,
        ivFlightArrow: ImageView,
        showStatusView: View
    ) {
        if (flightDetails.visibility == View.VISIBLE) {
            flightDetails.visibility = View.GONE
            flightInfo.visibility = View.VISIBLE
            ivFlightArrow.rotation = 0f
        } else {
            flightDetails.visibility = View.VISIBLE
            flightInfo.visibility = View.GONE
            ivFlightArrow.rotation = 180f
        }
    }

    /**
     * Same flip as toggleDetailsPair, then calls onClickListener once per tap in either direction;
     * a null listener is skipped.
     */
    private fun toggleWithCallback(
        flightDetails: LinearLayout,
        flightInfo: LinearLayout,
        ivFlightArrow: ImageView,
        onClickListener: VoidAction?,
        showStatusView: View
    ) {
        if (flightDetails.visibility == View.VISIBLE) {
            flightDetails.visibility = View.GONE
            flightInfo.visibility = View.VISIBLE
            ivFlightArrow.rotation = 0f
        } else {
            flightDetails.visibility = View.VISIBLE
            flightInfo.visibility = View.GONE
            ivFlightArrow.rotation = 180f
        }
        onClickListener?.invoke()
    }
}
