package com.module.app.integral.options;

/**
 * Codes 1 to 5 are bookings and 6 to 10 their refunds or cancellations in the same order, so a
 * booking code plus 5 gives its refund code. 11 to 14 are exchange and car pairs.
 */
public interface IntegralOptions {

    int Flight = 1; // 机票
    int IntlFlight = 2; // 国际机票
    int Hotel = 3; // 酒店
    int IntlHotel = 4; // 国际酒店
    int Train = 5; // 火车票

    int FlightRefund = 6; // 国内机票退废
    int IntlFlightRefund = 7; // 国际机票退废
    int HotelCancel = 8; // 国内酒店取消
    int IntlHotelCancel = 9; // 国际酒店取消
    int TrainRefund = 10; // 火车票退废

    int ExChange = 11; // 礼品兑换
    int ExChangeCancel = 12; // 礼品兑换取消

    int Car = 13; //用车
    int CarCancel = 14; // 用车取消


}
