/*
 * Builds the Android views that show flight segments on query, booking, order and refund screens,
 * and returns each one detached for the caller to attach. Every builder inflates a layout with no
 * parent and fills its text straight from the segment or price entity it is given. The detail
 * builders pass the segment's legs to handleFlightLegs, which places transfer rows between rows
 * made by buildFlightInfoBase. Lowest-price blocks come from buildFlightInfoViewForLowPrice. The
 * object keeps no state: expand and collapse exist only as view visibility and arrow rotation,
 * switched by click listeners that read the current visibility.
 */
package com.module.person.melvelin.util.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity
import com.base.app.core.model.entity.flight.domestic.FlightExtendInfoEntity
import com.base.app.core.model.entity.flight.domestic.LowestPriceEntity
import com.base.app.core.model.entity.flight.domestic.LowestPriceFlightBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity
import com.base.app.core.util.HsUtil
import com.custom.constants.Colors
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.module.person.melvelin.R
import java.util.ArrayList

/**
 * Stateless holder of view builders; each call inflates fresh views, so results are never shared
 * between callers.
 */
object PersonFlightViewTools {

    /**
     * SectionList 左侧信息
     */
    fun buildQueryHeadFlightView(
        activity: Activity,
        querySegment: QueryFlightSegmentBean,
        routeType: Int,
        listener: (() -> Unit)? = null
    ): View {
        // selectedFlight may be null; then both texts become empty, addDays falls back to 0 and no
        // detail row is added, but the header still toggles.
        val selectedFlight = querySegment.selectedFlight
        val segmentIndex = querySegment.segmentIndex
        //进行命名

        val routeName = HsUtil.getRouteName(routeType, segmentIndex)

        // Inflating with a null root means the root's layout_* attributes are not applied until
        // the caller adds the view to a parent.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_flight_query_head, null)
        val llFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val ivFlightArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)
        val llFlightInfo = view.findViewById<LinearLayout>(R.id.ll_flight_info)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        val llFlightDetails = view.findViewById<LinearLayout>(R.id.ll_flight_details)

        tvIndex.text = routeName
        tvDepartDate.text = selectedFlight?.flightDetails?.timeMDEAndFlightTime ?: ""
        tvFlightInfo.text = selectedFlight?.flightDetails?.headFligntInfo ?: ""
        // Example: addDays 1 shows "+1"; addDays 0 still sets "+0" as text but hides the badge.
        val addDays = selectedFlight?.flightDetails?.addDays ?: 0
        tvDay.text = "+$addDays"
        tvDay.isVisible = addDays > 0

