/*
 * Loads hotel search data through the retrofit DSL and hands each result to the view. getHotelList
 * starts a remind request and a list request together, attaches the remind result to the list
 * data, then converts it to GetHotelInfoResult for the view. getHotelFilterList and
 * getHotelTravelStandards each send one request. In every failure path the exception message is
 * shown as a toast.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.GetHotelInfoResult
import com.base.app.core.model.entity.hotel.HotelFilterEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.hotel.HotelQueryParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryListContract
import kotlinx.coroutines.async

class HotelQueryListPresenter : BasePresenter<HotelQueryListContract.View>(), HotelQueryListContract.Presenter {

    override fun getHotelList(checkInCity: CheckInCityBean, queryParams: HotelQueryParams, isLoadMore: Boolean, isMap: Boolean) {
        // isMap is checked first, so a map request that is also a load-more shows
        // showLoading(true). A plain load-more shows no indicator, and every other request uses
        // customloading.
        when {
            isMap -> {
                view?.showLoading(true)
            }

            isLoadMore -> {
            }

            else -> {
                view?.customloading(true)
            }
        }

        retrofit {
            api {
                // 获取酒店提醒
                val remindHotelDeferred = async {
                    val params: MutableMap<String, Any?> = mutableMapOf()
                    params["IsInternational"] = false
                    params["CityID"] = queryParams?.cityID
                    params["CheckInDate"] = queryParams?.checkInDate
                    params["CheckOutDate"] = queryParams?.checkOutDate
                    NetHelper.getInstance().apiHotel().remindHotel(HsUtil.getRequestBody(params))
                }

                // 获取酒店列表
                val hotelListDeferred = async {
                    NetHelper.getInstance().apiHotel()
                            .getHotelNewList(HsUtil.getRequestBody(JSONTools.objectToJson(queryParams)))
                }
                val hotelListResult = hotelListDeferred.await()
                // If the list result has no resultData, it is returned unchanged and the remind
                // deferred is never awaited, so its result is dropped.
                val hotelInfo = hotelListResult.resultData ?: return@api hotelListResult
                // The remind result is awaited only after the list has arrived, and it is stored
                // on the list data so that it travels to onSuccess with it.
                hotelInfo.setRemindResult(remindHotelDeferred.await())
                hotelListResult
            }

            onSuccess {
                view?.customloading(false)
                // The list comes in the newer model and is read into the one the view takes.
                val hotelListResultEntity = JSONTools.jsonToBean(JSONTools.objectToJson(it.resultData), GetHotelInfoResult::class.java)
                val remindResult = hotelListResultEntity?.remindResult
                // The remind is shown only on the first page and only when it carries at least one
                // travel tip. For example, a response for pageIndex 2 never shows it.
                if (queryParams!!.pageIndex == 1 && remindResult != null && remindResult.travelTips.size > 0) {
                    view?.showRemind(remindResult)
                }
                if (queryParams.pageIndex == 1) {
                    // The mixed-payment flag is sent only for the first page, and it falls back to
                    // false when the converted entity is null.
                    view?.showMixedPayment(hotelListResultEntity?.isSupportExceedStandardPay ?: false)
                }
                view?.getHotelListSuccess(hotelListResultEntity, queryParams.pageIndex, isLoadMore)
            }

            onFailed { e, _ ->
                view?.customloading(false)
                view?.getHotelFailed(isLoadMore)
                ToastUtils.showShort(e.message)
            }
        }
    }

    /*指定筛选*/
    override fun getHotelFilterList(filterType: Int, cityId: String) {
        // With an empty cityId nothing is requested and the view gets no callback.
        if (StrUtil.isNotEmpty(cityId)) {
            // A filterType of -1 loads silently, with no loading indicator, but is still passed on
            // to getHotelFilterListSuccess.
            if (filterType != -1) {
                view?.showLoading()
            }
            retrofit {
                api {
                    val params: MutableMap<String, Any?> = HashMap()
                    params["cityID"] = cityId
                    NetHelper.getInstance().apiHotel().getHotelFilterList(HsUtil.getRequestBody(params))
                }

                onSuccess {
                    if (filterType != -1) {
                        view?.hideLoading()
                    }
                    // resultData is serialized and read back as an array of HotelFilterEntity,
                    // then copied into a mutable list.
                    view?.getHotelFilterListSuccess(filterType, JSONTools.jsonToList(JSONTools.objectToJson(it.resultData), Array<HotelFilterEntity>::class.java).toMutableList())
                }

                onFailed { e, _ ->
                    if (filterType != -1) {
                        view?.hideLoading()
                    }
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }

    override fun getHotelTravelStandards(isDisplay: Boolean) {
        view?.showLoading()
        retrofit {
            api {
                // Travelers saved under "BeforeTravelerList" are read from SPUtil, with an empty
                // list as the default.
                val rankTravelerList: List<HashMap<String, Any>?> = SPUtil.get("BeforeTravelerList", ArrayList<HashMap<String, Any>>()) as List<HashMap<String, Any>?>
                // The stored maps are read back as TravelerEntity objects, then wrapped in
                // RankTravelerParams and serialized as the request body.
                val travelers = JSONTools.jsonToList(JSONTools.objectToJson(rankTravelerList), Array<TravelerEntity>::class.java)
                val rankTravelerStr = JSONTools.objectToJson(RankTravelerParams(travelers))
                NetHelper.getInstance().apiKt().getHotelTravelStandard(HsUtil.getRequestBody(rankTravelerStr))
            }

            onSuccess {
                view?.hideLoading()
                // isDisplay is passed through unchanged, so the view decides what to do with the
                // standards.
                view?.getHotelTravelStandardsSuccess(it.resultData, isDisplay)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
