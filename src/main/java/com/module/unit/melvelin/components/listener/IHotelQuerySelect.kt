/*
 * Declares the hotel query picker: init gives it an IHotelQueryOperation, and that operation's
 * results return through the three Success methods, each carrying an isDisplay flag beside the
 * data.
 */
package com.module.unit.melvelin.components.listener

import androidx.fragment.app.FragmentActivity

import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.manage.permissions.PermissionsEntity

/**
 * Extends IActivityResult; only getDomesticCityListSuccess takes the optional listener, mirroring
 * the listener parameter of getHotelCityList.
 */
interface IHotelQuerySelect : IActivityResult {
    //初始化提供访问权
    fun init(activity: FragmentActivity, iHotelQueryOperation: IHotelQueryOperation)

    //设置行程类型(多程调用)
    fun setTravelType(travelType: Int)

    //皮肤设置
    fun initTheme(themeStyle: ThemeEntity)

    //权限设置
    fun setSetting(permissions: PermissionsEntity?)

    //获取国内城市列表
    fun getDomesticCityListSuccess(domesticCitys: MutableList<CityEntity>, isDisplay: Boolean,
                                   listener: (() -> Unit)? = null)

    //获取国际城市列表
    fun getIntlCityListSuccess(intlCitys: MutableList<CityEntity>, isDisplay: Boolean)

    //获取查询所需的其他条件列表(商圈/品牌/星级以及国内或国际无差异集合)
    fun getHotelFilterListSuccess(filterResult: HotelFilterResult?, isIntl: Boolean, isDisplay: Boolean)

}
