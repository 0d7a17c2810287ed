/*
 * Response of starting an enterprise-code payment. Each camelCase property is bound to its
 * PascalCase JSON key through @SerializedName, so renaming a property leaves parsing unchanged.
 * Every property is a read-only val with a false, null or 0 default, so nothing in this class
 * writes them.
 */
package com.base.app.core.model.entity.train.book

import com.google.gson.annotations.SerializedName

class TrainStartEnterpriseCodePayResult {
    /** 完成状态 */
    @SerializedName("IsSuccess")
    val isSuccess = false

    /** 过程消息状态 */
    @SerializedName("Message")
    val message: String? = null

    /** 企业交易码支付流水号 */
    @SerializedName("EnterpriseCodePayNo")
    val enterpriseCodePayNo: String? = null

    /** 是否需要人脸验证 */
    @SerializedName("IsVideoVerify")
    val isVideoVerify = false

    /** 视频验证码 */
    @SerializedName("MelvelinVerifyCode")
    val melvelinVerifyCode: String? = null

    /** 身份效验状态（0待验证，1成功，2失败） */
    @SerializedName("IdentityVerifyStatus")
    val identityVerifyStatus = 0

    /** 错误信息 */
    @SerializedName("ErrMsg")
    val errMsg: String? = null

    /** 跳转地址 */
    @SerializedName("JumpUrl")
    val jumpUrl: String? = null
}