        // Cleared so the details container holds only the single row built below, whatever the
        // layout file put there.
        llFlightDetails.removeAllViews()
        selectedFlight?.flightDetails?.let {
            // Built with the default type 0 and a GONE left line, so the connector column of this
            // single row stays hidden.
            llFlightDetails.addView(buildFlightInfoBase(activity, it))
        }
        // The header starts collapsed, with details hidden, the one-line summary shown and the
        // arrow unrotated; the click handler below flips all three together.
        llFlightDetails.isGone = true
        llFlightInfo.visibility = View.VISIBLE
        ivFlightArrow.rotation = 0f
        // The current visibility of the details decides the direction, so no separate flag is
        // kept; the optional listener runs after every toggle in either direction.
        llFlightInfoHead.setOnClickListener {
            if (llFlightDetails.visibility == View.VISIBLE) {
                llFlightDetails.isGone = true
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
     * Route label comes from HsUtil.getRouteName with the segment index; when selectedFlight is
     * null the info text is set to null, which a TextView shows as empty.
     */
    fun buildBookHeadView(context: Context, routeType: Int, segment: QueryFlightSegmentBean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_book_head, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        tvTag.text = HsUtil.getRouteName(routeType, segment.segmentIndex)
        tvFlightInfo.text = segment.selectedFlight?.segmentHeadInfo
        return view
    }

    /**
     * Reuses the booking header layout, but the caller supplies the route name instead of
     * computing it from a route type.
     */
    fun buildOrderHeadView(
        context: Context,
        routeName: String?,
        originSegment: FlightOriginOrderTripItemEntity
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_book_head, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        tvTag.text = routeName
        tvFlightInfo.text = originSegment.segmentHeadInfo
        return view
    }




    /**
     * The route label ends in ": " and its visibility follows the StrJavaUtil.isNotEmpty check on
     * routeName, so an empty name hides the label.
     */
    fun bulidFlightOriginView(
        activity: Activity,
        routeName: String?, tripItem: FlightBaseSegmentEntity
    ): View {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.p_view_flight_origin_segment, null)

        val tvOriginRouteName = view.findViewById<TextView>(R.id.tv_origin_route_name)
        val tvOriginDepartCity = view.findViewById<TextView>(R.id.tv_origin_depart_city)
        val tvOriginArriveCity = view.findViewById<TextView>(R.id.tv_origin_arrive_city)
        val tvOriginTripDate = view.findViewById<TextView>(R.id.tv_origin_trip_date)

        tvOriginRouteName.text = "${routeName}: "
        tvOriginRouteName.isVisible = StrJavaUtil.isNotEmpty(routeName)
        tvOriginDepartCity.text = tripItem.departCityName
        tvOriginArriveCity.text = tripItem.arrivalCityName
        tvOriginTripDate.text = tripItem.departYMDEHM
        return view
    }

    /**
     * Shares the booking layout; originTrip is passed where a FlightBaseSegmentEntity? is
     * expected, and the low-price container is cleared and left empty in this variant.
     */
    fun buildFlightInfoDetailsViewForRefund(
        activity: Activity,
        routeName: String?,
        originTrip: FlightOriginOrderTripItemEntity?
    ): View {
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.p_view_flight_info_details_for_book, null)
        val llFlightInfoDetails = view.findViewById<LinearLayout>(R.id.ll_flight_info_details)
        llFlightInfoDetails.removeAllViews()
        llFlightInfoDetails.addView(
            buildFlightInfoDetailsView(
                activity,
                originTrip,
                routeName
            )
        )

        val llFlightInfoLowPrice =
            view.findViewById<LinearLayout>(R.id.ll_flight_info_low_price)

        llFlightInfoLowPrice.removeAllViews()

        return view
    }

    /**
     * Booking variant: the detail block comes from the selected flight's flightDetails, and a
     * low-price block is added only when lowestPriceFlightDetails is present.
     */
    fun buildFlightInfoDetailsViewForBook(
        activity: Activity,
        routeName: String?,
        segment: SelectedFlightBean
    ): View {
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.p_view_flight_info_details_for_book, null)
        val llFlightInfoDetails = view.findViewById<LinearLayout>(R.id.ll_flight_info_details)
        llFlightInfoDetails.removeAllViews()
        llFlightInfoDetails.addView(
            buildFlightInfoDetailsView(
                activity,
                segment.flightDetails,
                routeName
            )
        )

