package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * 判断国内航班计划是飞机or酒店相关，以及获取计划id
 *
 */
public class FlightPlanBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable. Changing it breaks them.
     */
    private static final long serialVersionUID = 1L;

    public boolean isBindPlan;//是否 绑定关联 计划ID
    public String TakeoffCity;//出发城市三字码+城市名 server
    public String TakeoffCityCode;//出发城市三字码+城市名 server
    public String LandingCity; //到达城市三字码+城市名 server
    public String LandingCityCode; //到达城市三字码+城市名 server
    public long TakeoffDate;     //出发日期，13的时长戳（精确到毫秒）
    public long LandingDate;     //返回日期，13的时长戳（精确到毫秒）
    public String TravelPlansId;//年假ID or 出差ID server
    public String WorkActivity; //出差计划时候的工作事由：计划的类型 (offLeave 年假；ehfAway 出差/国际公出，ctcFlightLongPlan 长期预订计划)
    public String FlightNo; //航班号
    public String OrderID; //订单号
    public String TotalPrice; //机票价格
    public String DeptName; //出发机场
    public String ArrName; //到达机场
    public int Status; //订单状态
    public String AirlineCompanyLogo;//订单logo

    public FlightPlanBean() {

    }

    /**
     * Copies only the route, dates and WorkActivity from the plan. isBindPlan stays false, and
     * TravelPlansId and the order fields stay null.
     */
    public FlightPlanBean(PlanBean mPlan) {
        super();
        this.TakeoffCity = mPlan.TakeoffCity;
        this.TakeoffCityCode = mPlan.TakeoffCityCode;
        this.LandingCity = mPlan.LandingCity;
        this.LandingCityCode = mPlan.LandingCityCode;
        this.TakeoffDate = mPlan.TakeoffDate;
        this.LandingDate = mPlan.LandingDate;
        this.WorkActivity = mPlan.WorkActivity;
    }


}
