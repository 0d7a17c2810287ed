/*
 * Holds the allowed date windows and city lists for a flight segment and answers whether a chosen
 * date or city pair falls within them. Checks apply only at control level 1; any other level
 * accepts everything. Date checks wrap the four date strings in a DateRangeEntity and defer to it.
 * City checks turn DepartCities or ArrivalCities into CityEntity lists through getCityList and
 * compare codes.
 */
package com.base.app.core.model.entity.oa;

import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.city.CityFlightResult;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class OAFlightSegmentInfoEntity  {

    private String ReturnStartDate;//返程可选开始日期
    private String ReturnEndDate;//返程可选结束日期
    private String DepartStartDate;//去程可选开始日期
    private String DepartEndDate;//去程可选结束日期
    private List<CityFlightResult.CityListBean> DepartCities;//可选出发城市
    private List<CityFlightResult.CityListBean> ArrivalCities;//可选到达城市

    /***是否包含该时间 */
    public boolean isContainsDate(int dteCtrlLevel, long departDay) {
        // Only level 1 enforces the departure window. Any other value, such as 0 or 2, returns
        // true without reading the dates.
        switch (dteCtrlLevel){
            case 1:
                DateRangeEntity dateRangeEntity = getLimitDateRange();
                return dateRangeEntity != null && dateRangeEntity.isContainsDate(true, dteCtrlLevel, departDay);
            default:
                return true;
        }
    }

    /***是否包含该时间 */
    public boolean isContainsDateReturn(int dteCtrlLevel, long departDay) {
        switch (dteCtrlLevel){
            case 1:
                DateRangeEntity dateRangeEntity = getLimitDateRange();
                // Same level rule as isContainsDate, but the day is tested against the return
                // window through isContainsReturnDate.
                return dateRangeEntity != null && dateRangeEntity.isContainsReturnDate(dteCtrlLevel, departDay);
            default:
                return true;
        }
    }

    /***是否包含该城市 */
    public boolean isContainsCity(int cityCtrlLevel, QuerySegmentBaseBean querySegment) {
        // At level 1, both ends must pass: the departure city against DepartCities (type 1) and
        // the arrival city against ArrivalCities (type 2). querySegment must be non-null on this
        // path.
        switch (cityCtrlLevel){
            case 1:
                CityEntity departCity = querySegment.getDepartCityInfo();
                CityEntity arriveCity = querySegment.getArriveCityInfo();
                return isContainsCity(1, departCity) && isContainsCity(2, arriveCity);
            default:
                return true;
        }
    }

    /**
     * Returns true when the city's getCityCode matches an entry, and also when the city is null or
     * the allowed list is empty. Example: allowed codes A and B give true for A and false for C;
     * an empty list gives true for any city.
     */
    public boolean isContainsCity(int type, CityEntity city) {
        List<CityEntity> cityList = getCityList(type);
        if (city != null && cityList.size() > 0) {
            for (CityEntity CityEntity : cityList) {
                if (StrUtil.equals(CityEntity.getCityCode(), city.getCityCode())) {
                    return true;
                }
            }
        }

        if (city == null || cityList.size() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Builds a new range from the current date strings on each call, so changes made through the
     * setters apply to the next check.
     */
    public DateRangeEntity getLimitDateRange(){
        return new DateRangeEntity(0, DepartStartDate, DepartEndDate, ReturnStartDate, ReturnEndDate);
    }

    /**
     * Type 1 returns every allowed departure city. Any other type returns the arrival list only
     * when departCity is null or its getCode matches a departure entry. Otherwise, including when
     * DepartCities is null or empty, the result is empty. This match uses getCode, while
     * isContainsCity compares getCityCode.
     */
    public List<CityEntity> getLimitCityList(int type, CityEntity departCity){
        if (type == 1) {
            return getCityList(1);
        }else{
            if (departCity == null){
                return getCityList(2);
            }else{
                List<CityEntity> departList = getCityList(1);
                if (departList.size() > 0){
                    for (CityEntity cityEntity : departList){
                        if (StrUtil.equals(cityEntity.getCode(), departCity.getCode())){
                            return getCityList(2);
                        }
                    }
                }
            }
        }
        return new ArrayList<CityEntity>();
    }

    /**
     * Type 1 reads DepartCities and any other value reads ArrivalCities. A null source yields an
     * empty list, and each call wraps every entry in a new CityEntity.
     */
    private List<CityEntity> getCityList(int type) {
        List<CityFlightResult.CityListBean> cityList;
        if (type == 1) {
            cityList = DepartCities;
        }else{
            cityList = ArrivalCities;
        }

        List<CityEntity> chooseCityList = new ArrayList<CityEntity>();
        if (cityList != null) {
            for (CityFlightResult.CityListBean cityEntity : cityList) {
                chooseCityList.add(new CityEntity(1, cityEntity, null));
            }
        }

        return chooseCityList;
    }

    /**
     * 返程可选开始日期
     */
    public String getReturnStartDate() {
        return ReturnStartDate;
    }

    public void setReturnStartDate(String returnStartDate) {
        ReturnStartDate = returnStartDate;
    }

    /**
     * 返程可选结束日期
     */
    public String getReturnEndDate() {
        return ReturnEndDate;
    }

    public void setReturnEndDate(String returnEndDate) {
        ReturnEndDate = returnEndDate;
    }

    /**
     * 去程可选开始日期
     */
    public String getDepartStartDate() {
        return DepartStartDate;
    }

    public void setDepartStartDate(String departStartDate) {
        DepartStartDate = departStartDate;
    }

    /**
     * 去程可选结束日期
     */
    public String getDepartEndDate() {
        return DepartEndDate;
    }

    public void setDepartEndDate(String departEndDate) {
        DepartEndDate = departEndDate;
    }

    /**
     * 可选出发城市
     */
    public List<CityFlightResult.CityListBean> getDepartCities() {
        return DepartCities;
    }

    public void setDepartCities(List<CityFlightResult.CityListBean> departCities) {
        DepartCities = departCities;
    }

    /**
     * 可选到达城市
     */
    public List<CityFlightResult.CityListBean> getArrivalCities() {
        return ArrivalCities;
    }

    public void setArrivalCities(List<CityFlightResult.CityListBean> arrivalCities) {
        ArrivalCities = arrivalCities;
    }
}
