package com.module.person.melvelin.components.listener

import android.app.Activity
import androidx.core.widget.NestedScrollView
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity

/**
 * Traveler picker. init fixes businessType, limitCount and isMore. refreshTraveler accepts a null
 * travelers list, and a null quickTravelers list keeps the quick entries. beforeTraveler's notDelete
 * defaults to false.
 */
interface ITravelerNewSelect : IActivityResult {
    /**
     * 初始数据
     */
    fun init(activity: Activity, businessType: Int, limitCount: Int, isMore: Boolean)

    /**
     * 设置选择的出行人条件
     */
    fun setLimitCondition(limitCondition: TravelerLimitEntity)

    /**
     * 设置滚动控件
     */
    fun setScrollView(scrollView: NestedScrollView? = null)

    /**
     * 设置快速选择
     * quickTravelers 快速选择的出行人
     * beforeTravelers 之前选中的出行人
     */
    fun setQuickSelectedTraveler(quickTravelers: MutableList<TravelerEntity>, beforeTravelers: MutableList<TravelerEntity>?)

    /**
     * 刷新出行人
     */
    fun refreshTraveler(travelers: List<TravelerEntity>?, quickTravelers: MutableList<TravelerEntity>?)

    /**
     * 选择回调
     */
    fun setSelectTravelerListener(travelerSelectListener: ((List<TravelerEntity>, List<TravelerEntity>?) -> Unit)?)

    fun addTraveler()

    /**
     * 初始化之前选中的人员
     */
    fun beforeTraveler(travelers: List<TravelerEntity>?, notDelete: Boolean = false)
}
