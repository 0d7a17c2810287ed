/*
 * Holds train data returned with a flight search: the train result, snatch-ticket support and the
 * depart and arrival station codes. buildQueryTrainInfo turns the flight query's segment into a
 * one-segment train query. It keeps the segment's city names and day but replaces the city codes
 * with these station codes, and takes travel type and earlier travelers from the flight query.
 */
package com.base.app.core.model.entity.flight.domestic

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainQueryResult

class TrainSearchInfoEntity {
    /**
     * 火车查询结果
     */
    var SearchResult: TrainQueryResult? = null
        /**
         * Only this class can replace the result, and outside code can only read it.
         */
        private set

    /**
     * 是否支持抢票
     */
    private var IsSupportSnatchTicket = false

    /**
     * 火车出发地的车站编码
     */
    private var TrainDepartStationCode: String? = null

    /**
     * 火车目的地的车站编码
     */
    private var TrainArrivalStationCode: String? = null

    /**
     * 构造带火车车站编码的cityInfo
     * @param cityInfo cityInfo
     * @param code 火车车站编码
     * @return 带火车车站编码的cityInfo
     */
    private fun buildCityInfo(cityInfo: CityEntity?, code: String?): CityEntity {
        // Copies the names from cityInfo and uses an empty string for each one when cityInfo or
        // the field is null. name is set from cityName.
        val trainCityInfo = CityEntity(3)
        trainCityInfo.cityName = cityInfo?.cityName ?: ""
        trainCityInfo.cityNameEN = cityInfo?.cityNameEN ?: ""
        trainCityInfo.cityNameJP = cityInfo?.cityNameJP ?: ""
        trainCityInfo.code = cityInfo?.code ?: ""
        trainCityInfo.name = cityInfo?.cityName ?: ""
        // Overwrites the city code copied above, so the result always carries the station code, or
        // "" when that code is null.
        trainCityInfo.code = code ?: ""
        return trainCityInfo
    }

    /**
     * 构造QueryTrainBean
     * @param queryFlight 机票查询条件
     * @param querySegment 机票查询起终点信息
     * @return QueryTrainBean
     */
    fun buildQueryTrainInfo(
        queryFlight: QueryFlightBean,
        querySegment: QueryFlightSegmentBean?,
    ): QueryTrainBean? {
        // A null segment returns null and no train query is built.
        if (querySegment != null) {
            val departCityInfo = querySegment.getCityInfo(1)
            val arrivalCityInfo = querySegment.getCityInfo(2)

            val segmentList = ArrayList<QuerySegmentBaseBean>()
            // The train segment reuses the flight segment's departDay, with both ends rebuilt
            // through buildCityInfo.
            val segment = QuerySegmentBaseBean(
                1, querySegment.departDay,
                buildCityInfo(departCityInfo, TrainDepartStationCode),
                buildCityInfo(arrivalCityInfo, TrainArrivalStationCode)
            )
            segmentList.add(segment)

            val queryTrain = QueryTrainBean(segmentList)
            queryTrain.travelType = queryFlight.travelType
            // Snatch-ticket support comes from this entity, not from the flight query.
            queryTrain.isSupportSnatchTicket = IsSupportSnatchTicket

            queryTrain.beforeTravelers = queryFlight.beforeTravelers

            return queryTrain
        }
        return null
    }
}
