/*
 * Holds one rate plan of a room: average, total and member rates, breakfast, booking and guarantee
 * rules, services, nightly prices and a cancel rule, with Interface-prefixed copies of some
 * amounts and texts. It is built either empty, with its four lists ready, or by mapping an
 * overseas rate plan into this shape, which is how overseas rooms reach the submit path.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//价格计划
public class HotelRatePlansBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String RatePlanID;
    public String RatePlanName;
    public double AverageRate;      // 平均房费
    public String Breakfast;
    public String BreakfastDesc;
    public HotelGuranteeRuleBean GuranteeRule;
    public HotelBookingRuleBean BookingRule;
    public List<String> Services;
    public List<HotelNightlyRatesBean> NightlyRates;
    public List<HotelNightlyRatesBean> InterfaceNightlyRates;    //货币换算
    public List<HotelValueAddBean> ServicesPrice;
    public double TotalRate;        // 总房费
    public double InterfaceTotalAmount;//货币换算
    public double MemberRate;          // 这个赋值AverageRate
    public int CancelType;
    public double HsServicePrice;
    public int HsServiceType;
    public boolean Status;
    public String PayType;
    public AbroadCancelRuleBean CancelRule;
    public String CancelRuleDesc;
    public String InterfaceCancelRuleDesc; //货币换算


    /**
     * The four lists start empty so callers can add to them without null checks; GuranteeRule,
     * BookingRule and CancelRule stay null.
     */
    public HotelRatePlansBean() {
        this.Services = new ArrayList<>();
        this.NightlyRates = new ArrayList<>();
        this.InterfaceNightlyRates = new ArrayList<>();
        this.ServicesPrice = new ArrayList<>();
    }

    /**
     * Breakfast and BreakfastDesc both take BreakfastDesc, MemberRate repeats AverageRate, and
     * InterfaceNightlyRates stays null on this path.
     */
    public HotelRatePlansBean(AbroadHotelRatePlansBean ratePlansBean) {
        this.RatePlanID = ratePlansBean.RateCode;
        this.RatePlanName = ratePlansBean.RoomNameChn;
        // Every plan built from an overseas source gets this fixed prepaid label.
        this.PayType = "预付";
        this.AverageRate = ratePlansBean.AverageRate;
        this.Breakfast = ratePlansBean.BreakfastDesc;
        this.BreakfastDesc = ratePlansBean.BreakfastDesc;
        this.TotalRate = ratePlansBean.TotalAmount;
        this.MemberRate = ratePlansBean.AverageRate;
        this.HsServicePrice = ratePlansBean.HsServicePrice;
        this.HsServiceType = ratePlansBean.HsServiceType;
        this.Status = ratePlansBean.Status;
        // The source list is shared, not copied, so changes to it show in both beans.
        this.NightlyRates = ratePlansBean.NightlyRateList;
        this.Services = new ArrayList<>();
        this.ServicesPrice = new ArrayList<>();


        // Without a CancelPolicy the three cancel fields stay null.
        if (ratePlansBean.CancelPolicy != null) {
            this.CancelRuleDesc = ratePlansBean.CancelPolicy.CancelRuleDesc;
            this.InterfaceCancelRuleDesc = ratePlansBean.CancelPolicy.InterfaceCancelRuleDesc;
            CancelRule = new AbroadCancelRuleBean(ratePlansBean.CancelPolicy);

        }
        this.InterfaceTotalAmount = ratePlansBean.InterfaceTotalAmount;
    }

}
