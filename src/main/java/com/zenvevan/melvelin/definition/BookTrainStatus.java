package com.zenvevan.melvelin.definition;

/**
 * 类名说明： 订单状态
 */
public interface BookTrainStatus {
    int all = 0;//全部

    /**
     * Codes 1–15 are the ids StatusUtil.getBookStatusByName returns for the matching names.
     */
    int bookSuccess = 1;//预定成功

    int applyOutTicket = 2;//申请出票

    int waitOutTicket = 3; //等待出票

    int nowOutTicket = 4;//正在出票

    int completeOutTicket = 5;//出票成功

    int userCancel = 6;//用户取消

    int notifyCancel = 7;//通知取消

    int noSubmit = 8;//未提交

    int faileOfTicket = 9;//出票失败

    int cancellationOfTicket = 10;//退票中

    int partialRefund = 11;//部分退票

    int Refunded = 12;//已退票

    int changeIn = 13;//改签中

    int partOfChange = 14;//部分改签

    int changeOfSuccess = 15;//改签成功

    /**
     * -1 lies outside 0–15. StatusUtil returns 0, not -1, for names it does not know.
     */
    int unKnown = -1;//未知
}
