package com.base.hs.configlayer.options;

/**
 * Values run 0 to 6 and then jump to 12. Home is 0, the value an unset int holds.
 */
public interface OASkipOptions {
    //首页
    int Home=0;
    //查看我的审批流
    int AuthOrderList=1;
    //预定国内机票
    int BookDomesticFlight=2;
    //预定国际机票
    int BookIntlFlight=3;
    //预定酒店
    int BookHotel=4;
    //预定国际酒店
    int BookIntlHotel=5;
    //预定火车票
    int BookTrain=6;
    //查询
    int Query=12;
}
