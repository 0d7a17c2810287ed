/*
 * Displays each order trip item as a list row: the passenger names joined by " | ", a block of
 * segment views rebuilt on every bind, and a next-step button whose enabled state and label come
 * from the item. Each segment gets its own inflated view with a route label from
 * HsUtil.getRouteName, departure and arrival cities, and departure time. Taps on the button are
 * not handled here; they go to the owner's item child click listener.
 */
package com.module.unit.melvelin.business.flight.adapter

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
import com.module.unit.melvelin.R

class TripStepItemAdapter(data: MutableList<OrderTripItemEntity>) :
    BaseQuickAdapter<OrderTripItemEntity, BaseViewHolder>(R.layout.adapter_trip_step_item, data) {

    init {
        // Registering the button id is what lets taps on tv_next_step reach
        // setOnItemChildClickListener in the hosting screen.
        addChildClickViewIds(R.id.tv_next_step)
    }

    override fun convert(holder: BaseViewHolder, item: OrderTripItemEntity) {
        holder.setText(R.id.tv_name, StrUtil.joinStrNotEmpty(" | ", item.psgNames))

        val tripListView = holder.getView<LinearLayout>(R.id.ll_trip_view)
        // Rows are recycled, so segment views from a previous bind must be cleared or they would
        // pile up.
        tripListView.removeAllViews()

        // A null segment list shows no segment views.
        val tripList = item.segments ?: arrayListOf()
        val routeType = item.routeType
        tripList.forEachIndexed { index, it ->
            val routeName = HsUtil.getRouteName(routeType, index + 1, false)
            tripListView.addView(bulidTripView(routeName, it))
        }

        holder.getView<TextView>(R.id.tv_next_step).apply {
            isEnabled = item.isCanOperate
            // An empty status name falls back to the generic NextStep text.
            text = if (StrUtil.isEmpty(item.displayStatusName)) {
                ResUtils.getStr(com.base.app.core.R.string.NextStep)
            } else {
                item.displayStatusName
            }
        }
    }

    private fun bulidTripView(routeName: String, tripItem: TripItemEntity): View {
        // The view is inflated with no parent, so it stays unattached until addView in convert
        // attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_trip_item, null)
        val tvRouteName = view.findViewById<TextView>(R.id.tv_route_name)
        val tvDepartCity = view.findViewById<TextView>(R.id.tv_depart_city)
        val tvArriveCity = view.findViewById<TextView>(R.id.tv_arrive_city)
        val tvTripDate = view.findViewById<TextView>(R.id.tv_trip_date)
        tvRouteName.text = routeName + ": "
        // An empty route name hides the label entirely, so the ": " suffix is never shown on its
        // own.
        tvRouteName.visibility = if (StrUtil.isNotEmpty(routeName)) View.VISIBLE else View.GONE
        tvDepartCity.text = tripItem.DepartCityName
        tvArriveCity.text = tripItem.ArrivalCityName
        tvTripDate.text = tripItem.getDepartYMDEHM()
        return view
    }
}
