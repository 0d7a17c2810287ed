/*
 * Binds a list of hotel rooms for editing guests: each room row gets its number and title, then
 * one nested view per guest slot, built by buildRoomGuest and stacked in a container that convert
 * empties first. The slot views read the adapter-wide state stored through the setters, so those
 * setters only take effect on rows bound afterwards. Every tap is reported to a single
 * RoomGuestActionListener as an integer code, the room number and the slot, or null when no guest
 * is chosen yet.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity.RoomGuestEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.module.unit.melvelin.R

class HotelGuestEditNewAdapter(private val businessType: Int, data: MutableList<HotelGuestByRoomEntity>?) :
    BaseQuickAdapter<HotelGuestByRoomEntity, BaseViewHolder>(R.layout.u_adapter_intl_hotel_guest_edit_item_new, data) {

    /**
     * Receives codes 0, 1 and 2 from slot and add-row taps; while null, taps do nothing.
     */
    private var callBack: RoomGuestActionListener? = null
    private var configure: ConfigureEntity? = null
    /**
     * While false, no incomplete-information warning is shown, whatever the guest data.
     */
    private var isCheck = false
    /**
     * When true, delete areas are hidden and taps on empty slots send nothing.
     */
    private var notDelete = false
    /**
     * Passed both to the name lookup and to the completeness check of each guest.
     */
    private var limitCondition: TravelerLimitEntity? = null

    fun setCallBack(callBack: RoomGuestActionListener?) {
        this.callBack = callBack
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
    }

    fun setConfigure(configure: ConfigureEntity?) {
        this.configure = configure
    }

    fun setLimitCondition(limitCondition: TravelerLimitEntity?) {
        this.limitCondition = limitCondition
    }

    fun setNotDelete(notDelete: Boolean) {
        this.notDelete = notDelete
    }

    /**
     * isLast is true only for the final slot of a room and decides whether its divider may be
     * dropped.
     */
    private fun buildRoomGuest(guestToRoomNo: Int, roomGuest: RoomGuestEntity, isLast: Boolean): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.u_view_intl_hotel_guest_item_new, null)
        val llGuestContainer = itemView.findViewById<RelativeLayout>(R.id.ll_guest_container)
        val tvName = itemView.findViewById<TextView>(R.id.tv_name)
        val tvIncompleteInformation = itemView.findViewById<TextView>(R.id.tv_incomplete_information)
        val llDelGuest = itemView.findViewById<LinearLayout>(R.id.ll_del_guest)
        val vLine = itemView.findViewById<View>(R.id.v_line)

        val roomGuestName = roomGuest.getName(businessType, limitCondition)
        tvName.text = roomGuestName
        // An empty name shows a hint instead: the required-main-roomer text for the main guest
        // slot, the plain roomer text otherwise.
        tvName.hint = if (StringUtils.isNotEmpty(roomGuestName)) {
            ""
        } else {
            ResourceHelper.getAppString(if (roomGuest.isMainGuest) string.MainRoomerRequired else string.Roomer)
        }

        val guest = roomGuest.guest
        // A local copy lets Kotlin smart-cast the mutable property below; with no configure, a
        // guest always counts as complete.
        val configure = configure
        val isMainGuestWithoutGuest = roomGuest.isMainGuest && guest == null
        // 乘客信息是否不完整
        val isIncomplete = configure != null && guest != null &&
            guest.isIncompleteInformation(limitCondition, configure, businessType)
        // An empty main slot asks to pick an occupant; any other case asks to complete the
        // roomer's information.
        tvIncompleteInformation.text = if (isMainGuestWithoutGuest) {
            ResourceHelper.getAppString(string.PleaseSelectAtLeastOneOccupant)
        } else {
            ResourceHelper.formatResWithString(string.PleaseCompleteTheInformation_x, ResourceHelper.getAppString(string.Roomer))
        }

        // Example: with isCheck true, a main slot with no guest shows the warning; with isCheck
        // false, the same slot shows none.
        val isShowIncomplete = isCheck && (isMainGuestWithoutGuest || isIncomplete)
        tvIncompleteInformation.visibility = if (isShowIncomplete) View.VISIBLE else View.GONE
        vLine.setBackgroundColor(ContextCompat.getColor(context, if (isShowIncomplete) color.color_theme_300 else color.color_line))

        // The divider is dropped only under the last slot when no warning shows; a warned slot
        // keeps a 1dp theme-colored line, others a 0.5dp line-colored one.
        vLine.visibility = if (isLast && !isShowIncomplete) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val layoutParams = vLine.layoutParams
        layoutParams.height = if (isShowIncomplete) DensityUtils.dpToPx(1F) else DensityUtils.dpToPx(0.5F)
        vLine.layoutParams = layoutParams
        // Delete is offered only for a slot that holds a guest, and its tap sends code 1.
        llDelGuest.visibility = if (notDelete || roomGuest.guest == null) View.GONE else View.VISIBLE
        llDelGuest.setOnClickListener {
            callBack?.onGuestAction(1, guestToRoomNo, roomGuest)
        }
        // Tapping an assigned guest sends code 2; an empty slot sends code 0 with null, unless
        // notDelete is set.
        llGuestContainer.setOnClickListener {
            if (roomGuest.guest != null) {
                callBack?.onGuestAction(2, guestToRoomNo, roomGuest)
            } else if (!notDelete) {
                callBack?.onGuestAction(0, guestToRoomNo, null)
            }
        }
        return itemView
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: HotelGuestByRoomEntity) {
        // BaseViewHolder.setGone hides the view when passed true, so v_middle shows only for the
        // row at position 0.
        holder.setGone(R.id.v_middle, holder.layoutPosition > 0)
            .setText(R.id.tv_index, item.guestToRoomNo.toString())
            .setText(R.id.tv_room_name, ResourceHelper.formatResWithNumber(string.GuestRoom_x, item.guestToRoomNo))
            .setText(R.id.tv_room_sub_name, "")

        val llGuestContainer = holder.getView<LinearLayout>(R.id.ll_guest_container)
        // Recycled holders keep the previous room's slot views, so they are cleared before
        // rebuilding.
        llGuestContainer.removeAllViews()
        val roomGuestList = item.roomGuestList
        if (roomGuestList != null && roomGuestList.size > 0) {
            // index is raised before each add, so with three slots only the third gets isLast
            // true.
            var index = 0
            val size = roomGuestList.size
            roomGuestList.forEach {
                index++
                llGuestContainer.addView(buildRoomGuest(item.guestToRoomNo, it, index == size))
            }
        }

        holder.setGone(R.id.ll_add_guest, notDelete.not())
            .getView<LinearLayout>(R.id.ll_add_guest)
            .setOnClickListener {
                if (!notDelete) {
                    callBack?.onGuestAction(0, item.guestToRoomNo, null)
                }
            }
    }

    interface RoomGuestActionListener {
        fun onGuestAction(type: Int, guestToRoomNo: Int, roomGuest: RoomGuestEntity?)
    }
}
