/*
 * Turns city data from the server into the entities the city pickers show, and then into grouped
 * list rows. The handle*CityList functions flatten already-typed result groups into CityEntity
 * items, tagging each with its group label or a fixed item-type number. The handle*CityJSONObject
 * functions take a Gson JsonArray, turn each element into an org.json JSONObject and read its keys
 * through optSafeString, so null and missing values arrive as empty strings.
 * handleDomesticCityList, handleIntlCityList and handleMobileCodeList turn a flat list into
 * header, index and item rows, with the row type as the first constructor argument. The object
 * holds no fields, so the functions share no state and need no call order.
 */
package com.base.app.core.util

import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.LabelEntity
import com.base.app.core.model.entity.city.CityCarResult
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.city.CityApplyResult
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.city.CityBusResult
import com.base.app.core.model.entity.city.CityTrainResult
import com.base.app.core.model.entity.mobile.MobileCodeEntity
import com.base.app.core.model.entity.mobile.MobileCodeMultiEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.google.gson.JsonArray
import com.lib.app.core.entity.MapAddressInfo
import com.lib.app.core.tool.JSONTools
import java.util.HashSet
import org.json.JSONArray
import org.json.JSONObject

object CityHandleUtil {


    /**
     * Reads key as a string. isNull is true both for a missing key and for an explicit JSON null,
     * so both give an empty string; a JSON null would otherwise come back from optString as the
     * text "null". Numbers and booleans are returned in their string form.
     */
    private fun optSafeString(
        jsonObject: JSONObject,
        key: String,
        defaultValue: String = ""
    ): String {
        return if (jsonObject.isNull(key)) "" else jsonObject.optString(key, defaultValue)
    }

    /**
     * Flight列表处理
     */
    fun handleFlightCityList(
        isIntl: Boolean,
        cityFlightList: List<CityFlightResult>?
    ): List<CityEntity> {
        // A null or empty input gives an empty list, not null.
        val resultList: MutableList<CityEntity> = java.util.ArrayList()
        if (cityFlightList != null && cityFlightList.size > 0) {
            // Item type 5 marks international and 1 domestic flight cities, the same pair
            // buildFlightCityInfo derives from CountryType.
            val cityItemType = if (isIntl) 5 else 1
            for (result in cityFlightList) {
                // One LabelEntity per group, shared by every city of that group, so the flat
                // result still carries each city's group label and labelType.
                val nodeEntity = LabelEntity(
                    result.label,
                    result.label_EN,
                    result.label_JP,
                    result.labelType
                )
                // Groups with a null or empty cityList add nothing; output follows group order,
                // then city order within each group.
                if (result.cityList != null && result.cityList.size > 0) {
                    for (bean in result.cityList) {
                        resultList.add(CityEntity(cityItemType, bean, nodeEntity))
                    }
                }
            }
        }
        return resultList
    }

    /**
     * 新版航班城市数据处理
     */
    fun handleFlightCityJSONObject(jsonArray: JsonArray?): MutableList<CitySearchEntity> {
        val cityList: MutableList<CitySearchEntity> = java.util.ArrayList<CitySearchEntity>()
        if (jsonArray != null && jsonArray.size() > 0) {
            val iterator = jsonArray.iterator()
            while (iterator.hasNext()) {
                // Each Gson element is turned back into JSON text and parsed by
                // JSONTools.toJSONObject; elements for which that returns null are skipped without
                // a placeholder.
                val jsonObject = JSONTools.toJSONObject(iterator.next().toString())
                if (jsonObject != null) {
                    val parentCity =
                        CitySearchEntity(buildFlightCityInfo(jsonObject))
                    // selectType is 0 when IsAllowSelect is true or absent, and 1 only when it is
                    // present and false.
                    parentCity.selectType =
                        if (jsonObject.optBoolean("IsAllowSelect", true)) 0 else 1
                    // Children are optional. Each non-null child is built by the same
                    // buildFlightCityInfo as the parent, and null entries in the array are
                    // skipped.
                    val childrenArray: JSONArray? = jsonObject.optJSONArray("Children")
                    if (childrenArray != null && childrenArray.length() > 0) {
                        val childCityArray: MutableList<CityEntity> = java.util.ArrayList()
                        val length = childrenArray.length()
                        for (i in 0 until length) {
                            val childObject = childrenArray.optJSONObject(i)
                            if (childObject != null) {
                                childCityArray.add(buildFlightCityInfo(childObject))
                            }
                        }
                        parentCity.childCitys = childCityArray
                    }
                    // The parent is added whether or not it has children, so the result holds one
                    // entry per parsed object.
                    cityList.add(parentCity)
                }
            }
        }
        return cityList
    }

