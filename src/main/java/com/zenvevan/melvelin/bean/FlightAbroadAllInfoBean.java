/*
 * Container for flight search results and their filter definitions. The getters replace a null
 * list with an empty one, and the boolean overload returns a new list holding only filters with a
 * matching IsRoundTrip value.
 */
package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合所有航班信息 <br/>
 */
public class FlightAbroadAllInfoBean {
	public List<FlightAbroadInfoBean> flightInfoList = new ArrayList<>();
	public List<FlightFilterInfosBean> filterInfoList = new ArrayList<>();

	/**
	 * Replaces a null list with a new empty one and stores it, so callers never receive null.
	 */
	public List<FlightAbroadInfoBean> getFlightInfoList() {
		if (flightInfoList == null) {
			flightInfoList = new ArrayList<>();
		}
		return flightInfoList;
	}

	public void setFlightInfoList(List<FlightAbroadInfoBean> flightInfoList) {
		this.flightInfoList = flightInfoList;
	}


	public List<FlightFilterInfosBean>  getFilterInfoList() {
		if (filterInfoList == null) {
			filterInfoList = new ArrayList<>();
		}
		return filterInfoList;
	}


	/**
	 * Builds a fresh list, so changes to it do not touch the stored one; for example, with three
	 * stored filters of which two are round-trip, passing true returns those two and passing false
	 * returns the other one.
	 */
	public List<FlightFilterInfosBean> getFilterInfoList(boolean isRoundTrip) {
		List<FlightFilterInfosBean> flightFilters = new ArrayList<>();
		if (filterInfoList == null) {
			filterInfoList = new ArrayList<>();
		}
		for (FlightFilterInfosBean filterInfosBean:filterInfoList){
			if (filterInfosBean.IsRoundTrip==isRoundTrip){
				flightFilters.add(filterInfosBean);
			}
		}
		return flightFilters;
	}
	public void setFilterInfoList(List<FlightFilterInfosBean> filterInfoList) {
		this.filterInfoList = filterInfoList;
	}
}
