/*
 * Int codes for the kinds of approval list, one per product.
 */
package com.zenvevan.melvelin.definition;

public interface ApprovalListType  {
    //审批列表
    int Flight = 1;

    int Hotel = 2;

    int Apply = 3;

    int IntlFlight = 4;
}
