/*
 * Immutable train seat query. Every field is required and non-null, and as a data class it
 * compares by value.
 */
package com.base.app.core.model.params.train

data class McpTrainSeatsParams(
    val TravelType: Int,
    val TrainCode: String,
    val TrainNo: String,
    val TrainDate: String,
    val TypeCode: String,
    val DepartStationCode: String,
    val DepartStationName: String,
    val ArrivalStationCode: String,
    val ArrivalStationName: String,
)
