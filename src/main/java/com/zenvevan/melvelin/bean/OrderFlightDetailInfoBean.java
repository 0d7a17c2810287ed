/*
 * Describes one flight segment of an order. The FlightBean constructor copies times, prices and
 * cabin data from a FlightBean and takes the origin and destination codes from the city codes
 * saved through SPUtil.
 */
package com.zenvevan.melvelin.bean;

import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;

public class OrderFlightDetailInfoBean implements Serializable{

	public String AircraftType;
	public String FlightNo;
	public String ID;
	public String PnrID;
	public String AirlineCompanyName;
	public boolean CanChange;
	public boolean IsRoundTrip;
	public double Price;
	public double ConstructionCharge;
	public double FuelCharge;
	public boolean IsCodeShare;
	public String ActualCarryFlightNo;
	public String MealDesc;
	public String AirlineCode;
	public String TakeoffCity;
	public String TakeoffTerminal;
	public String TakeoffAirport;
	public String LandingCity;
	public String LandingTernimal;
	public String LandingAirport;
	public long TakeoffDate;
	public double TotalPrice;
	public long LandingDate;
	public RefundPolicyBean RuleModel;
	public String OriginCode;
	public String DestinationCode;
	public String Cabin;
	public String IsCommision;
	public boolean CanRefund;

	public OrderFlightDetailInfoBean() {
	}
	/**
	 * The isRoundTrip argument only decides which saved city code goes to OriginCode and which to
	 * DestinationCode. IsRoundTrip itself is copied from flightDto.isRoundTrip(), so the two can
	 * differ. For example, with TakeoffCityCode "A" and LandingCityCode "B", true gives Origin B
	 * and Destination A, and false gives Origin A and Destination B.
	 */
	public OrderFlightDetailInfoBean(FlightBean flightDto,
			boolean isRoundTrip) {
		super();
		this.TakeoffCity = flightDto.TakeoffCity;
		this.TakeoffTerminal = flightDto.getTakeoffTerminal();
		this.TakeoffAirport = flightDto.getTakeoffAirport();
		this.LandingCity = flightDto.LandingCity;
		this.LandingTernimal = flightDto.getLandingTernimal();
		this.LandingAirport = flightDto.getLandingAirport();
		// Takeoff and landing times are copied as long values into TakeoffDate and LandingDate.
		this.TakeoffDate = flightDto.getTakeoffTime();
		this.LandingDate = flightDto.getLandingTime();
		this.TotalPrice = flightDto.getTotalPrice();
		this.IsRoundTrip = flightDto.isRoundTrip();
		this.AircraftType = flightDto.getAircraftType();
		this.FlightNo = flightDto.getFlightNo();
		this.AirlineCompanyName = flightDto.getAirlineCompanyName();
		// getCabinBean() is dereferenced here and again for CabinCode and IsCommision, so it must
		// return a non-null cabin.
		this.Price = flightDto.getCabinBean().SalePrice;
		this.ConstructionCharge = flightDto.getConstructionCharge();
		this.FuelCharge = flightDto.getFuelCharge();
		this.AirlineCode = flightDto.getAirlineCode();
		this.Cabin = flightDto.getCabinBean().CabinCode;
		this.IsCommision = flightDto.getCabinBean().IsCommision;
		// the return leg swaps origin and destination
		if (isRoundTrip) {
			this.DestinationCode = SPUtil.get("TakeoffCityCode", "");
			this.OriginCode = SPUtil.get("LandingCityCode", "");
		}else {
			this.DestinationCode =  SPUtil.get("LandingCityCode", "");
			this.OriginCode =  SPUtil.get("TakeoffCityCode", "");
		}

	}

}
