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

@Entity(tableName = "CityTable")
class CityEntity : MultiItemEntity, Serializable {
    /**
     * With autoGenerate, a keyId left at 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var keyId: Int = 0

    var CityType: Int = 0

    /**
     * 城市名
     */
    var CityCode: String? = ""
        get() = field ?: ""
    /**
     * The custom getter turns a stored null into "", so reads of CityName, CityCode, Code and Name
     * never return null.
     */
    var CityName: String? = ""
        get() = field ?: ""
    var CityNameEN: String? = ""
    var CityNameJP: String? = ""

    /**
     * 机场名、城市名
     */
    var Code: String? = ""
        get() = field ?: ""
    var Name: String? = ""
        get() = field ?: ""
    var FullName: String? = ""
    var NameEN: String? = ""
    var NameJP: String? = ""

    /**
     * 展示名字
     */
    var DisplayNameCH: String? = ""
    var DisplayNameEN: String? = ""
    var DisplayNameJP: String? = ""

    /**
     * 洲名字
     */
    var StateNameCH: String? = ""
    var StateNameEN: String? = ""
    var StateNameJP: String? = ""

    /**
     * 国家名
     */
    var NationId: String? = ""
    var NationNameCH: String? = ""
    var NationNameEN: String? = ""
    var NationNameJP: String? = ""

    var LongNameCN: String? = ""
    var LongNameEN: String? = ""
    var LongNameJP: String? = ""

    /**
     * 标签名
     */
    var TagNameCH: String? = ""
    var TagNameEN: String? = ""
    var TagNameJP: String? = ""

    /**
     * 城市图片
     */
    var CityImgURl: String? = ""

    var SortType: String? = ""

    var expand1: String? = ""

    var expand2: String? = ""

    var expand3: String? = ""

    var CitySortRank = 0
    var NationSortRank = 0
    var TagSortRank = 0

    var IsHot: Boolean = false //是否tag热门
    var LabelType: Int = 0

    var IsAirport: Boolean = false//是飞机场

    var expandType: Int = 0

    var NationType: Int = 0

    var TravelerType: Int = 0

    constructor()

    constructor(cityType: Int) {
        this.CityType = cityType
    }

    constructor(cityType: Int, cityBean: CityFlightResult.CityListBean?, lableInfo: LabelEntity?) {
        refreshFlightCityData(cityType, cityBean, lableInfo)
    }

    constructor(cityType: Int, cityBean: CityHotelResult.CityListBean?, lableInfo: LabelEntity?) {
        refreshHotelCityData(cityType, cityBean, lableInfo)
    }

    /**
     * A null bean leaves CityType at 0. Otherwise the row is fixed to CityType 2 and NationType 1,
     * and isGat sets expandType 1.
     */
    constructor(cityBean: HotelFilterSearchEntity?) {
        cityBean?.let {
            CityType = 2
            /**
             * 城市名
             */
            CityCode = it.cityId ?: ""
            CityName = it.cityName ?: ""
            CityNameEN = it.cityName_EN ?: ""
            CityNameJP = it.cityName_JP ?: ""
            /**
             * 机场名、城市名
             */
            Code = it.cityId ?: ""
            Name = it.cityName ?: ""
            NameEN = it.cityName_EN ?: ""
            NameJP = it.cityName_JP ?: ""
            /**
             * 展示名字
             */
            DisplayNameCH = it.cityName ?: ""
            DisplayNameEN = it.cityName_EN ?: ""
            DisplayNameJP = it.cityName_JP ?: ""
            IsHot = false //是否tag热门

            NationType = 1

            expandType = if (it.isGat) 1 else 0
        }
    }

