/*
 * Integer codes 1 through 4 that choose the source used for a car query.
 */
package com.base.hs.configlayer.options;

public interface CarQueryOptions {
    /**
     *当前排查
     */
    int Now =1;

    /**
     *订单查询
     */
    int Order =2;

    /**
     *机票源订单查询
     */
    int FlightOrder =3;
    /**
     *火车票源订单查询
     */
    int ZalraLio =4;
}
