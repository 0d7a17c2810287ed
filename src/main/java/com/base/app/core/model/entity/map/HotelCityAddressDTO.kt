/*
 * Plain address record for a hotel city, with names in Chinese, Japanese and English, state and
 * country fields, address lines and sort ranks. MapAddressInfo builds from it, reading CityCode,
 * CityName_CN and the district and address lines.
 */
package com.base.app.core.model.entity.map

class HotelCityAddressDTO {
    var CityCode: String = ""
    var CityName_CN: String = ""
    var CityName_JP: String = ""
    var CityName_EN: String = ""

    // 城市拼音，如上海shanghai
    var CitySpell: String = ""

    // 城市简码，如上海为SH
    var CitySpellShort: String = ""
    var StateID: String = ""
    var StateName_CN: String = ""
    var StateName_JP: String = ""

    // 国家名
    var CountryName_CN: String = ""
    var CountryName_JP: String = ""
    var CountryName_EN: String = ""
    var LongName_CN: String = ""
    var LongName_JP: String = ""
    /**
     * Unlike the other name fields, LongName_EN and StateName_EN default to null.
     */
    var LongName_EN: String? = null
    var StateName_EN: String? = null
    var IsGat: Boolean = false
    var DistrictName: String = ""
    var ShortAddress: String = ""
    var DetailAddress: String = ""

    // 国家的排序号
    var CountrySortRank: Int = 0

    // 城市排序
    var CitySortRank: Int = 0
}