    /**
     * The label is the section header the city arrived under. A "热门" header marks the row hot and
     * re-sorts it by index letter; any other header becomes SortType as is.
     */
    constructor(cityBean: CityTrainResult.CityListBean?, lable: String) {
        cityBean?.let {
            val isHot = StringUtils.equalsNullSafe(lable, "热门")
            CityType = 3
            /**
             * 城市名
             */

            CityCode = it.cityCode ?: ""
            CityName = it.cityName_CN ?: ""
            CityNameEN = it.cityName_EN ?: ""
            CityNameJP = it.cityName_JP ?: ""
            // trainGeoType 1 sets IsAirport, which also switches itemType to 2 for train rows.
            IsAirport = it.trainGeoType == 1
            /**
             * 机场名、城市名
             */
            Code = it.cityCode ?: ""
            Name = it.cityName_CN ?: ""
            FullName = it.fullName ?: ""
            NameEN = it.cityName_EN ?: ""
            NameJP = it.cityName_JP ?: ""
            /**
             * 展示名字
             */
            DisplayNameCH = if (StringUtils.isNotEmpty(it.fullName)) it.fullName ?: "" else it.cityName_CN ?: ""
            DisplayNameEN = it.cityName_EN ?: ""
            DisplayNameJP = it.cityName_JP ?: ""
            this.IsHot = isHot //是否tag热门
            SortType = if (isHot) {
                PinyinUtil.getInstance().getIndexLetter(CityName)
            } else {
                lable
            }
            NationType = 1
        }
    }

    /**
     * This source has no Japanese names, so the JP getters fall back to the Chinese fields for
     * these rows.
     */
    constructor(cityBean: OACityTrainEntity?) {
        cityBean?.let {
            CityType = 3
            /**
             * 城市名
             */

            CityCode = it.code ?: ""
            CityName = it.name ?: ""
            CityNameEN = it.englishName ?: ""

            IsAirport = it.trainGeoType == 1
            /**
             * 机场名、城市名
             */
            Code = it.code ?: ""
            Name = it.name ?: ""
            FullName = it.fullName ?: ""
            NameEN = it.englishName ?: ""

            /**
             * 展示名字
             */
            DisplayNameCH = if (StringUtils.isNotEmpty(it.fullName)) it.fullName ?: "" else it.name ?: ""
            DisplayNameEN = it.englishName ?: ""
            this.IsHot = false //是否tag热门
            SortType = ""
            NationType = 1
        }
    }

    constructor(cityType: Int, cityBean: CityApplyResult.CitieBean?, lableInfo: LabelEntity?) {
        refreshApplyCityData(cityType, cityBean, lableInfo)
    }

    private fun refreshApplyCityData(cityType: Int, cityBean: CityApplyResult.CitieBean?, lableInfo: LabelEntity?) {
        cityBean?.let {
            this.CityType = cityType
            /**
             * 城市名
             */
            CityCode = it.cityCode ?: ""
            CityName = it.cityName_CN ?: ""
            CityNameEN = it.cityName_EN ?: ""
            CityNameJP = it.cityName_JP ?: ""
            /**
             * 机场名、城市名
             */
            Code = it.cityCode ?: ""
            Name = it.cityName_CN ?: ""
            NameEN = it.cityName_EN ?: ""
            NameJP = it.cityName_JP ?: ""
            /**
             * 展示名字
             */
            DisplayNameCH = it.cityName_CN ?: ""
            DisplayNameEN = it.cityName_EN ?: ""
            DisplayNameJP = it.cityName_JP ?: ""
            IsHot = StringUtils.equalsNullSafe(lableInfo?.label, "热门") //是否tag热门
            NationNameCH = it.countryName_CN ?: ""
            NationNameEN = it.countryName_EN ?: ""
            /**
             * 标签名
             */
            TagNameCH = lableInfo?.label ?: ""
            // A missing English label falls back to the Chinese label, so the tag is never blank
            // while a label exists.
            TagNameEN = if (StringUtils.isNotEmpty(lableInfo?.labelEn)) lableInfo?.labelEn
                    ?: "" else (lableInfo?.label ?: "")
            TagNameJP = if (StringUtils.isNotEmpty(lableInfo?.labelJp)) lableInfo?.labelJp
                    ?: "" else (lableInfo?.label ?: "")
            SortType = if (IsHot) {
                PinyinUtil.getInstance().getIndexLetter(CityName)
            } else {
                lableInfo?.label ?: ""
            }
            LabelType = lableInfo?.labelType ?: 2
            // 城市图片
            CityImgURl = it.imageUrl ?: ""

            // cityType 7 gives NationType 1; every other type gives 2.
            NationType = if (cityType == 7) 1 else 2
        }
    }

