/*
 * Binds vetting (approval) orders to a multi-type list in which each entry's view type selects one
 * of six registered layouts: domestic flight, international flight, hotel, train, application and
 * bus. convert first fills the fields that every layout shares, such as order number, dates,
 * passenger line, approve/reject controls and total price, and then fills the type-specific part.
 * For the flight, train and application types it rebuilds a child container from inflated row
 * views made by the three private builders. Finally it decides whether to show the booking-date
 * header by comparing each item with the item just before it in the data list.
 */
package com.module.unit.common.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.apply.MapApplyItemEntity
import com.base.app.core.model.entity.vetting.VettingOrderApplyEntity
import com.base.app.core.model.entity.vetting.VettingOrderFlightEntity
import com.base.app.core.model.entity.vetting.VettingOrderItemEntity
import com.base.app.core.model.entity.vetting.VettingOrderTrainEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.common.R

class VettingItemAdapter(private val activity: Activity, list: List<VettingOrderItemEntity>) :
    BaseMultiItemQuickAdapter<VettingOrderItemEntity, BaseViewHolder>(list) {

    /**
     * Called for every bind, including rebinds of recycled holders, so every view touched here is
     * reassigned each time rather than relying on the layout's defaults.
     */
    override fun convert(holder: BaseViewHolder, item: VettingOrderItemEntity) {
        // The holder's view type is the item type registered in init, so the branches below assume
        // the 0 to 5 numbering used there.
        val mItemType = holder.itemViewType
        val orderType = item.orderBusinessType
        holder.setText(R.id.tv_order_number, item.orderNumber)
            .setText(R.id.tv_date, DateTools.convertForStr(item.bookDate, "yyyy-MM-dd HH:mm"))
            .setText(
                R.id.tv_book_date,
                ResUtils.subColon(com.base.app.core.R.string.OrderDate, HsUtil.getBookDateStr(item.bookDate))
            )
            .setText(
                R.id.tv_passenger_name,
                ResUtils.subAppend(com.base.app.core.R.string.PassengerFlight, item.names)
            )
            .setGone(R.id.tv_passenger_name, StrUtil.isNotEmpty(item.names))
            .setGone(R.id.tv_booker_name, false)

        // The approve button, the reject button and the operation row all have their visibility
        // driven by the same isNeedVetting flag, so they change together.
        holder.setGone(R.id.tv_vetting_pass, item.isNeedVetting)
            .setGone(R.id.tv_vetting_reject, item.isNeedVetting)
            .setGone(R.id.ll_operation_container, item.isNeedVetting)

        // Price is suppressed for business types 12, 13 and 17. For example, orderType 13 gives
        // false and orderType 2 gives true, and the total row then also needs totalPrice above 0.
        val isShowPrice = !(orderType == 13 || orderType == 12 || orderType == 17)
        holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
            .setText(R.id.tv_total_price, StrUtil.doubleToStr(item.totalPrice))
            .setGone(R.id.ll_total_price, isShowPrice && item.totalPrice > 0)
            .setText(R.id.tv_state, item.vettingStatusDesc)

        when (mItemType) {
            // Domestic flight: the logo is chosen by orderType (16 gives the international icon),
            // and the change and refund labels depend on business types 13, 12 and 16.
            0 -> {
                holder.setImageResource(
                    R.id.iv_flight_logo,
                    if (orderType == 16) com.base.app.core.R.mipmap.order_intlplane else com.base.app.core.R.mipmap.order_plane
                )
                    .setGone(R.id.tv_change, item.orderBusinessType == 13)
                    .setGone(
                        R.id.tv_refund,
                        item.orderBusinessType == 12 || item.orderBusinessType == 16
                    )
                val lineContainer = holder.getView<LinearLayout>(R.id.ll_segment_container)
                // Clearing first is required because holders are recycled; without it, segment
                // rows from a previously bound order would stay and new ones would be appended
                // after them.
                lineContainer.removeAllViews()
                if (item.segments != null && item.segments.size > 0) {
                    item.segments.forEachIndexed { index, s ->
                        lineContainer.addView(bulidSegmentView(index, isShowPrice, item, s))
                    }
                }
            }

            // International flight: reads a single route object instead of a segment list, and its
            // change and refund labels key on types 19 and 16.
            1 -> {
                holder.setGone(R.id.tv_change, item.orderBusinessType == 19)
                    .setGone(R.id.tv_refund, item.orderBusinessType == 16)
                val lineInfo = item.intlFlightRouteInfo
                holder.setText(R.id.tv_route_name, lineInfo.route)
                    .setText(R.id.tv_flight_info, ResUtils.subAppend(com.base.app.core.R.string.FlightNo, lineInfo.flightNo))
                    .setText(R.id.tv_depart_time_value, lineInfo.departTimeYMDHM)
            }

            // Hotel: replaces the shared passenger text with a Roomer label. The room line is a
            // five-argument format built from the check-in and check-out strings, the night count,
            // the room count and the room type.
            2 -> {
                holder.setText(
                    R.id.tv_passenger_name,
                    ResUtils.subColon(com.base.app.core.R.string.Roomer, item.names)
                )
                val info = item.hotelOrderInfo
                val startTime = info.getHotelTimeMD(3)
                val endTime = info.getHotelTimeMD(4)
                val orderInfo = ResUtils.getStrXXXXX(
                    com.base.app.core.R.string.CheckInToCheckoutNightAndRoomAndRoom_x_x_x_x_x,
                    startTime, endTime, info.nightAmount.toString(), info.roomAmount.toString(),
                    info.roomType
                )
                // Only one of the two hotel icons is meant to match, keyed on orderType 2 or 11.
                // The address is blanked so no stale text survives recycling.
                holder.setGone(R.id.iv_order_hotel, orderType == 2)
                    .setGone(R.id.iv_order_intl_hotel, orderType == 11)
                    .setText(R.id.tv_hotel_name, info.hotelName)
                    .setText(R.id.tv_hotel_address, "")
                    .setGone(R.id.tv_hotel_address, false)
                    .setText(R.id.tv_room_name, orderInfo)
            }

            // Train: overrides the passenger label with the vehicle wording and rebuilds one row
            // per route, again clearing the container first for the recycled-holder reason above.
            3 -> {
                holder.setText(
                    R.id.tv_passenger_name,
                    ResUtils.subAppend(com.base.app.core.R.string.PassengerVehicle, item.names)
                )
                val lineContainer = holder.getView<LinearLayout>(R.id.ll_segment_container)
                lineContainer.removeAllViews()
                if (item.routes != null && item.routes.size > 0) {
                    item.routes.forEachIndexed { index, s ->
                        lineContainer.addView(bulidTrainRouteView(index, item, s))
                    }
                }
            }

            4 -> {
                holder.setText(R.id.tv_apply_code, item.orderNumber)
                // A missing application block falls back to a default-constructed entity, so the
                // list check below reads from an object rather than from null.
                val applyInfo = item.applicationInfo ?: VettingOrderApplyEntity()
                val lineContainer = holder.getView<LinearLayout>(R.id.ll_apply_item_container)
                lineContainer.removeAllViews()
                if (applyInfo.applyItemList != null && applyInfo.applyItemList.size > 0) {
                    applyInfo.applyItemList.forEach {
                        lineContainer.addView(bulidApplyItemView(it))
                    }
                }
            }

            // Bus: the whole bus block's visibility depends on whether busInfo exists. When it
            // does, this branch also sets the booker line that the shared section had toggled with
            // false.
            5 -> {
                val busEntity = item.busInfo
                if (busEntity != null) {
                    holder.setGone(R.id.ll_bus_container, true)
                    holder.setText(R.id.tv_bus_name, busEntity.route)
                        .setText(
                            R.id.tv_date_info,
                            DateTools.convertForStr(busEntity.departureTime, "yyyy-MM-dd HH:mm")
                        )
                        .setText(R.id.tv_passenger_name, ResUtils.subColon(com.base.app.core.R.string.Passenger, item.names))
                        .setText(R.id.tv_booker_name, ResUtils.subColon(com.base.app.core.R.string.Booker, busEntity.bookingUserName))
                        .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(busEntity.bookingUserName))
                        .setGone(R.id.ll_operation_container, true)
                } else {
                    holder.setGone(R.id.ll_bus_container, false)
                }
            }
        }
        //是否需要显示日期
        val position = holder.layoutPosition - headerLayoutCount
        var preData: VettingOrderItemEntity? = null
        if (position > 0) {
            preData = getItem(position - 1)
        }

        // The date header appears for the first item and wherever the booking day differs from the
        // previous item's. Three orders booked on the same day therefore show a header only above
        // the first.
        var isShow = false
        if (position == 0 || preData == null) {
            isShow = true
        } else if (!HsUtil.isBookDateSame(item.bookDate, preData.bookDate)) {
            isShow = true
        }

        holder.setGone(R.id.ll_book_date, isShow)
    }


    /**
     * Each item type constant must match the entity's itemType, or the adapter cannot resolve a
     * layout for that item.
     */
    init {
        addItemType(0, R.layout.u_adapter_vetting_flight_item)
        addItemType(1, R.layout.u_adapter_vetting_intl_flight_item)
        addItemType(2, R.layout.u_adapter_vetting_hotel_item)
        addItemType(3, R.layout.u_adapter_vetting_train_item)
        addItemType(4, R.layout.u_adapter_vetting_apply_item)
        addItemType(5, R.layout.u_adapter_vetting_bus_item)

        // Taps on these three child views are routed to the adapter's child-click listener, which
        // the owning screen sets; the adapter itself handles no clicks.
        addChildClickViewIds(R.id.tv_vetting_pass, R.id.tv_vetting_reject, R.id.ll_container)
    }

    /**
     * Builds one train route row. Only the first row (index 0) carries the price and status, and
     * later rows show the middle connector line instead.
     */
    private fun bulidTrainRouteView(
        index: Int, item: VettingOrderItemEntity,
        lineInfo: VettingOrderTrainEntity,
    ): View {
        // Inflating with a null parent drops the root's XML layout params, so the container's
        // default params apply when the row is added.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_route_item_new, null)
        val llLine = view.findViewById<LinearLayout>(R.id.ll_middle_line)
        val tvDepartCity = view.findViewById<TextView>(R.id.tv_depart_city)
        val tvArriveCity = view.findViewById<TextView>(R.id.tv_arrive_city)
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val llTotalPriceContainer = view.findViewById<LinearLayout>(R.id.ll_total_price)
        val tvCurrency = view.findViewById<TextView>(R.id.tv_currency)
        val tvTotalPrice = view.findViewById<TextView>(R.id.tv_total_price)
        val tvState = view.findViewById<TextView>(R.id.tv_state)

        // Unlike the flight rows, this check uses totalPrice != 0.0 and ignores isShowPrice, so a
        // non-zero price is shown on the first route whatever the business type.
        llTotalPriceContainer.visibility = if (index == 0 && item.totalPrice != 0.0) View.VISIBLE else View.GONE
        tvCurrency.text = SPUtil.getCurrencySymbol()
        tvTotalPrice.text = StrUtil.doubleToStr(item.totalPrice)
        tvState.text = item.vettingStatusDesc
        tvState.visibility = if (index == 0) View.VISIBLE else View.GONE

        llLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        tvDepartCity.text = lineInfo.departStationName
        tvArriveCity.text = lineInfo.arrivalStationName
        // Combines departure time and train code separated by a space.
        tvDepartTime?.text = StrUtil.appendTo(
            lineInfo.departTimeYMDHM, " ", lineInfo.trainCode
        )
        return view
    }

    /**
     * Builds one flight segment row with the same first-row rules as the train builder, except
     * that price also needs isShowPrice and a positive total.
     */
    private fun bulidSegmentView(
        index: Int, isShowPrice: Boolean, item: VettingOrderItemEntity,
        lineInfo: VettingOrderFlightEntity,
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_flight_segment_item, null)
        val llLine = view.findViewById<LinearLayout>(R.id.ll_middle_line)
        val tvDepartCity = view.findViewById<TextView>(R.id.tv_depart_city)
        val tvArriveCity = view.findViewById<TextView>(R.id.tv_arrive_city)
        val ivAir = view.findViewById<ImageView>(R.id.iv_air)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvTrainNo = view.findViewById<TextView>(R.id.tv_depart_time_value)
        val llTotalPriceContainer = view.findViewById<LinearLayout>(R.id.ll_total_price)
        val tvCurrency = view.findViewById<TextView>(R.id.tv_currency)
        val tvTotalPrice = view.findViewById<TextView>(R.id.tv_total_price)
        val tvState = view.findViewById<TextView>(R.id.tv_state)

        llTotalPriceContainer.visibility = if (index == 0 && isShowPrice && item.totalPrice > 0) View.VISIBLE else View.GONE
        tvCurrency.text = SPUtil.getCurrencySymbol()
        tvTotalPrice.text = StrUtil.doubleToStr(item.totalPrice)
        tvState.text = item.vettingStatusDesc
        tvState.visibility = if (index == 0) View.VISIBLE else View.GONE

        llLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        tvDepartCity.text = lineInfo.departureCity
        tvArriveCity.text = lineInfo.arrivalCity
        // Loads the airline logo from its URL into the row's image view through the Glide wrapper.
        XGlide.getDefault().with(context).show(ivAir, lineInfo.airLineLogoUrl)
        // The separator is added only when an airline name exists, so "AB" and "123" give "AB |
        // 123", while an empty airline gives just "123".
        tvFlightInfo?.text = StrUtil.appendTo(
            lineInfo.airLine,
            if (StrUtil.isNotEmpty(lineInfo.airLine)) " | " else "",
            lineInfo.flight
        )
        tvTrainNo?.text = lineInfo.departTimeYMDHM
        return view
    }

    /**
     * Builds one application line: a title and value pair, an optional day count and an optional
     * status badge.
     */
    private fun bulidApplyItemView(applyItem: MapApplyItemEntity): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_apply_item, null)
        val tvApplyItemTile = view.findViewById<TextView>(R.id.tv_apply_item_title)
        val tvApplyItemValue = view.findViewById<TextView>(R.id.tv_apply_item_value)
        val tvApplyDay = view.findViewById<TextView>(R.id.tv_apply_day)
        val tvApplyStatus = view.findViewById<TextView>(R.id.tv_apply_status)

        tvApplyItemTile.text = applyItem.getTitle()
        tvApplyItemValue.text = applyItem.getValue()
        // Cancelled items get a gray badge background and gray text, and all others get blue; the
        // background and the text color are switched together.
        tvApplyStatus.setBackgroundResource(
            if (applyItem.isCancel) com.base.app.core.R.drawable.bg_gray_default_r_2 else com.base.app.core.R.drawable.bg_blue_8_r_2
        )
        tvApplyStatus.setTextColor(
            ContextCompat.getColor(
                context,
                if (applyItem.isCancel) com.custom.widget.R.color.gray_0 else com.custom.widget.R.color.blue_23
            )
        )
        // The day label is hidden unless day is positive, but its text is still formatted, so a
        // value of 0 produces hidden text.
        tvApplyDay.visibility = if (applyItem.day > 0) View.VISIBLE else View.GONE
        tvApplyDay.text = ResUtils.getIntX(com.base.app.core.R.string.Days_x, applyItem.day)
        // The badge is hidden when the raw status field is empty, while its displayed text comes
        // from getStatus().
        tvApplyStatus.visibility = if (!StrUtil.isNotEmpty(applyItem.status)) View.GONE else View.VISIBLE
        tvApplyStatus.text = applyItem.getStatus()

        return view
    }
}
