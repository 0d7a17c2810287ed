/*
 * Shows a bottom sheet listing the flight picked for each segment of a booking query, with a title
 * set optionally beforehand. setTitle returns the dialog so it can be chained before build, which
 * sets the layout and shows the sheet.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.util.HsUtil
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.util.view.FlightViewTools

/**
 * describe：航班信息详情
 */
class FlightInfoBookDetailsDialog(
    context: Activity,
    private val queryInfo: QueryFlightBean?
) : BaseDialog(context) {

    private val titleBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val llDetailsContainer by bindView<LinearLayout>(R.id.ll_details_container)

    private var title: String? = null

    fun setTitle(title: String?): FlightInfoBookDetailsDialog {
        this.title = title
        return this
    }

    fun build() {
        setContentView(R.layout.dialog_flight_info_details)
        show()
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
        titleBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        if (StrUtil.isNotEmpty(title)) {
            titleBar.title = title
        }

        // With no queryInfo the list is empty and segmentType falls back to 0, so no views are
        // added.
        val querySegmentList = queryInfo?.querySegmentList ?: mutableListOf()
        val segmentType = queryInfo?.getSegmentType() ?: 0

        llDetailsContainer.removeAllViews()
        if (querySegmentList.size > 0) {
            querySegmentList.forEach {
                // The route label comes from the query's segment type and this segment's index.
                val routeName = HsUtil.getRouteName(segmentType, it.segmentIndex)
                val flight = it.selectedFlight
                llDetailsContainer.addView(
                    FlightViewTools.buildFlightInfoDetailsViewForBook(
                        getActivity(),
                        routeName,
                        flight!!
                    )
                )
            }
        }
    }

    override fun setHeight(): Int {
        // Takes 80% of the height from fullHeight, at the bottom of the screen.
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
