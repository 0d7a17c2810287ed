/*
 * Runs the hotel refund application screen as a Compose activity backed by
 * HotelRefundBookPresenter. initData asks the presenter for refund info by order number, and the
 * RefundView callback showRefundInit stores it and builds the first uiState. User actions then
 * replace uiState with updated copies, while the date and room pickers also write checkInMillis,
 * checkOutMillis and roomAmount. Guest and contact edits open separate screens and come back
 * through onActivityResult. submitRefund validates the form, builds HotelSaveRefundParams and asks
 * for confirmation before the presenter saves, and showRefundResult then opens the new refund
 * order and closes the page.
 */
package com.module.person.melvelin.business.home.hotel.refund

import android.annotation.SuppressLint
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import calendar.CalendarController
import com.base.app.core.R
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestByRoomEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity
import com.base.app.core.model.entity.hotel.order.HotelRefundInitInfo
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.picker.SelectPickerDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.mvp.presenter.hotel.HotelRefundBookPresenter
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.dialog.AlertDialog2
import eventbus.EventBus2
import eventmessage.EventMessage
import favorite.FavoriteHelper
import app.order.navigation.PersonRouter
import hotel.refund.ui2.HotelRefundBookScreen
import app.hotel.refund.HotelRefundBookActions
import app.hotel.refund.HotelRefundBookUiState
import app.util.ResourceHelper
import app.util.StringUtils
import app.hotel.RefundView

@SuppressLint("NotifyDataSetChanged")
class HotelRefundBookPActy : BaseMvpComposeActy<HotelRefundBookPresenter>(), RefundView {

    /**
     * Read from the intent in initData; it also picks the order type 22 (true) or 21 (false) when
     * showRefundResult opens the order detail.
     */
    var isInternational: Boolean = false

    /**
     * Null until showRefundInit runs; onCellClick ignores every click while it is null, and the
     * pickers read their bounds and room count from it.
     */
    private var refundInit: HotelRefundInitInfo? = null

    /**
     * Only the date picker handler sets these; submitRefund formats whatever they hold, so they
     * stay 0 if no date was picked.
     */
    private var checkInMillis: Long = 0
    private var checkOutMillis: Long = 0

    /**
     * Only the room picker sets this, and submitRefund sends it only when refundType is 1.
     */
    private var roomAmount: Int = 0

    /**
     * Backed by Compose state, so each reassignment redraws drawContent; every handler replaces
     * the whole value with a copy instead of mutating it.
     */
    private var uiState by mutableStateOf(HotelRefundBookUiState())

    override fun createPresenter() = HotelRefundBookPresenter()

    /**
     * Passes the current uiState and routes each screen action to one private handler of this
     * activity.
     */
    @Composable
    override fun drawContent() {
        HotelRefundBookScreen(
            uiState,
            HotelRefundBookActions(
                onBackClick = { finishPage() },
                onResetClick = { onResetClick() },
                onCopyAddressClick = { onCopyAddressClick() },
                onCellItemClick = { cellItem -> onCellItemClick(cellItem) },
                onRoomSelected = { room -> onRoomSelected(room) },
                onGuestSelected = { guest -> onGuestSelected(guest) },
                onContactSelected = { contact -> onContactSelected(contact) },
                onReasonSelected = { reason -> onReasonSelected(reason) },
                onSubmitClick = { submitRefund() }
            )
        )
    }

    override fun initData() {
        val intent = intent
        isInternational = IntentExtras.getBoolean(intent, "isInternational", false)
        // The international flag goes into uiState before the request starts, so the screen shows
        // the right mode while the info loads.
        uiState = uiState.withIntl(isInternational)

        val orderNo = IntentExtras.getString(intent, "orderID")
        presenter!!.getHotelRefundInitInfo(orderNo)
    }

    private fun finishPage() {
        finish()
    }

    private fun onResetClick() {
        uiState = uiState.toggleTipExtended()
    }

    private fun onCopyAddressClick() {
        TravelUtils.copyToClipboard(refundInit?.hotelInfo?.hotelAddress)
    }

    private fun onCellItemClick(cellItem: BookCellInfoEntity) {
        onCellClick(cellItem)
    }

    /**
     * setSelect is called on the room object itself, then replaceRoom puts it into a new uiState
     * so the screen redraws.
     */
    private fun onRoomSelected(room: HotelOrderGuestByRoomEntity) {
        room.setSelect()
        uiState = uiState.replaceRoom(room)
    }