    /**
     * Builds one flight CityEntity from a city or airport object. The code and name fields prefer
     * airport values and fall back to city values. The display names prefer the airport
     * abbreviation and fall back to the name just chosen.
     */
    private fun buildFlightCityInfo(jsonObject: JSONObject): CityEntity {
        // Only the exact text 国内 counts as domestic; a missing, null or other CountryType makes
        // the city international (nationType 2, item type 5).
        val countryType: String = optSafeString(jsonObject, "CountryType", "")
        // 1 国内, 2 国际
        val nationType: Int =
            if (StrJavaUtil.equals(countryType, "国内")) 1 else 2
        val code: String = optSafeString(jsonObject, "CityCode", "")
        val nameCH: String = optSafeString(jsonObject, "CityName_CN", "")
        val nameEN: String = optSafeString(jsonObject, "CityName_EN", "")
        val nameJP: String = optSafeString(jsonObject, "CityName_JP", "")
        val nationNameCH: String = optSafeString(jsonObject, "CountryName_CN", "")
        val nationNameEN: String = optSafeString(jsonObject, "CountryName_EN", "")
        val nationNameJP: String = optSafeString(jsonObject, "CountryName_JP", "")
        val cityEntity = CityEntity(if (nationType == 1) 1 else 5)
        cityEntity.nationNameCH = nationNameCH
        cityEntity.nationNameEN = nationNameEN
        cityEntity.nationNameJP = nationNameJP
        cityEntity.cityCode = code
        cityEntity.cityName = nameCH
        cityEntity.cityNameEN = nameEN
        cityEntity.cityNameJP = nameJP
        // GeoType 1 marks an airport; a missing GeoType defaults to 0, a city.
        cityEntity.isAirport = jsonObject.optInt("GeoType", 0) == 1
        val airportCode: String = optSafeString(jsonObject, "AirPortCode", "")
        val airportName: String = optSafeString(jsonObject, "AirPortName_CN", "")
        val airportNameEn: String = optSafeString(jsonObject, "AirPortName_EN", "")
        val airportNameJp: String = optSafeString(jsonObject, "AirPortName_JP", "")
        val airportAbbreviationCh: String =
            optSafeString(jsonObject, "AirportAbbreviationName_CN", "")
        val airportAbbreviationEn: String =
            optSafeString(jsonObject, "AirPortAbbreviationName_EN", "")
        val airportAbbreviationJp: String =
            optSafeString(jsonObject, "AirportAbbreviationName_JP", "")
        // Example: AirPortCode "" and CityCode "ABC" give code "ABC". AirPortName_CN "X" with an
        // empty AirportAbbreviationName_CN gives name "X" and then displayNameCH "X".
        cityEntity.code = if (StrJavaUtil.isNotEmpty(airportCode)) airportCode else code
        cityEntity.name = if (StrJavaUtil.isNotEmpty(airportName)) airportName else nameCH
        cityEntity.nameEN = if (StrJavaUtil.isNotEmpty(airportNameEn)) airportNameEn else nameEN
        cityEntity.nameJP = if (StrJavaUtil.isNotEmpty(airportNameJp)) airportNameJp else nameJP
        cityEntity.displayNameCH =
            if (StrJavaUtil.isNotEmpty(airportAbbreviationCh)) airportAbbreviationCh else cityEntity.name
        cityEntity.displayNameEN =
            if (StrJavaUtil.isNotEmpty(airportAbbreviationEn)) airportAbbreviationEn else cityEntity.nameEN
        cityEntity.displayNameJP =
            if (StrJavaUtil.isNotEmpty(airportAbbreviationJp)) airportAbbreviationJp else cityEntity.nameJP
        cityEntity.nationType = nationType
        val isNear: Boolean = jsonObject.optBoolean("IsNear", false)
        val distance: String = optSafeString(jsonObject, "Distance", "")
        // The tag text is picked in priority order: IsNear wins over airport, which wins over
        // city.
        cityEntity.expand1 = (
            ResJavaUtils.getStr(if (isNear) R.string.Near else if (cityEntity.isAirport) R.string.Airport else R.string.City)
        )
        // Distance is copied as the raw string, and is empty when absent.
        cityEntity.expand2 = distance
        return cityEntity
    }

    /**
     * 酒店城市列表处理
     */
    fun handleHotelCityList(isIntl: Boolean, cityCarList: List<CityHotelResult>?): List<CityEntity> {
        // Item type 4 for international and 2 for domestic hotel cities.
        val cityItemType = if (isIntl) 4 else 2
        val resultList: MutableList<CityEntity> = java.util.ArrayList()
        if (cityCarList != null && cityCarList.size > 0) {
            for (result in cityCarList) {
                // Hotel groups carry only the three label texts; unlike flights, no labelType is
                // passed.
                val nodeEntity = LabelEntity(
                    result.label,
                    result.label_EN,
                    result.label_JP
                )
                if (result.cityList != null && result.cityList.size > 0) {
                    for (bean in result.cityList) {
                        resultList.add(CityEntity(cityItemType, bean, nodeEntity))
                    }
                }
            }
        }
        return resultList
    }

