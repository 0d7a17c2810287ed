package com.base.hs.configlayer.options;

/**
 * @desc 消息中心页面操作类型
 */

public @interface MessageOptions {
    //所有
    int All=0;

    //审批消息
    int Approval=1;

    //订单消息
    int Order=2;

    //航班动态信息
    int FlightInformation=3;
}
