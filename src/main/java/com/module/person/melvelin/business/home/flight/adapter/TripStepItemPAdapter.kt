/*
 * Shows one card per order trip for the refund/change flow. Each card has the passenger names
 * joined by " | ", one inflated row per flight segment, and a next-step button. The segment rows
 * are rebuilt on every bind from the item's segments and routeType. Taps on the button reach the
 * caller through the child-click id registered in init, and the button's enabled state comes from
 * isCanOperate.
 */
package com.module.person.melvelin.business.home.flight.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.person.melvelin.R

/**
 *飞机-退改签-行程步骤 item
 */
class TripStepItemPAdapter(data: MutableList<OrderTripItemEntity>) :
    BaseQuickAdapter<OrderTripItemEntity, BaseViewHolder>(R.layout.p_adapter_trip_step_item, data) {
    init {
        addChildClickViewIds(R.id.tv_next_step)
    }

    /**
     * 构建行程View
     */
    @SuppressLint("SetTextI18n")
    private fun bulidTripView(routeName: String, tripItem: TripItemEntity): View {
        // The view is inflated with no parent, so any layout params on the root of
        // p_view_trip_item are dropped, and the LinearLayout applies its defaults when the row is
        // added.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_trip_item, null)
        val tvRouteName = view.findViewById<TextView>(R.id.tv_route_name)
        val tvDepartCity = view.findViewById<TextView>(R.id.tv_depart_city)
        val tvArriveCity = view.findViewById<TextView>(R.id.tv_arrive_city)
        val tvTripDate = view.findViewById<TextView>(R.id.tv_trip_date)
        tvRouteName.text = "$routeName: "
        // An empty route name hides the label, so the ": " suffix never shows on its own.
        tvRouteName.visibility = if (StringUtils.isNotEmpty(routeName)) View.VISIBLE else View.GONE
        tvDepartCity.text = tripItem.DepartCityName
        tvArriveCity.text = tripItem.ArrivalCityName
        tvTripDate.text = tripItem.getDepartYMDEHM()
        return view
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: OrderTripItemEntity) {
        // 乘客
        holder.setText(R.id.tv_name, StringUtils.joinNonEmpty(" | ", item.psgNames))
        // 行程
        val llTripView = holder.getView<LinearLayout>(R.id.ll_trip_view)
        // Rows from an earlier bind of this recycled holder are removed before the current
        // segments are added.
        llTripView.removeAllViews()
        val segment = item.segments ?: mutableListOf()
        val routeType = item.routeType
        for ((index, tripItem) in segment.withIndex()) {
            // The segment number passed is 1-based: the second segment in the list passes 2.
            val routeName = TravelUtils.getSegmentTypeText(routeType, index + 1, false)
            llTripView.addView(bulidTripView(routeName, tripItem))
        }
        // 操作
        val btn = holder.getView<TextView>(R.id.tv_next_step)
        // The button is disabled when the trip cannot be operated on. Its text falls back to the
        // NextStep string whenever displayStatusName is empty.
        btn.isEnabled = item.isCanOperate
        btn.text = if (StringUtils.isEmpty(item.displayStatusName))
            ResourceHelper.getAppString(com.base.app.core.R.string.NextStep) else item.displayStatusName
    }
}
