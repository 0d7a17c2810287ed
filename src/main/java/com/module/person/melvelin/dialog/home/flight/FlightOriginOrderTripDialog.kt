/*
 * Shows each flight segment of an original order trip as a row in a bottom sheet set to 80% height
 * (fullHeight(0.8)). Callers may set title and then call build, which sets the layout and shows
 * the dialog. The initData and initEvent overrides work on views bound lazily by id. Each row gets
 * a label from TravelUtils.getSegmentLabel, which takes the route type and the segment's position.
 * The row view comes from FlightViews when isReturnTrip is true and from FlightViewFactory
 * otherwise. Tapping the background or the title bar's right action dismisses the dialog.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.util.TravelUtils
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

import app.flight.FlightViewFactory
import app.flight.FlightViews

import app.util.StringUtils

class FlightOriginOrderTripDialog(
    context: Activity,
    private val isReturnTrip: Boolean,
    private val tripEntity: FlightOriginOrderTripEntity?
) : BaseDialog(context) {

    private val topBar: Lazy<XmlTitleBar> = bindView(R.id.top_bar_container)
    private val detailsContainer: Lazy<LinearLayout> = bindView(R.id.ll_details_container)

    /**
     * Must be set before build; when it is null or empty, the title bar keeps whatever title the
     * layout gives it.
     */
    var title: String? = null

    public override fun initData() {
        if (StringUtils.isNotEmpty(title)) {
            topBar.value.setTitle(title)
        }

        // A null entity or null segment list becomes an empty list, so the container is only
        // cleared; routeType falls back to 0.
        val segments = tripEntity?.segments ?: ArrayList()
        val routeType = tripEntity?.routeType ?: 0

        // Clearing first means a repeated initData rebuilds the rows instead of appending
        // duplicates.
        detailsContainer.value.removeAllViews()

        if (segments.isNotEmpty()) {
            if (isReturnTrip) {
                segments.forEachIndexed { index, entity ->
                    val strN = TravelUtils.getSegmentLabel(routeType, index + 1)
                    detailsContainer.value.addView(FlightViews.createOriginDetailsView(getActivity(), strN, entity))
                }
            } else {
                segments.forEachIndexed { index, entity ->
                    val strN = TravelUtils.getSegmentLabel(routeType, index + 1)
                    detailsContainer.value.addView(FlightViewFactory.createOriginDetailsView(getActivity(), strN, entity))
                }
            }
        }
    }

    public override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        topBar.value.setRightClickListener { dismiss() }
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = fullHeight(0.8)

    fun build() {
        setContentView(R.layout.p_dialog_flight_info_details)
        show()
    }
}
