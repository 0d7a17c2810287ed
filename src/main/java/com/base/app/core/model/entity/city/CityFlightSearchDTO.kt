package com.base.app.core.model.entity.city

import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.custom.util.UiUtils
import com.custom.util.StringUtils
import com.custom.util.StrUtil as TextChecks

data class CityFlightSearchDTO(
    val AirPortName_CN: String? = null,        //机场名称中文
    val AirPortName_EN: String? = null,        //机场名称英文
    val AirPortName_JP: String? = null,        //机场名称日文
    val AirPortName_TW: String? = null,        //繁体中文
    val AirPortSpell: String? = null,        //机场拼写全拼
    val AirPortSpellShort: String? = null,        //机场拼写简拼
    val AirPortCode: String? = null,        //机场Code
    val GeoType: Int = 0,        //类型 1-机场
    val CityName_CN: String? = null,        //所属城市名称中文
    val CityName_EN: String? = null,        //所属城市名称英文
    val CityName_JP: String? = null,        //所属城市名称日文
    val CityName_TW: String? = null,        //所属城市名称繁体
    val CitySpell: String? = null,        //所属城市名拼写全拼
    val CitySpellShort: String? = null,        //所属城市名拼写简拼
    val CityCode: String? = null,        //所属城市代码
    val SortRank: Int = 0,        //排序字段
    val CountryName_CN: String? = null,
    val CountryName_EN: String? = null,
    val CountryName_JP: String? = null,
    val CountryName_TW: String? = null,
    val AirportAbbreviationName_CN: String? = null,        //机场简称名称中文
    val AirportAbbreviationName_JP: String? = null,        //机场简称日文
    val AirPortAbbreviationName_EN: String? = null,        //机场简称英文
    val AirPortAbbreviationName_TW: String? = null,        //机场简称繁体中文
    val CountryType: String? = null,        //国家类型
    val IsAllowSelect: Boolean = true,        //是否允许选择（true 可选择, false 禁用）
    val IsNear: Boolean = false,            //是否附近
    val Distance: String? = null,            //距离
    val Children: MutableList<CityFlightSearchDTO>? = null,        //分组二级数据
) {
    fun toCityBean(): CityEntity {
        // 国际 -> 2，其他 -> 1
        val nationType = if (StringUtils.isSameOrBothBlank(CountryType, "国际")) 2 else 1
        // Domestic maps to type 1; every other case maps to 5.
        val type = if (nationType == 1) 1 else 5
        return CityEntity(type).apply {
            nationNameCH = CountryName_CN ?: ""
            nationNameEN = CountryName_EN ?: ""
            nationNameJP = CountryName_JP ?: ""
            // Qualified because inside apply the bare name is the entity's own cityCode, so the
            // DTO value would never be read.
            cityCode = this@CityFlightSearchDTO.CityCode ?: ""
            cityName = CityName_CN ?: ""
            cityNameEN = CityName_EN ?: ""
            cityNameJP = CityName_JP ?: ""
            isAirport = GeoType == 1
            // Reads the entity's cityCode set above, so the plain name assignments must stay
            // before this fallback chain.
            code = if (TextChecks.isNotEmpty(AirPortCode)) AirPortCode else this.cityCode
            name = if (TextChecks.isNotEmpty(AirPortName_CN)) AirPortName_CN else cityName
            nameEN = if (TextChecks.isNotEmpty(AirPortName_EN)) AirPortName_EN else cityNameEN
            nameJP = if (TextChecks.isNotEmpty(AirPortName_JP)) AirPortName_JP else cityNameJP
            // Falls back to name, which already fell back to the city name: abbreviation, then
            // airport name, then city name.
            displayNameCH = if (TextChecks.isNotEmpty(AirportAbbreviationName_CN)) AirportAbbreviationName_CN else name
            displayNameEN = if (TextChecks.isNotEmpty(AirPortAbbreviationName_EN)) AirPortAbbreviationName_EN else nameEN
            displayNameJP = if (TextChecks.isNotEmpty(AirportAbbreviationName_JP)) AirportAbbreviationName_JP else nameJP
            this.nationType = nationType
            expand1 = UiUtils.getStringOrEmpty(
                if (IsNear) R.string.Near else {
                    // Uses the entity's isAirport, so it relies on GeoType being copied first;
                    // IsNear outranks both labels.
                    if (isAirport) R.string.Airport
                    else R.string.City
                }
            )
            expand2 = Distance ?: ""
            // A disabled entry is marked -1; a selectable one is 0.
            expandType = if (IsAllowSelect) 0 else -1
        }
    }
}
