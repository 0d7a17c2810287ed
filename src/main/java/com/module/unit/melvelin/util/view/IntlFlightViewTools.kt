/*
 * Builds the Android views that show international flight segments on query, booking, low-price,
 * refund, order and enquiry screens. Each public builder inflates its own layout, fills it from a
 * flight entity and returns the view unattached for the caller to add. Most detailed screens pass
 * their leg lists through handleFlightLegs. It clears a container, adds one buildFlightInfoBase
 * row per leg, and adds a buildTransferInfoView row after any leg that names a transfer city.
 * Several builders wire a header click that swaps a collapsed summary for the expanded leg list
 * and rotates the arrow to 0 or 180 degrees. No state is kept between calls, and every layout is
 * inflated without a parent, so the adding container supplies the layout params.
 */
package com.module.unit.melvelin.util.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.base.app.core.model.entity.flight.QueryIntlSegmentBean
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderLegEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderSegmentEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightSegmentEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlLowPriceInfoEntity
import com.base.app.core.model.entity.flight.intlFlight.LowestPriceFlightInfoEntity
import com.base.app.core.model.entity.flight.intlFlight.TransferInfoEntity
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.custom.constants.Colors
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.module.unit.melvelin.R

/**
 * Stateless holder of view builders. Each call inflates new views, so a returned view belongs only
 * to the container it is added to.
 */
object IntlFlightViewTools {
    /*国际航班头展示机票类型控件*/

