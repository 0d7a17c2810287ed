/*
 * Defines what the flight query selection component must accept from its host: an activity with an
 * operation interface, a theme, optional cabin limits, and the loaded domestic and international
 * city lists. It also inherits activity-result handling from IActivityResult.
 */
package com.module.person.melvelin.components.listener

import androidx.fragment.app.FragmentActivity
import com.base.app.core.model.ThemeEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.module.person.melvelin.components.query.PFlightPickerCityEntity
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity

interface IFlihgtQuerySelect : IActivityResult {

    fun init(activity: FragmentActivity, iFlightQueryOperation: IFlightQueryOperation)

    fun initTheme(themeStyle: ThemeEntity)

    fun setFlightQuery(queryCabinLimit: PersonFlightCabinLimitEntity?)

    fun getFlightCityListSuccess(
        pickerCity: PFlightPickerCityEntity?,
        domesticCityList: List<CityMultiEntity?>,
        intlCityList: List<IntlCityMultiEntity?>
    )
}
