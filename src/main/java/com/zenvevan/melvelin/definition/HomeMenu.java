/*
 * String ids for the home menu items, most paired with a display name.
 */
package com.zenvevan.melvelin.definition;

/**
 * 类名说明：主页菜单项
 */
public interface HomeMenu {
    String Apply = "5";//申请
    String ApplyName = "申请";
    String Check = "6";//审批
    String CheckName = "审批";
    String Order = "2";//订单
    String OrderName = "订单";
    String Flight = "3";//机票
    String FlightName = "机票";
    String Hotel = "4";//酒店
    String HotelName = "酒店";
    /**
     * Common, Abroad_Hotel and IntlFlight have ids but no matching name constant here.
     */
    String Common = "0";//常旅客
    String Tourism = "1";//旅游会务
    String TourismName = "旅游会务";
    String Expect = "11";//敬请期待
    String ExpectName = "敬请期待";
    String Train = "7";//火车
    String TrainName = "火车";
    String Abroad_Hotel = "9";//国际酒店
    String IntlFlight = "10";//国际机票
}
