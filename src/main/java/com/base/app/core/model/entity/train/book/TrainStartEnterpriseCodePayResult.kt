package com.base.app.core.model.entity.train.book

/**
 * IsSuccess defaults to false, so a result that never sets it reads as a failure.
 */
class TrainStartEnterpriseCodePayResult {
    /** 完成状态 */
    val IsSuccess = false

    /** 过程消息状态 */
    val Message: String? = null

    /** 企业交易码支付流水号 */
    val EnterpriseCodePayNo: String? = null

    /** 是否需要人脸验证 */
    val IsVideoVerify = false

    /** 视频验证码 */
    val MelvelinVerifyCode: String? = null

    /** 身份效验状态（0待验证，1成功，2失败） */
    val IdentityVerifyStatus = 0

    /** 错误信息 */
    val ErrMsg: String? = null

    /** 跳转地址 */
    val JumpUrl: String? = null
}
