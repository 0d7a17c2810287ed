/*
 * Assembles the cabin-list query for one flight segment. Route codes and the departure date come
 * from the segment, and the sort order and cabin filter come from the caller. The change-order
 * flag, travel type and earlier chosen travelers are read from SPUtil. AuthorizationCode,
 * FlightNo, SearchKey, LastSelectedFlight, BackDepartDate, SearchCabinListType and the carry-child
 * and carry-infant flags are not set by the constructor, so they keep their defaults until their
 * setters are called.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class CabinQueryFilterParams {
    /**
     * 全局产品国内外标识
     */
    private int TravelType;

    /**
     * 搜索类型
     */
    private int SearchCabinListType;

    private String DepartCode;

    private String ArrivalCode;

    /**
     * 日期（YYYY-MM-DD）
     */
    private String DepartDate;

    private String BackDepartDate;

    /**
     * 排序
     */
    private int Sort;

    /**
     * Only set from a type-6 filter in the constructor or through setCabinFilter; null means no
     * cabin filter was given.
     */
    private SelectedFilterParams CabinFilter;

    /**
     * 机票授权码
     */
    private String AuthorizationCode;


    /**
     * 是否改签
     */
    private boolean IsChangeOrder;

    /**
     * 本次行程已选的航班号
     */
    private String FlightNo;
    /**
     * 本次行程城市的关键词
     */
    private String SearchKey;

    /**
     * 已选单程航班（往返航班组合时）
     */
    private SelectedBaseFlightParams LastSelectedFlight;

    /**
     * 出行人
     */
    private List<CheckTravelerParams> SelectedPassengers;

    /**
     * 是否携带儿童
     */
    private boolean IsCarryChild;
    /**
     * 是否携带婴儿
     */
    private boolean IsCarryInfant;


    public CabinQueryFilterParams(QueryFlightSegmentBean querySegmentInfo, int mOrderNum, List<FilterEntity> itemFilterList) {
        // With no segment, the day falls back to 0L and both codes to empty strings, so a null
        // segment does not stop construction. getCode(1) feeds DepartCode and getCode(2) feeds
        // ArrivalCode. DepartDate is then whatever DateUtils.forYMD returns for 0.
        long time = querySegmentInfo != null ? querySegmentInfo.getDepartDay() : 0L;
        DepartCode = querySegmentInfo != null ? querySegmentInfo.getCode(1) : "";
        ArrivalCode = querySegmentInfo != null ? querySegmentInfo.getCode(2) : "";
        DepartDate = DateUtils.forYMD(time);
        // Copied as passed in; no range is checked here.
        Sort = mOrderNum;
        // Only filters of type 6 (the cabin filter) are kept. If several match, each one replaces
        // the one before, so the last match wins; with no match, CabinFilter stays null. Example:
        // types [1, 6, 3, 6] give a CabinFilter built from the fourth item.
        if (itemFilterList != null) {
            for (FilterEntity item : itemFilterList) {
                //舱位筛选
                if (item.getFilterType() == 6) {
                    CabinFilter = new SelectedFilterParams(item);
                }
            }
        }
        // These values are read from SPUtil rather than passed in, so they are only as current as
        // whatever was stored before this object is built. false is the fallback given for the key
        // "IsFlightChange".
        IsChangeOrder = SPUtil.get("IsFlightChange", false);
        TravelType = SPUtil.getTravelType();

        // Travelers stored under "BeforeTravelerList" are wrapped one by one in
        // CheckTravelerParams, in the same order. A null or empty result leaves SelectedPassengers
        // empty but never null.
        List<TravelerEntity> selTravelers = SPUtil.get("BeforeTravelerList", new ArrayList<TravelerEntity>());
        SelectedPassengers = new ArrayList<>();
        if (selTravelers != null && selTravelers.size() > 0) {
            for (TravelerEntity traveler : selTravelers) {
                SelectedPassengers.add(new CheckTravelerParams(traveler));
            }
        }
    }

    public SelectedBaseFlightParams getLastSelectedFlight() {
        return LastSelectedFlight;
    }

    public void setLastSelectedFlight(SelectedBaseFlightParams lastSelectedFlight) {
        this.LastSelectedFlight = lastSelectedFlight;
    }

    public List<CheckTravelerParams> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public void setSelectedPassengers(List<CheckTravelerParams> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public SelectedFilterParams getCabinFilter() {
        return CabinFilter;
    }

    public void setCabinFilter(SelectedFilterParams cabinFilter) {
        CabinFilter = cabinFilter;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getBackDepartDate() {
        return BackDepartDate;
    }

    public void setBackDepartDate(String backDepartDate) {
        BackDepartDate = backDepartDate;
    }

    public int getSearchCabinListType() {
        return SearchCabinListType;
    }

    public void setSearchCabinListType(int searchCabinListType) {
        SearchCabinListType = searchCabinListType;
    }

    public boolean isCarryChild() {
        return IsCarryChild;
    }

    public void setCarryChild(boolean isCarryChild) {
        IsCarryChild = isCarryChild;
    }

    public boolean isCarryInfant() {
        return IsCarryInfant;
    }

    public void setCarryInfant(boolean isCarryInfant) {
        IsCarryInfant = isCarryInfant;
    }
}
