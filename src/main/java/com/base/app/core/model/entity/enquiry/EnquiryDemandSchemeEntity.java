/*
 * Data holder for one demand scheme on an enquiry, carrying its identity, recommendation and
 * booking flags, linked passengers, trips and the amount, tax, service fee and sales price
 * figures. Apart from getPassengerStr, every member only reads or writes a single field.
 */
package com.base.app.core.model.entity.enquiry;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

//方案实体
public class EnquiryDemandSchemeEntity {
    private String SchemeId, SchemeName, TipContent, RecommendReason, BusinessNo, Currency;
    /**
     * IsSelected is kept as an int and isSelected returns that int unchanged, so callers compare
     * it to a number instead of testing a boolean.
     */
    private int TripType, IsSelected;
    private boolean IsRecommend, IsBooking;
    private List<EnquiryPassengerOrderEntity> Passengers;//方案与乘机人关联
    private List<EnquiryTripRouteEntity> Trips;//行程
    /**
     * Kept as separate doubles; nothing here adds them up, so any total has to be computed by the
     * caller.
     */
    private double Amount, Tax, ServiceFee, SalesPrice;

    public double getAmount() {
        return Amount;
    }

    public String getBusinessNo() {
        return BusinessNo;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getPassengerStr() {
        // Collects each passenger's name in list order and joins them with a comma through
        // joinList; with no passengers, joinList receives an empty list.
        List<String> names = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            for (EnquiryPassengerOrderEntity ticket : Passengers) {
                names.add(ticket.getName());
            }
        }
        return StringUtils.joinList(",", names);
    }

    public List<EnquiryPassengerOrderEntity> getPassengers() {
        return Passengers;
    }

    public String getRecommendReason() {
        return RecommendReason;
    }

    public double getSalesPrice() {
        return SalesPrice;
    }

    public String getSchemeId() {
        return SchemeId;
    }

    public String getSchemeName() {
        return SchemeName;
    }

    public double getServiceFee() {
        return ServiceFee;
    }

    public double getTax() {
        return Tax;
    }

    public String getTipContent() {
        return TipContent;
    }

    public int getTripType() {
        return TripType;
    }

    public List<EnquiryTripRouteEntity> getTrips() {
        return Trips;
    }

    public boolean isBooking() {
        return IsBooking;
    }

    public boolean isRecommend() {
        return IsRecommend;
    }

    public int isSelected() {
        return IsSelected;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setBooking(boolean booking) {
        IsBooking = booking;
    }

    public void setBusinessNo(String businessNo) {
        BusinessNo = businessNo;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setPassengers(List<EnquiryPassengerOrderEntity> passengers) {
        Passengers = passengers;
    }

    public void setRecommend(boolean recommend) {
        IsRecommend = recommend;
    }

    public void setRecommendReason(String recommendReason) {
        RecommendReason = recommendReason;
    }

    public void setSalesPrice(double salesPrice) {
        SalesPrice = salesPrice;
    }

    public void setSchemeId(String schemeId) {
        SchemeId = schemeId;
    }

    public void setSchemeName(String schemeName) {
        SchemeName = schemeName;
    }

    public void setSelected(int selected) {
        IsSelected = selected;
    }

    public void setServiceFee(double serviceFee) {
        ServiceFee = serviceFee;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public void setTipContent(String tipContent) {
        TipContent = tipContent;
    }

    public void setTripType(int tripType) {
        TripType = tripType;
    }

    public void setTrips(List<EnquiryTripRouteEntity> trips) {
        Trips = trips;
    }
}
