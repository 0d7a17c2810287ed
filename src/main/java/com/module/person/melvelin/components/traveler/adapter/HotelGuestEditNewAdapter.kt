/*
 * Renders one row per hotel room and fills each row's guest container with a freshly inflated view
 * per room guest, sending taps back through RoomGuestCallBack together with the room number. The
 * setters only store the configure entity, the limit condition and the check and not-delete flags.
 * buildRoomGuest and convert read them when a row is bound, so a change shows on rows bound after
 * the call. Because holders are reused, convert clears the container and rebuilds the guest views
 * on every bind.
 */
package com.module.person.melvelin.components.traveler.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.base.app.core.R as BaseR
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R as WidgetR
import com.module.person.melvelin.R

import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

class HotelGuestEditNewAdapter(
    private val businessType: Int,
    data: MutableList<HotelGuestByRoomEntity>?
) : BaseQuickAdapter<HotelGuestByRoomEntity, BaseViewHolder>(
    R.layout.p_adapter_intl_hotel_guest_edit_item_new,
    data
) {

    private var configure: ConfigureEntity? = null
    private var limitCondition: TravelerLimitEntity? = null

    /**
     * Hides each guest's delete button and stops a tap on an empty guest slot from raising an add
     * action; taps on filled slots still raise edit.
     */
    private var notDelete = false
    /**
     * When false, no guest warning is shown at all, whatever the guest data holds.
     */
    private var isCheck = false

    /**
     * Receives action 0 with a null entity for add, 1 for delete and 2 for edit, always with the
     * room's guestToRoomNo.
     */
    private var callBack: RoomGuestCallBack? = null

    interface RoomGuestCallBack {
        /**
         * actionType: 0 = add a guest, 1 = delete the guest, 2 = edit the guest.
         */
        fun onAction(actionType: Int, roomNo: Int, entity: HotelGuestByRoomEntity.RoomGuestEntity?)
    }

    fun setCallBack(callBack: RoomGuestCallBack?) {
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
     * Builds one guest line for the room; isLast removes the divider under the final guest unless
     * that guest shows a warning.
     */
    private fun buildRoomGuest(
        roomNo: Int,
        entity: HotelGuestByRoomEntity.RoomGuestEntity,
        isLast: Boolean
    ): View {
        // Inflated without a parent, so the layout_ attributes of the root in the item XML are
        // dropped and the container's default params apply after addView.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_intl_hotel_guest_item_new, null)

        val llGuestContainer: RelativeLayout = view.findViewById(R.id.ll_guest_container)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvIncompleteInformation: TextView = view.findViewById(R.id.tv_incomplete_information)
        val llDelGuest: LinearLayout = view.findViewById(R.id.ll_del_guest)
        val vLine = view.findViewById<View>(R.id.v_line)

        val name = entity.getName(businessType, limitCondition)
        tvName.text = name
        // The hint only shows when no name resolves, and a main-guest slot gets the
        // required-roomer wording instead of the plain roomer label.
        tvName.hint = if (StringUtils.isNotEmpty(name)) "" else
            ResourceHelper.getAppString(if (entity.isMainGuest) BaseR.string.MainRoomerRequired else BaseR.string.Roomer)

        // A blank main slot has no guest picked; the incomplete check runs only when a configure
        // entity has been set and a guest exists.
        val isBlank = entity.isMainGuest && entity.guest == null
        val hasIncomplete = configure != null && entity.guest != null &&
                entity.guest.isIncompleteInformation(limitCondition, configure, businessType)
        // Example: with isCheck true, a main slot whose guest is null warns with the
        // select-an-occupant text; with isCheck false the same slot shows nothing.
        val showWarning = isCheck && (isBlank || hasIncomplete)

        // The text is set even when the warning stays hidden; any non-blank case gets the
        // complete-the-roomer message.
        tvIncompleteInformation.text = when {
            isBlank -> ResourceHelper.getAppString(BaseR.string.PleaseSelectAtLeastOneOccupant)
            else -> ResourceHelper.formatResWithString(
                BaseR.string.PleaseCompleteTheInformation_x,
                ResourceHelper.getAppString(BaseR.string.Roomer)
            )
        }
        tvIncompleteInformation.visibility = if (showWarning) View.VISIBLE else View.GONE

        vLine.setBackgroundColor(if (showWarning) context.getColor(WidgetR.color.color_theme_300) else context.getColor(WidgetR.color.color_line))
        // The last guest has no divider, except when it warns; then the divider stays as a
        // highlighted line under the message.
        vLine.visibility = if (isLast && !showWarning) View.GONE else View.VISIBLE

        // Reassigning layoutParams makes the view lay out again: 1dp while warning, 0.5dp
        // otherwise.
        vLine.layoutParams = vLine.layoutParams.apply {
            height = if (showWarning) DensityUtils.dpToPx(1f) else DensityUtils.dpToPx(0.5f)
        }

        // Only filled slots can be deleted, since an empty slot has nothing to remove.
        llDelGuest.visibility = if (notDelete || entity.guest == null) View.GONE else View.VISIBLE
        llDelGuest.setOnClickListener {
            callBack?.onAction(1, roomNo, entity)
        }

        // A tap on a filled slot edits that guest; a tap on an empty slot asks to add one, with no
        // entity.
        llGuestContainer.setOnClickListener {
            if (entity.guest != null) {
                callBack?.onAction(2, roomNo, entity)
            } else {
                if (notDelete) return@setOnClickListener
                callBack?.onAction(0, roomNo, null)
            }
        }

        return view
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: HotelGuestByRoomEntity) {
        val llGuestContainer: LinearLayout = holder.getView(R.id.ll_guest_container)

        holder.setGone(R.id.v_middle, holder.layoutPosition > 0)
            .setText(R.id.tv_index, item.guestToRoomNo.toString())
            .setText(R.id.tv_room_name, ResourceHelper.formatResWithNumber(BaseR.string.GuestRoom_x, item.guestToRoomNo))
            .setText(R.id.tv_room_sub_name, "")

        // A reused holder still holds the previous room's guest views, so they are removed before
        // rebuilding.
        llGuestContainer.removeAllViews()
        if (item.roomGuestList != null && item.roomGuestList.size > 0) {
            val total = item.roomGuestList.size
            var index = 0
            for (roomGuestEntity in item.roomGuestList) {
                // index counts from 1, so index == total marks the final guest; with three guests
                // only the third gets isLast true.
                index++
                llGuestContainer.addView(
                    buildRoomGuest(item.guestToRoomNo, roomGuestEntity, index == total)
                )
            }
        }

        holder.setGone(R.id.ll_add_guest, !notDelete)
        val llAddGuest = holder.getView<LinearLayout>(R.id.ll_add_guest)
        llAddGuest.setOnClickListener {
            if (notDelete) return@setOnClickListener
            callBack?.onAction(0, item.guestToRoomNo, null)
        }
    }
}
