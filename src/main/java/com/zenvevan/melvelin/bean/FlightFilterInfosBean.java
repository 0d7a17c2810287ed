/*
 * Groups one filter dimension under FilterName with its selectable Items; IsRoundTrip defaults to
 * false and is what FlightAllInfoBean.getFilterInfoList(boolean) matches on.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 航班过滤条件信息
 */
public class FlightFilterInfosBean implements Serializable {
    public String FilterName; //过滤名字的key
    public List<FlightScreenBean> Items = new ArrayList<FlightScreenBean>();
    public boolean IsRoundTrip = false; /**是否往返*/

    public FlightFilterInfosBean() {

        super();
    }

    @Override
    public String toString() {
        return "FlightFilterInfosBean [FilterName=" + FilterName + ", Items="
                + Items + ", IsRoundTrip=" + IsRoundTrip + "]";
    }
}
