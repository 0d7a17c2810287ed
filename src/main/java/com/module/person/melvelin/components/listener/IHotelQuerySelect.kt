/*
 * Contract for a hotel search selector. init supplies an IHotelQueryOperation for requests, and
 * results come back through three success callbacks that carry isDisplay.
 */
package com.module.person.melvelin.components.listener

import androidx.fragment.app.FragmentActivity
import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult

/**
 * Unlike IFlightQuerySelect, this does not extend IActivityResult. Only the domestic callback
 * takes an optional listener, of the same type as the one on getHotelCityList.
 */
interface IHotelQuerySelect {
    /**
     * 初始化配置
     */
    fun init(activity: FragmentActivity, iHotelQueryOperation: IHotelQueryOperation)

    /** 获取国内城市成功 */
    fun getDomesticCityListSuccess(domesticCitys: MutableList<CityEntity>, isDisplay: Boolean, listener: (() -> Unit)? = null)

    /** 获取筛选条件成功 */
    fun getHotelFilterListSuccess(filterResult: HotelFilterResult, isIntl: Boolean, isDisplay: Boolean)

    /** 获取国际城市成功 */
    fun getIntlCityListSuccess(intlCitys: MutableList<CityEntity>, isDisplay: Boolean)

    /**
     * 初始化主题
     */
    fun initTheme(themeStyle: ThemeEntity?)
}
