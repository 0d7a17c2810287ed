/*
 * Represents one airport or railway station, or a section header, in a grouped list built on
 * MySectionEntity. The SerializedName alternates let the same class read both airport and station
 * payloads. For example, a JSON key AirportCode or StationCode both fill Code, and AirportName or
 * StationName both fill Name. Child addresses arrive under Children, and one of them may be
 * flagged as the default choice.
 */
package com.base.app.core.model.entity.car;

import com.base.app.core.third.map.entity.ChildAddressEntity;
import com.chad.library.adapter.base.entity.MySectionEntity;
import com.custom.util.StrUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PortEntity extends MySectionEntity {

    @SerializedName(value = "Code", alternate = {"AirportCode", "StationCode"})
    private String Code;

    @SerializedName(value = "EName", alternate = {"AirportEName", "StationEName"})
    private String EName;

    @SerializedName(value = "Name", alternate = {"AirportName", "StationName"})
    private String Name;//场站名称
    private String Terminal; //航站楼
    private String Address; //地址
    private String CityName; //城市名
    private String CityEName; //城市Ename
    private String CityCode;//城市编码

    private double Longitude; //经度
    private double Latitude; //纬度

    @SerializedName("Children")
    private List<ChildAddressEntity> childs;

    /**
     * Creates a header row with the given title; the two-argument form lets the caller choose
     * between a header and an item.
     */
    public PortEntity(String header) {
        super(true, header);
    }

    public PortEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Returns the first child flagged as the default choice; null when there are no children or
     * none is flagged.
     */
    public ChildAddressEntity getDefaultChild() {
        if (childs != null) {
            if (childs.size() > 0) {
                for (ChildAddressEntity child : childs) {
                    if (child.isDefaultChoose()) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Joins the raw Name and Terminal fields with a space through StrUtil.appendTo, not through
     * getName and getTerminal, so their empty-string substitution does not apply here.
     */
    public String disPlayName() {
        return StrUtil.appendTo(Name, " ", Terminal);
    }

    public List<ChildAddressEntity> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildAddressEntity> childs) {
        this.childs = childs;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Never returns null: a null or empty name comes back as an empty string.
     */
    public String getName() {
        return StrUtil.isNotEmpty(Name) ? Name : "";
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEName() {
        return EName;
    }

    public void setEName(String EName) {
        this.EName = EName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityEName() {
        return CityEName;
    }

    public void setCityEName(String cityEName) {
        CityEName = cityEName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    /**
     * Applies the same empty-string substitution as getName.
     */
    public String getTerminal() {
        return StrUtil.isNotEmpty(Terminal) ? Terminal : "";
    }

    public void setTerminal(String terminal) {
        Terminal = terminal;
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
