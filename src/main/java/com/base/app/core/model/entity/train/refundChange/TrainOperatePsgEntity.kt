/*
 * Describes one passenger in a train refund or change setup, read by Gson from the keys in each
 * SerializedName, plus the isSelect flag. copy gives a separate instance whose selection can
 * change on its own while credential stays shared. displayMobile formats the phone for showing,
 * and setSelect flips the selection.
 */
package com.base.app.core.model.entity.train.refundChange

import com.google.gson.annotations.SerializedName
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.custom.util.StringUtils

class TrainOperatePsgEntity {
    @SerializedName("CanOperate")
    var isCanOperate: Boolean = false
    @SerializedName("Credential")
    var credential: CredentialEntity? = null
    @SerializedName("Mobile")
    var mobile: String? = null
    @SerializedName("MobileCountryCode")
    var mobileCountryCode: String? = null
    @SerializedName("MyselfOfficialUserName")
    var myselfOfficialUserName: String? = null
    @SerializedName("Name")
    var name: String? = null
    @SerializedName("PassengerId")
    var passengerId: String? = null
    @SerializedName("UpID")
    var upID: String? = null
    /**
     * Has no SerializedName, unlike the fields above, and starts false.
     */
    var isSelect: Boolean = false

    // Shallow copy: references are shared with the new instance
    fun copy(): TrainOperatePsgEntity {
        // isSelect is copied as a plain value, so the copy's selection can be toggled without
        // touching the source; credential still points to the same object.
        val entity = TrainOperatePsgEntity()
        entity.passengerId = passengerId
        entity.upID = upID
        entity.name = name
        entity.credential = credential
        entity.mobileCountryCode = mobileCountryCode
        entity.mobile = mobile
        entity.myselfOfficialUserName = myselfOfficialUserName
        entity.isCanOperate = isCanOperate
        entity.isSelect = isSelect
        return entity
    }

    /**
     * The country code is joined to the number with one space, e.g. "86" and "5550100" give "86
     * 5550100". Without a code, mobile is returned unchanged.
     */
    val displayMobile: String?
        get() = if (StringUtils.hasText(
                mobileCountryCode
            )
        ) mobileCountryCode + " " + mobile else mobile

    /**
     * Toggles rather than sets, so two calls restore the original state.
     */
    fun setSelect() {
        isSelect = !isSelect
    }
}
