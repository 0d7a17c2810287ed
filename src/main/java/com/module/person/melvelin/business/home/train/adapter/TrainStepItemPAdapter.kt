/*
 * Binds one card per train route. Each card shows the passenger names joined with " | ", a freshly
 * inflated trip view with stations and departure time, and a next-step button. The item sets the
 * button's enabled state and label, and clicks on it reach the adapter's child click listener.
 */
package com.module.person.melvelin.business.home.train.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.module.person.melvelin.R

class TrainStepItemPAdapter(data: MutableList<TrainOperateRouteInfoEntity>) :
    BaseQuickAdapter<TrainOperateRouteInfoEntity, BaseViewHolder>(R.layout.p_adapter_trip_step_item, data) {

    init {
        addChildClickViewIds(R.id.tv_next_step)
    }

    override fun convert(holder: BaseViewHolder, item: TrainOperateRouteInfoEntity) {
        holder.setText(R.id.tv_name, StrUtil.joinStrNotEmpty(" | ", item.psgNames))
        val llTripView = holder.getView<LinearLayout>(R.id.ll_trip_view)
        // The holder is reused, so old trip views are removed first. Without this, each rebind
        // would append another trip view.
        llTripView.removeAllViews()
        llTripView.addView(bulidTripView(item))
        val tvNextStep = holder.getView<TextView>(R.id.tv_next_step)
        // A disabled view does not perform clicks, so a route that cannot be operated on never
        // fires the child click for tv_next_step.
        tvNextStep.isEnabled = item.isCanOperate
        // Falls back to the NextStep string when displayStatusName is empty.
        val text = if (StrUtil.isEmpty(item.displayStatusName)) ResUtils.getStr(com.base.app.core.R.string.NextStep) else item.displayStatusName
        tvNextStep.text = text
    }

    private fun bulidTripView(tripItem: TrainOperateRouteInfoEntity): View {
        // Inflated with a null parent, so layout_* attributes on the layout's root are not
        // applied. The LinearLayout gives the view default layout params when it is added.
        val tripView = LayoutInflater.from(context).inflate(R.layout.p_view_trip_item, null)
        val tvRouteName = tripView.findViewById<TextView>(R.id.tv_route_name)
        val tvDepartCity = tripView.findViewById<TextView>(R.id.tv_depart_city)
        val tvArriveCity = tripView.findViewById<TextView>(R.id.tv_arrive_city)
        val tvTripDate = tripView.findViewById<TextView>(R.id.tv_trip_date)
        // The route name is cleared and hidden, leaving only the stations and the departure
        // date-time.
        tvRouteName.text = ""
        tvRouteName.visibility = View.GONE
        tvDepartCity.text = tripItem.departStationName
        tvArriveCity.text = tripItem.arrivalStationName
        tvTripDate.text = tripItem.departYMDEHM

        return tripView
    }
}
