/*
 * Describes one train route in a refund or change, read by Gson from the keys in each
 * SerializedName. copy duplicates the scalar fields and shares psgNames. The other members derive
 * display text from the stored times and station names. arriveCityInfo and departCityInfo wrap a
 * station as a CityEntity. The date getters format departureTime or arrivalTime through DateHelper
 * and DateUtils, and segmentHeadInfo joins station names with the departure date and time.
 */
package com.base.app.core.model.entity.train.refundChange

import com.google.gson.annotations.SerializedName
import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.util.ResourceHelper

class TrainOperateRouteInfoEntity {
    @SerializedName("ArrivalStationCode")
    var arrivalStationCode: String? = null
    @SerializedName("ArrivalStationName")
    var arrivalStationName: String? = null
    @SerializedName("ArrivalTime")
    var arrivalTime: String? = null
    @SerializedName("CanOperate")
    var isCanOperate: Boolean = false
    @SerializedName("DepartStationCode")
    var departStationCode: String? = null
    @SerializedName("DepartStationName")
    var departStationName: String? = null
    @SerializedName("DepartureTime")
    var departureTime: String? = null
    @SerializedName("DisplayStatusName")
    var displayStatusName: String? = null
    /**
     * Shared by reference in copy, so changing the list through either instance affects both.
     */
    @SerializedName("PsgNames")
    var psgNames: List<String>? = null
    @SerializedName("RouteId")
    var routeId: String? = null
    @SerializedName("TrainCode")
    var trainCode: String? = null

    // Shallow copy: references are shared with the new instance
    fun copy(): TrainOperateRouteInfoEntity {
        val entity = TrainOperateRouteInfoEntity()
        entity.isCanOperate = isCanOperate
        entity.displayStatusName = displayStatusName
        entity.routeId = routeId
        entity.trainCode = trainCode
        entity.departureTime = departureTime
        entity.departStationCode = departStationCode
        entity.departStationName = departStationName
        entity.arrivalTime = arrivalTime
        entity.arrivalStationCode = arrivalStationCode
        entity.arrivalStationName = arrivalStationName
        entity.psgNames = psgNames
        return entity
    }

    /**
     * Builds a fresh CityEntity on every read, so edits to the returned object are not kept; the
     * station code fills both cityCode and code, and the name fills both cityName and name.
     */
    val arriveCityInfo: CityEntity
        get() {
            val arriveCityInfo = CityEntity(3)
            arriveCityInfo.cityCode = arrivalStationCode
            arriveCityInfo.cityName = arrivalStationName
            arriveCityInfo.code = arrivalStationCode
            arriveCityInfo.name = arrivalStationName
            return arriveCityInfo
        }
    /**
     * Same construction as arriveCityInfo, using the departure station fields instead.
     */
    val departCityInfo: CityEntity
        get() {
            val departCityInfo = CityEntity(3)
            departCityInfo.cityCode = departStationCode
            departCityInfo.cityName = departStationName
            departCityInfo.code = departStationCode
            departCityInfo.name = departStationName
            return departCityInfo
        }

    /**
     * Result has the shape "yyyy-MM-dd", then the weekday, then "HH:mm", each joined by one space,
     * all taken from departureTime.
     */
    val departYMDEHM: String
        get() = DateHelper.formatDateString(
            departureTime,
            "yyyy-MM-dd"
        ) + " " + DateUtils.weekdayOf(departureTime) + " " + getTimeHM(1)

    // type 1 uses the departure time, any other value the arrival time
    fun getTimeMDE(type: Int): String {
        // Picks the arrival time for any type other than 1, including 0 or negative values.
        val time = if (type == 1) departureTime else arrivalTime
        return DateHelper.formatDateString(
            time,
            "MM-dd"
        ) + " " + DateUtils.weekdayOf(time)
    }

    // type 1 uses the departure time, any other value the arrival time
    fun getTimeHM(type: Int): String {
        return DateHelper.formatDateString(
            if (type == 1) departureTime else arrivalTime,
            "HH:mm"
        )
    }

    /**
     * Same as departYMDEHM without the weekday part.
     */
    val departYMDHM: String
        get() = DateHelper.formatDateString(
            departureTime,
            "yyyy-MM-dd"
        ) + " " + getTimeHM(1)

    /**
     * Departure date as "MM-dd" plus weekday, followed by the localized Departure string; no hour
     * or minute is included.
     */
    val timeMDEAndTrainTime: String
        get() = getTimeMDE(1) + " " + ResourceHelper.getAppString(R.string.Departure)

    val segmentHeadInfo: String
        get() {
            // Date and time come from departureTime only; the arrival time is not used.
            val departureDateTime =
                DateHelper.formatDateString(departureTime, "MM-dd") + " " + getTimeHM(1)
            // String templates print a null station name as the text "null", so missing names show
            // up literally in the header.
            return "$departStationName-$arrivalStationName $departureDateTime"
        }
}
