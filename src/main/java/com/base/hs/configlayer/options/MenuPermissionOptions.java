package com.base.hs.configlayer.options;

/**
 * @desc Tabbar菜单权限
 */

public interface MenuPermissionOptions {
    /**
     * 机票预订
     */
    int FlightBook=1;
    /**
     * 酒店预订
     */
    int HotelBook=2;
    /**
     * 国际机票预订
     */
    int IntlFlightBook=3;
    /**
     * 国际酒店预订
     */
    int IntlHotelBook=4;
    /**
     * 火车票预订
     */
    int TrainBook=5;
    /**
     * 机票订单
     */
    int FlightOrder=11;
    /**
     * 酒店订单
     */
    int HotelOrder=21;
    /**
     * 国际机票订单
     */
    int IntlFlightOrder=31;
    /**
     * 国际酒店订单
     */
    int IntlHotelOrder=41;
    /**
     * 用车
     */
    int CarBook=71;
    /**
     * 会议
     */
    int TourismConferenceBook=81;

    /**
     * 办签
     */
    int VisaBook=-100;
}
