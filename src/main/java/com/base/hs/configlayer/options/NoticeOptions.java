/*
 * Source codes 0 to 8 for notification settings, where 0 is home.
 */
package com.base.hs.configlayer.options;

/**
 * @desc 通知设置来源
 */

public @interface NoticeOptions {
    int Home=0;
    int Flight=1;
    int IntlFlight=2;
    int Hotel=3;
    int IntlHotel=4;

    int Travel=5;
    int Train=6;
    int Car=7;
    int Bus=8;
}
