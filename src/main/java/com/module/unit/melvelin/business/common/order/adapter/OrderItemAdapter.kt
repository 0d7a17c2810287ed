/*
 * Binds a paged list of travel orders into one of four card layouts chosen by order type: flight,
 * international flight, enquiry and train share a route layout, both hotel types share a hotel
 * layout, and car and visa each have their own. Each bind fills the shared header first: tags,
 * order number, status, the route rows, the operation buttons and the cancel mask. It then
 * branches on businessType to fill the fields specific to that type. Route rows are built fresh on
 * every bind by bulidRouteView and added to the card's route container. Cancel, pay and container
 * taps go to the adapter's child-click listener, and LoadMoreModule adds paging support from the
 * library.
 */
package com.module.unit.melvelin.business.common.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.flight.ui.FlightViewFactory
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.car.CarOrderItemEntity
import com.base.app.core.model.entity.enquiry.EnquiryOrderItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderItemEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderItemEntity
import com.base.app.core.model.entity.order.ButtonInfoEntity
import com.base.app.core.model.entity.order.OrderItemEntity
import com.base.app.core.model.entity.order.OrderRouteEntity
import com.base.app.core.model.entity.train.order.ZalraLioItemEntity
import com.base.app.core.model.entity.visa.VisaOrderItemEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils
import com.custom.util.UiUtils
import com.google.android.flexbox.FlexboxLayout
import com.module.unit.melvelin.R

/**
 * Rows are shared across order kinds; each item's type is mapped to a layout through addItemType,
 * and convert fills that layout using the item's businessType.
 */
