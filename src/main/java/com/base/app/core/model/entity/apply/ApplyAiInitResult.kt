/*
 * Holds the purpose and itinerary segments returned when a new application form is initialized. It
 * copies these into the form's basic-info entries and route beans.
 */
package com.base.app.core.model.entity.apply

import com.base.app.core.model.params.apply.ApplySegmentParams

/**
 * describe:ai申请单，新建时初始化返回的格式实体
 */
class ApplyAiInitResult {

    private var Purpose: String? = null // 行程目的
    private var ItineraryInfos: List<ApplySegmentParams>? = null//行程段信息

    //刷新基础信息字段,行程目的（类型2）
    fun refreshBasicInfos(basicInfos: List<ApplyInfoItemEntity>?) {
        basicInfos?.forEach {
            if (it.type == 2) {
                // Every entry with type 2 is overwritten, even when Purpose is null.
                it.value = Purpose
            }
        }
    }

    //构造行程段信息
    fun buildApplyRoutes(): List<ApplyRouteItemBean> {
        val applyRouteList = mutableListOf<ApplyRouteItemBean>()
        ItineraryInfos?.forEach {
            // The conversion marks each produced route bean as AI-initialized.
            applyRouteList.add(it.toApplyRouteItemBean())
        }
        // Returns an empty list, not null, when no segments are present.
        return applyRouteList
    }
}
