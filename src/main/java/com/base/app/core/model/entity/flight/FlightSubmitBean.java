/*
 * Gathers what a flight order submission needs. The search query and price groups come in at
 * construction, passenger, contact and reason fields are copied from FlightOrderParams by
 * initInfo, payment details come from setPayTypeInfo, and order settings go through the inherited
 * initSetting. Segment summaries and passenger names for a booking result are derived on demand
 * from that state. initInfo and setPayTypeInfo both write payType, so whichever runs last decides
 * it. Several list getters create and store an empty list when the field is null, while
 * insuranceList, priceGroup and originRouteIds are returned as stored and may be null.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.flight.domestic.FlightSegmentEntity;
import com.base.app.core.model.entity.order.BookSuccessBean;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingProcessToFlightEntity;
import com.base.app.core.model.manage.setting.AuthBriefEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.params.flight.FlightOrderParams;

import java.util.ArrayList;
import java.util.List;

public class FlightSubmitBean extends BaseOrderSettingEntity {
    private List<FlightPassengerEntity> Passengers;
    private List<ContactEntity> Contacts;
    private List<InsuranceProductEntity> insuranceList;
    private List<PriceGroupEntity> priceGroup;
    private QueryFlightBean flightQuery;

    /**
     * Written by initInfo, setPayTypeInfo and setPayType; read together with travelType by
     * isPayRemind.
     */
    private int payType;
    private int changeType;

    private String authorizationCode;
    private String customItemName;
    private String purpose;
    private String violationCabinRankReason;//违规舱等原因
    private boolean isChange;//是否改签
    private String changeReason;//改签原因
    private List<String> originRouteIds;

    private int querySource;

    private String payTypeName;
    private String payTypeDesc;
    private List<VettingProcessToFlightEntity> vettingProcessList;
    private int travelType;
    private double ChangePrice;
    private String OriginBookingID;
    private AuthBriefEntity authBrief;

    public FlightSubmitBean() {
    }

    /**
     * The query and price groups are stored even when result is null; only the inherited settings
     * are skipped then.
     */
    public FlightSubmitBean(FlightBookInit result, QueryFlightBean queryFlightBean, List<PriceGroupEntity> priceGroupEntities) {
        flightQuery = queryFlightBean;
        priceGroup = priceGroupEntities;

        if (result != null) {
            // Hands both the setting and the whole booking init object to the inherited
            // initSetting.
            super.initSetting(result.getSetting(), result);
        }
    }

    /**
     * A null orderParams leaves every field as it was; otherwise each field below is overwritten,
     * including with any null values the params carry.
     */
    public void initInfo(FlightOrderParams orderParams) {
        if (orderParams != null) {
            Passengers = orderParams.getPassengers();
            Contacts = orderParams.getContacts();
            payType = orderParams.getPayType();
            // An absent custom item yields an empty name rather than null.
            customItemName = orderParams.getCustomItem() != null ? orderParams.getCustomItem().getName() : "";
            purpose = orderParams.getPurpose();
            authorizationCode = orderParams.getAuthorizationCode();
            violationCabinRankReason = orderParams.getViolationCabinRankReason();

            changeType = orderParams.getChangeType();
            changeReason = orderParams.getChangeReason();
        }
    }

    /**
     * item is dereferenced, so it must be non-null; its pay type replaces the one initInfo copied.
     */
    public void setPayTypeInfo(PayTypeEntity item) {
        payType = item.getPayType();
        payTypeName = item.getPayTypeName();
        payTypeDesc = item.getPayTypeDesc();
    }

    public boolean isPayRemind() {
        // True only for travelType 0 together with payType 2; e.g. travelType 1 with payType 2
        // gives false.
        return travelType == 0 && payType == 2;
    }

    /**
     * Builds a fresh list on each call from the query's segments, reading the domestic package's
     * FlightSegmentEntity held by each query segment.
     */
    public List<BookSuccessBean.Segment> getSegmentList() {
        List<BookSuccessBean.Segment> segments = new ArrayList<>();
        if (flightQuery != null) {
            for (QueryFlightSegmentBean queryFlightSegmentBean : flightQuery.getQuerySegmentList()) {
                // Skips null segments and those without flight details, so the result can be
                // shorter than the query's segment list, and it is empty when flightQuery is null.
                if (queryFlightSegmentBean != null && queryFlightSegmentBean.getFlightDetails() != null) {
                    FlightSegmentEntity segmentEntity = queryFlightSegmentBean.getFlightDetails();
                    BookSuccessBean.Segment segment = new BookSuccessBean.Segment();
                    // The name joins the departure and arrival city names with " - ", e.g.
                    // "Beijing - Shanghai".
                    segment.setName(segmentEntity.getDepartCityName() + " - " + segmentEntity.getArrivalCityName());
                    segment.setNumber(segmentEntity.getFlightNo());
                    segment.setLogoUrl(segmentEntity.getAirLineLogoUrl());
                    segment.setDepartDate(segmentEntity.getDepartDate());
                    segments.add(segment);
                }
            }
        }
        return segments;
    }

    public List<String> getNameList() {
        // Passengers is initialized and stored first so the loop never meets null; the names keep
        // passenger order, one per passenger, duplicates included.
        if (Passengers == null) Passengers = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        for (FlightPassengerEntity item : Passengers) {
            nameList.add(item.getName());
        }
        return nameList;
    }

    public List<VettingProcessToFlightEntity> getVettingProcessList() {
        if (vettingProcessList == null) vettingProcessList = new ArrayList<>();
        return vettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessToFlightEntity> vettingProcessList) {
        // Null is turned into an empty list, so the field stays non-null after any call to this
        // setter.
        this.vettingProcessList = vettingProcessList != null ? vettingProcessList : new ArrayList<>();
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public List<FlightPassengerEntity> getPassengers() {
        // Returns the stored field itself, so additions made through it change this bean.
        if (Passengers == null) Passengers = new ArrayList<>();
        return Passengers;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public List<ContactEntity> getContacts() {
        if (Contacts == null) Contacts = new ArrayList<>();
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCustomItemName() {
        return customItemName;
    }

    public void setCustomItemName(String customItemName) {
        this.customItemName = customItemName;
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

    public List<InsuranceProductEntity> getInsuranceList() {
        // Returned as stored and may be null, unlike the passenger and contact getters.
        return insuranceList;
    }

    public void setInsuranceList(List<InsuranceProductEntity> insuranceList) {
        this.insuranceList = insuranceList;
    }

    public String getViolationCabinRankReason() {
        return violationCabinRankReason;
    }

    public void setViolationCabinRankReason(String violationCabinRankReason) {
        this.violationCabinRankReason = violationCabinRankReason;
    }


    public QueryFlightBean getFlightQuery() {
        return flightQuery;
    }

    public void setFlightQuery(QueryFlightBean flightQuery) {
        this.flightQuery = flightQuery;
    }

    public List<PriceGroupEntity> getPriceGroup() {
        return priceGroup;
    }

    public void setPriceGroup(List<PriceGroupEntity> priceGroup) {
        this.priceGroup = priceGroup;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public List<String> getOriginRouteIds() {
        return originRouteIds;
    }

    public void setOriginRouteIds(List<String> originRouteIds) {
        this.originRouteIds = originRouteIds;
    }

    public double getChangePrice() {
        return ChangePrice;
    }

    public void setChangePrice(double changePrice) {
        ChangePrice = changePrice;
    }

    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
    }

    public AuthBriefEntity getAuthBrief() {
        return authBrief;
    }

    public void setAuthBrief(AuthBriefEntity authBrief) {
        this.authBrief = authBrief;
    }

    public int getQuerySource() {
        return querySource;
    }

    public void setQuerySource(int querySource) {
        this.querySource = querySource;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }
}
