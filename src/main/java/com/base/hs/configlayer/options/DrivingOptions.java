package com.base.hs.configlayer.options;

/**
 * States run 0 to 7 with no gaps. UnStart is 0, the value an unset int holds.
 */
public interface DrivingOptions {
    //未开始
    int UnStart =0;
    //调度中
    int Dispatching =1;
    //已受理
    int OrderReceived =2;
    //司机已到达
    int DriverArrives =3;
    //已在途
    int HaveInHand =4;
    //完成
    int DriverEnd =5;
    //订单取消
    int OrderCancel =6;
    //失效
    int Invalid =7;
}
