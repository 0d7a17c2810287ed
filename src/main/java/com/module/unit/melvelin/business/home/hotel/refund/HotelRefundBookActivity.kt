/*
 * Runs a hotel refund application screen. initData reads the intent and asks the presenter for
 * refund setup data, and the success callback turns that data into a Compose UI state; every later
 * user action replaces that state with an updated copy. The screen's callbacks send cell taps to a
 * calendar or a room-count picker, open guest and contact detail screens, and merge their results
 * back in onActivityResult. Submitting checks required cells and builds HotelSaveRefundParams,
 * either from the picked room amount or from the selected rooms, then sends them through the
 * presenter after a confirmation dialog.
 */
package com.module.unit.melvelin.business.home.hotel.refund

import android.annotation.SuppressLint
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.base.hs.configlayer.constant.HsConstant
import com.lib.app.core.tool.event.XEventBus
import calendar.CalendarController
import com.base.app.core.R
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity
import com.base.app.core.model.entity.hotel.order.HotelRefundInitInfo
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams.HotelRefundContact
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams.HotelRefundPerson
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.picker.SelectPickerDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.mvp.presenter.hotel.HotelRefundBookPresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelRefundBookContract
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.dialog.AlertDialog2
import event.EventMessage
import router.OrderNavigator
import app.hotel.refund3.HotelRefundBookActions
import app.hotel.refund3.HotelRefundBookUiState
import hotel.refund.book.HotelRefundBookScreen
import app.util.ResourceHelper
import app.util.StringUtils
import app.router.business.BusinessRouter

@SuppressLint("NotifyDataSetChanged")
class HotelRefundBookActivity : BaseMvpComposeActy<HotelRefundBookPresenter>(), HotelRefundBookContract.View {

    /**
     * Set once in initData and later used to pick which order category value goes to the order
     * detail screen.
     */
    private var isInternational: Boolean = false
    /**
     * Stays null until the presenter callback runs; dispatchCellClick ignores taps while it is
     * null, and submit reads it only through safe calls.
     */
    private var refundInitInfo: HotelRefundInitInfo? = null
    /**
     * Written only by the room picker and read only on the refundType 1 submit path; if nothing is
     * picked it stays 0.
     */
    private var roomAmount: Int = 0
    /**
     * Both dates start at 0 and change only in onDateRangePicked; submitRefund formats them
     * whether or not the calendar was ever opened.
     */
    private var checkInMillis: Long = 0L
    private var checkOutMillis: Long = 0L

    /**
     * Backed by mutableStateOf, so each reassignment recomposes BuildComposeUI; changes are made
     * by assigning a new state, not by mutating the current one.
     */
    private var uiState by mutableStateOf(HotelRefundBookUiState())

    /**
     * The raw init info is kept because the address copy, both pickers and submitRefund read it
     * directly rather than from uiState.
     */
    override fun getHotelRefundInitInfoSuccess(refundInit: HotelRefundInitInfo) {
        refundInitInfo = refundInit

        uiState = uiState.fromRefundInit(refundInit)

        // The tip toggle is switched on only when the reminder text is longer than 50 characters;
        // a shorter reminder leaves the state as fromRefundInit built it.
        if (uiState.applyRefundRemind.length > 50) {
            uiState = uiState.withTipToggleVisible()
        }
    }

    @Composable
    override fun BuildComposeUI() {
        // The actions are rebuilt on each recomposition, and each lambda reads uiState when it is
        // clicked, so it always sees the latest state.
        val actions = HotelRefundBookActions(
            onBackClick = { finish() },
            onTipToggleClick = {
                uiState = uiState.toggleTipExtended()
            },
            onAddressCopyClick = {
                TravelUtils.copyToClipboard(refundInitInfo?.hotelInfo?.hotelAddress)
            },
            onEditItemClick = { travelCellInfo -> dispatchCellClick(travelCellInfo) },
            onRoomItemClick = { room ->
                room.setSelect()
                uiState = uiState.replaceRoom(room)
            },
            onGuestClick = { guest ->
                val roomIdx = uiState.rooms.indexOfFirst { it.guests?.contains(guest) == true }
                val guestIdx = if (roomIdx >= 0) uiState.rooms[roomIdx].guests?.indexOf(guest) ?: -1 else -1
                if (roomIdx >= 0 && guestIdx >= 0) {
                    // The room and guest indices go to the detail screen and come back as
                    // room_index and position in onActivityResult. For example, the second guest
                    // of the third room opens with guestIdx 1 and roomIdx 2. A guest found in no
                    // room opens nothing.
                    BusinessRouter.openHotelRefundGuestDetails(this, guest, guestIdx, roomIdx)
                }
            },
            onContactClick = { contact ->
                val idx = uiState.contacts.indexOf(contact)
                BusinessRouter.openHotelRefundContactDetails(this, contact, idx)
            },
            onReasonChange = { reason ->
                uiState = uiState.withRefundReason(reason)
            },
            onSubmitClick = { submitRefund() }
        )
        // The contact index may be -1 when the contact is not in the list; onActivityResult drops
        // results with a negative position.
        HotelRefundBookScreen(state = uiState, actions = actions)
    }

