/*
 * Contract for a flight search selector. init gives it an activity and an IFlightQueryOperation so
 * it can request city lists, which then come back through getFlightCityListSuccess.
 */
package com.module.person.melvelin.components.listener

import androidx.fragment.app.FragmentActivity
import com.base.app.core.model.ThemeEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.module.person.melvelin.components.query.PFlightPickerCityEntity
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity

/**
 * The city callback returns the picker entity it was asked for, plus separate domestic and
 * international lists, and any of the three may be null.
 */
interface IFlightQuerySelect : IActivityResult {
    /**
     * 初始化配置
     */
    fun init(activity: FragmentActivity, iFlightQueryOperation: IFlightQueryOperation)

    /** 获取城市列表成功 */
    fun getFlightCityListSuccess(
        pickerCity: PFlightPickerCityEntity?,
        domesticCityList: MutableList<CityMultiEntity>?,
        intlCityList: MutableList<IntlCityMultiEntity>?
    )

    /**
     * 刷新机票查询信息
     */
    fun setFlightQuery(queryCabinLimit: PersonFlightCabinLimitEntity?)

    /**
     * 初始化主题
     */
    fun initTheme(themeStyle: ThemeEntity?)
}
