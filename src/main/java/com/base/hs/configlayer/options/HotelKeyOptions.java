/*
 * Integer codes 1 through 11 for hotel search keyword kinds, with -1 as the default.
 */
package com.base.hs.configlayer.options;

/**
 * @desc 酒店搜索关键词操作类型
 */

public interface HotelKeyOptions {
    int Default =-1;
    int Hotel =1;
    int Location =2;
    int Airport=3;
    int Metro=4;
    int District=5;
    int Zoom=6;
    int Brand=7;
    int Company=8;
    int HotelType=9;
    int Theme=10;
    int City=11;
}
