/*
 * Builds the request data for submitting a bus ticket refund. The constructor takes the trip info
 * from a refund init entity, keeps only the passengers whose select flag is set, and stores the
 * contacts. initSettingEntity is a separate call that applies the init entity's display config and
 * records the travel type, so a caller that needs both must call both. The refund reason and the
 * charge list stay null until their setters are called.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;

import java.util.ArrayList;
import java.util.List;

public class BusRefundSubmitBean extends BaseOrderSettingEntity {
    private BusTripInfoEntity tripInfo;
    private String refundReason;
    private List<BusRefundPassengerEntity> passengers;
    private List<ContactEntity> contacts;
    private int travelType;
    private List<PriceDetailsEntity> chargeList;

    /**
     * The entity must not be null, because getTripInfo is called on it before any check. A null
     * passenger list gives an empty list, not null. For example, three passengers with only the
     * second selected give a one-item list holding that passenger, in the original order.
     */
    public BusRefundSubmitBean(BusRefundInitEntity entity, List<BusRefundPassengerEntity> passengers, List<ContactEntity> contacts) {
        this.tripInfo = entity.getTripInfo();
        this.passengers = new ArrayList<>();
        if (passengers != null) {
            for (BusRefundPassengerEntity passenger : passengers) {
                if (passenger.isSelect()) {
                    this.passengers.add(passenger);
                }
            }
        }
        this.contacts = contacts;
    }

    /**
     * setDisplayConfig is inherited from BaseOrderSettingEntity. This method does not touch the
     * trip info, passengers or contacts set by the constructor.
     */
    public void initSettingEntity(BusRefundInitEntity entity, int travelType) {
        setDisplayConfig(entity.getDisplayConfig());
        this.travelType = travelType;
    }

    public BusTripInfoEntity getTripInfo() {
        return tripInfo;
    }

    public void setTripInfo(BusTripInfoEntity tripInfo) {
        this.tripInfo = tripInfo;
    }

    public List<BusRefundPassengerEntity> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<BusRefundPassengerEntity> passengers) {
        this.passengers = passengers;
    }

    public List<ContactEntity> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        this.contacts = contacts;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public List<PriceDetailsEntity> getChargeList() {
        return chargeList;
    }

    public void setChargeList(List<PriceDetailsEntity> chargeList) {
        this.chargeList = chargeList;
    }
}