class OrderItemAdapter(data: MutableList<OrderItemEntity>?) :
    BaseMultiItemQuickAdapter<OrderItemEntity, BaseViewHolder>(data), LoadMoreModule {
    /**
     * The numeric codes registered here are the same ones the when block in convert branches on,
     * so adding an order kind needs both a layout registration and a branch.
     */
    init {
        addItemType(
            1,
            R.layout.u_adapter_order_route_item_hs
        )
        addItemType(
            6,
            R.layout.u_adapter_order_route_item_hs
        )
        addItemType(
            10006,
            R.layout.u_adapter_order_route_item_hs
        )
        addItemType(
            10,
            R.layout.u_adapter_order_route_item_hs
        )
        addItemType(
            2,
            R.layout.u_adapter_order_hotel_item_hs
        )
        addItemType(
            11,
            R.layout.u_adapter_order_hotel_item_hs
        )
        addItemType(
            14,
            R.layout.u_adapter_order_car_item_hs
        )
        addItemType(
            20,
            R.layout.u_adapter_order_visa_item_hs
        )
        // These ids are reported through the adapter's child-click callback, so whoever handles
        // those clicks must check which of the three ids fired.
        addChildClickViewIds(
            R.id.tv_cancel,
            R.id.tv_pay,
            R.id.ll_container,
        )
    }

    /**
     * Binds one order. Common header fields come first, and the per-type branch runs last, so a
     * branch can overwrite a header value, as the enquiry branch does with the order number.
     */
    override fun convert(holder: BaseViewHolder, item: OrderItemEntity) {
        val businessType = item.businessType
        // The false argument is passed straight to buildTags; its effect depends on
        // OrderItemEntity.
        val tags = item.buildTags(false)
        holder.setGone(
            R.id.tv_tag,
            StringUtils.hasText(tags)
        )
            .setText(R.id.tv_tag, tags)
            .setText(
                R.id.tv_order_number,
                UiUtils.formatLabelForResource(string.OrderNumber, item.orderNo)
            )
            .setText(R.id.tv_status, item.displayStatusName ?: "")
        // getViewOrNull returns null when the bound layout has no view with this id. The safe
        // calls below then skip removal and insertion, but route entries are still built.
        val llRouteView = holder.getViewOrNull<LinearLayout>(R.id.ll_route_view)
        // Holders are recycled, so old route rows must be cleared first; without this, rows from
        // an earlier order would remain above the new ones.
        llRouteView?.removeAllViews()
        item.buildRouteList().forEachIndexed { index, oj ->
            llRouteView?.addView(
                bulidRouteView(businessType, oj, index, item.routeType == 0)
            )
        }
        // When pageBtnInfo is null, a default ButtonInfoEntity is used so the three button flags
        // below read its defaults instead of failing.
        var page_btn_info = item.pageBtnInfo
        if (page_btn_info ==null){
            page_btn_info = ButtonInfoEntity()
        }
        holder.setGone(R.id.ll_operation_container, page_btn_info.isOperation)
            .setGone(R.id.tv_cancel, page_btn_info.isAllowCancel)
            .setGone(R.id.tv_pay,page_btn_info.isAllowPay )
        holder.setGone(R.id.ll_mask, item.isCancel)
        when (businessType) {
            // flight
            1 -> {
                // A missing sub-entity is replaced by an empty default, so buildPsgNames runs on
                // empty data rather than throwing; every branch below follows this pattern.
                val model = item.flightOrderItem ?: FlightOrderItemEntity()
                holder.setImageResource(R.id.iv_logo, mipmap.order_hs_plane)
                holder.setGone(R.id.ll_common_container,
                    item.routeType != 0
                )
                    .setText(
                        R.id.tv_passenger_name,
                        UiUtils.formatLabelForResource(string.PassengerFlight, model.buildPsgNames())
                    )
            }
            // international flight
            6 -> {
                val model = item.intlFlightOrderItem ?: IntlFlightOrderItemEntity()
                holder.setImageResource(R.id.iv_logo, mipmap.order_hs_intlplane)
                holder.setGone(R.id.ll_common_container,
                    item.routeType != 0
                )
                    .setText(
                        R.id.tv_passenger_name,
                        UiUtils.formatLabelForResource(string.PassengerFlight, model.buildPsgNames())
                    )
            }
            // international hotel, hotel
            11,2 -> {
                // Both hotel codes share this branch; the only difference is the logo, chosen by
                // comparing against BusinessOptions.IntlHotel.
                val isIntl = businessType == BusinessOptions.IntlHotel
                val model = item.hotelOrderItem?: HotelOrderItemEntity()
                val startDate = model.getHotelTimeYMD(3)
                val endDate = model.getHotelTimeYMD(4)
                // The five arguments fill the template in order: check-in date, check-out date,
                // night count, room count and room type name.
                val roomDesc = UiUtils.formatWithFive(
                    string.CheckInToCheckoutNightAndRoomAndRoom_x_x_x_x_x,
                    startDate,
                    endDate,
                    model.nightAmount.toString(),
                    model.roomAmount.toString(),
                    model.roomType
                )
                // The refund description is wrapped in parentheses here even when empty; its
                // visibility is set separately from whether it has text.
                holder.setImageResource(
                    R.id.iv_logo,
                    if (isIntl) mipmap.order_hs_intlhotel else mipmap.order_hs_hotel
                )
                    .setText(R.id.tv_refund_type_desc, "(${model.refundTypeDesc})")
                    .setGone(
                        R.id.tv_refund_type_desc,
                        StringUtils.hasText(model.refundTypeDesc)
                    )
                    .setText(R.id.tv_hotel_name, model.hotelName)
                    .setText(R.id.tv_hotel_address, model.hotelAddress)
                    .setGone(
                        R.id.tv_hotel_address,
                        StringUtils.hasText(model.hotelAddress)
                    )
                    .setText(R.id.tv_room_name, roomDesc)
                    .setText(
                        R.id.tv_passenger_name,
                        UiUtils.formatLabelForResource(string.Roomer, model.buildPsgNames())
                    )
                    .setGone(
                        R.id.tv_total_price,
                        !model.isRefundOrder || model.totalPrice > 0
                    )
                    .setText(
                        R.id.tv_total_price,
                        TravelUtils.formatPrice(if (item.isRefundOrder) model.totalPrice else model.onlinePayTotalPrice)
                    )
                    .setText(
                        R.id.tv_check_in_pay,
                        StringUtils.joinNonBlank(
                            "(",
                            UiUtils.formatWithOne(
                                if (model.isSelfPay) string.PayAtTheStoreAbout_x else string.PayAtTheStoreTaxesFees_x,
                                TravelUtils.formatPrice(model.checkInPayTotalPrice)
                            ),
                            ")"
                        )
                    )
                    .setGone(
                        R.id.tv_check_in_pay,
                        !model.isRefundOrder && model.checkInPayTotalPrice > 0
                    )
            }
            // train
            10 -> {
                val model = item.zalraLioItem ?: ZalraLioItemEntity()
                holder.setImageResource(R.id.iv_logo, mipmap.order_hs_train)
                holder.setGone(R.id.ll_common_container,
                    item.routeType != 0
                )
                    .setText(
                        R.id.tv_passenger_name,
                        UiUtils.formatLabelForResource(string.PassengerVehicle, model.buildPsgNames())
                    )
            }
            // car
            14 -> {
                val model = item.carOrderItem ?: CarOrderItemEntity()
                // The city rows depend on the car's source: the single-city line, the
                // pick-up/drop-off city pair and the fl_city_info block are each driven by
                // isDiDiSource, showDiDiSingleCity or showDiDiFromToCity. Each city line also
                // requires its address text to be present.
                holder.setGone(R.id.fl_city_info, !model.isDiDiSource)
                    .setGone(R.id.tv_didi_city, model.showDiDiSingleCity())
                    .setText(
                        R.id.tv_didi_city,
                        UiUtils.formatLabelForResource(string.UseCarCity, model.DepartureCity)
                    )
                    .setGone(
                        R.id.tv_didi_depart_City,
                        model.showDiDiFromToCity() && StringUtils.hasText(model.DepartureCity)
                    )
                    .setText(
                        R.id.tv_didi_depart_City,
                        UiUtils.formatLabelForResource(string.PickUpCity, model.DepartureCity)
                    )
                    .setGone(
                        R.id.tv_didi_arrive_city,
                        model.showDiDiFromToCity() && StringUtils.hasText(model.ArrivelAddress)
                    )
                    .setText(
                        R.id.tv_didi_arrive_city,
                        UiUtils.formatLabelForResource(string.DropOffCity, model.ArrivelAddress)
                    )
                    .setText(R.id.tv_depart_city, model.DepartureAddress)
                    .setText(R.id.tv_arrive_city, model.ArrivelAddress)
                    .setText(
                        R.id.tv_depart_time,
                        UiUtils.formatWithOne(string.Departure_x, model.departTimeYMDHM)
                    )
                    .setGone(R.id.tv_car_level, false)
                    .setText(
                        R.id.tv_passenger_name,
                        UiUtils.formatLabelForResource(string.PassengerVehicle, model.Passenger)
                    )
                    .setText(
                        R.id.tv_car_scene,
                        UiUtils.formatLabelForResource(string.CarScene, model.SceneName)
                    )
                    .setGone(R.id.tv_car_scene, StringUtils.hasText(model.SceneName))
                // The car price uses the car entity's own TotalPrice, not a field on the order
                // item, and is flagged by whether it is above zero.
                holder.setGone(R.id.tv_total_price, model.TotalPrice > 0)
                    .setText(R.id.tv_total_price, TravelUtils.formatPrice(model.TotalPrice))
            }
            // enquiry order
            10006 -> {
                // This overrides the order-number text set in the common header, so it must stay
                // after that call; the enquiry card shows the enquiry-specific label instead.
                holder.setText(R.id.tv_order_number,
                    UiUtils.formatLabelForResource(string.EnquiryOrderNumber, item.orderNo))
                val model = item.enquiryOrderItem ?: EnquiryOrderItemEntity()
                holder.setImageResource(R.id.iv_logo, mipmap.order_hs_apply)
                holder.setGone(R.id.ll_common_container,
                    item.routeType != 0
                )
                    .setText(
                        R.id.tv_passenger_name,
                        UiUtils.formatLabelForResource(string.PassengerFlight, model.buildPsgNames())
                    )
            }
            // visa
            20 -> {
                val model = item.visaOrderItem ?: VisaOrderItemEntity()
                holder.setText(R.id.tv_product_name, model.productName)
                    .setText(
                        R.id.tv_depart_time,
                        UiUtils.formatWithOne(string.Departure_x, model.travelDate)
                    )
                // A null traveler list becomes empty, leaving only the label with an empty value.
                val psgList = model.traveler ?: mutableListOf()
                holder.getView<TextView>(R.id.tv_psg_name).run {
                    // Builds a single styled line: the label, then the names separated by "、",
                    // each followed by its status in parentheses. For example, traveler A with
                    // status 2 and description "x", and traveler B with an empty description, give
                    // "label A(x)、B", with "(x)" in the red-orange color.
                    val sp = TextSpanFactory.newBuilder(
                        UiUtils.formatLabelForResource(
                            string.Traveler,
                            ""
                        )
                    )
                    psgList.forEachIndexed { i, vj ->
                        if (i > 0) sp.appendStyledText("、")
                        sp.appendText(vj.name)
                        // Status 2 always gets the highlighted description, even if that
                        // description is empty. Any other status adds an unstyled description only
                        // when it has text.
                        when (vj.resultStatus) {
                            // status 2 is highlighted
                            2 -> sp.appendStyledText(
                                "(${vj.resultStatusDesc})",
                                ColorTokens.getRedOrange()
                            )

                            else -> if (StringUtils.hasText(vj.resultStatusDesc)) sp.appendStyledText(
                                "(${vj.resultStatusDesc})"
                            )
                        }
                    }
                    // The span replaces the TextView's whole text, so nothing from an earlier bind
                    // remains.
                    sp.applyTo(this)
                }
                holder.setGone(R.id.tv_total_price, model.showPrice > 0)
                    .setText(
                        R.id.tv_total_price,
                        TravelUtils.formatPrice(model.showPrice)
                    )
            }
        }
    }

    /**
     * Inflates one route row for an order and fills it from an OrderRouteEntity. The index limits
     * the price to the first row, and isShowOther gates the passenger name. The train and
     * non-train business types choose different time and passenger labels.
     */
    private fun bulidRouteView(
        businessType: Int,
        model: OrderRouteEntity,
        index:Int,
        isShowOther: Boolean = false
    ): View {
        // Inflating with a null parent drops the layout_ attributes of the row's root, so the row
        // gets the parent LinearLayout's default parameters when it is added.
        val view =
            LayoutInflater.from(context).inflate(R.layout.u_view_order_route_item, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val flTitle = view.findViewById<FlexboxLayout>(R.id.fl_title)
        val tvDepartCity = view.findViewById<TextView>(R.id.tv_depart_city)
        val tvArriveCity = view.findViewById<TextView>(R.id.tv_arrive_city)
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvRouteInfo = view.findViewById<TextView>(R.id.tv_route_info)
        val tvPsgName = view.findViewById<TextView>(R.id.tv_psg_name)
        val tvOfficialNo = view.findViewById<TextView>(R.id.tv_official_no)
        val tvTotalPrice = view.findViewById<TextView>(R.id.tv_total_price)
        val tvPriceDesc = view.findViewById<TextView>(R.id.tv_price_desc)
        val llOnlineCheckInView = view.findViewById<LinearLayout>(R.id.ll_online_check_in_view)

        // Only the first row (index 0) can show the price and price description. For example, with
        // three routes, rows 1 and 2 hide both even when isShowPrice is true.
        tvTotalPrice.isVisible = index == 0 && model.isShowPrice
        tvTotalPrice.text = TravelUtils.formatPrice(model.totalPrice)
        tvPriceDesc.isVisible = index == 0 && StringUtils.hasText(model.priceDesc)
        tvPriceDesc.text = StringUtils.joinNonBlank("(", model.priceDesc, ")")

        tvDepartCity.text = model.departCityName
        tvArriveCity.text = model.arrivalCityName
        // The title row stays visible if either city name has text, so a route with only a
        // departure city still shows its header.
        flTitle.isVisible = StringUtils.hasText(model.departCityName) || StringUtils.hasText(
            model.arrivalCityName
        )
        tvTag.text = model.routeName
        tvTag.isVisible = StringUtils.hasText(model.routeName)

        tvRouteInfo.text = model.routeInfo
        tvRouteInfo.isVisible = StringUtils.hasText(model.routeInfo)
        // Train rows fold the route info into the departure-time text, so the separate route-info
        // line set just above is hidden again.
        if (businessType == BusinessOptions.Train) {
            tvRouteInfo.isVisible = false
            tvDepartTime.text = model.buildDepartTimeAndRouteInfo()
            tvPsgName.text =
                UiUtils.formatLabelForResource(string.PassengerVehicle, model.psgName)
        } else {
            // International flight enquiries use the "Departure" template; every other non-train
            // type uses "Takes off".
            tvDepartTime.text =
                UiUtils.formatWithOne(if (businessType == BusinessOptions.IntlFlightEnquiry) string.Departure_x else string.TakesOff_x, model.buildDepartTimeYMDHM())
            tvPsgName.text =
                UiUtils.formatLabelForResource(string.PassengerFlight, model.psgName)
        }
        // The passenger name is shown only when it has text and the caller allowed it, which
        // convert allows only for routeType 0.
        tvPsgName.isVisible = StringUtils.hasText(model.psgName) && isShowOther

        // The official number is followed by two spaces and a blue "Copy" label, all in one
        // TextView, so a tap anywhere on the line triggers the copy.
        val sp = TextSpanFactory.newBuilder()
            .appendText(UiUtils.formatLabelForResource(string.OfficialOrderNo, model.officialNo))
            .appendText("  ")
            .appendColorIdText(UiUtils.getStringOrEmpty(string.Copy_1),ColorTokens.getBlueMain())
        sp.applyTo(tvOfficialNo)
        tvOfficialNo.setOnClickListener {
            // checkRapidClick wraps the copy so that repeated fast taps do not copy again and
            // again.
            ClickDebouncer.checkRapidClick {
                TravelUtils.copyToClipboard(model.officialNo)
            }
        }

        tvOfficialNo.isVisible = StringUtils.hasText(model.officialNo)

        // The check-in area shows only when flightExtendInfo is present. It is cleared before the
        // factory view is added, which removes any children defined in the inflated layout.
        llOnlineCheckInView.isVisible = model.flightExtendInfo != null
        llOnlineCheckInView.removeAllViews()
        llOnlineCheckInView.addView(
            FlightViewFactory.createOnlineCheckInView(context, model.flightExtendInfo)
        )

        return view
    }
}