    /**
     * 新版酒店列表处理
     */
    fun handleHotelCityJSONObject(
        jsonArray: JsonArray?,
        onlyIntHotel: Boolean
    ): MutableList<CitySearchEntity> {
        val cityList: MutableList<CitySearchEntity> = java.util.ArrayList<CitySearchEntity>()
        if (jsonArray != null && jsonArray.size() > 0) {
            // Every parsed city gets the same item type and nationType, taken from onlyIntHotel
            // rather than from the data: true gives type 4 and nationType 2, false gives type 2
            // and nationType 1.
            val cityItemType = if (onlyIntHotel) 4 else 2
            val iterator = jsonArray.iterator()
            while (iterator.hasNext()) {
                val jsonObject = JSONTools.toJSONObject(iterator.next().toString())
                // Elements that JSONTools.toJSONObject cannot turn into an object are skipped.
                if (jsonObject == null) continue
                val code: String = optSafeString(jsonObject, "CityCode", "")
                val nameCh: String = optSafeString(jsonObject, "CityName_CN", "")
                val nameEn: String = optSafeString(jsonObject, "CityName_EN", "")
                val nameJp: String = optSafeString(jsonObject, "CityName_JP", "")
                val nationNameCh: String = optSafeString(jsonObject, "CountryName_CN", "")
                val nationNameEn: String = optSafeString(jsonObject, "CountryName_EN", "")
                val nationNameJp: String = optSafeString(jsonObject, "CountryName_JP", "")
                val longNameCh: String = optSafeString(jsonObject, "LongName_CN", "")
                val longNameEn: String = optSafeString(jsonObject, "LongName_EN", "")
                val longNameJp: String = optSafeString(jsonObject, "LongName_JP", "")
                val cityEntity: CityEntity = CityEntity(cityItemType)
                cityEntity.cityCode = code
                cityEntity.cityName = nameCh
                cityEntity.cityNameEN = nameEn
                cityEntity.cityNameJP = nameJp
                // code, name, nameEN and the CH/EN display names copy the city fields, so for
                // hotels the picked item and the city are the same. Of the Japanese fields, only
                // cityNameJP is filled from the data.
                cityEntity.code = cityEntity.cityCode
                cityEntity.name = cityEntity.cityName
                cityEntity.nameEN = cityEntity.cityNameEN
                cityEntity.displayNameCH = cityEntity.cityName
                cityEntity.displayNameEN = cityEntity.cityNameEN
                cityEntity.nationNameCH = nationNameCh
                cityEntity.nationNameEN = nationNameEn
                cityEntity.nationNameJP = nationNameJp
                // LongName_* values are copied as given, and are empty when absent.
                cityEntity.longNameCN = longNameCh
                cityEntity.longNameEN = longNameEn
                cityEntity.longNameJP = longNameJp
                cityEntity.nationType = if (onlyIntHotel) 2 else 1
                // expandType becomes 1 when IsGat is true, otherwise 0.
                cityEntity.expandType = if (jsonObject.optBoolean("IsGat", false)) 1 else 0
                // One search entry per parsed object; none of them gets children.
                cityList.add(CitySearchEntity(cityEntity))
            }
        }
        return cityList
    }

    /**
     * 通过定位信息匹配酒店城市
     */
    fun queryHotelCity(cityList: List<CityMultiEntity>?, address: MapAddressInfo?): CheckInCityBean? {
        // A null city list or a null address gives null, as does finding no match in either pass.
        if (cityList == null) return null
        if (address == null) return null
        var sameCityInfo: CheckInCityBean? = null
        //判断区域相同
        for (city in cityList) {
            // First pass: the first city whose cityName the address reports as the same district
            // wins, and the loop stops there, so later matches are ignored.
            if (address.isSameDistrict(city.cityItem?.cityName)) {
                sameCityInfo = CheckInCityBean(false, city.cityItem)
                // Coordinates are copied only when both are non-zero; a location with either value
                // exactly 0.0 leaves the bean's coordinates as the constructor set them.
                if (address.latitude != 0.0 && address.longitude != 0.0) {
                    sameCityInfo.latitude = address.latitude
                    sameCityInfo.longitude = address.longitude
                }
                sameCityInfo.setAddress(address.detailAddress)
                break
            }
        }
        //查询城市信息
        if (sameCityInfo == null) {
            //判断城市相同
            for (city in cityList) {
                // The second pass runs only when no district matched, and it matches on city name
                // in the same way. A district match therefore takes priority over a city-level
                // match that comes earlier in the list.
                if (address.isSameCity(city.cityItem?.cityName)) {
                    sameCityInfo = CheckInCityBean(false, city.cityItem)
                    if (address.latitude != 0.0 && address.longitude != 0.0) {
                        sameCityInfo.latitude = address.latitude
                        sameCityInfo.longitude = address.longitude
                    }
                    sameCityInfo.setAddress(address.detailAddress)
                    break
                }
            }
        }
        return sameCityInfo
    }

