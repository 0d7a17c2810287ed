/*
 * Holds the hotel refund screen's state as an immutable value. Each change returns a new copy and
 * leaves the current instance as it was. fromRefundInit fills the hotel card, room card, edit
 * cells, rooms and contacts from the loaded refund info and clears isLoading. The remaining
 * methods apply single user edits afterwards. fromRefundInit reads the current isIntl, so withIntl
 * must run before it for that flag to affect the English-name row.
 */
package app.hotel.refund3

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
 * Immutable UI state for the hotel refund booking screen.
 */
data class HotelRefundBookUiState(
    val isLoading: Boolean = true,
    val isCheck: Boolean = false,
    val isIntl: Boolean = false,
    val refundInit: HotelRefundInitInfo? = null,
    val applyRefundRemind: String = "",
    val isTipExtended: Boolean = false,
    val isTipToggleVisible: Boolean = false,
    // hotel card
    val hotelName: String = "",
    val hotelNameEn: String = "",
    val isHotelNameEnVisible: Boolean = false,
    val hotelAddress: String = "",
    val hotelImageUrl: String = "",
    // room card
    val roomName: String = "",
    val roomInfo: String = "",
    val checkInDateStr: String = "",
    val checkInTimeDesc: String = "",
    val checkOutDateStr: String = "",
    val checkOutTimeDesc: String = "",
    val nightAmountStr: String = "",
    val isCheckTimeVisible: Boolean = false,
    // sub-component data
    val editItems: List<BookCellInfoEntity> = emptyList(),
    val rooms: List<HotelOrderGuestByRoomEntity> = emptyList(),
    val isRoomSelectVisible: Boolean = false,
    val contacts: List<ContactEntity> = emptyList(),
    val refundReason: String = "",
    val reasonCharCount: String = "0/100",
    val isEnOrJaLanguage: Boolean = false
) {
    fun withCheck(): HotelRefundBookUiState = copy(isCheck = true)

    fun withTipToggleVisible(): HotelRefundBookUiState =
        copy(isTipToggleVisible = true)

    /**
     * Flips the flag on every call, so two calls in a row restore the original value.
     */
    fun toggleTipExtended(): HotelRefundBookUiState =
        copy(isTipExtended = !isTipExtended)

    /**
     * An index at or past the end leaves the list's contents unchanged, but a new state is still
     * returned. A negative index is not guarded and fails on the list write.
     */
    fun replaceContact(contact: ContactEntity, index: Int): HotelRefundBookUiState {
        val next = contacts.toMutableList()
        if (index < next.size) next[index] = contact
        return copy(contacts = next)
    }

    /**
     * Matches by identity (===), so target must be the very instance held in editItems; an equal
     * but distinct object changes nothing. newValue is written onto item.copy() rather than onto
     * the item the previous state shares.
     */
    fun updateEditItem(target: BookCellInfoEntity, newValue: String): HotelRefundBookUiState {
        val nextItems = editItems.map { item ->
            if (item === target) item.copy().also { it.value = newValue } else item
        }
        return copy(editItems = nextItems)
    }

    /**
     * The room is copied and given a fresh guest list before the write. A room whose guests is
     * null gets an empty list, so every guestIndex is out of range there and the room stays as it
     * was. An out-of-range roomIndex also changes nothing.
     */
    fun replaceGuest(
        guest: HotelOrderGuestEntity,
        roomIndex: Int,
        guestIndex: Int
    ): HotelRefundBookUiState {
        val nextRooms = rooms.toMutableList()
        if (roomIndex < nextRooms.size) {
            val room = nextRooms[roomIndex].copy()
            val guests = room.guests?.toMutableList() ?: mutableListOf()
            if (guestIndex < guests.size) {
                guests[guestIndex] = guest
                room.guests = guests
                nextRooms[roomIndex] = room
            }
        }
        return copy(rooms = nextRooms)
    }

    fun withIntl(value: Boolean): HotelRefundBookUiState = copy(isIntl = value)

    /**
     * The counter only reports the length against 100 and does not cut the text, e.g. a
     * 120-character reason gives "120/100".
     */
    fun withRefundReason(reason: String): HotelRefundBookUiState =
        copy(refundReason = reason, reasonCharCount = "${reason.length}/100")

    /**
     * Rooms are matched by roomNo, so every room sharing target's number is replaced. When none
     * match, the contents stay the same.
     */
    fun replaceRoom(target: HotelOrderGuestByRoomEntity): HotelRefundBookUiState {
        val nextRooms = rooms.map { room ->
            if (room.roomNo == target.roomNo) target.copy() else room
        }
        return copy(rooms = nextRooms)
    }

    fun fromRefundInit(init: HotelRefundInitInfo?): HotelRefundBookUiState {
        val hotelInfo = init?.hotelInfo
        // The English name is shown as the main name when both names are the same
        val useEnglishName = SettingsStore.isEnglish() ||
                StringUtils.equalsNullSafe(hotelInfo?.hotelName, hotelInfo?.hotelNameEN)

        val editItems = mutableListOf<BookCellInfoEntity>()
        // The refund-time cell (17) is always present. The refund-room cell (18) is added only for
        // refundType 1.
        editItems += BookCellInfoEntity(17).apply {
            title = ResourceHelper.getAppString(R.string.ChargebackTime)
            fieldType = 1
            isRequired = true
        }
        if (init?.refundType == 1) {
            editItems += BookCellInfoEntity(18).apply {
                title = ResourceHelper.getAppString(R.string.ChargebackRoom)
                fieldType = 1
                isRequired = true
            }
        }

        // A missing refund type counts as 0, which keeps the room selector visible and keeps the
        // order's contacts.
        val refundType = init?.refundType ?: 0
        val isLang = !SettingsStore.isChinese()
        // Example: with isIntl false, the app in Chinese and the two names different, this is
        // false and the English name row stays hidden.
        val isEditLanguage = (isIntl || isLang) && !useEnglishName

        // A missing roomAmount is shown as 1 room. Type 1 hides the room selector and clears the
        // contacts.
        return copy(
            isLoading = false,
            refundInit = init,
            applyRefundRemind = init?.applyRefundRemind ?: "",
            isTipToggleVisible = false,
            hotelName = if (useEnglishName) hotelInfo?.hotelNameEN ?: "" else hotelInfo?.hotelName ?: "",
            hotelNameEn = hotelInfo?.hotelNameEN ?: "",
            isHotelNameEnVisible = isEditLanguage,
            hotelAddress = hotelInfo?.hotelAddress ?: "",
            hotelImageUrl = hotelInfo?.introductionImageUrl ?: "",
            roomName = "${hotelInfo?.roomType ?: ""}·${
                ResourceHelper.formatResWithNumber(
                    R.string.Room_x,
                    init?.roomAmount ?: 1
                )
            }",
            roomInfo = hotelInfo?.roomInfo ?: "",
            checkInDateStr = "${
                DateHelper.formatDateString(
                    init?.checkInDate,
                    "MM月dd日"
                )
            } ${
                DateUtils.weekdayOf(init?.checkInDate)
            }",
            checkInTimeDesc = hotelInfo?.checkInTimeDesc ?: "",
            checkOutDateStr = "${
                DateHelper.formatDateString(
                    init?.checkOutDate,
                    "MM月dd日"
                )
            } ${
                DateUtils.weekdayOf(init?.checkOutDate)
            }",
            checkOutTimeDesc = hotelInfo?.checkOutTimeDesc ?: "",
            nightAmountStr = ResourceHelper.getStrX(
                R.string.TotalNights,
                init?.nightAmount?.toString() ?: ""
            ),
            isCheckTimeVisible = StringUtils.isNotEmpty(hotelInfo?.checkInTimeDesc)
                    && StringUtils.isNotEmpty(hotelInfo?.checkOutTimeDesc),
            editItems = editItems,
            rooms = init?.rooms ?: emptyList(),
            isRoomSelectVisible = refundType != 1,
            contacts = if (refundType == 1) emptyList() else (init?.contacts
                ?: emptyList()),
            isEnOrJaLanguage = isLang
        )
    }
}
