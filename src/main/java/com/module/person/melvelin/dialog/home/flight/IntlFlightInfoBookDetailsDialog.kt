/*
 * Shows the flight details of a booking query's segments in a dialog at the bottom of the screen.
 * Callers may chain setTitle and then call build, which sets the layout and shows the dialog.
 * initData fills the details container with one view per segment that has a selected flight. The
 * background view and the title bar's right action both dismiss the dialog.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.util.view.PersonIntlFlightViewTools

/**
 * 1、用于展示预订下单里的航班的飞行详情
 */
class IntlFlightInfoBookDetailsDialog(context: Activity,
                                      private val queryInfo: QueryIntlBean?) : BaseDialog(context) {

    /**
     * Stays null unless setTitle is called; a null or empty title leaves the title bar as it is.
     */
    private var title: String? = null
    private val titleBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val llDetailsContainer by bindView<LinearLayout>(R.id.ll_details_container)

    fun build() {
        setContentView(R.layout.p_dialog_flight_info_details)
        show()
    }

    /**
     * Returns this so the title can be chained before build.
     */
    fun setTitle(title: String?): IntlFlightInfoBookDetailsDialog {
        this.title = title
        return this
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        titleBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        if (StrJavaUtil.isNotEmpty(title)) {
            titleBar.title = title
        }

        // A null query gives an empty segment list and route type 0, so no views are added.
        val querySegmentList = queryInfo?.querySegmentList ?: ArrayList()
        val routeType = queryInfo?.routeType ?: 0

        // Clearing first keeps a repeated initData from duplicating the detail views.
        llDetailsContainer.removeAllViews()
        if (querySegmentList.size > 0) {
            // Segments with no selected flight are skipped, so there may be fewer views than
            // segments; views keep the list order.
            querySegmentList.forEachIndexed { _, bean ->
                if (bean.selectedFlight != null) {
                    llDetailsContainer.addView(
                            PersonIntlFlightViewTools.buildFlightInfoDetailsViewForBook(
                                    getActivity(), routeType, bean))
                }
            }
        }
    }

    override fun setHeight() = fullHeight(0.8)

    override fun setGravity() = Gravity.BOTTOM
}
