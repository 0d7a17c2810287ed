/*
 * Holds one leg of a travel search: its position index, its departure day in milliseconds, and its
 * departure and arrival cities. The secondary constructors build a leg from an OA query default, a
 * trip item or another leg, falling back to day 0 and no cities when the source is null. Cities
 * are chosen by a type code where 1 means departure and any other value means arrival, and every
 * name or code getter returns "" when that city is absent. The mutators change the cities in
 * place, so every holder of the same instance sees the change.
 */
package com.base.app.core.model.entity.query

import app.checkin.DateHelper
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.model.entity.history.TripEntity
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.custom.util.StringUtils
import com.lib.app.core.tool.SettingsStore

/**
 * 机票、火车票等查询条件的核心实体
 */
open class QuerySegmentBaseBean(var segmentIndex: Int, var departDay: Long, var departCityInfo: CityEntity?, var arriveCityInfo: CityEntity?) {

    /**
     * Takes the date from getDefaultDate(1) and the cities from getDefaultCity(1) and
     * getDefaultCity(2).
     */
    constructor(segmentIndex: Int, oaSegment: OAFlightQueryInit?) : this(segmentIndex, oaSegment?.getDefaultDate(1) ?: 0L, oaSegment?.getDefaultCity(1), oaSegment?.getDefaultCity(2))

    constructor(segmentIndex: Int, departDay: Long, tripItem: TripItemEntity?) : this(segmentIndex, departDay, tripItem?.departCityInfo, tripItem?.arriveCityInfo)

    /**
     * The new leg shares the source's CityEntity objects rather than copies of them, so edits to a
     * city's fields show in both legs.
     */
    constructor(segmentIndex: Int, segment: QuerySegmentBaseBean?) : this(segmentIndex, segment?.departDay ?: 0L, segment?.getCityInfo(1), segment?.getCityInfo(2))

    /**
     * Always builds a base QuerySegmentBaseBean, so calling this on a subclass loses the subclass
     * type.
     */
    fun copy(
        segmentIndex: Int = this.segmentIndex,
        departDay: Long = this.departDay,
        departCityInfo: CityEntity? = this.departCityInfo,
        arriveCityInfo: CityEntity? = this.arriveCityInfo
    ): QuerySegmentBaseBean {
        return QuerySegmentBaseBean(segmentIndex, departDay, departCityInfo, arriveCityInfo)
    }

    fun exchangeCity() {
        val temp = departCityInfo
        departCityInfo = arriveCityInfo
        arriveCityInfo = temp
    }

    val cityNameTitle: String
        get() = getCityName(1) + "-" + getCityName(2)

    val YMDWeek: String
        get() = DateHelper.formatLocalized(departDay, "yyyy-MM-dd") + " " + DateHelper.weekdayOfMillis(departDay)

    val MDWeek: String
        get() = DateHelper.formatLocalized(departDay, "MM月dd日") + " " + DateHelper.weekdayOfMillis(departDay)

    val departYMD: String
        get() = DateUtils.forYMD(departDay)

    fun getName(type: Int): String {
        return getCityInfo(type)?.name ?: ""
    }

    fun getCode(type: Int): String {
        return getCityInfo(type)?.code ?: ""
    }

    /**
     * Only 1 selects departure; 0, 2 or any other value returns the arrival city.
     */
    fun getCityInfo(type: Int): CityEntity? {
        return if (type == 1) {
            departCityInfo
        } else {
            arriveCityInfo
        }
    }

    fun getCityCode(type: Int): String {
        return getCityInfo(type)?.cityCode ?: ""
    }

    fun getCityName(type: Int): String {
        return getCityInfo(type)?.cityNameShow ?: ""
    }

    /**
     * Uses the full name only when it has text and the app language is Chinese. For example, with
     * fullName null in Chinese, nameShow is returned.
     */
    fun getFullName(type: Int): String {
        val cityInfo = getCityInfo(type) ?: return ""
        val fullName = cityInfo.fullName ?: ""
        return if (StringUtils.hasText(fullName) && SettingsStore.isChinese()) {
            fullName
        } else cityInfo.nameShow
    }

    /**
     * A null trip changes nothing; a non-null trip replaces both cities, even with nulls.
     */
    fun refreshHistoryCityInfo(trip: TripEntity?) {
        if (trip != null) {
            departCityInfo = trip.departCityInfo
            arriveCityInfo = trip.arriveCityInfo
        }
    }

    /**
     * For bookType 1, clears each city whose nationType is 2. For example, a departure of type 2
     * and an arrival of type 1 leaves only the arrival.
     */
    fun refreshSegmntInfo(bookType: Int) {
        if (bookType == 1) {
            if (departCityInfo?.nationType == 2) {
                departCityInfo = null
            }
            if (arriveCityInfo?.nationType == 2) {
                arriveCityInfo = null
            }
        }
    }

    fun setCityInfo(cityInfo: CityEntity?, isDepart: Boolean) {
        if (isDepart) {
            departCityInfo = cityInfo
        } else {
            arriveCityInfo = cityInfo
        }
    }

    fun isNeedQueryIntlFlight(isDepart: Boolean): Boolean {
        return if (isDepart) {
            departCityInfo?.nationType == 2
        } else {
            arriveCityInfo?.nationType == 2
        }
    }

    /**
     * True if either end has nationType 2; a null city counts as not matching.
     */
    fun isNeedQueryIntlFlight(): Boolean {
        return departCityInfo?.nationType == 2 || arriveCityInfo?.nationType == 2
    }
}
