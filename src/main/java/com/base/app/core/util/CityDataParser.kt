/*
 * Converts city, airport, train-station and phone-code data, from JSON or from already parsed
 * results, into CityEntity and CitySearchEntity objects, and then flattens those into typed row
 * lists for indexed pickers. toNationCity and toTrainStation build one entity each and are reused
 * by the parse methods, which skip any element that JsonUtil cannot turn into a JSONObject. The
 * build methods take the resulting lists and emit title entries (1), index entries (4) and item
 * entries (6, 7 or 8), with hot entries placed ahead of the letter, nation or tag groups. String
 * fields from JSON are read through optStringOrEmpty, so an absent or null value becomes an empty
 * string.
 */
package com.base.app.core.util

import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.LabelEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.city.CityTrainResult
import com.base.app.core.model.entity.mobile.MobileCodeEntity
import com.base.app.core.model.entity.mobile.MobileCodeMultiEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.google.gson.JsonArray
import com.lib.app.core.tool.JsonUtil
import org.json.JSONObject

/**
 * 城市数据解析工具
 * 负责将原始JSON数据解析为CityEntity，以及构建CitySearchEntity等后续实体。
 */
object CityDataParser {

    // ── 核心模型构建 ──

    fun toNationCity(obj: JSONObject): CityEntity {
        // Only an exact "国内" gives nationType 1 and constructor argument 1; any other value,
        // including a missing one, gives 2 and 5.
        val type = optStringOrEmpty(obj, "CountryType", "").let {
            if (StringUtils.equalsNullSafe(it, "国内")) 1 else 2
        }
        val type2 = if (type == 1) 1 else 5

        val city = CityEntity(type2)
        city.nationNameCH = optStringOrEmpty(obj, "CountryName_CN", "")
        city.nationNameEN = optStringOrEmpty(obj, "CountryName_EN", "")
        city.nationNameJP = optStringOrEmpty(obj, "CountryName_JP", "")

        city.cityCode = optStringOrEmpty(obj, "CityCode", "")
        city.cityName = optStringOrEmpty(obj, "CityName_CN", "")
        city.cityNameEN = optStringOrEmpty(obj, "CityName_EN", "")
        city.cityNameJP = optStringOrEmpty(obj, "CityName_JP", "")
        // GeoType 1 marks an airport, which later picks the Airport label instead of City for
        // expand1.
        city.isAirport = obj.optInt("GeoType", 0) == 1

        val code = optStringOrEmpty(obj, "AirPortCode", "")
        val namCH = optStringOrEmpty(obj, "AirPortName_CN", "")
        val nameEN = optStringOrEmpty(obj, "AirPortName_EN", "")
        val nameJP = optStringOrEmpty(obj, "AirPortName_JP", "")
        val zNameCH = optStringOrEmpty(obj, "AirportAbbreviationName_CN", "")
        val zNameEN = optStringOrEmpty(obj, "AirPortAbbreviationName_EN", "")
        val zNameJP = optStringOrEmpty(obj, "AirportAbbreviationName_JP", "")

        // Airport fields override the city fields only when non-empty, and each display name falls
        // back to the already resolved name. For example, with no AirPortName_CN and no
        // abbreviation, displayNameCH ends up as CityName_CN.
        city.code = if (StringUtils.isNotEmpty(code)) code else city.cityCode
        city.name = if (StringUtils.isNotEmpty(namCH)) namCH else city.cityName
        city.nameEN = if (StringUtils.isNotEmpty(nameEN)) nameEN else city.cityNameEN
        city.nameJP = if (StringUtils.isNotEmpty(nameJP)) nameJP else city.cityNameJP
        city.displayNameCH = if (StringUtils.isNotEmpty(zNameCH)) zNameCH else city.name
        city.displayNameEN = if (StringUtils.isNotEmpty(zNameEN)) zNameEN else city.nameEN
        city.displayNameJP = if (StringUtils.isNotEmpty(zNameJP)) zNameJP else city.nameJP

        city.nationType = type
        val isNear = obj.optBoolean("IsNear", false)
        val distance = optStringOrEmpty(obj, "Distance", "")
        // IsNear takes precedence over the airport and city labels; expand2 keeps the Distance
        // text exactly as received.
        city.expand1 = if (isNear) {
            ResourceHelper.getAppString(R.string.Near)
        } else {
            ResourceHelper.getAppString(if (city.isAirport) R.string.Airport else R.string.City)
        }
        city.expand2 = distance
        return city
    }

