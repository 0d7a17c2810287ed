/*
 * Handles a successful domestic city list response: normalizes the cities with the international
 * flag off, empties the stored domestic hotel history, queues the list for saving under code 2,
 * then passes it to the view.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SPUtil

class DomesticCityListSuccess
    (
    private val presenter: HotelQueryPresenter,
    private val isDisplay: Boolean
) : Function1<BaseResp<List<CityHotelResult>>, Unit> {
    override fun invoke(data: BaseResp<List<CityHotelResult>>) {
        presenter.view?.hideLoading()
        val list = CityHandleUtil.handleHotelCityList(false, data.resultData)
        SPUtil.put("HistoryHotel", ArrayList<Any?>())
        ThreadUtil.execute { CityTableUtils.saveCitys(list, 2) }
        // The view gets its own mutable copy, so its edits never touch the list being saved.
        presenter.view?.getDomesticCityListSuccess(list.toMutableList(), isDisplay)
    }

}
