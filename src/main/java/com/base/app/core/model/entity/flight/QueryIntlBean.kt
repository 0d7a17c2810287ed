/*
 * Holds the state of an international flight search: passenger count, travel type, cabin, change
 * and OA data, and an ordered list of segment beans numbered from 1, each holding the flight
 * chosen for it. Segments come either from a route list through updateRouteList, which also sets
 * routeType, or from another query through the copy constructor, which rebuilds the numbering.
 * Flights are chosen one segment at a time, and setting or removing a choice for segment n clears
 * every later segment. Each method that reads the segment list treats a null list as empty.
 */
package com.base.app.core.model.entity.flight

import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightSegmentEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlLowPriceInfoEntity
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.TravelUtils
import com.lib.app.core.tool.SettingsStore

/**
 *@describe InternationalFlightQuery
 */
class QueryIntlBean  {

    var adultCount: Int = 1 // 成人数量
    /**
     * The default is read from SettingsStore whenever an instance is created, and the two-argument
     * constructor overrides it.
     */
    var travelType: Int = SettingsStore.getTravelType() // 差旅类型
    var querySegmentList: MutableList<QueryIntlSegmentBean>? = ArrayList()
    var cabinType: String? = null // 舱等
    var unChoosedReason: String? = null // 未选择理由
    var recommendFlight: IntlLowPriceInfoEntity? = null
    var lowPriceTimeRange = 0
    var fareInfoID: String? = null // 运价ID
    var beforeTravelers: List<TravelerEntity>? = null // 国际展开前选择的乘机人

    var isChange = false // 是否机票改签
    var queryChangeInfo: QueryChangeBean? = null

    var oaAuthCode: String? = null  // 签呈号
    var routeType: Int = 0 // 航线类型
    var queryOaInit: OAFlightQueryInit? = null // OA必填信息初始化

    var oaDefaultBackDate: Long = 0

    fun buildCabinType(): String {
        // When cabinType is empty, "0" is returned instead; the elvis operator below only
        // satisfies the nullable type.
        return if (StringUtils.isNotEmpty(cabinType)) {
            cabinType ?: ""
        } else {
            "0"
        }
    }

    fun buildQuerySegmentList(): MutableList<QueryIntlSegmentBean> {
        // Returns the live list when there is one, so changes made by the caller affect this
        // query; a null list gives a new empty list that is not stored.
        return querySegmentList ?: ArrayList()
    }

    // region 标题获取
    fun getChangeTitleKey(): String {
        // The suffix is non-empty only for a change query.
        return if (isChange) "(${ResourceHelper.getAppString(R.string.Rescheduled)})" else ""
    }

    /**
     * 按从1开始的序号获取航段
     * @param segmentIndex 航段序号
     */
    fun getQuerySegment(segmentIndex: Int): QueryIntlSegmentBean? {
        // The index is 1-based: with 3 segments, 1 returns element 0 and 3 returns element 2,
        // while 0, negative values and 4 all return null.
        val segmentList = querySegmentList ?: ArrayList()
        if (segmentIndex > 0 && segmentList.size >= segmentIndex) {
            return segmentList[segmentIndex - 1]
        }
        return null
    }
    // endregion

    // region business

    constructor()

    /**
     * Copies only the search criteria from the source; recommendFlight, queryOaInit,
     * beforeTravelers and the other fields keep their defaults, and a null source gives a default
     * query.
     */
    constructor(queryIntl: QueryIntlBean?) {
        queryIntl?.let {
            travelType = it.travelType
            adultCount = it.adultCount
            cabinType = it.cabinType

            isChange = it.isChange
            queryChangeInfo = it.queryChangeInfo

            oaAuthCode = it.oaAuthCode
            routeType = it.routeType

            // Set to an empty string, not null.
            fareInfoID = ""
            querySegmentList = ArrayList()
            val itQuerySegmentList = it.querySegmentList
            // Each source segment is wrapped in a new QueryIntlSegmentBean numbered by its list
            // position, and its selectedFlight starts out null, so earlier choices are not carried
            // over.
            itQuerySegmentList?.let retQuerySegment@{ retSegmentList->
                itQuerySegmentList!!.let { retSegmentItem->
                    retSegmentItem.forEachIndexed { index, segmentBean ->
                        querySegmentList!!.add(QueryIntlSegmentBean(index + 1, segmentBean))
                    }
                }
            }
        }
    }

