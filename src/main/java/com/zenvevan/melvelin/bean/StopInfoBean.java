package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * Times and the duration are text, such as "1h30m", and nothing here parses them.
 */
public class StopInfoBean implements Serializable {

    /**
     * 经停开始时间 BeginTime
     */
    public String BeginTime;
    /**
     * 经停城市 StopCity
     */
    public String StopCity;
    /**
     * 经停结束时间 EndTime
     */
    public String EndTime;
    /**
     * 经停时长1h30m StopNumber
     */
    public String StopNumber;

}
