/*
 * Builds the request for a paged hotel list search from the screen's current state: check-in city,
 * dates, sort, grouped filters, star and price choices, a keyword or keyed filter, a map-picked
 * filter and quick filters. The constructor does all the work. It turns selected items into
 * HotelBasic entries, star values into a comma list and the price choice into LowRate and
 * HighRate. It also reads the travel type and the stored traveler list through SPUtil. After that
 * the object is only a holder with getters and setters.
 */
package com.base.app.core.model.params.hotel;

import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity;
import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity;
import com.base.app.core.model.entity.city.CheckInCityBean;
import com.base.app.core.model.entity.hotel.HotelFilterEntity;
import com.base.app.core.model.entity.hotel.HotelFilterSearchEntity;
import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckPersonParams;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describle: 酒店查询列表 请求参数
 * <p>
 */
public class HotelQueryParams {
    /**
     * 向服务器传递的授权码
     */
    private String AuthorizationCode;
    /**
     * 出行类型
     */
    private int TravelType;
    /**
     * 每页数量，默认为20
     */
    private int PageSize;
    /**
     * 页面索引
     */
    private int PageIndex;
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
     * 筛选项集合
     */
    private List<HotelFilterSearchEntity> HotelBasic;
    /**
     * 酒店类型
     */
    private int HotelType;
    /**
     * 关键字查询
     */
    private String QueryText;
    /**
     * 排序参数
     */
    private int Sort;
    /**
     * 星级，多个用“,”分隔
     */
    private String StarRate;
    /**
     * 指定搜索的位置纬度
     */
    private String Latitude;
    /**
     * 指定搜索的位置经度
     */
    private String Longitude;
    /**
     * 最低价格
     */
    private int LowRate;
    /**
     * 最高价格
     */
    private int HighRate;
    /**
     * 入住人集合
     */
    private List<CheckPersonParams> Guests;
    /**
     * 快速筛选项
     */
    private List<String> ShortcutFilterCodes;