    /**
     * travelType keeps the SettingsStore default here.
     */
    constructor(routeList: MutableList<QuerySegmentBaseBean>?) {
        updateRouteList(routeList)
    }


    constructor(travelType: Int, routeList: List<QuerySegmentBaseBean>?) {
        this.travelType = travelType
        updateRouteList(routeList)
    }

    /**
     * A shallow copy: it copies every field, but the two lists are new ArrayLists that hold the
     * same segment and traveler objects, so choosing a flight on a segment of the copy also
     * changes that segment in the original.
     */
    fun copy(): QueryIntlBean {
        val intl = QueryIntlBean()
        intl.travelType = travelType
        intl.routeType = routeType
        // A null segment list stays null in the copy.
        intl.querySegmentList = querySegmentList?.run {
            val retList = ArrayList<QueryIntlSegmentBean>()
            for (segmentBean in this) {
                retList.add(segmentBean)
            }
            retList
        }
        intl.cabinType = cabinType
        intl.lowPriceTimeRange = lowPriceTimeRange
        intl.unChoosedReason = unChoosedReason
        intl.recommendFlight = recommendFlight
        intl.adultCount = adultCount
        intl.fareInfoID = fareInfoID
        intl.beforeTravelers = beforeTravelers?.run {
            var retList: ArrayList<TravelerEntity>? = null
            retList = ArrayList()
            for (traveler in this) {
                retList.add(traveler)
            }
            retList
        }
        intl.isChange = isChange
        intl.queryChangeInfo = queryChangeInfo
        intl.oaAuthCode = oaAuthCode
        intl.queryOaInit = queryOaInit
        intl.oaDefaultBackDate = oaDefaultBackDate
        return intl
    }

    /**
     * 节点数
     */
    fun getSegmentCount(): Int {
        val segmentList = querySegmentList ?: ArrayList()
        return segmentList.size
    }

    /**
     * Only non-empty IDs are collected, in list order, so segments with no choice are skipped and
     * the result can be shorter than the segment count.
     */
    val selectedSegmentIDs: MutableList<String> get() {
        val segmentIDList = ArrayList<String>()
        val segmentList = querySegmentList ?: ArrayList()
        segmentList.forEach {
            if (StringUtils.isNotEmpty(it.getSegmentID())) {
                segmentIDList.add(it.getSegmentID())
            }
        }
        return segmentIDList
    }

    /**
     * Collects the IDs of segments numbered below segmentIndex and keeps empty IDs; with segments
     * 1 to 3, an argument of 3 gives the IDs of 1 and 2, and 1 gives an empty list.
     */
    fun getSelectedSegmentIDs(segmentIndex: Int): MutableList<String> {
        val segmentIDList = ArrayList<String>()
        val segmentList = querySegmentList ?: ArrayList()
        segmentList.forEach {
            if (it.segmentIndex < segmentIndex) {
                segmentIDList.add(it.getSegmentID())
            }
        }
        return segmentIDList
    }

