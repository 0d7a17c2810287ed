/*
 * Holds the server-supplied setup for a flight search screen, read from JSON by Gson through the
 * SerializedName keys. It carries the default cities and dates, the permitted city lists, the date
 * bounds, the passengers and the cabin limits. The methods turn this data into screen models:
 * picker city lists, default city, date and cabin, an optional date range, preselected travelers
 * and a tab index. updateData can later replace the cabin limits, and that changes what
 * getDefaultCabin returns from then on. copy shares every list and object with the source.
 */
package com.base.app.core.model.entity.oa

import com.google.gson.annotations.SerializedName
import app.checkin.DateUtils
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityFlightSearchDTO
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.flight.intlFlight.PreferencesEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.custom.util.StringUtils
import com.lib.app.core.tool.SettingsStore
import java.util.TimeZone

class OAFlightQueryInit : QueryInitSettingEntity() {
    /**
     * 授权码
     */
    @SerializedName("AuthorizationCode")
    var authorizationCode: String? = null

    /**
     * 默认选中的行程类型
     */
    @SerializedName("DefaultSegmentType")
    var defaultSegmentType: Int = 0

    /**
     * 出发城市
     */
    @SerializedName("DefaultDepartCity")
    var defaultDepartCity: CityFlightSearchDTO? = null

    /**
     * 到达城市
     */
    @SerializedName("DefaultArrivalCity")
    var defaultArrivalCity: CityFlightSearchDTO? = null

    /**
     * 出发日期
     */
    @SerializedName("DefaultDepartDate")
    var defaultDepartDate: String? = null

    /**
     * 返程日期
     */
    @SerializedName("DefaultReturnDepartDate")
    var defaultReturnDepartDate: String? = null

    /**
     * 城市控制级别
     */
    @SerializedName("CityCtrlLevel")
    var cityCtrlLevel: Int = 0

    /**
     * 日期控制
     */
    @SerializedName("DateCtrlLevel")
    var dateCtrlLevel: Int = 0

    /**
     * 出发城市
     */
    @SerializedName("DepartCities")
    var departCities: List<CityFlightSearchDTO>? = null

    /**
     * 到达城市
     */
    @SerializedName("ArrivalCities")
    var arrivalCities: List<CityFlightSearchDTO>? = null

    /**
     * 出发日期-开始
     */
    @SerializedName("DepartStartDate")
    var departStartDate: String? = null

    /**
     * 出发日期-结束
     */
    @SerializedName("DepartEndDate")
    var departEndDate: String? = null

    /**
     * 回程日期-开始
     */
    @SerializedName("ReturnStartDate")
    var returnStartDate: String? = null

    /**
     * 回程日期-结束
     */
    @SerializedName("ReturnEndDate")
    var returnEndDate: String? = null

    /**
     * 出行人
     */
    @SerializedName("Passengers")
    var passengers: List<TravelerEntity>? = null

    /**
     * 偏好设置
     */
    @SerializedName("PreferencesList")
    var preferencesList: List<PreferencesEntity>? = null

    /**
     * 舱位列表
     */
    @SerializedName("IntlFlightSearchLimits")
    var intlFlightSearchLimits: List<FlightSearchLimitsEntity>? = null

    /**
     * Always returns a new mutable list, which is empty when the chosen city list is null or
     * empty.
     */
    fun buildCitySearchList(isDepart: Boolean): MutableList<CitySearchEntity> {
        val list = if (isDepart) this.departCities else this.arrivalCities
        val citySearchList: MutableList<CitySearchEntity> = ArrayList<CitySearchEntity>()
        if (list == null || list.isEmpty()) {
            return citySearchList
        }
        for (flightCity in list) {
            val entity = CitySearchEntity(flightCity.toCityBean())
            // Only an explicit false marks a city unselectable (1); true or null gives 0.
            entity.selectType = if (flightCity.IsAllowSelect == false) 1 else 0
            // Child cities are converted one by one. When a city has none, childCitys is left as
            // it was.
            if (!flightCity.Children.isNullOrEmpty()) {
                val children: MutableList<CityEntity> = ArrayList<CityEntity>()
                for (entity1 in flightCity.Children) {
                    children.add(entity1.toCityBean())
                }
                entity.childCitys = children
            }
            citySearchList.add(entity)
        }
        return citySearchList
    }

    /**
     * 复制
     */
    fun copy(): OAFlightQueryInit {
        // Shallow copy: the city DTOs, city lists, passengers and limits are shared with the
        // original.
        val service = OAFlightQueryInit()
        service.authorizationCode = authorizationCode
        service.defaultSegmentType = defaultSegmentType
        service.defaultDepartCity = defaultDepartCity
        service.defaultArrivalCity = defaultArrivalCity
        service.defaultDepartDate = defaultDepartDate
        service.defaultReturnDepartDate = defaultReturnDepartDate
        service.cityCtrlLevel = cityCtrlLevel
        service.dateCtrlLevel = dateCtrlLevel
        service.departCities = departCities
        service.arrivalCities = arrivalCities
        service.departStartDate = departStartDate
        service.departEndDate = departEndDate
        service.returnStartDate = returnStartDate
        service.returnEndDate = returnEndDate
        service.passengers = passengers
        service.preferencesList = preferencesList
        service.intlFlightSearchLimits = intlFlightSearchLimits
        return service
    }

