/*
 * Holds a contact list together with one ConfigureNoticeInfo notice setting.
 */
package com.base.app.core.model.entity.user

/**
 * 联系人列表及消息通知设置
 */
class ContactListEntity {
    var contactList: List<ContactEntity>? = null
    var noticeInfo: ConfigureNoticeInfo? = null
}
