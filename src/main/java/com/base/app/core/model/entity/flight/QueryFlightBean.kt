/*
 * Holds the state of a flight search that can span several segments: the route list becomes
 * QueryFlightSegmentBean entries numbered from 1, and each entry later holds the flight picked for
 * it. Selecting, clearing and re-dating a segment all walk that same list by segmentIndex. Picking
 * or clearing a segment also clears every later segment, so choices are meant to be made in
 * segment order. routeType, set by TravelUtils.getTripType, is treated as a round trip when it
 * equals 1, which drives the return-leg date limits and titles. The OA getters read queryOaInit
 * and give non-zero limits only when its dateCtrlLevel is 1.
 */
package com.base.app.core.model.entity.flight

import com.base.app.core.R
import com.base.app.core.model.entity.flight.domestic.FlightCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightReSelectCabinEntity
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.TravelUtils
import com.lib.app.core.tool.SettingsStore
import app.checkin.DateHelper
import app.util.ResourceHelper
import app.util.StringUtils

class QueryFlightBean {
    /**
     * Defaults to the stored travel type; the two-argument constructor overrides it, and
     * isQueryListRoundTrip compares it with 1.
     */
    var travelType = SettingsStore.getTravelType()

    var routeType = 0

    /**
     * Nullable, but every lookup below treats null as an empty list; updateRouteList always
     * replaces it with a fresh list, which discards any earlier selections.
     */
    var querySegmentList : MutableList<QueryFlightSegmentBean>? = ArrayList()

    var cabinType: String? = null//舱位

    var isChildren = false//是否有儿童

    var isBaby = false // 是否有婴儿

    var isSupportChildrenAndBaby = false // 是否支持儿童票和婴儿票

    var beforeTravelers: List<TravelerEntity>? = null

    var isChange = false// 是否改签

    var queryChangeInfo: QueryChangeBean? = null

    // OA控差信息
    var oaAuthCode: String? = null
    var queryOaInit : OAFlightQueryInit? = null
    var oaDefaultBackDate: Long = 0

    constructor(routeList: List<QuerySegmentBaseBean>?) {
        updateRouteList(routeList)
    }

    constructor(travelType: Int, routeList: List<QuerySegmentBaseBean>?) {
        this.travelType = travelType
        updateRouteList(routeList)
    }

    /**
     * Leaves querySegmentList empty and routeType 0; copy uses it and fills every field
     * afterwards.
     */
    constructor()

    /**
     * Lower bound for outbound dates: limitStartDate only when the OA date control level is 1 and
     * a limit exists, otherwise 0.
     */
    private val oaStartDate: Long
        get() {
            if (queryOaInit != null && queryOaInit?.dateCtrlLevel == 1) {
                if (queryOaInit?.limitDate != null) {
                    return queryOaInit?.limitDate!!.limitStartDate
                }
            }
            return 0
        }

    /**
     * Same gating as oaStartDate; the end date it reads depends on whether routeType is 1.
     */
    private val oaEndDate : Long
        get() {
            if (queryOaInit != null && queryOaInit?.dateCtrlLevel == 1) {
                if (queryOaInit?.limitDate != null) {
                    return queryOaInit?.limitDate!!.getLimitEndDate(routeType == 1)
                }
            }
            return 0
        }

    /**
     * Shallow copy: the segment and traveler lists are new ArrayLists but hold the same element
     * objects, so changing a segment's selected flight or date on the copy also changes it here;
     * queryChangeInfo and queryOaInit are shared too.
     */
    fun copy(): QueryFlightBean {
        val copy = QueryFlightBean()
        copy.travelType = travelType
        copy.routeType = routeType
        copy.querySegmentList = if (querySegmentList != null) ArrayList(
            querySegmentList!!
        ) else null
        copy.cabinType = cabinType
        copy.isChildren = isChildren
        copy.isBaby = isBaby
        copy.isSupportChildrenAndBaby = isSupportChildrenAndBaby
        copy.beforeTravelers = if (beforeTravelers != null) ArrayList(
            beforeTravelers!!
        ) else null
        copy.isChange = isChange
        copy.queryChangeInfo = queryChangeInfo
        copy.oaAuthCode = oaAuthCode
        copy.queryOaInit = queryOaInit
        copy.oaDefaultBackDate = oaDefaultBackDate
        return copy
    }

    /**
     * 更新Query信息
     */
    fun updateRouteList(routeList: List<QuerySegmentBaseBean>?) {
        // The trip type is derived before the segments are rebuilt; each route entry becomes a
        // segment numbered from 1, so a two-entry list yields segments 1 and 2 with no flight
        // selected.
        this.routeType = TravelUtils.getTripType(routeList)
        this.querySegmentList = ArrayList()
        routeList?.let {
            for (i in it.indices) {
                val queryBean = it[i]
                this.querySegmentList?.add(
                    QueryFlightSegmentBean(
                        i + 1,
                        queryBean
                    )
                )
            }
        }
    }

