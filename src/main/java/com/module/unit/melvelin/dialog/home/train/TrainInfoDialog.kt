/*
 * Lists the train legs of a booking in a bottom sheet, with one detail view per leg, and opens a
 * timetable dialog when a leg's callback fires. build sets the layout and shows the dialog.
 * initData then fills ll_details_container from queryTrain along one of two paths: a transfer trip
 * shows its first two routes around a transfer-info view, and any other trip shows every query
 * segment in order. The background view and the title bar's right button both dismiss the dialog.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.flight.ui.TrainRouteViews
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.TravelUtils
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import java.util.ArrayList

class TrainInfoDialog(context: Activity, private val queryTrain: QueryTrainBean?) : BaseDialog(context) {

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
        // The bar title is replaced only when title is non-empty. Otherwise the layout's own title
        // stays.
        if (StringUtils.isNotEmpty(title)) {
            topBar.setTitle(title)
        }

        // Clearing the container first stops rows from piling up if initData runs again.
        detailsContainer.removeAllViews()
        // Comparing with true treats a null queryTrain or a null isTransfer as not a transfer. It
        // also lets queryTrain be used without a null check inside this branch.
        if (queryTrain?.isTransfer == true) {
            val selectTrain = queryTrain.getSelectedTrain(1)
            val routeList = selectTrain?.routeList ?: ArrayList()
            // At least two routes are needed. With zero or one route nothing is added and the
            // sheet stays empty. Only routeList[0] and routeList[1] are shown, titled with the
            // numbers 1 and 2.
            if (routeList.size > 1) {
                detailsContainer.addView(
                    TrainRouteViews.createBookRouteDetailView(
                        getActivity(),
                        0,
                        routeList[0],
                        ResourceHelper.formatResWithNumber(CoreR.string.NoXSegment_x, 1)
                    ) { routeData: TrainBaseRouteEntity -> showFirstRouteTableTime(routeData) })

                detailsContainer.addView(TrainRouteViews.createTransferInfoTypeTwoView(getActivity(), selectTrain?.transferInfo))

                detailsContainer.addView(
                    TrainRouteViews.createBookRouteDetailView(
                        getActivity(),
                        0,
                        routeList[1],
                        ResourceHelper.formatResWithNumber(CoreR.string.NoXSegment_x, 2)
                    ) { routeData: TrainBaseRouteEntity -> showThirdRouteTableTime(routeData) })
            }
        } else {
            // A null queryTrain falls back to routeType 0 and an empty segment list, so the loop
            // adds no views.
            val routeType = queryTrain?.routeType ?: 0
            val querySegmentList = queryTrain?.querySegmentList ?: ArrayList()
            var segmentIndex = 0
            for (querySegment in querySegmentList) {
                segmentIndex += 1
                // segmentIndex is 1-based for the label but is passed as segmentIndex - 1 to the
                // view. With three segments, the labels use 1, 2 and 3, while the view indexes are
                // 0, 1 and 2.
                val segmentTitle = TravelUtils.getSegmentLabel(routeType, segmentIndex)
                val routeData = querySegment.selectedTrain?.selectedInfoOne
                detailsContainer.addView(
                    TrainRouteViews.createBookRouteDetailView(
                        getActivity(),
                        segmentIndex - 1,
                        routeData,
                        segmentTitle
                    ) { routeEntity: TrainBaseRouteEntity -> showSecondRouteTableTime(routeEntity) })
            }
        }
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { v: View -> onBackgroundClick(v) }

        topBar.setRightClickListener { v: View -> onTitleRightClick(v) }
    }

    /**
     * The three timetable handlers are identical. Each wraps the tapped route in
     * TrainGetTableTimeParams and builds a new TrainTableTimeDialog.
     */
    private fun showFirstRouteTableTime(routeData: TrainBaseRouteEntity) {
        TrainTableTimeDialog(getActivity(), TrainGetTableTimeParams(routeData)).build()
    }

    private fun showSecondRouteTableTime(routeData: TrainBaseRouteEntity) {
        TrainTableTimeDialog(getActivity(), TrainGetTableTimeParams(routeData)).build()
    }

    private fun showThirdRouteTableTime(routeData: TrainBaseRouteEntity) {
        TrainTableTimeDialog(getActivity(), TrainGetTableTimeParams(routeData)).build()
    }

    private fun onBackgroundClick(view: View?) {
        dismiss()
    }

    private fun onTitleRightClick(view: View?) {
        dismiss()
    }
}
