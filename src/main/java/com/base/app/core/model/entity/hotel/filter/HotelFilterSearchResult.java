/*
 * Holds a hotel search response split into three result groups, each with its own description
 * text, and flattens them into one list for display. getHotelSearchList walks the general results,
 * then the current-city results, then the other-city results. Before each group's entries it puts
 * a header entity built from that group's description.
 */
package com.base.app.core.model.entity.hotel.filter;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class HotelFilterSearchResult {

    private String CurrentCitySearchDesc;
    private String SearchDesc;
    private String OtherCitySearchDesc;
    /**
     * General result group; SearchDesc is its header text.
     */
    private List<HotelFilterSearchEntity> HotelSearchResultDTOs;
    /**
     * Current-city group; CurrentCitySearchDesc is its header text.
     */
    private List<HotelFilterSearchEntity> CurrentCityResults;
    /**
     * Other-city group; OtherCitySearchDesc is its header text.
     */
    private List<HotelFilterSearchEntity> OtherCityResults;

    public List<HotelFilterSearchEntity> getCurrentCityResults() {
        return CurrentCityResults;
    }

    public String getCurrentCitySearchDesc() {
        return CurrentCitySearchDesc;
    }

    public List<HotelFilterSearchEntity> getHotelSearchResultDTOs() {
        return HotelSearchResultDTOs;
    }

    public List<HotelFilterSearchEntity> getOtherCityResults() {
        return OtherCityResults;
    }

    public String getOtherCitySearchDesc() {
        return OtherCitySearchDesc;
    }

    public String getSearchDesc() {
        return SearchDesc;
    }

    public void setCurrentCityResults(List<HotelFilterSearchEntity> currentCityResults) {
        CurrentCityResults = currentCityResults;
    }

    public void setCurrentCitySearchDesc(String currentCitySearchDesc) {
        CurrentCitySearchDesc = currentCitySearchDesc;
    }

    public void setHotelSearchResultDTOs(List<HotelFilterSearchEntity> hotelSearchResultDTOs) {
        HotelSearchResultDTOs = hotelSearchResultDTOs;
    }

    public void setOtherCityResults(List<HotelFilterSearchEntity> otherCityResults) {
        OtherCityResults = otherCityResults;
    }

    public void setOtherCitySearchDesc(String otherCitySearchDesc) {
        OtherCitySearchDesc = otherCitySearchDesc;
    }

    public void setSearchDesc(String searchDesc) {
        SearchDesc = searchDesc;
    }

    /**
     * A null group is treated as empty. A header is added only when its description is non-empty
     * and the group has at least one entry. Entries are kept only if both city id and city name
     * are non-empty. Example: SearchDesc set and three general entries, one with an empty city id,
     * give one header and two entries. The header check counts entries before filtering, so a
     * group whose entries all lack a city still gets its header.
     */
    public List<HotelFilterSearchEntity> getHotelSearchList() {
        List<HotelFilterSearchEntity> listHotel = new ArrayList<>();
        List<HotelFilterSearchEntity> tempList = HotelSearchResultDTOs == null ? new ArrayList<HotelFilterSearchEntity>() : HotelSearchResultDTOs;
        if (StringUtils.isNotEmpty(SearchDesc)
                && tempList.size() > 0)
            listHotel.add(new HotelFilterSearchEntity(SearchDesc));

        if (tempList.size() > 0) {
            for (HotelFilterSearchEntity item : tempList) {
                if (StringUtils.isNotEmpty(item.getCityId())
                        && StringUtils.isNotEmpty(item.getCityName()))

                    listHotel.add(item);
            }
        }

        // Same header-then-entries pass for the current-city group, appended after the general
        // group.
        tempList = CurrentCityResults == null ? new ArrayList<HotelFilterSearchEntity>() : CurrentCityResults;
        if (StringUtils.isNotEmpty(CurrentCitySearchDesc)
                && tempList.size() > 0)
            listHotel.add(new HotelFilterSearchEntity(CurrentCitySearchDesc));

        if (tempList.size() > 0) {
            for (HotelFilterSearchEntity item : tempList) {
                if (StringUtils.isNotEmpty(item.getCityId())
                        && StringUtils.isNotEmpty(item.getCityName()))

                    listHotel.add(item);
            }
        }

        // The other-city group is handled last, so its header and entries come after the other two
        // groups in the flattened list.
        tempList = OtherCityResults == null ? new ArrayList<HotelFilterSearchEntity>() : OtherCityResults;
        if (StringUtils.isNotEmpty(OtherCitySearchDesc)
                && tempList.size() > 0)
            listHotel.add(new HotelFilterSearchEntity(OtherCitySearchDesc));

        if (tempList.size() > 0) {
            for (HotelFilterSearchEntity item : tempList) {
                if (StringUtils.isNotEmpty(item.getCityId())
                        && StringUtils.isNotEmpty(item.getCityName()))
                    listHotel.add(item);
            }
        }
        return listHotel;
    }
}
