/*
 * Converts international cities into IntlCityMultiEntity display items through CityDataParser,
 * passing 0 as the second argument.
 */
package com.module.person.melvelin.mvp.presenter

import com.base.app.core.model.db.CityEntity
import com.base.app.core.util.CityDataParser
import com.base.app.core.widget.city.entity.IntlCityMultiEntity

suspend fun HomePresenter.buildIntlCityList(
    intlCitys: List<CityEntity>
): List<IntlCityMultiEntity> = CityDataParser.buildIntlCityMulti(intlCitys, 0)
