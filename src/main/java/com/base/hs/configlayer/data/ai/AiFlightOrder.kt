/*
 * Turns a flight order returned by the AI into the bean used to search flights. buildQueryFlight
 * wraps the single segment from buildQuerySegment, which uses the default segment id of 1,
 * together with the travel type and the authorization code.
 */
package com.base.hs.configlayer.data.ai

import app.checkin.DateUtils
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.params.flight.domestic.FlightQueryFilterParams

/**
 * AI 返回的机票订单对象
 */
class AiFlightOrder {

    val TravelType: Int = 0

    val AuthorizationCode: String? = null

    // 出发、到达城市
    val DepartObject: CityFlightResult.CityListBean? = null
    val ArrivalObject: CityFlightResult.CityListBean? = null

    // 航班号
    val FlightNo: String? = null

    val filterInfo: FlightQueryFilterParams? = null

    /**
     * 构建搜索航班的Bean
     */
    fun buildQueryFlight(): QueryFlightBean {
        val listSegments = ArrayList<QuerySegmentBaseBean>()
        listSegments.add(buildQuerySegment())
        // The query holds exactly one segment, so it describes a single-leg search.
        val queryBean = QueryFlightBean(TravelType, listSegments)
        queryBean.oaAuthCode = AuthorizationCode
        return queryBean
    }

    /**
     * 构建搜索航班SegmentBean
     */
    fun buildQuerySegment(segmentId: Int = 1): QuerySegmentBaseBean {
        val departCity = CityEntity(1, DepartObject, null)
        val arriveCity = CityEntity(1, ArrivalObject, null)
        // The departure date comes from the filter params; when filterInfo is null, null is passed
        // to the date parser.
        val departDate = DateUtils.parseMillis(filterInfo?.getDepartDate())
        return QuerySegmentBaseBean(segmentId, departDate, departCity, arriveCity)

    }

}