    /**
     * 火车列表处理
     */
    fun handleTrainCityList(cityCarList: List<CityTrainResult>?): List<CityEntity> {
        val resultList: MutableList<CityEntity> = java.util.ArrayList()
        if (cityCarList != null && cityCarList.size > 0) {
            for (result in cityCarList) {
                // Each group's label becomes the index name of all its cities.
                val indexName: String? = result.label
                if (result.cityList != null && result.cityList.size > 0) {
                    for (bean in result.cityList) {
                        // A non-empty group must have a non-null label, because the !! throws
                        // NullPointerException otherwise. Groups with null or empty city lists are
                        // skipped, so their label is never read.
                        resultList.add(CityEntity(bean, indexName!!))
                    }
                }
            }
        }
        return resultList
    }

    /**
     * 汽车票城市列表处理: each city under its group's label, as the train list does.
     */
    fun handleBusCityList(cityBusList: List<CityBusResult>?): List<CityEntity> = handleTrainCityList(cityBusList)

    /**
     * 用车城市列表处理: each city under its group's label, as the train list does (city type 6, the car cities' cache type).
     */
    fun handleCarCityList(cityCarList: List<CityCarResult>?): List<CityEntity> {
        val resultList: MutableList<CityEntity> = java.util.ArrayList()
        // A null input list, or a null cityList in a group, adds nothing; the result is empty, not
        // null.
        cityCarList?.forEach { result ->
            result.cityList?.forEach { bean ->
                resultList.add(CityEntity(6).apply {
                    // Null fields of the source bean become empty strings; cityEName fills the
                    // English name.
                    cityCode = bean.cityCode ?: ""
                    cityName = bean.cityName ?: ""
                    cityNameEN = bean.cityEName ?: ""
                    cityNameJP = bean.cityName_JP ?: ""
                    // Inside apply, code, name and the display names read the fields just set on
                    // this entity, so they copy the bean's values.
                    code = cityCode
                    name = cityName
                    nameEN = cityNameEN
                    nameJP = cityNameJP
                    displayNameCH = cityName
                    displayNameEN = cityNameEN
                    displayNameJP = cityNameJP
                    // sortType takes the group label, or an empty string when it is null; this is
                    // the field handleDomesticCityList groups by.
                    sortType = result.label ?: ""
                    nationType = 1
                })
            }
        }
        return resultList
    }

    /**
     * 新版列车城市
     */
    fun handleTrainCityJSONObject(jsonArray: JsonArray?): MutableList<CitySearchEntity> {
        val cityList: MutableList<CitySearchEntity> = java.util.ArrayList<CitySearchEntity>()
        if (jsonArray != null && jsonArray.size() > 0) {
            val iterator = jsonArray.iterator()
            while (iterator.hasNext()) {
                val jsonObject = JSONTools.toJSONObject(iterator.next().toString())
                if (jsonObject != null) {
                    // The parent row is built with the city object as both arguments, so its
                    // station fields (code, name, full name) come from the city's own Name and
                    // Code.
                    val parentCity =
                        CitySearchEntity(getTrianCityInfo(jsonObject, jsonObject))
                    // Stations are optional. Each non-null station becomes a child that keeps the
                    // parent city's code, name and English name.
                    val childrenArray: JSONArray? = jsonObject.optJSONArray("Stations")
                    if (childrenArray != null && childrenArray.length() > 0) {
                        val childCityArray: MutableList<CityEntity> = java.util.ArrayList()
                        val length = childrenArray.length()
                        for (i in 0 until length) {
                            val childObject = childrenArray.optJSONObject(i)
                            if (childObject != null) {
                                childCityArray.add(getTrianCityInfo(jsonObject, childObject))
                            }
                        }
                        parentCity.childCitys = childCityArray
                    }
                    cityList.add(parentCity)
                }
            }
        }
        return cityList
    }

