/*
 * Builds the Android views for flight segments: booking and query headers, per-leg rows, multi-leg
 * detail cards, order cards that expand and collapse, lowest-price comparison rows, check-in info,
 * transfer notes and origin-trip summaries. Each public method inflates a layout with no parent,
 * fills it from an entity and returns it for the caller to attach. Detail cards pass their legs to
 * addSegmentViews, which clears a container and adds a transfer view before every leg but the
 * first, then a createFlightInfoView row whose position code picks the connector lines. Expand and
 * collapse state lives only in view visibility: the toggle helpers read it, flip it and set the
 * arrow to 0 for collapsed or 180 for expanded.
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
import app.image.GlideImageLoader
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.LowestPriceEntity
import com.base.app.core.model.entity.flight.domestic.LowestPriceFlightBean
import com.base.app.core.util.TravelUtils
import com.custom.widget.text.MyTextView
import com.module.unit.melvelin.R

/**
 * 航班信息相关视图的构建方法。
 */
object FlightViewFactory {
    /**
     * Builds a header from a query segment. The tag comes from TravelUtils.getSegmentLabel using
     * both the list position and the segment's own index, and the flight text stays empty while no
     * flight is selected.
     */
    fun createBookHeadView(
        context: Context,
        position: Int,
        segment: QueryFlightSegmentBean,
    ): View {
        // Inflating with a null root means the XML root's layout_ attributes take effect only once
        // the caller adds the view to a parent with its own params.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_flight_book_head, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        tvTag.text = TravelUtils.getSegmentLabel(position, segment.segmentIndex)
        tvFlightInfo.text = segment.selectedFlight?.segmentHeadInfo ?: ""
        return view
    }

