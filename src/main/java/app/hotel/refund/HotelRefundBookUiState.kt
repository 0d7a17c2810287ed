/*
 * Holds the display state for a hotel refund application and changes it only through copies, so
 * each method returns a new state and leaves the receiver as it was. fromRefundInit turns the
 * loaded refund data into display strings, edit cells, rooms and contacts, and its refund type
 * decides whether a second edit cell appears, whether room selection is shown and whether contacts
 * are kept. The remaining methods apply single user edits to the contacts, edit cells, guests,
 * rooms, reason text and tip flags. Call withIntl before fromRefundInit, because fromRefundInit
 * reads isIntl. Call showTipToggle after it, because fromRefundInit resets the toggle to hidden.
 */
package app.hotel.refund

import app.checkin.DateHelper
import app.checkin.DateUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestByRoomEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity
import com.base.app.core.model.entity.hotel.order.HotelRefundInitInfo
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.lib.app.core.tool.SettingsStore

/**
 * UI state of the hotel refund booking screen.
 *
 * @property isLoading whether the refund init data is still loading
 * @property refundInit refund init data the state was built from
 * @property applyRefundRemind reminder text shown for the refund application
 * @property hotelName hotel name in the display language
 * @property isHotelNameEnVisible whether the English hotel name is shown in addition
 * @property isRoomSelectVisible hidden when refundType == 1
 */
