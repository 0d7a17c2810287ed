/*
 * User-center startup data: user info, exclusive service contacts, a switch flag and two feature
 * toggles that start off.
 */
package com.module.person.melvelin.model.entity

import com.base.app.core.model.entity.company.HSContactItemEntity
import com.module.person.melvelin.model.entity.mine.ExclusiveCustomerEntity

class PersonUserCenterInitEntity {
    var UserInfoV2: PersonUserInfoEntity? = null

    // 专属客服列表
    var ExclusiveCustomerServices: List<ExclusiveCustomerEntity>? = null
    var ShowSwitch: Boolean = false // 是否显示切换控件
    var FLDInfo: PersonFldInfoEntity? = null
    var LXDInfo: PersonLxdInfoEntity? = null

    /**
     * Maps each service, in order, to a contact of its Title and Mobile, leaving Name unused. A
     * null list gives an empty list, and two services give two contacts.
     */
    fun buildPersonContactList(): List<HSContactItemEntity> {
        val contactList: MutableList<HSContactItemEntity> = ArrayList()
        ExclusiveCustomerServices?.forEach { contactList.add(HSContactItemEntity(it.Title, it.Mobile)) }
        return contactList
    }

    class PersonFldInfoEntity {
        var EnableFLD = false
    }

    class PersonLxdInfoEntity {
        var EnableLXD = false
    }
}