    /**
     * Fields from nationObj fill the city-level fields and fields from trainObj fill the
     * station-level ones. parseTrainStations passes the same object twice for a group's own entry.
     */
    fun toTrainStation(nationObj: JSONObject, trainObj: JSONObject): CityEntity {
        val nationName = optStringOrEmpty(nationObj, "Name", "")
        val nationCode = optStringOrEmpty(nationObj, "Code", "")
        val nationNameEN = optStringOrEmpty(nationObj, "EnglishName", "")

        val code = optStringOrEmpty(trainObj, "Name", "")
        val nameFull = optStringOrEmpty(trainObj, "FullName", "")
        val codeShort = optStringOrEmpty(trainObj, "Code", "")
        val nameEN = optStringOrEmpty(trainObj, "EnglishName", "")
        val geoType = trainObj.optInt("TrainGeoType", 0)

        val city = CityEntity(3)
        city.cityCode = nationCode
        city.cityName = nationName
        city.cityNameEN = nationNameEN

        city.code = codeShort
        // The station's Name goes into name and its Code goes into code; displayNameCH prefers
        // FullName and falls back to Name.
        city.name = code
        city.fullName = nameFull
        city.nameEN = nameEN
        city.displayNameCH = if (StringUtils.isNotEmpty(nameFull)) nameFull else code
        city.displayNameEN = nameEN
        city.isAirport = geoType == 1
        // nationType is fixed at 1 for every train entry, whatever the input.
        city.nationType = 1
        city.expand1 = ResourceHelper.getAppString(if (city.isAirport) R.string.TrainStation else R.string.City)
        return city
    }

    // ── 数据解析与组装 ──

    fun parseSearchCities(array: JsonArray?): List<CitySearchEntity> {
        val res = ArrayList<CitySearchEntity>()
        if (array == null || array.size() <= 0) return res
        array.forEach { element ->
            val obj = JsonUtil.toJsonObject(element.toString()) ?: return@forEach
            // A missing CityType counts as 1. Type 1 uses constructor argument 7, and any other
            // value becomes nationType 2 with argument 8.
            val type = obj.optInt("CityType", 1).let {
                if (it == 1) 1 else 2
            }
            val labelType = if (type == 1) 7 else 8
            val city = CityEntity(labelType)
            city.cityCode = optStringOrEmpty(obj, "CityCode", "")
            city.cityName = optStringOrEmpty(obj, "CityName_CN", "")
            city.cityNameEN = optStringOrEmpty(obj, "CityName_EN", "")
            city.cityNameJP = optStringOrEmpty(obj, "CityName_JP", "")
            // The code and name fields repeat the city values, so this entity reads the same
            // whether callers use the city fields or the station/airport fields.
            city.code = optStringOrEmpty(obj, "CityCode", "")
            city.name = optStringOrEmpty(obj, "CityName_CN", "")
            city.nameEN = optStringOrEmpty(obj, "CityName_EN", "")
            city.nameJP = optStringOrEmpty(obj, "CityName_JP", "")
            city.displayNameCH = optStringOrEmpty(obj, "DisplayName", "")
            city.displayNameEN = optStringOrEmpty(obj, "DisplayNameEn", "")
            city.displayNameJP = optStringOrEmpty(obj, "DisplayName", "")
            city.nationNameCH = optStringOrEmpty(obj, "CountryName_CN", "")
            city.nationNameEN = optStringOrEmpty(obj, "CountryName_EN", "")
            city.nationNameJP = optStringOrEmpty(obj, "CountryName_JP", "")
            city.nationType = type
            res.add(CitySearchEntity(city))
        }
        return res
    }

