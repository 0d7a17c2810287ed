package com.base.app.core.model.entity.train.account

/**
 * 初始化车票系统身份验证
 */
class TrainCheckInitResult {

    /**
     * All setters are private, so these values are read-only outside this class.
     * EvnoFenCheckInfoBean.refreshData copies them.
     */
    var PassengerName //乘车人姓名
            : String? = null
        private set
    var Tips: String? = null
        private set
    var VerifyDescs //视频验证描述-用于显示验证视频的描述信息，即：请您面对镜头，用普通话朗读以下内容： 您好，我正在购买12306火车票，请核实我的身份
            : ArrayList<String>? = null
        private set

    /**
     * 0-未验证 1-已验证
     */
    var Verified = false
        private set

    /**
     *  验证场景
     * 0-登录
     * 1-预定车票
     * 2-车票支付
     * 3-线下扫码支付
     * 4-车票退票
     * 5-车票出票变更（老出票模式的出票验证和新出票模式登录和出票验证）
     * 6-车票改签
     */
    var VerifyScene = 0
        private set

    /**
     * 验证地址
     */
    var VerifyVideoUrl: String? = null
        private set

    /**
     * 支持核验方式
     * 0-短信验证
     * 1-视屏验证
     */
    var ValidVerifyMethods: ArrayList<Int>? = null
        /**
         * The isSupport checks in EvnoFenCheckInfoBean also test code 2.
         */
        private set

    /**
     * 首选验证方式 0：短信验证 1：视频验证 2：证件最后四位验证
     */
    var SwitchVerifyMethod = 0
        /**
         * Copied into EvnoFenCheckInfoBean.VerifyMethod.
         */
        private set

    /**
     * 身份证校验描述：siteCheckDesc，可能三种类型信息
     * 1.是请您面对镜头，读出屏幕中的数字，确认认真人员是否本人操作；
     * 2.通过二代证阅读器扫描身份证主页实名认证
     * 3.支持微信小程序
     * 4、十二周岁以下儿童购票不用上传照片进行身份核验，使用儿童监护人、老师、法定监护人等代办人身份为被代办人购买火车票时，需要上传自己及被代办人身份信息照片进行核验
     */
    var CardVerifyDescs: ArrayList<String>? = null
        private set
}