data class HotelRefundBookUiState(
    val isLoading: Boolean = true,
    val isCheck: Boolean = false,
    val isIntl: Boolean = false,
    val refundInit: HotelRefundInitInfo? = null,
    val applyRefundRemind: String = "",
    val isTipExtended: Boolean = false,
    val isTipToggleVisible: Boolean = false,
    val hotelName: String = "",
    val hotelNameEn: String = "",
    val isHotelNameEnVisible: Boolean = false,
    val hotelAddress: String = "",
    val hotelImageUrl: String = "",
    val roomName: String = "",
    val roomInfo: String = "",
    val checkInDateStr: String = "",
    val checkInTimeDesc: String = "",
    val checkOutDateStr: String = "",
    val checkOutTimeDesc: String = "",
    val nightAmountStr: String = "",
    val isCheckTimeVisible: Boolean = false,
    val editItems: List<BookCellInfoEntity> = emptyList(),
    val rooms: List<HotelOrderGuestByRoomEntity> = emptyList(),
    val isRoomSelectVisible: Boolean = false,
    val contacts: List<ContactEntity> = emptyList(),
    val refundReason: String = "",
    val reasonCharCount: String = "0/100",
) {
    /**
     * Only sets the flag to true; no method shown here sets it back to false.
     */
    fun check(): HotelRefundBookUiState = copy(isCheck = true)

    /**
     * fromRefundInit sets this flag back to false, so it has to be called after the init data is
     * applied.
     */
    fun showTipToggle(): HotelRefundBookUiState = copy(isTipToggleVisible = true)

    fun toggleTipExtended(): HotelRefundBookUiState = copy(isTipExtended = !isTipExtended)

    /**
     * Fills the state from the refund init data; loading ends and the tip toggle is hidden.
     */
    fun fromRefundInit(info: HotelRefundInitInfo?): HotelRefundBookUiState {
        val hotelInfo = info?.hotelInfo
        // Names that are equal count as English, so the English name is used and the extra English
        // line is hidden, since it would only repeat the name.
        val isLangEnglish = SettingsStore.isEnglish()
                || StringUtils.equalsNullSafe(hotelInfo?.hotelName, hotelInfo?.hotelNameEN)

        // Cell 17 is always added, and cell 18 is added only for refund type 1, so the list holds
        // one or two cells.
        val editItems = ArrayList<BookCellInfoEntity>().apply {
            add(BookCellInfoEntity(17).apply {
                title = ResourceHelper.getAppString(R.string.ChargebackTime)
                fieldType = 1
                isRequired = true
            })
            if (info != null && info.refundType == 1) {
                add(BookCellInfoEntity(18).apply {
                    title = ResourceHelper.getAppString(R.string.ChargebackRoom)
                    fieldType = 1
                    isRequired = true
                })
            }
        }

        // Null info falls back to type 0, which shows room selection and keeps contacts. Those
        // contacts are then empty because info is null.
        val refundType = info?.refundType ?: 0
        val remindText = info?.applyRefundRemind ?: ""

        return copy(
            isLoading = false,
            refundInit = info,
            applyRefundRemind = remindText,
            isTipToggleVisible = false,
            hotelName = (if (isLangEnglish) hotelInfo?.hotelNameEN else hotelInfo?.hotelName) ?: "",
            hotelNameEn = hotelInfo?.hotelNameEN ?: "",
            isHotelNameEnVisible = (isIntl || !SettingsStore.isChinese()) && !isLangEnglish,
            hotelAddress = hotelInfo?.hotelAddress ?: "",
            hotelImageUrl = hotelInfo?.introductionImageUrl ?: "",
            roomName = (hotelInfo?.roomType ?: "") +
                    "·" + ResourceHelper.formatResWithNumber(R.string.Room_x, info?.roomAmount ?: 1),
            roomInfo = hotelInfo?.roomInfo ?: "",
            checkInDateStr = DateHelper.formatDateString(info?.checkInDate, "MM月dd日") +
                    " " + DateUtils.weekdayOf(info?.checkInDate),
            checkInTimeDesc = hotelInfo?.checkInTimeDesc ?: "",
            checkOutDateStr = DateHelper.formatDateString(info?.checkOutDate, "MM月dd日") +
                    " " + DateUtils.weekdayOf(info?.checkOutDate),
            checkOutTimeDesc = hotelInfo?.checkOutTimeDesc ?: "",
            nightAmountStr = ResourceHelper.getStrX(
                R.string.TotalNights,
                info?.nightAmount?.toString() ?: "",
            ),
            isCheckTimeVisible = StringUtils.isNotEmpty(hotelInfo?.checkInTimeDesc) &&
                    StringUtils.isNotEmpty(hotelInfo?.checkOutTimeDesc),
            editItems = editItems,
            rooms = info?.rooms ?: emptyList(),
            isRoomSelectVisible = refundType != 1,
            contacts = if (refundType == 1) emptyList() else info?.contacts ?: emptyList(),
        )
    }

    /**
     * An index at or past the end leaves the list unchanged, but a new state is still returned.
     */
    fun replaceContact(contact: ContactEntity, index: Int): HotelRefundBookUiState {
        val newContacts = contacts.toMutableList()
        if (index < newContacts.size) {
            newContacts[index] = contact
        }
        return copy(contacts = newContacts)
    }

    /**
     * Replaces the value of the given item on a copy, leaving the original entity untouched.
     */
    fun updateEditItem(target: BookCellInfoEntity, newValue: String): HotelRefundBookUiState {
        // Matching uses identity, so target must be the exact instance held in editItems. The
        // replaced cell becomes a new instance, so a later update needs that new reference.
        val copies = editItems.map {
            if (it === target) it.copy().apply { value = newValue } else it
        }
        return copy(editItems = copies)
    }

    fun replaceGuest(guest: HotelOrderGuestEntity, roomIndex: Int, guestIndex: Int): HotelRefundBookUiState {
        val newRooms = rooms.toMutableList()
        if (roomIndex < newRooms.size) {
            // The room copy is shallow, so a new guests list is built and assigned instead of
            // changing the shared one. The room is stored back only when guestIndex is in range,
            // and a room with null guests is left as it was.
            val room = newRooms[roomIndex].copy()
            val guests = room.guests?.toMutableList() ?: mutableListOf()
            if (guestIndex < guests.size) {
                guests[guestIndex] = guest
                room.guests = guests
                newRooms[roomIndex] = room
            }
        }
        return copy(rooms = newRooms)
    }

    fun withIntl(isIntl: Boolean): HotelRefundBookUiState = copy(isIntl = isIntl)

    /**
     * The count is the string's UTF-16 length and the text is not cut at 100, so 120 characters
     * display as "120/100".
     */
    fun withRefundReason(reason: String): HotelRefundBookUiState =
        copy(refundReason = reason, reasonCharCount = "${reason.length}/100")

    /**
     * Every room with the same roomNo as target is replaced by its own copy of target, and all
     * other rooms stay unchanged.
     */
    fun replaceRoom(target: HotelOrderGuestByRoomEntity): HotelRefundBookUiState =
        copy(rooms = rooms.map { if (it.roomNo == target.roomNo) target.copy() else it })
}
