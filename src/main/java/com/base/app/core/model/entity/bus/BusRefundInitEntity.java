/*
 * Holds the data needed to start a bus refund: the passengers who can be refunded, a default
 * contact and the trip. It also applies order settings through the base class.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.manage.setting.SettingEntity;

import java.util.List;

public class BusRefundInitEntity extends BaseOrderSettingEntity
{
    private List<BusRefundPassengerEntity> Passengers;
    private ContactEntity DefaultContact;
    private BusTripInfoEntity TripInfo;

    /**
     * This always passes the fixed value -7 to the base initSetting. BusRefundOrderDetails instead
     * takes that argument from its caller.
     */
    public void initSetting(SettingEntity setting, int travelType)
    {
        super.initSetting(setting, -7, travelType);
    }

    public List<BusRefundPassengerEntity> getPassengers()
    {
        return Passengers;
    }

    public void setPassengers(List<BusRefundPassengerEntity> passengers)
    {
        Passengers = passengers;
    }

    public ContactEntity getDefaultContact()
    {
        return DefaultContact;
    }

    public void setDefaultContact(ContactEntity defaultContact)
    {
        DefaultContact = defaultContact;
    }

    public BusTripInfoEntity getTripInfo()
    {
        return TripInfo;
    }

    public void setTripInfo(BusTripInfoEntity tripInfo)
    {
        TripInfo = tripInfo;
    }
}
