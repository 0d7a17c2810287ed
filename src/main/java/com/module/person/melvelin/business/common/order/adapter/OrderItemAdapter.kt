/*
 * Binds one card per order in a paged order list, with a layout per business type: one route
 * layout is shared by the three ticket types, one hotel layout serves both hotel types, and visa
 * has its own layout. convert fills the fields every card shares, such as tags, order number,
 * status and buttons. It then rebuilds the route rows with bulidRouteView, one inflated view per
 * segment that buildRouteList returns. Last, it fills the fields for the order's business type.
 * Child clicks on cancel, pay and the container go to the adapter's child-click listener, not to
 * this class.
 */
package com.module.person.melvelin.business.common.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.flight.FlightViewFactory
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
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
import com.google.android.flexbox.FlexboxLayout
import com.module.person.melvelin.R

/**
 * LoadMoreModule turns on the library's load-more footer, so the hosting screen can append further
 * pages to this adapter's data.
 */
class OrderItemAdapter(data: MutableList<OrderItemEntity>?) : BaseMultiItemQuickAdapter<OrderItemEntity, BaseViewHolder>(data), LoadMoreModule {


    /**
     * Each number is an item type tied to a layout. convert later branches on businessType with
     * the same numbers, so a new type needs both a layout here and a branch in convert.
     */
    init {
        addItemType(
            1,
            R.layout.p_adapter_order_route_item_hs
        ) //机票
        addItemType(
            6,
            R.layout.p_adapter_order_route_item_hs
        ) //国际机票
        addItemType(10, R.layout.p_adapter_order_route_item_hs) //火车票
        addItemType(
            2,
            R.layout.p_adapter_order_hotel_item_hs
        ) //酒店
        addItemType(
            11,
            R.layout.p_adapter_order_hotel_item_hs
        ) //国际酒店
        addItemType(20, R.layout.p_adapter_order_visa_item_hs) //签证

        // Clicks on these ids reach the adapter's OnItemChildClickListener. A view id not listed
        // here gets no child-click event.
        addChildClickViewIds(R.id.tv_cancel, R.id.tv_pay, R.id.ll_container)
    }


