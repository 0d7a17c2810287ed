/*
 * Shows a bottom-anchored dialog, sized by fullHeight(0.8), that lists one detail view per queried
 * flight segment for booking. The caller builds it with the query data, may chain setTitle, then
 * calls build, which sets the layout and shows it. initData reads the stored title and segment
 * list and fills the container, and initEvent makes the background and the title bar's right
 * button dismiss it.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.util.HsUtil
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.util.view.FlightViewTools

class FlightInfoBookDetailsDialog(
    context: Activity,
    private val queryInfo: QueryFlightBean?
) : BaseDialog(context) {

    /**
     * Read only in initData and applied only when non-empty; otherwise the title bar keeps the
     * title the layout gives it.
     */
    private var title: String? = null

    // view
    private val titleBar by bindView<HsTitleBar>(R.id.top_bar_container)

    private val llDetailsContainer by bindView<LinearLayout>(R.id.ll_details_container)

    fun build() {
        setContentView(R.layout.u_dialog_flight_info_details)
        show()
    }

    fun setTitle(title: String?): FlightInfoBookDetailsDialog {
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

        // A null query falls back to an empty list and route type 0, so the container is simply
        // left empty.
        val querySegmentList = queryInfo?.querySegmentList ?: arrayListOf()
        val segmentType = queryInfo?.getSegmentType() ?: 0

        // Cleared first so a repeated initData does not stack duplicate segment views.
        llDetailsContainer.removeAllViews()
        if (querySegmentList.size > 0) {
            querySegmentList.forEach { segment ->
                val routeName = HsUtil.getRouteName(segmentType, segment.segmentIndex)
                val selectedFlight = segment.selectedFlight
                val segmentView = FlightViewTools.buildFlightInfoDetailsViewForBook(
                    getActivity(),
                    routeName,
                    selectedFlight!!
                )
                llDetailsContainer.addView(segmentView)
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
