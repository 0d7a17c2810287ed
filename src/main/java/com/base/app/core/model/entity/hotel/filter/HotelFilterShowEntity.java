/*
 * Describes one row of a sectioned filter list, either a section header or an item row. It copies
 * the group's type, code, and city and country names from a HotelFilterEntity, and the chosen
 * option from a HotelFilterItemEntity. The first boolean passed to MySectionEntity marks header
 * rows. A group's header and item rows share the childrenNum limit: the group-header constructor
 * sets isBeyond when the group has more children than that limit, and the index-based item
 * constructor sets it on each row past the limit. A separate constructor turns a saved search
 * entity into a history row.
 */
package com.base.app.core.model.entity.hotel.filter;

import com.chad.library.adapter.base.entity.MySectionEntity;

import java.io.Serializable;

import app.util.StringUtils;

public class HotelFilterShowEntity extends MySectionEntity implements Serializable {
    private int type;
    private String typeName;
    private int filterType;
    private String typeCode;
    /**
     * On item rows, true when the row lies past the folded limit; on group headers, true when the
     * group has rows past that limit.
     */
    private boolean isBeyond;
    private HotelFilterItemEntity item;
    private String cityId;
    private String cityName;
    private String cityName_EN;
    private String cityName_JP;
    private String CountryName;
    private String CountryName_EN;
    private String CountryName_JP;
    /**
     * Set only through its setter; no constructor fills it.
     */
    private int position;
    /**
     * Set only through its setter; no constructor fills it.
     */
    private boolean isExtend;
    private boolean isHistory;
    /**
     * Set only through its setter; no constructor fills it.
     */
    private boolean isMultiChoice;
    /**
     * Filled only by the history constructor, from the search entity.
     */
    private boolean IsGat;

    //分栏 title
    public HotelFilterShowEntity(String header) {
        super(true, header);
    }

    //分栏子类
    public HotelFilterShowEntity(HotelFilterEntity obj, HotelFilterItemEntity item, boolean isBeyond) {
        // obj must be non-null because its getters are called directly, while item may be null.
        super(false, obj.getTypeName());
        this.type = obj.getType();
        this.typeName = obj.getTypeName();
        this.filterType = obj.getFilterType();
        // Type code preference: the group's code if non-empty, else the item's code. With an empty
        // group code and a null item, typeCode stays null.
        if (StringUtils.isNotEmpty(obj.getTypeCode()))
            this.typeCode = obj.getTypeCode();
        else if (item != null)
            this.typeCode = item.getTypeCode();
        this.item = item;
        this.isBeyond = isBeyond;
        this.cityId = obj.getCityId();
        this.cityName = obj.getCityName();
        this.cityName_EN = obj.getCityName_En();
        this.cityName_JP = obj.getCityName_Jp();
        this.CountryName = obj.getCountryName();
        this.CountryName_EN = obj.getCountryName_EN();
        this.CountryName_JP = obj.getCountryName_JP();
    }

    // An item row at this index lies beyond the first childrenNum rows that a folded group shows.
    public HotelFilterShowEntity(int index, HotelFilterEntity obj, HotelFilterItemEntity item, int childrenNum) {
        this(obj, item, index >= childrenNum);
    }

    /**
     * Header row for a group. Unlike the item constructor, it takes typeCode straight from the
     * group, with no fallback to an item.
     */
    public HotelFilterShowEntity(int childrenNum, HotelFilterEntity obj) {
        super(true, obj.getTypeName());
        this.type = obj.getType();
        this.typeCode = obj.getTypeCode();
        this.typeName = obj.getTypeName();
        this.filterType = obj.getFilterType();
        // Counts the child list built by buildChildItemList. For example, 8 children with
        // childrenNum 6 give true and 6 children give false, matching the index rows where indexes
        // 6 and 7 are beyond.
        this.isBeyond = obj.buildChildItemList().size() > childrenNum;
        this.cityId = obj.getCityId();
        this.cityName = obj.getCityName();
        this.cityName_EN = obj.getCityName_En();
        this.cityName_JP = obj.getCityName_Jp();
        this.CountryName = obj.getCountryName();
        this.CountryName_EN = obj.getCountryName_EN();
        this.CountryName_JP = obj.getCountryName_JP();
    }

    /**
     * A null obj makes a header row whose type stays -1. Otherwise it makes an item row whose
     * type, codes and place names come from obj. isHistory is true in both cases.
     */
    public HotelFilterShowEntity(String header, HotelFilterSearchEntity obj) {
        super(obj == null, header);
        this.isHistory = true;
        this.type = -1;
        if (obj != null) {
            this.filterType = obj.getFilterType();
            this.type = obj.getType();
            this.typeName = obj.getTypeName();
            this.typeCode = obj.getTypeCode();
            // Builds a new item holding only the id, name, latitude and longitude from the search
            // entity; no other item fields are filled here.
            item = new HotelFilterItemEntity();
            item.setId(obj.getId());
            item.setName(obj.getName());
            item.setLatitude(obj.getLatitude());
            item.setLongitude(obj.getLongitude());
            this.cityId = obj.getCityId();
            this.cityName = obj.getCityName();
            this.cityName_EN = obj.getCityName_EN();
            this.cityName_JP = obj.getCityName_JP();
            this.CountryName = obj.getCountryName();
            this.CountryName_EN = obj.getCountryName_EN();
            this.CountryName_JP = obj.getCountryName_JP();
            this.IsGat = obj.getIsGat();
        }
    }


    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityName_EN() {
        return cityName_EN;
    }

    public String getCityName_JP() {
        return cityName_JP;
    }

    public String getCountryName() {
        return CountryName;
    }

    public String getCountryName_EN() {
        return CountryName_EN;
    }

    public String getCountryName_JP() {
        return CountryName_JP;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityName_EN(String cityName_EN) {
        this.cityName_EN = cityName_EN;
    }

    public void setCityName_JP(String cityName_JP) {
        this.cityName_JP = cityName_JP;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public void setCountryName_EN(String countryName_EN) {
        CountryName_EN = countryName_EN;
    }

    public void setCountryName_JP(String countryName_JP) {
        CountryName_JP = countryName_JP;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public HotelFilterItemEntity getItem() {
        return item;
    }

    public void setItem(HotelFilterItemEntity item) {
        this.item = item;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isBeyond() {
        return isBeyond;
    }

    public void setBeyond(boolean beyond) {
        isBeyond = beyond;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public boolean isMultiChoice() {
        return isMultiChoice;
    }

    public void setMultiChoice(boolean multiChoice) {
        isMultiChoice = multiChoice;
    }

    public boolean isGat() {
        return IsGat;
    }

    public void setGat(boolean gat) {
        IsGat = gat;
    }
}
