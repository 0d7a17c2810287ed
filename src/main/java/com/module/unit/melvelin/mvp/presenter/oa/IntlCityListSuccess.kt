/*
 * Handles a successful international city list response by hiding the loading indicator and
 * converting the raw data with the international flag. It then hands both city lists to the
 * presenter, using the domestic list supplied when the handler was built.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.base.BaseResp
import com.module.unit.melvelin.business.apply.oa.OAFlightQueryActivity

/**
 * 国际城市列表响应成功处理器
 */
internal class IntlCityListSuccess(
    private val presenter: OAFlightQueryPresenter,
    private val pickerCity: OAFlightQueryActivity.PickerCityEntity,
    private val domesticCityList: List<CityEntity>
) : (BaseResp<List<CityFlightResult>>) -> Unit {
    override fun invoke(result: BaseResp<List<CityFlightResult>>) {
        presenter.view?.hideLoading()
        val intlCityList = CityHandleUtil.handleFlightCityList(true, result.resultData)
        // dealCityResult receives the domestic and international lists in a single call, so both
        // must be ready before this handler runs.
        presenter.dealCityResult(pickerCity, domesticCityList, intlCityList, true)
    }
}
