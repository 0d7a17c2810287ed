/*
 * Loads the stop timetable of a train from the server and shows it in a bottom sheet as a
 * timeline. The constructor stores the request params and build sets the layout and shows the
 * dialog; initData sends the params as JSON, and the success path swaps the returned stops into
 * stopInfos and the adapter together, while a failure only hides the loader and shows a toast.
 * Each row's look depends on its own overdue code and, for codes 1 and 2, on its neighbours, which
 * the adapter reads from stopInfos, so that list must stay the one the adapter displays.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.book.StopInfosResult
import com.base.app.core.model.entity.train.book.TrainStopInfoEntity
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

class TrainTableTimeDialog : BaseDialog {
    private val topBar by bindView<XmlTitleBar>(CoreR.id.top_bar_container)
    val stopList by bindView<RecyclerView>(R.id.rv_table_time)
    /**
     * Read by the adapter for neighbour checks and the last-row test, so it is replaced together
     * with the adapter data.
     */
    private var stopInfos: MutableList<TrainStopInfoEntity> = arrayListOf()
    val adapter by lazy { createAdapter() }

    private var params: TrainGetTableTimeParams? = null

    private fun createAdapter(): ItemStopInfoAdapter {
        return ItemStopInfoAdapter(arrayListOf()).also {
            stopList.layoutManager = LinearLayoutManager(getActivity())
            stopList.isNestedScrollingEnabled = false
            stopList.adapter = it
        }
    }

    constructor(activity: Activity, params: TrainGetTableTimeParams?) : super(activity) {
        this.params = params
    }

    fun build() {
        setContentView(R.layout.u_dialog_train_table_time)
        show()
    }

    override fun initData() {
        // With no params no request is made and no loader shown, so the list stays empty.
        if (params == null) return
        showLoading()
        retrofit {
            api { NetHelper.getInstance().apiTrain().getTrainStopInfo(TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))) }
            onSuccess { data -> onStopInfosLoaded(data) }
            onFailed { throwable, _ -> onRequestFailed(throwable) }
        }
    }

    private fun onStopInfosLoaded(data: BaseResp<StopInfosResult>) {
        hideLoading()
        // A missing resultData or stopInfos gives an empty list, so an empty reply clears the
        // timeline instead of failing.
        stopInfos = data.resultData?.stopInfos ?: arrayListOf()
        adapter.setNewData(stopInfos)
    }

    private fun onRequestFailed(throwable: HSThrowable) {
        hideLoading()
        // The list is left as it was; nothing is retried.
        ToastUtils.showText(throwable.message)
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun setHeight(): Int = fullHeight(0.8)

    override fun setGravity(): Int = Gravity.BOTTOM

    inner class ItemStopInfoAdapter(data: MutableList<TrainStopInfoEntity>) : BaseQuickAdapter<TrainStopInfoEntity, BaseViewHolder>(R.layout.u_adapter_train_table_time_item_new, data) {
        override fun convert(holder: BaseViewHolder, item: TrainStopInfoEntity) {
            // Subtracting headerLayoutCount turns the adapter position into an index into
            // stopInfos; with no headers added it equals layoutPosition.
            val position = holder.layoutPosition - headerLayoutCount
            val maxPosition = stopInfos.size - 1
            // Connector lines are cut at both ends: with 5 stops, maxPosition is 4, so row 0 hides
            // the top line and row 4 hides the bottom line.
            holder.setVisible(R.id.v_line_top, position > 0)
                    .setVisible(R.id.v_line_bottom, maxPosition > position)
                    .setText(R.id.tv_index, StringUtils.formatTwoDigits(position + 1))
                    .setText(R.id.tv_station_name, item.stationName)
                    .setText(R.id.tv_arrive, item.arrivalTime)
                    .setText(R.id.tv_depart, item.departureTime)
                    .setText(R.id.tv_stay, item.stopTime)
            // Code -1 rows use the hs_80 and hs_50 colours for text, border and both lines, and
            // are the rows the neighbour checks look for.
            if (item.overdue == -1) {
                holder.setBackgroundResource(R.id.tv_index, CoreR.drawable.bg_border_b80_r_4)
                        .setTextColor(R.id.tv_index, getColor(WidgetR.color.color_hs_80))
                        .setBackgroundColor(R.id.v_line_top, getColor(WidgetR.color.color_hs_50))
                        .setBackgroundColor(R.id.v_line_bottom, getColor(WidgetR.color.color_hs_50))
                        .setTextColor(R.id.tv_station_name, getColor(WidgetR.color.color_hs_80))
                        .setTextColor(R.id.tv_arrive, getColor(WidgetR.color.color_hs_80))
                        .setTextColor(R.id.tv_depart, getColor(WidgetR.color.color_hs_80))
                        .setTextColor(R.id.tv_stay, getColor(WidgetR.color.color_hs_80))
            } else if (isLastOverdue(position) && item.overdue == 1) {
                // Reached when a stop has code 1 and the one before it is -1 or absent; the index
                // shows the Upper string and only the bottom line takes the theme colour. E.g.
                // codes [-1, -1, 1, 0, 2]: row 2 matches, since row 1 is -1.
                holder.setBackgroundResource(R.id.tv_index, CoreR.drawable.bg_red_300_r_4)
                        .setText(R.id.tv_index, ResourceHelper.getAppString(CoreR.string.Upper))
                        .setTextColor(R.id.tv_index, getColor(WidgetR.color.white))
                        .setBackgroundColor(R.id.v_line_top, getColor(WidgetR.color.color_hs_50))
                        .setBackgroundColor(R.id.v_line_bottom, getColor(WidgetR.color.color_theme_75))
                        .setTextColor(R.id.tv_station_name, getColor(WidgetR.color.color_theme_300))
                        .setTextColor(R.id.tv_arrive, getColor(WidgetR.color.color_theme_300))
                        .setTextColor(R.id.tv_depart, getColor(WidgetR.color.color_theme_300))
                        .setTextColor(R.id.tv_stay, getColor(WidgetR.color.color_theme_300))
            } else if (isNextOverdue(position) && item.overdue == 2) {
                // The mirror case: code 2 with the next stop -1 or absent shows the Below string
                // and colours only the top line. In [-1, -1, 1, 0, 2], row 4 matches because it
                // has no next stop.
                holder.setBackgroundResource(R.id.tv_index, CoreR.drawable.bg_red_300_r_4)
                        .setText(R.id.tv_index, ResourceHelper.getAppString(CoreR.string.Below))
                        .setTextColor(R.id.tv_index, getColor(WidgetR.color.white))
                        .setBackgroundColor(R.id.v_line_top, getColor(WidgetR.color.color_theme_75))
                        .setBackgroundColor(R.id.v_line_bottom, getColor(WidgetR.color.color_hs_50))
                        .setTextColor(R.id.tv_station_name, getColor(WidgetR.color.color_theme_300))
                        .setTextColor(R.id.tv_arrive, getColor(WidgetR.color.color_theme_300))
                        .setTextColor(R.id.tv_depart, getColor(WidgetR.color.color_theme_300))
                        .setTextColor(R.id.tv_stay, getColor(WidgetR.color.color_theme_300))
            } else {
                // Every other row, including code 1 or 2 rows whose neighbour is not -1, gets the
                // theme_75 border and lines with hs_300 text; row 3 in the example lands here.
                holder.setBackgroundResource(R.id.tv_index, CoreR.drawable.bg_border_red_75_r_4)
                        .setTextColor(R.id.tv_index, getColor(WidgetR.color.color_theme_75))
                        .setBackgroundColor(R.id.v_line_top, getColor(WidgetR.color.color_theme_75))
                        .setBackgroundColor(R.id.v_line_bottom, getColor(WidgetR.color.color_theme_75))
                        .setTextColor(R.id.tv_station_name, getColor(WidgetR.color.color_hs_300))
                        .setTextColor(R.id.tv_arrive, getColor(WidgetR.color.color_hs_300))
                        .setTextColor(R.id.tv_depart, getColor(WidgetR.color.color_hs_300))
                        .setTextColor(R.id.tv_stay, getColor(WidgetR.color.color_hs_300))
            }
        }

        // A missing previous stop counts as overdue, so the first stop can be marked as boarding.
        private fun isLastOverdue(pos: Int): Boolean {
            val lastPos = pos - 1
            val last = if (stopInfos.size > lastPos && lastPos >= 0) stopInfos[lastPos] else null
            return last == null || last.overdue == -1
        }

        // A missing next stop counts as overdue, so the last stop can be marked as alighting.
        private fun isNextOverdue(pos: Int): Boolean {
            val nextPos = pos + 1
            // With 5 stops, pos 4 gives nextPos 5, which fails the size check.
            val next = if (stopInfos.size > nextPos && nextPos >= 0) stopInfos[nextPos] else null
            return next == null || next.overdue == -1
        }
    }
}
