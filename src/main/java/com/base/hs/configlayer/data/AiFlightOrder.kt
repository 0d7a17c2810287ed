/*
 * Collects the pieces of a flight search in progress (trip type, departure and arrival cities,
 * filter values and a chosen flight) and turns them into request objects. Set departObject,
 * arrivalObject and filterInfo first; buildQueryFlight calls buildQuerySegment, which reads all
 * three.
 */
package com.base.hs.configlayer.data

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.params.flight.domestic.FlightQueryFilterParams
import com.base.app.core.widget.calendar.util.DateTools

class AiFlightOrder {
    /**
     * 行程类型
     */
    var travelType: Int = 0;
    var departObject: CityFlightResult.CityListBean? = null
    var arrivalObject: CityFlightResult.CityListBean? = null
    var filterInfo: FlightQueryFilterParams? = null
    var selectedFlight: FlightInfoEntity? = null

    /**
     *  更新selectedFlight的search Key, depart ，arrival
     */
    fun buildSelectedFlight(): FlightInfoEntity? {
        // Mutates selectedFlight in place. If it is null, nothing is assigned and null is
        // returned; if filterInfo is null, all three fields are overwritten with null.
        selectedFlight?.searchKey = filterInfo?.searchKey
        selectedFlight?.departCode = filterInfo?.departCode
        selectedFlight?.arrivalCode = filterInfo?.arrivalCode ?: null

        return selectedFlight
    }

    /**
     * 生成QuerySegmentBaseBean
     *  @param segmentIndex 航段序号
     */
    fun buildQuerySegment(segmentIndex: Int = 1): QuerySegmentBaseBean {
        val departCity = CityEntity(1, departObject, null);
        val arrivalCity = CityEntity(1, arrivalObject, null);
        return QuerySegmentBaseBean(
            segmentIndex,
            DateTools.convertToMillis(
                filterInfo?.departDate
            ), departCity, arrivalCity
        )
    }


    /**
     *  生成QueryFlightBean
     */
    fun buildQueryFlight(): QueryFlightBean {
        val requestSegments = mutableListOf<QuerySegmentBaseBean>()
        // Always exactly one segment, with index 1, whatever travelType holds.
        requestSegments.add(buildQuerySegment())
        return QueryFlightBean(travelType, requestSegments)
    }
}
