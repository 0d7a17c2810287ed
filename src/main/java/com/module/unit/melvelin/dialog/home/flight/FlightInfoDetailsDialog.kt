/*
 * Shows a bottom-anchored sheet of a booked international trip, sized by passing 0.8 to
 * fullHeight. initData fills it with one detail view per query segment that has a selected flight,
 * and with one lowest-price view when the recommended flight carries fare info. Tapping the
 * backdrop or the title bar's right action dismisses it. build() sets the layout before show(), so
 * the views bound by id come from that layout.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.flight.ui.IntlFlightViews
import app.util.StringUtils
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.intlFlight.LowestPriceFlightInfoEntity
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

// 航班信息详情弹窗
class FlightInfoDetailsDialog(context: Activity, private val queryBean: QueryIntlBean?) : BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)

    // 详情容器
    private val detailsContainer by bindView<LinearLayout>(R.id.ll_details_container)
    // 最低价容器
    val lowPriceContainer by bindView<LinearLayout>(R.id.ll_flight_info_low_price)
    
    /**
     * Read in initData; a null or empty value leaves the title bar's own text.
     */
    var title: String? = null

    fun build() {
        setContentView(R.layout.u_dialog_intl_flight_info_details)
        show()
    }

    override fun initData() {
        if (StringUtils.isNotEmpty(title)) {
            topBar.setTitle(title)
        }

        // A null queryBean yields an empty list and route type 0, so no detail views are added.
        val segments = queryBean?.querySegmentList ?: arrayListOf()
        val routeType = queryBean?.routeType ?: 0
        // Cleared first so running initData again does not stack duplicate views.
        detailsContainer.removeAllViews()
        if (segments.isNotEmpty()) {
            for (segmentBean in segments) {
                // Segments without a selected flight get no view; for example, three segments with
                // one unselected produce two views.
                if (segmentBean.selectedFlight == null) continue
                detailsContainer.addView(IntlFlightViews.createBookDetailsFromSegment(getActivity(), routeType, segmentBean))
            }
        }

        val fareInfo = queryBean?.recommendFlight?.fareInfo
        // Visibility follows fareInfo. A non-null fareInfo implies queryBean is non-null, so the
        // whole queryBean passed below is never null.
        lowPriceContainer.visibility = if (fareInfo == null) View.GONE else View.VISIBLE
        lowPriceContainer.removeAllViews()
        if (fareInfo != null) {
            lowPriceContainer.addView(IntlFlightViews.createLowPriceView(getActivity(), LowestPriceFlightInfoEntity(queryBean)))
        }
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener(this::onBackgroundClick)
        topBar.setRightClickListener(this::onCloseClick)
    }

    fun onBackgroundClick(view: View) {
        dismiss()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
