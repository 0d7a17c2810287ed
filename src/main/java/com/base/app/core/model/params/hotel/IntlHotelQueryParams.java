/*
 * Builds the request for a paged international hotel search from the city, dates, sort, filter
 * groups, star and price choices, a keyword or keyed filter and quick filters. As in the domestic
 * list search, the constructor does all the work and the rest are plain accessors. Here, though,
 * filters are read only one level deep and the person count comes from storage instead of a
 * traveler list. No coordinates, map filter, guests or authorization code are set.
 */
package com.base.app.core.model.params.hotel;

import com.base.app.core.model.entity.city.CheckInCityBean;
import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity;
import com.base.app.core.model.entity.hotel.HotelFilterEntity;
import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity;
import com.base.app.core.model.entity.hotel.HotelFilterSearchEntity;
import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 国际酒店查询 参数
 * <p>
 */
public class IntlHotelQueryParams {
    /**
     * 每页数量，默认为20
     */
    private int PageSize;

    /**
     * 页面索引
     */
    private int PageIndex;

    /**
     * 出行类型
     */
    private int TravelType;

    /**
     * 城市ID
     */
    private String CityID;

    /**
     * 入住日期，格式：“yyyy-MM-dd”
     */
    private String CheckInDate;

    /**
     * 离住日期，格式：“yyyy-MM-dd”
     */
    private String CheckOutDate;

    /**
     * 酒店类型
     */
    private int HotelType;

    /**
     * 入住人数
     */
    private int CheckInPersonAmount;

    /**
     * 筛选项
     */
    private List<HotelFilterSearchEntity> Filters;

    /**
     * 关键字查询
     */
    private String QueryText;

    /**
     * 排序参数
     */
    private int Sort;

    /**
     * 最低价格
     */
    private int LowRate;

    /**
     * 最高价格
     */
    private int HighRate;

    /**
     * 星级，多个用“,”分隔
     */
    private String StarRate;
    /**
     * 快速筛选项
     */
    private List<String> ShortcutFilterCodes;

