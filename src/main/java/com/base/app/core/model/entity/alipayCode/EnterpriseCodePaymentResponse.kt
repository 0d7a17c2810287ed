/*
 * Holds the result of an enterprise code payment request, read from JSON whose PascalCase keys are
 * mapped onto camelCase properties by Gson's @SerializedName. Every parameter has a default, so
 * Kotlin also emits a no-argument constructor, and a key missing from the JSON leaves canPay false
 * and each text null.
 */
package com.base.app.core.model.entity.alipayCode

import com.google.gson.annotations.SerializedName

data class EnterpriseCodePaymentResponse(
    @SerializedName("CanPay")
    val canPay: Boolean = false,
    @SerializedName("AlipayPayUrl")
    val alipayPayUrl: String? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("EnterpriseCodePaymentNo")
    val enterpriseCodePaymentNo: String? = null,
    @SerializedName("PaymentAmountText")
    val paymentAmountText: String? = null,
    @SerializedName("PaymentTitle")
    val paymentTitle: String? = null,
    @SerializedName("PaymentTip")
    val paymentTip: String? = null,
    @SerializedName("PaymentMethodTitle")
    val paymentMethodTitle: String? = null,
    @SerializedName("MaskedAlipayAccount")
    val maskedAlipayAccount: String? = null,
    @SerializedName("PaymentDescription1")
    val paymentDescription1: String? = null,
    @SerializedName("PaymentDescription2")
    val paymentDescription2: String? = null
)
