/*
 * Builds Android views for flight itineraries by inflating layouts and filling them from flight
 * entities. It covers search-result headers, booking, refund and order detail cards, lowest-price
 * comparisons, check-in info lines and original-trip summaries. Public builders hand off to
 * private helpers: handleFlightLegs walks a segment's legs and adds a transfer block plus a base
 * card from buildFlightInfoBase for each leg. buildFlightInfoViewForLowPrice reads its own layout
 * through the same FlightBaseViewHolder. Every layout is inflated with a null parent and returned
 * unattached, and the expanded or collapsed state of each card lives only in its views' visibility
 * and arrow rotation.
 */
package com.module.unit.melvelin.util.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity
import com.base.app.core.model.entity.flight.domestic.FlightExtendInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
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
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.module.unit.melvelin.R

/**
 * Stateless singleton with no fields; every call inflates and returns a new view tree, so calling
 * a builder twice never shares views or listeners.
 */
object FlightViewTools {
    /**
     * Builds the connector block shown between two legs; a null leg yields empty texts and a
     * hidden description row.
     */
    private fun buildTransfeDetailsView(context: Context, leg: FlightBaseSegmentEntity?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_flight_info_transfer, null)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val llTransferDesc = view.findViewById<LinearLayout>(R.id.ll_transfer_desc)
        val tvTransferDesc = view.findViewById<TextView>(R.id.tv_transfer_desc)

        tvTransferInfo.text = leg?.transferInfo ?: ""
        // The description row is hidden when transferDesc is empty, so a leg with only
        // transferInfo shows a single line.
        llTransferDesc.visibility = if (StrJavaUtil.isNotEmpty(leg?.transferDesc)) View.VISIBLE else View.GONE
        tvTransferDesc.text = leg?.transferDesc ?: ""

