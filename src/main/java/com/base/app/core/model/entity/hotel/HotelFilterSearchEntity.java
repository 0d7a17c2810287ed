/*
 * Describes one entry picked in hotel filter search: a free-text keyword, a map address or a
 * filter condition, with id, name, coordinates, type and position codes. Each constructor copies
 * from a different source and sets Type so click handling can tell them apart. City fields and
 * SubTitle are filled only through setters. HotelFilterShowEntity turns an instance back into a
 * history row and HotelFilterSearchResult carries a list of them.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity;
import com.base.app.core.third.map.entity.MapAddressEntity;

import java.io.Serializable;

public class HotelFilterSearchEntity implements Serializable {
    private String Id;//ID
    /**
     * The map constructor fixes this at 1; the filter constructors copy it from their source, and
     * the keyword constructor leaves 0.
     */
    private int FilterType;//类型
    private String Name;//名字
    private String CityId;
    private String CityName;
    private String CityName_EN;
    private String CityName_JP;
    /**
     * Coordinates are kept as text; the map constructor converts its values with String.valueOf.
     */
    private String Latitude;//坐标维度
    private String Longitude;//坐标经度
    private int Type;
    private String TypeName;
    private String SubTitle;//默认无
    public HotelFilterSearchEntity() {
    }

    /**
     * Keyword entry: only Name is set, with Type -1 to set it apart from typed entries.
     */
    public HotelFilterSearchEntity(String key) {
        this.Name = key;
        this.Type = -1;//用于判断点击
    }

    /**
     * Map address entry with Type 2 and FilterType 1, leaving Id and TypeName null; unlike the
     * other constructors it dereferences item without a null check.
     */
    public HotelFilterSearchEntity(MapAddressEntity item) {
        this.Name = item.getAddress();
        this.Type = 2;//用于判断点击
        this.FilterType = 1;//位置
        this.Latitude = String.valueOf(item.getLatitude());
        this.Longitude = String.valueOf(item.getLongitude());
    }

    /**
     * Either argument may be null: category fields come from typeItem, and id, name and
     * coordinates come from item. A null side leaves its fields at default.
     */
    public HotelFilterSearchEntity(HotelFilterEntity typeItem, HotelFilterItemEntity item) {
        if (typeItem != null) {
            this.Type = typeItem.getType();
            this.TypeName = typeItem.getTypeName();
            this.FilterType = typeItem.getFilterType();//位置
        }
        if (item != null) {
            this.Id = item.getId();
            this.Name = item.getName();
            this.Latitude = item.getLatitude();
            this.Longitude = item.getLongitude();
        }
    }

    /**
     * Same mapping as the two-argument constructor, read from a display row; a row without an item
     * keeps only type, type name and position.
     */
    public HotelFilterSearchEntity(HotelFilterShowEntity item) {
        if (item != null) {
            this.Type = item.getType();
            this.TypeName = item.getTypeName();
            this.FilterType = item.getFilterType();//位置
        }
        if (item != null && item.getItem() != null) {
            this.Id = item.getItem().getId();
            this.Name = item.getItem().getName();
            this.Latitude = item.getItem().getLatitude();
            this.Longitude = item.getItem().getLongitude();
        }
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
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

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public int getFilterType() {
        return FilterType;
    }

    public void setFilterType(int filterType) {
        FilterType = filterType;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityName_EN() {
        return CityName_EN;
    }

    public void setCityName_EN(String cityName_EN) {
        CityName_EN = cityName_EN;
    }

    public String getCityName_JP() {
        return CityName_JP;
    }

    public void setCityName_JP(String cityName_JP) {
        CityName_JP = cityName_JP;
    }
}
