/*
 * Holds the data for starting a flight change: segments, changeable passengers, and change fees
 * and fare differences for the outbound and return legs. The fee methods sum only the outbound
 * values, or both legs, depending on the round-trip flag. The list getters create a missing list
 * on demand, and getPassengersSelect collects the passengers whose isSelect flag is set.
 */
package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 国内机票改签初始化信息
 */
public class AirChangeBookInit {

	/*{
		"Segments":[{"AirCompany":"","AirCompanyName":"",
		"Arrival":"CTU","ArrivalName":"成都双流机场","DepartTime":"2017-03-29T07:00:00","FlightNumber":"HO1133","ID":12583,"LowestCabinPrice":0.0,"Mileage":0.0,"DepartDate":"1490738400000"}],
		"ChangePriceGo":0.0,"DiffPriceGo":0.0,"Passengers":[]}*/

	public List<AirRefundSegment> Segments; // 航段信息
	public List<AirChangePassenger> Passengers; // 可以签发的乘机人信息
	public double ChangePriceGo;// 去程改签费
	public double DiffPriceGo; // 去程升舱差价
	public double ChangePriceBack;// 回程改签费
	public double DiffPriceBack; // 回程升舱差价

	public AirChangeBookInit() {
		Segments = new ArrayList<>();
		Passengers = new ArrayList<>();
	}

	/**
	 * 计算改签费
	 * 
	 * @param IsRoundTrip 是否往返
	 */
	public double getCahngePrice(boolean IsRoundTrip) {
		// For example, ChangePriceGo 50 and ChangePriceBack 30 give 80 for a round trip and 50 for
		// one way.
		return IsRoundTrip ? ChangePriceGo + ChangePriceBack : ChangePriceGo;
	}

	/**
	 * 计算差价
	 * 
	 * @param IsRoundTrip 是否往返
	 */
	public double getDiffPrice(boolean IsRoundTrip) {
		return IsRoundTrip ? DiffPriceGo + DiffPriceBack : DiffPriceGo;
	}

	/**
	 * 计算本单总收取费用(改签费加差价)
	 * 
	 * @param IsRoundTrip 是否往返
	 */
	public double getPrice(boolean IsRoundTrip) {
		// This equals getCahngePrice plus getDiffPrice for the same flag. For example, with 50,
		// 20, 30 and 10 for the go fee, go difference, back fee and back difference, a round trip
		// gives 110 and one way gives 70.
		return IsRoundTrip ? ChangePriceGo + DiffPriceGo + ChangePriceBack + DiffPriceBack : ChangePriceGo + DiffPriceGo;
	}

	public List<AirRefundSegment> getSegments() {
		if (Segments == null) {
			Segments = new ArrayList<>();
		}
		return Segments;
	}

	public List<AirChangePassenger> getPassengers() {
		if (Passengers == null) {
			Passengers = new ArrayList<>();
		}
		return Passengers;
	}

	public void setPassenger(AirChangePassenger Passenger, int position) {
		if (Passengers == null) {
			Passengers = new ArrayList<>();
		}
		// This method only replaces an existing entry and never appends. A position at or beyond
		// the list size, or a null passenger, is ignored silently, while a negative position
		// passes this check and makes set throw IndexOutOfBoundsException.
		if (Passengers.size() > position) {
			if (Passenger != null)
				Passengers.set(position, Passenger);
		}
	}

	public List<AirChangePassenger> getPassengersSelect() {
		// A new list is built on each call, in the order of Passengers, so removing from the
		// result leaves Passengers unchanged.
		List<AirChangePassenger> changePassengers = new ArrayList<>();
		if (Passengers != null) {
			for (AirChangePassenger airChangePassenger : Passengers) {
				if (airChangePassenger.isSelect) {
					changePassengers.add(airChangePassenger);
				}
			}
		}
		return changePassengers;
	}

}
