/*
 * Shows a bottom dialog that lists room counts from 1 up to a maximum in a four-column grid and
 * reports the tapped count through listener. build records the current count and refills
 * roomNumberList before it sets the content view and shows the dialog. initData then hands that
 * same list to the adapter. Creating the adapter lazily also sets up the RecyclerView. A tap on a
 * valid row stores the new count, invokes the callback and closes the dialog.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class HotelRoomNumberDialog(
        context: Activity, private val listener: ((Int) -> Unit)?
) : BaseDialog(context) {

    private val topBar by bindView<HsTitleBar>(this, R.id.top_bar_container)
    private val rvRoomNumber by bindView<RecyclerView>(this, R.id.rv_room_number)

    /**
     * Count that the adapter draws as selected. It starts at 1 and build replaces it with its
     * argument.
     */
    private var roomNumber = 1
    /**
     * The first access builds the adapter and wires it to rvRoomNumber. The only shown access is
     * in initData, so the grid is set up there.
     */
    private val roomNumberAdapter by lazy {
        val roomNumberAdapter = RoomNumberAdapter(arrayListOf())
        val layoutManager = GridLayoutManager(getActivity(), 4)
        rvRoomNumber.layoutManager = layoutManager
        rvRoomNumber.setHasFixedSize(true)
        rvRoomNumber.isNestedScrollingEnabled = false
        rvRoomNumber.adapter = roomNumberAdapter
        // The bounds check skips the callback for a position outside the list. The dialog is
        // dismissed on every tap, even when no count is reported.
        roomNumberAdapter.setOnItemClickListener { adapter, view, position ->
            if (roomNumberList.isNotEmpty() && roomNumberList.size > position) {
                roomNumber = roomNumberList[position]
                listener?.invoke(roomNumber)
            }
            dismiss()
        }
        return@lazy roomNumberAdapter
    }
    private val roomNumberList = mutableListOf<Int>()

    fun build(roomNumber: Int = 1, maxNumber: Int = 10) {
        this.roomNumber = roomNumber
        roomNumberList.clear()

        // Example: maxNumber 4 gives the items 1, 2, 3 and 4. A maxNumber below 1 makes the range
        // empty, so the grid shows no items.
        for (i in 1..maxNumber) {
            roomNumberList.add(i)
        }

        setContentView(R.layout.dialog_room_number_new)
        show()
    }

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        roomNumberAdapter.setNewData(roomNumberList)
    }

    override fun initEvent() {
    }

    private inner class RoomNumberAdapter(data: MutableList<Int>)
        : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adapter_room_number_new, data) {

        protected override fun convert(holder: BaseViewHolder, item: Int) {
            // The item equal to roomNumber gets the theme text colour and its own background. All
            // other items use the neutral colour and background.
            val current = roomNumber == item
            holder.setText(R.id.tv_name, ResUtils.getIntX(R.string.Room_x, item))
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (current) R.color.color_theme_300 else R.color.color_hs_600))
                    .setBackgroundResource(R.id.fl_room_number, if (current) R.drawable.bg_red_304_r_4_1 else R.drawable.bg_b20_r_4)
                    .setGone(R.id.fl_select, current)
        }
    }
}
