/*
 * Holds a train order returned by the AI and builds two things from it: the parameters for a seat
 * query and the bean for a train search. Both read the same travel type, date and station fields.
 * The seat params take plain strings, while the search wraps each station in a city entity.
 */
package com.base.hs.configlayer.data.ai

import app.checkin.DateUtils
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityTrainResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.params.train.McpTrainSeatsParams

/**
 * AI 返回的火车订单对象
 */
class AiZalraLio {

    val TrainCode: String? = null

    val TrainNo: String? = null

    val TypeCode: String? = null

    val AuthorizationCode: String? = null

    val TravelType: Int = 0

    val DepartDate: String? = null

    // 火车对象
    val DepartObject: CityTrainResult.CityListBean? = null

    val DepartStationName: String? = null
    val DepartStationCode: String? = null

    val ArrivalObject: CityTrainResult.CityListBean? = null

    val ArrivalStationName: String? = null
    val ArrivalStationCode: String? = null

    val IsOnlyHighSpeed: Boolean = false

    /**
     * 生成查询座席的对象
     */
    fun buildMcpSeatsParams(): McpTrainSeatsParams =
            McpTrainSeatsParams(TravelType, TrainCode.orEmpty(), TrainNo.orEmpty(), DepartDate.orEmpty(),
                    TypeCode.orEmpty(), DepartStationCode.orEmpty(), DepartStationName.orEmpty(),
                    ArrivalStationCode.orEmpty(), ArrivalStationName.orEmpty())

    /**
     * 构建搜索火车的Bean
     */
    fun buildQueryTrain(): QueryTrainBean {
        // The station code and name are set from the station fields after the entity is built from
        // the city object.
        val departCity = CityEntity(DepartObject, "").apply {
            cityType = 3
            code = DepartStationCode
            name = DepartStationName
            // isAirport is true only when the city object exists and its train geo type is 1; a
            // null object gives false.
            isAirport = DepartObject?.getTrainGeoType() == 1
        }

        val arriveCity = CityEntity(ArrivalObject, "").apply {
            cityType = 3
            code = ArrivalStationCode
            name = ArrivalStationName
            isAirport = ArrivalObject?.getTrainGeoType() == 1
        }

        // The seat params swap null strings for empty ones, but here the date and station values
        // pass through unchanged, nulls included.
        val departDate = DateUtils.parseMillis(DepartDate)
        val segmentBase = QuerySegmentBaseBean(1, departDate, departCity, arriveCity)
        return QueryTrainBean(TravelType, listOf(segmentBase)).apply {
            oaAuthCode = AuthorizationCode
            isOnlyHighSpeed = IsOnlyHighSpeed
        }
    }
}
