package com.base.app.core.model.entity.map

import com.amap.api.maps.model.LatLng
import com.base.app.core.model.entity.city.CheckInCityBean
import com.custom.util.StringUtils

class MapAddressInfo {
    var CityCode: String? = null
    var Longitude: Double = 0.0
    var Latitude: Double = 0.0
    var CityName: String? = null
    var DistrictName: String? = null
    var ShortAddress: String? = null
    var DetailAddress: String? = null


    private var checkInCity: CheckInCityBean? = null

    fun getCheckInCity(): CheckInCityBean? {
        return checkInCity
    }

    fun setCheckInCity(checkInCity: CheckInCityBean?) {
        this.checkInCity = checkInCity
    }

    private fun buildDistrictName(): String? {
        var districtName: String? = DistrictName
        // Drops one trailing 市 or 县, so "xx市" becomes "xx". A blank name is returned unchanged.
        if (StringUtils.hasText(DistrictName) && (districtName!!.endsWith("市") || districtName!!.endsWith("县"))) {
            districtName = districtName!!.substring(0, districtName!!.length - 1)
        }
        return districtName
    }

    /**
     * checkInCity is not copied, so the copy's getCheckInCity() returns null.
     */
    fun copy(): MapAddressInfo {
        val info = MapAddressInfo()
        info.CityCode = CityCode
        info.Longitude = Longitude
        info.Latitude = Latitude
        info.CityName = CityName
        info.DistrictName = DistrictName
        info.ShortAddress = ShortAddress
        info.DetailAddress = DetailAddress
        return info
    }

    fun getlatLng(): LatLng {
        return LatLng(Latitude, Longitude)
    }

    constructor() {}

    constructor(hotelCity: HotelCityAddressDTO?, longitude: Double = 0.0, latitude: Double = 0.0) {
        // Without a city code, the text fields and checkInCity stay null, but the coordinates are
        // still set.
        if (StringUtils.hasText(hotelCity?.CityCode) && hotelCity != null) {
            checkInCity = CheckInCityBean(hotelCity, longitude, latitude)
            CityCode = hotelCity.CityCode
            CityName = hotelCity.CityName_CN
            DistrictName = hotelCity.DistrictName
            ShortAddress = hotelCity.ShortAddress
            DetailAddress = hotelCity.DetailAddress
        }
        Longitude = longitude
        Latitude = latitude
    }

    constructor(initLocation: Boolean) {
        if (initLocation) {
            // This is a fixed default location, and CityCode and checkInCity stay null.
            CityName = "上海"
            DistrictName = "黄浦区"
            Longitude = 121.473667
            Latitude = 31.230525
            ShortAddress = "上海市人民政府"
            DetailAddress = "上海 黄浦区 人民大道200号"
        }
    }

    /**
     * 是否是同一个城市
     */
    fun isSameCity(name: String?): Boolean {
        val n = StringUtils.stripPrefix(CityName, "市")
        // A blank name never matches, even when CityName is blank too.
        return StringUtils.hasText(name) &&
                (StringUtils.isSameOrBothBlank(name, CityName) || StringUtils.isSameOrBothBlank(name, n))
    }

    fun isSameDistrict(name: String?): Boolean {
        val districtName = buildDistrictName()
        // Matches either the raw district name or the name with its trailing 市/县 removed.
        return StringUtils.hasText(name) &&
                (StringUtils.isSameOrBothBlank(name, DistrictName) || StringUtils.isSameOrBothBlank(name, districtName))
    }
}
