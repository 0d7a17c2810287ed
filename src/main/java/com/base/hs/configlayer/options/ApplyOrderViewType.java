/*
 * Integer codes 0 to 5 that select which order-status view to show.
 */
package com.base.hs.configlayer.options;

/**
 * @desc 申请订单状态视图
 */

public interface ApplyOrderViewType {
    int Flight=0;
    int IntlFlight=1;
    int Hotel=2;
    int Train=3;
    int Apply=4;
    int Car=5;
}
