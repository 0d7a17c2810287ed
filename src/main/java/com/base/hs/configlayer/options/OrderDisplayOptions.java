package com.base.hs.configlayer.options;

public interface OrderDisplayOptions {
    /**
     * Main states step by 10, and a state one above is a variant; for example, 41 sits beside 40.
     */
    int PendingSubmit = 10;//待提交
    int PendingVetting = 20;//待审核
    int PendingPay = 30;//待支付
    int InTheIssue = 40;//出票中
    int InTheChange = 41;//改签中
    int Issued = 50;//已出
    int Rescheduled = 51;//在新单
    int Cancelled = 60;//已取消
    int Refunding = 70;//退票中
    int Refunded = 80;//已退票
    int PartialRefund = 90;//部分退票
    int RefundFail = 100;//退票失败
}
