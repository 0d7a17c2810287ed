/*
 * Shows a bottom dialog at 0.8 of full height with booking details for each flight segment of the
 * given query, rebuilt from the query each time initData runs. An optional title replaces the top
 * bar's text. Tapping the background or the bar's right button dismisses the dialog, and build
 * must be called to set the layout and show it.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.flight.FlightViewFactory
import app.util.StringUtils
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.util.TravelUtils
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class FlightInfoDetailsPDialog(context: Activity, private val queryFlight: QueryFlightBean?) : BaseDialog(context) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val detailsContainer by bindView<LinearLayout>(R.id.ll_details_container)

    var title: String? = null

    override fun initData() {
        // A null or empty title leaves the layout's own title in place.
        if (StringUtils.isNotEmpty(title)) {
            topBar.setTitle(title)
        }

        // A null query gives no segments and segment type 0.
        val querySegmentList = queryFlight?.querySegmentList ?: ArrayList()
        val segmentType = queryFlight?.getSegmentType() ?: 0
        // Cleared first so that running initData again does not stack duplicate views.
        detailsContainer.removeAllViews()
        if (querySegmentList.size > 0) {
            for (segment in querySegmentList) {
                // The label depends on both the query's segment type and each segment's own index.
                val segmentLabel = TravelUtils.getSegmentLabel(segmentType, segment.segmentIndex)
                detailsContainer.addView(FlightViewFactory.createBookDetailsView(getActivity(), segmentLabel, segment.selectedFlight))
            }
        }
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    fun build() {
        setContentView(R.layout.p_dialog_flight_info_details)
        show()
    }
}
