/*
 * Holds the brief of an authorisation application identified by a code, with optional flight,
 * train, hotel and car details, passengers, purpose, dates and five default order extension
 * values. Its main job is getApplyItemList, which turns these fields into an ordered list of label
 * and value items, taking each label from the app string resources. Flight and train share one
 * detail type, and hotel and car share another. For each pair only one is listed, flight before
 * train and hotel before car. The other members are plain accessors.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.R;
import com.base.app.core.model.entity.apply.MapApplyItemEntity;
import com.base.app.core.util.TravelUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class AuthBriefEntity implements Serializable {

    private String Code;
    private BriefApplicationFlightOrTrainInfoEntity FlightInfo;
    private BriefApplicationHotelOrCarInfoEntity HotelInfo;
    private BriefApplicationFlightOrTrainInfoEntity TrainInfo;
    private BriefApplicationHotelOrCarInfoEntity CarInfo;
    private String CreateDate;
    private String ExpireDate;
    private String Purpose;
    private String DefaultOrderExtendFieldValue1;
    private String DefaultOrderExtendFieldValue2;
    private String DefaultOrderExtendFieldValue3;
    private String DefaultOrderExtendFieldValue4;
    private String DefaultOrderExtendFieldValue5;
    /**
     * Passed to TravelUtils.getProductTypeName to build the booking type item, which
     * getApplyItemList adds first on every call.
     */
    private int BusinessType;
    /**
     * Joined with the full-width comma for the traveller item; a null or empty list adds no item.
     */
    private List<String> Passengers;

    /**
     * Sets only the code; the detail objects and the passenger list start null, and
     * getApplyItemList tests each of them for null before reading it.
     */
    public AuthBriefEntity(String code) {
        Code = code;
    }

    public List<MapApplyItemEntity> getApplyItemList() {
        // The order of the add calls fixes the order of the items: booking type, purpose,
        // travellers, then trip type, departure and arrival cities, departure and return dates,
        // then cities and date options.
        List<MapApplyItemEntity> mData = new ArrayList<>();

        // Added without any condition, so the returned list always holds at least this one item.
        mData.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.BookType),
                TravelUtils.getProductTypeName(BusinessType)));
        // The purpose item appears only when StringUtils.isNotEmpty accepts the value; the same
        // test guards the route name and the date range items below.
        if (StringUtils.isNotEmpty(Purpose)) {
            mData.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ReasonsForBusiness), Purpose));
        }
        // Null and empty lists both skip the item; e.g. a list of two names becomes one value with
        // the names joined by the full-width comma.
        if (Passengers != null && Passengers.size() > 0) {
            mData.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.Traveler), StringUtils.joinList("，", Passengers)));
        }

        // When both FlightInfo and TrainInfo are set, only FlightInfo is listed, and TrainInfo is
        // read only when FlightInfo is null. If both are null, every trip item in this block is
        // skipped.
        BriefApplicationFlightOrTrainInfoEntity briefFlightOrTrainInfo = FlightInfo != null ? FlightInfo : TrainInfo;
        if (briefFlightOrTrainInfo != null) {
            if (StringUtils.isNotEmpty(briefFlightOrTrainInfo.getRouteName())) {
                mData.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.TripType), briefFlightOrTrainInfo.getRouteName()));
            }
            // The city lists get the same null-or-empty test as the passengers; each getter is
            // called twice, once for the test and once for the join.
            if (briefFlightOrTrainInfo.getDepartCities() != null && briefFlightOrTrainInfo.getDepartCities().size() > 0) {
                mData.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.DepartureCityAddress), StringUtils.joinList("，", briefFlightOrTrainInfo.getDepartCities())));
            }
            if (briefFlightOrTrainInfo.getArrivalCities() != null && briefFlightOrTrainInfo.getArrivalCities().size() > 0) {
                mData.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ArrivalCityAddress), StringUtils.joinList("，", briefFlightOrTrainInfo.getArrivalCities())));
            }
            if (StringUtils.isNotEmpty(briefFlightOrTrainInfo.getDepartRangeTime())) {
                mData.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.DepartureDate), briefFlightOrTrainInfo.getDepartRangeTime()));
            }
            if (StringUtils.isNotEmpty(briefFlightOrTrainInfo.getReturnRangeTime())) {
                mData.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ReturnDate), briefFlightOrTrainInfo.getReturnRangeTime()));
            }
        }
        // Same fallback for the hotel-or-car details: HotelInfo wins when present, and CarInfo is
        // read only when HotelInfo is null.
        BriefApplicationHotelOrCarInfoEntity briefHotelOrCarInfo = HotelInfo != null ? HotelInfo : CarInfo;
        if (briefHotelOrCarInfo != null) {
            if (briefHotelOrCarInfo.getCities() != null && briefHotelOrCarInfo.getCities().size() > 0) {
                mData.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.OptionalCities), StringUtils.joinList("，", briefHotelOrCarInfo.getCities())));
            }
            if (StringUtils.isNotEmpty(briefHotelOrCarInfo.getRangeTime())) {
                mData.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.DateOptions), briefHotelOrCarInfo.getRangeTime()));
            }
        }

        // A new list of new items is built on every call, so a caller may change it without
        // affecting this entity.
        return mData;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public BriefApplicationHotelOrCarInfoEntity getCarInfo() {
        return CarInfo;
    }

    public String getCode() {
        return Code;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDefaultOrderExtendFieldValue1() {
        return DefaultOrderExtendFieldValue1;
    }

    public String getDefaultOrderExtendFieldValue2() {
        return DefaultOrderExtendFieldValue2;
    }

    public String getDefaultOrderExtendFieldValue3() {
        return DefaultOrderExtendFieldValue3;
    }

    public String getDefaultOrderExtendFieldValue4() {
        return DefaultOrderExtendFieldValue4;
    }

    public String getDefaultOrderExtendFieldValue5() {
        return DefaultOrderExtendFieldValue5;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public BriefApplicationFlightOrTrainInfoEntity getFlightInfo() {
        return FlightInfo;
    }

    public BriefApplicationHotelOrCarInfoEntity getHotelInfo() {
        return HotelInfo;
    }

    public List<String> getPassengers() {
        return Passengers;
    }

    public String getPurpose() {
        return Purpose;
    }

    public BriefApplicationFlightOrTrainInfoEntity getTrainInfo() {
        return TrainInfo;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public void setCarInfo(BriefApplicationHotelOrCarInfoEntity carInfo) {
        CarInfo = carInfo;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDefaultOrderExtendFieldValue1(String defaultOrderExtendFieldValue1) {
        DefaultOrderExtendFieldValue1 = defaultOrderExtendFieldValue1;
    }

    public void setDefaultOrderExtendFieldValue2(String defaultOrderExtendFieldValue2) {
        DefaultOrderExtendFieldValue2 = defaultOrderExtendFieldValue2;
    }

    public void setDefaultOrderExtendFieldValue3(String defaultOrderExtendFieldValue3) {
        DefaultOrderExtendFieldValue3 = defaultOrderExtendFieldValue3;
    }

    public void setDefaultOrderExtendFieldValue4(String defaultOrderExtendFieldValue4) {
        DefaultOrderExtendFieldValue4 = defaultOrderExtendFieldValue4;
    }

    public void setDefaultOrderExtendFieldValue5(String defaultOrderExtendFieldValue5) {
        DefaultOrderExtendFieldValue5 = defaultOrderExtendFieldValue5;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public void setFlightInfo(BriefApplicationFlightOrTrainInfoEntity flightInfo) {
        FlightInfo = flightInfo;
    }

    public void setHotelInfo(BriefApplicationHotelOrCarInfoEntity hotelInfo) {
        HotelInfo = hotelInfo;
    }

    public void setPassengers(List<String> passengers) {
        Passengers = passengers;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setTrainInfo(BriefApplicationFlightOrTrainInfoEntity trainInfo) {
        TrainInfo = trainInfo;
    }
}
