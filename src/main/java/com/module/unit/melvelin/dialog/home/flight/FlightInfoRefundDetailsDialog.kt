/*
 * Shows a bottom-anchored dialog listing the segments of an original order trip for a refund, with
 * one detail view per segment. The isIntl flag given at construction decides whether
 * IntlFlightViewTools or FlightViewTools builds each view, and both branches number and add
 * segments the same way. Callers may chain setTitle before build, which sets the shared details
 * layout and shows the dialog. initData fills the container, and initEvent makes the background
 * and the title bar's right button dismiss it.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.util.HsUtil
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.util.view.FlightViewTools
import com.module.unit.melvelin.util.view.IntlFlightViewTools

class FlightInfoRefundDetailsDialog(
    context: Activity,
    private val isIntl: Boolean,
    private val orderSegment: FlightOriginOrderTripEntity?
) : BaseDialog(context) {

    /**
     * Read only in initData and used only when non-empty, so setTitle only matters if it is called
     * before initData runs.
     */
    private var title: String? = null

    // view
    private val titleBar by bindView<HsTitleBar>(R.id.top_bar_container)

    private val llDetailsContainer by bindView<LinearLayout>(R.id.ll_details_container)

    fun build() {
        setContentView(R.layout.u_dialog_flight_info_details)
        show()
    }

    fun setTitle(title: String?): FlightInfoRefundDetailsDialog {
        this.title = title
        return this
    }

    override fun initEvent() {
        // bg
        findView<View>(R.id.v_bg).setOnClickListener { v: View? -> dismiss() }

        // title
        titleBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        // title
        if (StrJavaUtil.isNotEmpty(title)) {
            titleBar.title = title
        }

        // A null order gives no segments and route type 0, which leaves the container empty after
        // the clear below.
        val segmentArr = orderSegment?.segments ?: arrayListOf()
        val routeType = orderSegment?.routeType ?: 0

        llDetailsContainer.removeAllViews()
        if (segmentArr.size > 0) {
            if (isIntl) {
                // The counter is incremented before use, so route names get 1-based positions:
                // three segments are named with 1, 2 and 3 together with the order's routeType.
                var index = 0
                segmentArr.forEach { segmentBean ->
                    index++
                    val routeName = HsUtil.getRouteName(routeType, index)
                    val segmentView = IntlFlightViewTools.buildFlightInfoDetailsViewForRefund(
                        getActivity(),
                        routeName,
                        segmentBean
                    )
                    llDetailsContainer.addView(segmentView)
                }
            } else {
                var index = 0
                segmentArr.forEach { segmentBean ->
                    index++
                    val routeName = HsUtil.getRouteName(routeType, index)
                    // Same numbering as the international branch; only the view builder differs.
                    val segmentView = FlightViewTools.buildFlightInfoDetailsViewForRefund(
                        getActivity(),
                        routeName,
                        segmentBean
                    )
                    llDetailsContainer.addView(segmentView)
                }
            }
        }
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
