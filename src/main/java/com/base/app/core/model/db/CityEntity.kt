/*
 * Maps city, airport and train-station records from several search and filter result beans into
 * one Room row of CityTable, which also serves as a multi-type list item. Each secondary
 * constructor copies one bean's fields into a shared set of Chinese, English and Japanese columns,
 * and derives hot status, sortType, nationType and isAirport from the bean, the section label and
 * the caller's cityType. The read-only properties (cityNameShow, displayName, nameShow,
 * longNameShow, nationName, tagName) pick a column by LocaleUtil.getLanguageCode() on every read
 * and fall back to the Chinese column when the localized one is empty. displayName calls
 * cityNameShow, which calls nameShow, which calls neither of them.
 */
package com.base.app.core.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.base.app.core.model.entity.city.CityApplyResult
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.city.CityTrainResult
import com.base.app.core.model.entity.city.OACityTrainEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lib.app.core.tool.LocaleUtil
import com.lib.app.core.tool.PinyinUtil
import app.util.StringUtils
import java.io.Serializable

/**
 * Getter-only properties such as displayName and itemType have no backing field, so no value is
 * kept for them; they are recomputed from the current columns and locale on each read.
 */
@Entity(tableName = "CityTable")
class CityEntity : MultiItemEntity, Serializable {
    /**
     * No constructor assigns keyId, so it stays 0 and Room generates a new id when the row is
     * inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var keyId: Int = 0

    /**
     * The hotel-filter constructor fixes this at 2 and both train constructors at 3. The other
     * constructors take it from the caller, and the mapping functions derive nationType from it.
     */
    var cityType: Int = 0

    /**
     * 城市名
     */
    var cityCode: String? = ""
        get() = field ?: ""
    /**
     * The custom getter turns a stored null into "", so reads of cityName, cityCode, code and name
     * never return null.
     */
    var cityName: String? = ""
        get() = field ?: ""
    /**
     * Unlike cityName, these have no null-to-empty getter; cityNameShow only returns them after a
     * non-empty check.
     */
    var cityNameEN: String? = ""
    var cityNameJP: String? = ""

    /**
     * 机场名、城市名
     */
    var code: String? = ""
        get() = field ?: ""
    /**
     * For flight rows this holds the airport name when one is present, otherwise the city name;
     * the other mappings copy the Chinese city name.
     */
    var name: String? = ""
        get() = field ?: ""
    /**
     * Only the two train constructors set this; nameShow and the train displayNameCH prefer it
     * over name.
     */
    var fullName: String? = ""
    var nameEN: String? = ""
    var nameJP: String? = ""

    /**
     * 展示名字
     */
    var displayNameCH: String? = ""
    var displayNameEN: String? = ""
    var displayNameJP: String? = ""

    /**
     * 洲名字
     */
    var stateNameCH: String? = ""
    var stateNameEN: String? = ""
    var stateNameJP: String? = ""

    /**
     * 国家名
     */
    var nationId: String? = ""
    var nationNameCH: String? = ""
    var nationNameEN: String? = ""
    var nationNameJP: String? = ""

    /**
     * No constructor sets these, so they stay "" unless assigned directly, and longNameShow then
     * returns "".
     */
    var longNameCN: String? = ""
    var longNameEN: String? = ""
    var longNameJP: String? = ""

    /**
     * 标签名
     */
    var tagNameCH: String? = ""
    var tagNameEN: String? = ""
    var tagNameJP: String? = ""

    /**
     * 城市图片
     */
    var cityImgURl: String? = ""

    /**
     * Holds the index letter of cityName for hot rows and the label text for other rows; the OA
     * train and hotel-filter rows leave it "".
     */
    var sortType: String? = ""

    var expand1: String? = ""

    var expand2: String? = ""

    var expand3: String? = ""

    /**
     * Only the flight mapping copies these from its bean; all other rows keep 0.
     */
    var citySortRank = 0
    var nationSortRank = 0
    var tagSortRank = 0

    /**
     * JvmName keeps the JVM accessors as getIsHot/setIsHot instead of the isHot/setHot pair Kotlin
     * would generate for an is-prefixed property.
     */
    @get:JvmName("getIsHot") @set:JvmName("setIsHot")
    var isHot: Boolean = false //是否tag热门
    /**
     * Flight and apply rows default this to 2 when the label is null; hotel rows leave it at 0.
     */
    var labelType: Int = 0

