/*
 * Extends the shared booking-check result with three train fields: a payment-signing flag and two
 * integer codes that default to 0.
 */
package com.base.app.core.model.entity.train.book

import com.base.app.core.model.entity.rank.CheckBookingResult

class TrainCheckBookingResult : CheckBookingResult() {
    /** 是否需要通过企业交易码支付校验 */
    var IsNeedEnterpriseCodePaymentSign = false

    /** 12306违反规则信息 */
    var OfficialUserValidResult = 0

    /** 常用乘客超过数量 */
    var TrainFrequentPassengerOverCount = 0
}