    /**
     * Builds a new, detached view for one route segment. index is the segment's position in the
     * order's route list, and only index 0 shows the price. isShowOther controls whether the
     * passenger line can appear. The caller adds the returned view to the card.
     */
    private fun bulidRouteView(
        businessType: Int,
        segment: OrderRouteEntity,
        index: Int,
        isShowOther: Boolean = false
    ): View {
        // The layout is inflated with no parent, so the layout_* attributes on its root are
        // ignored until the caller adds the view to a container.
        val pageView = LayoutInflater.from(context).inflate(R.layout.p_view_order_route_item, null)
        val tvTag: TextView = pageView.findViewById(R.id.tv_tag)
        val flTitle: FlexboxLayout = pageView.findViewById(R.id.fl_title)
        val tvDepartCity: TextView = pageView.findViewById(R.id.tv_depart_city) //出发城市
        val tvArriveCity: TextView = pageView.findViewById(R.id.tv_arrive_city) //达到城市
        val tvDepartTime: TextView = pageView.findViewById(R.id.tv_depart_time) //行程时间信息
        val tvRouteInfo: TextView = pageView.findViewById(R.id.tv_route_info) //行程信息描述
        val tvPsgName: TextView = pageView.findViewById(R.id.tv_psg_name)
        val tvOfficialNo: TextView = pageView.findViewById(R.id.tv_official_no) //官网单号
        val tvTotalPrice: TextView = pageView.findViewById(R.id.tv_total_price)
        val tvPriceDesc: TextView = pageView.findViewById(R.id.tv_price_desc)
        val llOnlineCheckInView: LinearLayout =
            pageView.findViewById(R.id.ll_online_check_in_view) //在线值机信息

        //价格相关
        tvTotalPrice.visibility =
            if (index == 0 && segment.isShowPrice) View.VISIBLE else View.GONE
        // The price text is always set, even when the row hides it. Only the visibility check
        // above it decides whether it shows.
        tvTotalPrice.text = TravelUtils.formatPrice(segment.totalPrice)
        tvPriceDesc.visibility =
            if (index == 0 && StringUtils.isNotEmpty(segment.priceDesc)) View.VISIBLE else View.GONE
        tvPriceDesc.text =
            StringUtils.concatNonEmpty("(", segment.priceDesc, ")")
        tvDepartCity.text = segment.departCityName
        tvArriveCity.text = segment.arrivalCityName

        //title标题栏
        flTitle.visibility =
            if (StringUtils.isNotEmpty(segment.departCityName) || StringUtils.isNotEmpty(
                    segment.arrivalCityName
                )
            ) View.VISIBLE else View.GONE
        tvTag.text = segment.routeName
        tvTag.visibility = if (StringUtils.isNotEmpty(segment.routeName)) View.VISIBLE else View.GONE
        tvRouteInfo.text = segment.routeInfo
        tvRouteInfo.visibility =
            if (StringUtils.isNotEmpty(segment.routeInfo)) View.VISIBLE else View.GONE
        // A train segment hides the separate route-info line. The combined
        // departure-time-and-route text takes its place, and the passenger label uses the train
        // wording.
        if (businessType == BusinessOptions.Train) {
            tvRouteInfo.visibility = View.GONE
            tvDepartTime.text = segment.buildDepartTimeAndRouteInfo()
            tvPsgName.text = ResourceHelper.formatLabelWithRes(
                string.PassengerVehicle,
                segment.psgName
            )
        } else {
            // Non-train segments use the departure wording for IntlFlightEnquiry and the take-off
            // wording for every other type. The time comes from buildDepartTimeYMDHM.
            tvDepartTime.text = ResourceHelper.formatResWithString(
                if (businessType == BusinessOptions.IntlFlightEnquiry) string.Departure_x else string.TakesOff_x,
                segment.buildDepartTimeYMDHM()
            )
            tvPsgName.text = ResourceHelper.formatLabelWithRes(
                string.PassengerFlight,
                segment.psgName
            )
        }
        // Both conditions must hold. A segment with a passenger name still hides it when the
        // caller passes isShowOther false, which happens when the order's routeType is not 0.
        tvPsgName.visibility =
            if (StringUtils.isNotEmpty(segment.psgName) && isShowOther) View.VISIBLE else View.GONE


        //官网单号
        TextSpanFactory.newBuilder()
            .appendText(ResourceHelper.formatLabelWithRes(string.OfficialOrderNo, segment.officialNo))
            .appendText("  ")
            .appendColorIdText(
                ResourceHelper.getAppString(string.Copy_1),
                ColorTokens.blueMain
            )
            .applyTo(tvOfficialNo)

        // The listener copies the raw officialNo, not the label-and-copy text shown in the view.
        // The copy runs inside ClickDebouncer.checkRapidClick.
        tvOfficialNo.setOnClickListener(View.OnClickListener {
            ClickDebouncer.checkRapidClick {
                TravelUtils.copyToClipboard(segment.officialNo)
            }
        })
        tvOfficialNo.visibility =
            if (StringUtils.isNotEmpty(segment.officialNo)) View.VISIBLE else View.GONE


        //在线值机相关
        llOnlineCheckInView.visibility =
            if (segment.flightExtendInfo != null) View.VISIBLE else View.GONE
        // The layout's own children are cleared before the check-in view is added. The factory
        // view is created and added even when flightExtendInfo is null and the container is
        // hidden.
        llOnlineCheckInView.removeAllViews()
        val itemView = FlightViewFactory
            .createOnlineCheckInView(context, segment.flightExtendInfo)
        llOnlineCheckInView.addView(itemView)

        return pageView
    }


