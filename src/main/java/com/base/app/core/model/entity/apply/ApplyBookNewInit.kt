/*
 * Carries the initial data for a new application form: the default travelers and the optional
 * AI-provided initialization result.
 */
package com.base.app.core.model.entity.apply

import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.BaseBookInitNewEntity

/**
 * describe:新建申请单的初始化信息
 */
class ApplyBookNewInit : BaseBookInitNewEntity() {
    var defaultTravelers: MutableList<TravelerEntity>? = null//常旅客信息
        private set
    private var aiInitData: ApplyAiInitResult? = null

    fun getAiData(): ApplyAiInitResult? {
        return aiInitData
    }

    //常旅客
    fun refreshData(frequentTravelers: MutableList<out TravelerEntity>?) {
        // Each call replaces the previous list, so a null input leaves an empty list rather than
        // null.
        defaultTravelers = mutableListOf()
        frequentTravelers?.forEach {
            // The incoming traveler object itself is changed and added, so callers see this
            // credential reset too.
            it.initCredential(0)
            defaultTravelers?.add(it)
        }
    }

    //数据ai初始化的数据
    fun refreshData(aiInitData: ApplyAiInitResult?) {
        this.aiInitData = aiInitData
    }

}
