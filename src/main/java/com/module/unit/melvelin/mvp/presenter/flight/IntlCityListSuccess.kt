/*
 * Handles a successful international city list response by converting the raw results into
 * international city entries and passing them to the presenter's combined city handler.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.base.BaseResp
import com.module.unit.melvelin.business.flight.FlightQueryActivity

/**
 * 国际城市列表请求成功
 * */
@Suppress("ClassName")
internal class IntlCityListSuccess(
    private val presenter: FlightQueryPresenter,
    private val pickerCity: FlightQueryActivity.PickerCityEntity,
    private val domesticCityList: List<CityEntity>,
) : ((BaseResp<List<CityFlightResult>>) -> Unit) {
    override fun invoke(data: BaseResp<List<CityFlightResult>>) {
        //国际城市列表的数据处理
        val intlCityList = CityHandleUtil.handleFlightCityList(true, data.resultData)

        // The domestic list was captured at construction, so it must already be loaded before this
        // handler is built; both lists then reach the presenter in one call.
        presenter.dealCityResult(pickerCity, domesticCityList, intlCityList, true)
    }
}
