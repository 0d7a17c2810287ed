/*
 * Holds one hotel search suggestion, either read from JSON through the SerializedName mappings or
 * assembled by a constructor from a title, a city bean, a filter with an optional filter item, or
 * a shown filter. Each constructor fills only the fields its source provides and leaves the rest
 * at their defaults. itemType is worked out from title on every read and is what MultiItemEntity
 * reports for the row, while copy gives a field-by-field duplicate that can be edited without
 * touching the original.
 */
package com.base.app.core.model.entity.hotel.filter

import app.util.StringUtils
import com.base.app.core.model.entity.city.CheckInCityBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One row of hotel search suggestions. A non-empty title makes it a header row instead of an
 * entry.
 */
class HotelFilterSearchEntity : MultiItemEntity, Serializable {
    /**
     * Each String field starts as "", so a field that a constructor's source leaves unset reads ""
     * rather than null; the types stay nullable because sources and copy can still assign null.
     */
    @SerializedName("Id") var id: String? = ""
    @SerializedName("Name") var name: String? = ""
    @SerializedName("NameEN") var nameEN: String? = ""
    @SerializedName("SubTitle") var subTitle: String? = ""
    @SerializedName("Type") var type = 0
    @SerializedName("TypeName") var typeName: String? = ""
    @SerializedName("TypeCode") var typeCode: String? = ""
    @SerializedName("Latitude") var latitude: String? = ""
    @SerializedName("Longitude") var longitude: String? = ""
    @SerializedName("CityId") var cityId: String? = ""
    @SerializedName("CityName") var cityName: String? = ""
    @SerializedName("CityName_EN") var cityName_EN: String? = ""
    @SerializedName("CityName_JP") var cityName_JP: String? = ""
    @SerializedName("CountryName") var countryName: String? = ""
    @SerializedName("CountryName_EN") var countryName_EN: String? = ""
    @SerializedName("CountryName_JP") var countryName_JP: String? = ""
    @SerializedName("FilterType") var filterType = 0
    /**
     * The JvmName overrides give Java callers getIsGat and setIsGat, where Kotlin's default for an
     * "is" property would be isGat and setGat.
     */
    @SerializedName("IsGat") @get:JvmName("getIsGat") @set:JvmName("setIsGat") var isGat = false
    @SerializedName("Title") var title: String? = ""

    /**
     * Leaves every default in place (type 0, filterType 0, title ""), so a bare instance reports
     * itemType 2; copy starts from this.
     */
    constructor()
    /**
     * Sets only title: a non-empty value makes itemType 1, while null or "" keeps it at 2.
     */
    constructor(title: String?) {
        this.title = title
    }

    /**
     * Copies city and country names only; id, latitude and longitude stay "", filterType stays 0,
     * and name is stored as given, null included.
     */
    constructor(type: Int, name: String?, checkInCity: CheckInCityBean?) {
        this.type = type
        this.name = name
        if (checkInCity != null) {
            cityId = checkInCity.getCityId()
            cityName = checkInCity.getCityName()
            cityName_EN = checkInCity.getCityNameEN()
            cityName_JP = checkInCity.getCityNameJP()

            countryName = checkInCity.getNationNameCH()
            countryName_EN = checkInCity.getNationNameEN()
            countryName_JP = checkInCity.getNationNameJP()
        }
    }
    /* name holds the city's short address */

    constructor(checkInCity: CheckInCityBean?) {
        // type and filterType are set even when checkInCity is null.
        type = 2
        filterType = 1
        if (checkInCity != null) {

            cityId = checkInCity.getCityId()
            cityName = checkInCity.getCityName()
            cityName_EN = checkInCity.getCityNameEN()
            cityName_JP = checkInCity.getCityNameJP()

            countryName = checkInCity.getNationNameCH()
            countryName_EN = checkInCity.getNationNameEN()
            countryName_JP = checkInCity.getNationNameJP()

            // A null short address becomes "", so name is never null here.
            name = checkInCity.getShortAddress() ?: ""
            // Coordinates are stored as the text form of the bean's values, not as numbers.
            latitude = checkInCity.getLatitude().toString()
            longitude = checkInCity.getLongitude().toString()
        }
    }

    /**
     * Read fresh each time, so setting title after construction changes the type the row reports.
     */
    override val itemType: Int
        get() {
            // title starts empty and is only set by the title constructor or by copy, so most rows
            // report 2.
            if (StringUtils.isNotEmpty(title)) {
                return 1
            }
            return 2
        }

    /**
     * Each source is optional and fills only its own fields: id, name and coordinates stay ""
     * without item. isGat stays false here.
     */
    constructor(filter: HotelFilterEntity?, item: HotelFilterItemEntity?) {
        // Filter values overwrite the "" defaults as they are, so a null in the filter becomes
        // null here.
        if (filter != null) {
            type = filter.type
            typeCode = filter.typeCode
            typeName = filter.typeName
            filterType = filter.filterType

            //City
            cityId = filter.cityId
            cityName = filter.cityName
            cityName_EN = filter.cityName_En
            cityName_JP = filter.cityName_Jp
            countryName = filter.countryName
            countryName_EN = filter.countryName_EN
            countryName_JP = filter.countryName_JP
        }
        if (item != null) {
            // Item values may be null and then replace the "" defaults with null.
            id = item.id
            name = item.name
            latitude = item.latitude
            longitude = item.longitude
        }
    }

    /**
     * Unlike the filter-and-item constructor, this one copies isGat, and it reads the item only
     * through filter.item, so a null filter leaves every field at its default.
     */
    constructor(filter: HotelFilterShowEntity?) {
        if (filter != null) {
            type = filter.type
            typeCode = filter.typeCode
            typeName = filter.typeName
            filterType = filter.filterType

            //City
            cityId = filter.cityId
            cityName = filter.cityName
            cityName_EN = filter.cityName_EN
            cityName_JP = filter.cityName_JP
            isGat = filter.isGat
            countryName = filter.countryName
            countryName_EN = filter.countryName_EN
            countryName_JP = filter.countryName_JP

            val item: HotelFilterItemEntity? = filter.item
            if (item != null) {
                id = item.id
                name = item.name
                latitude = item.latitude
                longitude = item.longitude
            }
        }
    }

    /**
     * Copies all nineteen declared fields, title included, so a header row stays a header row;
     * every field is a String, Int or Boolean, so later changes to the copy never reach this
     * object.
     */
    fun copy(): HotelFilterSearchEntity {
        val newValue= HotelFilterSearchEntity()
        newValue.id = id
        newValue.name = name
        newValue.nameEN = nameEN
        newValue.subTitle = subTitle
        newValue.type = type
        newValue.typeName = typeName
        newValue.typeCode = typeCode
        newValue.filterType = filterType
        newValue.latitude = latitude
        newValue.longitude = longitude
        newValue.cityId = cityId
        newValue.cityName = cityName
        newValue.cityName_EN = cityName_EN
        newValue.cityName_JP = cityName_JP
        newValue.countryName = countryName
        newValue.countryName_EN = countryName_EN
        newValue.countryName_JP = countryName_JP
        newValue.isGat = isGat
        newValue.title = title
        return newValue
    }
}
