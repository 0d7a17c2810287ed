/*
 * Builds the flight itinerary views for the booking, query, order and original-trip screens. Each
 * builder inflates a layout with no parent and fills it from flight segment entities. The larger
 * builders hand off to createDetailsView, addSegmentViews, createSegmentView, createTransferView,
 * createLowPriceView and createOnlineCheckInView, so itinerary legs go through createSegmentView
 * on every screen. Expand and collapse state is kept only in view visibility and arrow rotation.
 * Each toggle method reads the current visibility to pick the next state, so each builder sets a
 * matching initial state before it attaches its click listener. The object holds no fields, and
 * each builder call inflates new views.
 */
package app.flight

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.VoidAction
import app.image.GlideImageLoader as ImageLoader
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity
import com.base.app.core.model.entity.flight.domestic.FlightExtendInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightStopInfoEntity
import com.base.app.core.model.entity.flight.domestic.LowestPriceEntity
import com.base.app.core.model.entity.flight.domestic.LowestPriceFlightBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity
import com.base.app.core.util.TravelUtils
import com.custom.widget.text.MyTextView
import com.module.person.melvelin.R

/**
 * 机票公共布局工厂
 */
object FlightViewFactory {

    /**
     * 切换航段详情展开/收起，并在收起时按需刷新最低价信息展示
     */
    fun toggleFlightDetails(
        details: LinearLayout,
        hintTv: TextView,
        arrow: ImageView,
        extendLayout: LinearLayout,
        flightBaseSegmentEntity: FlightBaseSegmentEntity?,
        lowestPriceEntity: LowestPriceEntity?,
        stopInfoLayout: LinearLayout,
        context: Activity,
        head: View
    ) {
        // The visibility of details is the only state. The arrow follows it: 180 while expanded
        // and 0 while collapsed, which is the same pairing createOrderDetailsView sets at the
        // start.
        if (details.visibility == View.VISIBLE) {
            details.visibility = View.GONE
            hintTv.visibility = View.VISIBLE
            arrow.rotation = 0f
        } else {
            details.visibility = View.VISIBLE
            hintTv.visibility = View.GONE
            arrow.rotation = 180f
        }
        // This runs after the flip, so it reads the new state. The extend row shows only while
        // details are expanded and the segment has extend info, and collapsing always hides it.
        extendLayout.visibility =
            if (details.visibility != View.VISIBLE || flightBaseSegmentEntity?.getFlightExtendInfo() == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // This runs only on collapse. The container is cleared first so that repeated taps don't
        // stack low-price views. Type 1 builds the row with the reason panel and its arrow both
        // hidden. On expand, the current child is left unchanged.
        if (lowestPriceEntity != null && details.visibility == View.GONE) {
            stopInfoLayout.removeAllViews()
            stopInfoLayout.addView(
                createLowPriceView(
                    context, LowestPriceFlightBean(lowestPriceEntity), 1
                )
            )
        }
    }

    /**
     * 切换最低价原因的展开/收起
     */
    fun toggleReasonDetails(reasonLayout: LinearLayout, reasonIv: ImageView, head: View) {
        // This follows the same visibility-as-state rule as the other toggles. The icon is rotated
        // even when createLowPriceView has hidden it, which happens for types 1 and 2.
        if (reasonLayout.visibility == View.VISIBLE) {
            reasonLayout.visibility = View.GONE
            reasonIv.rotation = 0f
        } else {
            reasonLayout.visibility = View.VISIBLE
            reasonIv.rotation = 180f
        }
    }

    /**
     * 切换航段详情展开/收起，并回调 callback
     */
    fun toggleSegmentDetails(
        details: LinearLayout,
        hint: LinearLayout,
        arrow: ImageView,
        callback: VoidAction?,
        head: View
    ) {
        // The visibility is read once before anything changes, so the branch and the flip agree.
        // The states match toggleFlightDetails, except that the hint here is a LinearLayout.
        val isVisible = details.visibility == View.VISIBLE
        if (isVisible) {
            details.visibility = View.GONE
            hint.visibility = View.VISIBLE
            arrow.rotation = 0f
        } else {
            details.visibility = View.VISIBLE
            hint.visibility = View.GONE
            arrow.rotation = 180f
        }
        // The callback runs after every toggle in either direction, once the new visibility is
        // applied, so it can read the new state. With a null callback, nothing is notified.
        callback?.invoke()
    }

    /**
     * Builds the booking-page header. The tag comes from TravelUtils.getSegmentTypeText using the
     * trip type and segment index. The info line is the selected flight's head text, or empty when
     * no flight is selected.
     */
    fun createBookHeadView(
        context: Context,
        _tripType: Int,
        segment: QueryFlightSegmentBean
    ): View {
        val headerView = LayoutInflater.from(context).inflate(R.layout.p_view_flight_book_head, null)

        val tvTag = headerView.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = headerView.findViewById<TextView>(R.id.tv_flight_info)

        tvTag.text = TravelUtils.getSegmentTypeText(_tripType, segment.segmentIndex)

        val flightBean = segment.selectedFlight
        val headInfo: String = flightBean?.segmentHeadInfo.orEmpty()
        tvFlightInfo.text = headInfo
        return headerView
    }

    /**
     * 追加“名称:内容”，内容为空时显示待确认
     */
    private fun appendInfoLine(
        richTextFactory: TextSpanFactory.RichTextBuilder,
        infoName: String?,
        infoContent: String?
    ): TextSpanFactory.RichTextBuilder {
        // Changes the shared builder in place and returns it. createOnlineCheckInView ignores the
        // return value and keeps using the same builder, so the order of calls sets the order of
        // the text. Empty content is replaced by the awaiting-confirmation string in orange
        // instead of brown.
        richTextFactory.appendText(infoName).appendText(":")
        if (StringUtils.isNotEmpty(infoContent)) {
            richTextFactory.appendStyledText(infoContent, ColorTokens.getBrownDark(), null, 1)
        } else {
            richTextFactory.appendStyledText(
                ResourceHelper.getAppString(com.base.app.core.R.string.AwaitingConfirmation),
                ColorTokens.getOrangeMain(),
                null,
                1
            )
        }
        return richTextFactory
    }

    /**
     * Builds the booking-page details block: the selected flight's flightDetails through
     * createDetailsView, plus a low-price row when the selected flight carries lowest-price
     * details.
     */
    fun createBookDetailsView(
        activity: Activity, indexString: String?, selectedFlightBean: SelectedFlightBean?
    ): View {
        val detailsView =
            LayoutInflater.from(activity).inflate(R.layout.p_view_flight_info_details_for_book, null)

        val llFlightInfoDetails = detailsView.findViewById<LinearLayout>(R.id.ll_flight_info_details)
        val llLowPriceView = detailsView.findViewById<LinearLayout>(R.id.ll_flight_info_low_price)

        // The containers are cleared before adding, so only the views added here appear inside
        // them.
        llFlightInfoDetails.removeAllViews()
        llFlightInfoDetails.addView(
            createDetailsView(
                activity, selectedFlightBean?.flightDetails, indexString
            )
        )

        llLowPriceView.removeAllViews()
        // The default type 0 shows the low-price arrow icon with the reason collapsed. Without a
        // selected flight or a low-price bean, the container stays empty.
        if (selectedFlightBean != null) {
            val lowestPriceBean = selectedFlightBean.lowestPriceFlightDetails
            if (lowestPriceBean != null) {
                llLowPriceView.addView(createLowPriceView(activity, lowestPriceBean))
            }
        }
        return detailsView
    }

    /**
     * Uses the same layout and details path as createBookDetailsView, but for an original order
     * trip item. The item is passed to createDetailsView as a FlightBaseSegmentEntity. The
     * low-price container is always left empty.
     */
    fun createOriginDetailsView(
        activity: Activity,
        indexString: String?,
        originTripItem: FlightOriginOrderTripItemEntity?
    ): View {
        val detailsView =
            LayoutInflater.from(activity).inflate(R.layout.p_view_flight_info_details_for_book, null)

        val llFlightInfoDetails = detailsView.findViewById<LinearLayout>(R.id.ll_flight_info_details)
        val llLowPriceView = detailsView.findViewById<LinearLayout>(R.id.ll_flight_info_low_price)

        llFlightInfoDetails.removeAllViews()
        llFlightInfoDetails.addView(createDetailsView(activity, originTripItem, indexString))

        llLowPriceView.removeAllViews()
        return detailsView
    }

    /**
     * Builds the order-page block, whose head expands and collapses the legs. isTransfer > 0 shows
     * the top divider. A given lowestPriceEntity is wrapped in a LowestPriceFlightBean and shown
     * as a type 1 row. The same entity is passed to the click handler, so collapsing rebuilds that
     * row.
     */
    fun createOrderDetailsView(
        activity: Activity,
        indexString: String?,
        flightBaseSegmentEntity: FlightBaseSegmentEntity?,
        isTransfer: Int = 0,
        lowestPriceEntity: LowestPriceEntity? = null
    ): View {
        val detailsView = LayoutInflater.from(activity)
            .inflate(R.layout.p_view_flight_info_details_for_order, null)

        val viewTrip = detailsView.findViewById<View>(R.id.v_top_line)
        val llFlightInfoHead = detailsView.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = detailsView.findViewById<TextView>(R.id.tv_index)
        val tvFlightHead = detailsView.findViewById<TextView>(R.id.tv_flight_head)
        val ivArrow = detailsView.findViewById<ImageView>(R.id.iv_flight_arrow)
        val tvArrowHint = detailsView.findViewById<TextView>(R.id.tv_depart_date)
        val llFlightInfoDetails = detailsView.findViewById<LinearLayout>(R.id.ll_flight_details)
        val llLowPriceView = detailsView.findViewById<LinearLayout>(R.id.ll_flight_info_low_price)
        val llOnlineCheckInWrapper = detailsView.findViewById<LinearLayout>(R.id.ll_online_check_in_container)
        val onlineCheckInView = detailsView.findViewById<LinearLayout>(R.id.ll_online_check_in_view)
        val onlineCheckInVLine = detailsView.findViewById<View>(R.id.v_online_check_in)

        viewTrip.visibility = if (isTransfer > 0) View.VISIBLE else View.GONE
        tvIndex.text = indexString ?: ""

        val headInfo = flightBaseSegmentEntity?.orderHeadInfo ?: ""
        tvFlightHead.text = headInfo

        // The block starts expanded: details shown, the collapsed hint hidden and the arrow at
        // 180. This matches the expanded state toggleFlightDetails expects, so the first tap
        // collapses.
        llFlightInfoDetails.visibility = View.VISIBLE
        tvArrowHint.visibility = View.GONE
        ivArrow.rotation = 180f

        val details: LinearLayout = llFlightInfoDetails
        val hint: TextView = tvArrowHint
        val arrow: ImageView = ivArrow
        // The listener captures the check-in wrapper, the entities and the low-price container.
        // The tapped view is passed on as head.
        llFlightInfoHead.setOnClickListener { v ->
            toggleFlightDetails(
                details,
                hint,
                arrow,
                llOnlineCheckInWrapper,
                flightBaseSegmentEntity,
                lowestPriceEntity,
                llLowPriceView,
                activity,
                v
            )
        }

        // The collapsed hint shows the time line. The text "+addDays" (for example "+1" when
        // addDays is 1, or "+0" when the segment is null) is passed to applySuperscriptColor at
        // 10sp in deep red, and "|" separators are greyed.
        val addDays = flightBaseSegmentEntity?.addDays ?: 0
        val timeInfo = flightBaseSegmentEntity?.timeHMAndFlightTime ?: ""
        TextSpanFactory.newBuilder(timeInfo)
            .applySuperscriptColor("+$addDays", DensityUtils.spToPx(10f), ColorTokens.getRedDeep())
            .applyColorId("|", ColorTokens.getGreyMid3())
            .applyTo(tvArrowHint)

        // The legs fill the details container in order, with transfer rows between them.
        addSegmentViews(activity, llFlightInfoDetails, flightBaseSegmentEntity?.flightLegs)

        // The low-price row's visibility and content depend only on lowestPriceEntity, not on the
        // expanded state, so the row is present on first display.
        llLowPriceView.visibility = if (lowestPriceEntity != null) View.VISIBLE else View.GONE
        llLowPriceView.removeAllViews()
        if (lowestPriceEntity != null) {
            llLowPriceView.addView(
                createLowPriceView(activity, LowestPriceFlightBean(lowestPriceEntity), 1)
            )
        }

        // The wrapper's starting visibility follows the rule toggleFlightDetails applies while
        // expanded: shown only when extend info exists. The line above the check-in view shows
        // only when a low-price row is present.
        llOnlineCheckInWrapper.visibility = if (flightBaseSegmentEntity?.flightExtendInfo != null) View.VISIBLE else View.GONE
        onlineCheckInVLine.visibility = if (lowestPriceEntity != null) View.VISIBLE else View.GONE

        // The check-in view is built even when extend info is null. In that case its three fields
        // show the awaiting-confirmation text, but the wrapper above is hidden.
        onlineCheckInView.removeAllViews()
        onlineCheckInView.addView(
            createOnlineCheckInView(
                activity, flightBaseSegmentEntity?.flightExtendInfo
            )
        )
        return detailsView
    }

    /**
     * 原订单航段的头部信息展示
     */
    fun createOriginHeadView(
        context: Context, index: String?, originSegment: FlightOriginOrderTripItemEntity
    ): View {
        // Uses the same header layout as createBookHeadView, but the tag text is the caller's
        // index as given rather than derived from the trip type.
        val headerView = LayoutInflater.from(context)
            .inflate(R.layout.p_view_flight_book_head, null)

        headerView.findViewById<TextView>(R.id.tv_tag).text = index
        headerView.findViewById<TextView>(R.id.tv_flight_info).text =
            originSegment.getSegmentHeadInfo()

        return headerView
    }

    /**
     * Builds one rich-text line of counter, boarding gate and baggage carousel entries through
     * appendInfoLine, with two tab characters between entries. The title defaults to empty, and an
     * empty title is hidden.
     */
    fun createOnlineCheckInView(
        activity: Context, flightExtendInfo: FlightExtendInfoEntity?, title: String = ""
    ): View {
        val onlineCheckInView =
            LayoutInflater.from(activity).inflate(R.layout.p_view_online_check_in, null)

        val tvTitle = onlineCheckInView.findViewById<MyTextView>(R.id.tv_online_title)
        val tvOnlineCheckIn = onlineCheckInView.findViewById<MyTextView>(R.id.tv_online_check_in)

        tvTitle.visibility = if (StringUtils.isNotEmpty(title)) View.VISIBLE else View.GONE
        tvTitle.text = title

        val richTextFactory = TextSpanFactory.newBuilder()
        appendInfoLine(
            richTextFactory,
            ResourceHelper.getAppString(com.base.app.core.R.string.CheckInCounter),
            flightExtendInfo?.checkInCounter
        )
        richTextFactory.appendText("\t\t")
        appendInfoLine(
            richTextFactory,
            ResourceHelper.getAppString(com.base.app.core.R.string.BoardingGate),
            flightExtendInfo?.boardingGate
        )
        richTextFactory.appendText("\t\t")
        appendInfoLine(
            richTextFactory,
            ResourceHelper.getAppString(com.base.app.core.R.string.BaggageCarousel),
            flightExtendInfo?.baggageCarousel
        )
        richTextFactory.applyTo(tvOnlineCheckIn)
        return onlineCheckInView
    }

    // 最低价航班信息展示
    private fun createLowPriceView(
        context: Activity, lowestPriceFlightBean: LowestPriceFlightBean, type: Int = 0
    ): View {
        // The low-price row has a header with the floor time range and price, a collapsible reason
        // panel, and a leg summary that uses the same view ids as a segment row. type sets the
        // initial state: 0 shows the arrow with the reason collapsed, 1 hides both, and 2 expands
        // the reason and hides the arrow.
        val lowPriceView =
            LayoutInflater.from(context).inflate(R.layout.p_view_flight_info_details_hs_low_price, null)

        val llLowPrice = lowPriceView.findViewById<LinearLayout>(R.id.ll_low_price)
        val ivLowPrice = lowPriceView.findViewById<ImageView>(R.id.iv_low_price)
        val tvLowPriceTime = lowPriceView.findViewById<TextView>(R.id.tv_low_price_time)
        val llLowPriceDetails = lowPriceView.findViewById<LinearLayout>(R.id.ll_low_price_details)
        val tvLowPriceReason = lowPriceView.findViewById<TextView>(R.id.tv_low_price_reason)

        val floorTimeRange = lowestPriceFlightBean.floorTimeRange
        val floorPrice = lowestPriceFlightBean.lowestPrice
        // floorTimeRange is turned into a string as is, and the price goes through
        // TravelUtils.formatPrice; the two values fill the resource string's two placeholders.
        tvLowPriceTime.text = ResourceHelper.formatResWithTwoStrings(
            com.base.app.core.R.string.LowestPriceHoursAndTicket_x_x,
            floorTimeRange.toString(),
            TravelUtils.formatPrice(floorPrice)
        )

        val reason = lowestPriceFlightBean.violationFloorPirceReason
        tvLowPriceReason.text = ResourceHelper.formatLabelWithRes(
            com.base.app.core.R.string.ReasonForNotSelectingTheCheapestFlight,
            reason
        )

        llLowPriceDetails.visibility = if (type == 2) View.VISIBLE else View.GONE
        ivLowPrice.visibility = if (type == 0) View.VISIBLE else View.GONE
        // The whole header is the tap target. toggleReasonDetails flips the panel from its current
        // visibility, so the state chosen by type decides what the first tap does.
        llLowPrice.setOnClickListener { v -> toggleReasonDetails(llLowPriceDetails, ivLowPrice, v) }

        // This layout must contain every non-null id in SegmentViewHolder. Kotlin checks each
        // platform-typed findViewById result against the non-null field type, so a missing id
        // throws here.
        val holder = SegmentViewHolder(lowPriceView)

        holder.departTime.text = lowestPriceFlightBean.getTimeHM(1)
        holder.arriveTime.text = lowestPriceFlightBean.getTimeHM(2)
        // The day badge text is always built, for example "+2" for addDays 2, but it is shown only
        // when addDays is positive.
        holder.day.text = StringUtils.concatNonEmpty("+${lowestPriceFlightBean.addDays}")
        holder.day.visibility =
            if (lowestPriceFlightBean.addDays > 0) View.VISIBLE else View.GONE
        holder.airport.text = lowestPriceFlightBean.airportInfo

        // The airline logo is loaded from its URL into the icon, with the loader bound to this
        // activity.
        ImageLoader.instance().withContext(context)
            .loadUrl(holder.airIcon, lowestPriceFlightBean.airLineLogoUrl)
        // Inside the flight info text, the code-share label is recoloured orange and "|"
        // separators grey.
        TextSpanFactory.newBuilder(lowestPriceFlightBean.flightInfo)
            .applyColorId(
                ResourceHelper.getAppString(com.base.app.core.R.string.CodeShare),
                ColorTokens.getOrangeBrightAlt()
            )
            .applyColorId("|", ColorTokens.getGreyMid3())
            .applyTo(holder.tripInfo)

        holder.actualCarryInfo.text = lowestPriceFlightBean.actualCarryInfoShow
        // The carrier text is always set, but it is visible only when an actual carrying flight
        // number is present.
        holder.actualCarryInfo.visibility = if (StringUtils.isNotEmpty(lowestPriceFlightBean.actualCarryFlightNo)) View.VISIBLE else View.GONE

        // A null stop list is treated as empty, which hides both the stop icon and the stop text.
        val stopOvers = lowestPriceFlightBean.stopOvers ?: arrayListOf()

        holder.stopIcon.visibility = if (stopOvers.size > 0) View.VISIBLE else View.GONE
        holder.stopInfo.visibility = if (stopOvers.size > 0) View.VISIBLE else View.GONE
        // Each stop's display text is collected, joined with a full-width comma through
        // joinNonEmpty and wrapped in parentheses. With no stops, the text is not set and stays
        // hidden.
        if (stopOvers.size > 0) {
            val stopInfoList = ArrayList<String>()
            for (stop in stopOvers) {
                stopInfoList.add(stop.stopInfoShow)
            }
            holder.stopInfo.text =
                StringUtils.concatNonEmpty("(", StringUtils.joinNonEmpty("，", stopInfoList), ")")
        }
        return lowPriceView
    }

    /**
     * 查询页航段头部展示，点击可展开/收起航段详情
     */
    fun createQueryHeadView(
        activity: Activity, querySegment: QueryFlightSegmentBean, _tripType: Int, callback: VoidAction?
    ): View {
        val flightBean = querySegment.selectedFlight

        val index = querySegment.segmentIndex
        val indexString = TravelUtils.getSegmentTypeText(_tripType, index)

        val headerView = LayoutInflater.from(activity)
            .inflate(R.layout.p_view_flight_query_head, null)

        val llFlightInfoHead: LinearLayout = headerView.findViewById(R.id.ll_flight_info_head)
        val tvIndex: TextView = headerView.findViewById(R.id.tv_index)
        val tvDepartDate: TextView = headerView.findViewById(R.id.tv_depart_date)
        val ivArrow: ImageView = headerView.findViewById(R.id.iv_flight_arrow)
        val llFlightInfo: LinearLayout = headerView.findViewById(R.id.ll_flight_info)
        val tvFlightInfo: TextView = headerView.findViewById(R.id.tv_flight_info)
        val tvDay: TextView = headerView.findViewById(R.id.tv_day)
        val llFlightDetails: LinearLayout = headerView.findViewById(R.id.ll_flight_details)

        tvIndex.text = indexString

        val departDate: String = flightBean?.flightDetails?.timeMDEAndFlightTime ?: ""
        tvDepartDate.text = departDate

        val headInfo: String = flightBean?.flightDetails?.headFligntInfo.orEmpty()
        tvFlightInfo.text = headInfo

        // A missing flight or missing details counts as 0 days, so the badge is hidden.
        val addDays: Int = flightBean?.flightDetails?.addDays ?: 0
        tvDay.text = "+$addDays"
        tvDay.visibility = if (addDays > 0) View.VISIBLE else View.GONE

        llFlightDetails.removeAllViews()
        // Exactly one leg view is built from flightDetails, with the defaults viewPos 0 (both trip
        // lines shown) and connection line GONE. Without a selected flight, the container stays
        // empty.
        flightBean?.flightDetails?.let { detail ->
            llFlightDetails.addView(createSegmentView(activity, detail))
        }

        // The view starts collapsed (details hidden, summary row shown, arrow at 0), the opposite
        // of the order view. toggleSegmentDetails flips from this state and calls the callback
        // after every tap.
        llFlightDetails.visibility = View.GONE
        llFlightInfo.visibility = View.VISIBLE
        ivArrow.rotation = 0f

        llFlightInfoHead.setOnClickListener { v ->
            toggleSegmentDetails(
                llFlightDetails,
                llFlightInfo,
                ivArrow,
                callback,
                v
            )
        }

        return headerView
    }

    /**
     * 航段详情展示，包括序号、出发日期及各段航班信息
     */
    fun createDetailsView(
        activity: Activity, flightBaseSegmentEntity: FlightBaseSegmentEntity?, indexString: String?
    ): View {
        // Shared itinerary block for the book and origin details views: index text, departure date
        // text, then all legs through addSegmentViews. A null entity gives empty texts and an
        // empty container.
        val viewRoot: View = LayoutInflater.from(activity)
            .inflate(R.layout.p_view_flight_info_details_hs, null)

        val tvIndex: TextView = viewRoot.findViewById(R.id.tv_index)
        val tvDepartDate: TextView = viewRoot.findViewById(R.id.tv_depart_date)
        val llFlightDetails = viewRoot.findViewById<LinearLayout>(R.id.ll_flight_details)

        tvIndex.text = indexString ?: ""
        tvDepartDate.text = flightBaseSegmentEntity?.timeMDEAndFlightTime ?: ""

        addSegmentViews(activity, llFlightDetails, flightBaseSegmentEntity?.flightLegs)

        return viewRoot
    }

    /**
     * Holds the view lookups for the leg layout and is also used on the low-price layout. Only the
     * three trip-line views are nullable, so only those ids may be absent, and createSegmentView
     * reaches them with safe calls.
     */
    private class SegmentViewHolder(view: View) {
        val tripLine: LinearLayout? = view.findViewById(R.id.ll_trip_line)
        val topLine: View? = view.findViewById(R.id.v_trip_line_top)
        val bottomLine: View? = view.findViewById(R.id.v_trip_line_bottom)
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
     * 航班详情里的中转信息视图
     */
    fun createTransferView(context: Context, flightBaseSegmentEntity: FlightBaseSegmentEntity?): View {
        // Builds the transfer row that addSegmentViews places between legs. It is filled from the
        // leg that follows it.
        val transferView = LayoutInflater.from(context).inflate(R.layout.p_view_flight_info_transfer, null)

        val tvTransferInfo: TextView = transferView.findViewById(R.id.tv_transfer_info)
        val llTransferDesc: LinearLayout = transferView.findViewById(R.id.ll_transfer_desc)
        val tvTransferDesc: TextView = transferView.findViewById(R.id.tv_transfer_desc)

        val transferInfo: String = flightBaseSegmentEntity?.transferInfo ?: ""
        val transferDesc: String? = flightBaseSegmentEntity?.transferDesc

        tvTransferInfo.text = transferInfo
        // The description row is hidden when transferDesc is empty. Null info and a null
        // description become empty text.
        llTransferDesc.visibility =
            if (StringUtils.isNotEmpty(flightBaseSegmentEntity?.transferDesc)) View.VISIBLE else View.GONE

        tvTransferDesc.text = transferDesc ?: ""
        return transferView
    }

    /**
     * 航段基本信息展示，包括起降时间、机场、航司及经停信息
     */
    fun createSegmentView(
        context: Activity,
        flightBaseSegmentEntity: FlightBaseSegmentEntity,
        viewPos: Int = 0,
        isShowConnection: Int = View.GONE
    ): View {
        // addSegmentViews passes viewPos and isShowConnection. The query header keeps the
        // defaults, 0 and GONE.
        val rootView = LayoutInflater.from(context).inflate(R.layout.p_view_flight_info_base_new, null)
        val segmentViewHolder = SegmentViewHolder(rootView)

        // isShowConnection is applied directly as a View visibility constant, so callers must pass
        // VISIBLE, INVISIBLE or GONE.
        segmentViewHolder.tripLine?.visibility = isShowConnection
        // INVISIBLE keeps each line's space reserved when hidden. With viewPos 0 both lines are
        // shown.
        segmentViewHolder.topLine?.visibility = if (viewPos != 1) View.VISIBLE else View.INVISIBLE
        segmentViewHolder.bottomLine?.visibility = if (viewPos != 2) View.VISIBLE else View.INVISIBLE

        // getTimeHM is called with 1 for the departure view and 2 for the arrival view, the same
        // pairing createLowPriceView uses.
        segmentViewHolder.departTime.text = flightBaseSegmentEntity.getTimeHM(1)
        segmentViewHolder.arriveTime.text = flightBaseSegmentEntity.getTimeHM(2)
        // Follows the same day-badge rule as the low-price row: the text is always built, but the
        // badge shows only when addDays is positive.
        segmentViewHolder.day.text =
            StringUtils.concatNonEmpty("+${flightBaseSegmentEntity.addDays}")
        segmentViewHolder.day.visibility =
            if (flightBaseSegmentEntity.addDays > 0) View.VISIBLE else View.GONE
        segmentViewHolder.airport.text = flightBaseSegmentEntity.airportInfo

        ImageLoader.instance().withContext(context)
            .loadUrl(segmentViewHolder.airIcon, flightBaseSegmentEntity.airLineLogoUrl)
        TextSpanFactory.newBuilder(flightBaseSegmentEntity.tripInfoShow)
            .applyColorId(
                ResourceHelper.getAppString(com.base.app.core.R.string.CodeShare),
                ColorTokens.getOrangeBrightAlt()
            )
            .applyColorId("|", ColorTokens.getGreyMid3())
            .applyTo(segmentViewHolder.tripInfo)

        segmentViewHolder.actualCarryInfo.text = flightBaseSegmentEntity.getActualCarryInfoShow()
        segmentViewHolder.actualCarryInfo.visibility = if (StringUtils.isNotEmpty(flightBaseSegmentEntity.actualCarryFlightNo)) View.VISIBLE else View.GONE

        // Stops are handled as in createLowPriceView. A null list hides the icon and text, and
        // otherwise the stop texts are joined with a full-width comma inside parentheses.
        val stopOvers: List<FlightStopInfoEntity> = flightBaseSegmentEntity.stopOvers ?: arrayListOf()

        segmentViewHolder.stopIcon.visibility = if (stopOvers.size > 0) View.VISIBLE else View.GONE
        segmentViewHolder.stopInfo.visibility = if (stopOvers.size > 0) View.VISIBLE else View.GONE

        if (stopOvers.size > 0) {
            val stopInfoList = ArrayList<String>()
            for (stop in stopOvers) {
                stopInfoList.add(stop.stopInfoShow)
            }
            segmentViewHolder.stopInfo.text =
                StringUtils.concatNonEmpty("(", StringUtils.joinNonEmpty("，", stopInfoList), ")")
        }
        return rootView
    }

    /**
     * 原航段信息展示：行程名称、出发/到达城市及出发时间
     */
    fun createOriginSegmentView(
        activity: Activity, index: String?, tripItem: FlightBaseSegmentEntity
    ): View {
        // Builds a compact original-segment row: route label, departure and arrival city names,
        // and departure date and time.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.p_view_flight_origin_segment, null)

        val tvRouteName: TextView = rootView.findViewById(R.id.tv_origin_route_name)
        val tvDepartCity: TextView = rootView.findViewById(R.id.tv_origin_depart_city)
        val tvArriveCity: TextView = rootView.findViewById(R.id.tv_origin_arrive_city)
        val tvTripDate: TextView = rootView.findViewById(R.id.tv_origin_trip_date)

        // The label is the index followed by ": ", for example "Trip 1" becomes "Trip 1: ". It is
        // hidden when StringUtils.isNotEmpty reports the index empty.
        tvRouteName.text = "$index: "
        tvRouteName.visibility = if (StringUtils.isNotEmpty(index)) View.VISIBLE else View.GONE
        tvDepartCity.text = tripItem.getDepartCityName()
        tvArriveCity.text = tripItem.getArrivalCityName()
        tvTripDate.text = tripItem.getDepartYMDEHM()
        return rootView
    }

    /**
     * 将航段及中转视图追加到容器中
     */
    private fun addSegmentViews(
        context: Activity, container: LinearLayout?, flightLegs: List<FlightBaseSegmentEntity>?
    ) {
        // Clearing first means repeated calls on one container replace the legs instead of adding
        // to them. With a null container, every step does nothing.
        container?.removeAllViews()

        val flightLegEntities: List<FlightBaseSegmentEntity> = flightLegs ?: arrayListOf()
        if (flightLegEntities.size > 0) {
            val size = flightLegEntities.size
            for ((index, flight) in flightLegEntities.withIndex()) {
                // Sets the position code for createSegmentView: 1 for the first leg (top line
                // hidden), 2 for the last leg (bottom line hidden) and 0 for legs in between. The
                // when checks 0 first, so a single leg gets 1. Three legs get 1, 0, 2.
                val viewPos = when (index) {
                    0 -> 1
                    size - 1 -> 2
                    else -> 0
                }

                // index > 0 的时候说明是中转
                if (index > 0) {
                    // For three legs, the container ends up as: leg 1, transfer(leg 2), leg 2,
                    // transfer(leg 3), leg 3.
                    container?.addView(createTransferView(context, flight))
                }

                // The connection line shows only when there is more than one leg. A single leg
                // gets INVISIBLE, which still keeps the line's space.
                container?.addView(createSegmentView(context, flight, viewPos, if (size > 1) View.VISIBLE else View.INVISIBLE))
            }
        }
    }
}
