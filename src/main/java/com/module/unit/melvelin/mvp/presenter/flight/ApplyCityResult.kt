/*
 * Converts the domestic and international city lists into display lists, then passes both lists
 * and the picker to the view. Only for cities that came from the network, it clears both stored
 * history keys and saves each raw list to the city table on a background thread.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.db.CityEntity
import com.base.app.core.third.db.CityTableUtils
import com.base.hs.net.ThreadUtil
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.business.flight.FlightQueryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FlightQueryPresenter.applyCityResult(
    isNetWork: Boolean,
    pickerCity: FlightQueryActivity.PickerCityEntity?,
    domesticCitys: MutableList<CityEntity>,
    intlCitys: MutableList<CityEntity>
) {
    // Each conversion suspends on the IO dispatcher in turn, so the calling thread is not blocked
    // while the lists are built.
    val domesticCityList = withContext(Dispatchers.IO) { domesticCityList(domesticCitys) }
    val intlCityList = withContext(Dispatchers.IO) { intlCityList(intlCitys) }
    // 网络获取的城市，需要清空历史城市
    if (isNetWork) {
        SPUtil.put("HistoryFlight", ArrayList<String>())
        ThreadUtil.execute { CityTableUtils.saveCitys(domesticCitys, 1) } // 子线程缓存国内城市
    }
    if (isNetWork) {
        SPUtil.put("HistoryIntlFlight", ArrayList<String>())
        ThreadUtil.execute { CityTableUtils.saveCitys(intlCitys, 5) } // 子线程缓存国际城市
    }
    // Loading is hidden only when the picker is shown; a null picker skips this, but the lists are
    // still delivered.
    if (pickerCity?.isShow == true) {
        view?.hideLoading()
    }
    view?.getFlightCityListSuccess(pickerCity, domesticCityList, intlCityList)
}
