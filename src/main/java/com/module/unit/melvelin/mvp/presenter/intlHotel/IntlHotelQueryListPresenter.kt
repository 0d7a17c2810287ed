/*
 * Backs the international hotel query list screen with three network calls: a paged hotel list
 * joined with reminder tips, travel standards for the saved guests, and a city's filter options.
 * Each call goes through retrofit(this) with an api block, then either onSuccess or onFailed. The
 * loading indicator turned on before the request is turned off in both outcomes. Every view call
 * is null-safe, so results are dropped when no view is attached.
 */
package com.module.unit.melvelin.mvp.presenter.intlHotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.HotelFilterEntity
import com.base.app.core.model.entity.intlHotel.GetIntlHotelInfoResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.hotel.IntlHotelQueryParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.intlHotel.IntlHotelQueryListContract
import kotlinx.coroutines.async

/**
 * 国际酒店-查询列表
 */
class IntlHotelQueryListPresenter : BasePresenter<IntlHotelQueryListContract.View>(), IntlHotelQueryListContract.Presenter {

    /** 获取酒店列表 */
    override fun getHotelList(queryParams: IntlHotelQueryParams, isLoadMore: Boolean) {
        // Load-more requests show no loading overlay, but the success and failure paths still call
        // customloading(false).
        if (!isLoadMore) view?.customloading(true)

        retrofit(this) {

            api {
                // 提醒信息与酒店列表并行请求
                val remind = async {
                    HsUtil.getRequestBody(mutableMapOf<String, Any?>().apply {
                        put("IsInternational", true)
                        put("CityID", queryParams?.cityID)
                        put("CheckInDate", queryParams?.checkInDate)
                        put("CheckOutDate", queryParams?.checkOutDate)
                    }).run { NetHelper.instance.apiHotel().remindHotel(this) }
                }
                val list = async {
                    HsUtil.getRequestBody(JSONTools.objectToJson(queryParams)).run { NetHelper.instance.apiHotel().getIntlHotelList(this) }
                }
                // The list is awaited first. The reminder is awaited and attached only when
                // resultData is non-null, so an empty list response carries no reminder.
                val hotelResult = list.await()
                hotelResult.resultData?.apply {
                    setRemindResult(remind.await())
                }
                hotelResult
            }

            onSuccess {
                view?.customloading(false)
                // The list comes in the newer model and is read into the one the view takes.
                JSONTools.jsonToBean(JSONTools.objectToJson(it.resultData), GetIntlHotelInfoResult::class.java)?.let { result ->
                    view?.customloading(false)
                    val remind = result.remindResult
                    //酒店只有加载第一页才显示提醒信息
                    if (queryParams?.pageIndex == 1 && remind != null && remind.travelTips.size > 0) view?.showRemind(result.remindResult)
                    //如果是第一页，则判断是否支持混合支付
                    if (queryParams?.pageIndex == 1) view?.showMixedPayment(result.isSupportExceedStandardPay)
                    // A null pageIndex is reported as 1, but the page-1 checks above compare
                    // against null and fail, so no reminder or mixed-payment flag is shown for it.
                    view?.getHotelListSuccess(result, queryParams?.pageIndex ?: 1, isLoadMore)
                }
            }

            onFailed { it, _ ->
                view?.customloading(false)
                // isLoadMore tells the view whether the first load or a further page failed.
                view?.getHotelFailed(isLoadMore)
                ToastUtils.showShort(it.message)
            }
        }

    }

    /** 获取差标 */
    override fun getHotelTravelStandards(isShow: Boolean) {
        view?.showLoading()
        val params = RankTravelerParams()
        // Guests come from the saved "BeforeIntlHotelGuestList" value, defaulting to an empty
        // list.
        params.setGuests(SPUtil.get("BeforeIntlHotelGuestList", ArrayList()))
        // The body is built before the request, so guest changes after this call are not sent.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(params))
        retrofit(this) {
            api { NetHelper.instance.apiKt().getIntlHotelTravelStandard(body) }
            onSuccess {
                view?.hideLoading()
                // isShow is not sent; it is handed back unchanged with the standards.
                view?.getHotelTravelStandardsSuccess(it.resultData, isShow)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getHotelFilterList(filterType: Int, cityId: String) {
        view?.showLoading()
        retrofit(this) {
            api {
                // Only the city ID is sent, under the key "cityID".
                NetHelper.instance.apiHotel().getIntlHotelFilterList(HsUtil.getRequestBody(LinkedHashMap<String, String?>().apply {
                    put("cityID", cityId)
                }))
            }
            onSuccess {
                view?.hideLoading()
                // filterType is not sent with the request. It is passed back so the view
                // knows which filter the result belongs to. The filters are read into the type
                // the view takes.
                view?.getHotelFilterListSuccess(filterType, JSONTools.jsonToList(JSONTools.objectToJson(it.resultData), Array<HotelFilterEntity>::class.java).toMutableList())
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // Failure hides the loader and shows the message, but the view gets no callback.
                ToastUtils.showShort(e.message)
            }
        }
    }

}
