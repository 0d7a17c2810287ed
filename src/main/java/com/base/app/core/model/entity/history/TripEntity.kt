/*
 * Stores a departure and arrival city pair for trip history and is Serializable so it can be
 * passed or saved whole. getTripCode gives a key that tells trips apart, getTripName gives a
 * display label, and isIntl reports whether either city is international.
 */
package com.base.app.core.model.entity.history

import com.base.app.core.model.db.CityEntity

import java.io.Serializable

import app.util.StringUtils

/**
 * Description: 行程，
 */
class TripEntity : Serializable {
    // 出发城市
    var departCityInfo: CityEntity? = null

    //到达城市(目的地)
    var arriveCityInfo: CityEntity? = null

    constructor()
    constructor(departCityInfo: CityEntity?, arriveCityInfo: CityEntity?) {
        this.departCityInfo = departCityInfo;
        this.arriveCityInfo = arriveCityInfo;
    }

    /**
     * 获取该行程三字码编号，用来区分和判断同一条行程。
     *
     * @return 此行程三字码编号
     */
    fun getTripCode(): String {
        // Uses code only when both cities have one and otherwise falls back to cityCode. Kotlin
        // string concatenation turns a null cityCode into the text "null" in the result.
        return if (departCityInfo == null || arriveCityInfo == null) {
            ""
        } else if (StringUtils.isNotEmpty(departCityInfo?.code) && StringUtils.isNotEmpty(arriveCityInfo?.code)) {
            //检查使用城市三字码还是城市编号
            departCityInfo?.code + arriveCityInfo?.code
        } else {
            departCityInfo?.cityCode + arriveCityInfo?.cityCode
        }
    }

    /**
     * 获取该行程名称。
     *
     * @return 此行程名称
     */
    fun getTripName(): String {
        // Both cities must be set to get a name. If either is missing, the result is an empty
        // string.
        return if (departCityInfo == null || arriveCityInfo == null) {
            ""
        } else {
            departCityInfo?.displayName + "-" + arriveCityInfo?.displayName
        }
    }

    /**
     * 获取是否是国际航班
     */
    fun isIntl(): Boolean {
        // A nationType of 2 on either city makes the trip international. A null city counts as not
        // international.
        if (departCityInfo != null && departCityInfo?.nationType == 2) {
            return true
        }

        return arriveCityInfo != null && arriveCityInfo?.nationType == 2
    }

}
