/*
 * Binds vetting list rows in a multi-type RecyclerView adapter, where each
 * VettingOrderItemEntity's itemType picks a row layout: route (0, 1, 3), hotel (2) or apply (4).
 * convert first fills the fields shared by all layouts: tags, status text and colour, mask, pass
 * and reject buttons, order number and reasons. It then rebuilds the ll_route_view child rows
 * through bulidRouteView and ends with a per-type branch. The apply branch rebuilds
 * ll_apply_item_view through bulidApplyItemView. Child rows are inflated again on every bind after
 * their container is emptied, so a recycled holder keeps no rows from an earlier item.
 */
package com.module.unit.melvelin.business.vetting.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.apply.MapApplyItemEntity
import com.base.app.core.model.entity.order.OrderRouteEntity
import com.base.app.core.model.entity.vetting.VettingOrderHotelEntity
import com.base.app.core.model.entity.vetting.VettingOrderItemEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout

/**
 * Implementing LoadMoreModule lets the hosting list attach the library's paging footer; the
 * adapter keeps no state of its own beyond the data list.
 */
class VettingItemAdapter(data: MutableList<VettingOrderItemEntity>?) :
    BaseMultiItemQuickAdapter<VettingOrderItemEntity, BaseViewHolder>(data), LoadMoreModule {
    init {
        // These codes must match each item's itemType. 0, 1 and 3 share the route layout and
        // differ only in convert: 1 switches the logo and the card-level lowest-price reason, and
        // 3 uses the train wording in bulidRouteView.
        addItemType(0, layout.u_adapter_vetting_route_item_hs)
        addItemType(1, layout.u_adapter_vetting_route_item_hs)
        addItemType(3, layout.u_adapter_vetting_route_item_hs)
        addItemType(2, layout.u_adapter_vetting_hotel_item_hs)
        addItemType(4, layout.u_adapter_vetting_apply_item_hs)

        // Taps on these ids go to the host's child-click listener; ll_container makes the whole
        // card a click target.
        addChildClickViewIds(
            id.tv_vetting_reject,//驳回
            id.tv_vetting_pass,//通过
            id.ll_container

        )
    }

    /**
     * Builds one "title: value" line for the apply layout; it is inflated without a parent and
     * added by convert to ll_apply_item_view.
     */
    private fun bulidApplyItemView(item: MapApplyItemEntity): View {
        val itemView = LayoutInflater.from(context).inflate(layout.u_view_apply_item_hs, null)

        itemView.findViewById<TextView>(id.tv_value).text = ResourceHelper.joinWithColon(item.title, item.value)

        return itemView
    }

    /**
     * Builds one route row. baseType is the holder's view type and index is the row's position in
     * the item's route list. isShowPay, which convert sets to routeType == 0, gates the passenger,
     * order number, submit time and violation lines that the card otherwise shows at its own
     * level.
     */
    private fun bulidRouteView(baseType: Int, routeItem: OrderRouteEntity, index: Int, dataItem: VettingOrderItemEntity, isShowPay: Boolean = false): View {
        val itemView = LayoutInflater.from(context).inflate(layout.u_view_vetting_route_item, null)

        val tvTag: TextView = itemView.findViewById(id.tv_tag)
        val tvDepartCity: TextView = itemView.findViewById(id.tv_depart_city)
        val tvArriveCity: TextView = itemView.findViewById(id.tv_arrive_city)
        val ivTagTitle: ImageView = itemView.findViewById(id.iv_tag_title)
        val tvDepartTime: TextView? = itemView.findViewById(id.tv_depart_time)
        val tvRoutePsgName: TextView = itemView.findViewById(id.tv_route_psg_name)
        val tvRouteViolationReason: TextView = itemView.findViewById(id.tv_route_violation_reason)
        val tvRouteLowPriceReason: TextView = itemView.findViewById(id.tv_route_low_price_reason)
        val tvRouteOrderNo: TextView = itemView.findViewById(id.tv_route_order_no)
        val tvRouteSubmitTime: TextView = itemView.findViewById(id.tv_route_submit_time)
        val tvTotalPrice: TextView = itemView.findViewById(id.tv_total_price)
        tvTotalPrice.run {
            // Only the first row can carry a price, so an item with three routes shows it at most
            // once, on index 0, and only when that route's isShowPrice is set.
            visibility = if (index == 0 && routeItem.isShowPrice) View.VISIBLE else View.GONE
            text = TravelUtils.formatPrice(routeItem.totalPrice)
        }

        tvDepartCity.text = routeItem.departCityName
        tvArriveCity.text = routeItem.arrivalCityName
        // iv_tag_title appears only when the route has an arrival city name.
        ivTagTitle.isVisible = StringUtils.isNotEmpty(routeItem.arrivalCityName)

        tvTag.run {
            text = routeItem.routeName
            isVisible = StringUtils.isNotEmpty(routeItem.routeName)
        }

        // Train rows pass false to buildDepartTimeAndSeatClass and label the route's own psgName;
        // every other type passes true and lists all of the item's passengers.
        if (baseType == 3) {//火车
            tvDepartTime?.text = routeItem.buildDepartTimeAndSeatClass(false)
            tvRoutePsgName.text = ResourceHelper.formatLabelWithRes(string.PassengerVehicle, routeItem.psgName)

        } else {
            tvDepartTime?.text = routeItem.buildDepartTimeAndSeatClass(true)
            tvRoutePsgName.text =
                ResourceHelper.formatLabelWithRes(string.PassengerFlight, dataItem.buildPsgNames())

        }
        tvRoutePsgName.run {
            // In both branches, visibility depends on the item's combined passenger names.
            isVisible = StringUtils.isNotEmpty(dataItem.buildPsgNames()) && isShowPay
        }

        tvRouteOrderNo.run {
            text = ResourceHelper.formatLabelWithRes(string.OrderNumber, dataItem.orderNumber)
            isVisible = StringUtils.isNotEmpty(dataItem.orderNumber) && isShowPay
        }

        tvRouteSubmitTime.run {
            text = ResourceHelper.formatLabelWithRes(string.SubmissionTime, dataItem.bookTimeYMDHM)
            isVisible = isShowPay
        }

        tvRouteLowPriceReason.run {
            // Type 0 rows show this reason even when isShowPay is false, while other types need
            // isShowPay; all of them need a non-empty reason. For type 1, convert also drives a
            // card-level reason taken from intlFlightRouteInfo.
            isVisible = (isShowPay || baseType == 0) && StringUtils.isNotEmpty(routeItem.unChoosedReason)

            text = ResourceHelper.formatLabelWithRes(
                string.ReasonForNotSelectingTheLowestPrice,
                routeItem.unChoosedReason
            )
        }

        tvRouteViolationReason.run {
            isVisible = isShowPay && StringUtils.isNotEmpty(dataItem.violateRankReason)
            text =
                ResourceHelper.formatResWithString(string.ViolationOfRankReason_x, dataItem.violateRankReason)
        }

        return itemView
    }

    override fun convert(holder: BaseViewHolder, item: VettingOrderItemEntity) {
        // holder.itemViewType is the code registered in init; it picks the branch at the end and
        // is passed to bulidRouteView as baseType.
        val layoutType = holder.itemViewType


        //甄别业务 标记
        val tags: String = item.buildTags()
        holder.setGone(
            id.tv_tag, StringUtils.isNotEmpty(tags)
        ).setText(id.tv_tag, tags)

        holder.setText(
            id.tv_business_name, item.itemTypeName
        ).setText(id.tv_vetting_status, item.displayVettingStatusName ?: "")
            .setGone(id.ll_vetting_status, StringUtils.isNotEmpty(item.displayVettingStatusName))
            .setGone(id.iv_vetting_status, item.vettingStatus == 3)

        // Only statuses 1, 3 and 5 get their own colour; any other value, including the statuses
        // that drive the mask, falls back to color_hs_600.
        if (item.vettingStatus == 1) {
            holder.setTextColor(id.tv_vetting_status, ContextCompat.getColor(context, color.color_yellow_300))
        } else if (item.vettingStatus == 3) {
            holder.setTextColor(id.tv_vetting_status, ContextCompat.getColor(context, color.color_red_300))
        } else if (item.vettingStatus == 5) {
            holder.setTextColor(id.tv_vetting_status, ContextCompat.getColor(context, color.color_green_300))
        } else {
            holder.setTextColor(id.tv_vetting_status, ContextCompat.getColor(context, color.color_hs_600))
        }

        // Statuses 2 and 4 are the only ones tied to the ll_mask overlay.
        val isMask = item.vettingStatus == 2 || item.vettingStatus == 4
        holder.setGone(id.ll_mask, isMask)

        val layoutRoute = holder.getViewOrNull<LinearLayout>(id.ll_route_view)
        // The container is emptied first because the holder may have been bound to another item,
        // and old routes would otherwise pile up. If the layout has no ll_route_view, the safe
        // call skips evaluating bulidRouteView, so nothing is inflated.
        layoutRoute?.removeAllViews()
        var routeIndex = 0
        for (routeItem in item.buildRouteList()) {
            // Every row gets the same value. For routeType 0, each route row shows its own order,
            // passenger and submit-time lines, and ll_common_container below is keyed to the same
            // routeType test.
            val isShowPrice = item.routeType == 0
            layoutRoute?.addView(bulidRouteView(layoutType, routeItem, routeIndex, item, isShowPrice))

            routeIndex++
        }


        // Pass, reject and their container share one flag, so the buttons always change visibility
        // together with the row that holds them.
        holder.setGone(id.tv_vetting_pass, item.isNeedVetting)
            .setGone(id.tv_vetting_reject, item.isNeedVetting)
            .setGone(id.ll_operation_container, item.isNeedVetting)

        // These card-level fields are set for every type, and the apply branch later overwrites
        // tv_order_no with its own title. A null intlFlightRouteInfo gives a null reason, which
        // also feeds the visibility test.
        holder.setText(id.tv_order_no, ResourceHelper.formatLabelWithRes(string.OrderNumber, item.orderNumber))
            .setText(id.tv_submit_time, ResourceHelper.formatLabelWithRes(string.SubmissionTime, item.bookTimeYMDHM))
            .setText(id.tv_violation_reason,ResourceHelper.formatResWithString(string.ViolationOfRankReason_x, item.violateRankReason))
            .setGone(id.tv_violation_reason, StringUtils.isNotEmpty(item.violateRankReason))
            .setText(id.tv_low_price_reason, ResourceHelper.formatLabelWithRes(string.ReasonForNotSelectingTheLowestPrice, item.intlFlightRouteInfo?.unChoosedReason))
            .setGone(id.tv_low_price_reason, layoutType == 1 && StringUtils.isNotEmpty(item.intlFlightRouteInfo?.unChoosedReason))


        when (layoutType) {

            0, 1 -> {
                holder.setImageResource(id.iv_logo, if (layoutType == 1) mipmap.order_hs_intlplane else mipmap.order_hs_plane)

                holder.setGone(id.ll_common_container, item.routeType != 0)
                    .setText(id.tv_passenger_name, ResourceHelper.formatLabelWithRes(string.PassengerFlight, item.buildPsgNames()))
            }

            3 -> {
                holder.setImageResource(id.iv_logo, mipmap.order_hs_train)

                holder.setGone(id.ll_common_container, item.routeType != 0)
                    .setText(id.tv_passenger_name, ResourceHelper.formatLabelWithRes(string.PassengerVehicle, item.buildPsgNames()))
            }

            2 -> {
                // isHotel is true only for BusinessOptions.IntlHotel, and it picks the
                // international hotel logo.
                val isHotel = item.orderBusinessType == BusinessOptions.IntlHotel

                // An empty entity is used when hotelOrderInfo is null, so the lines below need no
                // null checks. The night and room counts are turned into text for the five-part
                // string.
                val hotelInfo = item.hotelOrderInfo ?: VettingOrderHotelEntity()
                val inTime = hotelInfo.getHotelTimeYMD(3)
                val outTime = hotelInfo.getHotelTimeYMD(4)
                val roomName = ResourceHelper.formatResWithFiveStrings(
                    string.CheckInToCheckoutNightAndRoomAndRoom_x_x_x_x_x,
                    inTime,
                    outTime,
                    hotelInfo.nightAmount.toString(),
                    hotelInfo.roomAmount.toString(),
                    hotelInfo.roomType
                )


                holder.setImageResource(id.iv_logo, if (isHotel) mipmap.order_hs_intlhotel else mipmap.order_hs_hotel)
                    .setText(id.tv_hotel_name, hotelInfo.hotelName)
                    .setText(id.tv_hotel_address, hotelInfo.hotelAddress).setGone(
                        id.tv_hotel_address, StringUtils.isNotEmpty(hotelInfo.hotelAddress)
                    )
                    .setText(id.tv_room_name, roomName)

                holder.setText(id.tv_passenger_name, ResourceHelper.formatLabelWithRes(string.Roomer, item.buildPsgNames()))

                holder.setGone(id.tv_total_price, item.isShowPrice).setText(id.tv_total_price, TravelUtils.formatPrice(item.totalPrice))

                // The check-in pay line is always blanked on this layout, so a recycled holder
                // shows no leftover text.
                holder.setText(id.tv_check_in_pay, "").setGone(id.tv_check_in_pay, false)
            }

            4 -> {
                // Replaces the order-number label set above with the apply-code title from
                // SettingManage.
                holder.setText(id.tv_order_no, ResourceHelper.joinWithColon(SettingManage.getApplyCodeTitle(), item.orderNumber))

                // A null applicationInfo gives an empty list, which leaves the container cleared.
                // Unlike getViewOrNull above, getView expects the apply layout to contain
                // ll_apply_item_view.
                val applyList = item.applicationInfo?.buildApplyItemList() ?: arrayListOf()

                val layoutApplyItem = holder.getView<LinearLayout>(id.ll_apply_item_view)
                layoutApplyItem.removeAllViews()
                if (applyList.size > 0) {
                    for (applyItem in applyList) {
                        layoutApplyItem.addView(bulidApplyItemView(applyItem))
                    }
                }
            }
        }

    }

}