    private fun onGuestSelected(guest: HotelOrderGuestEntity) {
        // The guest is found by equality across all rooms; both indices are passed to the detail
        // screen and come back as room_index and position in onActivityResult, and nothing opens
        // if the guest is not found.
        val roomIndex = uiState.rooms.indexOfFirst { it.guests?.contains(guest) == true }
        val guestIndex = if (roomIndex >= 0) uiState.rooms[roomIndex].guests?.indexOf(guest) ?: -1 else -1
        if (roomIndex >= 0 && guestIndex >= 0) {
            PersonRouter.openHotelRefundGuestDetails(this@HotelRefundBookPActy, guest, guestIndex, roomIndex)
        }
    }

    private fun onContactSelected(contact: ContactEntity) {
        // indexOf gives -1 for a contact not in the list, and onActivityResult then drops the
        // returned edit because its position is negative.
        PersonRouter.openHotelRefundContactDetails(this@HotelRefundBookPActy, contact, uiState.contacts.indexOf(contact))
    }

    private fun onReasonSelected(reason: String) {
        uiState = uiState.withRefundReason(reason)
    }

    private fun submitRefund() {
        hideSoftKeyboard()
        // check runs before validation so editItems are current; the first item that is displayed,
        // required and empty shows its own warning and stops the submit, even if later items are
        // also empty.
        uiState = uiState.check()
        val invalidItem = uiState.editItems.firstOrNull { item ->
            item.isDisplay && item.isRequired && StringUtils.isEmpty(item.value)
        }
        if (invalidItem != null) {
            ToastUtils.showText(invalidItem.buildErrWarn())
            return
        }

        val params = HotelSaveRefundParams()
        // With refundType 1 the room count comes from the room picker and the guest IDs from the
        // init info. Otherwise only selected rooms count: for example, selected rooms with guests
        // [a, b] and [c] give roomAmount 2, IDs a, b, c and three refund persons.
        if (refundInit?.refundType == 1) {
            params.roomAmount = roomAmount
            params.orderPernsonIDs = refundInit?.guestIDs
        } else {
            val selectedRooms = uiState.rooms.filter { it.isSelect() }
            if (selectedRooms.isEmpty()) {
                ToastUtils.showText(ResourceHelper.getAppString(R.string.PleaseCancelRoomSelectTitle))
                return
            }
            params.roomAmount = selectedRooms.size
            params.orderPernsonIDs = selectedRooms.flatMap { it.guestIDs }
            params.refundRoomNos = selectedRooms.map { it.roomNo }
            params.refundPersons = selectedRooms.flatMap { room ->
                room.guests.orEmpty().map { guest ->
                    HotelSaveRefundParams.HotelRefundPerson().apply {
                        personId = guest.guestId
                        isSendRefundSms = guest.isSendRefundSms
                        isSendRefundEmail = guest.isSendRefundEmail
                    }
                }
            }
        }
        // These fields are set in both branches; contacts are sent with their SMS and email flags
        // as they stand in uiState.
        params.originOrderID = refundInit?.orderID
        params.checkInDate = DateHelper.formatMillis(checkInMillis)
        params.checkOutDate = DateHelper.formatMillis(checkOutMillis)
        params.refundReason = uiState.refundReason
        params.setRefundContacts(uiState.contacts.map { contact ->
            HotelSaveRefundParams.HotelRefundContact().apply {
                contactId = contact.id
                isSendRefundSms = contact.isSendRefundSms
                isSendRefundEmail = contact.isSendRefundEmail
            }
        })

        // Nothing is sent until the user confirms with the dialog's left button.
        AlertDialog2(getActivity(), R.string.AreYouSureToSubmit)
            .setLeftCallback { sendRefundRequest(params) }
            .build()
    }


    override fun showRefundInit(refundInit: HotelRefundInitInfo?) {
        this.refundInit = refundInit
        uiState = uiState.fromRefundInit(refundInit)
        // A reminder longer than 50 characters gets the expand toggle that onResetClick switches.
        if (uiState.applyRefundRemind.length > 50) {
            uiState = uiState.showTipToggle()
        }
    }


