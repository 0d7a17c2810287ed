/*
 * Shows the original route of a train refund or change order as a bottom sheet 80% of the screen
 * tall. build sets the layout and shows the dialog. initEvent closes the sheet from the background
 * view or the title bar's right button. initData puts a single view from TrainViewTools into the
 * container, passing the entity on even when it is null. That view's callback opens a
 * TrainTableTimeDialog for the value it returns.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.util.view.TrainViewTools

/*
* 火车票 退票/改签 内的 行程 Dialog
* */
class TrainInfoRefundDetailsDialog constructor(context: Activity, private val originOrderInfo: TrainOperateRouteInfoEntity?) : BaseDialog(context) {
    /**
     * Applied in initData only when non-empty, so null or empty keeps the layout's title.
     */
    private var title: String? = null

    private val titleBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val llDetailsContainer: LinearLayout by bindView(R.id.ll_details_container)

    fun build() {
        setContentView(R.layout.p_dialog_train_info_details)
        show()
    }

    fun setTitle(title: String?): TrainInfoRefundDetailsDialog {
        this.title = title
        return this
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        titleBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        if (StrUtil.isNotEmpty(title)) titleBar.title = title

        llDetailsContainer.removeAllViews()
        llDetailsContainer.addView(TrainViewTools.buildTrainInfoDetailsViewTripForRefund(getActivity(), originOrderInfo) {
            TrainTableTimeDialog(getActivity(), TrainGetTableTimeParams(it)).build()
        })
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
