package com.base.app.core.model.entity.company

import androidx.annotation.Keep
import com.base.hs.configlayer.data.UserInfoEntity

/**
 * description：个人中心初始化model
 */
@Keep
class UserCenterInitEntity {
    /**
     * The mobile getter reads UserInfo. It returns an empty string when UserInfo or its mobile is
     * null, so it is never null.
     */
    var UserInfo: UserInfoEntity? = null
    var ContactInfo: HSContactInfoEntity? = null
    var CompanyLogoUrl: String? = null
    var ShowSwitch = false
    var MemberPoints = 0
    var EnterpriseCodePaymentInfo: EnterpriseCodePaymentInfoEntity? = null
    var ReservationPasswordInfo: ReservationPasswordInfoEntity? = null
    var AdvancePayment = 0.0

    /**
     * 获取手机号
     */
    val mobile: String
        get() = UserInfo?.mobile ?: ""
}
