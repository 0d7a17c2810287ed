package com.base.hs.configlayer.options;

//用于时间设置 判断出发时间 到达时间 入住时间 离店时间
public interface TimeOptions {
    /**
     * Codes start at 1; 0 matches no time field.
     */
    int Depart   = 1;
    int Arrival  = 2;
    int CheckIn  = 3;
    int CheckOut = 4;
}
