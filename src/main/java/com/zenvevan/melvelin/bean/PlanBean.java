/*
 * Holds one travel plan entry: plan type, takeoff and landing times and cities, airport codes,
 * work activity and hotel city.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class PlanBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public int TypePlan = 1;// 计划类型

    public long TakeoffDate;// 起飞时间

    public long LandingDate;// 落地时间

    public String TakeoffCity = "";// 出发城市

    public String LandingCity = "";// 到达城市

    public String TakeoffCityCode;// 起始机场三字码(国内或国际)

    public String LandingCityCode; // 目的机场三字码(国内或国际)

    public String WorkActivity; // 工作行程

    public String HotelCity;// 酒店所在城市名

    public String HotelCityCode;// 酒店所在城代码

    /**
     * Compares the city names with exact equals. Both names default to "", so a new plan counts as
     * same-city, and TakeoffCity must not be null.
     */
    public boolean isSameCity() {

        return this.TakeoffCity.equals(this.LandingCity);

    }

}