    fun parseIntlCities(array: JsonArray?): List<CitySearchEntity> {
        val res = ArrayList<CitySearchEntity>()
        if (array == null || array.size() <= 0) return res
        array.forEach { element ->
            val obj = JsonUtil.toJsonObject(element.toString()) ?: return@forEach
            // Names are read from CityName and CityEName here, not from the _CN/_EN keys used by
            // the other parsers.
            val cityCode = optStringOrEmpty(obj, "CityCode", "")
            val cityName = optStringOrEmpty(obj, "CityName", "")
            val cityNameEN = optStringOrEmpty(obj, "CityEName", "")
            val cityNameJP = optStringOrEmpty(obj, "CityName_JP", "")
            
            val city = CityEntity(6)
            city.cityCode = cityCode
            city.cityName = cityName
            city.cityNameEN = cityNameEN
            city.cityNameJP = cityNameJP
            city.displayNameCH = cityName
            city.displayNameEN = cityNameEN
            city.displayNameJP = cityNameJP
            city.code = cityCode
            city.name = cityName
            city.nameEN = cityNameEN
            city.nameJP = cityNameJP
            city.nationType = 1
            
            res.add(CitySearchEntity(city))
        }
        return res
    }

    fun buildCityList(list: List<CityEntity>?): List<CityMultiEntity> = buildSortedCityList(list, 1)

    /**
     * Layout example with type 0 and cities A(hot), B(sort "B"), C(sort "C") and D(sort "B"): [1
     * Hot, 7 A, 1 Indexs, 4 B, 4 C, 1 B, 7 B, 7 D, 1 C, 7 C, 1 ""]. Letters follow the order in
     * which they first appear, and no sorting happens here.
     */
    fun buildSortedCityList(list: List<CityEntity>?, type: Int = 0): List<CityMultiEntity> {
        if (list.isNullOrEmpty()) return ArrayList()

        val dataList = ArrayList<CityMultiEntity>()

        // 热门
        val hotList = ArrayList<CityMultiEntity>()
        // Hot items always get type 7, whatever the type argument is. Only non-hot items switch to
        // 8.
        list.forEach { c -> if (c.isHot) hotList.add(CityMultiEntity(7, "", c)) }
        if (hotList.isNotEmpty()) {
            hotList.add(0, CityMultiEntity(1, ResourceHelper.getAppString(R.string.Hot)))
        }
        dataList.addAll(hotList)

        // 索引
        val letters = ArrayList<CityMultiEntity>()
        val noHots = list.filter { !it.isHot }
        val uniqueSorts = noHots.distinctBy { it.sortType }
        uniqueSorts.forEach { letters.add(CityMultiEntity(1, it.sortType ?: "")) }

        if (letters.isNotEmpty()) {
            dataList.add(CityMultiEntity(1, ResourceHelper.getAppString(R.string.Indexs)))
            letters.forEach { l -> dataList.add(CityMultiEntity(4, l.tagTitle)) }
        }
        // The whole list is rescanned for every letter, so the work is letters × cities. Each
        // letter entry is added once in the index block and once as the title of its own group.
        letters.forEach { letter ->
            dataList.add(letter)
            list.forEach { city ->
                if (!city.isHot && StringUtils.equalsNullSafe(city.sortType, letter.tagTitle)) {
                    val cType = if (type == 0) 7 else 8
                    dataList.add(CityMultiEntity(cType, "", city))
                }
            }
        }
        dataList.add(CityMultiEntity(1, ""))
        return dataList
    }

