/*
 * Runs the hotel search screen's network requests with the retrofit coroutine helper and sends the
 * results to the attached HotelQueryListView. Each method works the same way: it shows loading on
 * the view, builds a JSON body inside api, and picks the domestic or international endpoint from
 * HotelQueryBean.isIntl. It then hides loading and either passes resultData to the view or toasts
 * the error message. Every view call goes through a nullable reference, so callbacks do nothing
 * once no view is attached. The hotel list request runs the reminder and list calls at the same
 * time and merges them into one response.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import hotelview.HotelQueryListView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelMapInfoEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams
import com.base.app.core.model.params.map.MapAddressParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import kotlinx.coroutines.async
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.custom.util.StrUtil

class HotelQueryListNewPresenter : BasePresenter<HotelQueryListView>() {

    /**
     * 酒店查询：获取酒店差标
     */
    fun fetchHotelTravelStandards(bean: HotelQueryBean?, activityNoCount: Boolean) {

        view?.showLoading(true)
        retrofit {

            api {
                // If bean or its traveler list is null, an empty list is used, so the rank request
                // is still sent with no travelers. The city ID may be null.
                val travelers = bean?.beforeTravelers ?: ArrayList<TravelerEntity>()
                val cityID = bean?.checkInCity?.cityId

                val json = JsonUtil.toJson3(RankTravelerParams(cityID, travelers))
                val jsonRequest = TravelUtils.toJsonRequestBody(json)
                // Only a non-null bean marked international uses the international endpoint. A
                // null bean goes to the domestic one.
                if (bean != null && bean.isIntl) {
                    NetHelper.instance.apiKt().getIntlHotelTravelStandard(jsonRequest)
                } else {
                    NetHelper.instance.apiKt().getHotelTravelStandard(jsonRequest)
                }
            }

            onSuccess(block = { result ->
                view?.hideLoading()
                view?.showTravelStandards(result.resultData, activityNoCount)
            })

            onFailed(block = { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            })

        }
    }

    /**
     * 酒店查询：地址详情
     */
    fun fetchAddressDetails(info: HotelMapInfoEntity?, nodeList: List<*>?) {
        // With no map info there is nothing to look up, so the method returns before loading is
        // shown and the view gets no callback.
        if (info == null) {
            return
        }

        view?.showLoading(true)
        val json = JsonUtil.toJson3(MapAddressParams(info))
        val jsonRequest = TravelUtils.toJsonRequestBody(json)
        retrofit {

            api {
                NetHelper.instance.apiHotelCommon().getLocationInfo(jsonRequest)
            }

            onSuccess(block = { result ->
                view?.hideLoading()
                if (StringUtils.hasText(result.resultData?.CityCode)) {
                    // Coordinates come from the request's map info, not from the response.
                    val longitude = StringUtils.parseDoubleOrZero(info.longitude)
                    val latitude = StringUtils.parseDoubleOrZero(info.latitude)
                    val city = CheckInCityBean(result.resultData, longitude, latitude)
                    city.setHasLocation(false)

                    view?.showCheckInCity(city)
                }
            })

            onFailed(block = { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            })
        }
    }

    /**
     * 酒店筛选
     */
    fun fetchHotelFilterList(bean: HotelQueryBean?, type: Int, cityId: String?) {
        // An empty cityId skips the request entirely, and the view gets no callback.
        if (StrUtil.isNotEmpty(cityId)) {
            // A type of -1 makes the request silent: no loading indicator is shown or hidden. The
            // result still reaches showHotelFilterList with type -1, and errors are still toasted.
            if (type != -1) {
                view?.showLoading(true)
            }

            retrofit {
                api {
                    // LinkedHashMap keeps the keys in insertion order in the JSON body.
                    val params: MutableMap<String, Any?> = LinkedHashMap()
                    params["cityID"] = cityId
                    params["MapSource"] = SettingsStore.getMapSource()
                    if (bean != null && bean.isIntl) {

                        NetHelper.instance.apiHotel().getIntlHotelFilterList(TravelUtils.mapToJsonRequestBody(params))
                    } else {

                        NetHelper.instance.apiHotel().getHotelFilterList(TravelUtils.mapToJsonRequestBody(params))
                    }
                }

                onSuccess(block = { result ->
                    if (type != -1) {
                        view?.hideLoading()
                    }
                    view?.showHotelFilterList(type, result.resultData)
                })

                onFailed(block = { error, _ ->
                    if (type != -1) {
                        view?.hideLoading()
                    }
                    ToastUtils.showText(error.message)
                })
            }
        }
    }

    /**
     * 酒店列表、智能提醒
     */
    fun fetchHotelList(bean: HotelQueryBean?, requestParams: IntlHotelQueryParams?, loadMore: Boolean, isFirst: Boolean) {
        //是否为分页加载
        if (!loadMore) {
            // Paging loads (loadMore true) skip showing both loading indicators, but the success
            // and failure callbacks still hide them.
            view?.showLoading(true)
            view?.customloading(true)
        }

        retrofit {

            api {
                val isIntl = bean != null && bean.isIntl
                // 智能提醒
                val remindJob = async {
                    val params: MutableMap<String, Any?> = LinkedHashMap()
                    params["IsInternational"] = isIntl
                    params["CityID"] = requestParams?.cityID
                    params["CheckInDate"] = requestParams?.checkInDate
                    params["CheckOutDate"] = requestParams?.checkOutDate

                    NetHelper.instance.apiHotel().remindHotel(TravelUtils.mapToJsonRequestBody(params))
                }

                // 酒店列表
                val hotelJob = if (bean == null || !bean.isIntl) {
                    async {
                        val json = JsonUtil.toJson3(requestParams)
                        val jsonRequest = TravelUtils.toJsonRequestBody(json)

                        NetHelper.instance.apiHotel().getHotelNewList(jsonRequest)
                    }
                } else {
                    async {
                        val json = JsonUtil.toJson3(requestParams)
                        val jsonRequest = TravelUtils.toJsonRequestBody(json)

                        NetHelper.instance.apiHotel().getIntlHotelList(jsonRequest)
                    }
                }
                val hotelResp = hotelJob.await()
                // If the list response has no resultData, it is returned as is and remindJob is
                // never awaited, so the reminder result is dropped.
                val hotelResult = hotelResp.resultData ?: return@api hotelResp

                // The reminder result is attached to the list result, so one response carries both
                // to onSuccess.
                hotelResult.setRemindResult(remindJob.await())
                return@api hotelResp
            }

            onSuccess(block = { result ->
                view?.hideLoading()
                view?.customloading(false)

                val remindResult = result.resultData?.remindResult
                if (requestParams != null && requestParams.pageIndex == 1) {
                    view?.showRemindInfo(remindResult)
                }

                view?.showHotelList(result.resultData, requestParams?.pageIndex, loadMore)
            })

            // showLoadError receives loadMore along with the failure, and the error message is
            // toasted.
            onFailed(block = { error, _ ->
                view?.hideLoading()
                view?.customloading(false)
                view?.showLoadError(loadMore)
                ToastUtils.showText(error.message)
            })

        }
    }
}
