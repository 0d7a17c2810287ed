/*
 * Address model that normalises several sources (saved favourites, device location, reverse and
 * forward geocoding, POI search, shared address info) into one set of city, district, coordinate
 * and address-text fields. Some sources also carry child addresses and fence polygons. A chosen
 * child, picked by index or by its default flag, overrides the parent's coordinates and address
 * text, and its parent id selects the matching enclosure. subAddressDetail builds the detail text
 * by joining city, district and detail while skipping repeated parts. Gson maps the annotated
 * fields to the capitalised JSON keys.
 */
package com.base.app.core.third.map.entity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.SubPoiItem;
import com.base.app.core.model.entity.car.FavoriteAddress;
import com.custom.util.StrUtil;
import com.google.gson.annotations.SerializedName;
import com.lib.app.core.entity.MapAddressInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapAddressEntity implements Serializable {

    /**
     * 区域围栏
     */
    @SerializedName("Enclosures")
    private List<EnclosureEntity> enclosures;

    /**
     * 城市
     */
    @SerializedName("CityName")
    private String cityName;
    /**
     * 城市code
     */
    @SerializedName("CityCode")
    private String cityCode;
    /**
     * 区
     */
    @SerializedName("DistrictName")
    private String district;

    /**
     * 纬度
     */
    @SerializedName("Latitude")
    private double latitude;
    /**
     * 经度
     */
    @SerializedName("Longitude")
    private double longitude;
    /**
     * 简短地址
     */
    @SerializedName("ShortAddress")
    private String address;
    /**
     * 详细地址
     */
    @SerializedName("DetailAddress")
    private String addressDetail;
    /**
     * Child addresses, filled from sub-POIs or copied from another entity. The index-based lookups
     * below check the index against this list's size.
     */
    @SerializedName("Children")
    private List<ChildAddressEntity> childs;

    /**
     * Has no SerializedName, so Gson uses the field name itself. It is set to "" only by the
     * favourite constructor and copied only by the entity-plus-child constructor.
     */
    private String otherInfo;

    /**
     * 地址类型
     */
    private int type;

    // 收藏地址
    public MapAddressEntity(FavoriteAddress address) {
        // A null favourite leaves every field at its default: null strings and 0 coordinates.
        if (address != null) {
            this.cityName = address.getCityName();
            this.cityCode = address.getCityCode();
            this.district = address.getDistrictName();
            this.latitude = address.getLatitude();
            this.longitude = address.getLongitude();
            this.address = address.getShortAddress();
            this.addressDetail = address.getDetailAddress();
            this.otherInfo = "";
        }
    }

    // AMAP 定位地址
    public MapAddressEntity(AMapLocation location) {
        // The detail text is built from city, district and the location's description, and the
        // short address is the POI name.
        if (location != null) {
            this.cityName = location.getCity();
            this.cityCode = location.getAdCode();
            this.district = location.getDistrict();
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.address = location.getPoiName();
            this.addressDetail = subAddressDetail(location.getCity(), location.getDistrict(), location.getDescription());
        }
    }

    // AMAP 逆向地址 RegeocodeResult
    public MapAddressEntity(RegeocodeResult regeocodeResult) {
        // Coordinates come from the query point, i.e. the position that was looked up, and fall
        // back to 0 when that point is missing.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeQuery() != null) {
            LatLonPoint latLonPoint = regeocodeResult.getRegeocodeQuery().getPoint();
            this.latitude = latLonPoint != null ? latLonPoint.getLatitude() : 0;
            this.longitude = latLonPoint != null ? latLonPoint.getLongitude() : 0;
        }
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            RegeocodeAddress driverAddress = regeocodeResult.getRegeocodeAddress();
            // The short address is the first POI's title. With no POIs it stays null, which
            // getAddress turns into "".
            if (driverAddress.getPois() != null && driverAddress.getPois().size() > 0)
                this.address = driverAddress.getPois().get(0).getTitle();
            this.cityName = driverAddress.getCity();
            this.cityCode = driverAddress.getAdCode();
            this.district = driverAddress.getDistrict();
            // Street and number are combined through StrUtil.appendTo, then prefixed with city and
            // district. Without a street number the detail stays null.
            if (driverAddress.getStreetNumber() != null) {
                String addressdetail = driverAddress.getStreetNumber().getStreet();
                String addressdetail2 = driverAddress.getStreetNumber().getNumber();
                this.addressDetail = subAddressDetail(driverAddress.getCity(), driverAddress.getDistrict(), StrUtil.appendTo(addressdetail, addressdetail2));
            }
        }
    }

    // AMAP 地理编码 GeocodeAddress
    public MapAddressEntity(GeocodeAddress geocodeAddress) {
        // Coordinates are set only when a point is present, but the text fields below are still
        // filled without one.
        if (geocodeAddress != null && geocodeAddress.getLatLonPoint() != null) {
            this.latitude = geocodeAddress.getLatLonPoint().getLatitude();
            this.longitude = geocodeAddress.getLatLonPoint().getLongitude();
        }
        if (geocodeAddress != null) {
            this.cityName = geocodeAddress.getCity();
            this.cityCode = geocodeAddress.getAdcode();
            this.district = geocodeAddress.getDistrict();
            // The formatted address serves as both the short address and the detail source.
            this.address = geocodeAddress.getFormatAddress();
            this.addressDetail = subAddressDetail(geocodeAddress.getCity(), geocodeAddress.getDistrict(), geocodeAddress.getFormatAddress());
        }
    }

    public MapAddressEntity(PoiItem poiItem) {
        // A POI without a point leaves the main fields unset, but its sub-POIs are still read
        // below.
        if (poiItem != null && poiItem.getLatLonPoint() != null) {
            this.cityName = poiItem.getCityName();
            this.cityCode = poiItem.getAdCode();
            this.district = poiItem.getAdName();
            this.latitude = poiItem.getLatLonPoint().getLatitude();
            this.longitude = poiItem.getLatLonPoint().getLongitude();
            this.address = poiItem.getTitle();
            this.addressDetail = subAddressDetail(poiItem.getCityName(), poiItem.getAdName(), poiItem.getSnippet());
        }
        // Sub-POIs without a point are skipped, so child indexes can differ from sub-POI indexes,
        // and childs may end up empty but non-null.
        if (poiItem != null && poiItem.getSubPois() != null && poiItem.getSubPois().size() > 0) {
            childs = new ArrayList<>();
            for (SubPoiItem item : poiItem.getSubPois()) {
                if (item != null && item.getLatLonPoint() != null) {
                    childs.add(new ChildAddressEntity(item));
                }
            }
        }
    }

    public MapAddressEntity(MapAddressInfo addressinfo) {
        if (addressinfo != null) {
            this.cityName = addressinfo.getCityName();
            this.cityCode = addressinfo.getCityCode();
            this.district = addressinfo.getDistrictName();
            this.address = addressinfo.getShortAddress();
            this.addressDetail = addressinfo.getDetailAddress();
            this.latitude = addressinfo.getLatitude();
            this.longitude = addressinfo.getLongitude();
        }
    }

    /**
     * Copies the parent, then overlays the child at the given index when it is in range. City,
     * code and district always stay the parent's. For example, index 2 with three children uses
     * the third child's coordinates and text, and index 3 keeps the parent's. otherInfo and type
     * are not copied here.
     */
    public MapAddressEntity(int selectPostion, MapAddressEntity addressEntity) {
        ChildAddressEntity childAddressEntity = null;
        if (addressEntity != null && addressEntity.getChilds() != null && addressEntity.getChilds().size() > selectPostion) {
            childAddressEntity = addressEntity.getChilds().get(selectPostion);
        }
        if (addressEntity != null) {
            this.cityName = addressEntity.getCityName();
            this.cityCode = addressEntity.getCityCode();
            this.district = addressEntity.getDistrict();
            this.latitude = addressEntity.getLatitude();
            this.longitude = addressEntity.getLongitude();
            this.address = addressEntity.getAddress();
            this.addressDetail = addressEntity.getAddressDetail();
        }

        if (childAddressEntity != null) {
            this.latitude = childAddressEntity.getLatitude();
            this.longitude = childAddressEntity.getLongitude();
            this.address = childAddressEntity.getAddress();
            this.addressDetail = childAddressEntity.getAddressDetail();
        }
    }

    /**
     * Same overlay as the index constructor, but the child is passed directly, and otherInfo and
     * type are also copied from the parent.
     */
    public MapAddressEntity(MapAddressEntity addressEntity, ChildAddressEntity entity) {
        if (addressEntity != null) {
            this.cityName = addressEntity.getCityName();
            this.cityCode = addressEntity.getCityCode();
            this.district = addressEntity.getDistrict();
            this.latitude = addressEntity.getLatitude();
            this.longitude = addressEntity.getLongitude();
            this.address = addressEntity.getAddress();
            this.addressDetail = addressEntity.getAddressDetail();
            this.otherInfo = addressEntity.getOtherInfo();
            this.type = addressEntity.getType();
        }
        if (entity != null) {
            this.latitude = entity.getLatitude();
            this.longitude = entity.getLongitude();
            this.address = entity.getAddress();
            this.addressDetail = entity.getAddressDetail();
        }
    }

    /**
     * With false, every field stays at its default. With true, a fixed fallback address is filled
     * in, and cityCode stays null.
     */
    public MapAddressEntity(boolean isdefaultvalestype) {
        if (isdefaultvalestype) {
            this.cityName = "上海";
            this.district = "黄浦区";
            this.latitude = 31.230525;
            this.longitude = 121.473667;
            this.address = "上海市人民政府";
            this.addressDetail = "上海 " + this.district + " 人民大道200号";
        }
    }

    /**
     * The order matters: the default child is taken from this object's current childs before
     * childs and enclosures are replaced by the entity's, so the overlay never uses the new
     * children.
     */
    public void setEnFenceInfo(MapAddressEntity entity) {
        ChildAddressEntity childAddress = getDefaultChild();
        if (childAddress != null) {
            this.latitude = childAddress.getLatitude();
            this.longitude = childAddress.getLongitude();
            this.address = childAddress.getAddress();
            this.addressDetail = childAddress.getAddressDetail();
        }
        if (entity != null) {
            this.childs = entity.getChilds();
            this.enclosures = entity.getEnclosures();
        }
    }


    /**
     * Returns the chosen child's parent id, or "" when the index is out of range.
     */
    public String getSelectChildId(int selectChildPostion) {
        String parentId = "";
        if (childs != null && childs.size() > selectChildPostion) {
            parentId = childs.get(selectChildPostion).getParentId();
        }
        return parentId;
    }

    /**
     * Returns the vertices of the first enclosure whose id equals the chosen child's parent id. It
     * returns a new empty list when there are no enclosures or no match.
     */
    public List<LatLng> getEnclosures(int selectChildPostion) {
        String parentId = "";
        if (childs != null && childs.size() > selectChildPostion) {
            parentId = childs.get(selectChildPostion).getParentId();
        }
        if (enclosures != null && enclosures.size() > 0) {
            for (EnclosureEntity item : enclosures) {
                if (StrUtil.equals(item.getId(), parentId)) {
                    return item.getLatLngs();
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Returns the first child flagged as default, otherwise 0. It returns 0 even when childs is
     * null or empty, so callers must still check the range, for example through getChild, which
     * returns null then.
     */
    public int getDefaultChildPostion() {
        if (childs != null && childs.size() > 0) {
            for (int i = 0; i < childs.size(); i++) {
                if (childs.get(i).isDefaultChoose()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Falls back to the first child when none is flagged, which agrees with getDefaultChildPostion
     * for a non-empty list. It returns null only when there are no children.
     */
    public ChildAddressEntity getDefaultChild() {
        if (childs != null && childs.size() > 0) {
            for (ChildAddressEntity item : childs) {
                if (item.isDefaultChoose()) {
                    return item;
                }
            }
            return childs.get(0);
        }
        return null;
    }

    public ChildAddressEntity getChild(int selectChildPostion) {
        if (childs != null && childs.size() > selectChildPostion) {
            return childs.get(selectChildPostion);
        }
        return null;
    }

    /**
     * Example: city 上海市, district 黄浦区 and detail 人民大道200号 give "上海市 黄浦区 人民大道200号". The district is
     * dropped when it equals the city, and the detail is dropped when it equals the district,
     * which leaves a trailing space.
     */
    public String subAddressDetail(String cityName, String districtname, String detail) {
        StringBuilder addressDetail = new StringBuilder();
        if (StrUtil.isNotEmpty(cityName)) {
            addressDetail.append(cityName).append(" ");
        }
        if (StrUtil.isNotEmpty(districtname) && StrUtil.notEquals(districtname, cityName)) {
            addressDetail.append(districtname).append(" ");
        }
        if (StrUtil.isNotEmpty(detail) && StrUtil.notEquals(districtname, detail)) {
            addressDetail.append(detail);
        }
        return addressDetail.toString();
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    /**
     * The raw field is not trimmed. The copy constructors read through this getter, so they store
     * the result of subAddressDetail-style trimming by StrUtil.subStrEnds rather than the raw
     * value.
     */
    public String getCityName() {
        return StrUtil.subStrEnds(cityName, "市");
    }

    /**
     * Drops one trailing 市 or 县, so 昆山市 becomes 昆山. Other districts such as 黄浦区, empty values and
     * null are returned unchanged.
     */
    public String getDistrictCityName() {
        if (StrUtil.isNotEmpty(district) && district.endsWith("市")
                || StrUtil.isNotEmpty(district) && district.endsWith("县")) {
            return district.substring(0, district.length() - 1);
        }
        return district;
    }

    /**
     * Creates a new map point from the current coordinates on each call, so later setter changes
     * are reflected.
     */
    public LatLng getlatLng() {
        return new LatLng(this.latitude, this.longitude);
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(this.latitude, this.longitude);
    }

    /**
     * Child coordinates for the location SDK's DPoint type, in child order. The result is empty
     * when there are no children.
     */
    public List<DPoint> getChildPoints() {
        List<DPoint> dPoints = new ArrayList<>();
        if (childs != null && childs.size() > 0) {
            for (ChildAddressEntity item : childs) {
                dPoints.add(new DPoint(item.getLatitude(), item.getLongitude()));
            }
        }
        return dPoints;
    }

    /**
     * Same as getChildPoints but as map LatLngs, in the same child order.
     */
    public List<LatLng> getChildLatLngs() {
        List<LatLng> latLngs = new ArrayList<>();
        if (childs != null && childs.size() > 0) {
            for (ChildAddressEntity item : childs) {
                latLngs.add(new LatLng(item.getLatitude(), item.getLongitude()));
            }
        }
        return latLngs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<EnclosureEntity> getEnclosures() {
        return enclosures;
    }

    public void setEnclosures(List<EnclosureEntity> enclosures) {
        this.enclosures = enclosures;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Never returns null: an unset or empty address becomes "".
     */
    public String getAddress() {
        return StrUtil.isNotEmpty(address) ? address : "";
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * Returns the stored list itself, so changes made through it affect the index lookups above.
     */
    public List<ChildAddressEntity> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildAddressEntity> childs) {
        this.childs = childs;
    }
}
