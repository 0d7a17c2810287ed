/*
 * Shows an international flight query's booking details in a bottom dialog: one details view for
 * each segment that has a selected flight, plus a lowest-price block when the recommended flight
 * has fare info. A caller may chain setTitle and then calls build, which sets the layout and shows
 * the dialog. The tapped background view and the title bar's right button both dismiss it.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.QueryIntlSegmentBean
import com.base.app.core.model.entity.flight.intlFlight.LowestPriceFlightInfoEntity
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.util.view.IntlFlightViewTools

/**
 * 国际机票航班预订详情弹窗
 */
class IntlFlightInfoBookDetailsDialog(context: Activity, private val queryInfo: QueryIntlBean?) : BaseDialog(context) {
    private val titleBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val llFlightInfoLowPrice: LinearLayout by bindView(R.id.ll_flight_info_low_price)
    private val llDetailsContainer: LinearLayout by bindView(R.id.ll_details_container)
    /**
     * Applied in initData only when it is not empty; otherwise the title bar keeps the layout's
     * title.
     */
    private var title: String? = null

    fun build() {
        setContentView(R.layout.u_dialog_intl_flight_info_details)
        show()
    }

    fun setTitle(title: String?): IntlFlightInfoBookDetailsDialog {
        this.title = title
        return this
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        titleBar.setRightClickListener { this.dismiss() }
    }

    override fun initData() {
        if (StrJavaUtil.isNotEmpty(title)) {
            titleBar.title = title
        }

        // A null query falls back to an empty list and route type 0, so no segment views are added
        // and nothing fails.
        val querySegmentList = queryInfo?.querySegmentList ?: ArrayList<QueryIntlSegmentBean>()
        val routeType = queryInfo?.routeType ?: 0

        // Clearing first means a repeat of initData rebuilds the list rather than appending
        // duplicates.
        llDetailsContainer.removeAllViews()
        if (querySegmentList.size > 0) {
            for (querySegment in querySegmentList) {
                // Segments with no selected flight get no view.
                if (querySegment.selectedFlight != null) {
                    llDetailsContainer.addView(IntlFlightViewTools.buildFlightInfoDetailsViewForBook(getActivity(), routeType, querySegment))
                }
            }
        }
        val recommendFlight = queryInfo?.recommendFlight
        val fareInfo = recommendFlight?.fareInfo
        // Both visibility and content follow fareInfo; with it null the block is hidden and left
        // empty.
        llFlightInfoLowPrice.visibility = if (fareInfo == null) View.GONE else View.VISIBLE
        llFlightInfoLowPrice.removeAllViews()
        if (fareInfo != null) {
            llFlightInfoLowPrice.addView(IntlFlightViewTools.buildFlightInfoViewForLowPrice(getActivity(),
                    LowestPriceFlightInfoEntity(queryInfo)))
        }
    }
}