    /**
     * Combines a city object and a station object into one train CityEntity of item type 3.
     * cityCode, cityName and cityNameEN come from jsonObject, and all code and name fields come
     * from childObject. nationType is always 1.
     */
    private fun getTrianCityInfo(jsonObject: JSONObject, childObject: JSONObject): CityEntity {
        val cityName: String = optSafeString(jsonObject, "Name", "")
        val cityCode: String = optSafeString(jsonObject, "Code", "")
        val enCityName: String = optSafeString(jsonObject, "EnglishName", "")
        val stationName: String = optSafeString(childObject, "Name", "")
        val stationFullName: String = optSafeString(childObject, "FullName", "")
        val stationCode: String = optSafeString(childObject, "Code", "")
        val stationEnName: String = optSafeString(childObject, "EnglishName", "")
        val abbreviationEnName: String = optSafeString(childObject, "AbbreviatedEnglishName", "")
        val trainGeoType: Int = childObject.optInt("TrainGeoType", 0)
        val cityEntity = CityEntity(3)
        cityEntity.cityCode = cityCode
        cityEntity.cityName = cityName
        cityEntity.cityNameEN = enCityName
        cityEntity.code = stationCode
        cityEntity.name = stationName
        cityEntity.fullName = stationFullName
        cityEntity.nameEN = stationEnName
        // Display names prefer the full Chinese station name and the abbreviated English name,
        // falling back to Name and EnglishName; for example, FullName "" and Name "X" give
        // displayNameCH "X".
        cityEntity.displayNameCH =
            if (StrJavaUtil.isNotEmpty(stationFullName)) stationFullName else stationName
        cityEntity.displayNameEN =
            if (StrJavaUtil.isNotEmpty(abbreviationEnName)) abbreviationEnName else stationEnName
        // TrainGeoType 1 marks a station. The isAirport flag carries it and picks the TrainStation
        // tag, while any other value, including a missing one, gets the City tag.
        cityEntity.isAirport = trainGeoType == 1
        cityEntity.nationType = 1
        cityEntity.expand1 =
            ResJavaUtils.getStr(if (cityEntity.isAirport) R.string.TrainStation else R.string.City)
        return cityEntity
    }

    /**
     * 用车城市列表处理
     */
    fun handleCarCityJSONObject(jsonArray: JsonArray?): MutableList<CitySearchEntity> {
        val cityList: MutableList<CitySearchEntity> = java.util.ArrayList<CitySearchEntity>()
        if (jsonArray != null && jsonArray.size() > 0) {
            val iterator = jsonArray.iterator()
            while (iterator.hasNext()) {
                val jsonObject = JSONTools.toJSONObject(iterator.next().toString())
                // Unparseable elements are skipped.
                if (jsonObject == null) continue
                val code: String = optSafeString(jsonObject, "CityCode", "")
                // Car city keys differ from the other parsers: CityName and CityEName instead of
                // CityName_CN and CityName_EN.
                val nameCh: String = optSafeString(jsonObject, "CityName", "")
                val nameEn: String = optSafeString(jsonObject, "CityEName", "")
                val nameJp: String = optSafeString(jsonObject, "CityName_JP", "")
                // Every car city gets item type 6 and nationType 1, and all name, code and display
                // fields mirror the city fields.
                val cityEntity: CityEntity = CityEntity(6)
                cityEntity.cityCode = code
                cityEntity.cityName = nameCh
                cityEntity.cityNameEN = nameEn
                cityEntity.cityNameJP = nameJp
                cityEntity.displayNameCH = nameCh
                cityEntity.displayNameEN = nameEn
                cityEntity.displayNameJP = nameJp
                cityEntity.code = code
                cityEntity.name = nameCh
                cityEntity.nameEN = nameEn
                cityEntity.nameJP = nameJp
                cityEntity.nationType = 1
                cityList.add(CitySearchEntity(cityEntity))
            }
        }
        return cityList
    }

    /**
     * 综合城市列表处理
     */
    fun handleApplyCityList(
        isIntl: Boolean,
        cityCarList: List<CityApplyResult.CitieResult>?
    ): List<CityEntity> {
        val resultList: MutableList<CityEntity> = java.util.ArrayList()
        if (cityCarList != null && cityCarList.size > 0) {
            // Item type 8 for international and 7 for domestic cities, the same pair
            // handleApplyCityJSONObject derives from CityType.
            val cityItemType: Int =
                if (isIntl) 8 else 7
            for (result in cityCarList) {
                val nodeEntity: LabelEntity = LabelEntity(
                    result.label,
                    result.label_EN,
                    result.label_JP,
                    result.labelType
                )
                // This type's groups hold their cities in cities, not cityList; null or empty
                // groups add nothing.
                if (result.cities != null && result.cities.size > 0) {
                    for (bean in result.cities) {
                        resultList.add(CityEntity(cityItemType, bean, nodeEntity))
                    }
                }
            }
        }
        return resultList
    }

