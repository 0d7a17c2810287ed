/*
 * Builds the request data for booking a bus ticket. The constructor stores the chosen travelers,
 * asks the booking init entity for a price group sized to the traveler count, and applies that
 * entity's settings through the inherited initSetting. The route, contacts, custom item, payment,
 * approval and vetting fields are filled later through setters. Helper getters then turn the
 * stored data into the shapes other code needs: bus passenger entities, a single booking-success
 * segment, a list of names, and a custom item name.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.model.entity.order.BookSuccessBean;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.user.ApproversEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.vetting.VettingProcessEntity;
import com.base.app.core.model.manage.setting.AuthBriefEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;

import java.util.ArrayList;
import java.util.List;

public class BusSubmitBean extends BaseOrderSettingEntity {
    private BusRouteEntity busRouteInfo;
    private String SearchKey;
    private List<ContactEntity> Contacts;
    private List<TravelerEntity> passengers;
    private BusinessItemEntity customItem;
    private ApproversEntity approverCustom;
    private int payType;
    private String purpose;
    private String authorizationCode;
    private String violationRankReason;
    private double totalPrice;
    private int travelType;
    private PriceGroupEntity priceGroup;
    /**
     * Read through isNeedVetting and written through setNeedVetting; the field's default is false.
     */
    private boolean isNeedVetting;
    private List<VettingProcessEntity> vettingProcessList;
    private AuthBriefEntity authBrief;

    /**
     * With a null init entity nothing is assigned, so passengers and priceGroup stay null and no
     * settings are applied.
     */
    public BusSubmitBean(BusBookInitEntity initEntity, List<TravelerEntity> passengers) {
        if(initEntity!=null){
            this.passengers = passengers;
            // The passenger count drives the price group; a null list counts as zero travelers.
            this.priceGroup = initEntity.getPriceGroups(passengers != null ? passengers.size() : 0);
            initSetting(initEntity.getSetting(), initEntity);
        }
    }

    /**
     * Wraps each TravelerEntity in a new BusPassengerEntity, in the same order. A null or empty
     * passenger list gives an empty list, never null.
     */
    public List<BusPassengerEntity> getBusPassengers() {
        List<BusPassengerEntity> entities = new ArrayList<>();
        if (passengers != null && passengers.size() > 0) {
            for (int i = 0; i < passengers.size(); i++) {
                entities.add(new BusPassengerEntity(passengers.get(i)));
            }
        }
        return entities;
    }

    /**
     * Always returns exactly one segment, built from the route. busRouteInfo must be set through
     * setBusRouteInfo first, or the first call on it throws. The name joins the two addresses with
     * a hyphen, so stations "A" and "B" give "A-B".
     */
    public List<BookSuccessBean.Segment> getSegmentList() {
        List<BookSuccessBean.Segment> list = new ArrayList<>();
        BookSuccessBean.Segment segment = new BookSuccessBean.Segment();
        segment.setName(busRouteInfo.getDepartAddress() + "-" + busRouteInfo.getArriveAddress());
        segment.setNumber(busRouteInfo.getBusNumber());
        segment.setDepartDate(busRouteInfo.getDepartureTime());
        list.add(segment);
        return list;
    }

    /**
     * A null passenger list is replaced by an empty list in the field itself. After this call
     * getPassengers returns that empty list instead of null.
     */
    public List<String> getNameList() {
        if (passengers == null) {
            passengers = new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        // Names are copied in list order, and duplicates are kept.
        for (TravelerEntity entity : passengers) {
            list.add(entity.getName());
        }
        return list;
    }

    /**
     * Returns an empty string rather than null when no custom item has been set.
     */
    public String getCustomItemName(){
        return customItem!=null?customItem.getName():"";
    }

    public BusRouteEntity getBusRouteInfo() {
        return busRouteInfo;
    }

    public void setBusRouteInfo(BusRouteEntity busRouteInfo) {
        this.busRouteInfo = busRouteInfo;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public List<TravelerEntity> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        this.passengers = passengers;
    }

    public PriceGroupEntity getPriceGroup() {
        return priceGroup;
    }

    public void setPriceGroup(PriceGroupEntity priceGroup) {
        this.priceGroup = priceGroup;
    }

    public BusinessItemEntity getCustomItem() {
        return customItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        this.customItem = customItem;
    }

    public ApproversEntity getApproverCustom() {
        return approverCustom;
    }

    public void setApproverCustom(ApproversEntity approverCustom) {
        this.approverCustom = approverCustom;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getViolationRankReason() {
        return violationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        this.violationRankReason = violationRankReason;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public boolean isNeedVetting() {
        return isNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        isNeedVetting = needVetting;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        return vettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        this.vettingProcessList = vettingProcessList;
    }

    public AuthBriefEntity getAuthBrief() {
        return authBrief;
    }

    public void setAuthBrief(AuthBriefEntity authBrief) {
        this.authBrief = authBrief;
    }
}
