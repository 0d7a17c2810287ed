/*
 * Collects the state of one identity check for a train booking account: credentials, the available
 * and preferred verify methods, tips and the video URL. Each constructor fills a different
 * starting state, and refreshData then overlays the server's init result. The isSupport checks
 * test ValidVerifyMethods for the codes 1, 0 and 2 listed in its own comment, and they answer
 * false while the list is null.
 */
package com.base.app.core.model.entity.train.account

/**
 * 验证信息
 */
class EvnoFenCheckInfoBean {

    var AccountId: String? = null
    var AccountName: String? = null
    var AccountPwd: String? = null

    var FaceType = 0 //人脸类型 1-身份证 2-系统人脸
    var Tips: String? = null // 提示
    var VerifyDescs: ArrayList<String>? = null// 验证描述
    var CardVerifyDescs: ArrayList<String>? = null // 身份证验证描述
    var VerifySerialNo: String? = null // 验证流水号
    var VerifyVideoUrl: String? = null//人脸识别验证视频地址
    var Name: String? = null
    var ValidVerifyMethods: ArrayList<Int>? = null  //系统可用的验证方式 0-短信验证 1-视频验证 2-证件最后四位验证

    /**
     * 核验场景
     */
    var VerifyScene = 0

    /**
     * 首选验证方式 0：短信验证 1：视频验证 2：证件最后四位验证
     */
    var VerifyMethod = 0

    /**
     * 登录场景：核验场景不是 0、5、6
     */
    val isLoginScene: Boolean
        get() = !(VerifyScene == 0 || VerifyScene == 5 || VerifyScene == 6)

    fun isSupportVerifyByFace(): Boolean {
        return ValidVerifyMethods?.contains(1) ?: false
    }

    fun isSupportVerifyBySms(): Boolean {
        return ValidVerifyMethods?.contains(0) ?: false;
    }

    fun isSupportVerifyLastIdNum(): Boolean {
        return ValidVerifyMethods?.contains(2) ?: false
    }

    var isInit // 是否是初始化
            = false

    /**
     * Starts a system-face check with video as the default method. refreshData may later replace
     * VerifyMethod with the server's SwitchVerifyMethod.
     */
    constructor(verifySerialNo: String?) {
        FaceType = 2
        VerifyMethod = 1 // 默认视频验证
        VerifySerialNo = verifySerialNo
    }

    /**
     * Marks the bean initialized even when the result is null. VerifySerialNo, FaceType and the
     * account fields stay as they were.
     */
    fun refreshData(trainCheckInitResult: TrainCheckInitResult?) {
        isInit = true
        if (null != trainCheckInitResult) {
            ValidVerifyMethods = trainCheckInitResult.ValidVerifyMethods
            VerifyMethod = trainCheckInitResult.SwitchVerifyMethod
            Name = trainCheckInitResult.PassengerName
            Tips = trainCheckInitResult.Tips
            VerifyDescs = trainCheckInitResult.VerifyDescs
            CardVerifyDescs = trainCheckInitResult.CardVerifyDescs
            VerifyScene = trainCheckInitResult.VerifyScene
            VerifyVideoUrl = trainCheckInitResult.VerifyVideoUrl
            VerifyVideoUrl = trainCheckInitResult.VerifyVideoUrl
        }
    }

    /**
     * With a null result only FaceType is set, and VerifyMethod stays 0.
     */
    constructor(idCardInitResult: TrainIdCardInitResult?) {
        FaceType = 1
        if (null != idCardInitResult) {
            VerifyMethod = 1 // 必须视频验证
            VerifySerialNo = idCardInitResult.verifySerialNo
            VerifyVideoUrl = idCardInitResult.verifyVideoUrl
            Name = idCardInitResult.passengerName
            Tips = idCardInitResult.tips
            VerifyVideoUrl = idCardInitResult.verifyVideoUrl
        }
    }

    /**
     * Fills only the account fields, so FaceType and VerifyMethod keep their default 0.
     */
    constructor(evnoFen: EvnoFenEntity?) {
        if (null != evnoFen) {
            AccountId = evnoFen.accountId
            AccountName = evnoFen.accountName
            AccountPwd = evnoFen.accountPwd
        }
    }
}
