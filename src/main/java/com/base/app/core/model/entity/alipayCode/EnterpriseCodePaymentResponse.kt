package com.base.app.core.model.entity.alipayCode

/**
 * Every field has a default, so an absent CanPay reads as false and absent text reads as null.
 * Check text fields for null before use.
 */
data class EnterpriseCodePaymentResponse(
    val CanPay: Boolean = false,
    val AlipayPayUrl: String? = null,
    val Status: String? = null,
    val EnterpriseCodePaymentNo: String? = null,
    val PaymentAmountText: String? = null,
    val PaymentTitle: String? = null,
    val PaymentTip: String? = null,
    val PaymentMethodTitle: String? = null,
    val MaskedAlipayAccount: String? = null,
    val PaymentDescription1: String? = null,
    val PaymentDescription2: String? = null
)
