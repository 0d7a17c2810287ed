/*
 * Shows a bottom sheet grid of room counts from 1 up to a given maximum and reports the tapped
 * count through onRoomNumberSelected. display fills roomNumbers and records the current choice,
 * then sets the layout and shows the dialog; initData hands the list to the adapter, which marks
 * the entry equal to selectedRoomNumber. A tap updates the selection, calls the callback and
 * closes the sheet.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import com.base.app.core.R as CBR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R as CR
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class HotelRoomNumberDialog(context: Activity, private val onRoomNumberSelected: ((Int) -> Unit)?) : BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val roomNumberRecycler by bindView<RecyclerView>(R.id.rv_room_number)
    /**
     * Created on first access; creating it also binds the grid layout manager, the adapter and the
     * click handler to roomNumberRecycler.
     */
    val roomNumberAdapter by lazy { createRoomNumberAdapter(this) }

    private val roomNumbers = mutableListOf<Int>()

    /**
     * Compared by value, not by position, when drawing each item.
     */
    private var selectedRoomNumber = 1

    override fun initView() {
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        roomNumberAdapter.setNewData(roomNumbers)
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initEvent() {
    }

    fun display(selected: Int, maxNumber: Int) {
        selectedRoomNumber = selected
        roomNumbers.clear()
        // A maximum below 1 leaves the list empty, so the grid shows no rooms; a maximum of 4
        // gives 1, 2, 3 and 4.
        for (number in 1..maxNumber) {
            roomNumbers.add(number)
        }
        setContentView(R.layout.u_dialog_room_number_new)
        show()
    }

    inner class RoomNumberAdapter(list: MutableList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.u_adapter_room_number_new, list) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            // Only the entry whose value equals selectedRoomNumber takes the theme text color and
            // the red background; all others use the neutral styles.
            val selected = selectedRoomNumber == item
            holder.setText(R.id.tv_name, ResourceHelper.formatResWithNumber(CBR.string.Room_x, item))
                .setTextColor(
                    R.id.tv_name, ContextCompat.getColor(context, if (selected) CR.color.color_theme_300
                    else CR.color.color_hs_600)
                )
                .setBackgroundResource(R.id.fl_room_number, if (selected) CBR.drawable.bg_red_304_r_4_1 else CBR.drawable.bg_b20_r_4)
                .setGone(R.id.fl_select, selected)
        }
    }

    companion object {
        private fun onRoomNumberClick(dialog: HotelRoomNumberDialog, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The position is checked against the list size; an out-of-range tap skips the
            // callback but still closes the dialog.
            if (dialog.roomNumbers.size > position) {
                dialog.selectedRoomNumber = dialog.roomNumbers[position]
                dialog.onRoomNumberSelected?.invoke(dialog.selectedRoomNumber)
            }
            dialog.dismiss()
        }

        private fun createRoomNumberAdapter(dialog: HotelRoomNumberDialog): RoomNumberAdapter {
            val adapter = dialog.RoomNumberAdapter(ArrayList())
            // Four columns, so ten rooms fill three rows: 4, 4 and 2.
            val layoutManager = GridLayoutManager(dialog.getActivity(), 4)
            dialog.roomNumberRecycler.layoutManager = layoutManager
            dialog.roomNumberRecycler.setHasFixedSize(true)
            dialog.roomNumberRecycler.isNestedScrollingEnabled = false
            dialog.roomNumberRecycler.adapter = adapter
            adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                onRoomNumberClick(dialog, baseQuickAdapter, view, position)
            }
            return adapter
        }
    }
}
