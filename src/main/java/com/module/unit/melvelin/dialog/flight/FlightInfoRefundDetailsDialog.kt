/*
 * Shows a bottom dialog, 80% of the screen height, that lists the flight segments of a refund's
 * original trip, with one detail view per segment. The constructor takes the trip holder and
 * whether it is international. setTitle stores an optional title, and build sets the layout and
 * shows the dialog. initData rebuilds the container from the segments, choosing either the
 * international or the domestic view builder once for all of them. Tapping the background or the
 * bar's right action dismisses the dialog.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.util.HsUtil
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.util.view.FlightViewTools
import com.module.unit.melvelin.util.view.IntlFlightViewTools

class FlightInfoRefundDetailsDialog(context: Activity, private val isIntl: Boolean, private val orderSegment: FlightOriginOrderTripEntity?) : BaseDialog(context) {
    private val titleBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val llDetailsContainer: LinearLayout by bindView(R.id.ll_details_container)
    /**
     * Only initData reads this; changing it afterwards does not update the title bar.
     */
    private var title: String? = null

    fun build() {
        setContentView(R.layout.dialog_flight_info_details)
        show()
    }

    fun setTitle(title: String?): FlightInfoRefundDetailsDialog {
        this.title = title
        return this
    }

    override fun initData() {
        // A null or empty title leaves the layout's own title in place.
        if (StrUtil.isNotEmpty(title)) {
            titleBar.title = title
        }
        // A null holder or null segment list becomes an empty list, so the container is only
        // cleared, and the route type falls back to 0.
        val orderTripSegmentEntityList = orderSegment?.segments ?: ArrayList()
        val tripType = orderSegment?.routeType ?: 0
        // Cleared first so that running initData again does not duplicate rows.
        llDetailsContainer.removeAllViews()
        if (orderTripSegmentEntityList.isNotEmpty()) {
            //国际机票
            if (isIntl) {
                for ((index, orderTripSegmentEntity) in orderTripSegmentEntityList.withIndex()) {
                    // Segment numbers start at 1, so the first segment (index 0) is named from the
                    // route type and 1.
                    val name = HsUtil.getRouteName(tripType, index + 1)
                    llDetailsContainer.addView(IntlFlightViewTools.buildFlightInfoDetailsViewForRefund(getActivity(), name, orderTripSegmentEntity))
                }
            } else {//国内机票
                for ((index, orderTripSegmentEntity) in orderTripSegmentEntityList.withIndex()) {
                    val name = HsUtil.getRouteName(tripType, index + 1)
                    llDetailsContainer.addView(FlightViewTools.buildFlightInfoDetailsViewForRefund(getActivity(), name, orderTripSegmentEntity))
                }
            }
        }
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        titleBar.setRightClickListener { dismiss() }
    }

    override fun setHeight(): Int = fullHeight(0.8)
    override fun setGravity(): Int = Gravity.BOTTOM
}
