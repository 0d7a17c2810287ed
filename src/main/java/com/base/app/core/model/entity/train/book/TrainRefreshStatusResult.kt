package com.base.app.core.model.entity.train.book

/**
 * Fields are read-only and default to null, false or 0. An absent value therefore reads the same
 * as an explicit 0 or false.
 */
class TrainRefreshStatusResult {
    // 状态描述
    val DisplayStatusName: String? = null

    // 状态代码
    val DisplayStatusValue = 0

    // 视频验证码
    val MelvelinVerifyCode: String? = null

    // 身份效验状态（0待验证，1成功，2失败）
    val IdentityVerifyStatus = 0

    //  是否需要视频验证
    val IsVideoVerify = false

    /// <summary>
    /// 跳转地址
    /// </summary>
    val JumpUrl: String? = null

    /// <summary>
    /// 过程消息状态
    /// </summary>
    val Message: String? = null

    /// <summary>
    /// 订单号
    /// </summary>
    val OrderId: String? = null

    /// <summary>
    /// 视频验证的URL
    /// </summary>
    val VerifyVideoUrl: String? = null
}
