package com.base.hs.configlayer.options;

/**
 * 订单状态
 */
public interface OrderStatusOptions
{
    /**
     * 空
     */
    int None      = -1;
    /**
     * 预定成功
     */
    int BookSuccess = 1;
    /**
     * 申请出票
     */
    int ApplyDraw   = 2;
    /**
     * 待出票
     */
    int WaitDraw    = 3;
    /**
     * 出票中
     */
    int Drawing     = 4;
    /**
     * 出票成功
     */
    int DrawSuccess     = 5;
    /**
     * 用户取消
     */
    int UserCaccel      = 6;
    /**
     * 通知取消
     */
    int NotificationCancel        = 7;
    /**
     * 未提交
     */
    int UnSumit             = 8;
    /**
     * 出票失败
     */
    int DrawFiled             = 9;
    /**
     * 退票中
     */
    int Refunding             = 10;
    /**
     * 部分退票
     */
    int PartRefund             = 11;
    /**
     * 退票成功
     */
    int Refunded             = 12;
    /**
     * 改期中
     */
    int Changing             = 13;
    /**
     * 部分改期
     */
    int PartChange             = 14;
    /**
     * 改期成功
     */
    int ChangeSuccess             = 15;
    /**
     * 退款失败
     */
    int RefundFailed = 16;

}