    // 根据 segmentIndex 获得 QuerySegmentBean
    fun getQuerySegment(segmentIndex: Int): QueryFlightSegmentBean? {
        val segmentList: MutableList<QueryFlightSegmentBean> = querySegmentList ?: ArrayList()
        // segmentIndex is 1-based: with two segments, 1 and 2 return entries, while 0 or 3 return
        // null.
        if (segmentIndex > 0 && segmentList.size >= segmentIndex) {
            return segmentList[segmentIndex - 1]
        }
        return null
    }

    // Segment的总程数
    val segmentCount: Int
        get() = querySegmentList?.size ?: 0

    // 是否有下一程
    fun isNext(segmentIndex: Int): Boolean {
        // True while a segment after the given one exists; with two segments isNext(1) is true and
        // isNext(2) is false.
        return segmentCount > segmentIndex
    }

    // 航班类型
    fun getSegmentType(): Int {
        return routeType
    }

    /**
     * 选择下一程日期
     *
     * @param segmentIndex 前一  segmentIndex
     * @param departDate   前一程的出发日期
     */
    fun setQuerySegmentDateIndex(segmentIndex: Int, departDate: Long) {
        val segmentList: List<QuerySegmentBaseBean> = querySegmentList ?: ArrayList()
        // Nothing changes when segmentIndex exceeds the list size.
        if (segmentList.size >= segmentIndex) { // 有下一程且选择天数在下一程天数后，需要修改天数
            for (bean in segmentList) {
                // && binds tighter than ||, so the chosen segment always takes departDate and a
                // later segment moves only if it would depart earlier. Segments on days 10, 12 and
                // 11 with a call of (2, day 12) keep segment 1 at 10 and move segment 3 to 12.
                if (segmentIndex == bean.segmentIndex || bean.segmentIndex > segmentIndex && bean.departDay < departDate) {
                    bean.departDay = departDate
                }
            }
        }
    }

    // 删除后面历史选择的 segment index
    fun removeSelectFlightIndex(segmentIndex: Int) {
        val segmentList: MutableList<QueryFlightSegmentBean> = querySegmentList ?: ArrayList()
        if (segmentList.size >= segmentIndex) {
            for (bean in segmentList) {
                // Clears the given segment and every later one, unlike setSelectFlightIndex, which
                // keeps the given one.
                if (bean.segmentIndex >= segmentIndex) {
                    bean.setSelectedFlightInfo(null)
                }
            }
        }
    }

    // 预定下一程
    fun setSelectFlightIndex(selectedFlight: SelectedFlightBean?, segmentIndex: Int) {
        val segmentList: MutableList<QueryFlightSegmentBean> = querySegmentList ?: ArrayList()
        if (segmentList.size >= segmentIndex) {
            for (bean in segmentList) {
                // Stores the flight on the matching segment and clears all later segments; earlier
                // segments keep their selections.
                if (segmentIndex == bean.segmentIndex) {
                    bean.setSelectedFlightInfo(selectedFlight)
                } else if (bean.segmentIndex > segmentIndex) { // 清空后面程的选择
                    bean.setSelectedFlightInfo(null)
                }
            }
        }
    }

    // 当前程选中的航班
    fun getSelectedFlight(segmentIndex: Int): SelectedFlightBean? {
        return getQuerySegment(segmentIndex)?.selectedFlight
    }

    /**
     * 日期选择器最大时间
     */
    fun getOAEndDate(curSegmentIndex: Int): Long {
        val oaEndBackDate = oaEndBackDate
        // Only the second segment of a trip with routeType 1 can use the separate return limit,
        // and only when that limit is positive; every other case falls back to oaEndDate.
        if (curSegmentIndex == 2 && routeType == 1 && oaEndBackDate > 0) {
            return oaEndBackDate // 返程时间有单独的限制时，返回限制
        }
        return oaEndDate
    }

    /**
     * 日期选择器返程最大时间
     */
    val oaEndBackDate: Long
        get() {
            // Non-zero only when the date control level is 1, a limit exists and routeType is 1.
            if (queryOaInit != null && queryOaInit?.dateCtrlLevel == 1) {
                if (queryOaInit?.limitDate != null && routeType == 1) {
                    return queryOaInit?.limitDate!!.limitReturnEndDate
                }
            }
            return 0
        }

