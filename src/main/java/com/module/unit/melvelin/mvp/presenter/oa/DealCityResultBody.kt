/*
 * Converts raw domestic and international city lists into picker entries on the IO dispatcher,
 * then hands both entry lists to the view with the pickerCity. When the lists came from the
 * network, both flight histories in SPUtil are first reset to empty lists and the raw lists are
 * saved to the city table.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.db.CityEntity
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.net.ThreadUtil
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.business.apply.oa.OAFlightQueryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OAFlightQueryPresenter.dealCityResultBody(isNetWork: Boolean, pickerCity: OAFlightQueryActivity.PickerCityEntity, domesticCitys: List<CityEntity>, intlCitys: List<CityEntity>) {
    //第一步在IO线程处理国内和国际城市列表
    val domesticCityList: List<CityMultiEntity> = withContext(Dispatchers.IO) {
        CityHandleUtil.handleDomesticCityList(domesticCitys, 0)
    }
    // The two conversions run one after the other, because each withContext suspends until its
    // block finishes.
    val intlCityList: List<IntlCityMultiEntity> = withContext(Dispatchers.IO) {
        CityHandleUtil.handleIntlCityList(intlCitys, 0)
    }

    //第二步清除sp中的历史并将城市列表保存到数据库中
    if (isNetWork) {
        //如果是网络拿到的数据，那么清除国内历史，并保存国内城市数据
        SPUtil.put(
            "HistoryFlight", ArrayList<CityEntity>()
        )
        // Saving is passed as a block to ThreadUtil.execute rather than awaited here; domestic
        // rows use type 1 and international rows use type 5.
        ThreadUtil.execute {
            CityTableUtils.saveCitys(domesticCitys, 1)
        }
    }

    //如果是网络拿到的数据，那么清除国际历史，并保存国际城市数据
    if (isNetWork) {
        SPUtil.put(
            "HistoryIntlFlight", ArrayList<CityEntity>()
        )
        ThreadUtil.execute {
            CityTableUtils.saveCitys(intlCitys, 5)
        }
    }

    view?.getFlightCityListSuccess(pickerCity,domesticCityList,intlCityList)
}