    /**
     * Set from geoType > 0 for flight rows and trainGeoType == 1 for train rows; itemType reads it
     * to choose the list layout.
     */
    @get:JvmName("getIsAirport") @set:JvmName("setIsAirport")
    var isAirport: Boolean = false//是飞机场

    /**
     * Only the hotel mapping and the hotel-filter constructor set this, to 1 when the bean's isGat
     * is true.
     */
    var expandType: Int = 0

    /**
     * Each mapping derives this from cityType by its own test, so the same cityType can give
     * different values on different paths.
     */
    var nationType: Int = 0

    var travelerType: Int = 0

    /**
     * Leaves every column at its default, with cityType 0 and itemType 1.
     */
    constructor()

    /**
     * Only cityType is set; every name stays "", so all the display getters return "".
     */
    constructor(cityType: Int) {
        this.cityType = cityType
    }

    constructor(cityType: Int, cityBean: CityFlightResult.CityListBean?, lableInfo: LabelEntity?) {
        refreshFlightCityData(cityType, cityBean, lableInfo)
    }

    /**
     * Hotel rows never set isAirport or the sort ranks, so itemType is 1 and the ranks stay 0.
     */
    constructor(cityType: Int, cityBean: CityHotelResult.CityListBean?, lableInfo: LabelEntity?) {
        refreshHotelCityData(cityType, cityBean, lableInfo)
    }

    /**
     * A null bean leaves cityType at 0. Otherwise the row is fixed to cityType 2 and nationType 1,
     * and isGat sets expandType 1.
     */
    constructor(cityBean: HotelFilterSearchEntity?) {
        cityBean?.let {
            cityType = 2
            /**
             * 城市名
             */
            cityCode = it.cityId ?: ""
            // cityCode and code both take cityId, and the city, name and display columns all copy
            // the same three names, so every getter returns the same localized city name.
            cityName = it.cityName ?: ""
            cityNameEN = it.cityName_EN ?: ""
            cityNameJP = it.cityName_JP ?: ""
            /**
             * 机场名、城市名
             */
            code = it.cityId ?: ""
            name = it.cityName ?: ""
            nameEN = it.cityName_EN ?: ""
            nameJP = it.cityName_JP ?: ""
            /**
             * 展示名字
             */
            displayNameCH = it.cityName ?: ""
            displayNameEN = it.cityName_EN ?: ""
            displayNameJP = it.cityName_JP ?: ""
            // No label or sortType is set, so sortType stays "" and tagName returns "".
            isHot = false //是否tag热门

            nationType = 1

            expandType = if (it.isGat) 1 else 0
        }
    }

    /**
     * The label is the section header the city arrived under. A "热门" header marks the row hot and
     * re-sorts it by index letter; any other header becomes sortType as is.
     */
    constructor(cityBean: CityTrainResult.CityListBean?, lable: String) {
        cityBean?.let {
            // A header of exactly "热门" is treated as hot; any other text, including "", is not.
            val isHot = StringUtils.equalsNullSafe(lable, "热门")
            cityType = 3
            /**
             * 城市名
             */

            cityCode = it.cityCode ?: ""
            cityName = it.cityName_CN ?: ""
            cityNameEN = it.cityName_EN ?: ""
            cityNameJP = it.cityName_JP ?: ""
            // trainGeoType 1 sets isAirport, which also switches itemType to 2 for train rows.
            isAirport = it.trainGeoType == 1
            /**
             * 机场名、城市名
             */
            code = it.cityCode ?: ""
            name = it.cityName_CN ?: ""
            fullName = it.fullName ?: ""
            nameEN = it.cityName_EN ?: ""
            nameJP = it.cityName_JP ?: ""
            /**
             * 展示名字
             */
            displayNameCH = if (StringUtils.isNotEmpty(it.fullName)) it.fullName ?: "" else it.cityName_CN ?: ""
            displayNameEN = it.cityName_EN ?: ""
            displayNameJP = it.cityName_JP ?: ""
            this.isHot = isHot //是否tag热门
            // Hot rows are grouped by the index letter of cityName, which is set a few lines
            // above.
            sortType = if (isHot) {
                PinyinUtil.getInstance().getIndexLetter(cityName)
            } else {
                lable
            }
            // No nation names are copied, so nationName returns "" for train rows.
            nationType = 1
        }
    }

