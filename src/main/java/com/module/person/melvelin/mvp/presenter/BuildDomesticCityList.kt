/*
 * Builds the sorted domestic city display list by passing the cities to CityDataParser with 0 as
 * the second argument.
 */
package com.module.person.melvelin.mvp.presenter

import com.base.app.core.model.db.CityEntity
import com.base.app.core.util.CityDataParser
import com.base.app.core.widget.city.entity.CityMultiEntity

suspend fun HomePresenter.buildDomesticCityList(
    domesticCitys: List<CityEntity>
): List<CityMultiEntity> = CityDataParser.buildSortedCityList(domesticCitys, 0)
