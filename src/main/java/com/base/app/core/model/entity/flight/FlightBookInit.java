/*
 * Holds booking initialization data for a flight order on top of BaseBookInitEntity: insurance
 * products, per-flight charge entries, cabin price limits, booking notice data and the flight
 * normal settings. initSetting picks where the flight settings come from based on bookType and
 * approveType. It then always derives message-notification contact settings from whatever
 * getSetting returns. isSuccessInitSetting reports whether the flight settings and the base
 * class's common settings are both present. isBackTrip checks whether the two charge entries form
 * a round trip by comparing city names.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.BaseBookInitEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightBookInit extends BaseBookInitEntity {

    private String InsuranceDescription;
    private List<InsuranceProductEntity> InsuranceProducts;
    private List<FlightToChargeEntity> FlightToCharges;
    private List<FlightLimitRemindEntity> CabinLimits;//采购限价
    //机票常规设置
    private FlightNormalSettings NormalSettings;
    private FlightStaticPageInfoResult FlightBookNoticeData;

    /**
     * Never returns null. When NormalSettings is unset it returns a new default object that is not
     * stored, so changes made to that object are lost.
     */
    public FlightNormalSettings getSetting() {
        return NormalSettings == null ? new FlightNormalSettings() : NormalSettings;
    }

    /**
     * For bookType 0 with a non-null settingEntity, the flight settings are chosen by approveType
     * and the base settings are copied. For bookType 1, fresh settings get message settings from
     * settingEntity and the base settings are cleared. Any other case leaves NormalSettings as it
     * was.
     */
    public void initSetting(SettingEntity settingEntity, int bookType, int approveType) {
        if (settingEntity != null && bookType == 0) {
            setNormalSettings(settingEntity.getFlightSettings(approveType));
            super.setBaseBookSettings(settingEntity);
        } else if (bookType == 1) {
            setNormalSettings(new FlightNormalSettings());
            // NormalSettings was stored just above, so getSetting returns that stored object and
            // setMessageSettings changes it.
            getSetting().setMessageSettings(approveType, settingEntity);
            super.setBaseBookSettings(null);
        }
        // Runs in every branch; if no settings are stored, the notice info is built from a default
        // FlightNormalSettings.
        ConfigureNoticeInfo info = new ConfigureNoticeInfo();
        info.setSendMessageSettingsFlightForDomestic(getSetting(), false);
        setSendMessageSettingContact(info);
    }

    /**
     * Stays false until initSetting or setNormalSettings has stored flight settings.
     */
    public boolean isSuccessInitSetting() {
        return NormalSettings != null && isSuccessInitCommonSetting();
    }

    public FlightNormalSettings getNormalSettings() {
        return NormalSettings;
    }

    public void setNormalSettings(FlightNormalSettings normalSettings) {
        NormalSettings = normalSettings;
    }

    /**
     * Needs exactly two charge entries. It returns true when the first departure city equals the
     * second arrival city and the first arrival city equals the second departure city, for example
     * CityA to CityB and then CityB to CityA. An entry without flight info contributes empty
     * names.
     */
    public boolean isBackTrip() {
        if (getFlightToCharges() == null
                || getFlightToCharges().size() != 2) return false;
        FlightInfoEntity flightInfo0 = getFlightToCharges().get(0).getFlightInfo();
        String first_1 = flightInfo0 != null ? flightInfo0.getDepartCityName() : "";
        String first_2 = flightInfo0 != null ? flightInfo0.getArrivalCityName() : "";

        FlightInfoEntity flightInfo1 = getFlightToCharges().get(1).getFlightInfo();
        String second_1 = flightInfo1 != null ? flightInfo1.getDepartCityName() : "";
        String second_2 = flightInfo1 != null ? flightInfo1.getArrivalCityName() : "";
        return StrUtil.equals(first_1, second_2 ) && StrUtil.equals(first_2, second_1 );
    }

    /**
     * Returns a new list of copies made through the InsuranceProductEntity constructor with 1, or
     * an empty list when there are no products.
     */
    public List<InsuranceProductEntity> getInsuranceList() {
        List<InsuranceProductEntity> list = new ArrayList<>();
        if(getInsuranceProducts() != null && getInsuranceProducts().size() > 0){
            for (InsuranceProductEntity entity : getInsuranceProducts()){
                list.add(new InsuranceProductEntity(entity, 1));
            }
        }
        return list;
    }

    public List<InsuranceProductEntity> getInsuranceProducts() {
        return InsuranceProducts;
    }

    public void setInsuranceProducts(List<InsuranceProductEntity> insuranceProducts) {
        InsuranceProducts = insuranceProducts;
    }

    public List<FlightToChargeEntity> getFlightToCharges() {
        return FlightToCharges;
    }

    public void setFlightToCharges(List<FlightToChargeEntity> flightToCharges) {
        FlightToCharges = flightToCharges;
    }

    /**
     * Creates and stores an empty list on first access, so callers never receive null.
     */
    public List<FlightLimitRemindEntity> getCabinLimits() {
        if (CabinLimits == null) CabinLimits = new ArrayList<>();
        return CabinLimits;
    }

    public void setCabinLimits(List<FlightLimitRemindEntity> cabinLimits) {
        CabinLimits = cabinLimits;
    }

    public String getInsuranceDescription() {
        return InsuranceDescription;
    }

    public void setInsuranceDescription(String insuranceDescription) {
        InsuranceDescription = insuranceDescription;
    }

    public FlightStaticPageInfoResult getFlightBookNoticeData() {
        return FlightBookNoticeData;
    }

    public void setFlightBookNoticeData(FlightStaticPageInfoResult flightBookNoticeData) {
        FlightBookNoticeData = flightBookNoticeData;
    }
}
