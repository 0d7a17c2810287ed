/*
 * Annotation type with two int voucher codes: Unit 1, Person 2.
 */
package com.base.hs.configlayer.options;

public @interface VoucherOptions {
    int Unit   = 1;
    int Person = 2;
}
