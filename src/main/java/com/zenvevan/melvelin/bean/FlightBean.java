/*
 * Holds the flight and chosen cabin shown on the order approval screen. setFlightModel fills the
 * flight fields from a FlightInfoBean and stores the cabin, getTotalPrice adds fuel and
 * construction charges to that cabin's sale price, and setWayHourFlight checks candidate flights
 * to collect the numbers of the lowest-priced other flights departing within the company's
 * configured window. setFlightModel has to run first, since setWayHourFlight reads TakeoffTime,
 * FlightNo and cabinBean.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.common.HSAppliction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 订单审批页面使用航班
 */

public class FlightBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String FlightNo;                   //航班号
    private String TakeoffAirport;             //出发机场
    /**
     * setFlightModel does not fill TakeoffCity or LandingCity; being public, they are assigned
     * directly.
     */
    public String TakeoffCity;
    private String TakeoffTerminal;            //出发机场停机楼 （可为空字符串）
    private long TakeoffTime;                  //出发日期，格式为13位的时间戳(精确到毫秒)
    private String LandingAirport;             //到达机场
    public String LandingCity;
    private String LandingTernimal;            //到达机场停机楼 （可为空字符串）
    private long LandingTime;                  //到达日期，格式为13位的时间戳(精确到毫秒)
    private String AirlineCompanyName;         //航空公司名称
    private String AirlineCompanyLogo;		    //航空公司logo URL （可为空字符串）
    private String AirlineCode;		        //航空公司代码（LH）
    private String AircraftType;               //航机型

    private boolean IsRoundTrip;               //是否是往返行程（true：往返；false：单程）
    /**
     * Starts as an empty StopInfoBean, but setFlightModel replaces it with the source's StopInfo,
     * which may be null.
     */
    private StopInfoBean StopInfo = new StopInfoBean();             //经停技术信息（为null代表没有经停）
    private double ConstructionCharge;         //机建
    private double FuelCharge;				    //燃油
    private boolean IsCodeShare;               //是否共享
    /**
     * Starts as an empty cabin with SalePrice 0; setFlightModel stores whatever cabin it is given,
     * including null.
     */
    private FlightCabinBean cabinBean = new FlightCabinBean();     //舱位信息
    /**
     * Holds flight numbers, not flights, and is rebuilt by setWayHourFlight on each call.
     */
    private List<String> WayHourFlight = new ArrayList<>(); //时段内低价航班

    private String ActualCarryFlightNo;//实际承运航班号

    /**
     * 总价
     */
    public double getTotalPrice(){
        // Example: FuelCharge 50, ConstructionCharge 50 and a cabin SalePrice of 800 give 900;
        // with no cabin the result is 0 even when the charges are nonzero.
        double price = 0;
        if(cabinBean != null){
            price = FuelCharge + ConstructionCharge + cabinBean.SalePrice;
        }
        return price;
    }

    /**
     * data must not be null. The given cabinBean object itself is kept, so later edits to that
     * cabin show up in getTotalPrice.
     */
    public void setFlightModel(FlightInfoBean data, FlightCabinBean cabinBean) {
        this.FlightNo = data.FlightNo;
        this.TakeoffAirport = data.TakeoffAirport;
        this.TakeoffTerminal = data.TakeoffTerminal;
        this.TakeoffTime = data.TakeoffTime;
        this.LandingAirport = data.LandingAirport;
        this.LandingTernimal = data.LandingTernimal;
        this.LandingTime = data.LandingTime;
        this.AirlineCompanyName = data.AirlineCompanyName;
        this.AirlineCompanyLogo = data.AirlineCompanyLogo;
        this.AirlineCode = data.AirlineCode;
        this.AircraftType = data.AircraftType;
        this.IsRoundTrip = data.IsRoundTrip;
        this.StopInfo = data.StopInfo;
        this.ConstructionCharge = data.ConstructionCharge;
        this.FuelCharge = data.FuelCharge;
        this.IsCodeShare = data.IsCodeShare;
        this.ActualCarryFlightNo = data.ActualCarryFlightNo;
        this.cabinBean = cabinBean;
    }


    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getTakeoffAirport() {
        return TakeoffAirport;
    }

    public void setTakeoffAirport(String takeoffAirport) {
        TakeoffAirport = takeoffAirport;
    }

    public String getTakeoffTerminal() {
        return TakeoffTerminal;
    }

    public void setTakeoffTerminal(String takeoffTerminal) {
        TakeoffTerminal = takeoffTerminal;
    }

    public long getTakeoffTime() {
        return TakeoffTime;
    }

    public void setTakeoffTime(long takeoffTime) {
        TakeoffTime = takeoffTime;
    }

    public String getLandingAirport() {
        return LandingAirport;
    }

    public void setLandingAirport(String landingAirport) {
        LandingAirport = landingAirport;
    }


    public String getLandingTernimal() {
        return LandingTernimal;
    }

    public void setLandingTernimal(String landingTernimal) {
        LandingTernimal = landingTernimal;
    }

    public long getLandingTime() {
        return LandingTime;
    }

    public void setLandingTime(long landingTime) {
        LandingTime = landingTime;
    }

    public String getAirlineCompanyName() {
        return AirlineCompanyName;
    }

    public void setAirlineCompanyName(String airlineCompanyName) {
        AirlineCompanyName = airlineCompanyName;
    }

    public String getAirlineCompanyLogo() {
        return AirlineCompanyLogo;
    }

    public void setAirlineCompanyLogo(String airlineCompanyLogo) {
        AirlineCompanyLogo = airlineCompanyLogo;
    }

    public String getAirlineCode() {
        return AirlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        AirlineCode = airlineCode;
    }

    public String getAircraftType() {
        return AircraftType;
    }

    public void setAircraftType(String aircraftType) {
        AircraftType = aircraftType;
    }


    public boolean isRoundTrip() {
        return IsRoundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        IsRoundTrip = roundTrip;
    }

    public StopInfoBean getStopInfo() {
        return StopInfo;
    }

    public void setStopInfo(StopInfoBean stopInfo) {
        StopInfo = stopInfo;
    }

    public double getConstructionCharge() {
        return ConstructionCharge;
    }

    public void setConstructionCharge(double constructionCharge) {
        ConstructionCharge = constructionCharge;
    }

    public double getFuelCharge() {
        return FuelCharge;
    }

    public void setFuelCharge(double fuelCharge) {
        FuelCharge = fuelCharge;
    }

    public boolean isCodeShare() {
        return IsCodeShare;
    }

    public void setCodeShare(boolean codeShare) {
        IsCodeShare = codeShare;
    }


    public FlightCabinBean getCabinBean() {
        return cabinBean;
    }

    public void setCabinBean(FlightCabinBean cabinBean) {
        this.cabinBean = cabinBean;
    }

    public List<String> getWayHourFlight() {
        return WayHourFlight;
    }


    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    /**
     * Takes FlightInfoBean candidates but stores only flight numbers, so it is not a plain setter
     * for getWayHourFlight. Each call assigns a fresh list, replacing the previous result.
     */
    public void setWayHourFlight(List<FlightInfoBean> ordelyList) {
        List<String> list = new ArrayList<>();
        //1 判断是否开启时段内低价有提示，由它单独控制
        //2 判断是否开启由超标提醒控制时段内低价，未开启则不控制
        if(!HSAppliction.getCompanyConfigBean().MustBeLowestPrice||!HSAppliction.getCompanyConfigBean().IsFlightVetting){
            this.WayHourFlight =list;
            return;
        }
        // CheapestFlightRange is in hours; e.g. 2 becomes 2*60*60*1000 = 7,200,000 ms.
        int RangeMS = HSAppliction.getCompanyConfigBean().CheapestFlightRange*60*60*1000;
        List<FlightInfoBean> ordels = new ArrayList<>();
        // ordelyList must not be null once the checks pass. With this flight at 10:00 and a 2-hour
        // window, candidates at 8:00 and 12:00 stay but 12:01 is dropped; this flight stays too if
        // it is in the list.
        for (int i = 0; i < ordelyList.size(); i++) {
            FlightInfoBean flightInfoBean = ordelyList.get(i);
            long range = Math.abs(flightInfoBean.TakeoffTime - this.TakeoffTime);
            if(range<=RangeMS) {
                ordels.add(flightInfoBean);
            }
        }

        // With no candidate in the window minPrice stays 0 and nothing is added below; otherwise
        // Collections.min picks the lowest Price through FlightInfoBean.compareTo.
        double minPrice = 0;
        if(ordels.size()>0) {
            minPrice = Collections.min(ordels).Price;
        }
        /**过滤价格比自己高的航班，比自己低的留下用于显示*/
        if(cabinBean!=null&&minPrice<cabinBean.SalePrice){
            for (int i=0;i<ordels.size();i++){
                FlightInfoBean flightInfoBean = ordels.get(i);
                if((!flightInfoBean.FlightNo.equals(this.FlightNo))&& (flightInfoBean.Price==minPrice)) {
                    list.add(flightInfoBean.FlightNo);
                }
            }
        }
        this.WayHourFlight =list;

    }

}