    constructor(cityBean: OACityTrainEntity?) {
        cityBean?.let {
            cityType = 3
            /**
             * 城市名
             */

            cityCode = it.code ?: ""
            cityName = it.name ?: ""
            // This bean supplies no Japanese names, so with language code 5 the getters fall back
            // to the Chinese columns.
            cityNameEN = it.englishName ?: ""

            isAirport = it.trainGeoType == 1
            /**
             * 机场名、城市名
             */
            code = it.code ?: ""
            name = it.name ?: ""
            fullName = it.fullName ?: ""
            nameEN = it.englishName ?: ""

            /**
             * 展示名字
             */
            displayNameCH = if (StringUtils.isNotEmpty(it.fullName)) it.fullName ?: "" else it.name ?: ""
            displayNameEN = it.englishName ?: ""
            this.isHot = false //是否tag热门
            sortType = ""
            nationType = 1
        }
    }

    constructor(cityType: Int, cityBean: CityApplyResult.CitieBean?, lableInfo: LabelEntity?) {
        refreshApplyCityData(cityType, cityBean, lableInfo)
    }

    /**
     * Unlike the flight mapping, this sets neither isAirport nor the sort ranks nor nationNameJP,
     * so apply rows keep itemType 1 and ranks 0.
     */
    private fun refreshApplyCityData(cityType: Int, cityBean: CityApplyResult.CitieBean?, lableInfo: LabelEntity?) {
        cityBean?.let {
            this.cityType = cityType
            /**
             * 城市名
             */
            cityCode = it.cityCode ?: ""
            cityName = it.cityName_CN ?: ""
            cityNameEN = it.cityName_EN ?: ""
            cityNameJP = it.cityName_JP ?: ""
            /**
             * 机场名、城市名
             */
            code = it.cityCode ?: ""
            name = it.cityName_CN ?: ""
            nameEN = it.cityName_EN ?: ""
            nameJP = it.cityName_JP ?: ""
            /**
             * 展示名字
             */
            displayNameCH = it.cityName_CN ?: ""
            displayNameEN = it.cityName_EN ?: ""
            displayNameJP = it.cityName_JP ?: ""
            // Hot status comes from the label text alone; a null lableInfo gives false.
            isHot = StringUtils.equalsNullSafe(lableInfo?.label, "热门") //是否tag热门
            nationNameCH = it.countryName_CN ?: ""
            nationNameEN = it.countryName_EN ?: ""
            /**
             * 标签名
             */
            tagNameCH = lableInfo?.label ?: ""
            // Empty localized labels fall back to the Chinese label: labelEn "" with label "热门"
            // gives tagNameEN "热门".
            tagNameEN = if (StringUtils.isNotEmpty(lableInfo?.labelEn)) lableInfo?.labelEn
                    ?: "" else (lableInfo?.label ?: "")
            tagNameJP = if (StringUtils.isNotEmpty(lableInfo?.labelJp)) lableInfo?.labelJp
                    ?: "" else (lableInfo?.label ?: "")
            sortType = if (isHot) {
                PinyinUtil.getInstance().getIndexLetter(cityName)
            } else {
                lableInfo?.label ?: ""
            }
            // A null lableInfo gives labelType 2, not the field default 0.
            labelType = lableInfo?.labelType ?: 2
            // 城市图片
            cityImgURl = it.imageUrl ?: ""

            // cityType 7 gives nationType 1; every other type gives 2.
            nationType = if (cityType == 7) 1 else 2
        }
    }

