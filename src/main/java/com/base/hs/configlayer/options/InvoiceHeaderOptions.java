package com.base.hs.configlayer.options;

/**
 * 发票抬头类型 1.个人； 2.公司
 */
public @interface InvoiceHeaderOptions {
    /**
     * Person and Company use the same numbers, 1 and 2, as InvoiceOptions.
     */
    int Person =1;
    int Company =2;
}
