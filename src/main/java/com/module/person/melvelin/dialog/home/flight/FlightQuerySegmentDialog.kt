/*
 * Lists, in a bottom sheet set to 80% height, the queried international segments that already have
 * a selected flight. It reads querySegmentList and routeType from the QueryIntlBean. Each
 * qualifying segment becomes a view from FlightViews.createDetailsForBook, built with the shared
 * route type. An optional title is applied when it is not empty, and build sets the layout and
 * shows the dialog.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.model.entity.flight.QueryIntlBean
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

import app.flight.FlightViews
import app.util.StringUtils

class FlightQuerySegmentDialog(
    context: Activity,
    private val queryBean: QueryIntlBean?
) : BaseDialog(context) {

    private val topBar: Lazy<XmlTitleBar> = bindView(R.id.top_bar_container)
    private val detailsContainer: Lazy<LinearLayout> = bindView(R.id.ll_details_container)

    var title: String? = null

    override fun initData() {
        if (StringUtils.isNotEmpty(title)) {
            topBar.value.setTitle(title)
        }

        // A null bean or list gives an empty list, and routeType falls back to 0.
        val segments = queryBean?.querySegmentList ?: ArrayList()
        val routeType = queryBean?.routeType ?: 0

        detailsContainer.value.removeAllViews()

        if (segments.isNotEmpty()) {
            segments.forEach { entity ->
                if (entity.selectedFlight != null) {
                    detailsContainer.value.addView(FlightViews.createDetailsForBook(getActivity(), routeType, entity))
                }
            }
        }
    }

    override fun initEvent() {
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
