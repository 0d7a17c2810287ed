/*
 * Invoice title kinds: 1 is a person, and 2 is a company.
 */
package com.base.hs.configlayer.options;

public @interface InvoiceOptions {
    int Person =1;
    int Company =2;
}