    /**
     * Builds a flight row. A null bean leaves every field at its default, including CityType,
     * because the assignment sits inside the let block.
     */
    private fun refreshFlightCityData(cityType: Int, cityBean: CityFlightResult.CityListBean?, lableInfo: LabelEntity?) {
        cityBean?.let {
            val isHot = StringUtils.equalsNullSafe(lableInfo?.label, "热门")
            this.CityType = cityType
            /**
             * 城市名
             */
            CityCode = it.cityCode ?: ""
            CityName = it.cityName_CN ?: ""
            CityNameEN = it.cityName_EN ?: ""
            CityNameJP = it.cityName_JP ?: ""
            /**
             * 机场名、城市名
             */
            Code = if (StringUtils.isNotEmpty(it.airPortCode)) it.airPortCode ?: "" else it.cityCode ?: ""
            Name = if (StringUtils.isNotEmpty(it.airPortName_CN)) it.airPortName_CN ?: "" else it.cityName_CN ?: ""
            NameEN = if (StringUtils.isNotEmpty(it.airPortName_EN)) it.airPortName_EN ?: "" else it.cityName_EN ?: ""
            NameJP = if (StringUtils.isNotEmpty(it.airPortName_JP)) it.airPortName_JP ?: "" else it.cityName_JP ?: ""
            IsAirport = it.geoType > 0
            /**
             * 展示名字
             */
            DisplayNameCH = Name
            DisplayNameEN = NameEN
            DisplayNameJP = NameJP
            this.IsHot = isHot //是否tag热门
            NationNameCH = it.countryName_CN ?: ""
            NationNameEN = it.countryName_EN ?: ""
            NationNameJP = it.countryName_JP ?: ""
            /**
             * 标签名
             */
            TagNameCH = lableInfo?.label ?: ""
            // Unlike the hotel and apply mappings, missing EN/JP labels stay empty here.
            // getTagName still falls back to TagNameCH for them.
            TagNameEN = lableInfo?.labelEn ?: ""
            TagNameJP = lableInfo?.labelJp ?: ""

            // Hot rows are grouped by the index letter of CityName, which must already be set.
            // Other rows are grouped under their label text.
            SortType = if (isHot) {
                PinyinUtil.getInstance().getIndexLetter(CityName)
            } else {
                lableInfo?.label ?: ""
            }

            CitySortRank = it.citySortRank
            NationSortRank = it.countrySortRank
            TagSortRank = it.tagSortRank
            // When no label is supplied the type falls back to 2.
            LabelType = lableInfo?.labelType ?: 2


            CityImgURl = it.imageUrl ?: ""
            // Only cityType 5 gets NationType 2 here, while the hotel mapping uses the opposite
            // test (only 2 gets 1) and the apply mapping tests for 7.
            NationType = if (cityType == 5) 2 else 1
        }
    }

    private fun refreshHotelCityData(cityType: Int, cityBean: CityHotelResult.CityListBean?, lableInfo: LabelEntity?) {
        cityBean?.let {
            val isHot = StringUtils.equalsNullSafe(lableInfo?.label, "热门")
            this.CityType = cityType
            /**
             * 城市名
             */
            CityCode = it.cityCode ?: ""
            CityName = it.cityName_CN ?: ""
            CityNameEN = it.cityName_EN ?: ""
            CityNameJP = it.cityName_JP ?: ""
            /**
             * 机场名、城市名
             */
            Code = it.cityCode ?: ""
            Name = it.cityName_CN ?: ""
            NameEN = it.cityName_EN ?: ""
            NameJP = it.cityName_JP ?: ""
            /**
             * 展示名字
             */
            DisplayNameCH = it.cityName_CN ?: ""
            DisplayNameEN = it.cityName_EN ?: ""
            DisplayNameJP = it.cityName_JP ?: ""
            this.IsHot = isHot //是否tag热门
            NationNameCH = it.countryName_CN ?: ""
            NationNameEN = it.countryName_EN ?: ""
            NationNameJP = it.countryName_JP ?: ""
            /**
             * 标签名
             */
            TagNameCH = lableInfo?.label ?: ""
            TagNameEN = if (StringUtils.isNotEmpty(lableInfo?.labelEn)) lableInfo?.labelEn
                    ?: "" else (lableInfo?.label ?: "")
            TagNameJP = if (StringUtils.isNotEmpty(lableInfo?.labelJp)) lableInfo?.labelJp
                    ?: "" else (lableInfo?.label ?: "")
            SortType = if (isHot) {
                PinyinUtil.getInstance().getIndexLetter(CityName)
            } else {
                lableInfo?.label ?: ""
            }
            NationType = if (cityType == 2) 1 else 2

            expandType = if (it.isGat) 1 else 0
        }
    }

