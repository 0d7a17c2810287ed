/*
 * Shared code constants: int codes for city list categories, and string codes for the approval and
 * order kinds of each travel product.
 */
package com.zenvevan.melvelin.db.helper;

public interface TableType {
    //城市
    int CityFlgiht = 1;

    int CityHotel = 2;

    int CityTrain = 3;

    int CityAbroadHotel = 4;

    int CityIntlFlgiht = 5;


    /**
     * Across the approval and order groups the string codes are all different ("1" to "10"), so
     * one code names both the group and the product.
     */
    String ApprovalApply = "1";    //申请

    String ApprovalFlight = "2";   //机票

    String ApprovalHotel = "3";    //酒店

    String ApprovalIntlFlight = "10";    //国际机票


    String ApprovalTrain = "7";    //火车票

    String OrderApply = "4";   //申请

    String OrderFlight = "5";   //机票

    String OrderHotel = "6";    //酒店

    String OrderIntlFlight = "9";    //国际机票

    String OrderTrain = "8";    //火车票
}
