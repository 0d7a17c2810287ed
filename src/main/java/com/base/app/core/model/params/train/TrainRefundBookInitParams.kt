/*
 * Copies refund-booking fields from a TrainRefundEntity once, at construction.
 */
package com.base.app.core.model.params.train

import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity

/**
 * A null entity leaves every field null and RefundOperateType at 0. The properties stay public and
 * mutable afterwards.
 */
class TrainRefundBookInitParams(bookEditingInfo: TrainRefundEntity?) {
    var OriginRouteId: String? = null // 原行程编号

    var OriginOrderId: String? = null // 原订单编号

    var RefundOperateType = 0 // 退票后同行乘機人操作

    var PassengerIds: List<String>? = null // 同行乘機人ID

    var MyselfOfficialUserName: String? = null // 『我』的购票关联账号

    init {
        OriginRouteId = bookEditingInfo?.originRouteId
        OriginOrderId = bookEditingInfo?.originOrderId
        // Falls back to 0 when the entity or its value is null.
        RefundOperateType = bookEditingInfo?.refundOperateType ?: 0
        PassengerIds = bookEditingInfo?.passengerIds
        MyselfOfficialUserName = bookEditingInfo?.myselfOfficialUserName
    }

}
