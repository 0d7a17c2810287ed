/*
 * Shows a bottom sheet of arrival times in a three-column grid and reports the pick by marking it
 * checked in the caller's own list. build stores the list, sets the layout and shows the dialog.
 * initEvent then wires an adapter to that same list, so rendering and clicks both read and change
 * the caller's entities. Every tap closes the dialog, whether or not a choice was recorded.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.hotel.other.HotelArrivalTimeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import android.view.View

class HotelArriveTimeDialog(context: Activity, private val listener: ((MutableList<HotelArrivalTimeEntity>?) -> Unit)?) : BaseDialog(context) {

    /**
     * This is the caller's list, not a copy, and the adapter holds it too, so checked flags set
     * here are visible to whoever passed it in.
     */
    private var arrivalTimeList: MutableList<HotelArrivalTimeEntity>? = null
    private val rvArriveTime: RecyclerView by bindView(R.id.rv_arrive_time)

    fun build(arrivalTimeList: MutableList<HotelArrivalTimeEntity>?) {
        this.arrivalTimeList = arrivalTimeList
        setContentView(R.layout.dialog_arrive_time)
        show()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_bar_right).setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun initEvent() {
        val adapter = ArriveTimeAdapter(arrivalTimeList)
        val layoutManager = GridLayoutManager(getActivity(), 3)
        rvArriveTime.layoutManager = layoutManager
        rvArriveTime.setHasFixedSize(true)
        rvArriveTime.isNestedScrollingEnabled = false
        rvArriveTime.adapter = adapter
        // This enforces a single choice. With three items and a tap on position 1, the flags
        // become false, true, false and the whole list is passed back. If the listener or the list
        // is null, or the position is out of range, nothing changes, but the dialog still
        // dismisses.
        adapter.setOnItemClickListener { _, _, position ->
            if (listener != null && arrivalTimeList != null && arrivalTimeList!!.size > position) {
                for (index in 0 until arrivalTimeList!!.size) {
                    arrivalTimeList!![index].isChecked = index == position
                }
                listener.invoke(arrivalTimeList)
            }
            dismiss()
        }
    }

    override fun onClick(v: View) {

    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    private class ArriveTimeAdapter(data: MutableList<HotelArrivalTimeEntity>?) : BaseQuickAdapter<HotelArrivalTimeEntity, BaseViewHolder>(R.layout.adapter_arrive_time, data) {

        override fun convert(holder: BaseViewHolder, item: HotelArrivalTimeEntity) {
            // Checked items get the red text color and the red-bordered background. All others get
            // the default text color and the gray background.
            holder.setText(R.id.tv_name, item.name)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (item.isChecked) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
                    .setBackgroundResource(R.id.fl_arrive_time, if (item.isChecked) com.base.app.core.R.drawable.bg_border_red_r_3 else com.base.app.core.R.drawable.bg_gray_default_r_3)
                    .setGone(R.id.tv_guarantee, item.isNeedGuarantee)
        }
    }
}
