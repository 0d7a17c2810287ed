/*
 * Gathers everything an enquiry submission carries: passengers, contacts, itinerary segments,
 * prices, approval and payment data. The constructor copies the itinerary and application form
 * type from an optional EnquiryBookInit. It takes passengers, payment, purpose, pricing and reason
 * code from a required EnquiryOrderParams, which is also handed to the base class's extend-field
 * setter. Contacts, insurance, cabin rules, price groups, travel type, approval template, the
 * different-airport flag and the auth brief are only filled later through setters. getPassengers
 * and getNameList replace a null passenger list with an empty one. getSegmentList turns the stored
 * segments into BookSuccessBean.Segment summaries.
 */
package com.base.app.core.model.entity.enquiry;

import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightCabinRuleEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightChargeEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderSegmentEntity;
import com.base.app.core.model.entity.order.BookSuccessBean;
import com.base.app.core.model.entity.price.PriceDetailsEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingTemplateBean;
import com.base.app.core.model.manage.setting.AuthBriefEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.base.app.core.model.params.enquiry.EnquiryOrderParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: EnquirySubmitBean
 * Description: 提交实体类
 */
public class EnquirySubmitBean extends BaseExtendFieldOrderParams {

    /**
     * Holds the list from orderParams.getPassengers(); the lazy getters swap a null here for a
     * stored empty list.
     */
    private List<EnquiryPassengerOrderEntity> Passengers; //乘机人
    private List<ContactEntity> Contacts; //联系人

    private List<InsuranceProductEntity> insuranceList;	//保险
    private IntlFlightCabinRuleEntity cabinRuleInfo;

    /**
     * Raw segment entities for the itinerary; getSegmentList builds display summaries from them on
     * each call.
     */
    private List<IntlFlightOrderSegmentEntity> segementList; //行程
    private IntlFlightChargeEntity adultChargePrice;

    private List<PriceDetailsEntity> priceGroup;
    private String customItemName;
    private int travelType; //差旅类型
    private int applicationFormType; //申请单类型
    private String purpose; //差旅原因
    private String authorizationCode; //授权编码
    private VettingTemplateBean vettingTemplate; //审批模板
    private double totalPrice; //申请单总价
    /**
     * Read through isDifferentAirport() and written through setDifferentAirport().
     */
    private boolean isDifferentAirport; //是否存在起降机场不同的行程
    private String violationRankReason; //违规打标编码
    private int payType; //支付方式

    private AuthBriefEntity authBrief;

