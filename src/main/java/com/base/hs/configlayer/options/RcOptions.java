package com.base.hs.configlayer.options;

/**
 * （预算）值:1机票;2酒店;3火车;4用车;5餐费;7汽车
 */
public interface RcOptions {

    //最低价
    int LowPrice = 0;

    //机票
    int Flight = 1;
    
    //酒店
    int Hotel = 2;

    //火车
    int Train = 3;

    //用车
    int Car = 4;

    //用餐
    int Meals = 5;

    //汽车
    int Bus = 7;

    
    
}
