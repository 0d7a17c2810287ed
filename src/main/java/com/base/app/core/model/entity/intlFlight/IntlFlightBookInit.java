/*
 * Carries the booking setup for an international flight: flight settings, charges per passenger
 * type, insurance products and cabin search limits. initSetting must run first; it fills the
 * settings and the contact message configuration, and isSuccessInitSetting checks that it
 * succeeded. The price and insurance helpers then build the fee breakdown from the adult charge
 * entry and the selected insurance. getDefaultCabin picks the cabin limit matching a locally
 * stored preference.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity;
import com.base.app.core.R;
import com.base.app.core.model.entity.flight.InsuranceProductEntity;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.BaseBookInitEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightBookInit extends BaseBookInitEntity {
    private int InsuranceBindType;
    private String InsuranceDescription;
    private FlightNormalSettings NormalSettings;
    private List<IntlFlightChargeEntity> ChargeInfoList;
    private List<InsuranceProductEntity> InsuranceProducts;
    private List<FlightSearchLimitsEntity> FlightSearchLimits;


    public FlightNormalSettings getSetting() {
        // Falls back to a new default settings object, not stored, when setup has not provided
        // one.
        return NormalSettings == null ? new FlightNormalSettings() : NormalSettings;
    }

    /**
     * 初始化页面设置信息
     *
     * @param settingEntity 总设定
     */
    public void initSetting(SettingEntity settingEntity, int serializableType, int passengerType) {
        // Mode 0 with settings loads the flight settings for the passenger type and the base
        // settings; mode 1 resets both to defaults. Any other mode, or mode 0 with null settings,
        // leaves NormalSettings as it was.
        if (settingEntity != null && serializableType == 0) {
            NormalSettings = settingEntity.getFlightSettings(passengerType);
            super.setBaseBookSettings(settingEntity);
        } else if (serializableType == 1) {
            NormalSettings = new FlightNormalSettings();
            super.setBaseBookSettings(null);
        }

        //设置短信发送设定
        ConfigureNoticeInfo configureNoticeInfo = new ConfigureNoticeInfo();
        // Reads through getSetting, so a default configuration is used when NormalSettings is
        // still null.
        configureNoticeInfo.setSendMessageSettingsFlightForIntl(getSetting(), false);
        setSendMessageSettingContact(configureNoticeInfo);
    }

    public boolean isSuccessInitSetting() {
        // False until initSetting has set NormalSettings and the common base setup has also
        // succeeded.
        return NormalSettings != null && isSuccessInitCommonSetting();
    }

    /**
     * Always returns exactly one group, labelled adults, even when there are no charges. The adult
     * charge lines come first, then one line per selected insurance, priced per segment. For
     * example, a sale price of 30 with two segments gives a line of 60, counted ticketCount times.
     */
    public List<PriceGroupEntity> getPriceGroupsList(int segmentSize, int ticketCount, List<InsuranceProductEntity> insuranceList) {
        List<PriceGroupEntity> list = new ArrayList<>();
        List<PriceDetailsEntity> detail = new ArrayList<>();
        // Only the passenger type 1 charge entry feeds the breakdown; the child and infant entries
        // are not read here.
        IntlFlightChargeEntity entity = getAdultChargePrice();
        if (entity != null) {
            detail.addAll(entity.getChargeList(ticketCount));
        }

        if (insuranceList != null && insuranceList.size() > 0) {
            for (InsuranceProductEntity ins : insuranceList) {
                if (ins.isSelect())
                    detail.add(new PriceDetailsEntity(ins.getClientShowName(), ins.getSalePrice() * segmentSize, ticketCount, 1));
            }
        }

        PriceGroupEntity group = new PriceGroupEntity(ResUtils.getStr(R.string.Adults), ticketCount);
        group.setChargeList(detail);
        list.add(group);

        return list;
    }

    public IntlFlightChargeEntity getAdultChargePrice() {
        // Returns the first entry with passenger type 1, or null when the list is null, empty or
        // has no such entry.
        if (ChargeInfoList != null && ChargeInfoList.size() > 0) {
            for (IntlFlightChargeEntity entity : ChargeInfoList) {
                if (entity.getPassengerType() == 1) {
                    return entity;
                }
            }
        }
        return null;
    }

    public IntlFlightChargeEntity getChildChargePrice() {
        // Same lookup as the adult entry, for passenger type 2.
        if (ChargeInfoList != null && ChargeInfoList.size() > 0) {
            for (IntlFlightChargeEntity entity : ChargeInfoList) {
                if (entity.getPassengerType() == 2) {
                    return entity;
                }
            }
        }
        return null;
    }

    public IntlFlightChargeEntity getInfantChargePrice() {
        // Same lookup as the adult entry, for passenger type 3.
        if (ChargeInfoList != null && ChargeInfoList.size() > 0) {
            for (IntlFlightChargeEntity entity : ChargeInfoList) {
                if (entity.getPassengerType() == 3) {
                    return entity;
                }
            }
        }
        return null;
    }

    public List<InsuranceProductEntity> getInsuranceList() {
        // Returns a new list on every call, with each product wrapped through the constructor with
        // passenger type 1; it is empty when there are no products.
        List<InsuranceProductEntity> list = new ArrayList<>();
        if (InsuranceProducts != null && InsuranceProducts.size() > 0) {
            for (InsuranceProductEntity insurance : InsuranceProducts) {
                list.add(new InsuranceProductEntity(insurance, 1));//乘机人类型只能为成人
            }
        }
        return list;
    }

    public List<InsuranceProductEntity> getInsuranceProducts() {
        // The list is created and stored on first read, so it is never null.
        if (InsuranceProducts == null) InsuranceProducts = new ArrayList<>();
        return InsuranceProducts;
    }

    public void setInsuranceProducts(List<InsuranceProductEntity> insuranceProducts) {
        InsuranceProducts = insuranceProducts;
    }

    public List<IntlFlightChargeEntity> getChargeInfoList() {
        return ChargeInfoList;
    }

    public void setChargeInfoList(List<IntlFlightChargeEntity> chargeInfoList) {
        ChargeInfoList = chargeInfoList;
    }

    public String getInsuranceDescription() {
        return InsuranceDescription;
    }

    public void setInsuranceDescription(String insuranceDescription) {
        InsuranceDescription = insuranceDescription;
    }

    public int getInsuranceBindType() {
        return InsuranceBindType;
    }

    public void setInsuranceBindType(int insuranceBindType) {
        InsuranceBindType = insuranceBindType;
    }

    public FlightSearchLimitsEntity getDefaultCabin(int passengerType) {
        FlightSearchLimitsEntity selectCabin = null;
        // Returns null only when there are no limits. The value stored under "IntlCabinType",
        // defaulting to empty, is matched against each limit's value; the first match wins, and
        // with no match the first limit is used.
        if (FlightSearchLimits != null && FlightSearchLimits.size() > 0) {
            String cabinType = SPUtil.get("IntlCabinType", "");
            for (FlightSearchLimitsEntity cabin : FlightSearchLimits) {
                if (StrUtil.equals(cabin.getValue(), cabinType)) {
                    selectCabin = cabin;
                    break;
                }
            }
            if (selectCabin == null) selectCabin = FlightSearchLimits.get(0);
        }
        return selectCabin;
    }

    public List<FlightSearchLimitsEntity> getFlightSearchLimits() {
        // Lazily created and stored so callers always get a non-null list they can add to.
        if (FlightSearchLimits == null) {
            FlightSearchLimits = new ArrayList<>();
        }
        return FlightSearchLimits;
    }

    public void setFlightSearchLimits(List<FlightSearchLimitsEntity> flightSearchLimits) {
        FlightSearchLimits = flightSearchLimits;
    }

}
