/*
 * Holds the state of a train search: the trip shape, a list of segments numbered from 1, the train
 * chosen for each segment, change-booking data and date limits from OA. The constructors build the
 * segment list from a route list. Lookups turn a 1-based segmentIndex into a list position. The
 * setters spread each edit forward: choosing a train or date for one segment clears or moves the
 * segments after it. setOAQueryLimit reads routeType, so routeType has to be set before it is
 * called.
 */
package com.base.app.core.model.entity.train

import app.checkin.DateHelper
import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.oa.OATrainQueryInit
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.book.TrainTransferEntity
import com.base.app.core.model.entity.train.query.QueryTrainSegmentBean
import com.base.app.core.model.entity.train.query.SelectedRouteBean
import com.base.app.core.model.entity.train.query.SelectedTrainBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.TravelUtils
import com.lib.app.core.tool.SettingsStore
import java.util.Calendar

class QueryTrainBean {
    /**
     * Takes travelType from SettingsStore. routeType stays 0 and the segment list starts empty.
     */
    constructor() {
        travelType = SettingsStore.getTravelType()
        querySegmentList = ArrayList()
    }

    /**单程还是往返*/
    var routeType = 0
    var travelType = 0
    /**所有查询行程列表*/
    var querySegmentList: MutableList<QueryTrainSegmentBean>? = null
    /**最大可预订天数*/
    var canBookDays = 0

    /**出发日期限制的提示*/
    var dateTip: String? = null

    /**选中的账号*/
    var selectOfficialUser: EvnoFenEntity? = null

    /**是否只看高铁动车*/
    var isOnlyHighSpeed = false

    /**是否支持中转*/
    var isSupportTransfer = false

    /**是否支持抢票*/
    var isSupportSnatchTicket = false

    /**之前选中的出行人*/
    var beforeTravelers: List<TravelerEntity>? = null
    var isTrainChange = false //是否是改签
    var queryChangeInfo //改签需要的查询条件
            : QueryTrainChangeBean? = null

    //OA跳转进来的值
    var oaAuthCode: String? = null
    //OA限定去程时间段
    var oaStartDate: Long = 0
    var oaEndDate: Long = 0
    //OA限定返程程时间段
    var oaStartBackDate: Long = 0
    var oaEndBackDate: Long = 0


    /**按行程列表创建查询条件*/
    constructor(routeList: List<QuerySegmentBaseBean>?) {
        // travelType is not assigned here, so it keeps its initial value of 0. Segments are
        // numbered index + 1, so a two-item route gives segments 1 and 2.
        routeType = TravelUtils.getTripType(routeList)
        querySegmentList = ArrayList()
        if (routeList != null && routeList.isNotEmpty()) {
            for (index in routeList.indices) {
                val segment = routeList[index]
                querySegmentList?.add(QueryTrainSegmentBean(index + 1, segment))
            }
        }
    }

    /**
     * Builds the same segment list as the single-argument constructor, but takes travelType from
     * the argument instead of leaving it at 0.
     */
    constructor(travelType: Int, routeList: List<QuerySegmentBaseBean>?) {
        this.travelType = travelType

        routeType = TravelUtils.getTripType(routeList)
        querySegmentList = ArrayList()
        if (routeList != null && routeList.isNotEmpty()) {
            for (index in routeList.indices) {
                val segment = routeList[index]
                querySegmentList?.add(QueryTrainSegmentBean(index + 1, segment))
            }
        }
    }


    /**
     * Gives an empty string when no account is selected.
     */
    val accountName: String
        get() = selectOfficialUser?.accountName ?: ""

    /**
     * Wraps the localized change text in parentheses, but only for a change booking. Otherwise it
     * is empty.
     */
    val changeTitleKey: String
        get() = if (isTrainChange) "(" + ResourceHelper.getAppString(R.string.Change) + ")" else ""


