/*
 * Binds one card per room for editing hotel guests: a header with the room number, one inflated
 * row per guest slot from buildRoomGuest, and an add-guest entry. Both row and card clicks are
 * reported through CallBack.guestToEdit with an OperateType code, the room number and, except for
 * ADD, the guest slot. The setters only store flags and configuration that convert and
 * buildRoomGuest read at bind time, so rows already on screen keep the old values until they are
 * bound again.
 */
package com.module.unit.melvelin.business.hotel.adapter

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.base.app.core.model.entity.hotel.HotelGuestByRoomEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.module.unit.melvelin.R

class HotelGuestEditNewAdapter(private val businessType: Int, data: MutableList<HotelGuestByRoomEntity>?) :
        BaseQuickAdapter<HotelGuestByRoomEntity, BaseViewHolder>(R.layout.adapter_intl_hotel_guest_edit_item_new, data) {

    /**
     * Codes passed as the operateType argument of CallBack.guestToEdit; ADD is always sent with a
     * null roomGuest, while DEL and ToDetails carry the slot that was tapped.
     */
    interface OperateType {
        companion object {
            const val ADD = 0
            const val DEL = 1
            const val ToDetails = 2
        }
    }

    /**
     * These fields are read on every bind: limitNameType and businessType go into name formatting
     * and the completeness check, notDelete removes delete/add actions, and isCheck turns on the
     * incomplete-information warnings.
     */
    private var limitNameType = 0
    private var notDelete = false
    private var configure: ConfigureEntity? = null
    private var callBack: CallBack? = null
    private var isCheck = false
    fun setCheck(check: Boolean) {
        isCheck = check
    }

    fun setLimitNameType(limitNameType: Int) {
        this.limitNameType = limitNameType
    }

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    fun setNotDelete(notDelete: Boolean) {
        this.notDelete = notDelete
    }

    fun setConfigure(configure: ConfigureEntity?) {
        this.configure = configure
    }

    override fun convert(holder: BaseViewHolder, item: HotelGuestByRoomEntity) {
        // setGone shows v_middle on every row except the first.
        holder.setGone(R.id.v_middle, holder.layoutPosition > 0)
                .setText(R.id.tv_index, item.guestToRoomNo.toString())
                .setText(R.id.tv_room_name, ResUtils.getIntX(com.base.app.core.R.string.GuestRoom_x, item.guestToRoomNo))
                .setText(R.id.tv_room_sub_name, "")
        val llGuestContainer = holder.getView<LinearLayout>(R.id.ll_guest_container)
        // Holders are recycled, so the container is cleared first; otherwise guest rows from an
        // earlier binding would stay and new ones would be appended after them.
        llGuestContainer.removeAllViews()
        val roomGuestList = item.roomGuestList
        if (roomGuestList != null && roomGuestList.size > 0) {
            val size = roomGuestList.size
            // Index starts at 1 and is raised after each add, so only the final guest gets isLast
            // = true; with 3 guests the calls pass false, false, true.
            var index = 1
            for (i in roomGuestList) {
                llGuestContainer.addView(buildRoomGuest(item.guestToRoomNo, i, size == index))
                index++
            }
        }

        holder.setGone(R.id.ll_add_guest, !notDelete)
        holder.getView<LinearLayout>(R.id.ll_add_guest).setOnClickListener {
            if (!notDelete) {
                callBack?.guestToEdit(OperateType.ADD, item.guestToRoomNo, null)
            }
        }
    }

    private fun buildRoomGuest(guestToRoomNo: Int, roomGuest: HotelGuestByRoomEntity.RoomGuestEntity, isLast: Boolean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_intl_hotel_guest_item_new, null)
        val llGuestContainer = view.findViewById<RelativeLayout>(R.id.ll_guest_container)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvIncompleteInfo = view.findViewById<TextView>(R.id.tv_incomplete_information)
        val llDelGuest = view.findViewById<LinearLayout>(R.id.ll_del_guest)
        val vLine = view.findViewById<View>(R.id.v_line)
        val name = roomGuest.getName(businessType, limitNameType)
        tvName.text = name
        // When no name is available the hint asks for the main occupant on the main-guest slot and
        // for a plain occupant on the others.
        tvName.hint = if (StrUtil.isNotEmpty(name)) "" else ResUtils.getStr(if (roomGuest.isMainGuest) com.base.app.core.R.string.MainRoomerRequired else com.base.app.core.R.string.Roomer)
        val isNoMaxGuest = roomGuest.isMainGuest && roomGuest.guest == null  // 未选择房客
        tvIncompleteInfo.text = if (isNoMaxGuest) ResUtils.getStr(com.base.app.core.R.string.PleaseSelectAtLeastOneOccupant) else ResUtils.getStrX(com.base.app.core.R.string.PleaseCompleteTheInformation_x, ResUtils.getStr(com.base.app.core.R.string.Roomer))
        val guest = roomGuest.guest
        val configure = this.configure
        // The completeness check runs only when both a configuration and a selected guest exist;
        // otherwise the guest counts as complete.
        val isGuestNoCon = configure != null && guest != null && guest.isIncompleteInformation("", configure, businessType, limitNameType)
        // Warnings appear only while isCheck is true, for an empty main slot or an incomplete
        // guest.
        val isShow = isCheck && (isNoMaxGuest || isGuestNoCon)
        tvIncompleteInfo.visibility = if (isShow) View.VISIBLE else View.GONE
        vLine.setBackgroundColor(ContextCompat.getColor(context, if (isShow) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_line))
        // The separator is dropped only under the last guest when it has no warning; a warned row
        // keeps a 1dp theme-coloured line instead of the 0.5dp plain one.
        vLine.visibility = if (isLast && !isShow) View.GONE else View.VISIBLE
        vLine.layoutParams = vLine.layoutParams.apply { height = if (isShow) SizeUtils.dp2px(1f) else SizeUtils.dp2px(0.5f) }
        // Delete is offered only for a slot that already holds a guest and only when deletion is
        // allowed.
        llDelGuest.visibility = if (notDelete || roomGuest.guest == null) View.GONE else View.VISIBLE
        llDelGuest.setOnClickListener {
            callBack?.guestToEdit(OperateType.DEL, guestToRoomNo, roomGuest)
        }
        // Tapping a filled slot opens its details; tapping an empty slot asks to add a guest
        // unless notDelete is set, in which case nothing happens.
        llGuestContainer.setOnClickListener {
            if (roomGuest.guest != null) {
                callBack?.guestToEdit(OperateType.ToDetails, guestToRoomNo, roomGuest)
            } else if (!notDelete) {
                callBack?.guestToEdit(OperateType.ADD, guestToRoomNo, null)
            }
        }
        return view
    }

    /**
     * Single listener for all actions from this adapter; operateType takes the OperateType values.
     */
    interface CallBack {
        fun guestToEdit(operateType: Int, guestToRoomNo: Int, roomGuest: HotelGuestByRoomEntity.RoomGuestEntity?)
    }
}
