/*
 * Holds a refund save's success flag, false by default, and two order numbers.
 */
package com.base.app.core.model.entity.train.refundChange

class TrainRefundSaveResult {
    var IsSuccess: Boolean = false
    var OrderID: String? = null
    var RefundOrderNo: String? = null
}
