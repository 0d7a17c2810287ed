/*
 * Binds each OrderTripItemEntity to a row with the passenger names, one inflated view per trip
 * segment, and a next-step button. Taps on that button go to the adapter's child-click listener.
 * convert empties the segment container before refilling it and builds each segment view through
 * bulidTripView with a numbered route label.
 */
package com.module.unit.melvelin.business.home.flight.adapter

import android.annotation.SuppressLint
import android.app.Activity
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
import com.module.unit.melvelin.R

class TripStepItemAdapter(
    val activity: Activity,
    data: MutableList<OrderTripItemEntity>,
) : BaseQuickAdapter<OrderTripItemEntity, BaseViewHolder>(
    R.layout.u_adapter_trip_step_item,
    data,
) {

    init {
        // Registering the id here sends taps on the button to the adapter's child click listener,
        // so convert never sets its own listener.
        addChildClickViewIds(R.id.tv_next_step)
    }

    @SuppressLint("SetTextI18n")
    private fun bulidTripView(routeName: String, tripItem: TripItemEntity): View {
        // Inflating with a null parent drops the root's XML layout attributes, so the
        // LinearLayout's own defaults apply when the view is added.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_trip_item, null)
        val tvRouteName = view.findViewById<TextView>(R.id.tv_route_name)
        val tvDepartCity = view.findViewById<TextView>(R.id.tv_depart_city)
        val tvArriveCity = view.findViewById<TextView>(R.id.tv_arrive_city)
        val tvTripDate = view.findViewById<TextView>(R.id.tv_trip_date)

        tvRouteName.text = "$routeName: "
        // An empty routeName hides the label, though the ": " suffix is still assigned.
        tvRouteName.visibility =
            if (StringUtils.isNotEmpty(routeName)) View.VISIBLE else View.GONE
        tvDepartCity.text = tripItem.DepartCityName
        tvArriveCity.text = tripItem.ArrivalCityName
        tvTripDate.text = tripItem.getDepartYMDEHM()

        return view
    }

    @SuppressLint("CheckResult", "RtlHardcoded")
    override fun convert(holder: BaseViewHolder, item: OrderTripItemEntity) {
        holder.setText(R.id.tv_name, StringUtils.joinNonEmpty(" | ", item.psgNames))
        val llTripView = holder.getView<LinearLayout>(R.id.ll_trip_view)
        // Holders are recycled, so segment views from an earlier item must be removed first or
        // they would pile up below the new ones.
        llTripView.removeAllViews()

        val segments = item.segments ?: arrayListOf()
        var segmentIndex = 0
        val routeType = item.routeType

        // Segment numbering starts at 1
        segments.forEach {
            // The pre-increment makes numbering start at 1: three segments are labelled with
            // indices 1, 2 and 3.
            val routeName =
                TravelUtils.getSegmentTypeText(routeType, ++segmentIndex, false)
            llTripView.addView(bulidTripView(routeName, it))
        }

        // 下一步
        val tvNextStep = holder.getView<TextView>(R.id.tv_next_step)
        tvNextStep.isEnabled = item.isCanOperate
        // An empty status name falls back to the NextStep text. A non-empty one is shown even when
        // the button is disabled.
        tvNextStep.text = if (StringUtils.isEmpty(item.displayStatusName)) {
            ResourceHelper.getAppString(com.base.app.core.R.string.NextStep)
        } else {
            item.displayStatusName
        }
    }

}
