/*
 * Shows a bottom sheet at 80% of screen height listing a train's stops, fetched when the dialog
 * loads its data. initData sends the station, date and train fields from the params to the
 * stop-info API. On success it re-serialises resultData through JSON into StopInfosResult and
 * hands its stopInfos to the list adapter. Each row draws a dot and a connecting line whose
 * colours depend on whether the row and the next row have overdue equal to -1. With null params no
 * request is made and the list stays empty.
 */
package com.module.unit.melvelin.dialog.train

import android.app.Activity
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.StopInfosResult
import com.lib.app.core.tool.JSONTools
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R

class TrainTableTimeDialog(activity: Activity, private val tableTimeParams : TrainGetTableTimeParams?) : BaseDialog(activity) {

    private val rvTableTime : RecyclerView by bindView(this,R.id.rv_table_time)
    /**
     * Lazy, so the RecyclerView gets its layout manager and adapter only on first access, which in
     * this code is the success callback.
     */
    private val itemAdapter: ItemAdapter by lazy {
        val itemAdapter = ItemAdapter(mutableListOf())
        rvTableTime.layoutManager = LinearLayoutManager(context)
        rvTableTime.isNestedScrollingEnabled = false
        rvTableTime.adapter = itemAdapter
        itemAdapter
    }

    fun build(){
        setContentView(R.layout.dialog_train_table_time)
        show()
    }

    override fun initView() {
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        if (tableTimeParams == null) return
        // Loading is hidden on both success and failure, so the indicator does not stay up after
        // either outcome.
        showLoading()
        retrofit<com.base.app.core.model.entity.train.book.StopInfosResult> {
            api { NetHelper.instance.apiTrain().getTrainStopInfo(HsUtil.getRequestBody(tableTimeParams.run {
                mutableMapOf(
                    "DepartStationCode" to departStationCode,
                    "DepartStationName" to departStationName,
                    "ArrivalStationCode" to arrivalStationCode,
                    "ArrivalStationName" to arrivalStationName,
                    "DepartDate" to departDate,
                    "TrainNo" to trainNo,
                    "TrainCode" to trainCode
                )
            })) }
            onSuccess {
                hideLoading()
                if (it?.resultData != null) {
                    // The response is typed as the book StopInfosResult, while the adapter needs
                    // this package's StopInfosResult, so resultData is turned into JSON and parsed
                    // back as the latter.
                    itemAdapter.setNewData(JSONTools.jsonToBean(JSONTools.objectToJson(it.resultData), StopInfosResult::class.java).stopInfos)
                }
            }
            onFailed { error, isNetWork ->
                hideLoading()
                // On failure the list is left as it was and only the error message is shown.
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun setHeight(): Int = fullHeight(0.8)

    override fun initEvent() {}

    override fun setGravity(): Int = Gravity.BOTTOM

    internal inner class ItemAdapter(data: MutableList<StopInfosResult.StopInfoEntity>?) : BaseQuickAdapter<StopInfosResult.StopInfoEntity, BaseViewHolder>(R.layout.adapter_train_table_time_item, data) {
        override fun convert(helper: BaseViewHolder, item: StopInfosResult.StopInfoEntity) {
            val position = helper.layoutPosition
            val last = itemAdapter.itemCount - 1

            helper.setText(R.id.tv_station_name, item.stationName)
                .setText(R.id.tv_arrive, item.arrivalTime)
                .setText(R.id.tv_depart, item.departureTime)
                .setText(R.id.tv_stay, item.stopTime)
                .setBackgroundColor(R.id.v_line, getColor(if (item.overdue == -1 || isNext(position + 1)) com.custom.widget.R.color.gray_9 else com.custom.widget.R.color.red_0))

            // The first and last rows use solid dot drawables, and the rows between use ring
            // drawables.
            if (position == 0 || position == last) {
                helper.setBackgroundResource(R.id.v_dot, if (item.overdue == -1) com.base.app.core.R.drawable.dot_train_start else com.base.app.core.R.drawable.dot_red_old)
            } else {
                helper.setBackgroundResource(R.id.v_dot, if (item.overdue == -1) com.base.app.core.R.drawable.dot_gray_ring else com.base.app.core.R.drawable.dot_red_ring)
            }

            // The last row has no following stop, so its connecting line is hidden.
            helper.setVisible(R.id.ll_line, last != position)
        }

        /**
         * Returns true when pos is past the end, so a row with no next item would count as gray.
         * In practice only the last row reaches this case, and its line is hidden.
         */
        private fun isNext(pos: Int): Boolean {
            if (itemAdapter.itemCount > pos) {
                val itemData = itemAdapter.getItem(pos)
                return itemData != null && itemData.overdue == -1
            }
            return true
        }
    }
}
