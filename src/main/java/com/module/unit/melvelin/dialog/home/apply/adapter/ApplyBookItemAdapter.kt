/*
 * Binds each business item to a row with an icon, a book button, an inquiry button and a list of
 * existing orders, where each order is inflated by hand into a LinearLayout. bulidOrderView picks
 * a hotel, car or route sub-view from the business type. A collapsed row shows at most two orders,
 * and its toggle flips isExtend and refreshes the row through the payload convert, which rebinds
 * the whole row. Button clicks go to listener as an Int code.
 */
package com.module.unit.melvelin.dialog.home.apply.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.apply.ApplyBookItemBean
import com.base.app.core.model.entity.apply.ApplyBookOrderBean
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.UiUtils
import com.module.unit.melvelin.R
import router.OrderNavigator

class ApplyBookItemAdapter(data: MutableList<ApplyBookItemBean>, private var listener:  ((Int) -> Unit)? = null)
    : BaseQuickAdapter<ApplyBookItemBean, BaseViewHolder>(R.layout.u_adapter_apply_book_item, data) {
    init {
        addChildClickViewIds(R.id.ll_expend)
    }

    /**
     * Builds one order block and chooses its body by type: 2 or 11 gives a hotel view, 14 from the
     * DiDi source with at least one segment gives a car view of the first segment, and every other
     * case gives one route view per segment. Null segments count as empty, so for example a type 1
     * order with no segments shows only its order number.
     */
    private fun bulidOrderView(type: Int, orderItem: ApplyBookOrderBean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_apply_order_item, null)
        val tvOrderNo = view.findViewById<TextView>(R.id.tv_order_no)
        val llDetails = view.findViewById<LinearLayout>(R.id.ll_details)
        val llItemView = view.findViewById<LinearLayout>(R.id.ll_order_item_view)

        tvOrderNo.text = ResourceHelper.formatLabelWithRes(string.OrderNo, orderItem.orderNumber)

        llItemView.removeAllViews()
        val items = orderItem.segments ?: ArrayList()
        if (type == 2 || type == 11) { // 国内/国际酒店
            llItemView.addView(bulidHotelView(orderItem))
        } else if (type == 14 && orderItem.isDiDiSource && items.size > 0) { // 滴滴用车
            llItemView.addView(bulidDidiCarView(items[0], orderItem.totalPrice))
        } else { // 机票/火车票
            var i = 0
            for (item in items) {
                llItemView.addView(bulidRouteView(i, item, orderItem.totalPrice))
                i++
            }
        }

        // Tapping the details area opens the order detail screen, debounced so that quick repeated
        // taps do not open it twice.
        llDetails.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                OrderNavigator.openOrderDetail(type, orderItem.orderID, isDiDiSource = orderItem.isDiDiSource)
            }
        }

        return view
    }

    /**
     * Among the route views, only the first (index 0) shows the order's total price, and each
     * later one shows a separator line above it. For example, with three segments the price
     * appears on the first, and lines appear on the second and third.
     */
    private fun bulidRouteView(index: Int, orderItem: ApplyBookOrderBean.OAOrderSegmentEntity, totalPrise: Double): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_apply_order_route_item, null)
        val vLine = view.findViewById<View>(R.id.v_line)
        val tvDepartInfo = view.findViewById<TextView>(R.id.tv_depart_info)
        val tvArriveInfo = view.findViewById<TextView>(R.id.tv_arrive_info)
        val tvTotalPrice = view.findViewById<TextView>(R.id.tv_total_price)

        tvDepartInfo.text = StringUtils.concatNonEmpty(orderItem.departureCity, " ", orderItem.departTimeDesc)
        tvArriveInfo.text = orderItem.arrivalCity

        tvTotalPrice.text = TravelUtils.formatPrice(totalPrise)
        tvTotalPrice.visibility = if (index == 0) { View.VISIBLE } else { View.GONE }

        vLine.visibility = if (index > 0) { View.VISIBLE } else { View.GONE }
        return view
    }

    private fun bulidHotelView(orderItem: ApplyBookOrderBean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_apply_order_hotel_item, null)
        val tvHotelName = view.findViewById<TextView>(R.id.tv_hotel_name)
        val tvHotelDate = view.findViewById<TextView>(R.id.tv_hotel_date)
        val tvTotalPrice = view.findViewById<TextView>(R.id.tv_total_price)

        tvHotelName.text = orderItem.name

        tvHotelDate.text = orderItem.desc

        tvTotalPrice.text = TravelUtils.formatPrice(orderItem.totalPrice)
        return view
    }

    /**
     * showDiDiSingleCity and showDiDiFromToCity decide whether one use-car city or a pick-up and
     * drop-off pair is shown. Both labels are filled either way, and the price is hidden unless it
     * is above zero.
     */
    private fun bulidDidiCarView(orderItem: ApplyBookOrderBean.OAOrderSegmentEntity, totalPrise: Double): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_apply_order_car_item, null)
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvDiDiCity = view.findViewById<TextView>(R.id.tv_didi_city)
        val tvDiDiDepartCity = view.findViewById<TextView>(R.id.tv_didi_depart_City)
        val tvDiDiArrivalCity = view.findViewById<TextView>(R.id.tv_didi_arrive_city)
        val tvTotalPrice = view.findViewById<TextView>(R.id.tv_total_price)

        tvDepartTime.text = UiUtils.formatWithOne(string.Departure_x, orderItem.departTimeYMDHM)
        tvDiDiCity.visibility = if (orderItem.showDiDiSingleCity()) { View.VISIBLE } else { View.GONE }
        tvDiDiCity.text = UiUtils.formatLabelForResource(string.UseCarCity, orderItem.departureCity)

        tvDiDiDepartCity.visibility = if (orderItem.showDiDiFromToCity()) { View.VISIBLE } else { View.GONE }
        tvDiDiDepartCity.text = UiUtils.formatLabelForResource(string.PickUpCity, orderItem.departureCity)
        tvDiDiArrivalCity.visibility = if (orderItem.showDiDiFromToCity()) { View.VISIBLE } else { View.GONE }
        tvDiDiArrivalCity.text = UiUtils.formatLabelForResource(string.DropOffCity, orderItem.arrivalCity)

        tvTotalPrice.text = TravelUtils.formatPrice(totalPrise)
        tvTotalPrice.visibility = if (totalPrise > 0) { View.VISIBLE } else { View.GONE }
        return view
    }

    override fun convert(holder: BaseViewHolder, item: ApplyBookItemBean) {
        // The adapter position excluding headers, captured when the row is bound and used later by
        // the expand toggle's refresh.
        val position = holder.layoutPosition - headerLayoutCount

        holder.setImageResource(R.id.iv_icon, getOrderIcon(item.businessType))
            .setText(R.id.tv_name, item.businessName)
            .setGone(R.id.tv_book, item.isCanBook)
            .setGone(R.id.tv_inquiry, item.isIntlFlightEnquiry)

        val items = item.orderItemList ?: ArrayList()

        holder.setText(R.id.tv_book, getBookText(item.businessType, items.size))
        holder.setText(R.id.tv_inquiry, ResourceHelper.getAppString(string.FlightTicketInquiry))

        // Whether the expand toggle is visible depends on whether there are more than two orders,
        // and its label follows the current expand state.
        holder.setGone(R.id.ll_expend, items.size > 2)
            .setText(R.id.tv_expend, context.getString(if (item.isExtend) string.PackUp else string.Unfold))

        val ivRight = holder.getView<ImageView>(R.id.iv_right)
        // The arrow points at 270 degrees when expanded and 90 when collapsed.
        ivRight.rotation = if (item.isExtend) 270f else 90f

        holder.getView<LinearLayout>(R.id.ll_expend).setOnClickListener {
            ClickDebouncer.checkRapidClick {
                item.isExtend = !item.isExtend
                // The non-null payload routes the refresh through the payload convert, which rebinds the
                // whole row so the order list is rebuilt for the new expand state.
                notifyItemChanged(position, 100)
            }
        }

        val llItemView = holder.getView<LinearLayout>(R.id.ll_order_view)
        // Clearing first matters because rows are recycled and rebound; without it, order views
        // from an earlier bind would pile up.
        llItemView.removeAllViews()

        if (items.size > 0) {
            // With five orders, a collapsed row adds indices 0 and 1 and then stops at 2, while an
            // expanded row adds all five.
            for ((index, order) in items.withIndex()) {
                // Only the first two orders are shown while collapsed
                if (index > 1 && !item.isExtend) {
                    break
                }

                llItemView.addView(bulidOrderView(item.businessType, order))
            }
        }

        // The book button reports the item's businessType, and the inquiry button reports the
        // fixed code 10006. In the dialog, either one also dismisses it.
        holder.getView<TextView>(R.id.tv_book).setOnClickListener {
            ClickDebouncer.checkRapidClick {
                listener?.invoke(item.businessType)
            }
        }
        holder.getView<TextView>(R.id.tv_inquiry).setOnClickListener {
            ClickDebouncer.checkRapidClick {
                listener?.invoke(10006)
            }
        }
    }

    /**
     * Types 1/6, 2/11, 10 and 14 each have their own pair of labels, and any other type gets a
     * generic pair. A count above zero picks the "continue/re-book" wording, so type 10 with no
     * orders gives BookTrain and type 10 with one order gives ContinueBookingTrainTicket.
     */
    private fun getBookText(type: Int, count: Int): String {
        if (type == 1 || type == 6) {
            return ResourceHelper.getAppString(if (count > 0) {string.ContinueBookingFlightTicket} else {string.BookFlight})
        } else if (type == 2 || type == 11) {
            return ResourceHelper.getAppString(if (count > 0) {string.ContinueBookingHotel} else {string.BookHotel})
        } else if (type == 10) {
            return ResourceHelper.getAppString(if (count > 0) {string.ContinueBookingTrainTicket} else {string.BookTrain})
        } else if (type == 14) {
            return ResourceHelper.getAppString(if (count > 0) {string.ContinueReserveCar} else {string.ReserveUseCar})
        }
        return ResourceHelper.getAppString(if (count > 0) {string.ReBook} else {string.GoBook})
    }

    /**
     * Any type without a matching icon falls back to order_other.
     */
    private fun getOrderIcon(type: Int): Int {
        return when (type) {
            1 -> mipmap.order_hs_plane
            6 -> mipmap.order_hs_intlplane
            2 -> mipmap.order_hs_hotel
            11 -> mipmap.order_hs_intlhotel
            10 -> mipmap.order_hs_train
            14 -> mipmap.order_hs_car
            else -> mipmap.order_other
        }
    }

    /**
     * Every payload, including the 100 sent by the expand toggle, triggers a full rebind, so the
     * order list is rebuilt for the new expand state.
     */
    override fun convert(holder: BaseViewHolder, item: ApplyBookItemBean, payloads: List<Any>) {
        convert(holder, item)
    }

}