    /**
     * Fills one leg row. The position follows the code set in addSegmentViews (1 for the first
     * leg, 2 for the last, 0 for a middle leg or the default), and lineVisibility controls the
     * whole connector column, which defaults to GONE for a standalone row.
     */
    fun createFlightInfoView(
        activity: Activity,
        entity: com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity,
        position: Int = 0,
        lineVisibility: Int = View.GONE,
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_flight_info_base_new, null)
        val holder = SegmentViewHolder(view)
        holder.tripLineLayout?.visibility = lineVisibility
        // The line above the dot is shown only on the last leg and the line below only on the
        // first, so the drawn segments link adjacent legs. A middle leg (position 0) shows both.
        holder.tripLineTop?.visibility = if (position != 1) View.VISIBLE else View.INVISIBLE
        // Worked example for three legs with positions 1, 0 and 2: the first hides its top line,
        // the middle shows both lines and the last hides its bottom line. A single leg gets
        // position 1, but its column is passed as INVISIBLE.
        holder.tripLineBottom?.visibility = if (position != 2) View.VISIBLE else View.INVISIBLE
        // Argument 1 fills the departure time and 2 fills the arrival time. createLowPriceView
        // uses the same convention.
        holder.departTime.text = entity.getTimeHM(1)
        holder.arriveTime.text = entity.getTimeHM(2)
        // The "+N" day-offset text is always set but shown only when addDays is positive. For
        // example, addDays 1 shows "+1", and 0 hides it.
        holder.day.text = StringUtils.concatNonEmpty("+${entity.addDays}")
        holder.day.visibility = if (entity.addDays > 0) View.VISIBLE else View.GONE
        holder.airport.text = entity.airportInfo
        // The airline logo loads through the Glide wrapper bound to the activity, so the image
        // arrives after this method returns.
        GlideImageLoader.instance().withContext(activity).loadUrl(holder.airIcon, entity.airLineLogoUrl)
        // Inside the trip info text, the code-share label is coloured orange and every "|"
        // separator is coloured grey.
        TextSpanFactory.newBuilder(entity.tripInfoShow)
            .applyColorId(ResourceHelper.getAppString(CoreR.string.CodeShare), ColorTokens.orangeBrightAlt)
            .applyColorId("|", ColorTokens.greyMid3)
            .applyTo(holder.tripInfo)
        holder.actualCarryInfo.text = entity.actualCarryInfoShow
        // The carrier line appears only when an actual carrying flight number exists, even if
        // actualCarryInfoShow has text.
        holder.actualCarryInfo.visibility = if (StringUtils.isNotEmpty(entity.actualCarryFlightNo)) View.VISIBLE else View.GONE
        // A null stopover list is treated as empty, which hides both the stop icon and the stop
        // text.
        val stopInfos = entity.stopOvers ?: ArrayList()
        holder.stopIcon.visibility = if (stopInfos.size > 0) View.VISIBLE else View.GONE
        holder.stopInfo.visibility = if (stopInfos.size > 0) View.VISIBLE else View.GONE
        if (stopInfos.size > 0) {
            val list = ArrayList<String>()
            for (infoEntity in stopInfos) {
                list.add(infoEntity.stopInfoShow)
            }
            // Example: stops "A" and "B" are joined with a full-width comma and wrapped in
            // parentheses, giving "(A，B)".
            holder.stopInfo.text = StringUtils.concatNonEmpty("(", StringUtils.joinNonEmpty("，", list), ")")
        }
        return view
    }

    /**
     * Builds a detail card from an index label, a date and flight-time line, and every leg. A null
     * entity leaves both texts empty and the leg container empty.
     */
    fun createFlightDetailsView(
        activity: Activity,
        entity: com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity?,
        indexText: String?,
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_flight_info_details_hs, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        tvIndex.text = indexText ?: ""
        tvDepartDate.text = entity?.getTimeMDEAndFlightTime() ?: ""
        val layout = view.findViewById<LinearLayout>(R.id.ll_flight_details)
        addSegmentViews(activity, layout, entity?.flightLegs)
        return view
    }

    /**
     * Builds a booking card. It nests the detail card for the selected flight and adds a
     * lowest-price row only when one exists. That row uses position 0, so its expand icon shows
     * and its details start collapsed.
     */
    fun createBookDetailsView(
        activity: Activity,
        indexText: String?,
        bean: com.base.app.core.model.entity.flight.domestic.SelectedFlightBean?,
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_flight_info_details_for_book, null)
        val layoutDetails = view.findViewById<LinearLayout>(R.id.ll_flight_info_details)
        // Clearing first makes the built card the container's only child.
        layoutDetails.removeAllViews()
        layoutDetails.addView(createFlightDetailsView(activity, bean?.getFlightDetails(), indexText))
        val layoutLowPrice = view.findViewById<LinearLayout>(R.id.ll_flight_info_low_price)
        layoutLowPrice.removeAllViews()
        // getLowestPriceFlightDetails is called twice, and the second result is what gets
        // rendered. The non-null check on the call also smart-casts bean for the next line.
        if (bean?.getLowestPriceFlightDetails() != null) {
            layoutLowPrice.addView(createLowPriceView(activity, bean.getLowestPriceFlightDetails()))
        }
        return view
    }

    /**
     * Builds an order card that starts expanded. The header tap runs toggleLowPriceDetails. When a
     * lowPrice is given, it is wrapped in a LowestPriceFlightBean and shown at position 1.
     */
    fun createOrderDetailsView(
        activity: Activity,
        indexText: String?,
        entity: com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity?,
        segmentIndex: Int = 0,
        lowPrice: com.base.app.core.model.entity.flight.domestic.LowestPriceEntity? = null,
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_flight_info_details_for_order, null)
        val vTopLine = view.findViewById<View>(R.id.v_top_line)
        val layoutFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvFlightHead = view.findViewById<TextView>(R.id.tv_flight_head)
        val ivArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val layoutDetails = view.findViewById<LinearLayout>(R.id.ll_flight_details)
        val layoutLowPrice = view.findViewById<LinearLayout>(R.id.ll_flight_info_low_price)
        val llCheckInContainer = view.findViewById<LinearLayout>(R.id.ll_online_check_in_container)
        val llCheckInView = view.findViewById<LinearLayout>(R.id.ll_online_check_in_view)
        val vCheckInLine = view.findViewById<View>(R.id.v_online_check_in)

        // The top divider shows only for segments after the first (segmentIndex > 0), so the first
        // card has none.
        vTopLine.visibility = if (segmentIndex > 0) View.VISIBLE else View.GONE
        tvIndex.text = indexText ?: ""
        tvFlightHead.text = entity?.orderHeadInfo ?: ""
        // This initial state (details visible, date line hidden, arrow at 180) must match what
        // toggleLowPriceDetails reads, so the first tap collapses the card.
        layoutDetails.visibility = View.VISIBLE
        tvDepartDate.visibility = View.GONE
        ivArrow.rotation = 180f
        layoutFlightInfoHead.setOnClickListener {
            toggleLowPriceDetails(layoutDetails, tvDepartDate, ivArrow, lowPrice, layoutLowPrice, activity, it)
        }
        // The collapsed date line gets "+dayNum" as a 10sp red superscript, for example "+1". A
        // null entity gives 0.
        val dayNum = entity?.addDays ?: 0
        TextSpanFactory.newBuilder(entity?.getTimeHMAndFlightTime() ?: "")
            .applySuperscriptColor("+$dayNum", DensityUtils.spToPx(10f), ColorTokens.redDeep)
            .applyColorId("|", ColorTokens.greyMid3)
            .applyTo(tvDepartDate)
        addSegmentViews(activity, layoutDetails, entity?.flightLegs)
        // Position 1 renders the low-price row with no expand icon and its reason details hidden.
        layoutLowPrice.visibility = if (lowPrice != null) View.VISIBLE else View.GONE
        layoutLowPrice.removeAllViews()
        if (lowPrice != null) {
            layoutLowPrice.addView(createLowPriceView(activity, LowestPriceFlightBean(lowPrice), 1))
        }
        // The check-in section is visible only when extend info exists, yet the inner view is
        // built and added below in both cases. Its divider follows the low-price row's visibility.
        llCheckInContainer.visibility =
            if (entity?.flightExtendInfo != null) View.VISIBLE else View.GONE
        vCheckInLine.visibility = if (lowPrice != null) View.VISIBLE else View.GONE
        llCheckInView.removeAllViews()
        llCheckInView.addView(createOnlineCheckInView(activity, entity?.flightExtendInfo))
        return view
    }

    /**
     * Uses the booking layout for an item of the original order. The item is passed to
     * createFlightDetailsView as a FlightBaseSegmentEntity, and the low-price container is only
     * emptied.
     */
    fun createOriginOrderDetailsView(
        activity: Activity,
        indexText: String?,
        entity: com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity?,
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_flight_info_details_for_book, null)
        val layoutDetails = view.findViewById<LinearLayout>(R.id.ll_flight_info_details)
        layoutDetails.removeAllViews()
        layoutDetails.addView(createFlightDetailsView(activity, entity, indexText))
        view.findViewById<LinearLayout>(R.id.ll_flight_info_low_price).removeAllViews()
        return view
    }

    /**
     * The position picks the initial state. 0 shows the expand icon with details collapsed, 1
     * hides both, and 2 shows the details expanded with no icon.
     */
    fun createLowPriceView(
        activity: Activity,
        bean: LowestPriceFlightBean,
        position: Int = 0,
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_flight_info_details_hs_low_price, null)
        val layoutLowPrice = view.findViewById<LinearLayout>(R.id.ll_low_price)
        val ivLowPrice = view.findViewById<ImageView>(R.id.iv_low_price)
        val tvLowPriceTime = view.findViewById<TextView>(R.id.tv_low_price_time)
        val layoutLowDetails = view.findViewById<LinearLayout>(R.id.ll_low_price_details)
        val tvLowReason = view.findViewById<TextView>(R.id.tv_low_price_reason)
        // Puts the floor time range and the formatted lowest price into the two placeholders of
        // the LowestPriceHoursAndTicket string.
        tvLowPriceTime.text = ResourceHelper.formatResWithTwoStrings(
            CoreR.string.LowestPriceHoursAndTicket_x_x,
            bean.floorTimeRange.toString(),
            TravelUtils.formatPrice(bean.lowestPrice),
        )
        tvLowReason.text = ResourceHelper.formatLabelWithRes(CoreR.string.ReasonForNotSelectingTheCheapestFlight, bean.violationFloorPirceReason)
        layoutLowDetails.visibility = if (position == 2) View.VISIBLE else View.GONE
        ivLowPrice.visibility = if (position == 0) View.VISIBLE else View.GONE
        // Tapping the row toggles the reason details in every position, including 1, where the
        // icon is hidden.
        layoutLowPrice.setOnClickListener { toggleDetails(layoutLowDetails, ivLowPrice, it) }

        // Reuses the leg-row holder, so this layout must contain the same view ids. The nullable
        // connector-line views are left untouched here.
        val holder = SegmentViewHolder(view)
        holder.departTime.text = bean.getTimeHM(1)
        holder.arriveTime.text = bean.getTimeHM(2)
        holder.day.text = StringUtils.concatNonEmpty("+${bean.addDays}")
        holder.day.visibility = if (bean.addDays > 0) View.VISIBLE else View.GONE
        holder.airport.text = bean.airportInfo
        GlideImageLoader.instance().withContext(activity).loadUrl(holder.airIcon, bean.airLineLogoUrl)
        // Unlike createFlightInfoView, this styles bean.flightInfo rather than tripInfoShow.
        TextSpanFactory.newBuilder(bean.flightInfo)
            .applyColorId(ResourceHelper.getAppString(CoreR.string.CodeShare), ColorTokens.orangeBrightAlt)
            .applyColorId("|", ColorTokens.greyMid3)
            .applyTo(holder.tripInfo)
        holder.actualCarryInfo.text = bean.actualCarryInfoShow
        holder.actualCarryInfo.visibility = if (StringUtils.isNotEmpty(bean.actualCarryFlightNo)) View.VISIBLE else View.GONE
        val stopInfos = bean.stopOvers ?: ArrayList()
        holder.stopIcon.visibility = if (stopInfos.size > 0) View.VISIBLE else View.GONE
        holder.stopInfo.visibility = if (stopInfos.size > 0) View.VISIBLE else View.GONE
        if (stopInfos.size > 0) {
            val list = ArrayList<String>()
            for (infoEntity in stopInfos) {
                list.add(infoEntity.stopInfoShow)
            }
            holder.stopInfo.text = StringUtils.concatNonEmpty("(", StringUtils.joinNonEmpty("，", list), ")")
        }
        return view
    }

    /**
     * Builds a check-in line with three labeled values separated by two tabs each. The title shows
     * only when non-empty and defaults to "", so it stays hidden unless a caller passes one.
     */
    fun createOnlineCheckInView(
        activity: Context,
        entity: com.base.app.core.model.entity.flight.domestic.FlightExtendInfoEntity?,
        title: String? = "",
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_online_check_in, null)
        val tvTitle = view.findViewById<MyTextView>(R.id.tv_online_title)
        val tvCheckIn = view.findViewById<MyTextView>(R.id.tv_online_check_in)
        tvTitle.visibility = if (StringUtils.isNotEmpty(title)) View.VISIBLE else View.GONE
        tvTitle.text = title
        val builder = TextSpanFactory.newBuilder()
        builder.appendLabeledValue(ResourceHelper.getAppString(CoreR.string.CheckInCounter), entity?.checkInCounter)
        builder.appendText("\t\t")
        builder.appendLabeledValue(ResourceHelper.getAppString(CoreR.string.BoardingGate), entity?.boardingGate)
        builder.appendText("\t\t")
        builder.appendLabeledValue(ResourceHelper.getAppString(CoreR.string.BaggageCarousel), entity?.baggageCarousel)
        builder.applyTo(tvCheckIn)
        return view
    }

    /**
     * Same header layout as createBookHeadView, but the caller supplies the tag text and the
     * flight text comes from the original order item.
     */
    fun createOriginBookHead(
        context: Context,
        tagText: String?,
        originSegment: com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity,
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_flight_book_head, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        tvTag.text = tagText
        tvFlightInfo.text = originSegment.segmentHeadInfo
        return view
    }

    /**
     * Builds a query header that starts collapsed: the leg list is hidden, the summary line is
     * shown and the arrow is at 0. Each tap swaps the two and then runs the callback.
     */
    fun createQueryHeadView(
        activity: Activity,
        querySegment: QueryFlightSegmentBean,
        position: Int,
        callback: VoidAction?,
    ): View {
        val segmentBean = querySegment.selectedFlight
        val segmentIndex = querySegment.segmentIndex
        val indexText = TravelUtils.getSegmentLabel(position, segmentIndex)
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_flight_query_head, null)
        val layoutFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val ivArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)
        val layoutFlightInfo = view.findViewById<LinearLayout>(R.id.ll_flight_info)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        val layoutDetails = view.findViewById<LinearLayout>(R.id.ll_flight_details)

        tvIndex.text = indexText
        tvDepartDate.text = segmentBean?.getFlightDetails()?.getTimeMDEAndFlightTime() ?: ""
        tvFlightInfo.text = segmentBean?.getFlightDetails()?.headFligntInfo ?: ""
        val dayNum = segmentBean?.getFlightDetails()?.addDays ?: 0
        tvDay.text = "+$dayNum"
        tvDay.visibility = if (dayNum > 0) View.VISIBLE else View.GONE
        layoutDetails.removeAllViews()
        if (segmentBean?.getFlightDetails() != null) {
            // The leg row uses the defaults: position 0 keeps both line segments visible, but the
            // connector column itself is GONE.
            layoutDetails.addView(createFlightInfoView(activity, segmentBean.getFlightDetails()))
        }
        // The hidden list must match the arrow at 0 below, because toggleDetailsWithCallback
        // decides the direction from this visibility.
        layoutDetails.visibility = View.GONE
        layoutFlightInfo.visibility = View.VISIBLE
        ivArrow.rotation = 0f
        layoutFlightInfoHead.setOnClickListener {
            toggleDetailsWithCallback(layoutDetails, layoutFlightInfo, ivArrow, callback, it)
        }
        return view
    }

    /**
     * Shows the connection info between two legs. The description block is hidden when
     * transferDesc is null or empty.
     */
    fun createTransferView(
        context: Context,
        entity: com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity?,
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_flight_info_transfer, null)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val llTransferDesc = view.findViewById<LinearLayout>(R.id.ll_transfer_desc)
        val tvTransferDesc = view.findViewById<TextView>(R.id.tv_transfer_desc)
        tvTransferInfo.text = entity?.transferInfo ?: ""
        llTransferDesc.visibility =
            if (StringUtils.isNotEmpty(entity?.transferDesc)) View.VISIBLE else View.GONE
        tvTransferDesc.text = entity?.transferDesc ?: ""
        return view
    }

    fun createOriginSegmentView(
        activity: Activity,
        label: String?,
        tripItem: com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity,
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_flight_origin_segment, null)
        val tvRouteName = view.findViewById<TextView>(R.id.tv_origin_route_name)
        val tvDepartCity = view.findViewById<TextView>(R.id.tv_origin_depart_city)
        val tvArriveCity = view.findViewById<TextView>(R.id.tv_origin_arrive_city)
        val tvTripDate = view.findViewById<TextView>(R.id.tv_origin_trip_date)
        // A null label still produces the text "null: ", but the check on the next line hides it.
        tvRouteName.text = "$label: "
        tvRouteName.visibility = if (StringUtils.isNotEmpty(label)) View.VISIBLE else View.GONE
        tvDepartCity.text = tripItem.getDepartCityName()
        tvArriveCity.text = tripItem.getArrivalCityName()
        tvTripDate.text = tripItem.getDepartYMDEHM()
        return view
    }

    /**
     * Rebuilds the container from the leg list. A null or empty list leaves it empty, and a null
     * layout makes every add a no-op.
     */
    private fun addSegmentViews(
        activity: Activity,
        layout: LinearLayout?,
        list: List<com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity>?,
    ) {
        layout?.removeAllViews()
        val flightList = list ?: ArrayList()
        if (flightList.size > 0) {
            val count = flightList.size
            for ((index, segmentEntity) in flightList.withIndex()) {
                // Index 0 is checked first, so a single leg gets 1 rather than 2. With two legs
                // the codes are 1 and 2; with four they are 1, 0, 0 and 2.
                val position = when (index) {
                    0 -> 1
                    count - 1 -> 2
                    else -> 0
                }
                // A transfer view goes before every leg except the first. It is built from the leg
                // being added, the one after the connection.
                if (index > 0 && layout != null) {
                    layout.addView(createTransferView(activity, segmentEntity))
                }
                layout?.addView(
                    createFlightInfoView(
                        activity,
                        segmentEntity,
                        position,
                        if (count > 1) View.VISIBLE else View.INVISIBLE,
                    )
                )
            }
        }
    }

    /**
     * Looks up the leg-row views once per inflated layout. Both createFlightInfoView and
     * createLowPriceView use it. Only the three connector views are nullable and accessed with
     * safe calls.
     */
    private class SegmentViewHolder(view: View) {
        val tripLineLayout: LinearLayout? = view.findViewById(R.id.ll_trip_line)
        val tripLineTop: View? = view.findViewById(R.id.v_trip_line_top)
        val tripLineBottom: View? = view.findViewById(R.id.v_trip_line_bottom)
        val departTime: TextView = view.findViewById(R.id.tv_depart_time)
        val arriveTime: TextView = view.findViewById(R.id.tv_arrive_time)
        val day: TextView = view.findViewById(R.id.tv_day)
        val airport: TextView = view.findViewById(R.id.tv_airport)
        val stopIcon: ImageView = view.findViewById(R.id.iv_trip_stop)
        val stopInfo: TextView = view.findViewById(R.id.tv_stop_info)
        val airIcon: ImageView = view.findViewById(R.id.iv_air)
        val tripInfo: TextView = view.findViewById(R.id.tv_trip_info)
        val actualCarryInfo: TextView = view.findViewById(R.id.tv_actual_carry_info)
    }

    /**
     * Appends "label:" followed by the value in brown. When the value is null or empty, the
     * AwaitingConfirmation string is appended in orange instead, so every field shows something.
     */
    private fun TextSpanFactory.RichTextBuilder.appendLabeledValue(label: String, value: String?): TextSpanFactory.RichTextBuilder {
        appendText("$label:")
        if (StringUtils.isNotEmpty(value)) {
            appendStyledText(value, ColorTokens.brownDark, null, 1)
            return this
        }
        appendStyledText(ResourceHelper.getAppString(CoreR.string.AwaitingConfirmation), ColorTokens.orangeMain, null, 1)
        return this
    }

    /**
     * Flips the order card between expanded and collapsed. When it collapses with a low price
     * present, it rebuilds the low-price row at position 1 in place of the old one.
     */
    private fun toggleLowPriceDetails(
        layoutDetails: LinearLayout,
        tvDepartDate: TextView,
        ivArrow: ImageView,
        lowPrice: LowestPriceEntity?,
        layoutLowPrice: LinearLayout,
        activity: Activity,
        view: View,
    ) {
        if (layoutDetails.visibility == View.VISIBLE) {
            layoutDetails.visibility = View.GONE
            tvDepartDate.visibility = View.VISIBLE
            ivArrow.rotation = 0f
        } else {
            layoutDetails.visibility = View.VISIBLE
            tvDepartDate.visibility = View.GONE
            ivArrow.rotation = 180f
        }
        // Reading visibility after the flip means GONE here marks a card that has just collapsed.
        if (lowPrice != null && layoutDetails.visibility == View.GONE) {
            layoutLowPrice.removeAllViews()
            layoutLowPrice.addView(createLowPriceView(activity, LowestPriceFlightBean(lowPrice), 1))
        }
    }

    /**
     * Toggles the reason details of the low-price row, rotating the expand icon to 180 when open
     * and 0 when closed.
     */
    private fun toggleDetails(layoutDetails: LinearLayout, ivLowPrice: ImageView, view: View) {
        if (layoutDetails.visibility == View.VISIBLE) {
            layoutDetails.visibility = View.GONE
            ivLowPrice.rotation = 0f
        } else {
            layoutDetails.visibility = View.VISIBLE
            ivLowPrice.rotation = 180f
        }
    }

    /**
     * Swaps the leg list and the summary line so only one is visible, keeping the arrow rotation
     * in step.
     */
    private fun toggleDetailsWithCallback(
        layoutDetails: LinearLayout,
        layoutFlightInfo: LinearLayout,
        ivArrow: ImageView,
        callback: VoidAction?,
        view: View,
    ) {
        if (layoutDetails.visibility == View.VISIBLE) {
            layoutDetails.visibility = View.GONE
            layoutFlightInfo.visibility = View.VISIBLE
            ivArrow.rotation = 0f
        } else {
            layoutDetails.visibility = View.VISIBLE
            layoutFlightInfo.visibility = View.GONE
            ivArrow.rotation = 180f
        }
        // The callback runs on every tap in both directions, after the visibility change, so it
        // sees the new state.
        callback?.invoke()
    }
}
