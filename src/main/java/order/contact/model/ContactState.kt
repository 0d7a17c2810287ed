package order.contact.model

import com.base.app.core.model.entity.traveler.CellItemOrderEntity
import com.base.app.core.model.entity.user.ContactEntity

/**
 * What the order contact screen shows (DordeRiaActivity -> OrderContactDetailsScreen): the contact's rows
 * and its notice switches. Written from its callers.
 */
data class ContactState(
    val businessType: Int = -1,
    val contactInfo: ContactEntity? = null,
    val basicInfo: List<CellItemOrderEntity> = emptyList(),
    val notices: List<CellItemOrderEntity> = emptyList(),
) {
    fun update(
        businessType: Int,
        contactInfo: ContactEntity?,
        contactItems: List<CellItemOrderEntity>,
        noticeItems: List<CellItemOrderEntity>,
    ) = copy(businessType = businessType, contactInfo = contactInfo, basicInfo = contactItems, notices = noticeItems)
}