    /**
     * Fills every field in one pass; PageIndex comes from the caller, while PageSize is fixed at
     * 20. priceStarList is iterated without a null check, so callers must pass a list, even an
     * empty one. Every other list or entity argument may be null and then adds nothing.
     */
    public HotelQueryParams(String authorizationCode,
                            int pageIndex, CheckInCityBean checkInCityBean,
                            long CheckInDate, long CheckOutDate, int sort,
                            List<HotelFilterEntity> hotelFilterList,
                            List<FilterStarPriceEntity> priceStarList,
                            HotelFilterSearchEntity filterSearchKey,
                            HotelFilterSearchEntity filterSearchMapKey,
                            List<HotelQuickFilterEntity> quickFilterList) {
        this.AuthorizationCode = authorizationCode;
        this.PageIndex = pageIndex;
        this.PageSize = 20;
        // TravelType is read from stored settings through SPUtil rather than passed in, so it
        // reflects whatever value is saved when the request is built.
        this.TravelType = SPUtil.getTravelType();
        // The long arguments become day strings through DateUtils.forYMD, in the yyyy-MM-dd form
        // the fields document.
        this.CheckInDate = DateUtils.forYMD(CheckInDate);
        this.CheckOutDate = DateUtils.forYMD(CheckOutDate);
        // HotelType is always 0 from this constructor; only setHotelType changes it.
        HotelType = 0;

        //筛选项集合
        this.HotelBasic = new ArrayList<>();
        if (null != hotelFilterList && hotelFilterList.size() > 0) {
            for (HotelFilterEntity hotelFilterEntity : hotelFilterList) {
                for (HotelFilterItemEntity hotelSearchKeyMap : hotelFilterEntity.getChildItemList()) {
                    // An item with nested children adds only its selected children, each paired
                    // with the top-level group. The item's own selection flag is not read in that
                    // case, because continue skips the check below. Items without children are
                    // added when they themselves are selected.
                    if (hotelSearchKeyMap.buildChildChildItemList().size() > 0) {
                        for (HotelFilterItemEntity childKeyEntity : hotelSearchKeyMap.buildChildChildItemList()) {
                            if (childKeyEntity.isSelect())
                                this.HotelBasic.add(new HotelFilterSearchEntity(hotelFilterEntity, childKeyEntity));
                        }
                        continue;
                    }
                    if (hotelSearchKeyMap.isSelect())
                        this.HotelBasic.add(new HotelFilterSearchEntity(hotelFilterEntity, hotelSearchKeyMap));
                }
            }
        }

        //搜索关键字：类型为-1时作为查询文本，否则作为筛选项（不重复添加）
        if (null != filterSearchKey) {
            // Type -1 marks free text: its name goes to QueryText and nothing is added to
            // HotelBasic. Any other type is treated as a filter and added only if no entry already
            // has the same type and ID, so a keyword matching a ticked filter is not sent twice.
            if (filterSearchKey.getType() != -1) {
                boolean isFilter = true;
                for (HotelFilterSearchEntity hotelKeyEntity : this.HotelBasic) {
                    if (filterSearchKey.getType() == hotelKeyEntity.getType()
                            && StrUtil.equals(filterSearchKey.getId(), hotelKeyEntity.getId())) {
                        isFilter = false;
                        break;
                    }
                }
                if (isFilter)
                    this.HotelBasic.add(filterSearchKey);
            } else this.QueryText = filterSearchKey.getName();

        }
        //从地图上选择的筛选项（不重复添加）
        if (null != filterSearchMapKey) {
            // This runs after the keyword step, so the duplicate scan also sees a keyword filter
            // just added. A map filter equal in type and ID to that or to any selected filter is
            // dropped. Unlike the keyword, its type is not tested against -1.
            boolean isFilter = true;
            for (HotelFilterSearchEntity hotelKeyEntity : this.HotelBasic) {
                if (filterSearchMapKey.getType() == hotelKeyEntity.getType()
                        && StrUtil.equals(filterSearchMapKey.getId(), hotelKeyEntity.getId())) {
                    isFilter = false;
                    break;
                }
            }
            if (isFilter)
                this.HotelBasic.add(filterSearchMapKey);
        }
        //快速筛选项
        this.ShortcutFilterCodes = new ArrayList<>();
        // ShortcutFilterCodes is always a list: the codes of selected quick filters in input
        // order, empty when none are selected.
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
        for (FilterStarPriceEntity hotelStarPriceEntity : priceStarList) {
            // Only selected type 1 entries with a star above 1 are kept, so a star value of 0 or 1
            // never reaches StarRate.
            if (hotelStarPriceEntity.getType() == 1 && hotelStarPriceEntity.isSelect()
                    && hotelStarPriceEntity.getStar() > 1)
                starList.add(hotelStarPriceEntity.getStar());
            // Selected type 2 entries set the price range, and a bound of 0 or less leaves that
            // field at its previous value, 0 by default. When several are selected, each later
            // positive bound overwrites the earlier one. Example: low 150 with high 0 gives
            // LowRate 150 and HighRate 0.
            if (hotelStarPriceEntity.getType() == 2
                    && hotelStarPriceEntity.isSelect()) {
                if (hotelStarPriceEntity.getHighPrice() > 0)
                    this.HighRate = hotelStarPriceEntity.getHighPrice();
                if (hotelStarPriceEntity.getLowPrice() > 0)
                    this.LowRate = hotelStarPriceEntity.getLowPrice();
            }
        }

        // The collected stars are joined with commas as the StarRate field describes, so stars 3
        // and 5 give "3,5".
        this.StarRate = StrUtil.join(",", starList);

        if (null != checkInCityBean) {
            this.CityID = checkInCityBean.getCityId();
            // Coordinates are sent only for a located city with a non-empty address; otherwise
            // Latitude and Longitude stay null. CityID also stays null when no city is given.
            if (checkInCityBean.isLocation() && StrUtil.isNotEmpty(checkInCityBean.getAddress())) {
                this.Latitude = checkInCityBean.getLatitudeStr();
                this.Longitude = checkInCityBean.getLongitudeStr();
            }
        }
        // Guests is rebuilt from the traveler list saved under BeforeTravelerList, with an empty
        // list as the fallback. It is never null after construction and holds one
        // CheckPersonParams per stored traveler.
        List<TravelerEntity> personList = SPUtil.get("BeforeTravelerList", new ArrayList<>());
        Guests = new ArrayList<>();
        if (null != personList && personList.size() > 0) {
            for (TravelerEntity travelerEntity : personList) {
                Guests.add(new CheckPersonParams(travelerEntity));
            }
        }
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

    public String getQueryText() {
        return QueryText;
    }

    public void setQueryText(String queryText) {
        QueryText = queryText;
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

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public List<CheckPersonParams> getGuests() {
        return Guests;
    }

    public void setGuests(List<CheckPersonParams> guests) {
        Guests = guests;
    }

    public List<HotelFilterSearchEntity> getHotelBasic() {
        return HotelBasic;
    }

    public void setHotelBasic(List<HotelFilterSearchEntity> hotelBasic) {
        HotelBasic = hotelBasic;
    }

    public List<String> getShortcutFilterCodes() {
        return ShortcutFilterCodes;
    }

    public void setShortcutFilterCodes(List<String> shortcutFilterCodes) {
        ShortcutFilterCodes = shortcutFilterCodes;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }
}
