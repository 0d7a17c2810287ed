/*
 * Request parameters whose business type is fixed at construction, with travel type defaulting to
 * 0 and an optional ID list.
 */
package com.base.app.core.model.params

class RefreshFrequentParams(orderBusinessType: Int) {
    // 差旅类型 0-国内、1-国际
    var TravelType = 0

    // 业务类型
    var OrderBusinessType = 0

    // 数据id列表
    var IDs: List<String>? = null

    init {
        OrderBusinessType = orderBusinessType
    }
}
