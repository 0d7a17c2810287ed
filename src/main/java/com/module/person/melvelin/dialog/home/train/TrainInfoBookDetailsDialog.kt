/*
 * Shows the itinerary of a train booking as a bottom sheet 80% of the screen tall, built from the
 * nullable QueryTrainBean passed in. build sets the layout and shows the dialog. initEvent makes
 * both the background view and the title bar's right button dismiss it. initData fills the
 * container with leg views from TrainViewTools: a transfer booking is drawn as first leg, transfer
 * info and second leg, and any other booking gets one leg view per query segment. Each leg view's
 * callback opens a TrainTableTimeDialog for the value it hands back.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.HsUtil
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.util.view.TrainViewTools

/*
* 火车票 预订页面内 的 行程 Dialog
* */
class TrainInfoBookDetailsDialog constructor(context: Activity, private val bookEditingInfo: QueryTrainBean?) : BaseDialog(context) {
    /**
     * Set through setTitle and read in initData; when null or empty, the title bar keeps the
     * layout's own title.
     */
    private var title: String? = null

    private val titleBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val llDetailsContainer: LinearLayout by bindView(R.id.ll_details_container)

    fun build() {
        setContentView(R.layout.p_dialog_train_info_details)
        show()
    }

    fun setTitle(title: String?): TrainInfoBookDetailsDialog {
        this.title = title
        return this
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        titleBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        if (StrUtil.isNotEmpty(title)) titleBar.title = title

        // Cleared first so that a repeated initData doesn't add a second set of leg views.
        llDetailsContainer.removeAllViews()
        if (bookEditingInfo?.isTransfer == true) {
            val selectedTrainEntity = bookEditingInfo.getSelectedTrain(1)
            val routeList = selectedTrainEntity?.routeList ?: mutableListOf()
            // With fewer than two routes nothing is added and the sheet stays empty; with three or
            // more only the first two are drawn. For example, 2 routes give 3 views: leg 1,
            // transfer, leg 2.
            if (routeList.size > 1) {
                llDetailsContainer.addView(TrainViewTools.buildTrainInfoDetailsViewTripForBook(getActivity(), 0, routeList[0], ResUtils.getIntX(com.base.app.core.R.string.NoXSegment_x, 1)) {
                    TrainTableTimeDialog(getActivity(), TrainGetTableTimeParams(it)).build()
                })
                llDetailsContainer.addView(TrainViewTools.buildTrainInfoTransferViewForBook(getActivity(), selectedTrainEntity?.transferInfo))
                llDetailsContainer.addView(TrainViewTools.buildTrainInfoDetailsViewTripForBook(getActivity(), 0, routeList[1], ResUtils.getIntX(com.base.app.core.R.string.NoXSegment_x, 2)) {
                    TrainTableTimeDialog(getActivity(), TrainGetTableTimeParams(it)).build()
                })
            }
        } else {
            val routeType = bookEditingInfo?.routeType ?: 0
            val querySegmentList = bookEditingInfo?.querySegmentList ?: mutableListOf()
            // Adds one view per segment, and none for an empty or null list. Names are 1-based, so
            // segIndex 0 is named for 1 under the booking's routeType, which falls back to 0 when
            // the bean is null.
            querySegmentList.forEachIndexed { segIndex, entity ->
                val segmentName = HsUtil.getRouteName(routeType, segIndex + 1)
                val selectedTrain = entity.selectedTrain
                llDetailsContainer.addView(TrainViewTools.buildTrainInfoDetailsViewTripForBook(getActivity(), segIndex, selectedTrain?.selectedInfoOne, segmentName) {
                    TrainTableTimeDialog(getActivity(), TrainGetTableTimeParams(it)).build()
                })
            }
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }
}
