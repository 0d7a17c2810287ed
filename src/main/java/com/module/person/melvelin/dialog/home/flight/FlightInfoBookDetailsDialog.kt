/*
 * Shows a bottom sheet that lists the flight details of each segment in a booking query, one built
 * view per segment. Callers may chain setTitle and then call build, which sets the layout and
 * shows the dialog. initEvent makes both the background and the title bar's right button dismiss
 * the sheet, and initData fills the container from queryInfo.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.util.HsUtil
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.util.view.PersonFlightViewTools

class FlightInfoBookDetailsDialog(context: Activity, private val queryInfo: QueryFlightBean?) : BaseDialog(context) {
    private val titleBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val llDetailsContainer by bindView<LinearLayout>(R.id.ll_details_container)


    /**
     * Null or empty leaves the layout's own title in place, because initData only assigns it when
     * it is non-empty.
     */
    private var title: String? = null

    /**
     * ---------------------------------  页面 ---------------------------------
     */
    /**
     * 初始化条件
     */
    fun setTitle(title: String?): FlightInfoBookDetailsDialog {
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
        // A null queryInfo gives an empty list and segment type 0, so the container is simply left
        // empty.
        val segmentFlightList = queryInfo?.querySegmentList ?: ArrayList()
        val segmentType = queryInfo?.getSegmentType() ?: 0

        // Cleared first so that running initData again does not stack duplicate rows.
        llDetailsContainer.removeAllViews()
        if (segmentFlightList.size > 0) {
            for (index in segmentFlightList.indices) {
                val name = HsUtil.getRouteName(segmentType, segmentFlightList[index].segmentIndex)
                // The route label comes from each segment's own segmentIndex, not from its list
                // position. Every segment needs a non-null selectedFlight or the !! throws.
                llDetailsContainer.addView(PersonFlightViewTools.buildFlightInfoDetailsViewForBook(getActivity(), name, segmentFlightList[index].selectedFlight!!))
            }
        }
    }

    /**
     * ---------------------------------  系统方法 ---------------------------------
     */

    override fun setHeight(): Int = fullHeight(0.8)
    override fun setGravity(): Int = Gravity.BOTTOM
}