    /**克隆一个新对象*/
    fun copy(): QueryTrainBean {
        // This constructor reads SettingsStore, but the travelType it sets is overwritten just
        // below.
        val inst = QueryTrainBean()

        inst.travelType = travelType
        inst.routeType = routeType
        // A new list is made, but it holds the same segment objects. Changing a segment's selected
        // train or date in the copy also changes the original.
        inst.querySegmentList = if (querySegmentList != null) ArrayList(querySegmentList!!) else null
        inst.canBookDays = canBookDays
        inst.dateTip = dateTip
        inst.selectOfficialUser = selectOfficialUser
        inst.isOnlyHighSpeed = isOnlyHighSpeed
        inst.isSupportTransfer = isSupportTransfer
        inst.isSupportSnatchTicket = isSupportSnatchTicket
        inst.beforeTravelers = if (beforeTravelers != null) ArrayList(beforeTravelers!!) else null
        inst.isTrainChange = isTrainChange
        inst.queryChangeInfo = queryChangeInfo
        inst.oaAuthCode = oaAuthCode
        inst.oaStartDate = oaStartDate
        inst.oaEndDate = oaEndDate
        inst.oaStartBackDate = oaStartBackDate
        inst.oaEndBackDate = oaEndBackDate
        return inst
    }


    /**
     * Sets a missing list to an empty one and returns that same instance. Callers get the stored
     * list, not a copy.
     */
    fun buildQuerySegmentList(): List<QueryTrainSegmentBean> {
        if (querySegmentList == null) {
            querySegmentList = ArrayList()
        }
        return querySegmentList ?: ArrayList()
    }

    val segmentCount: Int
        get() = querySegmentList?.size ?: 0

    fun getTransferInfo(): TrainTransferEntity? {
        return getQuerySegment(1)?.selectedTrain?.transferInfo
    }

    val selectedRouteGo: SelectedRouteBean?
        get() {
            // The outbound route always comes from segment 1's selected train. It is null when
            // segment 1 has no train selected.
            val segmentOne=getQuerySegment(1)
            if (segmentOne?.selectedTrain!=null){
                return segmentOne.selectedTrain?.selectedInfoOne
            }
            return null
        }

    val selectedRouteBack: SelectedRouteBean?
        get() {
            // On a transfer journey, both legs live in segment 1's train, so the return is its
            // second leg. In every other case it is segment 2's first leg.
            val segmentOne=getQuerySegment(1)
            if (segmentOne?.selectedTrain!=null &&segmentOne.selectedTrain?.isTransfer==true){
                return segmentOne.selectedTrain?.selectedInfoTwo
            }
            return getQuerySegment(2)?.selectedTrain?.selectedInfoOne
        }

    /** Whether segment 1's selected train is a transfer journey (its legs then carry the whole trip). */
    val isTransfer: Boolean
        get() = getSelectedTrain(1)?.isTransfer == true

    fun getSelectedTrain(segmentIndex: Int): SelectedTrainBean? {
        val segment = getQuerySegment(segmentIndex)
        return segment?.selectedTrain
    }

    /**
     * Finds the first later segment that departs on the same day as time and picks a date label
     * for it. On a round trip the label is "go and return" if that day is also curDateDay, and
     * "return" if not. In other trips, a later segment on a day after curDateDay gets a "segment
     * X" label. For example, with cur 1 and segment 3 departing on time, the label names 3.
     * Otherwise defaultMd is used.
     */
    fun getDateMdTitle(curSegmentIndex: Int, time: Long, curDateDay: Long, defaultMd: String): String {
        val querySegments = this.querySegmentList ?: ArrayList()

        val nextSegment = querySegments.firstOrNull {
                    it.segmentIndex > curSegmentIndex && DateHelper.isSameDay(it.departDay, time)
                }
        val isRound = routeType == 1
        if (nextSegment != null) {
            return if (isRound && DateHelper.isSameDay(
                            nextSegment.departDay,
                            curDateDay,
                        )
            ) {
                ResourceHelper.getAppString(R.string.GoAndReturn)
            } else if (isRound) {
                ResourceHelper.getAppString(R.string.Return)
            } else if (DateHelper.isDayAfter(nextSegment.departDay, curDateDay)) {
                ResourceHelper.formatResWithNumber(R.string.NoXSegment_x, nextSegment.segmentIndex)

            } else defaultMd
        }
        return defaultMd
    }

    fun getQuerySegment(segmentIndex: Int): QueryTrainSegmentBean? {
        val querySegments = this.querySegmentList ?: ArrayList()
        // With two segments, index 2 gives list element 1. Index 0 or 3 gives null.
        return if (segmentIndex > 0 && querySegments.size >= segmentIndex) {
            querySegments[segmentIndex - 1]
        } else null
    }