        return view
    }

    /**
     * Header with the route name and the segment's date and flight time, followed by the leg cards
     * from handleFlightLegs; when item is null both texts are empty and handleFlightLegs only
     * clears the container.
     */
    fun buildFlightInfoDetailsView(
        activity: Activity,
        item: FlightBaseSegmentEntity?,
        routeName: String?,
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_flight_info_details_hs, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val llFlightDetailsView = view.findViewById<LinearLayout>(R.id.ll_flight_details)
        tvIndex.text = routeName ?: ""
        tvDepartDate.text = item?.getTimeMDEAndFlightTime() ?: ""
        handleFlightLegs(activity, llFlightDetailsView, item?.flightLegs)
        return view
    }

    /**
     * Collapsible header for a segment already picked in the search flow. The summary row and the
     * detail card are mutually exclusive, and the arrow rotation tracks which one is showing.
     */
    fun buildQueryHeadFlightView(
        activity: Activity,
        querySegment: QueryFlightSegmentBean,
        routeType: Int,
        listener: (() -> Unit)? = null,
    ): View {
        val selectedFlight = querySegment.selectedFlight
        val segmentIndex = querySegment.segmentIndex
        // The route label comes from routeType together with the segment's index, so each segment
        // of a multi-segment trip gets its own label.
        val typeName = HsUtil.getRouteName(routeType, segmentIndex)

        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_flight_query_head, null)
        val llFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val ivFlightArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)

        val llFlightInfo = view.findViewById<LinearLayout>(R.id.ll_flight_info)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)

        val llFlightDetails = view.findViewById<LinearLayout>(R.id.ll_flight_details)
        //搜索结果 - 基础航班信息显示
        tvIndex.text = typeName
        tvDepartDate.text = selectedFlight?.flightDetails?.timeMDEAndFlightTime ?: ""
        tvFlightInfo.text = selectedFlight?.flightDetails?.headFligntInfo ?: ""
        // A missing selected flight or details gives 0 days; for example addDays 1 shows "+1",
        // while 0 keeps the "+0" text but hides the view.
        val addDays = selectedFlight?.flightDetails?.addDays ?: 0
        tvDay.text = "+$addDays"
        tvDay.isVisible = addDays > 0

        //航班细节 - 显示隐藏
        llFlightDetails.removeAllViews()
        // Only one base card is added, with the defaults type 0 and leftLineShow GONE. Type 0
        // shows both connector lines, but the left trip-line column is hidden, so those lines are
        // not visible.
        selectedFlight?.flightDetails?.let {
            llFlightDetails.addView(buildFlightInfoBase(activity, it))
        }
        // The starting state is collapsed: summary visible, details gone, arrow at 0 degrees,
        // matching the first branch of the toggle below.
        llFlightDetails.visibility = View.GONE
        llFlightInfo.visibility = View.VISIBLE
        ivFlightArrow.rotation = 0f
        // Each tap flips between summary and details and turns the arrow by 180 degrees. The
        // optional listener fires after every flip in either direction, once the new state is
        // applied.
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
     * Card offering a cheaper alternative flight with a book button. The badge image is picked by
     * the app language: ivLowPriceEn when SPUtil reports English, ivLowPrice otherwise, never
     * both.
     */
    fun buildQueryDetailsLowPriceView(
        context: Context,
        title: String?,
        item: FlightInfoEntity,
        callback: (() -> Unit)?
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.u_view_flight_query_details_low_price_new, null)
        val ivLowPrice = view.findViewById<ImageView>(R.id.iv_low_price)
        val ivLowPriceEn = view.findViewById<ImageView>(R.id.iv_low_price_en)
        val isLanguageEN = SPUtil.isLanguageEN()
        ivLowPrice.isVisible = !isLanguageEN
        ivLowPriceEn.isVisible = isLanguageEN
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        tvTip.text = title
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvDepartAirport = view.findViewById<TextView>(R.id.tv_depart_airport)
        val llTransferContainer = view.findViewById<LinearLayout>(R.id.ll_transfer_container)
        val tvArriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val tvArriveAirport = view.findViewById<TextView>(R.id.tv_arrive_airport)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        val ivAir = view.findViewById<ImageView>(R.id.iv_air)
        val flexContainer = view.findViewById<FlexboxLayout>(R.id.flex_container)
        val tvCurrency = view.findViewById<TextView>(R.id.tv_currency)
        val tvPrice = view.findViewById<TextView>(R.id.tv_price)
        val tvBookLowPrice = view.findViewById<TextView>(R.id.tv_book_low_price)
        // Selector 1 fills the depart time and 2 the arrive time; the same selectors are used by
        // the other card builders here.
        tvDepartTime.text = item.getTimeHM(1)
        // Airport abbreviation and terminal are joined with a space and trimmed, so an empty
        // terminal leaves no trailing space.
        tvDepartAirport.text = StrJavaUtil.appendTo(item.departAirportAbbrName, " ", item.departTerminal).trim()
        tvArriveTime.text = item.getTimeHM(2)
        tvArriveAirport.text =
            StrJavaUtil.appendTo(item.arrivalAirportAbbrName, " ", item.arrivalTerminal).trim()
        tvDay.isVisible = item.addDays > 0
        // The "+N" text is always set but only shown when addDays is above 0.
        tvDay.text = StrJavaUtil.appendTo("+${item.addDays}")

        llTransferContainer.removeAllViews()
        // With exactly one stop, the 44dp middle column shows the single-stop label with the stop
        // city and time. With two or more, it shows only the count-formatted label, for example
        // Stop_1_x with 3. With no stops the container stays empty.
        val stopSize = item.stopOvers?.size ?: 0
        if (stopSize == 1) {
            llTransferContainer.addView(
                bulidTransferView(
                    context, SizeJavaUtils.dp2px(44f),
                    ResJavaUtils.getStr(com.base.app.core.R.string.Stop_1),
                    item.stopCity,
                    item.stopTime
                )
            )
        } else if (stopSize > 1) {
            llTransferContainer.addView(
                bulidTransferView(
                    context, SizeJavaUtils.dp2px(44f),
                    ResJavaUtils.getIntX(com.base.app.core.R.string.Stop_1_x, stopSize)
                )
            )
        }
        // The airline logo is loaded asynchronously through XGlide into ivAir.
        XGlide.default.with(context).show(ivAir, item.airLineLogoUrl)
        flexContainer.removeAllViews()
        // Tags are appended in a fixed order. Trip info comes first, then the code-share label in
        // orange with a leading space when isCodeShare is set. Next comes " | " and the plane name
        // when one exists, then " | " and the meal icon when isHasMeal is set. Example: code
        // share, plane and meal give "info CodeShare | plane | [meal icon]".
        flexContainer.addView(bulidTag(context, item.tripInfoShow))
        if (item.isCodeShare) {
            flexContainer.addView(
                bulidTag(
                    context, " " + ResJavaUtils.getStr(com.base.app.core.R.string.CodeShare),
                    color = com.custom.widget.R.color.color_orange_300
                )
            )
        }
        if (StrJavaUtil.isNotEmpty(item.planeName)) {
            flexContainer.addView(bulidTag(context, " | "))
            flexContainer.addView(bulidTag(context, item.planeName))
        }
        if (item.isHasMeal) {
            flexContainer.addView(bulidTag(context, " | "))
            flexContainer.addView(bulidImg(context, com.base.app.core.R.mipmap.meals_hs))
        }
        // The currency symbol comes from stored settings rather than the flight item, and the
        // amount is getCabinPrice formatted by doubleToStr.
        tvCurrency.text = SPUtil.getCurrencySymbol()
        tvPrice.text = StrJavaUtil.doubleToStr(item.getCabinPrice())
        // The book button only forwards to the callback; with a null callback a tap does nothing.
        tvBookLowPrice.setOnClickListener {
            callback?.invoke()
        }
        return view
    }

    /**
     * Icon view for the tag row, 12dp tall with wrapped width; here it is used only for the meal
     * icon.
     */
    private fun bulidImg(context: Context, img: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(img)
        imageView.layoutParams = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, SizeJavaUtils.dp2px(12f))
        return imageView
    }

    /**
     * Plain 12sp text tag; the default color applies unless a caller passes another, as the
     * code-share tag does with orange. Font padding is turned off so the tag's height follows the
     * glyphs.
     */
    private fun bulidTag(context: Context, tag: String?, color: Int = com.custom.widget.R.color.color_hs_300): TextView {
        val textView = TextView(context)
        textView.layoutParams = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ResJavaUtils.setTextSize(textView, com.custom.widget.R.dimen.sp_body_12)
        textView.setTextColor(ContextCompat.getColor(context, color))
        textView.text = tag
        textView.includeFontPadding = false
        return textView
    }

    /**
     * Middle column between depart and arrive times, fixed to the given pixel width. text1 and
     * text2 fill the city and time rows. The extra row for text3 is visible only when text3 is
     * non-empty, which its default value is not.
     */
    private fun bulidTransferView(
        context: Context,
        width: Int,
        tag: String?,
        text1: String = "",
        text2: String = "",
        text3: String = "",
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_flight_item_transfer_middle, null)
        val llTransfer = view.findViewById<LinearLayout>(R.id.ll_transfer)
        val tvTransferTag = view.findViewById<TextView>(R.id.tv_transfer_tag)
        val tvTransferCity = view.findViewById<TextView>(R.id.tv_transfer_city)
        val tvTransferTime = view.findViewById<TextView>(R.id.tv_transfer_time)
        val tvDifferentAirports = view.findViewById<TextView>(R.id.tv_different_airports)
        llTransfer.layoutParams = LPUtil.getLP(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        tvTransferTag.text = tag
        tvTransferCity.text = text1
        tvTransferTime.text = text2
        tvDifferentAirports.text = text3
        tvDifferentAirports.isVisible = StrJavaUtil.isNotEmpty(text3)
        return view
    }

    //设置航司信息
    private fun buildFlightInfoBase(
        context: Activity,
        segment: FlightBaseSegmentEntity,
        type: Int = 0,
        leftLineShow: Int = View.GONE,
    ): View {
        // Base card for one leg. type picks which connector lines show (see below), and
        // leftLineShow sets the visibility of the whole left trip-line column. handleFlightLegs
        // passes VISIBLE for multi-leg trips and INVISIBLE for a single leg, while the query
        // header keeps the default GONE.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_flight_info_base_new, null)
        val holder = FlightBaseViewHolder(view)
        // The three line views are nullable in the holder, so these safe calls just skip them when
        // the layout lacks those ids.
        holder.llTripLine?.visibility = leftLineShow
        // Type 2 (last leg) shows only the upper connector and type 1 (first leg) only the lower
        // one. Any other type, including the middle legs from handleFlightLegs, shows both.
        holder.vTripLineTop?.visibility = if (type != 1) View.VISIBLE else View.INVISIBLE
        holder.vTripLineBottom?.visibility = if (type != 2) View.VISIBLE else View.INVISIBLE
        // 设置时间和机场信息
        holder.tvDepartTime.text = segment.getTimeHM(1)
        holder.tvArriveTime.text = segment.getTimeHM(2)
        holder.tvDay.text = StrJavaUtil.appendTo("+${segment.addDays}")
        holder.tvDay.isVisible = segment.addDays > 0
        holder.tvAirport.text = segment.airportInfo

        // 设置航空公司LOGO
        XGlide.default.with(context).show(holder.ivAir, segment.airLineLogoUrl)

        // 设置行程信息
        TextSpanTools.create(segment.getTripInfoShow())
            .setTextColorAll(ResJavaUtils.getStr(com.base.app.core.R.string.CodeShare), Colors.color_orange_300)
            .setTextColorAll("|", Colors.color_hs_80)
            .showIn(holder.tvTripInfo)

        // 显示承运航班信息
        holder.tvActualCarryInfo.text = segment.actualCarryInfoShow
        // The carrier row gets its text from actualCarryInfoShow, but it is shown only when
        // actualCarryFlightNo is non-empty.
        holder.tvActualCarryInfo.isVisible = StrJavaUtil.isNotEmpty(segment.actualCarryFlightNo)

        // 处理经停信息
        val stopList = segment.stopOvers ?: mutableListOf()
        // The stop icon and stop text are driven by the same count: both appear for one or more
        // stops and both are hidden for none.
        holder.ivTripStop.isVisible = stopList.size > 0
        holder.tvStopInfo.isGone = stopList.size <= 0

        if (stopList.size > 0) {
            val stopInfoList = mutableListOf<String>()
            stopList.forEach {
                stopInfoList.add(it.stopInfoShow)
            }

            // Each stop's stopInfoShow is joined with a full-width comma by joinStrNotEmpty and
            // wrapped in parentheses; two stops "A" and "B" give "(A，B)".
            val stopAllInfo = StrJavaUtil.joinStrNotEmpty("，", stopInfoList)
            holder.tvStopInfo.text = StrJavaUtil.appendTo("(", stopAllInfo, ")")
        }
        return view
    }

    // 辅助类，用于缓存View引用
    private class FlightBaseViewHolder(view: View) {
        /**
         * Only these first three lookups may be missing. The other nine are declared non-null, so
         * Kotlin's null check throws when the holder is built if any of those ids is absent. Every
         * layout passed to this holder must contain them.
         */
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

    /*
     * 航班信息详细展示
     *
     * @param activity 上下文
     * @param routeName 航程类型
     * @param segment 所选航班信息
     * @return view 航班信息view
     */
    fun buildFlightInfoDetailsViewForBook(
        activity: Activity,
        routeName: String?,
        segment: SelectedFlightBean,
    ): View {
        // Booking-page detail card: the leg details come first, then an optional lowest-price
        // block built with the default showType 0, so it starts collapsed with its expand icon
        // visible.
        val view =
            LayoutInflater.from(activity).inflate(R.layout.u_view_flight_info_details_for_book, null)

        val llFlightInfoDetails = view.findViewById<LinearLayout>(R.id.ll_flight_info_details)
        // The container is cleared before the card is added, so it holds exactly the details view
        // built here.
        llFlightInfoDetails.removeAllViews()
        llFlightInfoDetails.addView(
            buildFlightInfoDetailsView(activity, segment.flightDetails, routeName)
        )

        val llFlightInfoLowPrice = view.findViewById<LinearLayout>(R.id.ll_flight_info_low_price)
        llFlightInfoLowPrice.removeAllViews()
        // Without lowestPriceFlightDetails the low-price container stays empty.
        val lowestPriceItem: LowestPriceFlightBean? = segment.lowestPriceFlightDetails
        lowestPriceItem?.let {
            llFlightInfoLowPrice.addView(buildFlightInfoViewForLowPrice(activity, lowestPriceItem))
        }
        return view
    }

    /*
     * 航班信息详细展示
     *
     * @param activity 上下文
     * @param routeName 航程类型
     * @param originTrip 航班详情信息
     * @return view 航班信息view
     */
    fun buildFlightInfoDetailsViewForRefund(
        activity: Activity,
        routeName: String?,
        originTrip: FlightOriginOrderTripItemEntity?,
    ): View {
        // Refund variant of the booking card on the same layout. The original trip is passed
        // straight to buildFlightInfoDetailsView as a segment, and the low-price container is
        // always left empty.
        val view =
            LayoutInflater.from(activity).inflate(R.layout.u_view_flight_info_details_for_book, null)

        val llFlightInfoDetails = view.findViewById<LinearLayout>(R.id.ll_flight_info_details)
        llFlightInfoDetails.removeAllViews()
        llFlightInfoDetails.addView(
            buildFlightInfoDetailsView(activity, originTrip, routeName)
        )
        val llFlightInfoLowPrice = view.findViewById<LinearLayout>(R.id.ll_flight_info_low_price)
        llFlightInfoLowPrice.removeAllViews()
        return view
    }


    /*
     * 预订页航程头部信息
     * @param context 上下文
     * @param routeType 航程类型
     * @param segment 航段查询信息
     * @return view 航程头部view
     */
    fun buildBookHeadView(
        context: Context,
        routeType: Int,
        segment: QueryFlightSegmentBean
    ): View {
        // Booking header: the tag shows the route name derived from routeType and segmentIndex.
        // The info text comes from the selected flight, and a null selected flight leaves it
        // empty.
        val viewFlight = LayoutInflater.from(context).inflate(R.layout.u_view_flight_book_head, null)
        val tvFlightTag: TextView = viewFlight.findViewById(R.id.tv_tag)
        val tvFlightInfo: TextView = viewFlight.findViewById(R.id.tv_flight_info)
        val routeTypeName = HsUtil.getRouteName(routeType, segment.segmentIndex)
        tvFlightTag.text = routeTypeName
        tvFlightInfo.text = segment.selectedFlight?.getSegmentHeadInfo()
        return viewFlight
    }


    /*
     * 原订单航程头部信息
     * @param context 上下文
     * @param routeName 航程类型
     * @param originSegment 原订单航段信息
     * @return view 航程头部view
     */
    fun buildOrderHeadView(
        context: Context,
        routeName: String?,
        originSegment: FlightOriginOrderTripItemEntity
    ): View {
        // Same header layout as buildBookHeadView, but the caller supplies the route name and the
        // info comes from the original order segment.
        val viewFlight = LayoutInflater.from(context).inflate(R.layout.u_view_flight_book_head, null)
        val tvFlightTag: TextView = viewFlight.findViewById(R.id.tv_tag)
        val tvFlightInfo: TextView = viewFlight.findViewById(R.id.tv_flight_info)
        tvFlightTag.text = routeName
        tvFlightInfo.text = originSegment.getSegmentHeadInfo()
        return viewFlight
    }

    /*
     * 航班信息详细展示，用于订单单据信息
     * @param activity 上下文
     * @param routeName 航程类型
     * @param segment 航班详情信息
     * @param index 航段序号
     * @param lowestPrice 最低价信息
     * @return view 航班信息view
     */
    fun buildFlightInfoDetailsViewForOrder(
        activity: Activity,
        routeName: String?,
        segment: FlightBaseSegmentEntity?,
        index: Int = 0,
        lowestPrice: LowestPriceEntity? = null,
    ): View {
        // Order-document card. Unlike the query header it starts expanded: details visible, the
        // date line hidden and the arrow at 180 degrees. The top separator appears only when index
        // is above 0, so the first card in a list has none.
        val view =
            LayoutInflater.from(activity).inflate(R.layout.u_view_flight_info_details_for_order, null)

        val vTopLine = view.findViewById<View>(R.id.v_top_line)
        val llFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvFlightHead = view.findViewById<TextView>(R.id.tv_flight_head)
        val ivFlightArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val llFlightDetails = view.findViewById<LinearLayout>(R.id.ll_flight_details)

        val llFlightInfoLowPrice = view.findViewById<LinearLayout>(R.id.ll_flight_info_low_price)

        val llOnlineCheckInContainer: LinearLayout =
            view.findViewById(R.id.ll_online_check_in_container)
        val llOnlineCheckInView: LinearLayout = view.findViewById(R.id.ll_online_check_in_view)
        val vOnlineCheckIn: View = view.findViewById(R.id.v_online_check_in)

        vTopLine.isVisible = index > 0
        tvIndex.text = routeName ?: ""
        tvFlightHead.text = segment?.getOrderHeadInfo() ?: ""

        llFlightDetails.visibility = View.VISIBLE
        tvDepartDate.visibility = View.GONE
        ivFlightArrow.rotation = 180f
        // Each tap flips between the leg details and the one-line date summary. When the tap
        // collapses the details and a lowest price exists, the low-price card is rebuilt from the
        // same data, which resets any expansion the user opened inside it.
        llFlightInfoHead.setOnClickListener {
            if (llFlightDetails.isVisible) {
                llFlightDetails.visibility = View.GONE
                tvDepartDate.visibility = View.VISIBLE
                ivFlightArrow.rotation = 0f
            } else {
                llFlightDetails.visibility = View.VISIBLE
                tvDepartDate.visibility = View.GONE
                ivFlightArrow.rotation = 180f
            }
            if (lowestPrice != null && llFlightDetails.isGone) {
                llFlightInfoLowPrice.removeAllViews()
                llFlightInfoLowPrice.addView(
                    buildFlightInfoViewForLowPrice(
                        activity,
                        LowestPriceFlightBean(lowestPrice),
                        1
                    )
                )
            }
        }
        // The date line is styled so that "+N" for the segment's addDays is shown as a small
        // theme-colored superscript and "|" is greyed. For example, addDays 1 marks "+1" in the
        // text.
        val addDays = segment?.addDays ?: 0
        val timeMDE = segment?.timeHMAndFlightTime ?: ""
        TextSpanTools.create(timeMDE)
            .setTextSuperscriptAll("+${addDays}", SizeJavaUtils.sp2px(10f), Colors.color_theme_300)
            .setTextColorAll("|", Colors.color_hs_80)
            .showIn(tvDepartDate)

        handleFlightLegs(activity, llFlightDetails, segment?.flightLegs)

        // The low-price block is shown only when lowestPrice is given. It uses showType 1, so both
        // the expand icon and the reason row start hidden until the row is tapped.
        llFlightInfoLowPrice.isVisible = lowestPrice != null
        llFlightInfoLowPrice.removeAllViews()
        lowestPrice?.let {
            llFlightInfoLowPrice.addView(
                buildFlightInfoViewForLowPrice(
                    activity,
                    LowestPriceFlightBean(lowestPrice),
                    1
                )
            )
        }

        // The check-in container is shown only when flightExtendInfo exists, yet the extension
        // view is built and added in every case; a null value would show "awaiting confirmation"
        // for all three fields. The vOnlineCheckIn view follows lowestPrice instead.
        llOnlineCheckInContainer.visibility =
            if (segment?.flightExtendInfo != null) View.VISIBLE else View.GONE
        vOnlineCheckIn.visibility = if (lowestPrice != null) View.VISIBLE else View.GONE
        llOnlineCheckInView.removeAllViews()
        llOnlineCheckInView.addView(
            FlightViewTools.buildOrderExtendInfoView(
                activity,
                segment?.flightExtendInfo
            )
        )
        return view
    }


    /**
     * 值机柜台、登机口、行李转盘信息
     */
    fun buildOrderExtendInfoView(
        activity: Context,
        ex: FlightExtendInfoEntity?,
        tag: String? = ""
    ): View {
        // The title is hidden when tag is empty, which is the default, so callers that pass no tag
        // get only the info line.
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_online_check_in, null)
        val tvOnlineTitle: MyTextView = view.findViewById(R.id.tv_online_title)
        val tvOnlineCheckIn: MyTextView = view.findViewById(R.id.tv_online_check_in)
        tvOnlineTitle.isVisible = StrJavaUtil.isNotEmpty(tag)
        tvOnlineTitle.text = tag

        // Check-in counter, boarding gate and baggage carousel are shown as three "label:value"
        // pairs separated by two tabs each. For example, counter "A12" with no gate or carousel
        // shows A12 in the normal text color and the awaiting-confirmation text in yellow for the
        // other two.
        TextSpanTools.create()
            .buildExtendInfoSpan(
                ResJavaUtils.getStr(com.base.app.core.R.string.CheckInCounter),
                ex?.checkInCounter
            )
            .addSection("\t\t")
            .buildExtendInfoSpan(
                ResJavaUtils.getStr(com.base.app.core.R.string.BoardingGate),
                ex?.boardingGate
            )
            .addSection("\t\t")
            .buildExtendInfoSpan(
                ResJavaUtils.getStr(com.base.app.core.R.string.BaggageCarousel),
                ex?.baggageCarousel
            )
            .showIn(tvOnlineCheckIn)
        return view
    }

    /**
     * Extension on the span builder that appends one "label:" section plus either the value or the
     * awaiting-confirmation text, then returns the same builder so calls can be chained.
     */
    private fun TextSpanTools.SpanBuilder.buildExtendInfoSpan(
        tag: String,
        content: String?
    ): TextSpanTools.SpanBuilder {
        this.addSection("${tag}:")
        if (StrJavaUtil.isNotEmpty(content)) {
            addTextSection(content, Colors.color_text_0, null, 1)
        } else {
            addTextSection(
                ResJavaUtils.getStr(com.base.app.core.R.string.AwaitingConfirmation),
                Colors.color_yellow_300,
                null,
                1
            )
        }
        return this
    }

    /**
     * 处理航班段信息
     */
    private fun handleFlightLegs(
        activity: Activity,
        llFlightDetailsView: LinearLayout?,
        legs: List<FlightBaseSegmentEntity>?
    ) {
        // The container is cleared first, so calling this again on the same container replaces the
        // legs instead of appending to them.
        llFlightDetailsView?.removeAllViews()
        //航班详细信息展示
        val legList = legs ?: mutableListOf()
        if (legList.isNotEmpty()) {
            val legsSize = legList.size
            legList.forEachIndexed { index, item ->
                // 判断是首段(1)/末段(2)/中间(0)
                val lineType = when (index) {
                    // Index 0 is matched before the last index, so a single leg gets type 1. For
                    // three legs the types are 1, 0, 2 and the container ends up as base,
                    // transfer, base, transfer, base.
                    0 -> 1  // 起点
                    legsSize - 1 -> 2  // 终点
                    else -> 0  // 中间
                }
                // The transfer block before a leg is built from that same leg's transferInfo and
                // transferDesc, not from the previous leg.
                if (index > 0) {
                    llFlightDetailsView?.addView(buildTransfeDetailsView(activity, item))
                }
                // 添加航班详情视图
                llFlightDetailsView?.addView(
                    buildFlightInfoBase(
                        activity, item,
                        lineType,
                        if (legsSize > 1) View.VISIBLE else View.INVISIBLE
                    )
                )
            }
        }
    }

    /*
     * @param activity 上下文
     * @param lowestPriceItem 最低价信息
     * @param showType 展示类型
     * @return view 航班信息view
     */
    private fun buildFlightInfoViewForLowPrice(
        activity: Activity,
        lowestPriceItem: LowestPriceFlightBean,
        showType: Int = 0
    ): View {
        // Lowest-price comparison card. showType 0 starts collapsed with the expand icon visible,
        // 2 starts expanded with the icon hidden, and 1 starts collapsed with the icon hidden. A
        // tap on the row toggles the details and rotates the icon whether or not the icon is
        // visible.
        val context: Context = activity
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.u_view_flight_info_details_hs_low_price, null)

        val llLowPrice = view.findViewById<LinearLayout>(R.id.ll_low_price)
        val ivLowPrice = view.findViewById<ImageView>(R.id.iv_low_price)
        val tvLowPriceTime = view.findViewById<TextView>(R.id.tv_low_price_time)
        val llLowPriceDetails = view.findViewById<LinearLayout>(R.id.ll_low_price_details)
        val tvLowPriceReason = view.findViewById<TextView>(R.id.tv_low_price_reason)

        // The headline fills the string's two placeholders with the floor time range and the
        // lowest price formatted by HsUtil.showPriceToStr. The reason line joins its label and the
        // stated reason through subColon.
        tvLowPriceTime.text = ResJavaUtils.getStrXX(
            com.base.app.core.R.string.LowestPriceHoursAndTicket_x_x,
            lowestPriceItem.floorTimeRange.toString(),
            HsUtil.showPriceToStr(lowestPriceItem.lowestPrice)
        )
        tvLowPriceReason.text = ResJavaUtils.subColon(
            com.base.app.core.R.string.ReasonForNotSelectingTheCheapestFlight,
            lowestPriceItem.violationFloorPirceReason
        )
        llLowPriceDetails.isVisible = showType == 2
        ivLowPrice.isVisible = showType == 0
        llLowPrice.setOnClickListener {
            if (llLowPriceDetails.isVisible) {
                llLowPriceDetails.visibility = View.GONE
                ivLowPrice.rotation = 0f
            } else {
                llLowPriceDetails.visibility = View.VISIBLE
                ivLowPrice.rotation = 180f
            }
        }

        // 创建并初始化视图持有者
        val viewHolder = FlightBaseViewHolder(view)
        // The low-price layout is read through FlightBaseViewHolder, so it must contain the
        // holder's nine non-null ids. It is filled like buildFlightInfoBase, except that the trip
        // text comes from flightInfo and no connector lines are set.
        viewHolder.tvDepartTime.text = lowestPriceItem.getTimeHM(1)
        viewHolder.tvArriveTime.text = lowestPriceItem.getTimeHM(2)

        viewHolder.tvDay.text = StrJavaUtil.appendTo("+${lowestPriceItem.addDays}")
        viewHolder.tvDay.isVisible = lowestPriceItem.addDays > 0
        viewHolder.tvAirport.text = lowestPriceItem.airportInfo

        XGlide.default.with(context).show(viewHolder.ivAir, lowestPriceItem.airLineLogoUrl)

        TextSpanTools.create(lowestPriceItem.flightInfo)
            .setTextColorAll(ResJavaUtils.getStr(com.base.app.core.R.string.CodeShare), Colors.color_orange_300)
            .setTextColorAll("|", Colors.color_hs_80)
            .showIn(viewHolder.tvTripInfo)

        viewHolder.tvActualCarryInfo.text = lowestPriceItem.actualCarryInfoShow
        viewHolder.tvActualCarryInfo.isVisible =
            StrJavaUtil.isNotEmpty(lowestPriceItem.actualCarryFlightNo)

        val stopList = lowestPriceItem.stopOvers ?: mutableListOf()
        viewHolder.ivTripStop.isVisible = stopList.size > 0
        viewHolder.tvStopInfo.isGone = stopList.size <= 0
        if (stopList.size > 0) {
            val stopInfoList = mutableListOf<String>()
            stopList.forEach {
                stopInfoList.add(it.stopInfoShow)
            }

            val stopAllInfo = StrJavaUtil.joinStrNotEmpty("，", stopInfoList)

            viewHolder.tvStopInfo.text = StrJavaUtil.appendTo("(", stopAllInfo, ")")
        }
        return view
    }

    /**
     * Compact summary of an original trip: route label, depart and arrive city names, and the full
     * departure date-time. The label gets ": " appended and is hidden whenever
     * StrJavaUtil.isNotEmpty rejects routeName, so the colon appears only next to a name.
     */
    fun bulidFlightOriginView(
        activity: Activity,
        routeName: String?,
        tripItem: FlightBaseSegmentEntity
    ): View {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.u_view_flight_origin_segment, null)
        val tvOriginRouteName = view.findViewById<TextView>(R.id.tv_origin_route_name)
        val tvOriginDepartCity = view.findViewById<TextView>(R.id.tv_origin_depart_city)
        val tvOriginArriveCity = view.findViewById<TextView>(R.id.tv_origin_arrive_city)
        val tvOriginTripDate = view.findViewById<TextView>(R.id.tv_origin_trip_date)
        tvOriginRouteName.text = "$routeName: "
        tvOriginRouteName.isVisible = StrJavaUtil.isNotEmpty(routeName)
        tvOriginDepartCity.text = tripItem.departCityName
        tvOriginArriveCity.text = tripItem.arrivalCityName
        tvOriginTripDate.text = tripItem.departYMDEHM
        return view
    }

}
