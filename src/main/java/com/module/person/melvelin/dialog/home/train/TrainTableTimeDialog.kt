/*
 * Shows a bottom-anchored dialog that fetches a train's stop timetable and lists one styled row
 * per stop. initData posts the stored params as JSON to the train stop-info API, hides the loading
 * view on either outcome, and on success stores the stops in tableTimeList and hands them to the
 * adapter. The adapter reads that same tableTimeList, not just its own row, to find the last row
 * and to check neighbouring stops' overdue values when picking each row's labels and colours. A
 * failed request shows the error message as a short toast.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.train.book.StopInfosResult
import com.base.app.core.model.entity.train.book.TrainStopInfoEntity
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.hs.net.base.retrofit
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.lib.app.core.tool.JSONTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**
 * tableTimeParams may be null, in which case initData returns at once and the list stays empty
 * with no request made.
 */
class TrainTableTimeDialog(activity: Activity, private val tableTimeParams: TrainGetTableTimeParams?) : BaseDialog(activity) {

    private val topBar: HsTitleBar by bindView(this,CoreR.id.top_bar_container)
    private val rvTableTime: RecyclerView by bindView(this,R.id.rv_table_time)
    private var tableTimeList: MutableList<TrainStopInfoEntity> = mutableListOf()
    /**
     * Lazily created, so the RecyclerView gets its layout manager and adapter on first access,
     * which in this code happens only in the success callback.
     */
    private val tableTimeAdapter: ItemStopInfoAdapter by lazy {
        val adapter = ItemStopInfoAdapter(mutableListOf())
        rvTableTime.layoutManager = LinearLayoutManager(activity)
        rvTableTime.isNestedScrollingEnabled = false
        rvTableTime.adapter = adapter
        adapter
    }

