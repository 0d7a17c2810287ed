/*
 * Holds the OA train query setup: the authorization code, default route type, permitted departure
 * and arrival cities or stations, departure and return date windows, default cities and dates,
 * passengers, and the date and city control levels. Booking settings from a TrainQueryInitResult
 * are merged in through setQueryInit, which replaces the 30-day canBookDays default. The other
 * methods derive values from this data: parsed default dates, CityEntity defaults, a
 * DateRangeEntity limit, and a tree of CitySearchEntity items built from the permitted cities and
 * their stations.
 */
package com.base.app.core.model.entity.oa;

import com.base.app.core.R;
import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.city.CityTrainResult;
import com.base.app.core.model.entity.city.OACityTrainEntity;
import com.base.app.core.model.entity.train.book.TrainQueryInitResult;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.widget.city.entity.CitySearchEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.checkin.DateUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class OATrainQueryInit {
    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    private String AuthorizationCode;

    public int getDefaultRouteType() {
        return DefaultRouteType;
    }

    public void setDefaultRouteType(int defaultRouteType) {
        DefaultRouteType = defaultRouteType;
    }

    /**
     * Passed unchanged into the DateRangeEntity built by getLimitDate.
     */
    private int DefaultRouteType;

    public List<OACityTrainEntity> getDepartCityAndStations() {
        return DepartCityAndStations;
    }

    public void setDepartCityAndStations(List<OACityTrainEntity> departCityAndStations) {
        DepartCityAndStations = departCityAndStations;
    }

    /**
     * Each entry may carry nested stations, which buildLimitCityList turns into child entries.
     */
    private List<OACityTrainEntity> DepartCityAndStations;

    public List<OACityTrainEntity> getArrivalCityAndStations() {
        return ArrivalCityAndStations;
    }

    public void setArrivalCityAndStations(List<OACityTrainEntity> arrivalCityAndStations) {
        ArrivalCityAndStations = arrivalCityAndStations;
    }

    private List<OACityTrainEntity> ArrivalCityAndStations;

    public String getDepartStartDate() {
        return DepartStartDate;
    }

    public void setDepartStartDate(String departStartDate) {
        DepartStartDate = departStartDate;
    }

    private String DepartStartDate;

    public String getDepartEndDate() {
        return DepartEndDate;
    }

    public void setDepartEndDate(String departEndDate) {
        DepartEndDate = departEndDate;
    }

    private String DepartEndDate;

    public String getReturnStartDate() {
        return ReturnStartDate;
    }

    public void setReturnStartDate(String returnStartDate) {
        ReturnStartDate = returnStartDate;
    }

    private String ReturnStartDate;

    public String getReturnEndDate() {
        return ReturnEndDate;
    }

    public void setReturnEndDate(String returnEndDate) {
        ReturnEndDate = returnEndDate;
    }

    private String ReturnEndDate;

    public CityTrainResult.CityListBean getDefaultDepartCity() {
        return DefaultDepartCity;
    }

    public void setDefaultDepartCity(CityTrainResult.CityListBean defaultDepartCity) {
        DefaultDepartCity = defaultDepartCity;
    }

    private CityTrainResult.CityListBean DefaultDepartCity;

    public CityTrainResult.CityListBean getDefaultArrivalCity() {
        return DefaultArrivalCity;
    }

    public void setDefaultArrivalCity(CityTrainResult.CityListBean defaultArrivalCity) {
        DefaultArrivalCity = defaultArrivalCity;
    }

    private CityTrainResult.CityListBean DefaultArrivalCity;

    public String getDefaultDepartDate() {
        return DefaultDepartDate;
    }

    public void setDefaultDepartDate(String defaultDepartDate) {
        DefaultDepartDate = defaultDepartDate;
    }

    /**
     * Read by getDefaultDate(1); DefaultReturnDepartDate serves every other type.
     */
    private String DefaultDepartDate;

    public String getDefaultReturnDepartDate() {
        return DefaultReturnDepartDate;
    }

    public void setDefaultReturnDepartDate(String defaultReturnDepartDate) {
        DefaultReturnDepartDate = defaultReturnDepartDate;
    }

    private String DefaultReturnDepartDate;

    // Type 1 is the departure date, any other type the return date; 0 when unset
    public long getDefaultDate(int type) {
        // Both default dates are parsed as instants in the device's default time zone.
        long departTime = StringUtils.isNotEmpty(DefaultDepartDate) ? DateUtils.parseMillisInZone(DefaultDepartDate, TimeZone.getDefault()) : 0L;
        if (type == 1) {
            return departTime;
        }
        if (StringUtils.isNotEmpty(DefaultReturnDepartDate)) {
            return DateUtils.parseMillisInZone(DefaultReturnDepartDate, TimeZone.getDefault());
        }
        return 0L;
    }

    /**
     * destType 1 picks the default departure city and any other value picks the arrival city. A
     * new CityEntity is built on each call, and null is returned when the chosen default is
     * absent.
     */
    public CityEntity getDefaultCity(int destType) {
        CityEntity cityEntity = null;
        if (destType == 1) {
            if (DefaultDepartCity != null) {
                cityEntity = new CityEntity(DefaultDepartCity, "");
            }
        } else {
            if (DefaultArrivalCity != null) {
                cityEntity = new CityEntity(DefaultArrivalCity, "");
            }
        }
        return cityEntity;
    }

    /**
     * Returns a new list holding the same traveler objects. Each is set in place to save type 1,
     * the given notice info, credential index 0 and selected. A null or empty Passengers list
     * gives an empty list.
     */
    public List<TravelerEntity> getPassengers(ConfigureNoticeInfo noticeInfo) {
        List<TravelerEntity> passengerBeans = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            for (TravelerEntity entity : Passengers) {
                entity.setSaveType(1);
                entity.setNotice(noticeInfo);
                entity.initCredential(0);
                entity.setSelect(true);
                passengerBeans.add(entity);
            }
        }

        return passengerBeans;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        Passengers = passengers;
    }

    private List<TravelerEntity> Passengers;

    public int getDateCtrlLevel() {
        return DateCtrlLevel;
    }

    public void setDateCtrlLevel(int dateCtrlLevel) {
        DateCtrlLevel = dateCtrlLevel;
    }

    public int getCityCtrlLevel() {
        return CityCtrlLevel;
    }

    public void setCityCtrlLevel(int cityCtrlLevel) {
        CityCtrlLevel = cityCtrlLevel;
    }

    private int DateCtrlLevel;
    private int CityCtrlLevel;

    public int getCanBookDays() {
        return canBookDays;
    }

    public void setCanBookDays(int canBookDays) {
        this.canBookDays = canBookDays;
    }

    /**
     * Used until setQueryInit supplies a value from the query init result.
     */
    private int canBookDays = 30;

    public String getDateTip() {
        return dateTip;
    }

    public void setDateTip(String dateTip) {
        this.dateTip = dateTip;
    }

    /**
     * Filled from the result's tip by setQueryInit.
     */
    private String dateTip;

    public boolean isSupportTransfer() {
        return isSupportTransfer;
    }

    public void setSupportTransfer(boolean supportTransfer) {
        isSupportTransfer = supportTransfer;
    }

    public boolean isSupportSnatchTicket() {
        return isSupportSnatchTicket;
    }

    public void setSupportSnatchTicket(boolean supportSnatchTicket) {
        isSupportSnatchTicket = supportSnatchTicket;
    }

    private boolean isSupportTransfer;
    private boolean isSupportSnatchTicket;

    public void setQueryInit(TrainQueryInitResult queryInitResult) {
        // A null result leaves all four settings unchanged, so canBookDays keeps 30 unless it was
        // set earlier.
        if (queryInitResult != null) {
            setCanBookDays(queryInitResult.getCanBookDays());
            setDateTip(queryInitResult.getTip());
            setSupportTransfer(queryInitResult.isSupportTransfer());
            setSupportSnatchTicket(queryInitResult.isSupportSnatchTicket());
        }
    }

    public DateRangeEntity getLimitDate() {
        DateRangeEntity dateRangeEntity = null;
        // A date range applies only at control level 1
        if (DateCtrlLevel != 1) {
            return dateRangeEntity;
        }
        // The range is built when at least one of the four date strings is non-empty; for example,
        // setting only DepartEndDate still yields an entity, which also carries DefaultRouteType.
        // With all four empty the result stays null.
        if (StringUtils.anyNotEmpty(DepartStartDate, DepartEndDate, ReturnStartDate, ReturnEndDate)) {
            dateRangeEntity = new DateRangeEntity(DefaultRouteType, DepartStartDate, DepartEndDate, ReturnStartDate, ReturnEndDate);
        }
        return dateRangeEntity;
    }

    public List<CitySearchEntity> buildLimitCityList(boolean isFrom) {
        // isFrom selects the permitted departure list, otherwise the arrival list; a null or empty
        // source yields an empty list.
        List<OACityTrainEntity> trainCityList = isFrom ? getDepartCityAndStations() : getArrivalCityAndStations();
        List<CitySearchEntity> limitCitys = new ArrayList<>();
        if (trainCityList != null && trainCityList.size() > 0) {
            for (OACityTrainEntity obj : trainCityList) {
                // Train geo type 1 marks an entry as a station. It gets setIsAirport(true) and the
                // TrainStation label in Expand1, while any other type is labelled City.
                boolean isStation = obj.getTrainGeoType() == 1 ? true : false;
                CityEntity cityEntity = new CityEntity(obj);
                cityEntity.setIsAirport(isStation);
                if (isStation) {
                    cityEntity.setExpand1(ResourceHelper.getAppString(R.string.TrainStation));
                } else {
                    cityEntity.setExpand1(ResourceHelper.getAppString(R.string.City));
                }
                CitySearchEntity citySearchEntity = new CitySearchEntity(cityEntity);
                // Stations nested under an entry become its child cities. Each child is flagged
                // with setIsAirport(true) and labelled TrainStation whatever its own geo type, and
                // an entry without stations gets no child list set.
                if (obj.getStations() != null && obj.getStations().size() > 0) {
                    List<CityEntity> childCitys = new ArrayList<>();
                    for (OACityTrainEntity item : obj.getStations()) {
                        CityEntity entity = new CityEntity(item);
                        entity.setIsAirport(true);
                        entity.setExpand1(ResourceHelper.getAppString(R.string.TrainStation));
                        childCitys.add(entity);
                    }

                    citySearchEntity.setChildCitys(childCitys);
                }

                // Every source entry yields exactly one top-level item, in source order.
                limitCitys.add(citySearchEntity);
            }

        }
        return limitCitys;
    }
}
