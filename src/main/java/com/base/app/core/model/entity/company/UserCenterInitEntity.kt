package com.base.app.core.model.entity.company

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.base.hs.configlayer.data.UserInfoEntity

/**
 * description：个人中心初始化model
 */
@Keep
class UserCenterInitEntity {
    /**
     * The mobile getter reads userInfo. It returns an empty string when userInfo or its mobile is
     * null, so it is never null.
     */
    @SerializedName("UserInfo")
    var userInfo: UserInfoEntity? = null
    @SerializedName("ContactInfo")
    var contactInfo: HSContactInfoEntity? = null
    @SerializedName("CompanyLogoUrl")
    var companyLogoUrl: String? = null
    @SerializedName("ShowSwitch")
    var showSwitch = false
    @SerializedName("MemberPoints")
    var memberPoints = 0
    @SerializedName("EnterpriseCodePaymentInfo")
    var enterpriseCodePaymentInfo: EnterpriseCodePaymentInfoEntity? = null
    @SerializedName("ReservationPasswordInfo")
    var reservationPasswordInfo: ReservationPasswordInfoEntity? = null
    @SerializedName("AdvancePayment")
    var advancePayment = 0.0

    /**
     * 获取手机号
     */
    val mobile: String
        get() = userInfo?.mobile ?: ""
}
