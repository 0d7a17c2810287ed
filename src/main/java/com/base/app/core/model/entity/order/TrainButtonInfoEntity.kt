/*
 * Holds the action flags for a train order, each a Boolean filled by Gson from the exact JSON key
 * in its SerializedName annotation. Any key missing from the response leaves its field at the
 * false default, so an absent flag reads the same as a disallowed one.
 */
package com.base.app.core.model.entity.order

import com.google.gson.annotations.SerializedName

//IsAllowCancel	是否允许取消
//IsAllowInvoiceByOrder	是否允许用订单开发票
//IsAllowInvoice	是否允许开发票
//CanSubmitIssuing	是否允许提交出票任务
class TrainButtonInfoEntity {
    @SerializedName("IsAllowCancel")
    var isAllowCancel = false
    @SerializedName("IsAllowInvoiceByOrder")
    var isAllowInvoiceByOrder = false
    @SerializedName("IsAllowInvoice")
    var isAllowInvoice = false
    @SerializedName("CanSubmitIssuing")
    var canSubmitIssuing = false
    @SerializedName("CanReOccupySeat")
    var canReOccupySeat = false
    @SerializedName("CanChange")
    var canChange = false
    @SerializedName("CanRefund")
    var canRefund = false
    @SerializedName("CanLookConfirmation")
    var canLookConfirmation = false
    @SerializedName("CanVideoVerify")
    var canVideoVerify = false
    @SerializedName("CanCheckInOnline")
    var canCheckInOnline = false
    @SerializedName("CanStartEnterpriseCodePay")
    var canStartEnterpriseCodePay = false
    @SerializedName("CanStartOccupySeat")
    var canStartOccupySeat = false
    /**
     * This key uses the Is...New form, unlike the Can... keys around it; it must match the server
     * key exactly, or the field stays false.
     */
    @SerializedName("IsCanPayNew")
    var isCanPayNew = false
}
