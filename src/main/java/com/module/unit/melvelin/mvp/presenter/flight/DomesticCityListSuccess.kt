/*
 * Handles a successful domestic city list response by turning the raw flight city results into
 * domestic city entries and handing them to the presenter.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.base.BaseResp
import com.module.unit.melvelin.business.flight.FlightQueryActivity

/**
 * 国内城市列表请求成功
 * */
@Suppress("ClassName")
internal class DomesticCityListSuccess(
    private val presenter: FlightQueryPresenter,
    private val pickerCity: FlightQueryActivity.PickerCityEntity,
    private val requestType: Int,
) : ((BaseResp<List<CityFlightResult>>) -> Unit) {
    override fun invoke(data: BaseResp<List<CityFlightResult>>) {
        //国内城市列表的数据处理
        val domesticCityList = CityHandleUtil.handleFlightCityList(false, data.resultData)

        // The picker and request type captured at construction are passed through unchanged, along
        // with a list built with the domestic flag false, where the international handler uses
        // true.
        presenter.dealDomesticCityResult(pickerCity, requestType, domesticCityList, true)
    }
}
