/*
 * Builds the train search request for one leg. It is built either from the newer QueryTrainBean
 * or, on the older screens, from a TrainQueryBean with a going-or-returning flag. Given a non-null
 * source, each constructor fills the stations, the departure date formatted from milliseconds, the
 * travel type and a first page of 20 rows. The newer path also adds airport flags, the previous
 * selection's arrival date and search key, the authorization code and the ids of an order being
 * changed. Only the six-argument constructor sets sort, seats-only and filters; otherwise Sort
 * stays 6 and SelectedFilters stays null.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.QueryTrainChangeBean;
import com.base.app.core.model.entity.train.TrainQueryBean;
import com.base.app.core.model.entity.train.filter.TrainFilterEntity;
import com.base.app.core.model.entity.train.query.SelectedTrainBean;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

public class TrainQueryParams {
    private int TravelType;//	出行类型
    private String SearchKey;
    private String DepartStationCode;//	出发车站Code
    private String DepartStationName;//	出发车站
    private int DepartGeoType;//	出发地类型 0:城市 1:机场
    private String ArrivalStationCode;//	到达车站Code
    private String ArrivalStationName;//	到达车站
    private int ArrivalGeoType;//	到达地类型 0:城市 1:机场
    private String DepartDate;//	出发日期
    private int PageSize;//	每页数量
    private int PageIndex;//	页索引
    private String GoSelectedArrivalDate;//	去程已选行程到达日期,返程必填参数
    /**
     * Defaults to 6, which the field comment lists as price high to low. Only the older list's
     * filter form sets it.
     */
    private int Sort = 6;//	排序类型0，按出发时间早晚；1，按出发时间晚早；2，按到达时间早晚；3，按到达时间晚早；4、按行程时间短长；5、按行程时间长短；6、按票价高低；7、按票价低高
    private boolean IsOnlyHighSpeed;//	是否只看高铁动车
    /**
     * Starts true and no constructor changes it, so only setNotFiltByLastTripArrivalDate turns it
     * off.
     */
    private boolean NotFiltByLastTripArrivalDate = true;//	跨天的已选去程行程的到达日期是否不过滤中转行程
    private String AuthorizationCode; //	领导用车授权码
    private String OriginOrderId; //	原始订单ID
    private String OriginRouteId; //	原行程ID
    private boolean IsOnlyHasSeats; //	是否只有余票
    private List<SelectedTrainFilterParams> SelectedFilters; //	已选筛选项目

    /**
     * curSegments is the leg number being searched: with 2, selection 1 gives the arrival date and
     * search key, and segment 2 gives the stations and date. TravelType comes from the query
     * itself, not from curSegments.
     */
    public TrainQueryParams(int curSegments, QueryTrainBean queryTrainInfo) {
        if (queryTrainInfo != null) {
            SelectedTrainBean selectedTrain = queryTrainInfo.getSelectedTrain(curSegments - 1);
            if (selectedTrain != null && selectedTrain.getSelectedInfoOne() != null) {
                this.GoSelectedArrivalDate = selectedTrain.getSelectedInfoOne().getArrivalDateTime();
                // SearchKey is set only from a selection at the lower index, so when none exists
                // there the search goes out without one.
                this.SearchKey = selectedTrain.getSelectedInfoOne().getSearchKey();
            }

            QuerySegmentBaseBean segmentInfo = queryTrainInfo.getQuerySegment(curSegments);
            if (segmentInfo != null) {
                // City index 1 is the departure side and index 2 the arrival side. A missing city
                // leaves its code and name null and its geo type at 0, which the field comment
                // reads as city.
                CityEntity departInfo = segmentInfo.getCityInfo(1);
                if (departInfo != null) {
                    this.DepartStationCode = departInfo.getCode();
                    this.DepartStationName = departInfo.getName();
                    // An airport gives geo type 1 and anything else 0, matching the field
                    // comment's codes.
                    this.DepartGeoType = departInfo.getIsAirport() ? 1 : 0;
                }
                CityEntity arriveInfo = segmentInfo.getCityInfo(2);
                if (arriveInfo != null) {
                    this.ArrivalStationCode = arriveInfo.getCode();
                    this.ArrivalStationName = arriveInfo.getName();
                    this.ArrivalGeoType = arriveInfo.getIsAirport() ? 1 : 0;
                }
                // Runs whenever the segment exists, even if both cities were missing.
                this.DepartDate = DateHelper.formatMillis(segmentInfo.getDepartDay());
            }
            // Set only inside the null check, so a null query leaves both page values at 0, unlike
            // the older constructors.
            this.PageSize = 20;
            this.PageIndex = 1;
            this.TravelType = queryTrainInfo.getTravelType();
            this.IsOnlyHighSpeed = queryTrainInfo.isOnlyHighSpeed();
            this.AuthorizationCode = queryTrainInfo.getOaAuthCode();

            // Only a change search carries change info. Without it both origin ids stay null.
            QueryTrainChangeBean changeInfo = queryTrainInfo.getQueryChangeInfo();
            if (changeInfo != null) {
                this.OriginOrderId = changeInfo.getOriginOrderId();
                this.OriginRouteId = changeInfo.getOriginRouteId();
            }
        }
    }

    /**
     * The older query screens' form: one leg of a stored TrainQueryBean, going or back (the back
     * leg swaps the stations), first page of 20.
     */
    public TrainQueryParams(TrainQueryBean trainQuery) {
        // Going leg with no previous arrival date, so GoSelectedArrivalDate is null.
        this(false, trainQuery, null);
    }

    /**
     * isBack is passed to every TrainQueryBean getter, so all stations and the date come from the
     * same leg.
     */
    public TrainQueryParams(boolean isBack, TrainQueryBean trainQuery, String goSelectedArrivalDate) {
        if (trainQuery != null) {
            this.DepartStationCode = trainQuery.getTrainDepartCode(isBack);
            this.DepartStationName = trainQuery.getTrainDepartName(isBack);
            this.ArrivalStationCode = trainQuery.getTrainArrivalCode(isBack);
            this.ArrivalStationName = trainQuery.getTrainArrivalName(isBack);
            this.DepartDate = DateHelper.formatMillis(trainQuery.getTrainDate(isBack));
            this.TravelType = trainQuery.getTravelType();
            this.IsOnlyHighSpeed = trainQuery.isOnlyHighSpeed();
        }
        // These three are set outside the null check, so even a null trainQuery gives page 1 of 20
        // and the passed arrival date.
        this.GoSelectedArrivalDate = goSelectedArrivalDate;
        this.PageSize = 20;
        this.PageIndex = 1;
    }

    /**
     * The older list's filter request: the same leg with its sort, the only-with-seats option and
     * the chosen filters.
     */
    public TrainQueryParams(boolean isBack, TrainQueryBean trainQuery, boolean isOnlyHasSeats, int sort,
                            List<TrainFilterEntity> filters, String goSelectedArrivalDate) {
        // Delegates first so the stations, date and paging are filled before the sort replaces the
        // default 6.
        this(isBack, trainQuery, goSelectedArrivalDate);
        this.IsOnlyHasSeats = isOnlyHasSeats;
        this.Sort = sort;
        // Always a fresh list, empty when filters is null, with each entry converted in order.
        this.SelectedFilters = new ArrayList<>();
        if (filters != null) {
            for (TrainFilterEntity filterItem : filters) {
                this.SelectedFilters.add(new SelectedTrainFilterParams(filterItem));
            }
        }
    }

    public int getArrivalGeoType() {
        return ArrivalGeoType;
    }

    public void setArrivalGeoType(int arrivalGeoType) {
        ArrivalGeoType = arrivalGeoType;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public int getDepartGeoType() {
        return DepartGeoType;
    }

    public void setDepartGeoType(int departGeoType) {
        DepartGeoType = departGeoType;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getGoSelectedArrivalDate() {
        return GoSelectedArrivalDate;
    }

    public void setGoSelectedArrivalDate(String goSelectedArrivalDate) {
        GoSelectedArrivalDate = goSelectedArrivalDate;
    }

    public String getOriginOrderId() {
        return OriginOrderId;
    }

    public void setOriginOrderId(String originOrderId) {
        OriginOrderId = originOrderId;
    }

    public String getOriginRouteId() {
        return OriginRouteId;
    }

    public void setOriginRouteId(String originRouteId) {
        OriginRouteId = originRouteId;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public boolean isNotFiltByLastTripArrivalDate() {
        return NotFiltByLastTripArrivalDate;
    }

    public void setNotFiltByLastTripArrivalDate(boolean notFiltByLastTripArrivalDate) {
        NotFiltByLastTripArrivalDate = notFiltByLastTripArrivalDate;
    }

    public boolean isOnlyHighSpeed() {
        return IsOnlyHighSpeed;
    }

    public void setOnlyHighSpeed(boolean onlyHighSpeed) {
        IsOnlyHighSpeed = onlyHighSpeed;
    }
}
