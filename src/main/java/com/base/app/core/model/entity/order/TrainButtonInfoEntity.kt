package com.base.app.core.model.entity.order

//IsAllowCancel	是否允许取消
//IsAllowInvoiceByOrder	是否允许用订单开发票
//IsAllowInvoice	是否允许开发票
//CanSubmitIssuing	是否允许提交出票任务
class TrainButtonInfoEntity {
    /**
     * Every flag starts false, so an action stays unavailable unless it is explicitly set true.
     */
    var IsAllowCancel = false
    var IsAllowInvoiceByOrder = false
    var IsAllowInvoice = false
    var CanSubmitIssuing = false
    var CanReOccupySeat = false
    var CanChange = false
    var CanRefund = false
    var CanLookConfirmation = false
    var CanVideoVerify = false
    var CanCheckInOnline = false
    var CanStartEnterpriseCodePay = false
    var CanStartOccupySeat = false
    var IsCanPayNew = false
}
