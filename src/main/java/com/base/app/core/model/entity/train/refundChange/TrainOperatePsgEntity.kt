package com.base.app.core.model.entity.train.refundChange

import com.base.app.core.model.entity.traveler.CredentialEntity
import com.custom.util.StringUtils

class TrainOperatePsgEntity {
    var CanOperate: Boolean = false
    var Credential: CredentialEntity? = null
    var Mobile: String? = null
    var MobileCountryCode: String? = null
    var MyselfOfficialUserName: String? = null
    var Name: String? = null
    var PassengerId: String? = null
    var UpID: String? = null
    var isSelect: Boolean = false

    // Shallow copy: references are shared with the new instance
    fun copy(): TrainOperatePsgEntity {
        val entity = TrainOperatePsgEntity()
        entity.PassengerId = PassengerId
        entity.UpID = UpID
        entity.Name = Name
        entity.Credential = Credential
        entity.MobileCountryCode = MobileCountryCode
        entity.Mobile = Mobile
        entity.MyselfOfficialUserName = MyselfOfficialUserName
        entity.CanOperate = CanOperate
        entity.isSelect = isSelect
        return entity
    }

    /**
     * The country code is joined to the number with one space, e.g. "86" and "5550100" give "86
     * 5550100". Without a code, Mobile is returned unchanged.
     */
    val displayMobile: String?
        get() = if (StringUtils.hasText(
                MobileCountryCode
            )
        ) MobileCountryCode + " " + Mobile else Mobile

    /**
     * Each call flips the flag, so calling it twice restores the previous state.
     */
    fun setSelect() {
        isSelect = !isSelect
    }
}
