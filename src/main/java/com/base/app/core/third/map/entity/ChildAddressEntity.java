package com.base.app.core.third.map.entity;

import com.amap.api.services.poisearch.SubPoiItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sub-point of an address (such as a gate or an entrance): where it is, its texts, the id of the
 * enclosure it belongs to and whether it is picked by default. Written from its caller,
 * MapAddressEntity (the children list of a pick-up address and of a map search result).
 */
public class ChildAddressEntity implements Serializable {
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("ShortAddress")
    private String address;
    @SerializedName("DetailAddress")
    private String addressDetail;
    @SerializedName("ParentId")
    private String parentId;
    @SerializedName("IsDefaultChoose")
    private boolean defaultChoose;
    // the sub-point's own name (e.g. a gate), shown in the sub-point picker
    @SerializedName("SubName")
    private String subName;

    // 搜索结果的子点
    public ChildAddressEntity(SubPoiItem item) {
        this.latitude = item.getLatLonPoint().getLatitude();
        this.longitude = item.getLatLonPoint().getLongitude();
        this.subName = item.getSubName();
        this.address = item.getTitle();
        this.addressDetail = item.getSnippet();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isDefaultChoose() {
        return defaultChoose;
    }
    public String getSubName() {
        return subName;
    }
}
