/*
 * Binds each TrainOperateRouteInfoEntity to a row showing the passenger names joined by " | ", one
 * inflated trip view, and a next-step button. Clicks on that button go out through the adapter's
 * child-click mechanism, so the host's child click listener decides what the step does.
 */
package com.module.unit.melvelin.business.home.train.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.module.unit.melvelin.R

class TrainStepItemAdapter(data: MutableList<TrainOperateRouteInfoEntity>) :
    BaseQuickAdapter<TrainOperateRouteInfoEntity, BaseViewHolder>(
        R.layout.u_adapter_trip_step_item,
        data
    ) {

    init {
        // Registering tv_next_step makes the base adapter forward its clicks to the child click
        // listener with the row position.
        addChildClickViewIds(R.id.tv_next_step)
    }

    override fun convert(holder: BaseViewHolder, item: TrainOperateRouteInfoEntity) {
        holder.setText(R.id.tv_name, StrJavaUtil.joinStrNotEmpty(" | ", item.psgNames))
        val llTripView = holder.getView<LinearLayout>(R.id.ll_trip_view)
        // Rows are recycled, so the old trip view is removed first; without this, each rebind
        // would stack another trip view in the same row.
        llTripView.removeAllViews()
        llTripView.addView(bulidTripView(item))
        val tvNextStep = holder.getView<TextView>(R.id.tv_next_step)
        // A disabled button ignores taps, so the child click only fires for routes that can be
        // operated.
        tvNextStep.isEnabled = item.isCanOperate
        // When displayStatusName is empty, the label falls back to the NextStep string; otherwise
        // the status name is shown.
        tvNextStep.text =
            if (StrJavaUtil.isEmpty(item.displayStatusName)) ResJavaUtils.getStr(com.base.app.core.R.string.NextStep) else item.displayStatusName
    }

    private fun bulidTripView(tripItem: TrainOperateRouteInfoEntity): View {
        // The view is inflated with no parent, so the XML root's layout attributes are dropped and
        // the LinearLayout gives it default params when it is added.
        val tempView = LayoutInflater.from(this.context).inflate(R.layout.u_view_trip_item, null)
        val tvRouteNameView = tempView.findViewById<TextView>(R.id.tv_route_name)
        val tvDepartCityView = tempView.findViewById<TextView>(R.id.tv_depart_city)
        val tvArriveCityView = tempView.findViewById<TextView>(R.id.tv_arrive_city)
        val tvDepartDateView = tempView.findViewById<TextView>(R.id.tv_trip_date)

        // The route name is cleared and hidden, so only the stations and the departure time are
        // shown.
        tvRouteNameView.text = ""
        tvRouteNameView.visibility = View.GONE
        tvDepartCityView.text = tripItem.departStationName
        tvArriveCityView.text = tripItem.arrivalStationName
        tvDepartDateView.text = tripItem.departYMDEHM

        return tempView
    }
}
