/*
 * Int category codes per business line, flight through car as 1 to 8. Visa is 11 and Other is 100,
 * so the values are not contiguous and 9, 10 and 12 to 99 stay unused here.
 */
package com.base.hs.configlayer.options;

public interface  QATypeOptions {

    /**
     * 机票
     */
    int    Flight        = 1;
    /**
     * 国际机票
     */
    int    IntlFlight    = 2;
    /**
     * 酒店
     */
    int    Hotel         = 3;
    /**
     * 国际酒店
     */
    int    IntlHotel     = 4;
    /**
     * 火车票
     */
    int    Train         = 5;
    /**
     * 旅游
     */
    int    Travel        = 6;
    /**
     * 审核
     */
    int    Vetting       = 7;
    /**
     * 用车
     */
    int    Car           = 8;
    /**
     * 其他
     */
    int    Other         = 100;
    /**
     * 签证
     */
    int    Visa = 11;

}
