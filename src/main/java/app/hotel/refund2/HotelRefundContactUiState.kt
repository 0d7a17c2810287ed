/*
 * Holds the refund contact screen's state and builds a new state when a notice switch changes. The
 * new state updates both the contact's refund SMS or email flag and the matching notice row.
 */
package app.hotel.refund2

import com.base.app.core.model.entity.traveler.CellItemOrderEntity
import com.base.app.core.model.entity.user.ContactEntity

data class HotelRefundContactUiState(
    val contactInfo: ContactEntity = ContactEntity(),
    val position: Int = -1,
    val basicInfoList: List<CellItemOrderEntity> = emptyList(),
    val noticeInfoList: List<CellItemOrderEntity> = emptyList()
) {
    fun withRefundItemChecked(item: CellItemOrderEntity, isChecked: Boolean): HotelRefundContactUiState {
        val updatedContact = contactInfo.copy().apply {
            // Type -8 sets the email flag and -7 the SMS flag; any other type leaves the contact
            // copy's flags as they were.
            when (item.type) {
                -8 -> isSendRefundEmail = isChecked
                -7 -> isSendRefundSms = isChecked
            }
        }

        // Rows whose type matches the toggled item are rebuilt with title, fieldType and the new
        // check state; all other rows keep their existing instances.
        val updatedNoticeInfo = noticeInfoList.map { existing ->
            if (existing.type == item.type) {
                CellItemOrderEntity(existing.type).apply {
                    title = existing.title
                    fieldType = existing.fieldType
                    this.isChecked = isChecked
                }
            } else {
                existing
            }
        }

        return copy(
            contactInfo = updatedContact,
            noticeInfoList = updatedNoticeInfo
        )
    }
}
