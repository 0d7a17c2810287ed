/*
 * Gathers what is sent to submit a flight refund: the original segments, the passengers chosen for
 * refund, contacts, reason and type, charges, authorization, travel type and approval data. The
 * constructor builds the object from a refund init object and the full passenger list, keeping
 * only passengers marked selected. It then hands the init object's settings to the base class's
 * initSetting. Every other field starts at its default and is filled through setters afterwards.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingProcessEntity;
import com.base.app.core.model.manage.setting.AuthBriefEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightRefundSubmitBean extends BaseOrderSettingEntity {

    private List<FlightOriginOrderSegmentEntity> originOrders;//可退订单行程信息
    private List<FlightRefundPassengerEntity> passengers;//退票旅客信息
    private List<ContactEntity> contacts;//联系人信息
    private String refundReason;//退票原因
    private int refundType;//退票类型
    private List<PriceDetailsEntity> chargeList;//费用合计
    private String AuthorizationCode;// 授权码
    private int travelType;//差旅类型
    private boolean needVetting;//是否需要审核
    private List<VettingProcessEntity> vettingProcessList;//审批流程
    private AuthBriefEntity authBrief;//授权信息

    /**
     * A null refundInit gives an empty originOrders list and skips initSetting; a null
     * allPassengers gives an empty passenger list. Each element of allPassengers must be non-null
     * because isSelect is called on it.
     */
    public FlightRefundSubmitBean(FlightRefundBookInitEntity refundInit, List<FlightRefundPassengerEntity> allPassengers, List<ContactEntity> contacts) {
        this.originOrders = refundInit != null ? refundInit.getOriginOrders() : new ArrayList<>();
        this.passengers = new ArrayList<>();

        if(allPassengers != null){
            for (FlightRefundPassengerEntity passenger : allPassengers) {
                // The chosen passengers keep their input order and are the same objects as in
                // allPassengers, so an edit to one of them shows through both lists; for example,
                // three passengers with only the second selected give a one-element list.
                if(passenger.isSelect()) this.passengers.add(passenger);
            }
        }

        // Stored as passed, so a null argument leaves contacts null.
        this.contacts = contacts;

        if(refundInit != null) {
            // Runs last, after the lists are set, and receives both the settings and the init
            // object itself.
            super.initSetting(refundInit.getSetting(), refundInit);
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public List<FlightRefundPassengerEntity> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<FlightRefundPassengerEntity> passengers) {
        this.passengers = passengers;
    }

    public List<ContactEntity> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        this.contacts = contacts;
    }

    public List<FlightOriginOrderSegmentEntity> getOriginOrders() {
        return originOrders;
    }

    public void setOriginOrders(List<FlightOriginOrderSegmentEntity> originOrders) {
        this.originOrders = originOrders;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public List<PriceDetailsEntity> getChargeList() {
        return chargeList;
    }

    public void setChargeList(List<PriceDetailsEntity> chargeList) {
        this.chargeList = chargeList;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public boolean isNeedVetting() {
        return needVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        this.needVetting = needVetting;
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
