/*
 * Holds the allowed date windows and the allowed departure and arrival cities, each with its train
 * stations, for a train route. It answers whether a chosen date or city pair falls within them.
 * Date checks wrap the four date strings in a DateRangeEntity and apply only at control level 1.
 * Two private builders read the same source lists. getCityList flattens cities and their stations
 * into one CityEntity list for code matching. getChooseCityList keeps the city-to-station nesting
 * as CitySearchEntity items for getLimitCityList.
 */
package com.base.app.core.model.entity.oa;

import com.base.app.core.R;
import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.city.OACityTrainEntity;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.base.app.core.widget.city.entity.CitySearchEntity;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class OATrainRouteInfoEntity {

    private String ReturnStartDate;//返程可选开始日期
    private String ReturnEndDate;//返程可选结束日期
    private String DepartStartDate;//去程可选开始日期
    private String DepartEndDate;//去程可选结束日期
    private List<OACityTrainEntity> DepartCityAndStations;//可选出发城市及车站
    private List<OACityTrainEntity> ArrivalCityAndStations;//可选到达城市及车站

    /***是否包含该时间 */
    public boolean isContainsDate(int dteCtrlLevel, long departDay) {
        // Level 1 tests the day against the departure window; every other level returns true.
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
                // Same rule for the return window, delegated to isContainsReturnDate.
                return dateRangeEntity != null && dateRangeEntity.isContainsReturnDate(dteCtrlLevel, departDay);
            default:
                return true;
        }
    }

    /***是否包含该城市 */
    public boolean isContainsCity(int cityCtrlLevel, QuerySegmentBaseBean querySegment) {
        // At level 1, the departure city is matched against type 1 and the arrival city against
        // type 2, both through the flattened list, so either a city or one of its stations can
        // satisfy the check. querySegment must be non-null here.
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
     * Matches on getCityCode, and a null city or an empty allowed list counts as allowed. Example:
     * a departure city X with stations X1 and X2 flattens to X, X1, X2, so X2 matches and Y does
     * not.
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
     * A new range is built from the current date strings on each call.
     */
    public DateRangeEntity getLimitDateRange(){
        return new DateRangeEntity(0, DepartStartDate, DepartEndDate, ReturnStartDate, ReturnEndDate);
    }

    /**
     * Type 1 returns the nested departure list. For other types, the arrival list is returned when
     * departCity is null, or when its getCode equals a departure city's code or any of its
     * stations' codes. Otherwise, including when the departure list is empty, the result is empty.
     * Example: departure X with stations X1 and X2, and departCity X1, gives the arrival list;
     * departCity Y gives an empty list.
     */
    public List<CitySearchEntity> getLimitCityList(int type, CityEntity departCity){
        if (type == 1) {
            return getChooseCityList(1);
        }else{
            if (departCity == null){
                return getChooseCityList(2);
            }else{
                // 出发城市或其下任一车站在可选出发列表中时，才返回可选到达列表
                List<CitySearchEntity> departList = getChooseCityList(1);
                if (departList.size() > 0){
                    for (CitySearchEntity cityEntity : departList){
                        // An entry whose getCityInfo is null is skipped for the city match, but
                        // its stations are still checked.
                        if (cityEntity.getCityInfo() != null && StrUtil.equals(cityEntity.getCityInfo().getCode(), departCity.getCode())){
                            return getChooseCityList(2);
                        }

                        if (cityEntity.getChildCitys() != null && cityEntity.getChildCitys().size() > 0){
                            for (CityEntity childCity : cityEntity.getChildCitys()){
                                if (StrUtil.equals(childCity.getCode(), departCity.getCode())){
                                    return getChooseCityList(2);
                                }
                            }
                        }
                    }
                }
            }
        }
        return new ArrayList<CitySearchEntity>();
    }

    /**
     * Builds one CitySearchEntity per source city, labelled with the City string. Its stations are
     * attached as children only when the station list is non-empty, and a null or empty source
     * yields an empty list.
     */
    private List<CitySearchEntity> getChooseCityList(int type) {
        List<OACityTrainEntity> cityList;
        if (type == 1) {
            cityList = DepartCityAndStations;
        }else{
            cityList = ArrivalCityAndStations;
        }

        List<CitySearchEntity> chooseCityList = new ArrayList<CitySearchEntity>();
        if (cityList != null && cityList.size() > 0) {
            for (OACityTrainEntity cityTrain : cityList) {
                CityEntity cityEntity = new CityEntity(cityTrain);
                cityEntity.setExpand1(ResUtils.getStr(R.string.City));
                CitySearchEntity citySearchEntity = new CitySearchEntity(cityEntity);
                if (cityTrain.getStations() != null && cityTrain.getStations().size() > 0) {
                    List<CityEntity> childCity = new ArrayList<CityEntity>();
                    for (OACityTrainEntity station : cityTrain.getStations()) {
                        CityEntity cityEntity1 = new CityEntity(station);
                        // Each station is flagged through setIsAirport(true) and labelled with the
                        // TrainStation string, which sets it apart from the parent city entry.
                        cityEntity1.setIsAirport(true);
                        cityEntity1.setExpand1(ResUtils.getStr(R.string.TrainStation));
                        childCity.add(cityEntity1);
                    }
                    citySearchEntity.setChildCitys(childCity);
                }

                chooseCityList.add(citySearchEntity);
            }
        }

        return chooseCityList;
    }

    /**
     * Flattens the nesting so each city is followed by its stations, keeping source order. One
     * city with two stations gives three entries.
     */
    private List<CityEntity> getCityList(int type) {
        List<OACityTrainEntity> cityList;
        if (type == 1) {
            cityList = DepartCityAndStations;
        }else{
            cityList = ArrivalCityAndStations;
        }

        List<CityEntity> chooseCityList = new ArrayList<CityEntity>();
        if (cityList != null && cityList.size() > 0) {
            for (OACityTrainEntity cityTrain : cityList) {
                chooseCityList.add(new CityEntity(cityTrain));
                if (cityTrain.getStations() != null && cityTrain.getStations().size() > 0) {
                    for (OACityTrainEntity station : cityTrain.getStations()) {
                        chooseCityList.add(new CityEntity(station));
                    }
                }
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
    public List<OACityTrainEntity> getDepartCityAndStations() {
        return DepartCityAndStations;
    }

    public void setDepartCityAndStations(List<OACityTrainEntity> departCityAndStations) {
        DepartCityAndStations = departCityAndStations;
    }

    /**
     * 可选到达城市
     */
    public List<OACityTrainEntity> getArrivalCityAndStations() {
        return ArrivalCityAndStations;
    }

    public void setArrivalCityAndStations(List<OACityTrainEntity> arrivalCityAndStations) {
        ArrivalCityAndStations = arrivalCityAndStations;
    }
}
