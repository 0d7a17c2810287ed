package com.base.hs.configlayer.options;

/**
 * (等级)ID:1飞机; 2:酒店; 3:火车; 4:用车;;5国际酒店; 6国际机票; 7:用餐
 */
public interface RankOptions {

    //飞机
    int Flight = 1;
    
    //酒店
    int Hotel = 2;

    //火车
    int Train = 3;
    
    //用车
    int Car = 4;

    //国际酒店
    int IntlHotel = 5;

    //国际机票
    int IntlFlight = 6;

    //用餐
    int Meals = 7;

    //汽车
    int Bus = 8;
    
}
