/*
 * Static lookups that turn a status label into its numeric id, one for booking status and one for
 * approval status.
 */
package com.zenvevan.melvelin.definition;

/**
 * 类名说明：订单状态工具类
 */

public class StatusUtil {

    //获取预订状态ID-通过名称
    public static int getBookStatusByName(String BookStatusName) {
        int BookStatusId = 0;
        // Trims the label first, so surrounding spaces still match. A null label throws
        // NullPointerException at the switch. Any unmatched label leaves the id at 0, for example
        // "已取消" gives 0.
        switch (BookStatusName.trim()) {
            case "预订成功":
                BookStatusId = 1;
                break;
            case "申请出票":
                BookStatusId = 2;
                break;
            case "等待出票":
                BookStatusId = 3;
                break;
            case "正在出票":
                BookStatusId = 4;
                break;
            case "出票成功":
                BookStatusId = 5;
                break;
            case "用户取消":
                BookStatusId = 6;
                break;
            case "通知取消":
                BookStatusId = 7;
                break;
            case "未提交":
                BookStatusId = 8;
                break;
            case "出票失败":
                BookStatusId = 9;
                break;
            case "退票中":
                BookStatusId = 10;
                break;
            case "部分退票":
                BookStatusId = 11;
                break;
            case "已退票":
                BookStatusId = 12;
                break;
            case "改签中":
                BookStatusId = 13;
                break;
            case "部分改签":
                BookStatusId = 14;
                break;
            case "改签成功":
                BookStatusId = 15;
                break;
            default:
                break;
        }
        return BookStatusId;
    }

    //获取审批状态ID-通过名称
    public static int getVettingStatusByName(String VettingStatusName) {
        int BookVettingStatusId = 0;
        // Unlike the booking lookup, this label is not trimmed. The ids 0 to 6 match the
        // VettingStatus constants of the same labels. "无需审批" and any unknown label both give 0, so
        // labels such as "未发起" or "取消审批" also come back as 0.
        switch (VettingStatusName) {
            case "无需审批":
                BookVettingStatusId = 0;
                break;
            case "申请审批":
                BookVettingStatusId = 1;
                break;
            case "审批过期":
                BookVettingStatusId = 2;
                break;
            case "审批否决":
                BookVettingStatusId = 3;
                break;
            case "审批作废":
                BookVettingStatusId = 4;
                break;
            case "审批通过":
                BookVettingStatusId = 5;
                break;
            case "人工通过":
                BookVettingStatusId = 6;
                break;
            default:
                break;
        }
        return BookVettingStatusId;
    }

}
