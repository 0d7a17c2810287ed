/*
 * Handles a successful domestic city list response by hiding the loading indicator and converting
 * the raw result into city entities. It then passes those entities to the presenter together with
 * the picker and request type it was built with.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.base.BaseResp
import com.module.unit.melvelin.business.apply.oa.OAFlightQueryActivity

/**
 * 国内城市列表响应成功处理器
 */
internal class DomesticCityListSuccess(
    private val presenter: OAFlightQueryPresenter,
    private val pickerCity: OAFlightQueryActivity.PickerCityEntity,
    private val requestType: Int
) : (BaseResp<List<CityFlightResult>>) -> Unit {
    override fun invoke(result: BaseResp<List<CityFlightResult>>) {
        presenter.view?.hideLoading()
        // The false flag selects domestic handling, the counterpart of the true flag used for
        // international results.
        val domesticCityList = CityHandleUtil.handleFlightCityList(false, result.resultData)
        presenter.dealDomesticCityResult(pickerCity, requestType, domesticCityList, true)
    }
}
