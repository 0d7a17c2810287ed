/*
 * Builds the round-trip flight query request from a query bean and passes its first segment to the
 * base parameters. Init copies the travel settings, both legs' departure dates and the selected
 * passengers. Paging starts at page 1 with 20 results per page, whatever the bean holds.
 */
package com.base.app.core.model.params.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.params.CheckTravelerParams

/**
 * 国内机票往返同行航班查询请求参数
 */
class FlightRoundTripQueryParams(queryFlight: QueryFlightBean?) :
    FlightQueryBaseParams(queryFlight?.getQuerySegment(1)) {

    //	差旅类型  0-国内、1-国际
    private var TravelType = 0

    //	仓位等级
    private var FlightClass: String? = null

    //	Oa审批号
    private var AuthorizationCode: String? = null

    //	是否选择了儿童
    private var IsCarryChild = false

    //	是否选择了婴儿
    private var IsCarryInfant = false

    //	往程出发日期
    private var GoDepartDate: String? = null

    //	返程出发日期
    private var BackDepartDate: String? = null

    //	已选择乘机人参数对象列表
    private var SelectedPassengers: MutableList<CheckTravelerParams>? = null

    //	页大小
    private var PageSize = 0

    //	页码
    private var PageIndex = 0

    /**
     * With a null bean, only the paging values are set, and every other field keeps its default.
     */
    init {
        if (queryFlight != null) {
            TravelType = queryFlight.travelType
            FlightClass = queryFlight.cabinType
            AuthorizationCode = queryFlight.oaAuthCode
            IsCarryChild = queryFlight.isChildren
            IsCarryInfant = queryFlight.isBaby

            // Segment 1 feeds the outbound date and segment 2 the return date. A missing segment
            // gives an empty date string rather than null.
            val querySegment = queryFlight.getQuerySegment(1)
            val querySegment1 = queryFlight.getQuerySegment(2)

            GoDepartDate = querySegment?.departYMD ?: ""
            BackDepartDate = querySegment1?.departYMD ?: ""

            val beforeTravelers = queryFlight.beforeTravelers
            SelectedPassengers = ArrayList()

            // A change booking with change info takes its passengers from the change info's
            // checked list. Otherwise each earlier traveler is wrapped in turn. With neither
            // source, the list stays empty but not null.
            if (queryFlight.isChange && queryFlight.queryChangeInfo != null) {
                // 改签
                SelectedPassengers = queryFlight.queryChangeInfo?.getCheckPsgList()?.toMutableList() ?: ArrayList()
            } else if (beforeTravelers != null && beforeTravelers.size > 0) {
                for (entity in beforeTravelers) {
                    SelectedPassengers?.add(CheckTravelerParams(entity))
                }
            }
        }
        PageSize = 20
        PageIndex = 1
    }

}
