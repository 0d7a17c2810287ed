/*
 * Builds the filter request for round-trip searches from the outbound and return filter beans.
 * Each leg becomes a nested entity holding its search key, sort and selected filters. Page size is
 * fixed at 20 in init. The caller sets the page index, trip type and selected flight number
 * through the setters before sending.
 */
package com.base.app.core.model.params.flight.domestic

import com.base.app.core.model.entity.flight.FlightFilterBean
import com.base.app.core.model.params.flight.SelectedFilterParams

/**
 * 往返同行筛选
 */
class FlightRoundTripFilterParams(
    flightFilterInfoGo: FlightFilterBean?,
    flightFilterInfoBack: FlightFilterBean?
) {
    /**
     * Per-leg filter state. Every entry of the bean's filter list is converted, unlike the
     * cabin-only scan used elsewhere.
     */
    class FlightRoundTripFilterEntity(filterInfo: FlightFilterBean?) {
        //	往返同行搜索唯一值
        private var SearchKey: String? = null

        //	筛选条件列表
        private val SelectedFilters = ArrayList<SelectedFilterParams>()

        //	排序类型
        private var Sort = 0

        /**
         * A null bean leaves the search key null, sort at 0 and the filter list empty.
         */
        init {
            if (filterInfo != null) {
                SearchKey = filterInfo.searchKey
                Sort = filterInfo.sort
                if (filterInfo.filterList != null) {
                    for (entity in filterInfo.filterList) {
                        SelectedFilters.add(SelectedFilterParams(entity))
                    }
                }
                // The filterOnly group is appended as one extra filter only when it has items. A
                // null group or null items list counts as empty.
                if ((filterInfo.filterOnly?.items ?: ArrayList()).isNotEmpty()) {
                    SelectedFilters.add(SelectedFilterParams(filterInfo.filterOnly))
                }
            }
        }
    }

    // 往程筛选参数
    private val GoFlightAddInfo: FlightRoundTripFilterEntity

    // 返程筛选参数
    private val BackFlightAddInfo: FlightRoundTripFilterEntity

    // 航班的查询类型
    private var RoundTripType: Int = 0

    // 往程航班编号，查询使用
    private var GoSelectedFlightNo: String? = null

    // 页大小
    private var PageSize = 0

    // 页码
    private var PageIndex: Int = 0

    init {
        GoFlightAddInfo = FlightRoundTripFilterEntity(flightFilterInfoGo)
        BackFlightAddInfo = FlightRoundTripFilterEntity(flightFilterInfoBack)
        PageSize = 20
    }

    fun setPageIndex(pageIndex: Int) {
        PageIndex = pageIndex
    }

    /**
     * Trip type 1 sets RoundTripType to 0, and any other value sets it to 1. Only trip type 2
     * keeps the given flight number; every other type clears it to an empty string. For example,
     * (2, flightNo) gives RoundTripType 1 and keeps flightNo.
     */
    fun setSelectedFlightNo(tripType: Int, goSelectedFlightNo: String?) {
        RoundTripType = when (tripType) {
            1 -> // 往返
                0
            else -> 1
        }

        GoSelectedFlightNo = when (tripType) {
            2 -> goSelectedFlightNo
            else -> ""
        }
    }

}