    /**
     * Builds a flight row. A null bean leaves every field at its default, including cityType,
     * because the assignment sits inside the let block.
     */
    private fun refreshFlightCityData(cityType: Int, cityBean: CityFlightResult.CityListBean?, lableInfo: LabelEntity?) {
        // The hot check runs before any field is written, because the local isHot shadows the
        // property until it is copied at the end.
        cityBean?.let {
            val isHot = StringUtils.equalsNullSafe(lableInfo?.label, "热门")
            this.cityType = cityType
            /**
             * 城市名
             */
            cityCode = it.cityCode ?: ""
            cityName = it.cityName_CN ?: ""
            cityNameEN = it.cityName_EN ?: ""
            cityNameJP = it.cityName_JP ?: ""
            /**
             * 机场名、城市名
             */
            code = if (StringUtils.isNotEmpty(it.airPortCode)) it.airPortCode ?: "" else it.cityCode ?: ""
            name = if (StringUtils.isNotEmpty(it.airPortName_CN)) it.airPortName_CN ?: "" else it.cityName_CN ?: ""
            nameEN = if (StringUtils.isNotEmpty(it.airPortName_EN)) it.airPortName_EN ?: "" else it.cityName_EN ?: ""
            nameJP = if (StringUtils.isNotEmpty(it.airPortName_JP)) it.airPortName_JP ?: "" else it.cityName_JP ?: ""
            // Any positive geoType marks the row as an airport, which switches itemType to 2.
            isAirport = it.geoType > 0
            /**
             * 展示名字
             */
            displayNameCH = name
            displayNameEN = nameEN
            displayNameJP = nameJP
            this.isHot = isHot //是否tag热门
            nationNameCH = it.countryName_CN ?: ""
            nationNameEN = it.countryName_EN ?: ""
            nationNameJP = it.countryName_JP ?: ""
            /**
             * 标签名
             */
            tagNameCH = lableInfo?.label ?: ""
            // Unlike the hotel and apply mappings, missing EN/JP labels stay empty here.
            // getTagName still falls back to tagNameCH for them.
            tagNameEN = lableInfo?.labelEn ?: ""
            tagNameJP = lableInfo?.labelJp ?: ""

            // Hot rows are grouped by the index letter of cityName, which must already be set.
            // Other rows are grouped under their label text.
            sortType = if (isHot) {
                PinyinUtil.getInstance().getIndexLetter(cityName)
            } else {
                lableInfo?.label ?: ""
            }

            // The bean's countrySortRank is stored as nationSortRank.
            citySortRank = it.citySortRank
            nationSortRank = it.countrySortRank
            tagSortRank = it.tagSortRank
            labelType = lableInfo?.labelType ?: 2


            cityImgURl = it.imageUrl ?: ""
            // Only cityType 5 gets nationType 2 here, while the hotel mapping uses the opposite
            // test (only 2 gets 1) and the apply mapping tests for 7.
            nationType = if (cityType == 5) 2 else 1
        }
    }

    private fun refreshHotelCityData(cityType: Int, cityBean: CityHotelResult.CityListBean?, lableInfo: LabelEntity?) {
        cityBean?.let {
            // Same hot rule as the flight mapping.
            val isHot = StringUtils.equalsNullSafe(lableInfo?.label, "热门")
            this.cityType = cityType
            /**
             * 城市名
             */
            cityCode = it.cityCode ?: ""
            cityName = it.cityName_CN ?: ""
            cityNameEN = it.cityName_EN ?: ""
            cityNameJP = it.cityName_JP ?: ""
            /**
             * 机场名、城市名
             */
            code = it.cityCode ?: ""
            name = it.cityName_CN ?: ""
            nameEN = it.cityName_EN ?: ""
            nameJP = it.cityName_JP ?: ""
            /**
             * 展示名字
             */
            displayNameCH = it.cityName_CN ?: ""
            displayNameEN = it.cityName_EN ?: ""
            displayNameJP = it.cityName_JP ?: ""
            this.isHot = isHot //是否tag热门
            nationNameCH = it.countryName_CN ?: ""
            nationNameEN = it.countryName_EN ?: ""
            nationNameJP = it.countryName_JP ?: ""
            /**
             * 标签名
             */
            tagNameCH = lableInfo?.label ?: ""
            tagNameEN = if (StringUtils.isNotEmpty(lableInfo?.labelEn)) lableInfo?.labelEn
                    ?: "" else (lableInfo?.label ?: "")
            tagNameJP = if (StringUtils.isNotEmpty(lableInfo?.labelJp)) lableInfo?.labelJp
                    ?: "" else (lableInfo?.label ?: "")
            sortType = if (isHot) {
                PinyinUtil.getInstance().getIndexLetter(cityName)
            } else {
                lableInfo?.label ?: ""
            }
            nationType = if (cityType == 2) 1 else 2

            // Hotel rows are the only mapped rows that read isGat besides the hotel-filter
            // constructor.
            expandType = if (it.isGat) 1 else 0
        }
    }

