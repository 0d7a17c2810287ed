/*
 * Holds one location's city, district, short and detailed address and coordinates. It is filled
 * from a fixed default, from an AMap reverse-geocode result or from an AMap geocode match.
 * Latitude and longitude stay 0 when the source carries no point. isSameCity and isSameDistrict
 * compare a name both with the stored name and with a second form derived from it. getlatLng turns
 * the coordinates into an AMap LatLng for map display.
 */
package com.lib.app.core.entity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.custom.util.java.StrJavaUtil;

//所有参数统一与高德保持一致
public class MapAddressInfo {

    private String CityCode;      //城市编码   城市接口使用
    private String CityName;      //城市名   用作统一的接口使用
    private String DistrictName;  //区县或街道名   用作统一的接口使用
    private String ShortAddress;  //简短地址  用作统一的接口使用
    private String DetailAddress; //详细地址  用作统一的接口使用
    private double Longitude;      //经度 所有地图通用的
    private double Latitude;       //纬度 所有地图通用的


    /**
     * With true, fills a fixed central Shanghai location. With false, every string stays null and
     * both coordinates stay 0, with CityCode left unset in either case.
     */
    public MapAddressInfo(boolean isDefaultData) {
        if (isDefaultData) {
            CityName = "上海";
            DistrictName = "黄浦区";
            Longitude = 121.473667D;
            Latitude = 31.230525D;
            ShortAddress = "上海市人民政府";
            DetailAddress = "上海 黄浦区 人民大道200号";
        }
    }

    // A reverse-geocode result: the query point's coordinates and the address found there.
    public MapAddressInfo(RegeocodeResult result) {
        // Coordinates come from the original query point, not from the address; with no query they
        // stay 0.
        LatLonPoint point = result.getRegeocodeQuery() != null ? result.getRegeocodeQuery().getPoint() : null;
        if (point != null) {
            Latitude = point.getLatitude();
            Longitude = point.getLongitude();
        }
        // The address is read without a null check, so callers must pass a result that carries
        // one.
        RegeocodeAddress address = result.getRegeocodeAddress();
        CityName = address.getCity();
        CityCode = address.getAdCode();
        DistrictName = address.getDistrict();
        // Prefers the first nearby POI title as the short form and falls back to the formatted
        // address when the POI list is empty.
        ShortAddress = address.getPois().size() > 0 ? address.getPois().get(0).getTitle() : address.getFormatAddress();
        DetailAddress = address.getFormatAddress();
    }

    // A geocode match: its coordinates and formatted address.
    public MapAddressInfo(GeocodeAddress address) {
        // A match without a point leaves both coordinates at 0.
        if (address.getLatLonPoint() != null) {
            Latitude = address.getLatLonPoint().getLatitude();
            Longitude = address.getLatLonPoint().getLongitude();
        }
        CityName = address.getCity();
        CityCode = address.getAdcode();
        DistrictName = address.getDistrict();
        // A geocode match carries no POI list here, so the short and detailed addresses are the
        // same text.
        ShortAddress = address.getFormatAddress();
        DetailAddress = address.getFormatAddress();
    }

    /**
     * Returns false for an empty city. Otherwise it matches either CityName itself or the form
     * StrJavaUtil.subStrEnds derives from it with "市".
     */
    public boolean isSameCity(String city) {
        String city1 = StrJavaUtil.subStrEnds(CityName, "市");
        return StrJavaUtil.isNotEmpty(city) && (StrJavaUtil.equals(city, CityName) || StrJavaUtil.equals(city, city1));
    }

    public boolean isSameDistrict(String district) {
        // Matches DistrictName as stored or with one trailing 市 or 县 removed, so "昆山" matches a
        // stored "昆山市". An empty argument never matches.
        String district1 = buildDistrictName();
        return StrJavaUtil.isNotEmpty(district) && (StrJavaUtil.equals(district, DistrictName) || StrJavaUtil.equals(district, district1));
    }

    /**
     * 截取并构建街道或区域名 去掉 “市” “县”
     */
    private String buildDistrictName() {
        String replaceDistrict = "";
        // Only a final 市 or 县 is cut, such as "昆山市" becoming "昆山". Other names, including ones
        // ending in 区, come back unchanged, and null stays null.
        if ((StrJavaUtil.isNotEmpty(DistrictName) && DistrictName.endsWith("市")) || (StrJavaUtil.isNotEmpty(DistrictName) && DistrictName.endsWith("县")))
            replaceDistrict = DistrictName.substring(0, DistrictName.length() - 1);
        else replaceDistrict = DistrictName;
        return replaceDistrict;
    }

    /**
     * 转高德LatLng
     */
    public LatLng getlatLng() {
        // The LatLng constructor takes latitude first, the reverse of the field order above.
        return new LatLng(Latitude, Longitude);
    }


    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getShortAddress() {
        return ShortAddress;
    }

    public void setShortAddress(String shortAddress) {
        ShortAddress = shortAddress;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        DetailAddress = detailAddress;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }
}
