/*
 * Shows the route of a refund or change operation in a bottom sheet, reusing the train info
 * details layout. build sets the layout and shows the dialog. initData then sets the optional
 * title, clears ll_details_container and adds one refund route view built from operateRouteInfo.
 * That view's route callback opens a TrainTableTimeDialog for the tapped route. The background
 * view and the title bar's right button both dismiss the dialog.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.flight.ui.TrainRouteViews
import app.util.StringUtils
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class TrainOperateRouteDialog(
    context: Activity,
    private val operateRouteInfo: TrainOperateRouteInfoEntity?
) :
    BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val detailsContainer by bindView<LinearLayout>(R.id.ll_details_container)
    var title: String? = null

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    fun build() {
        setContentView(R.layout.u_dialog_train_info_details)
        show()
    }

    override fun initData() {
        // The title bar text changes only for a non-empty title. Otherwise the layout's own title
        // is kept.
        if (StringUtils.isNotEmpty(title)) {
            topBar.setTitle(title)
        }

        // Clearing first means a repeated initData shows one route view, not several.
        detailsContainer.removeAllViews()
        detailsContainer.addView(
            TrainRouteViews.createRefundRouteDetailView(
                getActivity(),
                operateRouteInfo
            ) { routeEntity: TrainBaseRouteEntity -> showTableTimeForRoute(routeEntity) })
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { v: View -> onBackgroundClick(v) }

        topBar.setRightClickListener { v: View -> onTitleRightClick(v) }
    }

    private fun showTableTimeForRoute(routeData: TrainBaseRouteEntity) {
        TrainTableTimeDialog(getActivity(), TrainGetTableTimeParams(routeData)).build()
    }

    private fun onBackgroundClick(view: View?) {
        dismiss()
    }

    private fun onTitleRightClick(view: View?) {
        dismiss()
    }
}