    fun onCellClick(item: BookCellInfoEntity) {
        if (refundInit == null) {
            return
        }
        hideSoftKeyboard()
        // Type 17 opens the date picker and type 18 the room picker; any other type does nothing
        // after the keyboard is hidden.
        when (item.type) {
            17 -> // Date
                showDatePicker { dateStr -> uiState = uiState.updateCellValue(item, dateStr) }

            18 -> // Room
                showRoomPicker(item.value) { count, roomStr ->
                    roomAmount = count
                    uiState = uiState.updateCellValue(item, roomStr)
                }
        }
    }
    private fun sendRefundRequest(params: HotelSaveRefundParams) {
        presenter!!.saveHotelRefundOrder(params)
    }

    override fun showRefundResult(result: HotelRefundResult?) {
        // Posts an empty event for listeners on the bus, opens the new refund order's detail and
        // then finishes this page before showing the success toast.
        EventBus2.getDefault().post(EventMessage())

        FavoriteHelper.openOrderDetail(
            if (isInternational) 22 else 21,
            result?.refundOrderID
        )

        finish()
        ToastUtils.showResource(R.string.SubmitSucceed)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 122 returns an edited guest and 220 an edited contact; indices default to -1, so a
        // result without them leaves uiState unchanged.
        when {
            requestCode == 122 && resultCode == RESULT_OK -> {
                val guest = IntentExtras.getObject(
                    data, "PassengerInfo",
                    HotelOrderGuestEntity::class.java, null
                )
                val position = IntentExtras.getInt(data, "position", -1)
                val roomIndex = IntentExtras.getInt(data, "room_index", -1)
                if (guest != null && roomIndex >= 0 && position >= 0) {
                    uiState = uiState.replaceGuest(guest, roomIndex, position)
                }
            }

            requestCode == 220 && resultCode == RESULT_OK -> {
                val contact = IntentExtras.getObject(
                    data, "contactInfo", ContactEntity::class.java, null
                )
                val position = IntentExtras.getInt(data, "position", -1)
                if (contact != null && position >= 0) {
                    uiState = uiState.replaceContact(contact, position)
                }
            }
        }
    }

    /**
     * Limits the calendar to the order's check-in and check-out dates and starts from the millis
     * picked last time. The handler stores both dates before it builds the text, so submitRefund
     * sends the same dates the cell shows; for example, check-in on the 1st and check-out on the
     * 3rd gives 2 nights.
     */
    fun showDatePicker(listener: ((String) -> Unit)?) {
        CalendarController.getInstance().reset()
            .setStartTime(DateUtils.parseMillis(refundInit?.checkInDate))
            .setEndTime(DateUtils.parseMillis(refundInit?.checkOutDate))
            .setBaseTime(checkInMillis)
            .setSelectedTime(checkOutMillis)
            .setHint(resources.getString(R.string.SelectDate))
            .setRangeSelect(false)
            .setHandler { start: CalendarEntity, end: CalendarEntity ->
                checkInMillis = start.timeInMillis
                checkOutMillis = end.timeInMillis
                val result: String = ResourceHelper.formatResWithThreeStrings(
                    R.string.CheckInToCheckoutNight_x_x_x,
                    DateHelper.formatLocalized(checkInMillis, "MM月dd日"),
                    DateHelper.formatLocalized(checkOutMillis, "MM月dd日"),
                    DateUtils.absDaysBetween(checkInMillis, checkOutMillis).toString()
                )
                listener?.invoke(result)
            }
            .show(this, 5)
    }

    /**
     * Offers one entry per room from 1 to refundInit.roomAmount, so an order with 3 rooms shows
     * entries 1, 2 and 3, and a missing count gives an empty list. The chosen entry's type goes
     * back as the count and its title as the cell text.
     */
    fun showRoomPicker(defaultValue: String, listener: (Int, String) -> Unit) {
        val roomCount = refundInit?.roomAmount ?: 0
        val items = ArrayList<SelectEntity>()
        for (index in 1..roomCount) {
            items.add(SelectEntity(index, ResourceHelper.formatResWithNumber(R.string.Room_x, index)))
        }
        SelectPickerDialog(getActivity()) { item ->
            listener.invoke(item.type, item.title)
        }
            .setDialogTitle(ResourceHelper.getAppString(R.string.ChargebackRoom))
            .setSelectedTitle(defaultValue)
            .showWithEntities(items)
    }

}
