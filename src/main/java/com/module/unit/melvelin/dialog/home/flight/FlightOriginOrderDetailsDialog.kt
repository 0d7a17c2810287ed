/*
 * Shows the flight segments of an original order trip in a bottom dialog, with an optional title.
 * initData picks the international or domestic view builder once, then adds one details view per
 * segment, labelled from the trip's route type and the segment's 1-based position. Tapping the
 * background or the title bar's right action dismisses the dialog.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.util.TravelUtils
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

import app.util.StringUtils
import app.flight.ui.FlightViewFactory
import app.flight.ui.IntlFlightViews

/**
 * describe: FlightOriginOrderDetailsDialog
 *
 * ## 功能说明
 * - 改签信息弹窗
 * - 展示订单行程航班信息详情
 *
 */
class FlightOriginOrderDetailsDialog(
    context: Activity,
    private val isInternational: Boolean,
    private val orderTrip: FlightOriginOrderTripEntity?,
) : BaseDialog(context) {

    private val topBar: XmlTitleBar by bindView(R.id.top_bar_container)
    private val detailsContainer: LinearLayout by bindView(R.id.ll_details_container)

    /**
     * Applied only when it is non-empty at the time initData runs; an empty or null title keeps
     * the layout's default.
     */
    var title: String? = null

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        // title
        if (StringUtils.isNotEmpty(title)) {
            topBar.setTitle(title)
        }
        // A null trip gives an empty list and route type 0, so the container is left empty.
        val segmentList = orderTrip?.getSegments() ?: arrayListOf()
        val type = orderTrip?.getRouteType() ?: 0
        detailsContainer.removeAllViews()
        if (segmentList.size > 0) {
            if (isInternational) {
                // The counter is incremented before use, so the first segment is labelled with
                // index 1, the second with 2, and so on.
                var index = 0
                for (segment in segmentList) {
                    index++
                    detailsContainer.addView(
                        IntlFlightViews.createTripDetailsView(
                            getActivity(),
                            TravelUtils.getSegmentTypeText(type, index),
                            segment
                        )
                    )
                }
            } else {
                // Same 1-based numbering as the international branch; only the view builder
                // differs.
                var index = 0
                for (segment in segmentList) {
                    index++
                    detailsContainer.addView(
                        FlightViewFactory.createOriginOrderDetailsView(
                            getActivity(),
                            TravelUtils.getSegmentTypeText(type, index),
                            segment
                        )
                    )
                }
            }
        }
    }

    fun build() {
        setContentView(R.layout.u_dialog_flight_info_details)
        show()
    }

    override fun initEvent() {
        // A tap on the backdrop view closes the dialog, the same as the close action.
        findView<View>(R.id.v_bg).setOnClickListener(this::onBackgroundClick)
        topBar.setRightClickListener(this::onRightClick)
    }

    private fun onBackgroundClick(view: View) {
        dismiss()
    }

    private fun onRightClick(view: View) {
        dismiss()
    }
}
