/*
 * Holds a domestic flight search response: flights, filter groups and service charge entries. The
 * list getters never return null, because a list set to null is replaced by a new empty list and
 * stored back; the boolean overload returns only filter groups whose IsRoundTrip matches.
 */
package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 国内机票行程查询响应数据
 */
public class FlightAllInfoBean {
    /** 航班列表 **/
    public List<FlightInfoBean> flightInfoList = new ArrayList<>();
    /** 航班过滤列表信息  **/
    public List<FlightFilterInfosBean> filterInfoList = new ArrayList<>();
    /** 服务费 */
    public List<FlightServiceCharge> commissionInfo = new ArrayList<>();

    public List<FlightInfoBean> getFlightInfoList() {
        if(flightInfoList==null){
            flightInfoList = new ArrayList<>();
        }
        return flightInfoList;
    }

    public void setFlightInfoList(List<FlightInfoBean> flightInfoList) {
        this.flightInfoList = flightInfoList;
    }

    public List<FlightFilterInfosBean> getFilterInfoList() {
        if(filterInfoList==null){
            filterInfoList = new ArrayList<>();
        }
        return filterInfoList;
    }

    /**
     * Returns a new list on each call, so adding to or removing from it leaves filterInfoList
     * unchanged, though the group objects are shared.
     */
    public List<FlightFilterInfosBean> getFilterInfoList(boolean IsRoundTrip) {
        List<FlightFilterInfosBean> list = new ArrayList<>();
        if(filterInfoList==null){
            filterInfoList = new ArrayList<>();
        }

        for (FlightFilterInfosBean bean : filterInfoList) {
            if(bean.IsRoundTrip == IsRoundTrip){
                list.add(bean);
            }
        }

        return list;
    }

    public void setFilterInfoList(List<FlightFilterInfosBean> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }

}