    /**
     * 日期选择器最小时间
     */
    fun getOAStartDate(curSegmentIndex: Int): Long {
        val oaStartBackDate = oaStartBackDate
        // Mirrors getOAEndDate, using the return start limit instead.
        if (curSegmentIndex == 2 && routeType == 1 && oaStartBackDate > 0) {
            return oaStartBackDate // 返程时间有单独的限制时，返回限制
        }
        return oaStartDate
    }

    /**
     * 日期选择器返程最小时间
     */
    val oaStartBackDate: Long
        get() {
            if (queryOaInit != null && queryOaInit?.dateCtrlLevel == 1) {
                if (queryOaInit?.limitDate != null && routeType == 1) {
                    return queryOaInit?.limitDate!!.limitReturnStartDate
                }
            }
            return 0
        }

    /**
     * 重新选择舱位后，更新对应航班已选的舱位信息
     */
    fun setReSelectFlightCabin(
        selectSegmentInfo: FlightReSelectCabinEntity?,
        selectCabin: FlightCabinEntity?
    ) {
        val segmentList: MutableList<QueryFlightSegmentBean> = querySegmentList ?: ArrayList()

        // Segments are matched by flight number, so every segment holding that flight is updated;
        // null arguments or an empty flight number change nothing.
        if (selectSegmentInfo != null && selectCabin != null && StringUtils.isNotEmpty(selectSegmentInfo.flightNo)) {
            for (bean in segmentList) {
                if (bean.selectedFlight != null && StringUtils.equalsNullSafe(
                        bean.selectedFlight?.flightNo,
                        selectSegmentInfo.flightNo
                    )
                ) {
                    bean.selectedFlight?.cabinID = selectCabin.cabinID
                    bean.selectedFlight?.flightDetails?.cabin = selectCabin.cabinName
                    // Choosing a lowest-price cabin clears the stored lowest-price flight info on
                    // the selection.
                    if (selectCabin.isLowCabinPrice) {
                        bean.selectedFlight?.setLowestPriceFlightInfo(null)
                    }
                }
            }
        }
    }

    // 往返时回程的起降机场与去程的不同
    val isDifferentAirport: Boolean
        get() {
            // False unless segments 1 and 2 both have a selection and routeType is 1. The return
            // must mirror the outbound: outbound A→B with return C→A gives true because B differs
            // from C.
            val depart = getSelectedFlight(1) ?: return false
            val back = getSelectedFlight(2) ?: return false
            return routeType == 1 && (depart.arrivalAirportCode != back.departAirportCode || depart.departAirportCode != back.arrivalAirportCode)
        }

    // 是否为往返
    val isQueryListRoundTrip: Boolean
        get() = !isChange && routeType == 1 && (!SettingsStore.isLoginTypeOne() || travelType == 1)

    /**
     * 展示日期标题
     *
     * @param curSegmentIndex 当前选择程
     * @param time            当前选择的日期
     */
    fun getDateMdTitle(
        curSegmentIndex: Int,
        time: Long,
        curDateDay: Long,
        defaultMd: String
    ): String {
        val segmentList = querySegmentList ?: ArrayList()
        var nextSegment: QuerySegmentBaseBean? = null
        if (segmentList.size > 0) {
            // Finds the first segment after the current one that departs on the same day as time.
            for (segmentBean in segmentList) {
                if (segmentBean.segmentIndex > curSegmentIndex && DateHelper.isSameDay(
                        segmentBean.departDay,
                        time
                    )
                ) {
                    nextSegment = segmentBean
                    break
                }
            }
        }
        val isRound = routeType == 1
        // With a match, round trips return GoAndReturn when that segment's day equals curDateDay
        // and Return otherwise. Other trips return the numbered NoXSegment text when
        // DateHelper.isDayAfter(nextSegment.departDay, curDateDay) holds. Every remaining case
        // returns defaultMd.
        if (nextSegment != null) {
            if (isRound && DateHelper.isSameDay(
                    nextSegment.departDay,
                    curDateDay
                )
            ) { // 下一程时间于当前同一天时，返程时间
                return ResourceHelper.getAppString(R.string.GoAndReturn)
            }
            if (isRound) { // 往返第二程选择时间 返程往返
                return ResourceHelper.getAppString(R.string.Return)
            }
            if (DateHelper.isDayAfter(nextSegment.departDay, curDateDay)) { // 提示后面的时间
                return ResourceHelper.formatResWithNumber(
                    R.string.NoXSegment_x,
                    nextSegment.segmentIndex
                )
            }
        }
        return defaultMd
    }

    /**
     * 改签时的标题后缀
     */
    val changeTitleKey: String
        get() = if (isChange) {
            String.format("(%s)", ResourceHelper.getAppString(R.string.Rescheduled))
        } else {
            ""
        }
}