    /*机票预定不展开时 航班头控件*/
    fun buildQueryHeadFlightView(
        activity: Activity,
        querySegment: QueryIntlSegmentBean,
        routeType: Int,
        listener: (() -> Unit)? = null
    ): View {
        // selectedFlight may be null; every read below then falls back to empty text, zero days or
        // an empty leg list.
        val selectedFlight = querySegment.selectedFlight
        // The route label comes from routeType and this segment's own segmentIndex, not from its
        // position in any list.
        val routeName = HsUtil.getRouteName(routeType, querySegment.segmentIndex)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.u_view_intl_flight_query_head, null)
        // llFlightInfoHead is the clickable header. llFlightInfo holds the one-line summary and
        // llFlightDetails holds the per-leg rows; the code keeps exactly one of the two visible.
        val llFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val ivFlightArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)
        val llFlightInfo = view.findViewById<LinearLayout>(R.id.ll_flight_info)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        val llFlightDetails = view.findViewById<LinearLayout>(R.id.ll_flight_details)
        /*赋值数据*/
        tvIndex.text = routeName
        tvDepartDate.text = selectedFlight?.timeMDEAndFlightTime ?: ""
        tvFlightInfo.text = selectedFlight?.segmentHeadInfo ?: ""
        // With no selected flight addDays is 0 and the badge is hidden. For example, 1 shows "+1",
        // while 0 sets the text "+0" but keeps it invisible.
        val addDays = selectedFlight?.addDays ?: 0
        tvDay.text = "+$addDays"
        tvDay.isVisible = addDays > 0
        /*航班信息数据分析*/
        val flightOrderLegs = selectedFlight?.flightOrderLegs ?: ArrayList()
        // The leg rows are built now, while collapsed, so expanding only flips visibility. An
        // empty list just leaves llFlightDetails cleared.
        handleFlightLegs(activity, llFlightDetails, flightOrderLegs)
        /*展开或收起*/
        llFlightDetails.isVisible = false
        llFlightInfo.isVisible = true
        ivFlightArrow.rotation = 0f
        // The direction is read from llFlightDetails' current visibility rather than a stored
        // flag, so the summary, details and arrow always change together.
        llFlightInfoHead.setOnClickListener {
            if (llFlightDetails.isVisible) {
                llFlightDetails.isVisible = false
                llFlightInfo.isVisible = true
                ivFlightArrow.rotation = 0f
            } else {
                llFlightDetails.isVisible = true
                llFlightInfo.isVisible = false
                ivFlightArrow.rotation = 180f
            }

            // The listener fires after every toggle in either direction, once the views have
            // changed, so the caller sees the new state.
            listener?.invoke()
        }
        return view

    }

    /*机票预定 航班头 */
    fun buildBookHeadView(
        context: Context,
        routeType: Int,
        segment: QueryIntlSegmentBean
    ): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.u_view_flight_book_head, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        // The tag text is the route label for this segment's segmentIndex, the same rule as the
        // query head.
        val routeName = HsUtil.getRouteName(routeType, segment.segmentIndex)
        tvTag.text = routeName
        // The header shows the segment's own head info, not that of a selected flight, so it does
        // not depend on selectedFlight.
        tvFlightInfo.text = segment.getSegmentHeadInfo()
        return view
    }

    /*机票预定 低价推荐展示*/
    fun buildQueryDetailsLowPriceView(
        context: Context,
        routeType: Int,
        lowPriceItem: IntlLowPriceInfoEntity,
        includedTax: Boolean = false,
        callback: (() -> Unit)?
    ): View {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.u_view_intl_flight_query_details_low_price, null)
        // Two badge images exist; exactly one is shown, chosen by the UI language flag below.
        val ivLowPrice = view.findViewById<ImageView>(R.id.iv_low_price)
        val ivLowPriceEn = view.findViewById<ImageView>(R.id.iv_low_price_en)
        // An English UI shows ivLowPriceEn; any other language shows ivLowPrice.
        val languageEN = SPUtil.isLanguageEN()
        ivLowPrice.isVisible = !languageEN
        ivLowPriceEn.isVisible = languageEN
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        tvTip.text = lowPriceItem.recommendFlightTitle ?: ""
        val llLowPriceFlightDetails =
            view.findViewById<LinearLayout>(R.id.ll_low_price_flight_details_view)
        // Clears whatever the layout declares inside the container before adding the single
        // summary view built below.
        llLowPriceFlightDetails.removeAllViews()
        val segments = lowPriceItem.segments ?: ArrayList()
        // The branch depends on segment count. One segment gives the detailed Type1 row built from
        // segments[0]; two or more give the Type2 view built from the whole item; zero or null
        // segments leave the container empty.
        if (segments.size == 1) {//单程
            llLowPriceFlightDetails.addView(buildLowPriceViewType1(context, segments[0]))
        } else if (segments.size > 1) {//往返等等
            llLowPriceFlightDetails.addView(
                buildLowPriceViewType2(
                    context,
                    routeType,
                    lowPriceItem
                )
            )
        }
        val tvCurrency = view.findViewById<TextView>(R.id.tv_currency)
        val tvPrice = view.findViewById<TextView>(R.id.tv_price)
        val tvTaxPrice = view.findViewById<TextView>(R.id.tv_tax_price)
        val tvBookLowPrice = view.findViewById<TextView>(R.id.tv_book_low_price)
        tvCurrency.text = SPUtil.getCurrencySymbol()
        // The fare text depends on includedTax through getPrice. A missing fareInfo gives an empty
        // price next to the currency symbol.
        tvPrice.text = lowPriceItem.fareInfo?.getPrice(includedTax) ?: ""
        // The tax line uses avgTax, formatted through showPriceToStr, and falls back to 0.0 when
        // fareInfo is absent.
        tvTaxPrice.text = ResJavaUtils.getStrX(
            com.base.app.core.R.string.TaxPrice_x,
            HsUtil.showPriceToStr(lowPriceItem.fareInfo?.avgTax ?: 0.0)
        )
        // When the shown price already includes tax, the separate tax line is hidden.
        tvTaxPrice.isVisible = !includedTax

        // Only the book button triggers the callback; the rest of the card has no click handling
        // here.
        tvBookLowPrice.setOnClickListener {
            callback?.invoke()
        }
        return view
    }

    //低价推荐的类型1
    private fun buildLowPriceViewType1(
        context: Context,
        item: IntlFlightSegmentEntity
    ): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.u_view_int_flight_low_price_type_1, null)
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvDepartAirport = view.findViewById<TextView>(R.id.tv_depart_airport)
        val tvArriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val tvArriveAirport = view.findViewById<TextView>(R.id.tv_arrive_airport)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        val ivAir = view.findViewById<ImageView>(R.id.iv_air)
        val flexContainer = view.findViewById<FlexboxLayout>(R.id.flex_container)
        /*赋值*/
        tvDepartTime.text = item.getTimeHM(1)
        // The airport abbreviation and terminal are joined by a space, and trim removes spaces
        // left at the ends, for example when the terminal adds nothing.
        tvDepartAirport.text =
            StrJavaUtil.appendTo(item.departAirportAbbrName, " ", item.departTerminal).trim()
        tvArriveTime.text = item.getTimeHM(2)
        tvArriveAirport.text =
            StrJavaUtil.appendTo(item.arrivalAirportAbbrName, " ", item.arrivalTerminal).trim()
        // The "+N" day badge appears only for positive addDays.
        tvDay.isVisible = item.addDays > 0
        tvDay.text = StrJavaUtil.appendTo("+${item.addDays}")
        val flightLegs = item.flightLegs ?: ArrayList()
        // More than one leg means a multi-leg itinerary. It gets the generic transfer icon instead
        // of a single airline logo.
        if (flightLegs.size > 1) {
            XGlide.default.with(context)
                .show(ivAir, com.base.app.core.R.mipmap.transfer_icon_type_2)
        } else {
            XGlide.default.with(context).show(ivAir, item.airLineLogoUrl)
        }
        // The tags describe only the first leg: airline and flight number, an orange code-share
        // tag if flagged, then " | " and the plane model, then " | " and a meal icon. For example,
        // a code-share leg with a plane and meals yields six children.
        flexContainer.removeAllViews()
        // With no legs the tag strip stays empty, even if the segment has meals.
        if (flightLegs.size > 0) {
            val flightLeg = flightLegs[0]
            flexContainer.addView(bulidTag(context, flightLeg.airLineAbbrName + " " + flightLeg.flightNo))
            if (flightLeg.isCodeShare) {
                flexContainer.addView(
                    bulidTag(
                        context,
                        " " + ResJavaUtils.getStr(com.base.app.core.R.string.CodeShare),
                        com.custom.widget.R.color.orange_1
                    )
                )
            }
            if (StrJavaUtil.isNotEmpty(flightLeg.plane)) {
                flexContainer.addView(bulidTag(context, " | ", com.custom.widget.R.color.color_hs_80))
                flexContainer.addView(bulidTag(context, flightLeg.plane))
            }
            // The meal icon follows the segment-level isHasMeal flag, not a flag on the leg.
            if (item.isHasMeal) {
                flexContainer.addView(bulidTag(context, " | ", com.custom.widget.R.color.color_hs_80))
                flexContainer.addView(bulidImg(context, com.base.app.core.R.mipmap.meals_hs))
            }
        }

        return view
    }

    /**
     * A small wrap-content label (-2 equals ViewGroup.LayoutParams.WRAP_CONTENT) at the 12sp body
     * size. The default color is used for content, and the callers pass grey for separators and
     * orange for code share.
     */
    private fun bulidTag(
        context: Context,
        tagText: String?,
        colorId: Int = com.custom.widget.R.color.color_hs_300
    ): TextView {
        return TextView(context).apply {
            layoutParams =
                LPUtil.getLP(-2, -2)
            ResJavaUtils.setTextSize(this, com.custom.widget.R.dimen.sp_body_12)
            // colorId is a color resource id, resolved against the given context, not a raw ARGB
            // value.
            setTextColor(ContextCompat.getColor(context, colorId))
            text = tagText
            /*消除padding*/
            includeFontPadding = false
        }
    }

    /**
     * The colorId argument is passed to setImageResource, so callers hand in an image resource id.
     * The height is fixed at 12dp and the width wraps, so it sits in line with the 12sp tags.
     */
    private fun bulidImg(context: Context, colorId: Int): ImageView {
        return ImageView(context).apply {
            setImageResource(colorId)
            layoutParams = LPUtil.getLP(-2, SizeJavaUtils.dp2px(12f))
        }
    }

    //低价推荐的类型2
    private fun buildLowPriceViewType2(
        context: Context,
        routeType: Int,
        lowPriceItem: IntlLowPriceInfoEntity
    ): View {
        // The Type2 view has two parts: one header row per segment, then a flex strip of airlines
        // taken from lowPriceItem.buildFirstLegs.
        val view =
            LayoutInflater.from(context).inflate(R.layout.u_view_int_flight_low_price_type_2, null)
        val llIntlFlightSegmentView =
            view.findViewById<LinearLayout>(R.id.ll_intl_flight_segment_view)
        val flexIntlFlightContainer =
            view.findViewById<FlexboxLayout>(R.id.flex_intl_flight_container)
        val segments = lowPriceItem.segments ?: ArrayList()
        //赋值展示1
        llIntlFlightSegmentView.removeAllViews()
        // The route labels use list position plus one, not each segment's segmentIndex. For
        // example, the second segment is always labelled as route 2 of routeType.
        segments.forEachIndexed { index, segment ->
            val routeName = HsUtil.getRouteName(routeType, index + 1)
            llIntlFlightSegmentView.addView(
                buildLowPriceSegmentView(
                    context,
                    routeName,
                    segment
                )
            )
        }
        //赋值展示2
        val legs = lowPriceItem.buildFirstLegs()
        // In the airline strip, a grey " | " separator goes before every entry except the first.
        // For example, three legs give logo A, |, logo B, |, logo C.
        flexIntlFlightContainer.removeAllViews()
        legs.forEachIndexed { index, leg ->
            if (index > 0) {
                flexIntlFlightContainer.addView(
                    bulidTag(
                        context,
                        " | ", com.custom.widget.R.color.color_hs_80
                    )
                )
            }
            // isShare is left at its default false, so the share tag stays hidden in this strip.
            flexIntlFlightContainer.addView(
                bulidAirlineView(
                    context,
                    leg.airLineLogoUrl,
                    leg.airLineAbbrName
                )
            )
        }
        return view
    }

    /**
     * A single header row for a segment: its route label next to the segment's head info.
     */
    private fun buildLowPriceSegmentView(
        context: Context,
        routeName: String,
        segment: IntlFlightSegmentEntity
    ): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.u_view_intl_flight_low_price_segment, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        tvTag.text = routeName
        tvFlightInfo.text = segment.segmentHeadInfo
        return view
    }

    /**
     * Inflates one airline chip, loading the logo from airUrl. The share tag shows only when
     * isShare is true, and every caller in this file leaves it false.
     */
    private fun bulidAirlineView(
        context: Context,
        airUrl: String?,
        airlineName: String?,
        isShare: Boolean = false
    ): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.u_view_flight_item_airline, null)
        val ivAirline = view.findViewById<ImageView>(R.id.iv_airline)
        val tvAirlineName = view.findViewById<TextView>(R.id.tv_airline_name)
        val tvAirlineShare = view.findViewById<TextView>(R.id.tv_airline_share)
        XGlide.default.with(context).show(ivAirline, airUrl)
        tvAirlineName.text = airlineName
        tvAirlineShare.isVisible = isShare
        return view
    }

    /*航班信息展示控件*/
    fun buildFlightInfoDetailsViewForQuery(
        activity: Activity,
        routeType: Int,
        trip: QueryIntlSegmentBean?,
        index: Int = 0,
        isExtend: Boolean = false
    ): View {

        // trip may be null. The route label then falls back to segment index 1 and the legs to an
        // empty list.
        val selectedFlight = trip?.selectedFlight
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.u_view_intl_flight_info_details_for_query, null)
        val llFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val ivFlightArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)
        // The top divider is drawn only for items after the first in a stacked list; index 0 has
        // none.
        view.findViewById<View>(R.id.v_top_line).isVisible = index > 0
        val llFlightInfo = view.findViewById<LinearLayout>(R.id.ll_flight_info)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        val llFlightDetails = view.findViewById<LinearLayout>(R.id.ll_flight_details)
        tvIndex.text = HsUtil.getRouteName(routeType, trip?.segmentIndex ?: 1)
        tvDepartDate.text = selectedFlight?.timeMDEAndFlightTime
        tvFlightInfo.text = selectedFlight?.segmentHeadInfo ?: ""
        val addDays = selectedFlight?.addDays ?: 0
        tvDay.text = "+$addDays"
        tvDay.isVisible = addDays > 0
        /*航班信息数据分析*/
        val flightOrderLegs = selectedFlight?.flightOrderLegs ?: ArrayList()
        handleFlightLegs(activity, llFlightDetails, flightOrderLegs)
        // The initial state follows isExtend: true shows the legs with the arrow at 180 degrees,
        // false shows the summary with the arrow at 0. Unlike buildQueryHeadFlightView, toggling
        // notifies no one.
        llFlightDetails.isVisible = isExtend
        llFlightInfo.isVisible = !isExtend
        ivFlightArrow.rotation = if (isExtend) 180f else 0f
        llFlightInfoHead.setOnClickListener {
            if (llFlightDetails.isVisible) {
                llFlightDetails.isVisible = false
                llFlightInfo.isVisible = true
                ivFlightArrow.rotation = 0f
            } else {
                llFlightDetails.isVisible = true
                llFlightInfo.isVisible = false
                ivFlightArrow.rotation = 180f
            }
        }

        return view
    }

    /*机票预定航班头收起状态*/
    fun buildFlightInfoDetailsPackUpView(
        activity: Activity,
        routeType: Int,
        trip: QueryIntlSegmentBean?,
        index: Int = 0
    ): View {
        // Collapsed variant: it shows only the first departure and the last arrival, plus a list
        // of the transfers in between, without per-leg rows.
        val context = activity
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.u_view_intl_flight_info_details_pack_up, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        view.findViewById<View>(R.id.v_top_line).isVisible = index > 0
        tvIndex.text = HsUtil.getRouteName(routeType, trip?.segmentIndex ?: 1)
        tvDepartDate.text = trip?.selectedFlight?.timeMDEAndFlightTime

        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvDepartAirport = view.findViewById<TextView>(R.id.tv_depart_airport)
        val tvArriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val tvArriveMd = view.findViewById<TextView>(R.id.tv_arrive_md)
        val tvArriveAirport = view.findViewById<TextView>(R.id.tv_arrive_airport)
        val llTransferView = view.findViewById<LinearLayout>(R.id.ll_transfer_view)
        // This reads flightLegs, not flightOrderLegs. Each end is wrapped in
        // IntlFlightOrderLegEntity so its time and airport formatters can be used.
        val flightLegs = trip?.selectedFlight?.flightLegs ?: ArrayList()
        if (flightLegs.size > 0) {
            // The last leg sits at size - 1. A one-leg flight uses the same leg for both departure
            // and arrival.
            val endIndex = flightLegs.size
            val departLeg = IntlFlightOrderLegEntity(flightLegs[0])
            val arriveLeg = IntlFlightOrderLegEntity(flightLegs[endIndex - 1])
            tvDepartTime.text = departLeg.departureShortTime
            tvDepartAirport.text = departLeg.getAirportShow(1)
            tvArriveTime.text = arriveLeg.arrivalShortTime
            tvArriveMd.text = arriveLeg.getTimeMD(2)
            // The arrival month-day shows only when the arrival day differs from the departure
            // day. INVISIBLE rather than GONE keeps its space, so the row does not shift.
            tvArriveMd.visibility = if (!DateTools.isSameDay(
                    departLeg.departureTime,
                    arriveLeg.arrivalTime
                )
            ) View.VISIBLE else View.INVISIBLE//跨天时间现实
            tvArriveAirport.text = arriveLeg.getAirportShow(2)
            // Collects the transferInfo of each leg whose transfer name is non-empty. Legs that
            // are null or have no transfer name are skipped, so the list can be shorter than the
            // leg count.
            val transferInfos = ArrayList<TransferInfoEntity?>()
            flightLegs.forEach { leg ->
                val transInfoName = leg?.transferInfo?.name
                if (StrJavaUtil.isNotEmpty(transInfoName)) {
                    transferInfos.add(leg.transferInfo)
                }
            }
            llTransferView.removeAllViews()
            // isLast is true only for the final collected transfer, which hides its bottom line.
            // For example, two transfers give a line under the first only. This index shadows the
            // method parameter.
            transferInfos.forEachIndexed { index, item ->
                val isLast = transferInfos.size == index + 1
                val transferInfoPackUpView = buildTransferInfoPackUpView(context, item, isLast)
                llTransferView.addView(transferInfoPackUpView)
            }
        }

        return view
    }

    /*构建转机信息收起的 控件View*/
    private fun buildTransferInfoPackUpView(
        context: Context,
        transter: TransferInfoEntity?,
        isLast: Boolean = false
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.u_view_intl_flight_info_transfer_pack_up, null)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val llTransferDesc = view.findViewById<LinearLayout>(R.id.ll_transfer_desc)
        val tvTransferDesc = view.findViewById<TextView>(R.id.tv_transfer_desc)
        val llBottomLine = view.findViewById<LinearLayout>(R.id.ll_bottom_line)
        // The divider separates stacked transfer rows; the last row has none.
        llBottomLine.isVisible = !isLast
        tvTransferInfo.text = transter?.transferInfoStr ?: ""
        // The description row is hidden when connectingDesc is empty, and its text falls back to
        // "".
        llTransferDesc.isVisible = StrJavaUtil.isNotEmpty(transter?.connectingDesc)
        tvTransferDesc.text = transter?.connectingDesc ?: ""
        return view
    }

    /*航班信息展示 机票预定页专用*/
    fun buildFlightInfoDetailsViewForBook(
        activity: Activity,
        routeType: Int,
        item: QueryIntlSegmentBean?,
        index: Int = 0
    ): View {
        // Delegates to the shared expanded layout with a label from segmentIndex (1 when item is
        // null) and the selected flight's flightOrderLegs. This variant has no collapse toggle.
        return buildFlightInfoDetailsView(
            activity,
            HsUtil.getRouteName(routeType, item?.segmentIndex ?: 1),
            StrJavaUtil.appendTo(item?.selectedFlight?.timeMDEAndFlightTime),
            item?.selectedFlight?.flightOrderLegs ?: ArrayList(), index
        )
    }

    /*航班信息展示 机票退改签页专用*/
    fun buildFlightInfoDetailsViewForRefund(
        activity: Activity,
        routeName: String?,
        originTrip: FlightOriginOrderTripItemEntity?,
        index: Int = 0
    ): View {
        // The caller supplies the route name. legs may be null, and handleFlightLegs treats null
        // as empty.
        return buildFlightInfoDetailsView(
            activity,
            routeName, originTrip?.timeMDEAndFlightTime,
            originTrip?.legs, index
        )
    }

    /*航班信息展示 机票订单详情专用*/
    fun buildFlightInfoDetailsViewForOrder(
        activity: Activity,
        routeName: String?,
        trip: IntlFlightOrderSegmentEntity?,
        index: Int = 0,
        isShowLine: Boolean = false
    ): View {
        // The order detail starts expanded. The date line acts as the collapsed summary: it is
        // hidden while the legs are shown and shown when they are hidden, the reverse of the
        // details container.
        val context = activity
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.u_view_intl_flight_info_details_for_order, null)
        val viewTopLine = view.findViewById<View>(R.id.v_top_line)
        val llFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvFlightHead = view.findViewById<TextView>(R.id.tv_flight_head)
        val ivFlightArrow = view.findViewById<ImageView>(R.id.iv_flight_arrow)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val llFlightDetailsView = view.findViewById<LinearLayout>(R.id.ll_flight_details_view)
        val llOnlineCheckInContainer = view.findViewById<LinearLayout>(R.id.ll_online_check_in_container)//在线选座或值机
        val llOnlineCheckInView = view.findViewById<LinearLayout>(R.id.ll_online_check_in_view)//在线选座或值机的View
        val vOnlineCheckIn = view.findViewById<View>(R.id.v_online_check_in)
        viewTopLine.isVisible = index > 0
        tvIndex.text = routeName ?: ""
        tvFlightHead.text = trip?.orderHeadInfo ?: ""
        llFlightDetailsView.isVisible = true
        tvDepartDate.isVisible = false
        ivFlightArrow.rotation = 180f
        llFlightInfoHead.setOnClickListener {
            if (llFlightDetailsView.isVisible) {
                llFlightDetailsView.isVisible = false
                tvDepartDate.isVisible = true
                ivFlightArrow.rotation = 0f
            } else {
                llFlightDetailsView.isVisible = true
                tvDepartDate.isVisible = false
                ivFlightArrow.rotation = 180f
            }

        }
        // Every "+corssDay" in the date text becomes a 10sp theme-colored superscript, and every
        // "|" is greyed. For example, a corssDay of 1 styles "+1".
        val corssDay = trip?.corssDay ?: 0
        val orderTime = trip?.orderTimeMDEAndFlightTime ?: ""
        TextSpanTools.create(orderTime)
            .setTextSuperscriptAll(
                "+$corssDay", SizeJavaUtils.sp2px(10f), Colors.color_theme_300
            )
            .setTextColorAll(
                "|",
                Colors.color_hs_80
            )
            .showIn(tvDepartDate)
        /*航班信息数据分析*/
        val flightOrderLegs = trip?.legs
        // trip?.legs may be null, which leaves the details container empty.
        handleFlightLegs(activity, llFlightDetailsView, flightOrderLegs)
        // The check-in block is shown only when flightExtendInfo exists. The inner view is still
        // built and added when it is null; it just stays hidden.
        llOnlineCheckInContainer.isVisible = trip?.flightExtendInfo != null
        llOnlineCheckInView.removeAllViews()
        llOnlineCheckInView.addView(
            FlightViewTools.buildOrderExtendInfoView(
                context,
                trip?.flightExtendInfo
            )
        )
        // The separator under the check-in block follows isShowLine, independent of whether the
        // block itself is visible.
        vOnlineCheckIn.isVisible = isShowLine

        return view
    }

    /*概述-……航班信息展开时描述*/
    private fun buildFlightInfoDetailsView(
        activity: Activity,
        routeName: String?,
        timeMDEAndFlightTime: String?,
        legs: List<IntlFlightOrderLegEntity>?,
        index: Int = 0
    ): View {
        // The shared expanded layout used by the booking and refund builders: it has a label, a
        // date line and the leg rows, with no header toggle.
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.u_view_intl_flight_info_details_for_book, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        view.findViewById<View>(R.id.v_top_line).isVisible = index > 0
        tvIndex.text = routeName ?: ""
        tvDepartDate.text = timeMDEAndFlightTime ?: ""
        handleFlightLegs(
            activity,
            view.findViewById<LinearLayout>(R.id.ll_flight_details_view),
            legs
        )
        return view
    }

    // 低价航班信息展示
    fun buildFlightInfoViewForLowPrice(
        activity: Activity,
        lowestPriceItem: LowestPriceFlightInfoEntity,
        type: Int = 0 // 只有type为2展开，其他都为收起
    ): View {
        // type controls the initial state. 2 expands the details and hides the arrow, 0 collapses
        // them and shows the arrow, and any other value collapses them with the arrow hidden. The
        // click toggle still works in every case.
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.u_view_intl_flight_info_details_hs_low_price, null)
        val llLowPrice = view.findViewById<LinearLayout>(R.id.ll_low_price)
        //---低价信息
        val ivLowPrice = view.findViewById<ImageView>(R.id.iv_low_price)
        val tvLowPriceTime =
            view.findViewById<TextView>(R.id.tv_low_price_time)
        val llLowPriceDetails = view.findViewById<LinearLayout>(R.id.ll_low_price_details)

        // Only type 2 starts expanded, matching the rule in the parameter's note.
        llLowPriceDetails.isVisible = type == 2
        ivLowPrice.isVisible = type == 0
        val llLowPriceBaseContainer =
            view.findViewById<LinearLayout>(R.id.ll_low_price_base_contianer)
        val tvLowPriceReason = view.findViewById<TextView>(R.id.tv_low_price_reason)

        // The headline fills two placeholders: the lowest-price floor time range as text, and the
        // total price formatted through showPriceToStr.
        tvLowPriceTime.text = ResJavaUtils.getStrXX(
            com.base.app.core.R.string.LowestPriceHoursAndTicket_x_x,
            lowestPriceItem.lowestPriceFloorTimeRange.toString(),
            HsUtil.showPriceToStr(lowestPriceItem.totalPrice)
        )

        // The reason line joins the string resource label and violateLowestPriceReason via
        // subColon.
        tvLowPriceReason.text = ResJavaUtils.subColon(
            com.base.app.core.R.string.ReasonForNotSelectingTheCheapestFlight,
            lowestPriceItem.violateLowestPriceReason
        )

        // Toggling rotates ivLowPrice even when it is hidden, so the arrow's angle stays in step
        // if it is shown later.
        llLowPrice.setOnClickListener {
            if (llLowPriceDetails.isVisible) {
                llLowPriceDetails.isVisible = false
                ivLowPrice.rotation = 0f
            } else {
                llLowPriceDetails.isVisible = true
                ivLowPrice.rotation = 180f
            }
        }

        // The container first gets the booked segments, then the lowest-price segments. The route
        // numbering restarts at 1 for each group and uses that group's own route type.
        llLowPriceBaseContainer.removeAllViews()
        //预订信息
        val bookSegements = lowestPriceItem.bookSegements ?: ArrayList()
        if (bookSegements.size > 0) {
            val bookRouteType = lowestPriceItem.bookRouteType
            bookSegements.forEachIndexed { index, item ->
                val routeName = HsUtil.getRouteName(bookRouteType, index + 1)
                // Booked segments use timeMDEAndFlightTime and flightOrderLegs, while lowest-price
                // segments use timeHMAndFlightTime and legs.
                val headInfo = StrJavaUtil.appendTo(item?.timeMDEAndFlightTime)
                val legs = item?.flightOrderLegs ?: ArrayList()
                // This local view shadows the outer one; the outer card is still the one returned
                // at the end.
                val view = buildFlightInfoDetailsForLowPriceView(
                    activity,
                    routeName,
                    headInfo,
                    legs
                )
                llLowPriceBaseContainer.addView(view)
            }
        }
        //低价信息
        val segements = lowestPriceItem.lowestPriceSegements ?: ArrayList()
        if (segements.size > 0) {
            val orderRouteType = lowestPriceItem.orderRouteType
            segements.forEachIndexed { index, item ->
                val routeName = HsUtil.getRouteName(orderRouteType, index + 1)
                val headInfo = StrJavaUtil.appendTo(item?.timeHMAndFlightTime)
                val legs = item?.legs ?: ArrayList()
                llLowPriceBaseContainer.addView(
                    buildFlightInfoDetailsForLowPriceView(
                        activity,
                        routeName,
                        headInfo,
                        legs
                    )
                )
            }
        }

        return view
    }

    /**
     * One labelled block of leg rows, with no divider or toggle, used for both the booked and the
     * lowest-price groups.
     */
    private fun buildFlightInfoDetailsForLowPriceView(
        activity: Activity,
        routeName: String?,
        headInfo: String?,
        legs: List<IntlFlightOrderLegEntity>?
    ): View {
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.u_view_intl_flight_info_details_for_low_price, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        tvIndex.text = routeName ?: ""
        tvDepartDate.text = headInfo ?: ""
        handleFlightLegs(
            activity,
            view.findViewById<LinearLayout>(R.id.ll_flight_details_view),
            legs
        )
        return view
    }

    /*处理航班信息数据*/
    private fun handleFlightLegs(
        activity: Activity,
        llFlightDetailsView: LinearLayout?,
        legs: List<IntlFlightOrderLegEntity>?
    ) {
        // Clears first, so a repeated call does not duplicate rows. A null container makes every
        // add a no-op.
        llFlightDetailsView?.removeAllViews()
        val orderLegs = legs ?: ArrayList()
        if (orderLegs.size > 0) {
            val endIndex = orderLegs.size
            // The first leg's departure is the reference day for every comparison below. For
            // example, leaving day 1 at 23:00 and landing day 2 at 01:00 marks that leg's arrival
            // as another day, even for later legs of the same trip.
            val firstLeg = orderLegs[0]
            orderLegs.forEachIndexed { index, leg ->
                llFlightDetailsView?.addView(
                    buildFlightInfoBase(
                        activity, leg, DateTools.isSameDay(
                            firstLeg.departureTime,
                            leg.arrivalTime
                        )
                    )
                )
                // A transfer row follows the leg that names a transfer city. departMd is the next
                // leg's month-day when it departs on a different day than the first leg, and ""
                // when it is the same day.
                if (StrJavaUtil.isNotEmpty(leg.transferCityName)) {//说明有转机信息
                    // For the last leg there is no next leg, so nextLeg is null.
                    val nextLeg = if (endIndex - 1 > index) orderLegs[index + 1] else null
                    val departMd = if (DateTools.isSameDay(
                            firstLeg.departureTime,
                            nextLeg?.departureTime
                        )
                    )
                        ""
                    else nextLeg?.getTimeMD(1)
                    llFlightDetailsView?.addView(
                        buildTransferInfoView(
                            activity,
                            leg,
                            departMd
                        )
                    )
                }
            }
        }
    }


    //构建 航班基础信息View
    private fun buildFlightInfoBase(
        activity: Activity,
        leg: IntlFlightOrderLegEntity,
        isSameDay: Boolean = true
    ): View {
        // One leg row: times, airports, duration, airline logo, trip info, actual-carrier line and
        // stop rows.
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.u_view_intl_flight_info_base_new, null)
        val holder = FlightBaseViewHolder(view)
        /*接下来赋值*/
        holder.tvDepartTime.text = leg.departureShortTime
        holder.tvDepartAirport.text = leg.getAirportShow(1)
        holder.tvArriveTime.text = leg.arrivalShortTime
        // isSameDay comes from handleFlightLegs, which compares this leg's arrival with the first
        // leg's departure. The month-day is shown only when they differ.
        holder.tvArriveMD.text = leg.getTimeMD(2)
        holder.tvArriveMD.isVisible = !isSameDay//跨天时间现实
        holder.tvArriveAirport.text = leg.getAirportShow(2)
        holder.tvSpendTime.text = leg.flightTime
        XGlide.default.with(activity).show(holder.ivAir, leg.airLineLogoUrl)
        // Within the trip info, every code-share label is colored orange and every "|" grey; the
        // rest keeps the view's own color.
        TextSpanTools.create(leg.tripInfoShow)
            .setTextColorAll(
                ResJavaUtils.getStr(com.base.app.core.R.string.CodeShare), Colors.color_orange_300
            )
            .setTextColorAll(
                "|",
                Colors.color_hs_80
            )
            .showIn(holder.tvTripInfo)
        holder.tvActualCarryInfo.text = leg.actualCarryInfoShow
        // The carrier line's visibility depends on actualCarryFlightNo being non-empty, while its
        // text comes from actualCarryInfoShow.
        holder.tvActualCarryInfo.isVisible = StrJavaUtil.isNotEmpty(leg.actualCarryFlightNo)
        /*经停构建*/
        holder.llFlightStopView.removeAllViews()

        // One stop row is added per stop entry; a null or empty list adds none.
        val stopInfoList = leg.stopInfoList
        if (stopInfoList != null && stopInfoList.size > 0) {
            stopInfoList.forEach { item ->
                holder.llFlightStopView.addView(
                    buildStopInfoView(
                        activity,
                        item.stopInfoStr
                    )
                )
            }
        }
        return view
    }

    /**
     * Inflates a single stop line that only displays stopInfoStr.
     */
    private fun buildStopInfoView(
        context: Context,
        stopInfoStr: String?
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.u_view_intl_flight_info_stop, null)
        view.findViewById<TextView>(R.id.tv_stop_info).text = stopInfoStr


        return view
    }

    /*构建转机信息控件*/
    private fun buildTransferInfoView(
        context: Context,
        legInfo: IntlFlightOrderLegEntity?,
        departMd: String? = ""
    ): View {
        // departMd comes from handleFlightLegs and is "" when the next leg departs on the first
        // leg's day.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.u_view_intl_flight_info_transfer, null)
        val tvDepartMd = view.findViewById<TextView>(R.id.tv_depart_md)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val llTransferDesc = view.findViewById<LinearLayout>(R.id.ll_transfer_desc)
        val tvTransferDesc = view.findViewById<TextView>(R.id.tv_transfer_desc)
        /*开始赋值*/
        tvDepartMd.text = departMd
        tvTransferInfo.text = legInfo?.transferInfoStr ?: ""
        // The description row is hidden when transferDesc is empty, and its text falls back to "".
        llTransferDesc.isVisible = StrJavaUtil.isNotEmpty(legInfo?.transferDesc)
        tvTransferDesc.text = legInfo?.transferDesc ?: ""
        return view
    }

    /*询价机票 航线展示*/
    fun buildEnquirySegmentView(
        context: Context?,
        segment: IntlFlightOrderSegmentEntity,
        isHide: Boolean
    ): View {
        // Enquiry row showing the segment name and its time-and-city text. The divider follows
        // isHide, and the different-origin-airport note is always hidden here.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.u_view_enquiry_segment_info, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvSegmentInfo = view.findViewById<TextView>(R.id.tv_segment_info)
        val tvDifferentOriginAirport = view.findViewById<TextView>(R.id.tv_different_origin_airport)
        val vLine = view.findViewById<View>(R.id.v_line)
        tvSegmentInfo.text = segment.segmentTimeAndCity
        tvIndex.text = segment.segmentName
        vLine.isVisible = !isHide
        tvDifferentOriginAirport.isVisible = false
        return view
    }

    /**
     * Looks up the views of one inflated base row once. A new holder is created for each leg row
     * and is not cached on the view.
     */
    private class FlightBaseViewHolder(view: View) {
        val tvDepartTime: TextView = view.findViewById(R.id.tv_depart_time)
        val tvDepartAirport: TextView = view.findViewById(R.id.tv_depart_airport)
        val tvArriveTime: TextView = view.findViewById(R.id.tv_arrive_time)
        val tvArriveMD: TextView = view.findViewById(R.id.tv_arrive_md)
        val tvArriveAirport: TextView = view.findViewById(R.id.tv_arrive_airport)
        val tvSpendTime: TextView = view.findViewById(R.id.tv_spend_time)
        val ivAir: ImageView = view.findViewById(R.id.iv_air)//飞机logo图片
        val tvTripInfo: TextView = view.findViewById(R.id.tv_trip_info)//机型信息
        val tvActualCarryInfo: TextView = view.findViewById(R.id.tv_actual_carry_info)//承运信息
        val llFlightStopView: LinearLayout = view.findViewById(R.id.ll_flight_stop_view)
    }
}