    /**
     * 是否需要打包（任一航段所选航班的航段腿数量超过1）
     */
    fun isPackUp(): Boolean {
        val segmentList = querySegmentList ?: ArrayList()
        if (segmentList.size > 0) {
            segmentList.forEach {
                // A segment with no chosen flight counts as zero legs, and the method returns true
                // at the first chosen flight with two or more legs.
                var selectTemp = it.selectedFlight?.getFlightLegs() ?: ArrayList()
                if (selectTemp.size > 1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * @return 获取第一航段的城市名称
     */
    fun getCityName(type: Int): String {
        // Only the first segment is used, and type is passed on unchanged; with no segments the
        // result is "".
        val segmentList = querySegmentList ?: ArrayList()
        if (segmentList.size > 0) {
            return segmentList[0].getCityName(type)
        }
        return ""
    }

    /**
     * Chosen flights are returned in segment order with gaps skipped, so when a segment has no
     * choice, a position in the result does not match a segment number.
     */
    fun getSelectSegmentList(): List<IntlFlightSegmentEntity> {
        val segmentList = ArrayList<IntlFlightSegmentEntity>()
        val querySegments = querySegmentList ?: ArrayList()
        if (querySegments.size > 0) {
            querySegments.forEach {
                var selectTemp = it.selectedFlight
                if (selectTemp != null) {
                    segmentList.add(selectTemp)
                }
            }
        }
        return segmentList
    }


    fun isNext(segmentIndex: Int): Boolean {
        val segmentList = querySegmentList ?: ArrayList()
        // Compares the count with a 1-based index: with 3 segments, 2 gives true because segment 3
        // remains, and 3 gives false.
        return segmentList.size > segmentIndex
    }

    fun getSelectedFlight(segmentIndex: Int): IntlFlightSegmentEntity? {
        // Follows the 1-based rules of getQuerySegment and returns null when the index is out of
        // range or the segment has no choice.
        val querySegmentBean = getQuerySegment(segmentIndex)
        if (querySegmentBean != null) {
            return querySegmentBean.selectedFlight
        }
        return null
    }

    fun setSelectIntlFlightIndex(segmentInfo: IntlFlightSegmentEntity?, segmentIndex: Int) {
        val segmentList = querySegmentList ?: ArrayList()
        // Does nothing when segmentIndex exceeds the segment count. Segments are matched by their
        // own segmentIndex, not their list position: with 3 segments and an index of 2, segment 2
        // gets segmentInfo, segment 3 is cleared and segment 1 is kept.
        if (segmentList.size >= segmentIndex) {
            for (i in segmentList.indices) {
                val querySegment = segmentList[i]
                if (segmentIndex == querySegment.segmentIndex) {// 根据航段序号确定节点
                    querySegment.selectedFlight = segmentInfo
                } else if (querySegment.segmentIndex > segmentIndex) {
                    querySegment.selectedFlight = null
                }
            }
        }
    }

    fun removeSelectIntlFlightIndex(segmentIndex: Int) {
        val segmentList = querySegmentList ?: ArrayList()
        // Clears the given segment and every higher-numbered one; with 3 segments, an index of 2
        // clears segments 2 and 3.
        if (segmentList.size >= segmentIndex) {
            for (i in segmentList.indices) {
                var querySegment = segmentList[i]
                if (querySegment.segmentIndex >= segmentIndex) {
                    querySegment.selectedFlight = null
                }
            }
        }
    }

    fun setSelectRecommendFlights(recommendFlights: List<IntlFlightSegmentEntity>?) {
        val segmentList = querySegmentList ?: ArrayList()
        recommendFlights?.let { it ->
            if (segmentList.size == it.size) {
                for (i in segmentList.indices) {
                    var querySegment = segmentList[i]
                    if (it.size > i) {
                        querySegment.selectedFlight = it[i]
                    }
                }
            }
        }
    }

    val selectedFareInfoID: String? get() {
        return fareInfoID
    }

    fun updateRouteList(routeList: List<QuerySegmentBaseBean>?) {
        // Replaces the whole segment list, which drops all choices, and numbers the new segments 1
        // to n; routeType is computed even when routeList is null, and the list then stays empty.
        routeType = TravelUtils.getTripType(routeList)
        querySegmentList = ArrayList()
        routeList?.let {
            for (index in it.indices) {
                val segment = it[index]
                querySegmentList?.add(QueryIntlSegmentBean(index + 1, segment))
            }
        }
    }

    fun getPriceTitle(includedTax: Boolean): String {
        // routeType 1 and 2 each have their own title strings and any other value uses the general
        // one; includedTax chooses between the with-tax and without-tax text.
        return if (routeType == 1) {
            "${if (includedTax) ResourceHelper.getAppString(R.string.TotalPriceTax_1) else ResourceHelper.getAppString(R.string.TotalPriceNoTax_1)}"
        } else if (routeType == 2) {
            "${if (includedTax) ResourceHelper.getAppString(R.string.TotalPriceTax_2) else ResourceHelper.getAppString(R.string.TotalPriceNoTax_2)}"
        } else {
            "${if (includedTax) ResourceHelper.getAppString(R.string.TotalPriceTax) else ResourceHelper.getAppString(R.string.TotalPriceNoTax)}"
        }

    }

    // endregion
}
