/*
 * Shows a bottom sheet with the flight details of each segment of an original order trip used for
 * refunds. It follows the same setTitle, build, initEvent and initData flow as the booking detail
 * sheet. The isIntl flag picks the view builder: international segments go through
 * PersonIntlFlightViewTools and domestic ones through PersonFlightViewTools.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.util.HsUtil
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.util.view.PersonFlightViewTools
import com.module.person.melvelin.util.view.PersonIntlFlightViewTools

class FlightInfoRefundDetailsDialog(context: Activity, private val isIntl: Boolean, private val orderSegment: FlightOriginOrderTripEntity?) : BaseDialog(context) {
    private val titleBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val llDetailsContainer by bindView<LinearLayout>(R.id.ll_details_container)


    private var title: String? = null

    /**
     * ---------------------------------  页面 ---------------------------------
     */
    /**
     * 初始化条件
     */
    fun setTitle(title: String?): FlightInfoRefundDetailsDialog {
        this.title = title
        return this
    }

    fun build() {
        setContentView(R.layout.p_dialog_flight_info_details)
        show()
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        titleBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        if (StrJavaUtil.isNotEmpty(title)) titleBar.title = title
        // A null orderSegment yields no segments and route type 0, leaving the container empty.
        val segmentFlightList = orderSegment?.segments ?: ArrayList()
        val segmentType = orderSegment?.routeType ?: 0

        llDetailsContainer.removeAllViews()
        if (segmentFlightList.size > 0) {
            // isIntl is fixed at construction, so one sheet never mixes the two view styles.
            if (isIntl) {
                // Route labels are numbered by list position starting at 1: the pre-increment
                // gives 1, 2, 3 for three segments, unlike the booking sheet, which uses each
                // segment's segmentIndex.
                var index = 0
                segmentFlightList.onEach { flightInfoBean ->
                    val name = HsUtil.getRouteName(segmentType, ++index)
                    llDetailsContainer.addView(PersonIntlFlightViewTools.buildFlightInfoDetailsViewForRefund(getActivity(), name, flightInfoBean))
                }
            } else {
                // Same 1-based position numbering as the international branch.
                var index = 0
                segmentFlightList.onEach { flightInfoBean ->
                    val name = HsUtil.getRouteName(segmentType, ++index)
                    llDetailsContainer.addView(PersonFlightViewTools.buildFlightInfoDetailsViewForRefund(getActivity(), name, flightInfoBean))
                }
            }
        }
    }

    /**
     * ---------------------------------  系统方法 ---------------------------------
     */

    override fun setHeight(): Int = fullHeight(0.8)
    override fun setGravity(): Int = Gravity.BOTTOM
}
