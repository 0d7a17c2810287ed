package com.base.app.core.model.entity.hotel.filter

import app.util.StringUtils
import com.base.app.core.model.entity.city.CheckInCityBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * One row of hotel search suggestions. A non-empty Title makes it a header row instead of an
 * entry.
 */
class HotelFilterSearchEntity : MultiItemEntity, Serializable {
    var Id: String? = ""
    var Name: String? = ""
    var NameEN: String? = ""
    var SubTitle: String? = ""
    var Type = 0
    var TypeName: String? = ""
    var TypeCode: String? = ""
    var Latitude: String? = ""
    var Longitude: String? = ""
    var CityId: String? = ""
    var CityName: String? = ""
    var CityName_EN: String? = ""
    var CityName_JP: String? = ""
    var CountryName: String? = ""
    var CountryName_EN: String? = ""
    var CountryName_JP: String? = ""
    var FilterType = 0
    var IsGat = false
    var Title: String? = ""

    constructor()
    constructor(title: String?) {
        Title = title
    }

    /**
     * City and country fields are filled only when checkInCity is non-null; otherwise they stay
     * "".
     */
    constructor(type: Int, name: String?, checkInCity: CheckInCityBean?) {
        this.Type = type
        this.Name = name
        if (checkInCity != null) {
            CityId = checkInCity.getCityId()
            CityName = checkInCity.getCityName()
            CityName_EN = checkInCity.getCityNameEN()
            CityName_JP = checkInCity.getCityNameJP()

            CountryName = checkInCity.getNationNameCH()
            CountryName_EN = checkInCity.getNationNameEN()
            CountryName_JP = checkInCity.getNationNameJP()
        }
    }
    /* Name holds the city's short address */

    constructor(checkInCity: CheckInCityBean?) {
        // Type and FilterType are set even when checkInCity is null.
        Type = 2
        FilterType = 1
        if (checkInCity != null) {

            CityId = checkInCity.getCityId()
            CityName = checkInCity.getCityName()
            CityName_EN = checkInCity.getCityNameEN()
            CityName_JP = checkInCity.getCityNameJP()

            CountryName = checkInCity.getNationNameCH()
            CountryName_EN = checkInCity.getNationNameEN()
            CountryName_JP = checkInCity.getNationNameJP()

            // A null short address becomes "", so Name is never null here.
            Name = checkInCity.getShortAddress() ?: ""
            Latitude = checkInCity.getLatitude().toString()
            Longitude = checkInCity.getLongitude().toString()
        }
    }

    override val itemType: Int
        get() {
            // Title starts empty and is only set by the title constructor or by copy, so most rows
            // report 2.
            if (StringUtils.isNotEmpty(Title)) {
                return 1
            }
            return 2
        }

    /**
     * Each source is optional and fills only its own fields: Id, Name and coordinates stay ""
     * without item. IsGat stays false here.
     */
    constructor(filter: HotelFilterEntity?, item: HotelFilterItemEntity?) {
        if (filter != null) {
            Type = filter.Type
            TypeCode = filter.TypeCode
            TypeName = filter.TypeName
            FilterType = filter.FilterType

            //City
            CityId = filter.CityId
            CityName = filter.CityName
            CityName_EN = filter.CityName_En
            CityName_JP = filter.CityName_Jp
            CountryName = filter.CountryName
            CountryName_EN = filter.CountryName_EN
            CountryName_JP = filter.CountryName_JP
        }
        if (item != null) {
            Id = item.Id
            Name = item.Name
            Latitude = item.Latitude
            Longitude = item.Longitude
        }
    }

    constructor(filter: HotelFilterShowEntity?) {
        if (filter != null) {
            Type = filter.Type
            TypeCode = filter.TypeCode
            TypeName = filter.TypeName
            FilterType = filter.FilterType

            //City
            CityId = filter.CityId
            CityName = filter.CityName
            CityName_EN = filter.CityName_EN
            CityName_JP = filter.CityName_JP
            IsGat = filter.isGat
            CountryName = filter.CountryName
            CountryName_EN = filter.CountryName_EN
            CountryName_JP = filter.CountryName_JP

            // The item is read only when filter is non-null.
            val item: HotelFilterItemEntity? = filter.item
            if (item != null) {
                Id = item.Id
                Name = item.Name
                Latitude = item.Latitude
                Longitude = item.Longitude
            }
        }
    }

    /**
     * Every field is carried over one by one, so a newly added field must be copied here too.
     */
    fun copy(): HotelFilterSearchEntity {
        val newValue= HotelFilterSearchEntity()
        newValue.Id = Id
        newValue.Name = Name
        newValue.NameEN = NameEN
        newValue.SubTitle = SubTitle
        newValue.Type = Type
        newValue.TypeName = TypeName
        newValue.TypeCode = TypeCode
        newValue.FilterType = FilterType
        newValue.Latitude = Latitude
        newValue.Longitude = Longitude
        newValue.CityId = CityId
        newValue.CityName = CityName
        newValue.CityName_EN = CityName_EN
        newValue.CityName_JP = CityName_JP
        newValue.CountryName = CountryName
        newValue.CountryName_EN = CountryName_EN
        newValue.CountryName_JP = CountryName_JP
        newValue.IsGat = IsGat
        newValue.Title = Title
        return newValue
    }
}