    /**
     * 新版综合城市数据处理
     */
    fun handleApplyCityJSONObject(jsonArray: JsonArray?): MutableList<CitySearchEntity> {
        val cityList: MutableList<CitySearchEntity> = java.util.ArrayList<CitySearchEntity>()
        if (jsonArray != null && jsonArray.size() > 0) {
            val iterator = jsonArray.iterator()
            while (iterator.hasNext()) {
                val jsonObject = JSONTools.toJSONObject(iterator.next().toString())
                if (jsonObject != null) {
                    // A CityType of 1, a missing CityType or a non-numeric CityType means domestic
                    // (nationType 1, item type 7); any other number means international
                    // (nationType 2, item type 8).
                    val nationType: Int =
                        if (jsonObject.optInt(
                                "CityType",
                                1
                            ) == 1
                        ) 1 else 2
                    val city =
                        CityEntity(if (nationType == 1) 7 else 8)
                    city.cityCode = optSafeString(jsonObject, "CityCode", "")
                    city.cityName = optSafeString(jsonObject, "CityName_CN", "")
                    city.cityNameEN = optSafeString(jsonObject, "CityName_EN", "")
                    city.cityNameJP = optSafeString(jsonObject, "CityName_JP", "")
                    city.code = optSafeString(jsonObject, "CityCode", "")
                    city.name = optSafeString(jsonObject, "CityName_CN", "")
                    city.nameEN = optSafeString(jsonObject, "CityName_EN", "")
                    city.nameJP = optSafeString(jsonObject, "CityName_JP", "")
                    // Display names come from DisplayName and DisplayNameEn; the Japanese display
                    // name reuses DisplayName.
                    city.displayNameCH = optSafeString(jsonObject, "DisplayName", "")
                    city.displayNameEN = optSafeString(jsonObject, "DisplayNameEn", "")
                    city.displayNameJP = optSafeString(jsonObject, "DisplayName", "")
                    city.nationNameCH = optSafeString(jsonObject, "CountryName_CN", "")
                    city.nationNameEN = optSafeString(jsonObject, "CountryName_EN", "")
                    city.nationNameJP = optSafeString(jsonObject, "CountryName_JP", "")
                    city.nationType = nationType
                    // One search entry per parsed object, without children.
                    cityList.add(CitySearchEntity(city))
                }
            }
        }
        return cityList
    }


    /**
     * Gives the same rows as handleDomesticCityList, but directionType 1 makes the lettered city
     * rows type 8 instead of 7.
     */
    fun handleCityListHorzontal(originCityList: List<CityEntity>?): List<CityMultiEntity> {
        return handleDomesticCityList(originCityList, 1)
    }

    /**
     * Flattens cities into one row list: a Hot header (type 1) and the hot cities (type 7), an
     * Indexs header with one type-4 row per distinct sortType, then for each sortType a type-1
     * header and its non-hot cities, and finally an empty type-1 row. Example with A hot, B and D
     * sorted "B", and C sorted "C": Hot, A, Indexs, B-index, C-index, B-header, B, D, C-header, C,
     * empty row. A null or empty input gives an empty list.
     */
    fun handleDomesticCityList(
        originCityList: List<CityEntity>?,
        directionType: Int = 0
    ): List<CityMultiEntity> {
        if (originCityList == null || originCityList.size == 0) return ArrayList()
        val resultList: MutableList<CityMultiEntity> = java.util.ArrayList()
        //热门
        for (entity in originCityList) {
            // Hot rows are always type 7, whatever directionType is, and they keep input order.
            if (entity.isHot) {
                resultList.add(CityMultiEntity(7, "", entity))
            }
        }
        if (resultList.size > 0) {
            // The Hot header is inserted at the front only when at least one hot city exists.
            resultList.add(0, CityMultiEntity(1, ResJavaUtils.getStr(R.string.Hot)))
        }
        //字母
        val resultLetter: MutableList<CityMultiEntity> = java.util.ArrayList()
        val otherCityList: MutableList<CityEntity> = java.util.ArrayList()
        for (entity in originCityList) {
            if (!entity.isHot) {
                otherCityList.add(entity)
            }
        }
        // The HashSet only filters repeats, and letterCityList keeps first-appearance order, so
        // sections follow input order and are not sorted here. A null sortType counts as one
        // distinct value and becomes an empty title.
        val letterSet: MutableSet<String?> = HashSet()
        val letterCityList: MutableList<CityEntity> = java.util.ArrayList()
        for (city in otherCityList) {
            if (letterSet.add(city.sortType)) {
                letterCityList.add(city)
            }
        }
        for (entity in letterCityList) {
            resultLetter.add(CityMultiEntity(1, entity.sortType ?: ""))
        }
        //整合UI
        if (resultLetter.size > 0) {
            // The index block appears only when some non-hot city exists; each type-4 row reuses a
            // section header's title.
            resultList.add(CityMultiEntity(1, ResJavaUtils.getStr(R.string.Indexs)))
            for (entity in resultLetter) {
                resultList.add(CityMultiEntity(4, entity.tagTitle))
            }
        }
        // Each section scans the whole input again, so the work grows with sections times cities.
        // Hot cities are excluded, so they appear only in the Hot block. The section header
        // objects added here are the same ones read for the index rows.
        for (titleEntity in resultLetter) {
            resultList.add(titleEntity)
            for (city in originCityList) {
                if (city.isHot) continue
                if (StrJavaUtil.equals(city.sortType, titleEntity.tagTitle)) {
                    // directionType 0 gives type 7; any other value gives type 8.
                    val cityType =
                        if (directionType == 0) 7 else 8
                    resultList.add(
                        CityMultiEntity(cityType, "", city)
                    )
                }
            }
        }
        // An empty type-1 row always closes the list.
        resultList.add(CityMultiEntity(1, ""))
        return resultList
    }

