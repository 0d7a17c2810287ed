/*
 * Builds round-trip cabin query parameters and can pull the cabin filter out of each leg's filter
 * list. The two-argument constructor scans the outbound and return filter beans for entries of
 * filter type 6 and wraps each match as SelectedFilterParams. Search keys, cabin list type and
 * selected flight numbers are set afterwards through the public properties.
 */
package com.base.app.core.model.params.flight.domestic

import com.base.app.core.model.entity.flight.FlightFilterBean
import com.base.app.core.model.params.flight.SelectedFilterParams

class CabinRoundTripFilterParams {
    constructor()
    /**
     * Property initializers run before this body even though they are declared below it, so the
     * assignments here are not reset to null. If several entries have type 6, the last one wins.
     */
    constructor(filterGo: FlightFilterBean?, filterBack: FlightFilterBean?) {
        if (filterGo?.filterList != null) {
            for (entity in filterGo.filterList) {
                if (entity.filterType == 6) {
                    GoCabinFilter = SelectedFilterParams(entity)
                }
            }
        }

        // Runs the same scan for the return leg, independently of the outbound result. A null bean
        // or list leaves BackCabinFilter null.
        if (filterBack?.filterList != null) {
            for (entity in filterBack.filterList) {
                if (entity.filterType == 6) {
                    BackCabinFilter = SelectedFilterParams(entity)
                }
            }
        }
    }

    //	往返同行搜索唯一值
    var GoSearchKey: String? = null

    // 【返回】国内航班往返同行放舱位数据集合
    var SearchCabinListType: Int = 0

    // 【返回】往程航班筛选参数
    private var GoCabinFilter: SelectedFilterParams? = null

    // 【返回】返程航班筛选参数
    private var BackCabinFilter: SelectedFilterParams? = null

    // 【返回】往程航班编号，查询使用
    var GoSelectedFlightNo: String? = null

    var BackSearchKey: String? = null

    // 【返回】返程航班编号，查询使用
    var BackSelectedFlightNo: String? = null
}