    /**设置当前行程选中的车次 后面行程的选中车次都重置清空*/
    fun setSelectTrainIndex(selectedTrain: SelectedTrainBean?, segmentIndex: Int) {
        val querySegments = this.querySegmentList ?: ArrayList()
        // An index beyond the segment count changes nothing. Segments are matched by their
        // segmentIndex field, not by their list position.
        if (querySegments.size >= segmentIndex) {
            querySegments.forEachIndexed { index, bean ->
                if (segmentIndex == bean.segmentIndex) {
                    //当前行程 直接赋值
                    bean.setSelectedTrainInfo(selectedTrain)
                } else if (bean.segmentIndex > segmentIndex) {
                    //对应行程的选中行程也要重置
                    bean.setSelectedTrainInfo(null)
                }
            }
        }
    }

    /**编辑了当前的日期后 后面行程中早于该日期的改为该日期*/
    fun setQuerySegmentDateIndex(segmentIndex: Int, departDate: Long) {
        val querySegments = this.querySegmentList ?: ArrayList()
        if (querySegments.size >= segmentIndex) {
            querySegments.forEachIndexed { index, bean ->
                if (segmentIndex == bean.segmentIndex) {
                    //当前行程 直接改变日期
                    bean.departDay = departDate
                } else if (bean.segmentIndex > segmentIndex && bean.departDay < departDate) {
                    bean.departDay =departDate
                }

            }
        }
    }

    /**编辑提交了当前的 则后面的信息清除*/
    fun removeSelectTrainIndex(segmentIndex: Int) {
        val querySegments = this.querySegmentList ?: ArrayList()
        if (querySegments.size >= segmentIndex) {
            querySegments.forEachIndexed { index, bean ->
                if (bean.segmentIndex >= segmentIndex) {
                    bean.setSelectedTrainInfo(null)
                }
            }

        }
    }

    fun isNext(segmentIndex: Int): Boolean {
        // True while at least one segment follows the 1-based index. With two segments, index 1
        // gives true and index 2 gives false.
        return segmentCount > segmentIndex
    }

    fun isSnatch():Boolean{
        val info=selectedRouteGo
        // Only the outbound route's snatch flag is checked, and only when snatching is supported.
        return isSupportSnatchTicket && info!=null && info.isSnatch
    }

    fun getLimitDate(curSegmentIndex: Int): Long {
        // 86400000 = 一天的毫秒数
        val initDate = Calendar.getInstance().timeInMillis + (canBookDays - 1) * 86400000L
        val oaEndLimit = getOAEndDate(curSegmentIndex)
        // The OA end date takes over only when it is set (positive) and the booking window would
        // go past it by at least a day.
        return if (oaEndLimit > 0 && DateHelper.isDayAfter(initDate,oaEndLimit)) oaEndLimit else initDate
    }

    fun getOAStartDate(curSegmentIndex: Int): Long {
        // The return-leg limit is used only for segment 2 of a round trip and only when it has
        // been set. In every other case the outbound limit applies.
        return if (curSegmentIndex == 2 && routeType == 1 && oaStartBackDate > 0) oaStartBackDate else oaStartDate
    }


    fun getOAEndDate(curSegmentIndex: Int): Long {
        return if (curSegmentIndex == 2 && routeType == 1 && oaEndBackDate > 0) oaEndBackDate else oaEndDate
    }

    /**设置oa 返回的日期限制信息 */
    fun setOAQueryLimit(queryOaInit: OATrainQueryInit?) {
        if (queryOaInit != null) {
            // Only dateCtrlLevel 1 applies limits. With a null argument, another level or a
            // missing limitDate, the earlier values stay as they were.
            if (queryOaInit.dateCtrlLevel == 1) {
                val limitDate = queryOaInit.limitDate
                if (limitDate != null) {
                    val isRound = routeType == 1
                    oaStartDate = limitDate.limitStartDate
                    oaEndDate = limitDate.getLimitEndDate(isRound)
                    // Return limits are stored only for a round trip. For other trips they keep
                    // their earlier values, which are 0 unless set before.
                    if (isRound) { //往返时 将返程限制段加上
                        oaStartBackDate = limitDate.limitReturnStartDate
                        oaEndBackDate = limitDate.limitReturnEndDate
                    }
                }
            }
        }
    }
}