    /**
     * Sets the dialog layout before showing it.
     */
    fun build() {
        setContentView(R.layout.p_dialog_train_table_time)
        show()
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        // Without params there is nothing to query, so no loading view is shown either.
        if (tableTimeParams == null) return
        showLoading()
        retrofit<StopInfosResult> {
            api {
                NetHelper.instance.apiTrain().getTrainStopInfo(HsUtil.getRequestBody(JSONTools.objectToJson(tableTimeParams)))
            }
            onSuccess {
                hideLoading()
                // A missing resultData or stopInfos becomes an empty list, which clears the rows.
                // tableTimeList is replaced before setNewData because convert reads its size and
                // neighbours while binding.
                tableTimeList = (it.resultData?.stopInfos ?: mutableListOf())
                tableTimeAdapter.setNewData(tableTimeList)
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    inner class ItemStopInfoAdapter(data: MutableList<TrainStopInfoEntity>?) : BaseQuickAdapter<TrainStopInfoEntity, BaseViewHolder>(R.layout.p_adapter_train_table_time_item_new, data) {

        override fun convert(holder: BaseViewHolder, item: TrainStopInfoEntity) {
            // i is the stop index with header rows removed. The top connector is hidden on the
            // first stop and the bottom connector on the last; with 3 stops, i=2 gives
            // checkItem=2, so the bottom line is hidden.
            val i = holder.layoutPosition - headerLayoutCount
            val checkItem = tableTimeList.size - 1
            holder.setVisible(R.id.v_line_top,i > 0)
                .setVisible(R.id.v_line_bottom,checkItem > i)
                .setText(R.id.tv_index, StrUtil.formatLastTwoStr(i + 1))

            holder.setText(R.id.tv_station_name,item.stationName)
                .setText(R.id.tv_arrive,item.arrivalTime)
                .setText(R.id.tv_depart,item.departureTime)
                .setText(R.id.tv_stay,item.stopTime)

            // An overdue value of -1 gets the bordered index badge and the hs_80 text colours.
            if (item.overdue == -1) {
                //非超标
                holder.setBackgroundResource(R.id.tv_index, CoreR.drawable.bg_border_b80_r_4)
                    .setTextColor(R.id.tv_index,getColor(WidgetR.color.color_hs_80))
                    .setBackgroundColor(R.id.v_line_top, getColor(WidgetR.color.color_hs_50))
                    .setBackgroundColor(R.id.v_line_bottom, getColor(WidgetR.color.color_hs_50))
                holder.setTextColor(R.id.tv_station_name,getColor(WidgetR.color.color_hs_80))
                    .setTextColor(R.id.tv_arrive,getColor(WidgetR.color.color_hs_80))
                    .setTextColor(R.id.tv_depart,getColor(WidgetR.color.color_hs_80))
                    .setTextColor(R.id.tv_stay,getColor(WidgetR.color.color_hs_80))
            } else if (isLastOverdue(i) && item.overdue == 1) {
                //上标
                holder.setBackgroundResource(R.id.tv_index, CoreR.drawable.bg_red_300_r_4)
                    .setText(R.id.tv_index, ResUtils.getStr(CoreR.string.Upper))
                    .setTextColor(R.id.tv_index, getColor(WidgetR.color.white))
                    .setBackgroundColor(R.id.v_line_top, getColor(WidgetR.color.color_hs_50))
                    .setBackgroundColor(R.id.v_line_bottom, getColor(WidgetR.color.color_theme_75))
                holder.setTextColor(R.id.tv_station_name,getColor(WidgetR.color.color_theme_300))
                    .setTextColor(R.id.tv_arrive,getColor(WidgetR.color.color_theme_300))
                    .setTextColor(R.id.tv_depart,getColor(WidgetR.color.color_theme_300))
                    .setTextColor(R.id.tv_stay,getColor(WidgetR.color.color_theme_300))
            } else if (isNextOverdue(i) && item.overdue == 2) {
                //下标
                holder.setBackgroundResource(R.id.tv_index, CoreR.drawable.bg_red_300_r_4)
                    .setText(R.id.tv_index, ResUtils.getStr(CoreR.string.Below))
                    .setTextColor(R.id.tv_index, getColor(WidgetR.color.white))
                    .setBackgroundColor(R.id.v_line_top, getColor(WidgetR.color.color_theme_75))
                    .setBackgroundColor(R.id.v_line_bottom, getColor(WidgetR.color.color_hs_50))
                holder.setTextColor(R.id.tv_station_name,getColor(WidgetR.color.color_theme_300))
                    .setTextColor(R.id.tv_arrive,getColor(WidgetR.color.color_theme_300))
                    .setTextColor(R.id.tv_depart,getColor(WidgetR.color.color_theme_300))
                    .setTextColor(R.id.tv_stay,getColor(WidgetR.color.color_theme_300))
            } else {
                //普通
                holder.setBackgroundResource(R.id.tv_index, CoreR.drawable.bg_border_red_75_r_4)
                    .setTextColor(R.id.tv_index,getColor(WidgetR.color.color_theme_75))
                    .setBackgroundColor(R.id.v_line_top, getColor(WidgetR.color.color_theme_75))
                    .setBackgroundColor(R.id.v_line_bottom, getColor(WidgetR.color.color_theme_75))
                holder.setTextColor(R.id.tv_station_name,getColor(WidgetR.color.color_hs_300))
                    .setTextColor(R.id.tv_arrive,getColor(WidgetR.color.color_hs_300))
                    .setTextColor(R.id.tv_depart,getColor(WidgetR.color.color_hs_300))
                    .setTextColor(R.id.tv_stay,getColor(WidgetR.color.color_hs_300))
            }
        }

        /**
         * Looks at the stop before pos. An out-of-range index counts as true, so pos=0 gives
         * lastPos=-1 and returns true.
         */
        private fun isLastOverdue(pos: Int): Boolean {
            val lastPos = pos - 1
            return if (tableTimeList.size > lastPos && lastPos >= 0) {
                tableTimeList[lastPos].overdue == -1
            } else {
                true
            }
        }

        /**
         * Looks at the stop after pos. On the last row, nextPos equals the list size, so the check
         * returns true.
         */
        private fun isNextOverdue(pos: Int): Boolean {
            val nextPos = pos + 1
            return if (tableTimeList.size > nextPos && nextPos >= 0) {
                tableTimeList[nextPos].overdue == -1
            } else {
                true
            }
        }

    }

    /**
     * Requests 0.8 of the full height; combined with bottom gravity, the dialog rises from the
     * screen's bottom edge.
     */
    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

}
