/*
 * Copies a single flight's cabin query into read-only request fields at construction. Missing
 * values stay null, except travel type and cabin list type, which fall back to 0.
 */
package com.base.app.core.model.params.flight.domestic

class FlightCabinsByFlightNoParams(
    queryCabinInfo: FlightQueryCabinParams?
) {
    //	出发城市三字代码
    val DepartCityCode = queryCabinInfo?.departCode

    //	抵达城市三字代码
    val ArrivalCityCode = queryCabinInfo?.arrivalCode

    //	出发日期
    val DepartDate = queryCabinInfo?.departDate

    //	航班号
    val FlightNo = queryCabinInfo?.flightNo

    //	差旅类型  0-国内、1-国际
    val TravelType = queryCabinInfo?.travelType ?: 0

    //	Oa审批号
    val AuthorizationCode = queryCabinInfo?.authorizationCode

    // 【返回】国内航班放舱位数据集合
    val SearchCabinListType = queryCabinInfo?.searchCabinListType ?: 0
}
