/*
 * Shows a bottom-aligned sheet that lists the itineraries from a conflict result, with an optional
 * explanation above them. The result and the confirm callback are fixed at construction. build
 * inflates the layout and shows the dialog, after which initData fills the explanation and the
 * list and initEvent wires the buttons. Background and cancel taps only dismiss, while confirm
 * dismisses and then runs the callback. The list adapter is created lazily and attaches itself to
 * the RecyclerView on first use.
 */
package com.module.unit.melvelin.dialog.home.book

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.rank.CheckItineraryConflictResult
import com.base.app.core.model.entity.rank.CheckItineraryEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class ScheduleConflictDialog(
    activity: Activity,
    val conflictResult: CheckItineraryConflictResult?,
    val onConfirmClick: VoidAction?
):BaseDialog(activity) {

    private val topBarContainer by bindView<View>(R.id.top_bar_container)

    val scheduleList by bindView<RecyclerView>(R.id.rv_schedule)

    val explainContainer by bindView<LinearLayout>(R.id.ll_explain)

    val explainText by bindView<TextView>(R.id.tv_explain)

    private val cancelView by bindView<TextView>(R.id.tv_cancel)

    private val confirmView by bindView<TextView>(R.id.tv_confirm)

    /**
     * The adapter is lazy so the RecyclerView is looked up only on first use in initData, after
     * build has set the content view.
     */
    val adapter: ScheduleConflictItemAdapter by lazy { createAdapter() }

    override fun setGravity(): Int  = Gravity.BOTTOM

    /**
     * The height comes from fullHeight with a factor of 0.85.
     */
    override fun setHeight(): Int = fullHeight(0.85)

    fun build(){
        setContentView(R.layout.u_dialog_schedule_conflict)
        show()
    }

    override fun initData() {
        // The explanation block is hidden when desc is absent or empty, and the list takes
        // whatever itineraries the result holds.
        explainContainer.visibility = if (StringUtils.isNotEmpty(conflictResult?.desc)) View.VISIBLE else View.GONE
        explainText.text = conflictResult?.desc
        adapter.setNewData(conflictResult?.itineraries)
    }

    override fun initEvent() {
        // The ?. lets a layout without v_bg skip the background listener instead of throwing.
        findViewById<View>(R.id.v_bg)?.setOnClickListener(::onBackgroundClick)
        cancelView.setOnClickListener(::onCancelClick)
        confirmView.setOnClickListener(::handleConfirmClick)
    }

    private fun onBackgroundClick(view: View){
        dismiss()
    }

    private fun onCancelClick(view: View){
        dismiss()
    }

    private fun handleConfirmClick(view: View){
        // Dismiss is requested before the callback runs, so the callback sees this sheet already
        // closing.
        dismiss()
        onConfirmClick?.invoke()
    }

    private fun createAdapter(): ScheduleConflictItemAdapter {
        val adapter = ScheduleConflictItemAdapter(mutableListOf())
        scheduleList.layoutManager = LinearLayoutManager(getActivity())
        scheduleList.adapter = adapter
        return adapter
    }

    inner class ScheduleConflictItemAdapter(data: MutableList<CheckItineraryEntity>) :
        BaseQuickAdapter<CheckItineraryEntity, BaseViewHolder>(R.layout.u_adapter_schedule_conflict_item, data) {
        override fun convert(holder: BaseViewHolder, item: CheckItineraryEntity) {
            // Null status and route fields fall back to empty text, and the day badge reads "+N"
            // from corssDay, so 1 gives "+1".
            holder.setText(R.id.tv_order_number, ResourceHelper.formatLabelWithRes(CoreR.string.OrderNumber, item.orderNo))
                .setText(R.id.tv_status, item.orderStatusName ?: "")
                .setText(R.id.tv_route_info, item.buildRouteInfo() ?: "")
                .setText(R.id.tv_route_time, item.buildRouteTime() ?: "")
                .setGone(R.id.tv_route_time_day, item.corssDay > 0).setText(R.id.tv_route_time_day, "+${item.corssDay}")
            // Types 1 to 5 map to the plane, international plane, train, hotel and international
            // hotel icons; any other value, including 0, gets the apply icon.
            when {
                item.itineraryType == 1 -> holder.setImageResource(R.id.iv_logo, CoreR.mipmap.order_hs_plane)
                item.itineraryType == 2 -> holder.setImageResource(R.id.iv_logo, CoreR.mipmap.order_hs_intlplane)
                item.itineraryType == 3 -> holder.setImageResource(R.id.iv_logo, CoreR.mipmap.order_hs_train)
                item.itineraryType == 4 -> holder.setImageResource(R.id.iv_logo, CoreR.mipmap.order_hs_hotel)
                item.itineraryType == 5 -> holder.setImageResource(R.id.iv_logo, CoreR.mipmap.order_hs_intlhotel)
                else -> holder.setImageResource(R.id.iv_logo, CoreR.mipmap.order_hs_apply)
            }
        }
    }
}
