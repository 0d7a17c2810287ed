/*
 * Carries the data a booking page needs on top of BaseBookInitNewEntity: reminders, charge info,
 * booking-notice page data, insurance info and travel card settings. It only stores values through
 * plain getters and setters.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.flight.price.FlightChargeResult;
import com.base.app.core.model.manage.setting.BaseBookInitNewEntity;

/**
 * 新版预订页面基础信息
 **/
public class FlightBookNewInit extends BaseBookInitNewEntity {
    private FlightRemindEntity BookRemind;
    /**
     * Returned as-is by FlightBookChangeInit.buildChargeInfo when the request is not a change.
     */
    private FlightChargeResult ChargeInfo;
    private FlightStaticPageInfoResult FlightBookNoticeData;
    private InsuranceInfoEntity InsuranceInfo;
    private FlightTravelCardSettingResult TravelCardSetting;

    public FlightBookNewInit() {
    }

    public FlightRemindEntity getBookRemind() {
        return BookRemind;
    }

    public FlightChargeResult getChargeInfo() {
        return ChargeInfo;
    }

    public FlightStaticPageInfoResult getFlightBookNoticeData() {
        return FlightBookNoticeData;
    }

    public InsuranceInfoEntity getInsuranceInfo() {
        return InsuranceInfo;
    }

    public FlightTravelCardSettingResult getTravelCardSetting() {
        return TravelCardSetting;
    }

    public void setBookRemind(FlightRemindEntity bookRemind) {
        BookRemind = bookRemind;
    }

    public void setChargeInfo(FlightChargeResult chargeInfo) {
        ChargeInfo = chargeInfo;
    }

    public void setFlightBookNoticeData(FlightStaticPageInfoResult flightBookNoticeData) {
        FlightBookNoticeData = flightBookNoticeData;
    }

    public void setInsuranceInfo(InsuranceInfoEntity insuranceInfo) {
        InsuranceInfo = insuranceInfo;
    }

    public void setTravelCardSetting(FlightTravelCardSettingResult travelCardSetting) {
        TravelCardSetting = travelCardSetting;
    }
}
