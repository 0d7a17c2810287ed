/*
 * Builds a bottom sheet, 80% of full height, that lists the train legs of a booking. Each row
 * comes from `TrainViewTools`, and tapping a row opens a `TrainTableTimeDialog` for the item the
 * row hands back. A transfer booking shows two legs with transfer info between them; otherwise
 * there is one row per query segment. `setTitle` is chainable and must be called before `build`
 * for the title to apply.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.HsUtil
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.util.view.TrainViewTools

class TrainInfoBookDetailsDialog(context: Activity, private val bookEditingInfo: QueryTrainBean?) : BaseDialog(context) {

    private var title: String? = null

    private val titleBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val llDetailsContainer by bindView<LinearLayout>(R.id.ll_details_container)

    fun build() {
        setContentView(R.layout.u_dialog_train_info_details)
        show()
    }

    fun setTitle(title: String?): TrainInfoBookDetailsDialog {
        this.title = title
        return this
    }

    override fun initEvent() {
        // Tapping the `v_bg` view or the title bar's right action closes the sheet.
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        titleBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        // The title is applied only when non-empty; otherwise the layout's own title stays.
        if (StrJavaUtil.isNotEmpty(title)) titleBar.title = title

        // The container is cleared first so that rebuilding does not stack duplicate rows.
        llDetailsContainer.removeAllViews()

        // With no booking info, the sheet shows an empty list.
        if (bookEditingInfo == null) {
            return
        }
        // 中转
        if (bookEditingInfo.isTransfer) {
            //获取中转车次信息
            val selectedTrain = bookEditingInfo.getSelectedTrain(1)
            // Legs come from `getSelectedTrain(1)`. A missing train or route list becomes an empty
            // list.
            val selectInfo = selectedTrain?.routeList ?: ArrayList()

            // Rows are drawn only when there are at least two routes. Legs 0 and 1 are labelled
            // with `NoXSegment_x` using 1 and 2, with the transfer view between them. Any routes
            // beyond the second are not shown.
            if (selectInfo.size > 1) {
                llDetailsContainer.addView(TrainViewTools.buildTrainInfoDetailsViewTripForBook(
                        getActivity(), 0, selectInfo[0], ResJavaUtils.getIntX(com.base.app.core.R.string.NoXSegment_x, 1)) {
                    TrainTableTimeDialog(getActivity(), TrainGetTableTimeParams(it)).build()
                })
                llDetailsContainer.addView(TrainViewTools.buildTrainInfoTransferViewForBook(getActivity(), selectedTrain?.transferInfo))
                llDetailsContainer.addView(TrainViewTools.buildTrainInfoDetailsViewTripForBook(
                        getActivity(), 0, selectInfo[1], ResJavaUtils.getIntX(com.base.app.core.R.string.NoXSegment_x, 2)) {
                    TrainTableTimeDialog(getActivity(), TrainGetTableTimeParams(it)).build()
                })
            }
        } else {
            // 非中转
            val routeType = bookEditingInfo.routeType
            // A null segment list becomes empty, which adds no rows.
            val queryTrainSegmentList = bookEditingInfo.querySegmentList ?: ArrayList()

            queryTrainSegmentList.forEachIndexed { index1, bean ->
                val index = index1 + 1
                // The label uses a 1-based index while the row builder gets the 0-based one. For
                // example, the second segment gives `index1` = 1 for the builder and
                // `getRouteName(routeType, 2)` for the label.
                val routeName = HsUtil.getRouteName(routeType, index)
                llDetailsContainer.addView(TrainViewTools.buildTrainInfoDetailsViewTripForBook(
                        getActivity(), index1, bean.selectedTrain?.selectedInfoOne, routeName) {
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
