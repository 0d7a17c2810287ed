/*
 * Holds one fare offer for an international itinerary: ids, seat count, adult and child
 * IntlFlightPrice objects, rules text, ticket and voucher settings and a free-baggage map. The
 * adult price helpers return 0 when AdultPrice is null instead of throwing. getAdultSalesPrice
 * picks the taxed or untaxed contract price from the IsHaveTax setting, and compareTo orders fares
 * by that sales price.
 */
package com.zenvevan.melvelin.bean;

import android.support.annotation.NonNull;

import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IntlFlightFareInfo implements Serializable, Comparable<IntlFlightFareInfo> {
    private int FareId;
    private int Seats;
    private String FareSource;

    private String ItineraryID;
    private IntlFlightPrice AdultPrice;//成人价格
    private IntlFlightPrice ChildPrice;//儿童价格
    /**
     * Public and replaceable with null through the setter; getFreeBaggage swaps a null for a new
     * empty map.
     */
    public Map<String, String> FreeBaggage = new HashMap<>();

    public Map<String, String> getFreeBaggage() {
        if (FreeBaggage == null) {
            FreeBaggage = new HashMap<>();
        }
        return FreeBaggage;
    }

    public void setFreeBaggage(Map<String, String> freeBaggage) {
        FreeBaggage = freeBaggage;
    }

    /**
     * 成人销售价（按 IsHaveTax 设置决定是否含税）
     */
    public double getAdultSalesPrice() {
        // IsHaveTax is read through SPUtil on every call, with default true, so a changed setting
        // changes results at once. Example: a contract price of 1000 and a taxed contract price of
        // 1200 return 1200 when the flag is true and 1000 when false. Without AdultPrice the
        // result is 0.
        double price = 0;
        if (AdultPrice != null) {
            boolean IsHaveTax = (boolean) SPUtil.get("IsHaveTax", true);
            price = IsHaveTax ? AdultPrice.getContractPriceWithTax() : AdultPrice.getContractPrice();
        }

        return price;
    }

    /**
     * 成人合同价
     */
    public double getAdultContractPrice() {
        return AdultPrice != null ? AdultPrice.getContractPrice() : 0;
    }

    /**
     * 成人原价（合同价+返点）
     */
    public double getAdultOriginPrice() {
        // Example: a contract price of 1000 and a rebate of 50 give 1050.
        return AdultPrice != null ? AdultPrice.getContractPrice() + getAdultRebatePrice() : 0;
    }

    /**
     * 获取返点金额
     */
    public double getAdultRebatePrice() {
        return AdultPrice != null ? AdultPrice.getRebate() : 0;
    }

    /**
     * 成人税费
     */
    public double getAdultTaxPrice() {
        return AdultPrice != null ? AdultPrice.getTax() : 0;
    }


    /**
     * Rules and RulesEn are filled from the first and second adult rule strings by
     * IntlFlightBookInfo.setRuleAndFreeBaggage.
     */
    private String Rules;
    private int TicketType;
    private String TicketTypeShow;
    private int IsNeedSwitchPnr;

    private int ReimbursementVoucher;
    private String ReimbursementVoucherShow;

    private int IsNeedVerify;


    public int getSeats() {
        return Seats;
    }

    public void setSeats(int seats) {
        Seats = seats;
    }

    public IntlFlightPrice getAdultPrice() {
        return AdultPrice;
    }

    public void setAdultPrice(IntlFlightPrice adultPrice) {
        AdultPrice = adultPrice;
    }

    public IntlFlightPrice getChildPrice() {
        return ChildPrice;
    }

    public void setChildPrice(IntlFlightPrice childPrice) {
        ChildPrice = childPrice;
    }

    public int getFareId() {
        return FareId;
    }

    public void setFareId(int fareId) {
        FareId = fareId;
    }

    public String getRules() {
        return Rules;
    }

    public void setRules(String rules) {
        Rules = rules;
    }

    public String getRulesEn() {
        return RulesEn;
    }

    public void setRulesEn(String rulesEn) {
        RulesEn = rulesEn;
    }

    private String RulesEn;

    public String getItineraryID() {
        return ItineraryID;
    }

    public void setItineraryID(String itineraryID) {
        ItineraryID = itineraryID;
    }

    public String getFareSource() {
        return FareSource;
    }

    public void setFareSource(String fareSource) {
        FareSource = fareSource;
    }


    public int getTicketType() {
        return TicketType;
    }

    public void setTicketType(int ticketType) {
        TicketType = ticketType;
    }

    public String getTicketTypeShow() {
        return TicketTypeShow;
    }

    public void setTicketTypeShow(String ticketTypeShow) {
        TicketTypeShow = ticketTypeShow;
    }

    public int getIsNeedSwitchPnr() {
        return IsNeedSwitchPnr;
    }

    public void setIsNeedSwitchPnr(int isNeedSwitchPnr) {
        IsNeedSwitchPnr = isNeedSwitchPnr;
    }

    public int getReimbursementVoucher() {
        return ReimbursementVoucher;
    }

    public void setReimbursementVoucher(int reimbursementVoucher) {
        ReimbursementVoucher = reimbursementVoucher;
    }

    public String getReimbursementVoucherShow() {
        return ReimbursementVoucherShow;
    }

    public void setReimbursementVoucherShow(String reimbursementVoucherShow) {
        ReimbursementVoucherShow = reimbursementVoucherShow;
    }

    public int getIsNeedVerify() {
        return IsNeedVerify;
    }

    public void setIsNeedVerify(int isNeedVerify) {
        IsNeedVerify = isNeedVerify;
    }

    public String getTicketingCarrier() {
        return TicketingCarrier;
    }

    public void setTicketingCarrier(String ticketingCarrier) {
        TicketingCarrier = ticketingCarrier;
    }

    private String TicketingCarrier;

    /**
     * Orders ascending by getAdultSalesPrice, so fares without AdultPrice (0) sort first. That
     * price depends on IsHaveTax, so a list sorted under one setting may be out of order under the
     * other.
     */
    @Override
    public int compareTo(@NonNull IntlFlightFareInfo o) {
        return Double.compare(getAdultSalesPrice(), o.getAdultSalesPrice());
    }
}