    /**
     * 国际城市处理
     */
    fun handleIntlCityList(
        originCityList: List<CityEntity>?,
        directionType: Int? = 0
    ): List<IntlCityMultiEntity> {
        // Builds one IntlCityMultiEntity group per section. The first is a HistoryOrHot group,
        // followed by one group per distinct tagName among non-hot cities, in first-appearance
        // order. Each tag group's rows come from handleChildIntlCityList, so they are split by
        // nation and ordered by rank. A null or empty input gives an empty list.
        if (originCityList == null || originCityList.size == 0) return java.util.ArrayList()
        val resultList: MutableList<IntlCityMultiEntity> = java.util.ArrayList()
        //热门
        val hotCityList: MutableList<CityMultiEntity> = java.util.ArrayList()
        // The first group is always added and holds the Hot header, even when no city is hot.
        hotCityList.add(CityMultiEntity(1, ResJavaUtils.getStr(R.string.Hot)))
        for (entity in originCityList) {
            if (entity.isHot) {
                hotCityList.add(CityMultiEntity(7, "", entity))
            }
        }
        resultList.add(
            IntlCityMultiEntity(ResJavaUtils.getStr(R.string.HistoryOrHot), true, hotCityList)
        )

        //title归类
        val titleList: MutableList<CityMultiEntity> = java.util.ArrayList()
        val otherCityList: MutableList<CityEntity> = java.util.ArrayList()
        for (entity in originCityList) {
            if (!entity.isHot) {
                otherCityList.add(entity)
            }
        }
        val letterSet: MutableSet<String?> = java.util.HashSet()
        val letterCityList: MutableList<CityEntity> = java.util.ArrayList()
        for (city in otherCityList) {
            // Sections are keyed by tagName; a null tagName forms one section titled with an empty
            // string.
            if (letterSet.add(city.tagName)) {
                letterCityList.add(city)
            }
        }
        for (entity in letterCityList) {
            val titleEntity = CityMultiEntity(
                1,
                entity.tagName ?: ""
            )
            // The tag's sortRank is stored on the title row, but the groups are not reordered by
            // it here.
            titleEntity.sortRank = entity.tagSortRank
            titleList.add(titleEntity)
        }

        for (titleEntity in titleList) {
            //根据title选择城市
            val childCityList: MutableList<CityEntity> =
                java.util.ArrayList()
            // Hot cities are skipped, so handleChildIntlCityList receives only the non-hot cities
            // of this tag.
            for (city in originCityList) {
                if (city.isHot) continue
                if (StrJavaUtil.equals(city.tagName, titleEntity.tagTitle)) {
                    childCityList.add(city)
                }
            }
            //按国家分组处理
            resultList.add(
                IntlCityMultiEntity(
                    titleEntity.tagTitle,
                    false,
                    handleChildIntlCityList(childCityList, directionType)
                )
            )
        }
        // Every group, the hot one included, gets an empty type-1 row appended to its own
        // cityList.
        for (cityEntity in resultList) {
            cityEntity.cityList.add(CityMultiEntity(1, ""))
        }
        return resultList
    }

