/*
 * Builds the filter request for one leg of a train search from the current query and the filter
 * panel's state. The single constructor reads the stations and date of the segment indexed by
 * travelType and the arrival time of the selection indexed one lower. It then copies the sort, the
 * seats-only flag and each chosen filter from the panel. A null query or filter just leaves the
 * matching fields at their defaults.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.TrainFilterBean;
import com.base.app.core.model.entity.train.filter.TrainFilterEntity;
import com.base.app.core.model.entity.train.query.SelectedTrainBean;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

public class TrainQueryFilterParams {
    private int TravelType;//	出行类型
    private String SearchKey;
    private String DepartStationCode;//	出发车站Code
    private String DepartStationName;//	出发车站
    private String ArrivalStationCode;//	到达车站Code
    private String ArrivalStationName;//	到达车站
    private String DepartDate;//	出发日期
    private String GoSelectedArrivalDate;//	去程已选行程的到达日期，为中转返程选择 --目的地时间计算
    private int Sort;//	排序类型0，按出发时间早晚；1，按出发时间晚早；2，按到达时间早晚；3，按到达时间晚早；4、按行程时间短长；5、按行程时间长短；6、按票价高低；7、按票价低高
    private boolean IsOnlyHasSeats;   //	是否只有余票
    private List<SelectedTrainFilterParams> SelectedFilters;//	已选筛选项目

    /**
     * travelType only picks what to read: with 2, selection 1 supplies GoSelectedArrivalDate and
     * segment 2 supplies the stations and date. It is not stored, so TravelType and SearchKey stay
     * at 0 and null unless their setters are called.
     */
    public TrainQueryFilterParams(int travelType, QueryTrainBean queryTrainInfo, TrainFilterBean filter) {
        // With no filter the sort is 0, the first order in the field comment's list.
        this.Sort = (filter != null) ? filter.getSort() : 0;

        if (queryTrainInfo != null) {
            SelectedTrainBean selectedTrain = queryTrainInfo.getSelectedTrain(travelType - 1);
            if (selectedTrain != null && selectedTrain.getSelectedInfoOne() != null) {
                this.GoSelectedArrivalDate = selectedTrain.getSelectedInfoOne().getArrivalDateTime();
            }

            QuerySegmentBaseBean segmentInfo = queryTrainInfo.getQuerySegment(travelType);
            if (segmentInfo != null) {
                // Index 1 of the segment is the departure side and index 2 the arrival side.
                this.DepartStationCode = segmentInfo.getCode(1);
                this.DepartStationName = segmentInfo.getName(1);
                this.ArrivalStationCode = segmentInfo.getCode(2);
                this.ArrivalStationName = segmentInfo.getName(2);
                // The segment holds its departure day as milliseconds, and DateHelper.formatMillis
                // turns that into the request's date string.
                this.DepartDate = DateHelper.formatMillis(segmentInfo.getDepartDay());
            }
        }
        // The list is created before the filter check, so it is empty rather than null when no
        // filter or filter list is given. Each entry is converted in the panel's order.
        this.SelectedFilters = new ArrayList<>();
        if (filter != null && filter.getFilterList() != null) {
            for (TrainFilterEntity filterItem : filter.getFilterList()) {
                this.SelectedFilters.add(new SelectedTrainFilterParams(filterItem));
            }
        }
        // False whenever the filter is null.
        this.IsOnlyHasSeats = (filter != null) && filter.isOnlyHasSeats();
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

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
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

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    /**
     * Returns the list itself, so items added through it change the request.
     */
    public List<SelectedTrainFilterParams> getSelectedFilters() {
        return SelectedFilters;
    }

    public void setSelectedFilters(List<SelectedTrainFilterParams> selectedFilters) {
        SelectedFilters = selectedFilters;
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

    public boolean isOnlyHasSeats() {
        return IsOnlyHasSeats;
    }

    public void setOnlyHasSeats(boolean onlyHasSeats) {
        IsOnlyHasSeats = onlyHasSeats;
    }
}
