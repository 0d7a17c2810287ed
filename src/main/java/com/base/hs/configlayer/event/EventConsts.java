/*
 * Event name strings held as interface constants. Every value is spelled exactly like its
 * constant's name, so a new event needs a name not already used here.
 */
package com.base.hs.configlayer.event;

/**
 * @desc 事件名称
 */

public interface EventConsts {
    /**
     * 通知公告
     */
    String Announcement = "Announcement";
    /**
     * 机票订单
     */
    String FlightOrder = "FlightOrder";
    /**
     * 机票退票详情
     */
    String FlightRefundOrder = "FlightRefundOrder";
    /**
     * 酒店订单
     */
    String HotelOrder = "HotelOrder";
    /**
     * 国际机票订单
     */
    String IntlFlightOrder = "IntlFlightOrder";
    /**
     * 用车订单
     */
    String CarOrder = "CarOrder";
    /**
     * 个人返回扫描二维码
     */
    String Personal_Goto_ScanQRCode = "Personal_Goto_ScanQRCode";

    /**
     * 跳转去消息中心
     */
    String MessageCenter_Goto_ApprovalMessage = "MessageCenter_Goto_ApprovalMessage";
    /**
     * The message-center jump events share the MessageCenter_Goto_ prefix, with one entry for each
     * kind of message.
     */
    String MessageCenter_Goto_FlightStatusMessage = "MessageCenter_Goto_FlightStatusMessage";
    String MessageCenter_Goto_OrderMessage = "MessageCenter_Goto_OrderMessage";
    /**
     * 跳转去个人中心
     */
    String Personal_Goto_CustomService = "Personal_Goto_CustomService";

    String MealsOrder = "MealsOrder";

    String ZalraLio="ZalraLio";

    /**
     * 行程卡申请
     */
    String TravelCard_Goto_Detail="TravelCard_Goto_Detail";

}
