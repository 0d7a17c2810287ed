/*
 * Verification details for one passenger, turned into the passenger-verification entry that
 * ZalraLioDetails.buildVerifyPsgList puts first in its list.
 */
package com.base.app.core.model.entity.train.order

import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity

class VideoVerifyInfoEntity {
    /**
     * Passed unchanged to setUpID when the verification entry is built.
     */
    var UpId: String? = null

    /// <summary>
    /// 乘客姓名
    /// </summary>
    var Name: String? = null

    /// <summary>
    /// 核验的公众号描述
    /// </summary>
    var OfficialAccountDesc: String? = null

    /// <summary>
    /// 是否需要验证
    /// </summary>
    var IsVideoVerify = false

    /// <summary>
    /// 乘客身份验证状态 0待验证，1验证成功，2验证不成功，3超过验证次数
    /// </summary>
    var IdentityVerifyStatus = 0
    /**
     * Passes a null second argument to the constructor, then sets the identity fields from this
     * entity. IsVideoVerify is not copied; callers check it before calling.
     */
    fun buildTrainIdentityVerifyPsgInfo(orderId: String?): TrainIdentityVerifyPsgInfoEntity {
        val trainIdentityVerifyPsgInfo = TrainIdentityVerifyPsgInfoEntity(orderId, null)
        trainIdentityVerifyPsgInfo.setUpID(UpId)
        trainIdentityVerifyPsgInfo.setName(Name)
        trainIdentityVerifyPsgInfo.setOfficialAccountDesc(OfficialAccountDesc)
        // The status is copied unchanged, including 3 (too many attempts), which the passenger
        // loop in buildVerifyPsgList would not add.
        trainIdentityVerifyPsgInfo.setIdentityVerifyStatus(IdentityVerifyStatus)
        return trainIdentityVerifyPsgInfo
    }
}
