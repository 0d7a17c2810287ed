/*
 * Represents one flight segment offered as a choice when picking the trip to change. It is built
 * from a FlightOrderSegmentEntity, or left blank when that segment is null, and carries two UI
 * fields: a selection flag and a chosen departure day in milliseconds. The date-string fields pass
 * through DateHelper and DateUtils to produce the display strings, while departDay drives the
 * chosen-date labels and counts as unset while it is 0 or less. copy duplicates the segment data
 * but takes both UI fields from its arguments, so a copy starts unselected with no day unless told
 * otherwise.
 */
package com.base.app.core.model.entity.flight.refundChange

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.domestic.FlightOrderSegmentEntity

import app.checkin.DateHelper
import app.checkin.DateUtils

/**
 * Des:改签选择行程时的选项
 */
class TripItemEntity {
    /**
     * 行程ID
     */
    var Id: String? = null

    /**
     * 航班号
     */
    var FlightNo: String? = null

    /**
     * 起飞日期
     */
    var DepartDate: String? = null

    /**
     * 出发城市代码
     */
    var DepartCityCode: String? = null

    /**
     * 出发城市名称
     */
    var DepartCityName: String? = null

    /**
     * 到达日期
     */
    var ArrivalDate: String? = null

    /**
     * 到达城市代码
     */
    var ArrivalCityCode: String? = null

    /**
     * 到达城市名称
     */
    var ArrivalCityName: String? = null

    // ---------------- 以下是UI用参数 ----------------
    /**
     * 是否是改签行程/是否选中
     */
    var isSelect = false

    /**
     * 选择日期
     */
    var departDay: Long = 0

    /**
     * 副本生成
     */
    fun copy(
        departDay: Long = 0,
        isSelect: Boolean = false
    ): TripItemEntity {
        // Passing null gives an instance with every segment field null, which the assignments
        // below then fill from this object. isSelect and departDay come from the parameters, not
        // from this instance.
        return TripItemEntity(null).apply {
            Id = this@TripItemEntity.Id
            FlightNo = this@TripItemEntity.FlightNo
            DepartDate = this@TripItemEntity.DepartDate
            DepartCityCode = this@TripItemEntity.DepartCityCode
            DepartCityName = this@TripItemEntity.DepartCityName
            ArrivalDate = this@TripItemEntity.ArrivalDate
            ArrivalCityCode = this@TripItemEntity.ArrivalCityCode
            ArrivalCityName = this@TripItemEntity.ArrivalCityName
            this.isSelect = isSelect
            this.departDay = departDay
        }
    }

    /**
     * 出发时间 yyyy-MM-dd HH:mm
     */
    fun getDepartTime(): String {
        // Gives the same text as getDepartYMDHM: the date part of DepartDate, a space, then its
        // hours and minutes from getTimeHM(1).
        return "${DateHelper.formatDateString(DepartDate, "yyyy-MM-dd")} ${getTimeHM(1)}"
    }

    /**
     * 选中出发日期
     */
    fun getSelectYMD(): String {
        // When departDay is 0 (the default) or negative, no day has been chosen, so an empty
        // string is returned instead of a formatted epoch date.
        return if (departDay > 0) DateHelper.formatLocalized(departDay, "yyyy-MM-dd") else ""
    }

    /**
     * 选中出发日期
     */
    fun getSelectMDWeek(): String {
        // Writes the chosen day as month and day followed by its weekday name. It returns an empty
        // string when no day is chosen, as getSelectYMD does.
        return if (departDay > 0) "${
            DateHelper.formatLocalized(
                departDay,
                "MM月dd日"
            )
        } ${DateUtils.weekdayOfMillis(departDay)}" else ""
    }

    /**
     * 根据DepartDate 或者 ArrivalDate字段 截取获得 时:分
     *
     * @param type 1 出发时间 2 到达时间
     */
    fun getTimeHM(type: Int): String {
        // Only 1 selects DepartDate, so any other value, not just 2, reads ArrivalDate.
        return DateHelper.formatDateString(
            if (type == 1) DepartDate else ArrivalDate, "HH:mm"
        )
    }

    /**
     * 获取当前出发城市的三字码和名字
     */
    val departCityInfo: CityEntity get() {
        // A new CityEntity is built on every read, so changes made to the returned object are not
        // kept here. The same code and name are written to both the cityCode/cityName pair and the
        // code/name pair.
        val cityInfo = CityEntity(1)
        cityInfo.cityCode = DepartCityCode
        cityInfo.cityName = DepartCityName
        cityInfo.code = DepartCityCode
        cityInfo.name = DepartCityName
        return cityInfo
    }

    /**
     * 获取当前到达城市的三字码和名字
     */
    val arriveCityInfo: CityEntity get() {
        // Built the same way as departCityInfo, using the arrival fields instead.
        val cityInfo = CityEntity(1)
        cityInfo.cityCode = ArrivalCityCode
        cityInfo.cityName = ArrivalCityName
        cityInfo.code = ArrivalCityCode
        cityInfo.name = ArrivalCityName
        return cityInfo
    }

    /**
     * 出发时间 yyyy-MM-dd E HH:mm
     */
    fun getDepartYMDEHM(): String {
        // 取出行信息 yyyy-MM-dd E HH:mm
        val departTime =
            DateHelper.formatDateString(DepartDate, "yyyy-MM-dd") + " " + DateUtils.weekdayOf(
                DepartDate
            ) + " " + getTimeHM(1)
        // Unlike getDepartYMDHM, this puts the weekday of DepartDate between the date and the
        // time.
        return departTime
    }

    /**
     * 出发时间 yyyy-MM-dd HH:mm
     */
    fun getDepartYMDHM(): String {
        // 取出行信息 yyyy-MM-dd HH:mm
        val departTime =
            DateHelper.formatDateString(DepartDate, "yyyy-MM-dd") + " " + getTimeHM(1)
        return departTime
    }

    /**
     * 设置选中
     */
    fun setSelect() {
        // Flips the flag instead of setting it, so a second call restores the earlier state.
        isSelect = !isSelect
    }

    /**
     * A null segment leaves every field null, and copy relies on this to get a blank instance
     * before filling it.
     */
    constructor(seg: FlightOrderSegmentEntity?) {
        if (seg != null) {
            Id = seg.id
            FlightNo = seg.flightNo
            DepartDate = seg.departDate
            DepartCityCode = seg.departCityCode
            DepartCityName = seg.departCityName
            ArrivalDate = seg.arrivalDate
            ArrivalCityCode = seg.arrivalCityCode
            ArrivalCityName = seg.arrivalCityName
        }
    }
}
