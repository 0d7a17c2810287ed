/*
 * Holds whether enterprise-code payment signing is allowed, whether it is already signed, and the
 * payment account.
 */
package com.base.app.core.model.entity.company

import androidx.annotation.Keep

@Keep
class EnterpriseCodePaymentInfoEntity {
    var IsAllowEnterpriseCodePaymentSign = false   //是否允许签约企业码支付
    var IsEnterpriseCodePaymentSigned =false //是否已签约企业码支付
    var EnterpriseCodePaymentAccount: String? = null //企业支付账号
}
