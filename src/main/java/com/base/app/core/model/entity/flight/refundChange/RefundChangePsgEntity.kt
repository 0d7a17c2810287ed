/*
 * Holds one passenger's refund and change eligibility, the reason given when each is not allowed,
 * and a UI selection flag. Callers use isOperation to see whether any action is possible and
 * getCannotOperationDesc to get one reason to show.
 */
package com.base.app.core.model.entity.flight.refundChange

import com.custom.util.StringUtils

class RefundChangePsgEntity() {
    var Name: String? = null // 姓名
    var PassengerId: String? = null // 乘机人Id
    var CanRefund = false
    var CannotRefundDesc: String? = null // CanRefund=false时附加的原因
    var CanChange = false
    var CannotChangeDesc: String? = null // CanChange=false时附加的原因
    var isSelect = false

    fun copy(psg: RefundChangePsgEntity): RefundChangePsgEntity {
        return RefundChangePsgEntity().apply {
            this.PassengerId = psg.PassengerId
            this.Name = psg.Name
            this.CanRefund = psg.CanRefund
            this.CannotRefundDesc = psg.CannotRefundDesc
            this.CanChange = psg.CanChange
            this.CannotChangeDesc = psg.CannotChangeDesc
            this.isSelect = !psg.isSelect
        }
    }

    fun getCannotOperationDesc(): String? {
        // The change reason wins whenever it has text. Otherwise the refund reason is returned as
        // it is, which may be null or blank.
        return if (StringUtils.hasText(CannotChangeDesc)) {
            CannotChangeDesc
        } else {
            CannotRefundDesc
        }
    }

    /**
     * 能否退改
     */
    fun isOperation(): Boolean {
        // A passenger is blocked only when both flags are false. Either permission alone makes
        // this true.
        return CanChange || CanRefund
    }

    fun toggleSelect() {
        isSelect = !isSelect
    }
}