    /**
     * Groups come from the distinct nationName values of non-hot cities. Each group then collects
     * every city with that nationName, hot or not.
     */
    fun buildCityGroups(list: List<CityEntity>, type: Int?): List<CityMultiEntity> {
        val groups = ArrayList<CityMultiEntity>()
        val nonHot = list.filter { !it.isHot }
        val uniqueNations = nonHot.distinctBy { it.nationName }

        uniqueNations.forEach { c -> 
            val group = CityMultiEntity(1, c.nationName ?: "")
            group.sortRank = c.nationSortRank
            groups.add(group)
        }
        // sortByDescending is stable, so nations with equal nationSortRank keep the order in which
        // they first appear.
        groups.sortByDescending { it.sortRank }

        val result = ArrayList<CityMultiEntity>()
        groups.forEach { group ->
            result.add(group)
            val subItems = ArrayList<CityMultiEntity>()
            list.forEach { c ->
                if (StringUtils.equalsNullSafe(c.nationName, group.tagTitle)) {
                    // Entities whose labelType is 3 become type 6. Otherwise type 0 gives 7, and
                    // any other value, null included, gives 8.
                    val cType = if (c.labelType == 3) {
                        6
                    } else {
                        val padding = if (type == 0) 7 else 8
                        padding
                    }
                    subItems.add(CityMultiEntity(cType, "", c).apply { sortRank = c.citySortRank })
                }
            }
            // Cities inside a nation are ordered by citySortRank, highest first, after the nation
            // title has been added.
            subItems.sortByDescending { it.sortRank }
            result.addAll(subItems)
        }
        return result
    }

    fun buildIntlCityMulti(list: List<CityEntity>?, type: Int? = 0): List<IntlCityMultiEntity> {
        if (list.isNullOrEmpty()) return ArrayList()
        val dataList = ArrayList<IntlCityMultiEntity>()

        // The hot block is always emitted with its Hot title, even when no city is hot, unlike
        // buildSortedCityList.
        val hotItems = ArrayList<CityMultiEntity>().apply {
            add(CityMultiEntity(1, ResourceHelper.getAppString(R.string.Hot)))
            list.forEach { if (it.isHot) add(CityMultiEntity(7, "", it)) }
        }
        dataList.add(IntlCityMultiEntity(ResourceHelper.getAppString(R.string.HistoryOrHot), true, hotItems))

        val groups = ArrayList<CityMultiEntity>()
        list.filter { !it.isHot }.distinctBy { it.tagName }.forEach { 
            groups.add(CityMultiEntity(1, it.tagName ?: "").apply { sortRank = it.tagSortRank })
        }

        // Each tag block holds that tag's non-hot cities, regrouped by nation through
        // buildCityGroups. Groups stay in the order in which each tag first appears.
        groups.forEach { group ->
            val children = list.filter { !it.isHot && StringUtils.equalsNullSafe(it.tagName, group.tagTitle) }
            dataList.add(IntlCityMultiEntity(group.tagTitle, false, buildCityGroups(children, type)))
        }
        // Every block's list, including the hot list, gets a trailing empty title entry appended
        // in place.
        dataList.forEach { it.cityList.add(CityMultiEntity(1, "")) }
        return dataList
    }

    /**
     * Mirrors buildSortedCityList, but over MobileCodeEntity and matching letters by titleName.
     * The Hot title is inserted at index 0 only when at least one hot code exists.
     */
    fun buildMobileCodeList(list: List<MobileCodeEntity>?, type: Int): List<MobileCodeMultiEntity> {
        if (list.isNullOrEmpty()) return ArrayList()
        val dataList = ArrayList<MobileCodeMultiEntity>()
        list.forEach { if (it.isHot) dataList.add(MobileCodeMultiEntity(7, it)) }
        if (dataList.isNotEmpty()) {
            dataList.add(0, MobileCodeMultiEntity(1, ResourceHelper.getAppString(R.string.Hot)))
        }

        val letters = ArrayList<MobileCodeMultiEntity>()
        list.filter { !it.isHot }.distinctBy { it.sortType }.forEach {
            letters.add(MobileCodeMultiEntity(1, it.sortType))
        }

        if (letters.isNotEmpty()) {
            dataList.add(MobileCodeMultiEntity(1, ResourceHelper.getAppString(R.string.Indexs)))
            letters.forEach { l -> dataList.add(MobileCodeMultiEntity(4, l.titleName)) }
        }
        letters.forEach { letter ->
            dataList.add(letter)
            list.forEach { code ->
                if (!code.isHot && StringUtils.equalsNullSafe(code.sortType, letter.titleName)) {
                    val cType = if (type == 0) 7 else 8
                    dataList.add(MobileCodeMultiEntity(cType, code))
                }
            }
        }
        dataList.add(MobileCodeMultiEntity(1, ""))
        return dataList
    }