    /**
     * priceStarList is iterated without a null check and must be a list, even an empty one.
     * hotelFilterList, filterSearchKey, quickFilterList and checkInCityBean may each be null and
     * then add nothing. PageSize is fixed at 20 and HotelType at 0.
     */
    public IntlHotelQueryParams(int pageIndex, CheckInCityBean checkInCityBean,
                                long CheckInDate, long CheckOutDate, int sort,
                                List<HotelFilterEntity> hotelFilterList,
                                List<FilterStarPriceEntity> priceStarList,
                                HotelFilterSearchEntity filterSearchKey,
                                List<HotelQuickFilterEntity> quickFilterList) {
        this.PageIndex = pageIndex;
        this.PageSize = 20;
        this.TravelType = SPUtil.getTravelType();
        this.CheckInDate = DateUtils.forYMD(CheckInDate);
        this.CheckOutDate = DateUtils.forYMD(CheckOutDate);
        HotelType = 0;
        // CheckInPersonAmount is the adult count saved under IntlAdultAmount, defaulting to 2 when
        // nothing is stored.
        CheckInPersonAmount = SPUtil.get("IntlAdultAmount", 2);

        //筛选项集合
        this.Filters = new ArrayList<>();
        if (null != hotelFilterList && hotelFilterList.size() > 0) {
            for (HotelFilterEntity hotelFilterEntity : hotelFilterList) {
                // Only direct child items are checked, and nested children are not examined, so a
                // selected nested option adds nothing here, unlike in the domestic search.
                for (HotelFilterItemEntity hotelSearchKeyMap : hotelFilterEntity.getChildItemList()) {
                    if (hotelSearchKeyMap.isSelect())
                        this.Filters.add(new HotelFilterSearchEntity(hotelFilterEntity, hotelSearchKeyMap));
                }
            }
        }

        //搜索关键字：类型为-1时作为查询文本，否则作为筛选项（不重复添加）
        if (null != filterSearchKey) {
            // Type -1 sends the keyword's name as QueryText. Any other type is added to Filters
            // unless an entry with the same type and ID is already there, so a keyword equal to a
            // ticked filter is not listed twice.
            if (filterSearchKey.getType() != -1) {
                boolean isFilter = true;
                for (HotelFilterSearchEntity hotelKeyEntity : this.Filters) {
                    if (filterSearchKey.getType() == hotelKeyEntity.getType()
                            && StrUtil.equals(filterSearchKey.getId(), hotelKeyEntity.getId())) {
                        isFilter = false;
                        break;
                    }
                }
                if (isFilter)
                    this.Filters.add(filterSearchKey);
            } else this.QueryText = filterSearchKey.getName();
        }

        //快速筛选项
        this.ShortcutFilterCodes = new ArrayList<>();
        // Codes of selected quick filters are collected in input order; the list is empty, not
        // null, when none are selected.
        if (null != quickFilterList && quickFilterList.size() > 0) {
            for (HotelQuickFilterEntity quickFilterEntity : quickFilterList) {
                if (quickFilterEntity.isSelected()) {
                    ShortcutFilterCodes.add(quickFilterEntity.getFilterCode());
                }
            }
        }
        this.Sort = sort;
        //星级集合
        List<Integer> starList = new ArrayList<>();
        // Selected type 1 entries with a star above 1 go into the star list. Selected type 2
        // entries set the price bounds, each only when positive, and later entries overwrite
        // earlier ones. Example: a selected type 2 entry with low 300 and high 800 gives LowRate
        // 300 and HighRate 800.
        for (FilterStarPriceEntity hotelStarPriceEntity : priceStarList) {
            if (hotelStarPriceEntity.getType() == 1 && hotelStarPriceEntity.isSelect()
                    && hotelStarPriceEntity.getStar() > 1)
                starList.add(hotelStarPriceEntity.getStar());
            if (hotelStarPriceEntity.getType() == 2
                    && hotelStarPriceEntity.isSelect()) {
                if (hotelStarPriceEntity.getHighPrice() > 0)
                    this.HighRate = hotelStarPriceEntity.getHighPrice();
                if (hotelStarPriceEntity.getLowPrice() > 0)
                    this.LowRate = hotelStarPriceEntity.getLowPrice();
            }
        }
        // The collected stars are joined with commas as the StarRate field describes, so 4 and 5
        // give "4,5".
        this.StarRate = StrUtil.join(",", starList);

        // Only the city ID is taken from the bean; its location and address are not read, so this
        // request never carries coordinates.
        if (null != checkInCityBean) {
            this.CityID = checkInCityBean.getCityId();
        }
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

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public int getHotelType() {
        return HotelType;
    }

    public void setHotelType(int hotelType) {
        HotelType = hotelType;
    }

    public int getCheckInPersonAmount() {
        return CheckInPersonAmount;
    }

    public void setCheckInPersonAmount(int checkInPersonAmount) {
        CheckInPersonAmount = checkInPersonAmount;
    }

    public String getQueryText() {
        return QueryText;
    }

    public void setQueryText(String queryText) {
        QueryText = queryText;
    }

    public List<HotelFilterSearchEntity> getFilters() {
        return Filters;
    }

    public void setFilters(List<HotelFilterSearchEntity> filters) {
        Filters = filters;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getHighRate() {
        return HighRate;
    }

    public void setHighRate(int highRate) {
        HighRate = highRate;
    }

    public int getLowRate() {
        return LowRate;
    }

    public void setLowRate(int lowRate) {
        LowRate = lowRate;
    }

    public String getStarRate() {
        return StarRate;
    }

    public void setStarRate(String starRate) {
        StarRate = starRate;
    }

    public List<String> getShortcutFilterCodes() {
        return ShortcutFilterCodes;
    }

    public void setShortcutFilterCodes(List<String> shortcutFilterCodes) {
        ShortcutFilterCodes = shortcutFilterCodes;
    }
}
