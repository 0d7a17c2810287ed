/*
 * Shows a bottom sheet of arrival times in a four-column grid and hands the tapped entry to the
 * listener as a single object, without flagging anything in a list. The caller may preset the
 * current choice with setSelectArriveTime, then calls build. build copies the entries into the
 * dialog's own list and shows the dialog. initData feeds that list to a lazily built adapter,
 * whose first access also sets up the RecyclerView and the click handler. The highlight comes from
 * comparing each entry's value with the current selection.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.hotel.other.HotelArrivalTimeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class HotelArriveTimeNewDialog(context: Activity, private val listener: ((HotelArrivalTimeEntity?) -> Unit)?) : BaseDialog(context) {

    /**
     * The inner adapter reads this while binding, so setting it before build makes the preset
     * entry appear selected.
     */
    private var selectArriveTime: HotelArrivalTimeEntity? = null
    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val rvArriveTime: RecyclerView by bindView(R.id.rv_arrive_time)
    private val arrivalTimeList = mutableListOf<HotelArrivalTimeEntity>()

    /**
     * This is built on first access, in initData. That same access sets the grid layout, attaches
     * the adapter and adds the click handler, so all of it happens once per dialog instance.
     */
    private val arriveTimeAdapter by lazy {
        ArriveTimeAdapter(ArrayList()).apply {
            val layoutManager = GridLayoutManager(getActivity(), 4)
            rvArriveTime.layoutManager = layoutManager
            rvArriveTime.setHasFixedSize(true)
            rvArriveTime.isNestedScrollingEnabled = false
            rvArriveTime.adapter = this
            setOnItemClickListener { _, _, position ->
                if (arrivalTimeList.size > position) {
                    selectArriveTime = arrivalTimeList[position]
                    listener?.invoke(selectArriveTime)
                }
                // This is qualified because inside apply, this is the adapter. The dialog closes
                // on every tap, even one past the end of the list.
                this@HotelArriveTimeNewDialog.dismiss()
            }
        }
    }

    fun build(arrivalTimeList: MutableList<HotelArrivalTimeEntity>?) {
        // Clearing first keeps a reused dialog from stacking up entries from earlier build calls.
        this.arrivalTimeList.clear()
        this.arrivalTimeList.addAll(StrUtil.buildList(arrivalTimeList))
        setContentView(R.layout.dialog_arrive_time_new)
        show()
    }

    fun setSelectArriveTime(selectArriveTime: HotelArrivalTimeEntity?): HotelArriveTimeNewDialog {
        this.selectArriveTime = selectArriveTime
        return this
    }

    override fun initView() {
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        arriveTimeAdapter.setNewData(arrivalTimeList)
    }

    override fun initEvent() {

    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    private inner class ArriveTimeAdapter(data: MutableList<HotelArrivalTimeEntity>?) : BaseQuickAdapter<HotelArrivalTimeEntity, BaseViewHolder>(R.layout.adapter_arrive_time_new, data) {

        override fun convert(holder: BaseViewHolder, item: HotelArrivalTimeEntity) {
            val select = StrUtil.equals(selectArriveTime?.value, item.value)
            holder.setText(R.id.tv_name, item.name)
                    .setGone(R.id.tv_guarantee, item.isNeedGuarantee)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (select) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                    .setBackgroundResource(R.id.fl_arrive_time, if (select) com.base.app.core.R.drawable.bg_red_304_r_4_1 else com.base.app.core.R.drawable.bg_b20_r_4)
                    .setGone(R.id.fl_select, select)
        }
    }
}