        val llFlightInfoLowPrice =
            view.findViewById<LinearLayout>(R.id.ll_flight_info_low_price)
        llFlightInfoLowPrice.removeAllViews()
        if (segment.lowestPriceFlightDetails != null) {
            // Default type 0 shows the expand arrow with the low-price details collapsed.
            llFlightInfoLowPrice.addView(
                buildFlightInfoViewForLowPrice(
                    activity,
                    segment.lowestPriceFlightDetails!!
                )
            )
        }
        return view
    }

    /**
     * The order view starts expanded, unlike the query header; index controls the top divider and
     * lowestPrice controls the low-price block and the check-in separator.
     */
    fun buildFlightInfoDetailsViewForOrder(
        activity: Activity, routeName: String?,
        segment: FlightBaseSegmentEntity?,
        index: Int = 0,
        lowestPrice: LowestPriceEntity? = null
    ): View {
        val context =  activity
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.p_view_flight_info_details_for_order, null)

        val vTopLine = view.findViewById<View>(R.id.v_top_line)

        val llFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvFlightHead = view.findViewById<TextView>(R.id.tv_flight_head)
        val ivFlightArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val llFlightDetails = view.findViewById<LinearLayout>(R.id.ll_flight_details)
        val llFlightInfoLowPrice =
            view.findViewById<LinearLayout>(R.id.ll_flight_info_low_price)
        val llOnlineCheckInContainer = view.findViewById<LinearLayout>(R.id.ll_online_check_in_container)
        val llOnlineCheckInView = view.findViewById<LinearLayout>(R.id.ll_online_check_in_view)
        val vOnlineCheckIn = view.findViewById<View>(R.id.v_online_check_in)

        // Example: index 0 (first segment) hides the divider; index 1 and later show it.
        vTopLine.isVisible = index > 0
        tvIndex.text = routeName.orEmpty()
        tvFlightHead.text = segment?.orderHeadInfo.orEmpty()
        // Initial expanded state: details shown, the collapsed-only date line hidden, arrow at 180
        // degrees.
        llFlightDetails.visibility = View.VISIBLE
        tvDepartDate.visibility = View.GONE
        ivFlightArrow.rotation = 180f

        // Collapsing shows the date line and resets the arrow; expanding reverses both.
        llFlightInfoHead.setOnClickListener {

            if (llFlightDetails.visibility == View.VISIBLE) {
                llFlightDetails.visibility = View.GONE
                tvDepartDate.isVisible = true
                ivFlightArrow.rotation = 0f
            } else {
                llFlightDetails.visibility = View.VISIBLE
                tvDepartDate.visibility = View.GONE
                ivFlightArrow.rotation = 180f
            }

            // Read after the toggle, so check-in info is visible only when the details are
            // expanded and the segment has flightExtendInfo.
            llOnlineCheckInContainer.isVisible =
                !(llFlightDetails.visibility != View.VISIBLE || segment?.flightExtendInfo == null)

            // 如果点击上面关闭就恢复默认状态
            if (lowestPrice != null && llFlightDetails.visibility == View.GONE) {
                // On collapse the low-price block is rebuilt with type 1, which discards any
                // expansion the user made inside it; the container itself is not hidden.
                llFlightInfoLowPrice.removeAllViews()
                llFlightInfoLowPrice.addView(
                    buildFlightInfoViewForLowPrice(
                        activity,
                        LowestPriceFlightBean(lowestPrice), 1
                    )
                )
            }
        }

        // Missing segment data falls back to addDays 0 and an empty time string.
        val addDays = segment?.addDays ?: 0
        val departYMDEHM = segment?.timeHMAndFlightTime.orEmpty()

        // The "+addDays" text (e.g. "+1") is styled as a 10sp superscript in the theme colour and
        // "|" separators are greyed, then the result is written to tvDepartDate.
        TextSpanTools.create(departYMDEHM)
            .setTextSuperscriptAll(
                "+$addDays",
                SizeJavaUtils.sp2px(10f),
                Colors.color_theme_300
            )
            .setTextColorAll("|", Colors.color_hs_80)
            .showIn(tvDepartDate)

        // Fills the already visible details container with leg and transfer rows.
        handleFlightLegs(activity, llFlightDetails, segment?.flightLegs)
        // Type 1 starts the low-price block with its details hidden and no arrow; tapping it still
        // expands the details.
        llFlightInfoLowPrice.isVisible = lowestPrice != null
        llFlightInfoLowPrice.removeAllViews()
        if (lowestPrice != null) {
            llFlightInfoLowPrice.addView(
                buildFlightInfoViewForLowPrice(
                    activity,
                    LowestPriceFlightBean(lowestPrice),
                    1
                )
            )
        }
        //处理在线值机
        llOnlineCheckInContainer.isVisible = segment?.flightExtendInfo != null


        // This separator follows lowestPrice, not flightExtendInfo.
        vOnlineCheckIn.isVisible = lowestPrice != null
        llOnlineCheckInView.removeAllViews()
        // Built even when flightExtendInfo is null; the container visibility set above decides
        // whether it is seen at first.
        llOnlineCheckInView.addView(buildOrderExtendInfoView(context, segment?.flightExtendInfo))
        return view
    }

    /**
     * The title is shown only when tag passes the isNotEmpty check, so the default "" hides it.
     * The three fields are written in a fixed order: counter, gate, carousel.
     */
    fun buildOrderExtendInfoView(
        activity: Context,
        ex: FlightExtendInfoEntity?,
        tag: String? = ""
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_online_check_in, null)
        val tvOnlineTitle = view.findViewById<MyTextView>(R.id.tv_online_title)
        val tvOnlineCheckIn = view.findViewById<MyTextView>(R.id.tv_online_check_in)
        tvOnlineTitle.isVisible = StrJavaUtil.isNotEmpty(tag)
        tvOnlineTitle.text = tag

        val builder = TextSpanTools.create()
        buildExtendInfoSpan(
            builder,
            ResJavaUtils.getStr(com.base.app.core.R.string.CheckInCounter),
            ex?.checkInCounter
        )
        // Two tab characters separate adjacent fields on the same line.
        builder.addSection("\t\t")
        buildExtendInfoSpan(
            builder,

            ResJavaUtils.getStr(com.base.app.core.R.string.BoardingGate),

            ex?.boardingGate
        )
        builder.addSection("\t\t")
        buildExtendInfoSpan(
            builder,

            ResJavaUtils.getStr(com.base.app.core.R.string.BaggageCarousel),

            ex?.baggageCarousel
        )
        builder.showIn(tvOnlineCheckIn)
        return view
    }

    /**
     * Appends "title:" and then either the value in color_text_0 or the awaiting-confirmation
     * string in yellow, and returns the same builder so calls can chain.
     */
    private fun buildExtendInfoSpan(
        span: TextSpanTools.SpanBuilder,
        title: String,
        info: String?
    ): TextSpanTools.SpanBuilder {
        span.addSection(title).addSection(":")
        // Any value rejected by StrJavaUtil.isNotEmpty takes the awaiting-confirmation branch.
        if (StrJavaUtil.isNotEmpty(info)) {

            span.addTextSection(info, Colors.color_text_0, null, 1)
        } else {
            span.addTextSection(
                ResJavaUtils.getStr(com.base.app.core.R.string.AwaitingConfirmation),
                Colors.color_yellow_300,
                null,
                1
            )
        }
        return span
    }

    /**
     * Generic detail block: route label, the date and flight-time line, then the leg rows; a null
     * item gives empty texts and no rows.
     */
    fun buildFlightInfoDetailsView(
        activity: Activity,
        item: FlightBaseSegmentEntity?,
        routeName: String?
    ): View {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.p_view_flight_info_details_hs, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        tvIndex.text = routeName.orEmpty()

        tvDepartDate.text = item?.timeMDEAndFlightTime.orEmpty()

        handleFlightLegs(
            activity,
            view.findViewById(R.id.ll_flight_details), item?.flightLegs
        )
        return view
    }

    /**
     * The container is cleared first, so repeated calls replace rows instead of adding more; null
     * legs are treated as an empty list and add nothing.
     */
    private fun handleFlightLegs(
        activity: Activity,
        llFlightDetailsView: LinearLayout?,
        legs: MutableList<FlightBaseSegmentEntity>?
    ) {
        llFlightDetailsView?.removeAllViews()
        val legList: List<FlightBaseSegmentEntity> = legs ?: ArrayList()
        if (legList.isNotEmpty()) {
            // Each leg gets a position code for buildFlightInfoBase: first 1, last 2, middle 0.
            // Example: three legs give 1, 0, 2, and two legs give 1, 2.
            val size = legList.size
            // 遍历
            legList.forEachIndexed { i, entity ->
                val i2 = when (i) {
                    // A single leg is both first and last, but this branch is checked first, so it
                    // gets 1.
                    0 -> 1
                    // Only reached when i is not 0, so it marks the last leg of a multi-leg list.
                    size - 1 -> 2
                    else -> 0
                }
                // 判断是否有转地航班
                if (i > 0) {
                    //加入转机信息
                    llFlightDetailsView?.addView(buildTransfeDetailsView(activity, entity))
                }
                // 加入航线
                llFlightDetailsView?.addView(
                    buildFlightInfoBase(activity, entity, i2, if (size > 1) View.VISIBLE else View.INVISIBLE)
                )
            }
        }
    }

    /**
     * Transfer row: the transfer text is always set, and the description container appears only
     * when transferDesc passes the isNotEmpty check.
     */
    private fun buildTransfeDetailsView(context: Context, leg: FlightBaseSegmentEntity?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_info_transfer, null)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val llTransferDesc = view.findViewById<LinearLayout>(R.id.ll_transfer_desc)
        val tvTransferDesc = view.findViewById<TextView>(R.id.tv_transfer_desc)
        tvTransferInfo.text = leg?.transferInfo.orEmpty()
        llTransferDesc.isVisible = StrJavaUtil.isNotEmpty(leg?.transferDesc)
        tvTransferDesc.text = leg?.transferDesc.orEmpty()
        return view
    }




    /**
     * type : 0显示展开箭头 2默认展开详情
     */
    private fun buildFlightInfoViewForLowPrice(
        activity: Activity,
        lowestPriceItem: LowestPriceFlightBean,
        type: Int = 0
    ): View {
        val context =  activity
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.p_view_flight_info_details_hs_low_price, null)

        // Per the KDoc, type 0 shows an arrow with details collapsed and type 2 opens the details;
        // any other value, such as the 1 used for orders, shows neither.
        val llLowPrice = view.findViewById<LinearLayout>(R.id.ll_low_price)
        val ivLowPrice = view.findViewById<ImageView>(R.id.iv_low_price)
        val tvLowPriceTime = view.findViewById<TextView>(R.id.tv_low_price_time)
        val llLowPriceDetails = view.findViewById<LinearLayout>(R.id.ll_low_price_details)
        val tvLowPriceReason = view.findViewById<TextView>(R.id.tv_low_price_reason)

        // Headline string filled from the floor time range and the lowest price formatted by
        // HsUtil.showPriceToStr.
        tvLowPriceTime.text = ResJavaUtils.getStrXX(
            com.base.app.core.R.string.LowestPriceHoursAndTicket_x_x,
            lowestPriceItem.floorTimeRange.toString(),
            HsUtil.showPriceToStr(lowestPriceItem.lowestPrice)
        )
        tvLowPriceReason.text = ResJavaUtils.subColon(
            com.base.app.core.R.string.ReasonForNotSelectingTheCheapestFlight, lowestPriceItem.violationFloorPirceReason
        )
        // Only the initial state depends on type; the click handler below toggles the same way for
        // every type.
        llLowPriceDetails.isVisible = type == 2
        ivLowPrice.isVisible = type == 0
        // Toggles the reason panel and rotates the arrow (0 degrees collapsed, 180 expanded),
        // reading the panel's current visibility.
        llLowPrice.setOnClickListener {
            if (llLowPriceDetails.isVisible) {
                llLowPriceDetails.isGone = true
                ivLowPrice.rotation = 0f
            } else {
                llLowPriceDetails.isVisible = true
                ivLowPrice.rotation = 180f
            }
        }

        // The same holder as the base rows is used, so this layout must contain all the non-null
        // holder ids; the trip-line views may be absent.
        val holder = FlightBaseViewHolder(view)

        // Argument 1 gives the departure time and 2 the arrival time, matching the holder fields
        // they fill.
        holder.tvDepartTime.text = lowestPriceItem.getTimeHM(1)
        holder.tvArriveTime.text = lowestPriceItem.getTimeHM(2)
        holder.tvDay.text = StrJavaUtil.appendTo("+${lowestPriceItem.addDays}")
        holder.tvDay.isVisible = lowestPriceItem.addDays > 0
        holder.tvAirport.text = lowestPriceItem.airportInfo

        XGlide.default.with(context).show(holder.ivAir, lowestPriceItem.airLineLogoUrl)

        // Occurrences of the code-share label are coloured orange and "|" separators grey, the
        // same styling buildFlightInfoBase applies to tripInfoShow.
        TextSpanTools.create(lowestPriceItem.flightInfo)
            .setTextColorAll(
                ResJavaUtils.getStr(com.base.app.core.R.string.CodeShare),
                Colors.color_orange_300
            )
            .setTextColorAll("|", Colors.color_hs_80)
            .showIn(holder.tvTripInfo)
        // The actual-carrier line is shown only when actualCarryFlightNo is non-empty, even though
        // its text comes from actualCarryInfoShow.
        holder.tvActualCarryInfo.text = lowestPriceItem.actualCarryInfoShow
        holder.tvActualCarryInfo.isVisible =
            StrJavaUtil.isNotEmpty(lowestPriceItem.actualCarryFlightNo)
        // A null stopover list counts as none, which hides both the stop icon and the stop text.
        val stopOvers = lowestPriceItem.stopOvers ?: ArrayList()
        holder.ivTripStop.isVisible = stopOvers.size > 0
        holder.tvStopInfo.isVisible = stopOvers.size > 0


        if (stopOvers.size > 0) {
            val list = ArrayList<String>()
            stopOvers.forEach {
                list.add(it.stopInfoShow)
            }
            // Stop descriptions are joined with a full-width comma by joinStrNotEmpty and wrapped
            // in parentheses.
            holder.tvStopInfo.text = StrJavaUtil.appendTo(
                "(",
                StrJavaUtil.joinStrNotEmpty("，", list),
                ")"
            )
        }
        return view
    }




    /**
     * 构建基础样式信息
     * type : 2最后一个 0中间 1第一行
     */
    private fun buildFlightInfoBase(
        activity: Activity,
        segment: FlightBaseSegmentEntity,
        type: Int = 0,
        leftLineShow: Int = View.GONE
    ): View {
        // Builds one leg row; the type value is explained in the KDoc above and leftLineShow is
        // applied as given to the connector column.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_flight_info_base_new, null)
        val holder = FlightBaseViewHolder(view)
        // Safe-call because the trip-line views are looked up as nullable in the holder.
        holder.llTripLine?.visibility = leftLineShow
        // Type 1 (first row) hides the line above the dot and type 2 (last row) hides the line
        // below; type 0 keeps both. Example: in a three-leg trip only the middle row shows both
        // lines.
        holder.vTripLineTop?.visibility =
            if (type != 1) View.VISIBLE else View.INVISIBLE
        holder.vTripLineBottom?.visibility =
            if (type != 2) View.VISIBLE else View.INVISIBLE

        // The fields below mirror the low-price row but are read from the segment entity, and the
        // flight text comes from tripInfoShow.
        holder.tvDepartTime.text = segment.getTimeHM(1)
        holder.tvArriveTime.text = segment.getTimeHM(2)
        holder.tvDay.text = StrJavaUtil.appendTo("+${segment.addDays}")
        holder.tvDay.isVisible = segment.addDays > 0
        holder.tvAirport.text = segment.airportInfo

        XGlide.default.with(activity).show(holder.ivAir, segment.airLineLogoUrl)

        TextSpanTools.create(segment.tripInfoShow)
            .setTextColorAll(
                ResJavaUtils.getStr(com.base.app.core.R.string.CodeShare),
                Colors.color_orange_300
            )
            .setTextColorAll("|", Colors.color_hs_80)
            .showIn(holder.tvTripInfo)
        holder.tvActualCarryInfo.text = segment.actualCarryInfoShow
        holder.tvActualCarryInfo.isVisible =
            StrJavaUtil.isNotEmpty(segment.actualCarryFlightNo)
        // Same stopover handling as the low-price row: none hides the icon and text, otherwise the
        // entries are joined inside parentheses.
        val stopOvers = segment.stopOvers ?: ArrayList()
        holder.ivTripStop.isVisible = stopOvers.size > 0
        holder.tvStopInfo.isVisible = stopOvers.size > 0

        if (stopOvers.size > 0) {
            val list = ArrayList<String>()
            stopOvers.forEach {
                list.add(it.stopInfoShow)
            }
            holder.tvStopInfo.text = StrJavaUtil.appendTo(
                "(",
                StrJavaUtil.joinStrNotEmpty("，", list),
                ")"
            )
        }
        return view
    }

    /**
     * Looks up every row view once. The first three casts are nullable, so layouts without a trip
     * line still work; the others are non-null casts, which throw if findViewById returns null, so
     * each layout used here must contain those ids.
     */
    private class FlightBaseViewHolder(view: View) {
        val llTripLine = view.findViewById(R.id.ll_trip_line) as LinearLayout?
        val vTripLineTop = view.findViewById(R.id.v_trip_line_top) as View?
        val vTripLineBottom = view.findViewById(R.id.v_trip_line_bottom) as View?
        val tvDepartTime = view.findViewById(R.id.tv_depart_time) as TextView
        val tvArriveTime = view.findViewById(R.id.tv_arrive_time) as TextView
        val tvDay = view.findViewById(R.id.tv_day) as TextView
        val tvAirport = view.findViewById(R.id.tv_airport) as TextView
        val ivTripStop = view.findViewById(R.id.iv_trip_stop) as ImageView
        val tvStopInfo = view.findViewById(R.id.tv_stop_info) as TextView
        val ivAir = view.findViewById(R.id.iv_air) as ImageView
        val tvTripInfo = view.findViewById(R.id.tv_trip_info) as TextView
        val tvActualCarryInfo = view.findViewById(R.id.tv_actual_carry_info) as TextView
    }

}
