/*
 * Builds picker data from domestic and international city lists on the IO dispatcher, then hands
 * both results to the view; network results are also saved to the local city table.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity
import com.base.app.core.util.CityDataParser
import com.base.hs.net.ThreadUtil
import com.module.unit.melvelin.business.home.enquiry.EnquiryQueryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EnquiryQueryPresenter.dealCityResult(
    isNetWork: Boolean,
    pickerCity: EnquiryQueryActivity.CityPickerParams?,
    list: List<CityEntity>,
    interlist: List<CityEntity>,
) {
    val bean1 =
        withContext(Dispatchers.IO) { CityDataParser.instance.buildSortedCityList(list, 0) }
    val bean2 = withContext(Dispatchers.IO) { CityDataParser.instance.buildIntlCityMulti(interlist, 0) }
    // Saves run on a separate thread and are not awaited, so the view may show the list before the
    // rows are written.
    if (isNetWork) {
        ThreadUtil.execute { CityTableUtils.saveCitys(list, 1) }
    }
    if (isNetWork) {
        ThreadUtil.execute { CityTableUtils.saveCitys(interlist, 5) }
    }
    // Loading is hidden only for a visible picker, but the list always reaches the view.
    if (pickerCity != null && pickerCity.isShow) {
        view?.hideLoading()
    }
    view?.showCityList(pickerCity, bean1, bean2)
}
