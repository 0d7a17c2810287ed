package com.module.person.melvelin.mvp.presenter.hotel

import app.api.ApiServices
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.GetIntlHotelInfoResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.map.HotelCityAddressDTO
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.custom.util.ToastUtils
import com.lib.app.core.entity.MapAddressInfo
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.RequestBody

/*
 * The requests and answers of HotelQueryListNewPresenter: the hotel list with its travel tips, the filters, the
 * address of a map point and the domestic hotel cities, all from the personal services.
 */

/** The hotel list (domestic or international) with the travel tips for the city and dates riding on it. */
internal suspend fun hotelListApi(queryHotel: HotelQueryBean?, queryParams: IntlHotelQueryParams?): BaseResp<GetIntlHotelInfoResult> = coroutineScope {
    val isIntl = queryHotel != null && queryHotel.isIntl
    val remind = async {
        val map = mapOf("IsInternational" to isIntl, "CityID" to queryParams?.cityID,
            "CheckInDate" to queryParams?.checkInDate, "CheckOutDate" to queryParams?.checkOutDate)
        ApiServices.instance.hsService.remindHotel(TravelUtils.mapToJsonRequestBody(map))
    }
    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(queryParams))
    val hotels = ApiServices.instance.hotelService.run { if (isIntl) getIntlHotelList(body) else getHotelNewList(body) }
    hotels.resultData?.setRemindResult(remind.await())
    hotels
}

internal fun HotelQueryListNewPresenter.hotelListSuccess(data: BaseResp<GetIntlHotelInfoResult>, queryParams: IntlHotelQueryParams?, isLoadMore: Boolean) {
    view?.hideLoading()
    view?.customloading(false)
    val result = data.resultData ?: GetIntlHotelInfoResult()
    // The tips are shown with the first page only.
    if (queryParams?.pageIndex == 1) result.remindResult?.let { view?.showRemind(it) }
    view?.getHotelListSuccess(result, queryParams?.pageIndex, isLoadMore)
}

internal fun HotelQueryListNewPresenter.hotelListFailed(isLoadMore: Boolean) {
    view?.hideLoading()
    view?.customloading(false)
    view?.getHotelFailed(isLoadMore)
}

/** The filters of a city; a filterType of -1 loads them quietly. */
internal fun hotelFilterList(cityId: String?, queryHotel: HotelQueryBean?, filterType: Int, presenter: HotelQueryListNewPresenter): RetrofitDSL<List<HotelFilterEntity>>.() -> Unit = {
    api {
        val body = TravelUtils.mapToJsonRequestBody(mapOf("cityID" to cityId, "MapSource" to SettingsStore.getMapSource()))
        ApiServices.instance.hotelService.run { if (queryHotel != null && queryHotel.isIntl) getIntlHotelFilterList(body) else getHotelFilterList(body) }
    }
    onSuccess {
        if (filterType != -1) presenter.view?.hideLoading()
        presenter.view?.getHotelFilterListSuccess(filterType, it.resultData ?: arrayListOf())
    }
    onFailed { e, _ ->
        if (filterType != -1) presenter.view?.hideLoading()
        ToastUtils.showText(e.message)
    }
}

/** The address of a point on the map, matched against the hotel cities. */
internal fun addressDetails(requestBody: RequestBody, presenter: HotelQueryListNewPresenter, hotelCityList: List<CityMultiEntity>?): RetrofitDSL<HotelCityAddressDTO>.() -> Unit = {
    api { ApiServices.instance.hotelService.getLocationInfo(requestBody) }
    onSuccess {
        presenter.view?.hideLoading()
        val dto = it.resultData ?: return@onSuccess
        val address = MapAddressInfo(false).apply {
            cityCode = dto.CityCode
            cityName = dto.CityName_CN
            districtName = dto.DistrictName
            shortAddress = dto.ShortAddress
            detailAddress = dto.DetailAddress
        }
        presenter.view?.getCheckInCityByAddressSuccess(address, CityHandleUtil.queryHotelCity(hotelCityList, address))
    }
    onFailed { e, _ ->
        presenter.view?.hideLoading()
        ToastUtils.showText(e.message)
    }
}

/** The domestic hotel cities kept on the device (type 2). */
internal fun domesticCityList(): MutableList<CityEntity> = CityTableUtils.query(2).toMutableList()

internal suspend fun networkDomesticCityListApi(): BaseResp<List<CityHotelResult>> = ApiServices.instance.hotelService.getHotleCityList()

internal fun HotelQueryListNewPresenter.networkDomesticCitySuccess(data: BaseResp<List<CityHotelResult>>, listener: ((MutableList<CityEntity>) -> Unit)?) {
    view?.hideLoading()
    val list = CityHandleUtil.handleHotelCityList(false, data.resultData)
    ThreadUtil.execute { CityTableUtils.saveCitys(list, 2) }
    listener?.invoke(list.toMutableList())
}

internal fun HotelQueryListNewPresenter.networkDomesticCityFailed() {
    view?.hideLoading()
}
