// Stand-in for the AMap location SDK (com.amap.api.location), which no Maven registry here serves.
// A location fix with its address parts. errorCode 0 means a good fix; any other value a failed
// one, which is all this stand-in's client ever reports.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** This stand-in's code for "no location service here". */
    public static final int ERROR_CODE_SERVICE_UNAVAILABLE = 12;

    private final int errorCode;
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String address = "";
    private String description = "";
    private String adCode = "";
    private String poiName = "";

    AMapLocation(int errorCode) {
        super("amap");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }
}
