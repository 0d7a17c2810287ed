/*
 * Handles a successful international city list response: normalizes the cities with the
 * international flag on, empties the stored international hotel history, queues the list for
 * saving under code 4, then passes it to the view.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SPUtil

class IntlCityListSuccess
    (
    private val presenter: HotelQueryPresenter,
    private val isDisplay: Boolean
) : Function1<BaseResp<List<CityHotelResult>>, Unit> {
    override fun invoke(data: BaseResp<List<CityHotelResult>>) {
        presenter.view?.hideLoading()
        val list = CityHandleUtil.handleHotelCityList(true, data.resultData)
        SPUtil.put("HistoryIntlHotel", ArrayList<Any?>())
        ThreadUtil.execute { CityTableUtils.saveCitys(list, 4) }
        // The view receives a separate mutable copy of the saved list.
        presenter.view?.getIntlCityListSuccess(list.toMutableList(), isDisplay)
    }

}
