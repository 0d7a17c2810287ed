/*
 * Runs a keyword hotel search and shows the matching cities in the popup window's search list. The
 * function object is handed to a RetrofitDSL: api picks the international or domestic engine from
 * the window's flags and sends the keyword. onSuccess hides the window's loading view, keeps only
 * entries that have a city id and name, and passes them to refreshSearchAdapter. onFailed hides
 * the same view and shows the error message as a toast.
 */
package com.base.app.core.widget.city.view

import android.view.View

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchResult
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.RetrofitDSL
import com.custom.util.StrUtil
import com.lib.app.core.tool.ToastUtils

internal class HotelSearchRetrofitConfig(
    private val filterStr: String,
    private val window: CityPopupNewWindow
) : (RetrofitDSL<HotelFilterSearchResult>) -> Unit {

    override fun invoke(retrofit: RetrofitDSL<HotelFilterSearchResult>) {
        retrofit.api {
            val map = mutableMapOf<String, Any>()
            map["KeyWord"] = filterStr
            map["SearchType"] = 0
            // International hotels use a separate search engine (business type 11)
            if (window.onlyIntHotel || window.businessType == BusinessOptions.IntlHotel) {
                NetHelper.getInstance().apiHotel().getIntlHotelSearchEngine(HsUtil.getRequestBody(map))
            } else {
                NetHelper.getInstance().apiHotel().getHotelSearchEngine(HsUtil.getRequestBody(map))
            }
        }
        retrofit.onSuccess {
            window.llDialog.visibility = View.GONE
            val resultData = it.resultData
            val cityList: MutableList<CitySearchEntity> = arrayListOf()
            // A null resultData or null list becomes an empty list, so the adapter is still
            // refreshed and any earlier results are cleared.
            val hotelSearchList = resultData?.hotelSearchList ?: arrayListOf()
            if (hotelSearchList.isNotEmpty()) {
                for (entity in hotelSearchList) {
                    // Entries without a city id or city name are dropped; for example, three
                    // results where one has an empty cityId give two rows.
                    if (StrUtil.isNotEmpty(entity.cityId) && StrUtil.isNotEmpty(entity.cityName))
                        cityList.add(CitySearchEntity(entity))
                }
            }
            window.refreshSearchAdapter(cityList)
        }
        // The adapter is not refreshed on failure, so the last shown results stay in place.
        retrofit.onFailed { e, _ ->
            window.llDialog.visibility = View.GONE
            ToastUtils.showShort(e.message as CharSequence?)
        }
    }
}
