/*
 * Carries a flat set of values: per-business title strings, a company name, user info, a city
 * version, a list of query tips, a pending count, two hotel hour values and a review type, each
 * with a getter and setter. Two methods do more than that: setSetting pulls the review type out of
 * a settings response, and getLoadingTips filters the held tips by a business type into a fresh
 * list of descriptions.
 */
package com.base.app.core.model.entity.company;

import com.base.app.core.model.entity.other.QueryTipEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.hs.configlayer.data.UserInfoEntity;
import com.base.hs.net.base.BaseResp;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeEntity {
    private String TripApplicationFormTitle;
    private String TrainTitle;
    private String TravelConferenceTitle;
    /**
     * Gson reads this field from either the HotelTitle or the HoteltTitle key, and writes it only
     * under HotelTitle.
     */
    @SerializedName(alternate = "HoteltTitle", value = "HotelTitle")
    private String HotelTitle;
    private String FlightTitle;
    private String BusTitle;
    private String CarTitle;
    private String MealTitle;
    private String CompanyName;
    private UserInfoEntity UserInfo;
    /**
     * Source list for getLoadingTips; it may be null, which that method treats the same as an
     * empty list.
     */
    private List<QueryTipEntity> SearchTips;
    private CityVersionEntity CityVersion;
    private int UnHandleAuthCodeInfoCount;
    private int HotelYesterdayCloseHours;
    private int IntlHotelYesterdayCloseHours;

    /*差旅申请单审批类型*/
    private int tripApplicationFormReviewType;

    /**
     * Expects a non-null response, since it is dereferenced at once; when its result data or the
     * trip application form settings are null, the current review type is left as it was rather
     * than reset.
     */
    public void setSetting(BaseResp<SettingEntity> respSetting) {
        SettingEntity settingEntity = respSetting.getResultData();
        if (settingEntity != null && settingEntity.getTripApplicationFormSettings() != null) {
            tripApplicationFormReviewType = settingEntity.getTripApplicationFormSettings().getTripApplicationFormReviewType();
        }
    }
    /**
     * Builds a new list on each call, so changes to the result do not touch SearchTips. A tip is
     * kept when its business type is 0, which matches every type, or equals busiesType; for tips
     * typed 0, 2 and 3 and busiesType 2, the result holds the first two descriptions in their
     * original order. Each tip in the list must be non-null.
     */
    public List<String> getLoadingTips(int busiesType) {
        List<String> tips = new ArrayList<>();
        // A null or empty tip list yields an empty result, never null.
        if (SearchTips != null && SearchTips.size() > 0) {
            for (QueryTipEntity tipsEntity : SearchTips) {
                if (tipsEntity.getBusinessType() == 0 || tipsEntity.getBusinessType() == busiesType) {
                    tips.add(tipsEntity.getDescription());
                }
            }
        }
        return tips;
    }

    //前晚酒店关闭时间
    public int getHotelYesterdayCloseHours() {
        return HotelYesterdayCloseHours;
    }

    public void setHotelYesterdayCloseHours(int hotelYesterdayCloseHours) {
        HotelYesterdayCloseHours = hotelYesterdayCloseHours;
    }

    //前晚酒店关闭时间
    public int getIntlHotelYesterdayCloseHours() {
        return IntlHotelYesterdayCloseHours;
    }

    public void setIntlHotelYesterdayCloseHours(int intlHotelYesterdayCloseHours) {
        IntlHotelYesterdayCloseHours = intlHotelYesterdayCloseHours;
    }
    //获取待授权数量
    public int getUnHandleAuthCodeInfoCount() {
        return UnHandleAuthCodeInfoCount;
    }

    public void setUnHandleAuthCodeInfoCount(int unHandleAuthCodeInfoCount) {
        UnHandleAuthCodeInfoCount = unHandleAuthCodeInfoCount;
    }

    public String getBusTitle() {
        return BusTitle;
    }

    public void setBusTitle(String busTitle) {
        BusTitle = busTitle;
    }

    public int getTripApplicationFormReviewType() {
        return tripApplicationFormReviewType;
    }

    public void setTripApplicationFormReviewType(int tripApplicationFormReviewType) {
        this.tripApplicationFormReviewType = tripApplicationFormReviewType;
    }

    public String getFlightTitle() {
        return FlightTitle;
    }

    public void setFlightTitle(String flightTitle) {
        FlightTitle = flightTitle;
    }

    public String getHotelTitle() {
        return HotelTitle;
    }

    public void setHotelTitle(String hotelTitle) {
        HotelTitle = hotelTitle;
    }

    public String getTrainTitle() {
        return TrainTitle;
    }

    public void setTrainTitle(String trainTitle) {
        TrainTitle = trainTitle;
    }

    public String getCarTitle() {
        return CarTitle;
    }

    public String getTravelConferenceTitle() {
        return TravelConferenceTitle;
    }

    public void setTravelConferenceTitle(String travelConferenceTitle) {
        TravelConferenceTitle = travelConferenceTitle;
    }

    public void setCarTitle(String carTitle) {
        CarTitle = carTitle;
    }

    public String getMealTitle() {
        return MealTitle;
    }

    public void setMealTitle(String mealTitle) {
        MealTitle = mealTitle;
    }

    public String getTripApplicationFormTitle() {
        return TripApplicationFormTitle;
    }

    public void setTripApplicationFormTitle(String tripApplicationFormTitle) {
        TripApplicationFormTitle = tripApplicationFormTitle;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    /**
     * Returns the held list itself, so changes made through it show up in later getLoadingTips
     * calls.
     */
    public List<QueryTipEntity> getSearchTips() {
        return SearchTips;
    }

    public void setSearchTips(List<QueryTipEntity> searchTips) {
        SearchTips = searchTips;
    }

    public CityVersionEntity getCityVersion() {
        return CityVersion;
    }

    public void setCityVersion(CityVersionEntity cityVersion) {
        CityVersion = cityVersion;
    }

    public UserInfoEntity getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        UserInfo = userInfo;
    }
}
