/*
 * Holds the parameters for marking an invoice's status: the secondary constructor fills id, travel
 * type and refund flag, and generateIdsJson turns the id and refund flag into the ids parameter.
 */
package com.base.hs.net.data

import com.lib.app.core.tool.JsonUtils

/**
 * desc    :标记发票状态参数实体
 */
class MarkInvoiceBean(var businessType: Int) {

    var id = ""

    var travelType = 0

    var isRefund = false

    constructor(businessType: Int, id: String, travelType: Int, isRefund: Boolean = false) : this(businessType) {
        this.id = id
        this.travelType = travelType
        this.isRefund = isRefund
    }

    /**
     * 生成ids参数
     */
    fun generateIdsJson(): String {
        // Always yields a one-element list, so the ids value is serialized as a list even though
        // this bean carries a single id.
        return JsonUtils.toJson2(listOf(IdsBean(id, isRefund)))
    }


    data class IdsBean(val Id: String, val IsRefund: Boolean)
}