    /**
     * Splits one tag's cities by nationName into a type-1 header per nation, followed by that
     * nation's cities. Nations are ordered by nationSortRank and cities by citySortRank, both
     * highest first. The sorts are stable, so equal ranks keep input order; for example, ranks 5,
     * 9, 5 become 9, 5, 5 with the first 5 still first.
     */
    private fun handleChildIntlCityList(
        originCityList: List<CityEntity>,
        directionType: Int? = 0
    ): List<CityMultiEntity> {
        val resultList: MutableList<CityMultiEntity> = java.util.ArrayList()
        val nodeList: MutableList<CityMultiEntity> = java.util.ArrayList()
        val otherCityList: MutableList<CityEntity> = java.util.ArrayList()
        for (entity in originCityList) {
            if (!entity.isHot) {
                otherCityList.add(entity)
            }
        }
        val letterSet: MutableSet<String?> = java.util.HashSet()
        val letterCityList: MutableList<CityEntity> = java.util.ArrayList()
        for (city in otherCityList) {
            // Nations are collected in first-appearance order before sorting; a null nationName
            // gives an empty header title.
            if (letterSet.add(city.nationName)) {
                letterCityList.add(city)
            }
        }
        for (entity in letterCityList) {
            val nodeEntity = CityMultiEntity(1, entity.nationName ?: "")
            nodeEntity.sortRank = entity.nationSortRank
            nodeList.add(nodeEntity)
        }
        //国家按权重排序
        nodeList.sortWith { o3: CityMultiEntity, o4: CityMultiEntity ->
            o4.sortRank - o3.sortRank
        }
        // After the sort, each nation header is followed by its cities, scanned from the full
        // input.
        for (nodeEntity in nodeList) {
            resultList.add(nodeEntity)
            val childCityList: MutableList<CityMultiEntity> = java.util.ArrayList()
            for (city in originCityList) {
                if (StrJavaUtil.equals(city.nationName, nodeEntity.tagTitle)) {
                    val multiType: Int
                    // labelType 3 forces row type 6 whatever the direction. Otherwise a null or
                    // non-zero directionType gives 8, and 0 gives 7.
                    multiType = if (city.labelType == 3) {
                        6
                    } else if (directionType == null || directionType != 0) {
                        8
                    } else {
                        7
                    }
                    val cityEntity = CityMultiEntity(multiType, "", city)
                    // The city's own rank is copied onto its row so the following sort can order
                    // cities within the nation.
                    cityEntity.sortRank = city.citySortRank
                    childCityList.add(cityEntity)
                }
            }
            //同一国家城市按权重排序
            childCityList.sortWith { o3: CityMultiEntity, o4: CityMultiEntity ->
                o4.sortRank - o3.sortRank
            }
            resultList.addAll(childCityList)
        }
        return resultList
    }

    /**
     * Builds mobile-code rows with the same layout as handleDomesticCityList: a Hot header and hot
     * entries (type 7), an Indexs header with one type-4 row per distinct sort type, then each
     * sort type's header and entries, and a trailing empty row. directionType 0 gives the lettered
     * entries type 7; any other value gives type 8.
     */
    fun handleMobileCodeList(
        originList: List<MobileCodeEntity>?,
        directionType: Int
    ): List<MobileCodeMultiEntity> {
        if (originList == null || originList.size == 0) return java.util.ArrayList()
        val resultList: MutableList<MobileCodeMultiEntity> = java.util.ArrayList()
        //热门
        for (entity in originList) {
            if (entity.isHot()) {
                resultList.add(MobileCodeMultiEntity(7, entity))
            }
        }
        // The Hot header goes in front only when some entry is hot.
        if (resultList.size > 0) {
            resultList.add(
                0, MobileCodeMultiEntity(
                    1,
                    ResJavaUtils.getStr(R.string.Hot)
                )
            )
        }
        //字母
        val resultLetter: MutableList<MobileCodeMultiEntity> = java.util.ArrayList()
        val otherCityList: MutableList<MobileCodeEntity> = java.util.ArrayList()
        for (entity in originList) {
            if (!entity.isHot()) {
                otherCityList.add(entity)
            }
        }
        // Distinct sort types are kept in first-appearance order; the set only drops repeats.
        val letterSet: MutableSet<String?> = HashSet()
        val letterCityList: MutableList<MobileCodeEntity> = java.util.ArrayList()
        for (city in otherCityList) {
            if (letterSet.add(city.getSortType())) {
                letterCityList.add(city)
            }
        }
        for (entity in letterCityList) {
            resultLetter.add(
                MobileCodeMultiEntity(
                    1,
                    entity.getSortType()
                )
            )
        }
        //整合UI
        if (resultLetter.size > 0) {
            resultList.add(
                MobileCodeMultiEntity(
                    1,
                    ResJavaUtils.getStr(R.string.Indexs)
                )
            )
            for (entity in resultLetter) {
                resultList.add(
                    MobileCodeMultiEntity(
                        4,
                        entity.getTitleName()
                    )
                )
            }
        }
        // Each section rescans the whole input and skips hot entries, so they appear only in the
        // Hot block. Entries match on getSortType against the header's getTitleName.
        for (titleEntity in resultLetter) {
            resultList.add(titleEntity)
            for (city in originList) {
                if (city.isHot()) continue
                if (StrJavaUtil.equals(city.getSortType(), titleEntity.getTitleName())) {
                    val cityType =
                        if (directionType == 0) 7 else 8
                    resultList.add(
                        MobileCodeMultiEntity(cityType, city)
                    )
                }
            }
        }
        // An empty type-1 row always ends the list.
        resultList.add(
            MobileCodeMultiEntity(
                1,
                ""
            )
        )
        return resultList
    }


}
