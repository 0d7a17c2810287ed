/*
 * Gathers what is needed to submit an international flight booking and derives display data from
 * it. The constructor copies the base settings from the init data, keeps the price groups, and
 * takes the passengers, contacts, pay type, custom item, purpose, authorization code, total price,
 * reason code and change fields from the order params. Travel type, the query, insurance, vetting,
 * auth brief, query source and the change flag are only filled through setters. getSegmentList and
 * getRoutList read intlFlightQuery, so they return empty lists until setIntlFlightQuery has been
 * called. isPayRemind combines travelType with payType.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.InsuranceProductEntity;
import com.base.app.core.model.entity.order.BookSuccessBean;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingProcessEntity;
import com.base.app.core.model.manage.setting.AuthBriefEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.params.intlflight.IntlFlightOrderParams;
import com.base.app.core.widget.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际机票  提交预定
 */
public class IntlFlightSubmitBean extends BaseOrderSettingEntity {


    /**
     * Replaced by a stored empty list in its getter when null.
     */
    private List<VettingProcessEntity> vettingProcessList;
    private List<PriceGroupEntity> priceGroup;

    private int travelType;
    private List<InsuranceProductEntity> insuranceList;
    private List<FlightPassengerEntity> Passengers;          //乘机人
    private List<ContactEntity> Contacts;                    //联系人
    /**
     * Source for getSegmentList and getRoutList; only set through setIntlFlightQuery.
     */
    private QueryIntlBean intlFlightQuery;

    private String customItemName;   //自定义项
    private String purpose;        //行程 出行事由
    private String authorizationCode;      //授权号
    private int payType;
    private double totalPrice;
    private String violationRankReason;
    /**
     * Not set by the constructor, so it stays false until setChange is called, even when the
     * params carry a change type and reason.
     */
    private boolean isChange;
    private int changeType;
    private String changeReason;

    private AuthBriefEntity authBrief;
    private int querySource;



    /**
     * params is dereferenced unconditionally and must not be null, while a null setting only skips
     * the base initialisation.
     */
    public IntlFlightSubmitBean(IntlFlightBookInit setting, IntlFlightOrderParams params,
                                List<PriceGroupEntity> priceGroup) {
        if (setting != null) {
            super.initSetting(setting.getSetting(),setting);
        }

        this.priceGroup = priceGroup;

        // Passengers and contacts hold the lists the params return, not copies made here.
        Passengers = params.getPassengers();
        Contacts = params.getContacts();
        payType = params.getPayType();
        // A missing custom item becomes an empty string rather than null.
        customItemName = params.getCustomItem() != null ? params.getCustomItem().getName() : "";
        purpose = params.getPurpose();
        authorizationCode = params.getAuthorizationCode();
        totalPrice = params.getTotalPrice();
        // The params' reason code is stored under the name violationRankReason.
        violationRankReason = params.getReasonCode();

        changeType = params.getChangeType();
        changeReason = params.getChangeReason();
    }


    /**
     * True only for the exact pair travelType 0 and payType 2; for example, travelType 1 gives
     * false whatever the pay type is.
     */
    public boolean isPayRemind(){
        return travelType == 0
                && payType == 2;
    }

    /**
     * Maps each query segment to one BookSuccessBean.Segment, taking the title and city codes from
     * the query segment and the logo, flight numbers, times and airport codes from its segment
     * info. getCityCode is called with 1 for the departure city and 2 for the arrival city.
     */
    public List<BookSuccessBean.Segment> getSegmentList() {
        List<BookSuccessBean.Segment> segmentList = new ArrayList<>();
        if (intlFlightQuery == null) {
            return segmentList;
        }
        List<QueryIntlSegmentBean> segmentBeanList = intlFlightQuery.getQuerySegmentList();
        for (QueryIntlSegmentBean bean : segmentBeanList) {
            // Skipped entries are dropped rather than filled with blanks, so the result can be
            // shorter than the query list.
            if (bean == null || bean.getSegmentInfo() == null) {
                continue;
            }
            SegmentEntity segmentEntity = bean.getSegmentInfo();

            BookSuccessBean.Segment segment = new BookSuccessBean.Segment();
            segment.setName(bean.getCityNameTitle());
            segment.setLogoUrl(segmentEntity.getAirLineLogoUrl());
            segment.setNumber(segmentEntity.getFlightNos());
            segment.setDepartDate(segmentEntity.getDepartDateTime());
            segment.setDepartCityCode(bean.getCityCode(1));
            segment.setDepartAirportCode(segmentEntity.getDepartAirportCode());
            segment.setArrivalDate(segmentEntity.getArrivalDateTime());
            segment.setArriveCityCode(bean.getCityCode(2));
            segment.setArriveAirportCode(segmentEntity.getArrivalAirportCode());
            segmentList.add(segment);
        }
        return segmentList;
    }

    /**
     * Each entry is the segment's city title, a space, then its departure day formatted as month
     * and day with the Chinese 月 and 日 markers.
     */
    public List<String> getRoutList() {
        List<String> routList = new ArrayList<>();
        if (intlFlightQuery == null) {
            return routList;
        }
        List<QueryIntlSegmentBean> segmentBeanList = intlFlightQuery.getQuerySegmentList();
        for (QueryIntlSegmentBean bean : segmentBeanList) {
            // Segments without segment info are left out, as they are in getSegmentList.
            if (bean.getSegmentInfo() == null) {
                continue;
            }
            routList.add(bean.getCityNameTitle() + " " + DateUtils.convertToStr(bean.getDepartDay(), "MM月dd日"));
        }
        return routList;
    }

    /**
     * Returns one name per passenger in list order; a null passenger list is replaced by a stored
     * empty list first, giving an empty result.
     */
    public List<String> getNameList(){
        if(Passengers == null){
            Passengers = new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for(FlightPassengerEntity p : Passengers){
            names.add(p.getName());
        }
        return names;
    }

    /**
     * Creates and stores an empty list on first access, so this getter never returns null.
     */
    public List<VettingProcessEntity> getVettingProcessList() {
        if(vettingProcessList == null){
            vettingProcessList = new ArrayList<>();
        }
        return vettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        this.vettingProcessList = vettingProcessList;
    }

    public List<PriceGroupEntity> getPriceGroup() {
        return priceGroup;
    }

    public void setPriceGroup(List<PriceGroupEntity> priceGroup) {
        this.priceGroup = priceGroup;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }


    public QueryIntlBean getIntlFlightQuery() {
        return intlFlightQuery;
    }

    public void setIntlFlightQuery(QueryIntlBean intlFlightQuery) {
        this.intlFlightQuery = intlFlightQuery;
    }

    public List<InsuranceProductEntity> getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(List<InsuranceProductEntity> insuranceList) {
        this.insuranceList = insuranceList;
    }

    /**
     * Same lazy creation as getNameList, so the two always see the same list object.
     */
    public List<FlightPassengerEntity> getPassengers() {
        if(Passengers == null){
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    /**
     * Returns the stored list as is, which may be null if the params had none.
     */
    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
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

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getViolationRankReason() {
        return violationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        this.violationRankReason = violationRankReason;
    }

    public boolean isChange() {
        return isChange;
    }

    /**
     * The setter name drops the "is" prefix of the field isChange.
     */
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
}
