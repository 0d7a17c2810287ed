/*
 * Shows a bottom grid of room numbers from 1 to a given maximum, marks the current choice and
 * reports the tapped number. showRoomPicker fills roomNumbers and selectedRoom before setting the
 * layout, initData hands that list to the lazily built adapter, and a tap updates selectedRoom,
 * calls onSelected and closes the dialog.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import app.util.ResourceHelper
import java.util.ArrayList

@Suppress("DEPRECATION")
class HotelRoomNumberDialog(context: Activity, private val onSelected: ((Int) -> Unit)?): BaseDialog(context) {

    private val topBarDelegate = bindView<XmlTitleBar>(R.id.top_bar_container)
    private val roomNumberRecycler = bindView<RecyclerView>(R.id.rv_room_number)
    private val roomNumberAdapter by lazy { createRoomNumberAdapter() }
    private val roomNumbers: MutableList<Int> = ArrayList()
    /**
     * Room number drawn as selected; set by showRoomPicker and again on each tap.
     */
    private var selectedRoom: Int = 1

    private val topBar: XmlTitleBar
        get() = topBarDelegate.value

    fun getRoomNumberRecycler(): RecyclerView{
        return roomNumberRecycler.value
    }

    private fun createRoomNumberAdapter(): RoomNumberAdapter {
        val adapter = RoomNumberAdapter(ArrayList())
        // Four room numbers per grid row.
        getRoomNumberRecycler().layoutManager = GridLayoutManager(getActivity(), 4)
        getRoomNumberRecycler().setHasFixedSize(true)
        getRoomNumberRecycler().isNestedScrollingEnabled = false
        getRoomNumberRecycler().adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            if(roomNumbers.size > position){
                val roomNumber = roomNumbers[position]
                selectedRoom = roomNumber

                onSelected?.invoke(roomNumber)
            }
            dismiss()
        }
        return adapter
    }

    /**
     * Inner class so each row can compare its number with selectedRoom.
     */
    inner class RoomNumberAdapter(data: MutableList<Int>): BaseQuickAdapter<Int, BaseViewHolder>(R.layout.p_dapter_room_number_new, data) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            // The selected room gets the theme text colour and the other background drawable;
            // every other room uses the neutral colour.
            val isCheck = selectedRoom == item
            holder.setText(R.id.tv_name, ResourceHelper.formatResWithNumber(string.Room_x, item))
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if(isCheck) color.color_theme_300 else color.color_hs_600))
                .setBackgroundResource(R.id.fl_room_number, if(isCheck) drawable.bg_red_304_r_4_1 else drawable.bg_b20_r_4)
                .setGone(R.id.fl_select, isCheck)
        }
    }

    override fun initData() {
        // Building the adapter here also configures the recycler, so roomNumbers must already be
        // filled by showRoomPicker.
        roomNumberAdapter.setNewData(roomNumbers)
    }

    override fun initView() {
        // The title bar's right button closes without a selection.
        topBar.setRightClickListener {
            dismiss()
        }
    }

    fun showRoomPicker(selected:Int, maxRoom:Int){
        selectedRoom = selected
        roomNumbers.clear()
        // Builds 1 to maxRoom inclusive, e.g. maxRoom 4 gives [1, 2, 3, 4]; 0 or less leaves the
        // grid empty.
        for(ix in 1 until maxRoom+1){
            roomNumbers.add(ix)
        }
        setContentView(R.layout.p_dialog_room_number_new)
        show()
    }

    override fun initEvent() {

    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
}