    /**
     * 获取默认的舱位
     *
     * @param defaultType   舱位code
     * @return  舱位
     */
    fun getDefaultCabin(defaultType: String?): FlightSearchLimitsEntity? {
        val limits = intlFlightSearchLimits
        var cabin: FlightSearchLimitsEntity? = null
        // The result stays null when the limits list does not pass hasContent.
        if (StringUtils.hasContent(limits)) {
            var type: String? = defaultType
            if (!StringUtils.hasText(type)) {
                // With no cabin code given, the stored IntlCabinType setting is used instead, and
                // it defaults to an empty string.
                type = SettingsStore.get("IntlCabinType", "") as String?
            }
            if (limits != null) {
                for (limit in limits) {
                    // The loop does not stop at a match, so the last matching entry wins. A blank
                    // code matches an entry whose value is also blank.
                    if (StringUtils.isSameOrBothBlank(limit.getValue(), type)) {
                        cabin = limit
                    }
                }
            }

            // With no match, the first limit is the default. For example, code "X" against values
            // [A, B] returns A.
            if (cabin == null) {
                if (limits != null) {
                    if (!limits.isEmpty()) {
                        cabin = limits[0]
                    }
                }
            }
        }
        return cabin
    }

    /**
     * Type 1 selects the departure city and any other value selects the arrival city. The result
     * is null when that default is not set.
     */
    fun getDefaultCity(type: Int): CityEntity? {
        if (type == 1) {
            return defaultDepartCity?.toCityBean()
        }
        return defaultArrivalCity?.toCityBean()
    }

    /**
     * Dates are parsed as millis in the device's default time zone. Type 1 returns the departure
     * date, and any other type returns the return date; an unset date gives 0.
     */
    fun getDefaultDate(type: Int): Long {
        var depart: Long = 0
        if (StringUtils.hasText(defaultDepartDate)) {
            depart = DateUtils.parseMillisInZone(defaultDepartDate, TimeZone.getDefault())
        }
        if (type == 1) {
            return depart
        }
        if (StringUtils.hasText(defaultReturnDepartDate)) {
            return DateUtils.parseMillisInZone(defaultReturnDepartDate, TimeZone.getDefault())
        }
        return 0
    }

    /**
     * A range exists only when dateCtrlLevel is 1 and at least one of the four bounds has text.
     * For example, level 1 with only departEndDate set yields a range whose other bounds are
     * passed as they are.
     */
    val limitDate: DateRangeEntity?
        get() {
            if (dateCtrlLevel != 1) {
                return null
            }
            if (StringUtils.anyNotBlank(
                    departStartDate,
                    departEndDate,
                    returnStartDate,
                    returnEndDate
                )
            ) {
                return DateRangeEntity(
                    defaultSegmentType,
                    this.departStartDate,
                    this.departEndDate,
                    this.returnStartDate,
                    this.returnEndDate
                )
            }
            return null
        }

    fun getTravelers(
        isIntl: Boolean,
        noticeInfo: ConfigureNoticeInfo?
    ): MutableList<TravelerEntity?> {
        // The returned entries are the same objects as in passengers and are changed in place.
        val list: MutableList<TravelerEntity?> = ArrayList<TravelerEntity?>()
        val passengerList = this.passengers
        if (passengerList != null) {
            for (entity in passengerList) {
                // Each passenger is marked with save type 1, given the notice, has its credential
                // initialised at index 0 and is marked selected.
                entity.setSaveType(1)
                entity.setNotice(noticeInfo)
                entity.initCredential(0)
                entity.setSelect(true)
                // For international searches the display name is replaced by the English name. A
                // second call therefore finds the name already replaced.
                if (isIntl) {
                    entity.setName(entity.getNameEng())
                }
                list.add(entity)
            }
        }
        return list
    }

    /**
     * 更新舱位限制
     *
     */
    fun updateData(cabinLimit: FlightCabinLimitResult?) {
        // A null result keeps the current limits. A non-null result replaces them even when its
        // list is null, and getDefaultCabin then returns null.
        if (cabinLimit != null) {
            intlFlightSearchLimits = cabinLimit.getFlightSearchLimits()
        }
    }

    /**
     * 有两个tab时，大于0的值减1
     */
    fun getDefaultSegmentType(tabCount: Int): Int {
        // With 2 tabs, type 2 becomes 1 and 1 becomes 0, while 0 stays 0. With any other tab count
        // the stored value is returned unchanged.
        var defaultSegmentType = this.defaultSegmentType
        if (tabCount == 2) {
            if (defaultSegmentType > 0) {
                defaultSegmentType -= 1
            }
        }

        return defaultSegmentType
    }
}