    /**
     * When cityName is empty (an airport-only row, for instance) this defers to getNameShow
     * instead of returning blank.
     */
    val cityNameShow: String? get() {
        if (StringUtils.isNotEmpty(cityName)) {
            // Language code 2 selects the English columns and 5 the Japanese ones; any other code
            // returns the Chinese column.
            val type = LocaleUtil.getLanguageCode()
            if (isUseEn(type) && StringUtils.isNotEmpty(cityNameEN)) {
                return cityNameEN
            } else if (type == 5 && StringUtils.isNotEmpty(cityNameJP)) {
                return cityNameJP
            }
            return cityName ?: ""
        }
        // nameShow never calls back into this getter, so the fallback cannot loop; with every name
        // empty it returns "".
        return nameShow
    }

    /**
     * The fallback chain runs localized display name, then displayNameCH, then getCityNameShow,
     * then getNameShow. For example, an English locale with an empty displayNameEN and
     * displayNameCH "上海" returns "上海".
     */
    val displayName: String? get() {
        val type = LocaleUtil.getLanguageCode()
        if (isUseEn(type) && StringUtils.isNotEmpty(displayNameEN)) {
            return displayNameEN
        } else if (type == 5 && StringUtils.isNotEmpty(displayNameJP)) {
            return displayNameJP
        }
        // The Chinese display name is used even for English or Japanese locales when their own
        // display name is empty.
        return if (StringUtils.isNotEmpty(displayNameCH)) {
            displayNameCH
        } else {
            cityNameShow
        }
    }

    /**
     * Two layouts only: 2 for airport or station rows, 1 for everything else, including the
     * no-argument row.
     */
    override val itemType: Int
        get() = if (isAirport) 2 else 1

    val longNameShow: String? get() {
        val type = LocaleUtil.getLanguageCode()
        if (isUseEn(type) && StringUtils.isNotEmpty(longNameEN)) {
            return longNameEN
        } else if (type == 5 && StringUtils.isNotEmpty(longNameJP)) {
            return longNameJP
        }
        // Unlike the other getters, this has no further fallback, so an empty longNameCN yields
        // "".
        return longNameCN ?: ""
    }


    /**
     * In the default language fullName is preferred over name, and name over cityName. The
     * localized names are tried first and only when non-empty.
     */
    val nameShow: String get() {
        // Returns a non-null String, so displayName and cityNameShow always end with a non-null
        // value when they reach it.
        val type = LocaleUtil.getLanguageCode()
        if (isUseEn(type) && StringUtils.isNotEmpty(nameEN)) {
            return nameEN ?: ""
        } else if (type == 5 && StringUtils.isNotEmpty(nameJP)) {
            return nameJP ?: ""
        }
        // fullName is non-empty only on train rows, so for flight rows the airport-or-city name in
        // name is used.
        if (StringUtils.isNotEmpty(fullName)) {
            return fullName ?: ""
        }
        return if (StringUtils.isNotEmpty(name)) {
            name ?: ""
        } else cityName ?: ""
    }

    /**
     * Flight, hotel and apply rows fill these columns; train and hotel-filter rows leave them
     * empty, so this returns "" for them.
     */
    val nationName: String? get() {
        val type = LocaleUtil.getLanguageCode()
        if (isUseEn(type) && StringUtils.isNotEmpty(nationNameEN)) {
            return nationNameEN
        } else if (type == 5 && StringUtils.isNotEmpty(nationNameJP)) {
            return nationNameJP
        }
        return nationNameCH ?: ""
    }

    /**
     * Flight rows may hold empty tagNameEN or tagNameJP; the non-empty checks here make those rows
     * show tagNameCH instead.
     */
    val tagName: String? get() {
        val type = LocaleUtil.getLanguageCode()
        if (isUseEn(type) && StringUtils.isNotEmpty(tagNameEN)) {
            return tagNameEN
        } else if (type == 5 && StringUtils.isNotEmpty(tagNameJP)) {
            return tagNameJP
        }
        return tagNameCH ?: ""
    }

    // 语言类型 2 使用英文名
    private fun isUseEn(type: Int) = type == 2

}
