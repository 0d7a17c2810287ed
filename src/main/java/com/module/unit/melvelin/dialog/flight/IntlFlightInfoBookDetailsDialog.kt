/*
 * Shows the booking details of an international flight query as a bottom sheet. initData clears
 * the container, then adds one view, built by IntlFlightViewTools from the query's routeType, for
 * each segment that has a selectedFlight. Segments without one are skipped. A null queryInfo
 * yields an empty sheet.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.util.view.IntlFlightViewTools

/**
 * 内容：国际机票预订详情
 */
class IntlFlightInfoBookDetailsDialog(
    context: Activity,
    private val queryInfo: QueryIntlBean?
) : BaseDialog(context) {

    private val titleBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val llDetailsContainer by bindView<LinearLayout>(R.id.ll_details_container)

    /**
     * Only stored by setTitle; initData applies it if non-empty, so it must be set before initData
     * runs.
     */
    private var title: String? = null //标题

    fun build() {
        setContentView(R.layout.dialog_flight_info_details)
        show()
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String?): IntlFlightInfoBookDetailsDialog {
        this.title = title
        return this
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }

        titleBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {

        if (StrUtil.isNotEmpty(title)) {
            titleBar.title = title
        }

        //航段
        val data = queryInfo?.querySegmentList ?: listOf()
        // Defaults to 0 when queryInfo is null.
        val routeType = queryInfo?.routeType ?: 0
        // Clears the container first, so running initData again does not stack duplicate segment
        // views.
        llDetailsContainer.removeAllViews()
        if (data.size > 0) {
            data.forEach {
                if (it.selectedFlight != null)
                    llDetailsContainer.addView(IntlFlightViewTools.buildFlightInfoDetailsViewForBook(getActivity(), routeType, it))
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
