/*
 * Shows one card per room in the newer guest-editing layout: a numbered header with the room
 * title, then one sub-view for each entry of roomGuestList, rebuilt on every bind. As in
 * IntlHotelGuestEditAdapter, actions leave only through CallBack as an operation code, room number
 * and guest. Here a tap on the guest area sends ADD, and rows send only DEL. The configure,
 * notDelete and isBefore fields are read when a row is built, so a change shows only after a
 * rebind.
 */
package com.module.unit.melvelin.business.intlHotel.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.module.unit.melvelin.R

class IntlHotelGuestEditNewAdapter(data: MutableList<IntlHotelGuestByRoomEntity>) :
    BaseQuickAdapter<IntlHotelGuestByRoomEntity, BaseViewHolder>(
        R.layout.adapter_intl_hotel_guest_edit_item_new, data
    ) {

    var configure: ConfigureEntity? = null
    var callBack: CallBack? = null
    var notDelete = false // 入住人隐藏添加、删除功能按钮
    /**
     * Passed only as the first argument of isIncompleteInformation; that method decides what it
     * means.
     */
    var isBefore = false

    override fun convert(holder: BaseViewHolder, item: IntlHotelGuestByRoomEntity) {
        // v_middle is shown on every row after the first, so only position 0 hides it.
        holder.setGone(R.id.v_middle, holder.layoutPosition > 0)
            .setText(R.id.tv_index, item.guestToRoomNo.toString())
            .setText(R.id.tv_room_name, ResUtils.getIntX(com.base.app.core.R.string.GuestRoom_x, item.guestToRoomNo))

        val llGuestContainer = holder.getView<LinearLayout>(R.id.ll_guest_container)
        // This clears the guest views left on a recycled holder; with a null or empty
        // roomGuestList the card shows no guests.
        llGuestContainer.removeAllViews()
        if (item.roomGuestList != null && item.roomGuestList.size > 0) {
            for (roomGuest in item.roomGuestList) {
                llGuestContainer.addView(buildRoomGuest(item.guestToRoomNo, roomGuest))
            }
        }

        holder.setGone(R.id.ll_add_guest, !notDelete)

        val llGuest = holder.getView<LinearLayout>(R.id.ll_guest)
        // notDelete is checked when the tap happens, so while it is true a tap on the guest area
        // does nothing.
        llGuest.setOnClickListener {
            if (!notDelete) callBack?.guestToEdit(OperateType.ADD, item.guestToRoomNo, null)
        }
    }

    /**
     * 动态添加一行入住人
     */
    private fun buildRoomGuest(
        guestToRoomNo: Int,
        roomGuest: IntlHotelGuestByRoomEntity.RoomGuestEntity
    ): View {
        // Inflated without a parent, so the root's XML layout params are not applied until addView
        // in convert.
        val view = LayoutInflater.from(context).inflate(R.layout.view_intl_hotel_guest_item_new, null)

        val llGuestContainer: LinearLayout = view.findViewById(R.id.ll_guest_container)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvIncompleteInformation: TextView = view.findViewById(R.id.tv_incomplete_information)
        val llDelGuest: LinearLayout = view.findViewById(R.id.ll_del_guest)

        // This layout has no main-guest tag, so the hint set below is what marks the main guest's
        // empty slot.
        view.findViewById<View>(R.id.v_line).visibility = if (roomGuest.isMainGuest) View.GONE else View.VISIBLE

        tvName.text = roomGuest.name
        // With an empty name the hint becomes MainRoomerRequired for the main guest and Roomer for
        // the others; with a name it is cleared.
        tvName.hint = if (StrUtil.isNotEmpty(roomGuest.name))
            "" else ResUtils.getStr(if (roomGuest.isMainGuest)
            com.base.app.core.R.string.MainRoomerRequired else com.base.app.core.R.string.Roomer)

        // The label shows only when configure and guest are both non-null and the check, given
        // isBefore, null, configure and 11, returns true.
        tvIncompleteInformation.visibility =
            if (configure != null && roomGuest.guest != null && roomGuest.guest.isIncompleteInformation(
                    isBefore, null, configure, 11
                )
            ) View.VISIBLE else View.GONE

        llDelGuest.visibility = if ((!notDelete && roomGuest.guest != null)
        ) View.VISIBLE else View.GONE
        // A tap sends DEL with the entity itself; these rows have no tap-to-details listener.
        llDelGuest.setOnClickListener { callBack?.guestToEdit(OperateType.DEL, guestToRoomNo, roomGuest) }

        return view
    }

    /**
     * The codes are 0, 1 and 2 (1 shl 1), passed to CallBack as a plain Int.
     */
    interface OperateType {
        companion object {
            const val ADD = 0
            const val DEL = 1
            const val ToDetails = 1 shl 1
        }
    }

    /**
     * roomGuest is null only for ADD.
     */
    interface CallBack {
        fun guestToEdit(
            operateType: Int, guestToRoomNo: Int,
            roomGuest: IntlHotelGuestByRoomEntity.RoomGuestEntity?
        )
    }

}
