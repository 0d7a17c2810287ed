/*
 * Presenter that loads hotel data for a hotel list screen and hands results to the attached view.
 * Each method builds a JSON request body and picks the international or domestic endpoint from
 * queryHotel.isIntl. It then runs the call in the retrofit block, and its success and failure
 * callbacks hide any loading UI they showed. Failures are shown as a toast with the exception
 * message. The view may be absent, so every view call is null-safe.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import app.api.ApiServices
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelMapInfoEntity
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams
import com.base.app.core.model.params.map.MapAddressParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import app.hotel.HotelInfoView
import kotlinx.coroutines.async
import contract.BaseListView
import com.lib.app.core.base.activity.mvp.BasePresenter

/**
 * desc  : 酒店查询列表Presenter
 */
class HotelQueryListPresenter : BasePresenter<HotelInfoView>(), BaseListView {

    /** 请求筛选列表 */
    fun getHotelFilterList(queryHotel: HotelQueryBean?, pageIndex: Int, cityId: String?) {
        // Without a city id no request is sent and nothing is shown, so no loading indicator needs
        // undoing.
        if (!StringUtils.hasText(cityId)) {
            return
        }

        // A pageIndex of -1 marks a quiet fetch: loading is neither shown here nor hidden in the
        // callbacks. For example, -1 skips both, while 0 or 1 shows and then hides it.
        if (pageIndex != -1) {
            view?.showLoading(true)
        }

        retrofit {
            api {
                val map = mapOf(
                    "CityId" to cityId,
                    "MapSource" to SettingsStore.getMapSource()
                )
                ApiServices.instance.hotelService.run {
                    // A null query bean counts as domestic.
                    if (queryHotel != null && queryHotel.isIntl) {
                        getIntlHotelFilterList(TravelUtils.mapToJsonRequestBody(map))
                    } else {
                        getHotelFilterList(TravelUtils.mapToJsonRequestBody(map))
                    }
                }
            }

            onSuccess { data ->
                if (pageIndex != -1) {
                    view?.hideLoading()
                }
                // pageIndex, including -1, is forwarded unchanged with the filter data.
                view?.showRelatedHotels(pageIndex, data.resultData)
            }

            onFailed { e, _ ->
                if (pageIndex != -1) {
                    view?.hideLoading()
                }
                ToastUtils.showText(e.message)
            }
        }
    }

    /** 请求酒店列表 */
    fun getHotelList(
        queryHotel: HotelQueryBean?, queryParams: IntlHotelQueryParams?,
        isLoadMore: Boolean, isRefresh: Boolean
    ) {
        // A load-more keeps the current UI without showing indicators, yet both callbacks still
        // hide loading and stop refreshing in every case.
        if (!isLoadMore) {
            view?.showLoading(true)
            view?.setRefreshing(true)
        }

        retrofit {
            api {
                //两步请求的接口，所以使用异步请求两个接口，然后再merge到一起进行输出
                //请求提醒信息
                val remindApi = async {
                    val map = mapOf(
                        "IsInternational" to (queryHotel != null && queryHotel.isIntl),
                        "CityID" to queryParams?.cityID,
                        "CheckInDate" to queryParams?.checkInDate,
                        "CheckOutDate" to queryParams?.checkOutDate
                    )
                    ApiServices.instance.hsService.remindHotel(TravelUtils.mapToJsonRequestBody(map))
                }

                //请求查询结果
                val queryApi = async {
                    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(queryParams))
                    ApiServices.instance.hotelService.run {
                        if (queryHotel != null && queryHotel.isIntl) {
                            getIntlHotelList(body)
                        } else {
                            getHotelNewList(body)
                        }
                    }
                }

                // The list result is awaited first, then the reminder is attached to it. If
                // resultData is null, the safe call skips the argument, so the reminder is never
                // awaited or kept.
                queryApi.await().apply {
                    resultData?.setRemindResult(remindApi.await())
                }
            }

            onSuccess { data ->
                view?.hideLoading()
                view?.setRefreshing(false)

                val remindResult = data.resultData?.remindResult
                // The reminder goes to the view only for page 1, so later pages do not repeat it.
                // A null queryParams shows no reminder.
                if (queryParams?.pageIndex == 1) {
                    view?.showRemind(remindResult)
                }
                view?.showIntlHotelInfo(data.resultData, queryParams?.pageIndex, isLoadMore)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                view?.setRefreshing(false)
                // Failure is reported with isLoadMore and a null second argument before the toast.
                view?.getHotelFailed(isLoadMore, null)
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 查询地址详情
     */
    fun getAddressDetails(mHotelMapInfoEntity: HotelMapInfoEntity?, mRelatedPoiList: List<Any?>?) {
        // A null entity does nothing, so no loading is shown that would need hiding.
        mHotelMapInfoEntity?.run {
            view?.showLoading(true)
            val body = TravelUtils.toJsonRequestBody(
                JsonUtil.toJson3(
                    MapAddressParams(
                        this@run
                    )
                )
            )
            retrofit {
                api {
                    NetHelper.getInstance().apiHotelCommon().getLocationInfo(body)
                }
                onSuccess { data ->
                    view?.hideLoading()
                    // A result without a CityCode only hides loading: the view gets no city and no
                    // toast appears.
                    if (StringUtils.hasText(data.resultData?.CityCode)) {
                        val settingCheckInCityBean = CheckInCityBean(
                            data.resultData,
                            StringUtils.parseDoubleOrZero(mHotelMapInfoEntity.longitude),
                            StringUtils.parseDoubleOrZero(mHotelMapInfoEntity.latitude)
                        )
                        settingCheckInCityBean.setHasLocation(false)
                        // The city bean combines the lookup result with the entity's own
                        // coordinates and clears its location flag before reaching the view.
                        view?.showCheckInCity(settingCheckInCityBean)
                    }
                }
                onFailed { e, _ ->
                    view?.hideLoading()
                    ToastUtils.showText(e.message)
                }
            }
        }
    }
}
