/*
 * Declares a traveler selector set up by init with a limit count and isMore flag, then fed
 * travelers, quick-selected travelers and travel card settings. Selections return through a lambda
 * given an international flag and both lists.
 */
package com.module.unit.melvelin.components.listener

import android.app.Activity

import androidx.core.widget.NestedScrollView

import com.base.app.core.model.entity.flight.domestic.FlightTravelCardSettingResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity

interface ITravelerNewSelect : IActivityResult {
    fun init(activity: Activity, travelType: Int, businessType: Int, limitCount: Int, isMore: Boolean)

    fun setScrollView(scrollView: androidx.core.widget.NestedScrollView? = null)

    fun setLimitCondition(limitCondition: TravelerLimitEntity)

    fun refreshSettings()

    fun setSelectTravelerListener(travelerSelectListener: ((isInternational: Boolean, travelerList: MutableList<TravelerEntity>, quickTravelers: MutableList<TravelerEntity>) -> Unit)?)

    /**
     * isInit has a default yet comes first, so callers omitting it must pass travelers and
     * quickTravelers by name.
     */
    fun refreshTraveler(isInit: Boolean = false, travelers: MutableList<TravelerEntity>, quickTravelers: MutableList<TravelerEntity>)

    fun addTraveler()

    fun setQuickSelectedTraveler(quickTravelers: MutableList<TravelerEntity>, beforeTravelers: MutableList<TravelerEntity>? = null)

    fun beforeTraveler(beforeTravelers: MutableList<TravelerEntity>, notDelete: Boolean = false)

    fun refreshTravelCardSetting(travelCardSetting: FlightTravelCardSettingResult? = null)
}