    /**
     * When CityName is empty (an airport-only row, for instance) this defers to getNameShow
     * instead of returning blank.
     */
    fun getCityNameShow(): String? {
        if (StringUtils.isNotEmpty(CityName)) {
            val type = LocaleUtil.getLanguageCode()
            if (isUseEn(type) && StringUtils.isNotEmpty(CityNameEN)) {
                return CityNameEN
            } else if (type == 5 && StringUtils.isNotEmpty(CityNameJP)) {
                return CityNameJP
            }
            return CityName ?: ""
        }
        return getNameShow()
    }

    /**
     * The fallback chain runs localized display name, then DisplayNameCH, then getCityNameShow,
     * then getNameShow. For example, an English locale with an empty DisplayNameEN and
     * DisplayNameCH "上海" returns "上海".
     */
    fun getDisplayName(): String? {
        val type = LocaleUtil.getLanguageCode()
        if (isUseEn(type) && StringUtils.isNotEmpty(DisplayNameEN)) {
            return DisplayNameEN
        } else if (type == 5 && StringUtils.isNotEmpty(DisplayNameJP)) {
            return DisplayNameJP
        }
        return if (StringUtils.isNotEmpty(DisplayNameCH)) {
            DisplayNameCH
        } else {
            getCityNameShow()
        }
    }

    /**
     * Adapter view types are 2 for airport or station rows and 1 for city rows.
     */
    override val itemType: Int
        get() = if (IsAirport) 2 else 1

    fun getLongNameShow(): String? {
        val type = LocaleUtil.getLanguageCode()
        if (isUseEn(type) && StringUtils.isNotEmpty(LongNameEN)) {
            return LongNameEN
        } else if (type == 5 && StringUtils.isNotEmpty(LongNameJP)) {
            return LongNameJP
        }
        return LongNameCN ?: ""
    }


    /**
     * In the default language FullName is preferred over Name, and Name over CityName. The
     * localized names are tried first and only when non-empty.
     */
    fun getNameShow(): String {
        val type = LocaleUtil.getLanguageCode()
        if (isUseEn(type) && StringUtils.isNotEmpty(NameEN)) {
            return NameEN ?: ""
        } else if (type == 5 && StringUtils.isNotEmpty(NameJP)) {
            return NameJP ?: ""
        }
        if (StringUtils.isNotEmpty(FullName)) {
            return FullName ?: ""
        }
        return if (StringUtils.isNotEmpty(Name)) {
            Name ?: ""
        } else CityName ?: ""
    }

    fun getNationName(): String? {
        val type = LocaleUtil.getLanguageCode()
        if (isUseEn(type) && StringUtils.isNotEmpty(NationNameEN)) {
            return NationNameEN
        } else if (type == 5 && StringUtils.isNotEmpty(NationNameJP)) {
            return NationNameJP
        }
        return NationNameCH ?: ""
    }

    fun getTagName(): String? {
        val type = LocaleUtil.getLanguageCode()
        if (isUseEn(type) && StringUtils.isNotEmpty(TagNameEN)) {
            return TagNameEN
        } else if (type == 5 && StringUtils.isNotEmpty(TagNameJP)) {
            return TagNameJP
        }
        return TagNameCH ?: ""
    }

    // 语言类型 2 使用英文名
    private fun isUseEn(type: Int) = type == 2

}
