/*
 * Integer error codes compared against a response's errorCode. handleResponse in KtRetrofitKt
 * gives forced update, login expiry, back-home, unit and person switch, and the five expiration
 * codes their own handling. The booking-password codes have no case there, so they reach onFailed
 * like any other unmatched code.
 */
package com.base.hs.net.base

interface ApiRespCode {
    companion object {

        /**
         * 强制修改密码
         */
        const val ForceModifyPwd = 113

        /**
         * 强制更新
         */
        const val UpdateMandatory = 107

        /**
         * 非法二维码
         */
        const val IllegalQRCode = 111

        /**
         * 国内机票 过期
         */
        const val DomesticFlighttExpiration = 305

        /**
         * 国际机票 过期
         */
        const val IntlFlightExpiration = 1110

        /**
         * 酒店 过期
         */
        const val HotelExpiration = 503

        /**
         * 火车票 过期
         */
        const val TrainExpiration = 1004

        /**
         * 用车 过期
         */
        const val CarExpiration = 9995

        /**
         * 返回首页
         */
        const val BACKHOME = 99996

        /**
         * Login expired: handleResponse calls LogTracker.start() and does not invoke onFailed.
         */
        const val LogonExpiration = 101

        /**
         * 切换单位
         */
        const val  SwitchUnit = 2500

        /**
         * 切换用户
         */
        const val  SwitchPerson = 2501

        /**
         * 预订密码未设置
         */
        const val BookingPasswordNotSet = 2601

        /**
         * 预订密码错误
         */
        const val BookingPasswordErr = 2602

        /**
         * 预订密码输入错误多次
         */
        const val BookingPasswordErrCount = 2603


    }
}
