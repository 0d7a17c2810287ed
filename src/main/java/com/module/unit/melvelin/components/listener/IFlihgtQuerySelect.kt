/*
 * Declares a flight query selection component that also takes activity results: init gets the host
 * activity and an operation callback, and the setters pass in cabin limits, permissions, travel
 * type and theme.
 */
package com.module.unit.melvelin.components.listener

import androidx.fragment.app.FragmentActivity

import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.module.unit.melvelin.components.query.FlihgtPickerCityEntity

interface IFlihgtQuerySelect :IActivityResult{
    fun init(activity: FragmentActivity, iFlightQueryOperation: IFlightQueryOperation)
    fun setFlightQuery(queryCabinLimit: FlightCabinLimitEntity)
    fun setSetting(permissions: PermissionsEntity)
    fun setTravelType(travelType: Int)
    fun initTheme(themeStyle: ThemeEntity)
    /**
     * Receives the picker context together with the domestic and international city lists.
     */
    fun getFlightCityListSuccess(pickerCity: FlihgtPickerCityEntity,domesticCityList:List<CityMultiEntity>,intlCityList:List<IntlCityMultiEntity>)
}
