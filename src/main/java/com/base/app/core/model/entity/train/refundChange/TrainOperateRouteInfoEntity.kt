package com.base.app.core.model.entity.train.refundChange

import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.util.ResourceHelper

class TrainOperateRouteInfoEntity {
    var ArrivalStationCode: String? = null
    var ArrivalStationName: String? = null
    var ArrivalTime: String? = null
    var CanOperate: Boolean = false
    var DepartStationCode: String? = null
    var DepartStationName: String? = null
    var DepartureTime: String? = null
    var DisplayStatusName: String? = null
    var PsgNames: List<String>? = null
    var RouteId: String? = null
    var TrainCode: String? = null

    // Shallow copy: references are shared with the new instance
    fun copy(): TrainOperateRouteInfoEntity {
        val entity = TrainOperateRouteInfoEntity()
        entity.CanOperate = CanOperate
        entity.DisplayStatusName = DisplayStatusName
        entity.RouteId = RouteId
        entity.TrainCode = TrainCode
        entity.DepartureTime = DepartureTime
        entity.DepartStationCode = DepartStationCode
        entity.DepartStationName = DepartStationName
        entity.ArrivalTime = ArrivalTime
        entity.ArrivalStationCode = ArrivalStationCode
        entity.ArrivalStationName = ArrivalStationName
        entity.PsgNames = PsgNames
        return entity
    }

    /**
     * Each read builds a new CityEntity, so changes to the returned object are not kept. The
     * station code and name fill both the city fields and the plain code and name fields.
     */
    val arriveCityInfo: CityEntity
        get() {
            val arriveCityInfo = CityEntity(3)
            arriveCityInfo.cityCode = ArrivalStationCode
            arriveCityInfo.cityName = ArrivalStationName
            arriveCityInfo.code = ArrivalStationCode
            arriveCityInfo.name = ArrivalStationName
            return arriveCityInfo
        }
    val departCityInfo: CityEntity
        get() {
            val departCityInfo = CityEntity(3)
            departCityInfo.cityCode = DepartStationCode
            departCityInfo.cityName = DepartStationName
            departCityInfo.code = DepartStationCode
            departCityInfo.name = DepartStationName
            return departCityInfo
        }

    /**
     * Gives the departure date as yyyy-MM-dd, then the weekday, then HH:mm, separated by single
     * spaces.
     */
    val departYMDEHM: String
        get() = DateHelper.formatDateString(
            DepartureTime,
            "yyyy-MM-dd"
        ) + " " + DateUtils.weekdayOf(DepartureTime) + " " + getTimeHM(1)

    // type 1 uses the departure time, any other value the arrival time
    fun getTimeMDE(type: Int): String {
        val time = if (type == 1) DepartureTime else ArrivalTime
        return DateHelper.formatDateString(
            time,
            "MM-dd"
        ) + " " + DateUtils.weekdayOf(time)
    }

    // type 1 uses the departure time, any other value the arrival time
    fun getTimeHM(type: Int): String {
        return DateHelper.formatDateString(
            if (type == 1) DepartureTime else ArrivalTime,
            "HH:mm"
        )
    }

    /**
     * Same as departYMDEHM but without the weekday.
     */
    val departYMDHM: String
        get() = DateHelper.formatDateString(
            DepartureTime,
            "yyyy-MM-dd"
        ) + " " + getTimeHM(1)

    /**
     * The departure MM-dd date and weekday, followed by the localized Departure label.
     */
    val timeMDEAndTrainTime: String
        get() = getTimeMDE(1) + " " + ResourceHelper.getAppString(R.string.Departure)

    val segmentHeadInfo: String
        get() {
            // Date and time come from DepartureTime only; the arrival time is not used.
            val departureDateTime =
                DateHelper.formatDateString(DepartureTime, "MM-dd") + " " + getTimeHM(1)
            // Gives "Depart-Arrive MM-dd HH:mm", with the two station names joined by a hyphen.
            return "$DepartStationName-$ArrivalStationName $departureDateTime"
        }
}
