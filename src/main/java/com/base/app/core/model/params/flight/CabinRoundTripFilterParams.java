/*
 * Holds the cabin filters and selection keys for a round-trip query, with one set for the outbound
 * (Go) leg and one for the return (Back) leg. The constructor fills only the two cabin filters.
 * Search keys, selected flight numbers and SearchCabinListType are left for the setters.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripFilterInfoEntity;

import java.io.Serializable;

/**
 * Java serialization of an instance works only if the non-null SelectedFilterParams values held in
 * its two filter fields are serializable too.
 */
public class CabinRoundTripFilterParams implements Serializable {
    /**
     * GoSearchKey :
     * BackSearchKey :
     * GoSelectedFlightNo :
     * BackSelectedFlightNo :
     * GoCabinFilter : {"SelectedItemCodes":[]}
     * BackCabinFilter : {"SelectedItemCodes":[]}
     */

    private String GoSearchKey;
    private String BackSearchKey;
    private String GoSelectedFlightNo;
    private String BackSelectedFlightNo;
    private SelectedFilterParams GoCabinFilter;
    private SelectedFilterParams BackCabinFilter;

    /**
     * 搜索类型
     */
    private int SearchCabinListType;

    /**
     * Each leg is scanned on its own. A null info object or a null filter list leaves that leg's
     * filter null. Among filters of type 6, the last one found wins. Example: go filters of types
     * [6, 2] and back filters of types [3] give a GoCabinFilter built from the first item and a
     * null BackCabinFilter.
     */
    public CabinRoundTripFilterParams(FlightRoundTripFilterInfoEntity goFilterInfo, FlightRoundTripFilterInfoEntity backFilterInfo) {
        if (goFilterInfo != null && goFilterInfo.getFlightFilters() != null) {
            for (FilterEntity item : goFilterInfo.getFlightFilters()) {
                if (item.getFilterType() == 6)
                    GoCabinFilter = new SelectedFilterParams(item);
            }
        }
        if (backFilterInfo != null && backFilterInfo.getFlightFilters() != null) {
            for (FilterEntity item : backFilterInfo.getFlightFilters()) {
                if (item.getFilterType() == 6)
                    BackCabinFilter = new SelectedFilterParams(item);
            }
        }
    }

    public int getSearchCabinListType() {
        return SearchCabinListType;
    }

    public void setSearchCabinListType(int searchCabinListType) {
        SearchCabinListType = searchCabinListType;
    }

    public String getGoSearchKey() {
        return GoSearchKey;
    }

    public void setGoSearchKey(String goSearchKey) {
        GoSearchKey = goSearchKey;
    }

    public String getBackSearchKey() {
        return BackSearchKey;
    }

    public void setBackSearchKey(String backSearchKey) {
        BackSearchKey = backSearchKey;
    }

    public String getGoSelectedFlightNo() {
        return GoSelectedFlightNo;
    }

    public void setGoSelectedFlightNo(String goSelectedFlightNo) {
        GoSelectedFlightNo = goSelectedFlightNo;
    }

    public String getBackSelectedFlightNo() {
        return BackSelectedFlightNo;
    }

    public void setBackSelectedFlightNo(String backSelectedFlightNo) {
        BackSelectedFlightNo = backSelectedFlightNo;
    }

    public SelectedFilterParams getGoCabinFilter() {
        return GoCabinFilter;
    }

    public void setGoCabinFilter(SelectedFilterParams goCabinFilter) {
        GoCabinFilter = goCabinFilter;
    }

    public SelectedFilterParams getBackCabinFilter() {
        return BackCabinFilter;
    }

    public void setBackCabinFilter(SelectedFilterParams backCabinFilter) {
        BackCabinFilter = backCabinFilter;
    }

}
