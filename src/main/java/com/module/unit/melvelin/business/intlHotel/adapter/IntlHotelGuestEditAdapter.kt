/*
 * Shows one list row per room for editing hotel guests. Each bind sets the room title from
 * guestToRoomNo and rebuilds the guest sub-views from that room's roomGuestList. The adapter does
 * not change any data itself. Add, delete and open-details taps go out through the optional
 * CallBack as an operation code, the room number and the guest involved. The configure and
 * notDelete fields are read at bind and click time, so a change only shows on rows bound after it,
 * for example after notifyDataSetChanged.
 */
package com.module.unit.melvelin.business.intlHotel.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R

class IntlHotelGuestEditAdapter(data: MutableList<IntlHotelGuestByRoomEntity>) :
    BaseQuickAdapter<IntlHotelGuestByRoomEntity, BaseViewHolder>(
        R.layout.adapter_intl_hotel_guest_edit_item, data
    ) {

    /**
     * Settings passed to the incomplete-information check; while this is null, that label stays
     * hidden for every guest.
     */
    var configure: ConfigureEntity? = null
    var callBack: CallBack? = null
    var notDelete = false // 入住人隐藏添加、删除功能按钮

    override fun convert(holder: BaseViewHolder, item: IntlHotelGuestByRoomEntity) {
        holder.setText(
            R.id.tv_room_name,
            ResUtils.getIntX(com.base.app.core.R.string.GuestRoom_x, item.guestToRoomNo)
        )

        val llGuestContainer = holder.getView<LinearLayout>(R.id.ll_guest_container)
        // A recycled holder still holds the guest views from an earlier bind, so the container is
        // cleared first; a null or empty roomGuestList leaves it empty.
        llGuestContainer.removeAllViews()
        if (item.roomGuestList != null && item.roomGuestList.size > 0) {
            for (roomGuest in item.roomGuestList) {
                llGuestContainer.addView(buildRoomGuest(item.guestToRoomNo, roomGuest))
            }
        }

        //@formatter:off
        holder.setGone(R.id.ll_add_guest, !notDelete)

        //@formatter:on
        holder.getView<View>(R.id.ll_add_guest)
            .setOnClickListener {
                // callBack is read when the tap happens, so it can be set after binding; while it
                // is null the tap does nothing.
                if (callBack != null) {
                    callBack!!.guestToEdit(OperateType.ADD, item.guestToRoomNo, null)
                }
            }
    }

    /**
     * 动态添加一行入住人
     */
    private fun buildRoomGuest(
        guestToRoomNo: Int,
        roomGuest: IntlHotelGuestByRoomEntity.RoomGuestEntity
    ): View {
        // The row is inflated without a parent, so the root's XML layout params are not applied;
        // addView in convert attaches it afterwards.
        val view = LayoutInflater.from(context).inflate(R.layout.view_intl_hotel_guest_item, null)

        val llGuestContainer: LinearLayout = view.findViewById(R.id.ll_guest_container)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvMainGuest: TextView = view.findViewById(R.id.tv_main_guest)
        val tvIncompleteInformation: TextView = view.findViewById(R.id.tv_incomplete_information)
        val llDelGuest: LinearLayout = view.findViewById(R.id.ll_del_guest)
        val ivRight: ImageView = view.findViewById(R.id.iv_right)

        // The divider and the main-guest tag use opposite conditions, so for any guest exactly one
        // of them is visible.
        view.findViewById<View>(R.id.v_line).visibility = if (roomGuest.isMainGuest) View.GONE else View.VISIBLE
        tvMainGuest.visibility = if (roomGuest.isMainGuest) View.VISIBLE else View.GONE

        tvName.text = roomGuest.name
        // The prompt hint shows only when the name is empty; otherwise the hint is cleared so no
        // stale prompt stays on a reused view.
        tvName.hint = if (StrUtil.isNotEmpty(roomGuest.name))
            "" else ResUtils.getStr(com.base.app.core.R.string.PleaseAddARoomer)

        // The label shows only when configure and guest are both non-null and the check returns
        // true; null and 11 are passed as they stand.
        tvIncompleteInformation.visibility =
            if (configure != null && roomGuest.guest != null && roomGuest.guest.isIncompleteInformation(
                    null, configure, 11
                )
            ) View.VISIBLE else View.GONE

        //@formatter:off
        llGuestContainer.setOnClickListener {
            // An empty slot shows a toast instead of calling back, so ToDetails always carries a
            // guest that is set.
            if (roomGuest.guest == null) {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseAddARoomer)
            } else {
                callBack?.guestToEdit(
                    OperateType.ToDetails, guestToRoomNo,
                    roomGuest
                )
            }
        }

        //@formatter:on
        llDelGuest.visibility = if (!notDelete && roomGuest.guest != null) View.VISIBLE else View.GONE
        // The entity itself is passed, so the receiver can find which guest in the room to remove.
        llDelGuest.setOnClickListener { callBack?.guestToEdit(OperateType.DEL, guestToRoomNo, roomGuest) }
        // For a guest that is set, notDelete picks either the delete button or this arrow; an
        // empty slot shows neither.
        ivRight.visibility = if (notDelete && roomGuest.guest != null) View.VISIBLE else View.GONE

        return view
    }

    /**
     * The codes are 0, 1 and 2 (1 shl 1), and they travel to CallBack as a plain Int.
     */
    interface OperateType {
        companion object {
            const val ADD = 0
            const val DEL = 1
            const val ToDetails = 1 shl 1
        }
    }

    /**
     * Gets every row action; roomGuest is null only for ADD.
     */
    interface CallBack {
        fun guestToEdit(
            operateType: Int,
            guestToRoomNo: Int,
            roomGuest: IntlHotelGuestByRoomEntity.RoomGuestEntity?
        )
    }

}