    /**
     * orderParams is dereferenced, so it must not be null. bookInit may be null, which leaves
     * segementList and adultChargePrice null and applicationFormType 0.
     */
    public EnquirySubmitBean(EnquiryBookInit bookInit, EnquiryOrderParams orderParams) {
        super.setExtendField(orderParams);

        if (bookInit != null) {
            this.segementList = bookInit.getSegementList();
            this.adultChargePrice = bookInit.getChargeInfo();
            this.applicationFormType = bookInit.getApplicationFormType();
        }

        this.Passengers = orderParams.getPassengers();
        this.payType = orderParams.getPayType();
        // Becomes "" when no custom item was chosen; otherwise it is the item's name as given.
        this.customItemName = orderParams.getCustomItem() != null ? orderParams.getCustomItem().getName() : "";
        this.purpose = orderParams.getPurpose();
        this.authorizationCode = orderParams.getAuthorizationCode();
        this.totalPrice = orderParams.getTotalPrice();
        // The violation code is taken from the order's reason code.
        this.violationRankReason = orderParams.getReasonCode();
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    /**
     * A null list is replaced by a new empty list and stored. Later calls then return the same
     * list, and adding to it changes this bean.
     */
    public List<EnquiryPassengerOrderEntity> getPassengers() {
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    /**
     * Builds a new list of passenger names in passenger order; for example, passengers named A and
     * B give [A, B]. A passenger without a name adds a null entry. The null guard also stores an
     * empty passenger list as a side effect.
     */
    public List<String> getNameList() {
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        List<String> nameList = new ArrayList<>();
        for (EnquiryPassengerOrderEntity entity : Passengers) {
            nameList.add(entity.getName());
        }
        return nameList;
    }

    public int getTravelType() {
        return travelType;
    }

    public int getApplicationFormType() {
        return applicationFormType;
    }

    public String getCustomItemName() {
        return customItemName;
    }

    public IntlFlightCabinRuleEntity getCabinRuleInfo() {
        return cabinRuleInfo;
    }

    public String getPurpose() {
        return purpose;
    }

    public List<InsuranceProductEntity> getInsuranceList() {
        return insuranceList;
    }

    public IntlFlightChargeEntity getAdultChargePrice() {
        return adultChargePrice;
    }

    public List<IntlFlightOrderSegmentEntity> getSegementList() {
        return segementList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public boolean isDifferentAirport() {
        return isDifferentAirport;
    }

    public String getViolationRankReason() {
        return violationRankReason;
    }

    public int getPayType() {
        return payType;
    }

    public List<PriceDetailsEntity> getPriceGroup() {
        return priceGroup;
    }

    public VettingTemplateBean getVettingTemplate() {
        return vettingTemplate;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    /**
     * Builds a new list on every call, empty when segementList is null or empty. Argument 1
     * selects departure codes and 2 selects arrival codes on each segment entity.
     */
    public List<BookSuccessBean.Segment> getSegmentList() {
        List<BookSuccessBean.Segment> list = new ArrayList<>();
        if (segementList != null && segementList.size() > 0) {
            for (IntlFlightOrderSegmentEntity entity : segementList) {
                BookSuccessBean.Segment segment = new BookSuccessBean.Segment();
                segment.setName(entity.getCityNameTitle()); //航程标题
                segment.setLogoUrl(entity.getAirLineLogoUrl()); //航空公司logo
                segment.setNumber(entity.getFlightNos()); //航班号
                segment.setDepartDate(entity.getDepartureTime()); //出发时间
                segment.setDepartCityCode(entity.getCode(1));
                segment.setDepartAirportCode(entity.getAirPortcode(1));
                segment.setArrivalDate(entity.getArrivalTime()); //到达时间
                segment.setArriveCityCode(entity.getCode(2));
                segment.setArriveAirportCode(entity.getAirPortcode(2));
                list.add(segment);
            }
        }
        return list;
    }

    public void setAdultChargePrice(IntlFlightChargeEntity adultChargePrice) {
        this.adultChargePrice = adultChargePrice;
    }

    public void setApplicationFormType(int applicationFormType) {
        this.applicationFormType = applicationFormType;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setCabinRuleInfo(IntlFlightCabinRuleEntity cabinRuleInfo) {
        this.cabinRuleInfo = cabinRuleInfo;
    }

    public void setCustomItemName(String customItemName) {
        this.customItemName = customItemName;
    }

    public void setDifferentAirport(boolean differentAirport) {
        isDifferentAirport = differentAirport;
    }

    public void setInsuranceList(List<InsuranceProductEntity> insuranceList) {
        this.insuranceList = insuranceList;
    }

    public void setPassengers(List<EnquiryPassengerOrderEntity> passengers) {
        Passengers = passengers;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPriceGroup(List<PriceDetailsEntity> priceGroup) {
        this.priceGroup = priceGroup;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setSegementList(List<IntlFlightOrderSegmentEntity> segementList) {
        this.segementList = segementList;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public void setVettingTemplate(VettingTemplateBean vettingTemplate) {
        this.vettingTemplate = vettingTemplate;
    }

    public void setViolationRankReason(String violationRankReason) {
        this.violationRankReason = violationRankReason;
    }

    public AuthBriefEntity getAuthBrief() {
        return authBrief;
    }

    public void setAuthBrief(AuthBriefEntity authBrief) {
        this.authBrief = authBrief;
    }

}
