/*
 * Annotation type holding int payment-mode codes: Unknown 0, then company, personal, prepay and
 * mixed as 1 to 4.
 */
package com.base.hs.configlayer.options;

public @interface PaymentOptions {
    /**
     * 未知
     */
    int Unknown = 0;
    /**
     * 公司
     */
    int    Company           = 1;
    /**
     * 个人
     */
    int    Personal          = 2;
    /**
     * 预支付
     */
    int    CompanyPrepay     = 3;
    /**
     * 混合
     */
    int    MixedPayment      = 4;
}