    fun parseCityTree(array: JsonArray?): List<CitySearchEntity> {
        val list = ArrayList<CitySearchEntity>()
        if (array == null || array.size() <= 0) return list
        array.forEach { element ->
            val nObj = JsonUtil.toJsonObject(element.toString()) ?: return@forEach
            // A missing IsAllowSelect counts as true, so selectType is 0 unless the flag is
            // explicitly false.
            val entity = CitySearchEntity(toNationCity(nObj)).apply {
                // 不允许选择时为 1
                selectType = if (nObj.optBoolean("IsAllowSelect", true)) 0 else 1
            }
            val cArray = nObj.optJSONArray("Children")
            // Children are parsed with the same toNationCity rules, and non-object entries are
            // skipped. childCitys is assigned only when Children is non-empty.
            if (cArray != null && cArray.length() > 0) {
                val website = ArrayList<CityEntity>()
                for (i in 0 until cArray.length()) {
                    val cObj = cArray.optJSONObject(i) ?: continue
                    website.add(toNationCity(cObj))
                }
                entity.childCitys = website
            }
            list.add(entity)
        }
        return list
    }

    fun parseTrainStations(array: JsonArray?): List<CitySearchEntity> {
        val list = ArrayList<CitySearchEntity>()
        if (array == null || array.size() <= 0) return list
        array.forEach { element ->
            val nObj = JsonUtil.toJsonObject(element.toString()) ?: return@forEach
            // The group entry reads Name, Code and EnglishName from the group object for both its
            // city and station fields.
            val entity = CitySearchEntity(toTrainStation(nObj, nObj))
            val array2 = nObj.optJSONArray("Stations")
            if (array2 != null && array2.length() > 0) {
                val stations = ArrayList<CityEntity>()
                for (i in 0 until array2.length()) {
                    val sObj = array2.optJSONObject(i) ?: continue
                    // Every station shares its group's Name/Code/EnglishName as its city fields.
                    stations.add(toTrainStation(nObj, sObj))
                }
                entity.childCitys = stations
            }
            list.add(entity)
        }
        return list
    }

    /**
     * Flattens the grouped results: each city is paired with its group's label, including
     * labelType. The constructor argument is 5 for international and 1 otherwise, and a null
     * cityList contributes nothing.
     */
    fun flightCityEntities(isIntl: Boolean, mlist: List<CityFlightResult>?): List<CityEntity> {
        val list = ArrayList<CityEntity>()
        if (mlist.isNullOrEmpty()) return list
        val type = if (isIntl) 5 else 1
        mlist.forEach { item ->
            val label = LabelEntity(item.label, item.label_EN, item.label_JP, item.labelType)
            item.cityList?.forEach { c ->
                list.add(CityEntity(type, c, label))
            }
        }
        return list
    }

    fun hotelCityEntities(isIntl: Boolean, mlist: List<CityHotelResult>?): List<CityEntity> {
        val list = ArrayList<CityEntity>()
        if (mlist.isNullOrEmpty()) return list
        // Hotel entries use 4 for international and 2 otherwise, and their label carries no
        // labelType.
        val type = if (isIntl) 4 else 2
        mlist.forEach { item ->
            val label = LabelEntity(item.label, item.label_EN, item.label_JP)
            item.cityList?.forEach { c ->
                list.add(CityEntity(type, c, label))
            }
        }
        return list
    }

    fun trainCityEntities(mlist: List<CityTrainResult>?): List<CityEntity> {
        val list = ArrayList<CityEntity>()
        if (mlist.isNullOrEmpty()) return list
        mlist.forEach { item ->
            val label = item.label
            item.cityList?.forEach { c ->
                list.add(CityEntity(c, label!!))
            }
        }
        return list
    }

    // JSON 中为 null 时返回空串
    fun optStringOrEmpty(obj: JSONObject, key: String, fallback: String): String {
        // JSONObject.isNull is true for both a missing key and an explicit JSON null, so both
        // return "". Non-string values come back in their string form, for example 12 becomes
        // "12".
        return if (obj.isNull(key)) "" else obj.optString(key, fallback)
    }
}
