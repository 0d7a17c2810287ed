package com.zenvevan.melvelin.definition;

/**
 * Codes 0–8 match the first nine codes of BookTrainStatus. 0 is the filter for all.
 */
public interface BookFlightStatus {
    int all = 0;//全部

    int bookSuccess = 1;//预定成功

    int applyOutTicket = 2;//申请出票

    int waitOutTicket = 3; //等待出票

    int nowOutTicket = 4;//正在出票

    int completeOutTicket = 5;//出票成功

    int userCancel = 6;//用户取消

    int notifyCancel = 7;//通知取消

    int noSubmit = 8;//未提交
}