    private fun submitRefund() {
        hideSoftKeyboard()
        // The state is marked as checked before validating, so the screen can reflect the check
        // even when the loop below returns early.
        uiState = uiState.withCheck()

        for (item in uiState.editItems) {
            // Only the first displayed, required cell with an empty value shows its warning; the
            // method then stops, so later cells are not checked in the same pass.
            if (item.isDisplay && item.isRequired && StringUtils.isEmpty(item.value)) {
                ToastUtils.showText(item.buildErrWarn())
                return
            }
        }

        val saveRefundParams = HotelSaveRefundParams()
        // On refundType 1, the room count comes from the room picker and the guest IDs come from
        // the init info. Otherwise, everything is derived from the rooms the user selected.
        if (refundInitInfo?.refundType == 1) {
            saveRefundParams.roomAmount = roomAmount
            saveRefundParams.orderPernsonIDs = refundInitInfo?.guestIDs
        } else {
            val selectedRooms = uiState.rooms.filter { it.isSelect }
            if (selectedRooms.isEmpty()) {
                ToastUtils.showText(ResourceHelper.getAppString(R.string.PleaseCancelRoomSelectTitle))
                return
            }

            // For example, two selected rooms holding two guests and one guest give roomAmount 2,
            // three guest IDs, two room numbers and three refund persons.
            saveRefundParams.roomAmount = selectedRooms.size

            val mGuestIds = arrayListOf<String>()
            selectedRooms.forEach {
                mGuestIds.addAll(it.getGuestIDs())
            }
            saveRefundParams.orderPernsonIDs = mGuestIds

            val mRoomNos = arrayListOf<Int>()
            selectedRooms.forEach { mRoomNos.add(it.roomNo) }
            saveRefundParams.refundRoomNos = mRoomNos

            val mPersonValues = arrayListOf<HotelRefundPerson>()
            // A selected room whose guest list is null adds no persons, even though its room
            // number and count are still included.
            selectedRooms.forEach { room ->
                room.guests?.let { guests ->
                    mPersonValues.addAll(guests.map {
                        HotelRefundPerson().apply {
                            personId = it.guestId
                            isSendRefundSms = it.IsSendRefundSms
                            isSendRefundEmail = it.IsSendRefundEmail
                        }
                    })
                }
            }
            saveRefundParams.refundPersons = mPersonValues
        }
        // These fields are set on both paths, after either branch has filled the room and guest
        // data.
        saveRefundParams.originOrderID = refundInitInfo?.orderID
        saveRefundParams.checkInDate = DateHelper.formatMillis(checkInMillis)
        saveRefundParams.checkOutDate = DateHelper.formatMillis(checkOutMillis)
        saveRefundParams.refundReason = uiState.refundReason
        // Every contact in the state is sent, each with its own SMS and email flags.
        val mContactValues = arrayListOf<HotelRefundContact>()
        uiState.contacts.forEach {
            mContactValues.add(HotelRefundContact().apply {
                contactId = it.ID
                isSendRefundSms = it.isSendRefundSms
                isSendRefundEmail = it.isSendRefundEmail
            })
        }

        saveRefundParams.refundContacts = mContactValues

        // The presenter is called only from the dialog's left callback, so nothing is submitted
        // unless the user confirms there.
        AlertDialog2(activityContext, R.string.AreYouSureToSubmit)
            .setLeftCallback { presenter.saveHotelRefundOrder(saveRefundParams) }
            .build()
    }

    /**
     * Taps are ignored until init info exists, because both pickers read their limits from it.
     */
    private fun dispatchCellClick(item: BookCellInfoEntity) {
        if (refundInitInfo == null) return

        hideSoftKeyboard()
        // 17: date cell, 18: room count cell
        when (item.type) {
            17 -> {
                showDatePicker { value -> onDateCellChanged(this, item, value) }
            }

            18 -> {
                showRoomPicker(item.value) { no, value -> onRoomCellChanged(this, item, no, value) }
            }
        }
    }

    private fun showDatePicker(listener: ((String) -> Unit)?) {
        // The calendar is limited to the original check-in and check-out dates and opens on the
        // current millis fields. It is not in range-select mode, yet its handler still receives a
        // start and an end entity.
        CalendarController.getInstance()
            .reset()
            .setStartTime(DateUtils.parseMillis(refundInitInfo?.checkInDate))
            .setEndTime(DateUtils.parseMillis(refundInitInfo?.checkOutDate))
            .setBaseTime(checkInMillis)
            .setSelectedTime(checkOutMillis)
            .setHint(resources.getString(R.string.SelectDate))
            .setRangeSelect(false)
            .setHandler { startDate, endDate -> onDateRangePicked(this, listener, startDate, endDate) }
            .show(this, 5)
    }

