/*
 * Carries one domestic flight from search results: schedule, airports, airline, aircraft, face
 * price, taxes, stop information, operating carrier details and its FlightCabinBean cabins.
 * FlightBean.setFlightModel reads these fields to build an order flight. The copy constructor
 * duplicates a flight without its cabins, and compareTo orders flights by Price.
 */
package com.zenvevan.melvelin.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 国内机票信息对象
 */
public class FlightInfoBean implements Serializable, Comparable<FlightInfoBean> {
    private static final long serialVersionUID = 1L;
    public String FlightNo;                   //航班号
    public String TakeoffAirport;             //出发机场
    public String TakeoffTerminal;            //出发机场停机楼 （可为空字符串）
    public long TakeoffTime;                  //出发日期，格式为13位的时间戳(精确到毫秒)
    public String LandingAirport;             //到达机场
    public String LandingTernimal;            //到达机场停机楼 （可为空字符串）
    public long LandingTime;                  //到达日期，格式为13位的时间戳(精确到毫秒)
    public String AirlineCompanyName;         //航空公司名称
    public String AirlineCompanyLogo;		    //航空公司logo URL （可为空字符串）
    public String AirlineCode;		        //航空公司代码（LH）
    public String AircraftType;               //航机型
    public double Price;  					    //票面价
    public String Discount;                   //折扣 （可为空字符串）
    public String CabinType;                  //舱位类型，Y或C (Business商务舱、Economical经济舱、FirstClass头等舱、PremiumEconomical超级经济舱)
    public boolean IsRoundTrip;               //是否是往返行程（true：往返；false：单程）
    public StopInfoBean StopInfo;             //经停技术信息（为null代表没有经停）
    public int TicketsCount;
    public List<FlightCabinBean> Cabins;              //舱位
    public double ConstructionCharge;         //机建
    public double FuelCharge;				    //燃油
    public boolean IsCodeShare;               //是否共享

    /**
     * Carried over by the copy constructor and copied into FlightBean by setFlightModel.
     */
    public String ActualCarryFlightNo;
    /**
     * ActualCarryAirLineName, HasMeal and sortTime are neither carried over by the copy
     * constructor nor printed by toString, so a copy holds null, false and 0 for them.
     */
    public String ActualCarryAirLineName;
    public boolean HasMeal;
    public long sortTime;

    /**
     * Cabins starts empty rather than null; other fields keep Java defaults.
     */
    public FlightInfoBean() {
        super();
        this.Cabins = new ArrayList<>();
    }

    /**
     * fi must not be null. Every field except Cabins, ActualCarryAirLineName, HasMeal and sortTime
     * is taken from fi; Cabins starts as a new empty list and StopInfo is the same object as fi's.
     */
    public FlightInfoBean(FlightInfoBean fi) {
        super();
        this.FlightNo = fi.FlightNo;
        this.TakeoffAirport = fi.TakeoffAirport;
        this.TakeoffTerminal = fi.TakeoffTerminal;
        this.TakeoffTime = fi.TakeoffTime;
        this.LandingAirport = fi.LandingAirport;
        this.LandingTernimal = fi.LandingTernimal;
        this.LandingTime = fi.LandingTime;
        this.AirlineCompanyName = fi.AirlineCompanyName;
        this.AirlineCompanyLogo = fi.AirlineCompanyLogo;
        this.AirlineCode = fi.AirlineCode;
        this.AircraftType = fi.AircraftType;
        this.Price = fi.Price;
        this.Discount = fi.Discount;
        this.CabinType = fi.CabinType;
        this.IsRoundTrip = fi.IsRoundTrip;
        this.StopInfo = fi.StopInfo;
        this.TicketsCount = fi.TicketsCount;
        this.ConstructionCharge = fi.ConstructionCharge;
        this.FuelCharge = fi.FuelCharge;
        this.IsCodeShare = fi.IsCodeShare;
        this.ActualCarryFlightNo = fi.ActualCarryFlightNo;
        this.Cabins = new ArrayList<>();
    }

    public double getPrice() {
        return this.Price;
    }

    public void setPrice(double price) {
        this.Price = price;
    }

    /**
     * Cabins prints through the list's toString; FlightCabinBean defines no toString, so each
     * cabin appears in Object's default form.
     */
    @Override
    public String toString() {
        return "FlightInfoBean{" +
                "FlightNo='" + FlightNo + '\'' +
                ", TakeoffAirport='" + TakeoffAirport + '\'' +
                ", TakeoffTerminal='" + TakeoffTerminal + '\'' +
                ", TakeoffTime=" + TakeoffTime +
                ", LandingAirport='" + LandingAirport + '\'' +
                ", LandingTernimal='" + LandingTernimal + '\'' +
                ", LandingTime=" + LandingTime +
                ", AirlineCompanyName='" + AirlineCompanyName + '\'' +
                ", AirlineCompanyLogo='" + AirlineCompanyLogo + '\'' +
                ", AirlineCode='" + AirlineCode + '\'' +
                ", AircraftType=" + AircraftType +
                ", Price=" + Price +
                ", Discount='" + Discount + '\'' +
                ", CabinType='" + CabinType + '\'' +
                ", IsRoundTrip=" + IsRoundTrip +
                ", StopInfo=" + StopInfo +
                ", TicketsCount=" + TicketsCount +
                ", ConstructionCharge=" + ConstructionCharge +
                ", FuelCharge=" + FuelCharge +
                ", IsCodeShare=" + IsCodeShare +
                ", Cabins=" + Cabins +
                '}';

    }

    /**
     * Orders flights ascending by Price; equal prices return 0.
     * FlightBean.setWayHourFlight relies on this through Collections.min to find the lowest Price.
     */
    @Override
    public int compareTo(@NonNull FlightInfoBean flightInfoBean) {
        // E.g. 500.0 against 650.0 gives a negative value, so the 500.0 flight sorts first; NaN
        // prices sort after all others.
        return Double.compare(this.Price, flightInfoBean.Price);
    }
}
