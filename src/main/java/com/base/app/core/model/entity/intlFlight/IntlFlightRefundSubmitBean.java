/*
 * Builds the request for submitting an international flight refund from the refund init data, the
 * passengers shown to the user and the contacts. The constructor takes the original orders from
 * the init bean, keeps only the passengers marked as selected, stores the contacts as given, and
 * copies the init bean's setting into the base class. The reason, refund type, authorization code,
 * charges, travel type and vetting fields are not touched by the constructor and are filled
 * afterwards through setters.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingProcessEntity;
import com.base.app.core.model.manage.setting.AuthBriefEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightRefundSubmitBean extends BaseOrderSettingEntity {

    /**
     * Holds the list returned by the init bean's getOriginOrders as is, or a new empty list when
     * there is no init bean.
     */
    private List<IntlFlightOriginOrderSegmentEntity> originOrders;
    /**
     * 乘客  信息
     */
    private List<FlightRefundPassengerEntity> passengers;
    /**
     * Stored exactly as passed to the constructor, so it may be null.
     */
    private List<ContactEntity> contacts;        //联系人
    /**
     * 退票原因
     */
    private String refundReason;
    private int refundType;

    private String AuthorizationCode;      //授权号
    private List<PriceDetailsEntity> chargeList;  //费用明细
    private int travelType;
    /**
     * Only set through setNeedVetting; it stays false unless a caller sets it.
     */
    private boolean needVetting;    //订单  是否含审批
    private List<VettingProcessEntity> vettingProcessList;
    private AuthBriefEntity authBrief;



    /**
     * refundInitBean and passengers may each be null. A null init bean leaves the base settings
     * uninitialised and the origin orders empty. A null passenger list leaves the passenger list
     * empty.
     */
    public IntlFlightRefundSubmitBean(IntlFlightBookRefundInitEntity refundInitBean, List<FlightRefundPassengerEntity> passengers, List<ContactEntity> contacts) {
        originOrders = refundInitBean != null? refundInitBean.getOriginOrders(): new ArrayList<>();

        // A fresh list is built so that only selected passengers go into the request; for example,
        // 3 passengers with 2 selected give a list of 2, in their original order.
        this.passengers = new ArrayList<>();
        if(passengers != null) {
            for (FlightRefundPassengerEntity p : passengers) {
                if (p.isSelect()) {
                    this.passengers.add(p);
                }
            }
        }

        // Unlike passengers, contacts are not filtered or copied.
        this.contacts = contacts;

        // The base setting is only initialised when init data exists; otherwise the inherited
        // fields keep their defaults.
        if (refundInitBean != null) {
            super.initSetting(refundInitBean.getSetting(),refundInitBean);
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

    public List<IntlFlightOriginOrderSegmentEntity> getOriginOrders() {
        return originOrders;
    }

    public void setOriginOrders(List<IntlFlightOriginOrderSegmentEntity> originOrders) {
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
