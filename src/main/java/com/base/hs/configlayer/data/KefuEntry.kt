package com.base.hs.configlayer.data

/**
 * 客服入口类
 * businessType 业务类型
 * orderId 订单号
 */
class KefuEntry(
    var businessType: Int? = null,//业务类型
    var orderId: String? = null//订单号
) {

}
