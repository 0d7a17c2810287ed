/*
 * Shows the flights selected for each queried domestic segment in a bottom dialog that is 0.8 of
 * full height. initData reads the query bean's segment list and segment type, then adds one
 * booking details view per segment. Each view is labelled through TravelUtils from the type and
 * the segment's own segmentIndex. The background and the title bar's right action both dismiss the
 * dialog.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.util.TravelUtils
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

import app.util.StringUtils
import app.flight.ui.FlightViewFactory

/**
 * describe: QueryFlightDetailsDialog
 *
 * ## 功能说明
 * - 国内机票交易预定详情弹窗
 * - 展示行程航班信息详情
 */
class QueryFlightDetailsDialog(
    context: Activity,
    private val flightBean: QueryFlightBean?
) : BaseDialog(context) {

    private val topBar: XmlTitleBar by bindView(R.id.top_bar_container)
    private val detailsContainer: LinearLayout by bindView(R.id.ll_details_container)

    /**
     * Set it before initData runs; a null or empty value leaves the layout's title untouched.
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
        // A null bean yields an empty list and type 0, so no rows are added.
        val segmentList = flightBean?.querySegmentList ?: arrayListOf()
        val type = flightBean?.getSegmentType() ?: 0
        detailsContainer.removeAllViews()
        if (segmentList.size > 0) {
            for (entity in segmentList) {
                detailsContainer.addView(
                    FlightViewFactory.createBookDetailsView(
                        getActivity(),
                        TravelUtils.getSegmentTypeText(type, entity.segmentIndex),
                        entity.selectedFlight
                    )
                )
            }
        }
    }

    fun build() {
        // Shares its layout with the original-order dialog, which is why the same top bar,
        // container and backdrop ids are bound here.
        setContentView(R.layout.u_dialog_flight_info_details)
        show()
    }

    override fun initEvent() {
        // The backdrop tap closes the dialog, just like the title bar's right action.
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
