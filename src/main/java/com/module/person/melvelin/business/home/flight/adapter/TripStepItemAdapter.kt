/*
 * Binds each order-trip entry to a row that shows the passenger names joined by " | ", one
 * inflated line per flight segment, and a next-step button. convert empties the trip container and
 * rebuilds it on every bind. Each segment is passed to bulidTripView with a route label from
 * HsUtil.getRouteName, which gets the 1-based segment index. Taps on tv_next_step are registered
 * as child clicks, so they reach the host screen's child-click listener, and the button is enabled
 * only when isCanOperate is true.
 */
package com.module.person.melvelin.business.home.flight.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.module.person.melvelin.R

class TripStepItemAdapter(data: MutableList<OrderTripItemEntity>) :
    BaseQuickAdapter<OrderTripItemEntity, BaseViewHolder>(R.layout.p_adapter_trip_step_item, data) {
    init {
        addChildClickViewIds(R.id.tv_next_step)
    }

    override fun convert(holder: BaseViewHolder, itemData: OrderTripItemEntity) {
        holder.setText(R.id.tv_name, StrUtil.joinStrNotEmpty(" | ", itemData.psgNames))
        //显示行程
        val container = holder.getView<LinearLayout>(R.id.ll_trip_view)
        // Rows are recycled, so the segment views of the previously bound item must be removed
        // first, or segments would pile up across binds.
        container.removeAllViews()
        // A null segment list is treated as empty, which leaves the container with no children.
        val segments = itemData.segments ?: arrayListOf<TripItemEntity>()
        val routeType = itemData.routeType
        var index = 0
        for (item in segments) {
            // The index is incremented before use, so the first segment is 1: three segments pass
            // 1, 2 and 3 to getRouteName.
            index++
            val name = HsUtil.getRouteName(routeType, index, false)
            container.addView(bulidTripView(name, item))
        }
        val tvStep = holder.getView<TextView>(R.id.tv_next_step)
        tvStep.isEnabled = itemData.isCanOperate
        // Falls back to the NextStep string when displayStatusName is empty.
        tvStep.text =
            if (StrUtil.isEmpty(itemData.displayStatusName)) ResUtils.getStr(
                com.base.app.core.R.string.NextStep
            ) else itemData.displayStatusName

    }

    /**
     * 生成行程View
     */
    private fun bulidTripView(routeName: String, tripItem: TripItemEntity): View {
        // Inflated with no parent, so the root's layout_ attributes are not applied and addView
        // gives it the LinearLayout's default params.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_trip_item, null)
        val tvRouteName = view.findViewById<TextView>(R.id.tv_route_name)
        val tvDepartCity = view.findViewById<TextView>(R.id.tv_depart_city)
        val tvArriveCity = view.findViewById<TextView>(R.id.tv_arrive_city)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_trip_date)
        tvRouteName.text = "$routeName: "
        // The label always gets a ": " suffix, so the view is hidden when routeName is empty to
        // keep a lone colon from showing.
        tvRouteName.visibility =
            if (StrUtil.isNotEmpty(routeName)) View.VISIBLE else View.GONE
        tvDepartCity.text = tripItem.DepartCityName
        tvArriveCity.text = tripItem.ArrivalCityName
        tvDepartDate.text = tripItem.getDepartYMDEHM()
        return view
    }


}