    /**
     * Called for each bound item. The holder may have shown a different order before, so every
     * field this method sets is set again on each call.
     */
    override fun convert(holder: BaseViewHolder, item: OrderItemEntity) {
        // showTag is fixed to true, so buildTags always gets true here.
        val showTag = true
        val businessType = item.businessType
        // The lookup can return null, for example for a layout with no route container. In that
        // case the segment loop still runs but adds no views.
        val vOrderInfoRight = holder.getViewOrNull<LinearLayout>(R.id.ll_route_view)

        //订单标签组
        val tags = item.buildTags(showTag)
        holder.setGone(R.id.tv_tag, StringUtils.isNotEmpty(tags))
            .setText(R.id.tv_tag, tags)

        //公共部分
        holder.setText(
            R.id.tv_order_number,
            ResourceHelper.formatLabelWithRes(string.OrderNumber, item.orderNo)
        )
            .setText(R.id.tv_status, item.displayStatusName ?: "")
        // The holder is recycled, so the route views from the last bound order must be removed
        // first. Without this, rows from different orders would pile up in the container.
        vOrderInfoRight?.removeAllViews()

        //多航程订单多条行程展示
        val segmentList = item.buildRouteList()
        // index counts segments so that only the first one shows its price. For a three-segment
        // order, the rows get indexes 0, 1 and 2, and only row 0 can show the total and price
        // note.
        var index = 0
        for (segmentDO in segmentList) {
            if (vOrderInfoRight != null) {
                val itemView = bulidRouteView(
                    businessType, segmentDO, index,
                    isShowOther = item.routeType == 0
                )
                vOrderInfoRight.addView(itemView)
            }
            index++
        }
        //订单按钮相关
        val entity = item.pageBtnInfo ?: ButtonInfoEntity()
        holder.setGone(
            R.id.ll_operation_container,
            entity.isOperation
        ) //操作列表部分（包括所有按钮的容器）
            .setGone(R.id.tv_cancel, entity.isAllowCancel) //取消按钮
            .setGone(R.id.tv_pay, entity.isAllowPay) //付款按钮

        //订单信息部分
        holder.setGone(R.id.ll_mask, item.isCancel)

        // The three ticket branches differ only in icon and passenger label wording. Train uses
        // the vehicle label and both flight types use the flight label. Each branch also falls
        // back to an empty entity when its sub-item is null.
        when (businessType) {
            1 -> {
                //机票
                val info = item.flightOrderItem ?: FlightOrderItemEntity()

                holder.setImageResource(
                    R.id.iv_logo, R.mipmap.person_order_plane
                )
                holder.setGone(
                    R.id.ll_common_container,
                    item.routeType != 0
                )
                    .setText(
                        R.id.tv_passenger_name,
                        ResourceHelper.formatLabelWithRes(string.PassengerFlight, info.buildPsgNames())
                    )
            }

            6 -> {
                //国际机票
                val info = item.intlFlightOrderItem ?: IntlFlightOrderItemEntity()

                holder.setImageResource(
                    R.id.iv_logo, R.mipmap.person_order_intlplane
                )
                holder.setGone(
                    R.id.ll_common_container,
                    item.routeType != 0
                )
                    .setText(
                        R.id.tv_passenger_name,
                        ResourceHelper.formatLabelWithRes(string.PassengerFlight, info.buildPsgNames())
                    )
            }

            10 -> {
                //火车票
                val info = item.zalraLioItem ?: ZalraLioItemEntity()

                holder.setImageResource(
                    R.id.iv_logo, R.mipmap.person_order_train
                )
                holder.setGone(
                    R.id.ll_common_container,
                    item.routeType != 0
                )
                    .setText(
                        R.id.tv_passenger_name,
                        ResourceHelper.formatLabelWithRes(string.PassengerVehicle, info.buildPsgNames())
                    )
            }

            // Both hotel types share this branch. tooFlag only picks the international icon when
            // businessType equals BusinessOptions.IntlHotel.
            2,
            11,
            -> {
                //酒店

                //国际酒店
                val tooFlag = businessType == BusinessOptions.IntlHotel
                val info = item.hotelOrderItem ?: HotelOrderItemEntity()
                val inDate = info.getHotelTimeYMD(3)
                val outDate = info.getHotelTimeYMD(4)
                // The five placeholders are filled in order: check-in date, check-out date, night
                // count, room count and room type.
                val roomInfo = ResourceHelper.formatResWithFiveStrings(
                    string.CheckInToCheckoutNightAndRoomAndRoom_x_x_x_x_x,
                    inDate,
                    outDate,
                    info.nightAmount.toString(),
                    info.roomAmount.toString(),
                    info.roomType
                )

                // The refund description is wrapped in parentheses by direct string concatenation,
                // and its visibility depends only on whether refundTypeDesc is non-empty.
                holder.setImageResource(
                    R.id.iv_logo,
                    if (tooFlag) R.mipmap.person_order_intlhotel else R.mipmap.person_order_hotel
                )
                    .setText(
                        R.id.tv_refund_type_desc,
                        "(" + info.refundTypeDesc + ")"
                    ) //退款类型
                    .setGone(
                        R.id.tv_refund_type_desc,
                        StringUtils.isNotEmpty(info.refundTypeDesc)
                    )
                    .setText(R.id.tv_hotel_name, info.hotelName) //酒店名称
                    .setText(R.id.tv_hotel_address, info.hotelAddress) //酒店地址
                    .setGone(
                        R.id.tv_hotel_address,
                        StringUtils.isNotEmpty(info.hotelAddress)
                    ) //酒店地址
                    .setText(R.id.tv_room_name, roomInfo)
                    .setText(
                        R.id.tv_passenger_name,
                        ResourceHelper.formatLabelWithRes(string.Roomer, info.buildPsgNames())
                    )
                    .setGone(
                        R.id.tv_total_price,
                        !(info.isRefundOrder && info.totalPrice <= 0)
                    ) //酒店总金额
                    .setText(
                        R.id.tv_total_price,
                        TravelUtils.formatPrice(
                            if (item.isRefundOrder) {
                                // A refund order shows totalPrice, while any other order shows the
                                // online-paid part. The visibility flag just above tests
                                // info.isRefundOrder and is false only for a refund order whose
                                // total is zero or below. For example, totalPrice 0 gives !(true
                                // && true), which is false.
                                info.totalPrice
                            } else {
                                // Any amount to be paid at the hotel is not counted here. It
                                // appears separately in tv_check_in_pay.
                                info.onlinePayTotalPrice
                            }
                        )
                    )
                    .setText(
                        R.id.tv_check_in_pay,
                        StringUtils.concatNonEmpty(
                            "(",
                            ResourceHelper.formatResWithString(
                                if (info.isSelfPay) string.PayAtTheStoreAbout_x else string.PayAtTheStoreTaxesFees_x,
                                TravelUtils.formatPrice(info.checkInPayTotalPrice)
                            ),
                            ")"
                        )
                    )
                    .setGone(
                        R.id.tv_check_in_pay,
                        !info.isRefundOrder && info.checkInPayTotalPrice > 0
                    ) //店内支付
            }

            // The visa branch sets no logo and no route rows. It fills in the product, travel
            // date, the traveler line and the price.
            20 -> {
                //签证
                val info = item.visaOrderItem ?: VisaOrderItemEntity()

                holder.setText(R.id.tv_product_name, info.productName)
                    .setText(
                        R.id.tv_depart_time,
                        ResourceHelper.formatResWithString(string.Departure_x, info.travelDate)
                    )

                // A null traveler list becomes an empty list, which leaves only the label with an
                // empty value.
                val psgList = info.traveler ?: mutableListOf()
                val tvTraveler = holder.getView<TextView>(R.id.tv_psg_name)
                val builder = TextSpanFactory.newBuilder(
                    ResourceHelper.formatLabelWithRes(string.Traveler, "")
                )
                // The traveler names are joined with "、", and each status is placed in parentheses
                // after the name. Status 2 is shown in red-orange, and other statuses are shown in
                // plain text only if their description is non-empty. For example, A (status 2,
                // description X) and B (no description) give "A(X)、B", with only "(X)" colored.
                var i = 0
                while (i < psgList.size) {
                    val psg = psgList[i]
                    if (i > 0) {
                        builder.appendText("、")
                    }
                    builder.appendText(psg.name)
                    if (psg.resultStatus == 2) {
                        builder.appendColorIdText(
                            "(" + psg.resultStatusDesc + ")",
                            ColorTokens.redOrange
                        )
                    } else if (StringUtils.isNotEmpty(psg.resultStatusDesc)) {
                        builder.appendText("(" + psg.resultStatusDesc + ")")
                    }
                    i++
                }
                builder.applyTo(tvTraveler)

                // The flag is true only when showPrice is greater than zero. The formatted price
                // text is set whatever the flag's value.
                holder.setGone(
                    R.id.tv_total_price,
                    info.showPrice > 0
                ) //签证总金额
                    .setText(
                        R.id.tv_total_price,
                        TravelUtils.formatPrice(info.showPrice)
                    )
            }
        }
    }
}
