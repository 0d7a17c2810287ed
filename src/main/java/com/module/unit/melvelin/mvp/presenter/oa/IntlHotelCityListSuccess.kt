/*
 * Handles a successful international city list response: normalizes the cities, empties the stored
 * international history, saves the cities through ThreadUtil.execute and hands them to the view.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SPUtil

internal class IntlHotelCityListSuccess(
    private val presenter: OaHotelQueryPresenter,
    private val isDisplay: Boolean
) : Function1<BaseResp<List<CityHotelResult>>, Unit> {
    override fun invoke(response: BaseResp<List<CityHotelResult>>) {
        presenter.view?.hideLoading()

        // Passing true selects international handling; the domestic handler passes false.
        val data = CityHandleUtil.handleHotelCityList(true, response.resultData)
        // Uses its own key, "HistoryIntlHotel", so domestic history is left alone.
        SPUtil.put("HistoryIntlHotel", ArrayList<Any>())
        //保存数据
        ThreadUtil.execute { CityTableUtils.saveCitys(data, 4) }

        // The view gets a mutable copy and the isDisplay value set at construction.
        presenter.view?.getIntlCityListSuccess(data.toMutableList(), isDisplay)
    }
}
