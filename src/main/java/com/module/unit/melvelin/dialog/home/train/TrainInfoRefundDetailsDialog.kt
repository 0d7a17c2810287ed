/*
 * Reuses the booking-details bottom sheet layout, at 80% height, to show one trip view built from
 * `originOrderInfo` by `buildTrainInfoDetailsViewTripForRefund`. A null `originOrderInfo` is
 * passed to that builder as is. Tapping inside that view opens a `TrainTableTimeDialog` for the
 * item it hands back. `setTitle` is chainable and must be called before `build` for the title to
 * apply.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.util.view.TrainViewTools

class TrainInfoRefundDetailsDialog(context: Activity, private val originOrderInfo: TrainOperateRouteInfoEntity?) : BaseDialog(context) {

    private var title: String? = null

    private val titleBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val llDetailsContainer by bindView<LinearLayout>(R.id.ll_details_container)

    fun build() {
        setContentView(R.layout.u_dialog_train_info_details)
        show()
    }

    fun setTitle(title: String?): TrainInfoRefundDetailsDialog {
        this.title = title
        return this
    }

    /**
     * Tapping the `v_bg` view or the title bar's right action closes the sheet.
     */
    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        titleBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        if (StrJavaUtil.isNotEmpty(title)) titleBar.title = title

        // Clearing before adding keeps exactly one trip view if the data is loaded again.
        llDetailsContainer.removeAllViews()
        llDetailsContainer.addView(TrainViewTools.buildTrainInfoDetailsViewTripForRefund(getActivity(), originOrderInfo) {
            TrainTableTimeDialog(getActivity(), TrainGetTableTimeParams(it)).build()
        })
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }
}
