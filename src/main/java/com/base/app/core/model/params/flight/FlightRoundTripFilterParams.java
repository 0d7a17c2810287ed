/*
 * Builds the filter request for a domestic round-trip flight list, with one filter block for the
 * outbound leg and one for the return leg. Each block is a private nested class that copies a
 * leg's search key, sort and chosen filters, adding the direct-flight filter last when it has
 * items. setSearchKey then sets the round-trip type from a caller's type code and stores the
 * outbound flight number already picked. The paging values come only from their setters.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripFilterInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：往返机票过滤查询
 */
public class FlightRoundTripFilterParams {
    /**
     * 去程信息
     */
    private FlightRoundTripFilterEntity GoFlightAddInfo;
    /**
     * 返程信息
     */
    private FlightRoundTripFilterEntity BackFlightAddInfo;
    /**
     * 往返类型
     */
    private int RoundTripType;
    /**
     * 所选的去程航班号
     */
    private String GoSelectedFlightNo;
    /**
     * No defaults: both paging values stay 0 until their setters are called.
     */
    private int PageSize;
    private int PageIndex;

    /**
     * Both blocks are always created, even for a null info, so neither getter returns null after
     * construction.
     */
    public FlightRoundTripFilterParams(FlightRoundTripFilterInfoEntity flightInfoGo, FlightRoundTripFilterInfoEntity flightInfoBack) {
        GoFlightAddInfo = new FlightRoundTripFilterEntity(flightInfoGo);
        BackFlightAddInfo = new FlightRoundTripFilterEntity(flightInfoBack);
    }

    public void setSearchKey(int type, String flightNo) {
        // Maps the caller's type code: 1 becomes 0, and any other value, for example 2, becomes 1.
        RoundTripType = type == 1 ? 0 : 1;
        GoSelectedFlightNo = flightNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public FlightRoundTripFilterEntity getGoFlightAddInfo() {
        return GoFlightAddInfo;
    }

    public void setGoFlightAddInfo(FlightRoundTripFilterEntity goFlightAddInfo) {
        GoFlightAddInfo = goFlightAddInfo;
    }

    public FlightRoundTripFilterEntity getBackFlightAddInfo() {
        return BackFlightAddInfo;
    }

    public void setBackFlightAddInfo(FlightRoundTripFilterEntity backFlightAddInfo) {
        BackFlightAddInfo = backFlightAddInfo;
    }

    public int getRoundTripType() {
        return RoundTripType;
    }

    public void setRoundTripType(int roundTripType) {
        RoundTripType = roundTripType;
    }

    public String getGoSelectedFlightNo() {
        return GoSelectedFlightNo;
    }

    public void setGoSelectedFlightNo(String goSelectedFlightNo) {
        GoSelectedFlightNo = goSelectedFlightNo;
    }

    private static class FlightRoundTripFilterEntity {
        /**
         * 搜索关键字key
         */
        private String SearchKey;
        /**
         * 排序
         */
        private int Sort;
        /**
         * 搜索过滤字段
         */
        private List<SelectedFilterParams> SelectedFilters = new ArrayList<>();

        /**
         * A null info leaves SearchKey null, Sort 0 and the filter list empty.
         */
        private FlightRoundTripFilterEntity(FlightRoundTripFilterInfoEntity flightInfo) {
            if (null != flightInfo) {
                this.SearchKey = flightInfo.getSearchKey();
                this.Sort = flightInfo.getSort();
                // General filters keep the order they have in the info; the direct-flight filter,
                // if any, is appended after them.
                if (null != flightInfo.getFlightFilters()) {
                    for (FilterEntity model : flightInfo.getFlightFilters()) {
                        SelectedFilters.add(new SelectedFilterParams(model));
                    }
                }
                // The direct-flight filter is added only when it exists and has a non-null item
                // list with at least one item; with zero items nothing is added.
                if (null != flightInfo.getDirectFlyFilter() && null != flightInfo.getDirectFlyFilter().getItems()) {
                    if (flightInfo.getDirectFlyFilter().getItems().size() > 0) {
                        SelectedFilters.add(new SelectedFilterParams(flightInfo.getDirectFlyFilter()));
                    }
                }
            }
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

        public List<SelectedFilterParams> getSelectedFilters() {
            return SelectedFilters;
        }

        public void setSelectedFilters(List<SelectedFilterParams> selectedFilters) {
            SelectedFilters = selectedFilters;
        }
    }
}
