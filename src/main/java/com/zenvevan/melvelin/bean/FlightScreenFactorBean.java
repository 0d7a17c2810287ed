/*
 * Holds six flight filter values and checks one flight against them. Each field starts as the
 * no-limit marker, and a field that is empty or equal to that marker places no restriction.
 * isScreenFlight first turns the takeoff-time field into a start and end bound. A flight then
 * matches only if the airline, takeoff airport, landing airport, time and code-share checks all
 * pass. Cabin type is not part of that match; isCabinType only reports whether it is restricted.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.StrUtil;

import java.io.Serializable;

public class FlightScreenFactorBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Marker meaning no restriction. It is compared with equals, so only an exact match counts.
	 */
	private final String nolimit = "不限";
	// 筛选条件
	private String airlineCompany;// 航空公司
	private String takeoffAirport;// 起飞机场
	private String landingAirport;// 落地机场
	private String takeoffTime;// 起飞时间
	private String shareFlight;// 共享航班
	private String cabinType;// 舱位类型

	public FlightScreenFactorBean() {
		airlineCompany = nolimit;
		takeoffAirport = nolimit;
		landingAirport = nolimit;
		takeoffTime = nolimit;
		shareFlight = nolimit;
		cabinType = nolimit;
	}

	/**
	 * True only when all six fields, cabin type included, are empty or equal to the marker.
	 */
	public boolean isNoLimit() {
		return (StrUtil.isEmpty(airlineCompany) || nolimit.equals(airlineCompany)) && (StrUtil.isEmpty(takeoffAirport) || nolimit.equals(takeoffAirport)) && (StrUtil.isEmpty(landingAirport) || nolimit.equals(landingAirport))
				&& (StrUtil.isEmpty(takeoffTime) || nolimit.equals(takeoffTime)) && (StrUtil.isEmpty(shareFlight) || nolimit.equals(shareFlight)) && (StrUtil.isEmpty(cabinType) || nolimit.equals(cabinType));
	}

	// 判断是否是需要的航班
	public boolean isScreenFlight(FlightInfoBean flightInfoBean) {
		String AirlineCompanyName = flightInfoBean.AirlineCompanyName;
		String TakeoffAirport = flightInfoBean.TakeoffAirport;
		String LandingAirport = flightInfoBean.LandingAirport;
		long TakeoffTime = flightInfoBean.TakeoffTime;
		// Maps the code-share flag to the same two labels the shareFlight filter stores, so
		// isShareFlight can compare them with equals.
		String screenShare = flightInfoBean.IsCodeShare ? "共享航班" : "主航班";

		long timeStart = 0;
		long timeEnd = 0;
		// 起飞时间条件格式：名称|开始|结束
		if (StrUtil.isNotEmpty(takeoffTime) && !takeoffTime.equals(nolimit)) {
			// The time filter must have three parts split on "|", and the second and third must be
			// numeric. For example, "A|100|200" gives timeStart 100 and timeEnd 200. Fewer parts
			// or non-numeric bounds throw here.
			String[] times = takeoffTime.split("\\|");
			timeStart = Long.parseLong(times[1]);
			timeEnd = Long.parseLong(times[2]);
		}
		if (isAirlineCompany(AirlineCompanyName) && isTakeoffAirport(TakeoffAirport) && isLandingAirport(LandingAirport) && isTakeoffTime(TakeoffTime, timeStart, timeEnd) && isShareFlight(screenShare)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Exact, case-sensitive match against the flight's airline name.
	 */
	private boolean isAirlineCompany(String name) {
		if (StrUtil.isEmpty(this.airlineCompany) || nolimit.equals(this.airlineCompany)) {
			return true;
		} else {
			if (name.equals(this.airlineCompany)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Matches when the filter string contains the flight's airport name. A filter listing several
	 * names therefore matches any of them, and an empty airport name matches any filter.
	 */
	private boolean isTakeoffAirport(String name) {
		if (StrUtil.isEmpty(this.takeoffAirport) || nolimit.equals(this.takeoffAirport)) {
			return true;
		} else {
			if (this.takeoffAirport.contains(name)) {
				return true;
			} else {
				return false;
			}
		}
	}

	private boolean isLandingAirport(String name) {
		if (StrUtil.isEmpty(this.landingAirport) || nolimit.equals(this.landingAirport)) {
			return true;
		} else {
			if (this.landingAirport.contains(name)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Bounds are inclusive. With start 100 and end 200, times 100 and 200 both pass and 201 fails.
	 * When no time filter is set, the zero bounds passed from isScreenFlight are ignored.
	 */
	private boolean isTakeoffTime(long time, long timeStart, long timeEnd) {
		if (StrUtil.isEmpty(takeoffTime) || nolimit.equals(takeoffTime)) {
			return true;
		} else {
			if ((time <= timeEnd & time >= timeStart)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Compares against the label built from IsCodeShare in isScreenFlight.
	 */
	private boolean isShareFlight(String name) {
		if (StrUtil.isEmpty(this.shareFlight) || nolimit.equals(this.shareFlight)) {
			return true;
		} else {
			if (name.equals(this.shareFlight)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * True when no cabin restriction is set.
	 */
	public boolean isCabinType() {
		return StrUtil.isEmpty(cabinType) || nolimit.equals(cabinType);
	}

	public String getAirlineCompany() {
		return airlineCompany;
	}

	public void setAirlineCompany(String airlineCompany) {
		this.airlineCompany = airlineCompany;
	}

	public String getTakeoffAirport() {
		return takeoffAirport;
	}

	public void setTakeoffAirport(String takeoffAirport) {
		this.takeoffAirport = takeoffAirport;
	}

	public String getLandingAirport() {
		return landingAirport;
	}

	public void setLandingAirport(String landingAirport) {
		this.landingAirport = landingAirport;
	}

	public String getTakeoffTime() {
		return takeoffTime;
	}

	public void setTakeoffTime(String takeoffTime) {
		this.takeoffTime = takeoffTime;
	}

	public String getShareFlight() {
		return shareFlight;
	}

	public void setShareFlight(String shareFlight) {
		this.shareFlight = shareFlight;
	}

	public String getCabinType() {
		return cabinType;
	}

	public void setCabinType(String cabinType) {
		this.cabinType = cabinType;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
