/*
 * Describes a map location with city, district and address text plus coordinates. It is filled by
 * Gson, copied, or built from a hotel city address or a fixed Shanghai default. The hotel-city
 * constructor always keeps the given coordinates, but fills checkInCity and the address fields
 * only when the city code has text. isSameCity and isSameDistrict compare a given name against the
 * stored one both as it stands and with a trailing 市 removed, or 县 as well for districts.
 */
package com.base.app.core.model.entity.map

import com.amap.api.maps.model.LatLng
import com.base.app.core.model.entity.city.CheckInCityBean
import com.custom.util.StringUtils
import com.google.gson.annotations.SerializedName

class MapAddressInfo {
    @SerializedName("CityCode")
    var cityCode: String? = null
    @SerializedName("Longitude")
    var longitude: Double = 0.0
    @SerializedName("Latitude")
    var latitude: Double = 0.0
    @SerializedName("CityName")
    var cityName: String? = null
    @SerializedName("DistrictName")
    var districtName: String? = null
    @SerializedName("ShortAddress")
    var shortAddress: String? = null
    @SerializedName("DetailAddress")
    var detailAddress: String? = null


    /**
     * Has no SerializedName key, and copy does not carry it over, so a copy has a null
     * checkInCity.
     */
    var checkInCity: CheckInCityBean? = null

    private fun buildDistrictName(): String? {
        var districtName: String? = this.districtName
        // For example, 昆山市 becomes 昆山; a null or blank name is returned unchanged.
        if (StringUtils.hasText(this.districtName) && (districtName!!.endsWith("市") || districtName!!.endsWith("县"))) {
            districtName = districtName!!.substring(0, districtName!!.length - 1)
        }
        return districtName
    }

    fun copy(): MapAddressInfo {
        val info = MapAddressInfo()
        info.cityCode = cityCode
        info.longitude = longitude
        info.latitude = latitude
        info.cityName = cityName
        info.districtName = districtName
        info.shortAddress = shortAddress
        info.detailAddress = detailAddress
        return info
    }

    /**
     * LatLng takes latitude first, the reverse of the field order in this class.
     */
    fun getlatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    constructor() {}

    constructor(hotelCity: HotelCityAddressDTO?, longitude: Double = 0.0, latitude: Double = 0.0) {
        // When the code is null or blank, every address field stays null and only the coordinates
        // below are set.
        if (StringUtils.hasText(hotelCity?.CityCode) && hotelCity != null) {
            checkInCity = CheckInCityBean(hotelCity, longitude, latitude)
            cityCode = hotelCity.CityCode
            cityName = hotelCity.CityName_CN
            districtName = hotelCity.DistrictName
            shortAddress = hotelCity.ShortAddress
            detailAddress = hotelCity.DetailAddress
        }
        this.longitude = longitude
        this.latitude = latitude
    }

    constructor(initLocation: Boolean) {
        if (initLocation) {
            // This is a fixed default location, and cityCode and checkInCity stay null.
            cityName = "上海"
            districtName = "黄浦区"
            longitude = 121.473667
            latitude = 31.230525
            shortAddress = "上海市人民政府"
            detailAddress = "上海 黄浦区 人民大道200号"
        }
    }

    /**
     * 是否是同一个城市
     */
    fun isSameCity(name: String?): Boolean {
        // For example, a cityName of 上海市 gives 上海, so both 上海市 and 上海 match.
        val n = cityName?.removeSuffix("市")
        // A blank name never matches, even when cityName is blank too.
        return StringUtils.hasText(name) &&
                (StringUtils.isSameOrBothBlank(name, cityName) || StringUtils.isSameOrBothBlank(name, n))
    }

    fun isSameDistrict(name: String?): Boolean {
        // This local holds the trimmed form, while this.districtName is the stored one; a match on
        // either counts.
        val districtName = buildDistrictName()
        return StringUtils.hasText(name) &&
                (StringUtils.isSameOrBothBlank(name, this.districtName) || StringUtils.isSameOrBothBlank(name, districtName))
    }
}
