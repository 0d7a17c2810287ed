package com.base.hs.configlayer.options;

/**
 * Numbering skips 4. Flight is 0, the value an unset int holds.
 */
public @interface MessageBusinessOptions {
    //机票
    int Flight=0;

    //酒店
    int Hotel=1;

    //火车
    int Train=2;

    //用车
    int Car=3;

    //申请单
    int Apply=5;
    //班车
    int Bus=6;
}
