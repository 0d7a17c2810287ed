/*
 * Renders each ApplyBookSegmentEntity as a timeline row: an icon and connector color chosen by
 * businessType, a name, optional book and enquiry buttons, and two nested lists built by hand. On
 * every bind, convert clears and refills the segment and order containers. It uses
 * bulidSegmentView for planned segments and bulidOrderView for existing orders, and bulidOrderView
 * calls the index-taking bulidSegmentView overload for each of an order's segments. The shared
 * readOnly flag feeds the book and enquiry visibility, hides each order's details area and stops
 * navigation to order details.
 */
package com.module.unit.melvelin.business.home.apply.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.apply.ApplyBookSegmentEntity
import com.base.app.core.model.entity.apply.ApplyBookSegmentItemEntity
import com.base.app.core.model.entity.apply.ApplyBookOrderBean
import com.base.app.core.third.router.SkipOrderCenter
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.view.DashedLine
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.melvelin.R

class ApplyBookSegmentAdapter(data: MutableList<ApplyBookSegmentEntity>) :
    BaseQuickAdapter<ApplyBookSegmentEntity, BaseViewHolder>(R.layout.u_adapter_apply_segment_item, data) {

    /**
     * This flag is read during convert and bulidOrderView, so rows already bound keep their button
     * and details visibility until they are rebound, for example through notifyDataSetChanged. The
     * order click listener instead checks it at tap time.
     */
    var readOnly: Boolean = false

    init {
        // Taps on these two buttons go to the adapter's item-child-click listener rather than
        // being handled here.
        addChildClickViewIds(R.id.tv_book, R.id.tv_enquiry)
    }

    override fun convert(holder: BaseViewHolder, item: ApplyBookSegmentEntity) {
        // setVisible uses INVISIBLE, so the connector keeps its space. The row at position 0 has
        // no top line and the row at data.size - 1 has no bottom line, so a single-item list shows
        // neither.
        holder.setVisible(R.id.v_line_top, holder.layoutPosition > 0)
            .setVisible(R.id.v_line_bottom, holder.layoutPosition != data.size - 1)
            .setImageResource(R.id.iv_icon, getOrderIcon(item.businessType))
            .setBackgroundColor(
                R.id.v_line,
                ContextCompat.getColor(context, getLineColor(item.businessType))
            )
            .setText(R.id.tv_name, item.businessName)
            .setGone(R.id.ll_segment_container, item.segmentItemList != null && item.segmentItemList.size > 0)
            .setGone(R.id.ll_order_container, item.orderItemList != null && item.orderItemList.size > 0)
            .setGone(R.id.tv_book, !readOnly && item.isCanBook)
            .setGone(R.id.tv_enquiry, !readOnly && item.isIntlFlightEnquiry)


        holder.getView<LinearLayout>(R.id.ll_segment_container).apply {
            // Holders are recycled, so the old child views must be cleared before refilling, or
            // they would pile up across binds.
            removeAllViews()

            if (item.segmentItemList != null && item.segmentItemList.size > 0)
                item.segmentItemList.forEach {
                    addView(bulidSegmentView(item.businessType, it))
                }
        }

        holder.getView<LinearLayout>(R.id.ll_order_container).apply {
            removeAllViews()

            if (item.orderItemList != null && item.orderItemList.size > 0)
                item.orderItemList.forEach {
                    addView(bulidOrderView(item.businessType, it))
                }
        }
    }

    /**
     * Maps a business type to the connector's color resource. Types 2 and 11 share one color, and
     * any unlisted type, such as 3, falls back to red_0.
     */
    private fun getLineColor(type: Int): Int {
        return when (type) {
            1 -> {
                com.custom.widget.R.color.order_1
            }
            6 -> {
                com.custom.widget.R.color.order_2
            }
            2, 11 -> {
                com.custom.widget.R.color.order_3
            }
            10 -> {
                com.custom.widget.R.color.order_4
            }
            14 -> {
                com.custom.widget.R.color.order_5
            }
            else -> {
                com.custom.widget.R.color.red_0
            }
        }
    }

    /**
     * Covers the same type set as getLineColor, but here 2 and 11 get different icons. Unlisted
     * types use order_other.
     */
    private fun getOrderIcon(type: Int): Int {
        return when (type) {
            1 -> {
                com.base.app.core.R.mipmap.order_plane
            }
            6 -> {
                com.base.app.core.R.mipmap.order_intlplane
            }
            2 -> {
                com.base.app.core.R.mipmap.order_hotel
            }
            11 -> {
                com.base.app.core.R.mipmap.order_intlhotel
            }
            10 -> {
                com.base.app.core.R.mipmap.order_train
            }
            14 -> {
                com.base.app.core.R.mipmap.order_car
            }
            else -> {
                com.base.app.core.R.mipmap.order_other
            }
        }
    }


    /**
     * Builds one planned-segment card for the top-level list. businessType only decides whether
     * the date label uses the CICO_1 string or the DepartureDate string.
     */
    private fun bulidSegmentView(businessType: Int, segmentItem: ApplyBookSegmentItemEntity): View {
        // The view is inflated with no parent, so the root's XML layout params are dropped and the
        // container applies its defaults on addView.
        val inflate = LayoutInflater.from(context).inflate(R.layout.u_view_oa_segment_item, null)

        val tv_city_name = inflate.findViewById<TextView>(R.id.tv_city_name)
        val tv_date_range = inflate.findViewById<TextView>(R.id.tv_date_range)
        val tv_total_budget = inflate.findViewById<TextView>(R.id.tv_total_budget)
        val fl_city_container = inflate.findViewById<FlexboxLayout>(R.id.fl_city_container)

        val isHotel = businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel

        tv_city_name.visibility = if (StrUtil.isNotEmpty(segmentItem.cities)) View.VISIBLE else View.GONE
        tv_city_name.text = segmentItem.cities

        tv_date_range.visibility = if (StrUtil.isNotEmpty(segmentItem.dateRange)) View.VISIBLE else View.GONE
        // The label and the range are joined with a space. The text is set even when the range is
        // empty, because the view is hidden in that case.
        tv_date_range.text = StrUtil.appendTo(
            ResUtils.getStr(if (isHotel) com.base.app.core.R.string.CICO_1 else com.base.app.core.R.string.DepartureDate),
            " ",
            segmentItem.dateRange
        )

        // Only a positive amount shows the budget; zero or a negative amount hides it.
        tv_total_budget.visibility = if (segmentItem.totalAmount > 0.0) View.VISIBLE else View.GONE
        tv_total_budget.text = StrUtil.appendTo(
            ResUtils.getStr(com.base.app.core.R.string.Budget),
            " ",
            HsUtil.showPriceToStr(segmentItem.totalAmount)
        )

        val isShowCity = StrUtil.isNotEmpty(segmentItem.departCities) || StrUtil.isNotEmpty(segmentItem.arrivalCities)

        fl_city_container.apply {
            removeAllViews()
            visibility = if (isShowCity) View.VISIBLE else View.GONE

            // A missing side of the route is shown as "Any"
            if (StrUtil.isNotEmpty(segmentItem.departCities)) {
                TextUtil.addFlexboxStr(context, this, segmentItem.departCities, com.custom.widget.R.color.gray_0)
            } else if (StrUtil.isNotEmpty(segmentItem.arrivalCities)) {
                TextUtil.addFlexboxStr(context, this, ResUtils.getStr(com.base.app.core.R.string.Any), com.custom.widget.R.color.gray_0)
            }

            // Example: departCities "X" with empty arrivalCities yields three children: "X", the
            // arrow image, then the Any string. If both are empty, the container is hidden and has
            // no children.
            if (isShowCity) {
                addView(TextUtil.addImage(context, com.lib.app.core.R.mipmap.arrow_trip_type_4, 20f, 20f))
            }

            if (StrUtil.isNotEmpty(segmentItem.arrivalCities)) {
                TextUtil.addFlexboxStr(context, this, segmentItem.arrivalCities, com.custom.widget.R.color.gray_0)
            } else if (StrUtil.isNotEmpty(segmentItem.departCities)) {
                TextUtil.addFlexboxStr(context, this, ResUtils.getStr(com.base.app.core.R.string.Any), com.custom.widget.R.color.gray_0)
            }
        }

        return inflate
    }


    /**
     * Builds one existing-order card. businessType comes from the parent row and is used only for
     * navigation.
     */
    private fun bulidOrderView(businessType: Int, orderItem: ApplyBookOrderBean): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.u_view_oa_order_item, null)

        val ll_order_item = inflate.findViewById<LinearLayout>(R.id.ll_order_item)
        val tv_order_no = inflate.findViewById<TextView>(R.id.tv_order_no)
        val tv_total_price = inflate.findViewById<TextView>(R.id.tv_total_price)
        val ll_order_segment_container = inflate.findViewById<LinearLayout>(R.id.ll_order_segment_container)
        val tv_name = inflate.findViewById<TextView>(R.id.tv_name)
        val tv_address = inflate.findViewById<TextView>(R.id.tv_address)
        val tv_desc = inflate.findViewById<TextView>(R.id.tv_desc)
        val ll_details = inflate.findViewById<LinearLayout>(R.id.ll_details)

        ll_details.visibility = if (!readOnly) View.VISIBLE else View.GONE
        tv_order_no.text = orderItem.orderNumber

        // Only an exact zero counts as having no price. INVISIBLE keeps the price's space in the
        // layout, and a negative total is still shown.
        val isTotalPriceEmpty = orderItem.totalPrice == 0.0
        tv_total_price.visibility = if (!isTotalPriceEmpty) View.VISIBLE else View.INVISIBLE
        tv_total_price.text = HsUtil.showPriceToStr(orderItem.totalPrice)

        ll_order_segment_container.apply {
            val isShow = (orderItem.segments != null && orderItem.segments.size > 0)

            visibility = if (isShow) View.VISIBLE else View.GONE
            removeAllViews()

            if (isShow) {
                // Overload resolution picks the OAOrderSegmentEntity version by the element type.
                // The running index starts at 0 and tells that version which segment comes first.
                var index = 0
                orderItem.segments.forEach {
                    addView(bulidSegmentView(index, it))
                    ++index
                }
            }
        }

        tv_name.visibility = if (StrUtil.isNotEmpty(orderItem.name)) View.VISIBLE else View.GONE
        tv_name.text = orderItem.name

        tv_address.visibility = if (StrUtil.isNotEmpty(orderItem.address)) View.VISIBLE else View.GONE
        tv_address.text = orderItem.address

        tv_desc.visibility = if (StrUtil.isNotEmpty(orderItem.desc)) View.VISIBLE else View.GONE
        tv_desc.text = orderItem.desc

        // businessType and orderID are captured here. readOnly is checked when the card is tapped,
        // so a read-only adapter makes the card do nothing.
        ll_order_item.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (!readOnly) {
                    SkipOrderCenter.HSU.toOrderDetails(businessType, orderItem.orderID)
                }
            }
        }

        return inflate
    }



    /**
     * Builds one leg of an existing order. The dashed line between legs is shown for every index
     * except 0, so three legs get lines above the second and third legs.
     */
    private fun bulidSegmentView(index:Int, orderItem: ApplyBookOrderBean.OAOrderSegmentEntity): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.u_view_oa_order_segment_item, null)

        val v_middle_line = inflate.findViewById<DashedLine>(R.id.v_middle_line)
        val tv_depart_city = inflate.findViewById<TextView>(R.id.tv_depart_city)
        val tv_arrive_city = inflate.findViewById<TextView>(R.id.tv_arrive_city)
        val tv_depart_time = inflate.findViewById<TextView>(R.id.tv_depart_time)

        v_middle_line.visibility = if (index > 0) View.VISIBLE else View.GONE
        tv_depart_city.text = orderItem.departureCity
        tv_arrive_city.text = orderItem.arrivalCity
        tv_depart_time.apply {
            visibility = if (StrUtil.isNotEmpty(orderItem.departTime)) View.VISIBLE else View.GONE
            // The pattern MM-dd HH:mm is passed to DateTools.convertForStr. The result is assigned
            // even when departTime is empty, because the view is hidden then.
            text = DateTools.convertForStr(orderItem.departTime, "MM-dd HH:mm")
        }

        return inflate
    }
}
