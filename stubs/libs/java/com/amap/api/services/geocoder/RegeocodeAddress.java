// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// The address found for a reverse-geocode query.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String city;
    private final String district;
    private final String adCode;
    private final StreetNumber streetNumber;
    private final List<PoiItem> pois;

    public RegeocodeAddress(String formatAddress, String city, String district, String adCode, StreetNumber streetNumber, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.streetNumber = streetNumber;
        this.pois = pois == null ? new ArrayList<>() : pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
