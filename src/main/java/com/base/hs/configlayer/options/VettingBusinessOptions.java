package com.base.hs.configlayer.options;

/**
 * 业务审批
 * 1 出差申请
 * 2 国内机票预订
 * 3 国际机票预订
 * 4 国内酒店预订
 * 5 国际酒店预订
 * 6 国内度假
 * 7 国际度假
 * 8 会议
 * 9 火车票
 * 10 机票改期
 * 11 机票退票
 * 12 国际机票改签
 * 13 国际机票退票
 * 17 汽车票预订
 */
public interface VettingBusinessOptions {
    /**
     * 14 to 16 are unassigned, so the codes have a gap before Bus.
     */
    int TravelApply          = 1;
    int DomesticFlight       = 2;
    int IntlFlight           = 3;
    int DomesticHotel        = 4;
    int InternationalHotel   = 5;
    int DomesticVacation     = 6;
    int InternationalVacation= 7;
    int Convention           = 8;
    int Train                = 9;
    int FlightChange         = 10;
    int FlightRefund         = 11;
    int IntlFlightChange     = 12;
    int IntlFlightRefund     = 13;
    int Bus                  = 17;
}