    private fun onDateRangePicked(
        mActivity: HotelRefundBookActivity,
        listener: ((String) -> Unit)?,
        startDate: CalendarEntity,
        endDate: CalendarEntity
    ) {
        // Both millis are stored before the label is built, so the label and a later submit use
        // the same dates. The label combines the two formatted dates with the night count from
        // daysBetween.
        mActivity.checkInMillis = startDate.timeInMillis
        mActivity.checkOutMillis = endDate.timeInMillis
        val value = ResourceHelper.formatResWithThreeStrings(
            R.string.CheckInToCheckoutNight_x_x_x,
            DateHelper.formatWithPattern(mActivity.checkInMillis, "MM\u6708dd\u65e5"),
            DateHelper.formatWithPattern(mActivity.checkOutMillis, "MM\u6708dd\u65e5"),
            DateUtils.daysBetween(mActivity.checkInMillis, mActivity.checkOutMillis).toString()
        )
        listener?.invoke(value)
    }

    private fun showRoomPicker(defaultValue: String?, listener: (Int, String) -> Unit) {
        // The picker gets one entry per room, from 1 up to the order's room amount, with the
        // number as the entity type. A count of 0 gives an empty list, because 1..0 is empty; a
        // count of 3 gives entries 1, 2 and 3.
        val count = refundInitInfo?.roomAmount ?: 0
        val entities = ArrayList<SelectEntity<*>>()
        for (i in 1..count) {
            val value = ResourceHelper.formatResWithNumber(R.string.Room_x, i)
            entities.add(SelectEntity<Any>(i, value))
        }

        SelectPickerDialog(activityContext) { onRoomItemPicked(listener, it) }
            .setDialogTitle(ResourceHelper.getAppString(R.string.ChargebackRoom))
            .setSelectedTitle(defaultValue)
            .showWithEntities(entities)
    }

    private fun onRoomItemPicked(listener: (Int, String) -> Unit, selectItem: SelectEntity<*>) {
        // The entity type carries the room number that becomes roomAmount; a null title becomes an
        // empty string in the cell.
        listener(selectItem.type, selectItem.title.orEmpty())
    }

    private fun onDateCellChanged(mActivity: HotelRefundBookActivity, entity: BookCellInfoEntity, value: String) {
        mActivity.uiState = mActivity.uiState.updateEditItem(entity, value)
    }

    private fun onRoomCellChanged(
        mActivity: HotelRefundBookActivity, entity: BookCellInfoEntity, no: Int, value: String
    ) {
        // The number is kept separately from the cell text, because submit sends this number and
        // not the displayed label.
        mActivity.roomAmount = no
        mActivity.uiState = mActivity.uiState.updateEditItem(entity, value)
    }

    override fun saveHotelRefundOrderSuccess(result: HotelRefundResult?) {
        // The event is posted before navigating; refundOrderID is passed even when result is null.
        XEventBus.getDefault().post(EventMessage())

        val orderCategory = if (isInternational) 22 else 21
        OrderNavigator.openOrderDetail(orderCategory, result?.refundOrderID)

        finish()
        ToastUtils.showResource(R.string.SubmitSucceed)
    }

    override fun createPresenter(): HotelRefundBookPresenter = HotelRefundBookPresenter()

    override fun initData() {
        isInternational = IntentExtras.getBoolean(intent, "isInternational", false)
        // The international flag is copied into the state before the init request, so the screen
        // shows it before data arrives.
        uiState = uiState.withIntl(isInternational)
        presenter.getHotelRefundInitInfo(IntentExtras.getString(intent, "orderID"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 122 && resultCode == RESULT_OK) {
            val passengerInfo = IntentExtras.getObject(data, "PassengerInfo", HotelOrderGuestEntity::class.java, null)
            val position = IntentExtras.getInt(data, "position", -1)
            val roomIndex = IntentExtras.getInt(data, "room_index", -1)
            // A guest result is applied only when the object, the room index and the position are
            // all present and non-negative; otherwise the state is left unchanged.
            if (passengerInfo != null && roomIndex >= 0 && position >= 0) {
                uiState = uiState.replaceGuest(passengerInfo, roomIndex, position)
            }
        } else if (requestCode == HsConstant.CONTACT_DETAILS_CODE && resultCode == RESULT_OK) {
            val contactInfo = IntentExtras.getObject(data, "contactInfo", ContactEntity::class.java, null)
            val position = IntentExtras.getInt(data, "position", -1)
            // A contact result is applied only with a non-null contact and a non-negative
            // position, which skips contacts that were opened with index -1.
            if (contactInfo != null && position >= 0) {
                uiState = uiState.replaceContact(contactInfo, position)
            }
        }
    }
}
