/*
 * Presenter for the hotel query list screen. It sends requests for hotel lists, hotel filters and
 * address details through the retrofit helper, and hands each result to success or failure
 * handlers. It also finds the check-in city that matches a map address. When the caller has no
 * city list, it first loads domestic cities: from a local source on the IO dispatcher, or from the
 * network if that source is empty. Every view call uses a safe call, so nothing reaches the view
 * when it is null.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelMapInfoEntity
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams
import com.base.app.core.model.params.map.MapAddressParams
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.hs.net.base.retrofit
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.entity.MapAddressInfo
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.mvp.contract.hotel.HotelQueryListNewContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotelQueryListNewPresenter : BasePresenter<HotelQueryListNewContract.View>(), HotelQueryListNewContract.Presenter {

    /**
     * A fresh query shows both loading indicators, but a load-more request shows neither.
     * isLoadMore is then passed to the success and failure handlers.
     */
    override fun getHotelList(queryHotel: HotelQueryBean, queryParams: IntlHotelQueryParams, isLoadMore: Boolean, isMap: Boolean) {
        if (!isLoadMore) {
            view?.showLoading(true)
            view?.customloading(true)
        }
        retrofit(this) {
            api { hotelListApi(queryHotel, queryParams) }
            onSuccess {
                hotelListSuccess(it, queryParams, isLoadMore)
            }
            onFailed { _, _ ->
                hotelListFailed(isLoadMore)
            }
        }
    }

    override fun getHotelFilterList(queryHotel: HotelQueryBean, filterType: Int, cityId: String) {
        // An empty cityId sends no request at all. A filterType of -1 still sends the request,
        // just without the loading dialog.
        if (StrUtil.isNotEmpty(cityId)) {
            if (filterType != -1) {
                view?.showLoading(true)     // 这里有网络请求，显示loading框
            }
            retrofit(this, hotelFilterList(cityId, queryHotel, filterType, this))
        }
    }

    override fun getAddressDetails(hotelMapInfo: HotelMapInfoEntity, hotelCityList: MutableList<CityMultiEntity>) {
        if (null != hotelMapInfo) {
            view?.showLoading(true)
            // The map info is wrapped in MapAddressParams and serialized to JSON to form the
            // request body. The city list goes along with it to the address-details request.
            val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(MapAddressParams(hotelMapInfo)))
            retrofit(this, addressDetails(requestBody, this, hotelCityList))
        }
    }

    /**
     * 地图定位
     *
     * @param address 地址信息
     */
    override fun getCheckInCityByAddress(address: MapAddressInfo, hotelCityList: MutableList<CityMultiEntity>, isLocation: Boolean) {
        // If the caller's list has entries, the match is done at once against it. A null match
        // still reaches the view, and isLocation is only set on a city that was found.
        if (hotelCityList.orEmpty().isNotEmpty()) {
            val bean = CityHandleUtil.queryHotelCity(hotelCityList, address)?.also {
                it.isLocation = isLocation
            }
            view?.getCheckInCityByAddressSuccess(address, bean)
        } else {
            // With no cities available, the domestic list is loaded first. It is sent to the view
            // before the address is matched against it.
            getDomesticCityList {
                val cityList = CityHandleUtil.handleDomesticCityList(it, 0).toMutableList()
                view?.getDomesticCityListSuccess(cityList)
                val bean = CityHandleUtil.queryHotelCity(cityList, address)?.also {
                    it.isLocation = isLocation
                }
                view?.getCheckInCityByAddressSuccess(address, bean)
            }
        }
    }

    /**
     * Runs in this presenter's coroutine scope. The local read happens off the main thread. The
     * loading indicator is hidden only on the local path; an empty local result passes the same
     * listener to the network fallback.
     */
    private fun getDomesticCityList(listener: ((MutableList<CityEntity>) -> Unit)? = null) {
        view?.showLoading()
        launch {
            val list = withContext(Dispatchers.IO) { domesticCityList() }
            if (list.isNotEmpty()) {
                view?.hideLoading()
                listener?.invoke(list)
            } else {
                getNetworkDomesticCityList(listener)
            }
        }
    }

    /**
     * The listener reaches only the success handler. A failure goes to networkDomesticCityFailed
     * without calling it.
     */
    private fun getNetworkDomesticCityList(listener: ((MutableList<CityEntity>) -> Unit)? = null) {
        view?.showLoading()
        retrofit(this) {
            api { networkDomesticCityListApi() }
            onSuccess { networkDomesticCitySuccess(it, listener) }
            onFailed { _, _ -> networkDomesticCityFailed() }
        }
    }
}
