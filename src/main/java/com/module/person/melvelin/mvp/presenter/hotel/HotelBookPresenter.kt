/*
 * Presenter for the hotel order-filling screen: each method sends a request to the international
 * or domestic hotel endpoint, depending on `entity.isIntl()`, and passes the result to the view.
 * The request body is the caller's params serialized to JSON, and a null entity always falls to
 * the domestic endpoint. Most methods show loading before the request and hide it in both
 * callbacks, toasting the error message on failure. Initial loading also starts a separate remind
 * request whose result reaches the view through `showRemind`.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import app.api.ApiServices
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.params.hotel.overseas.IntlHotelBookInitParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelOrderParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.contract.BaseHsBookContract
import com.module.person.melvelin.mvp.presenter.BaseHsBookPresenter
import contract.BaseListView
import app.hotel.HotelBookView

/**
 * UI calls go through `view as? HotelBookView`, so when the attached view is not a `HotelBookView`
 * those calls are silently skipped while the request still runs.
 */
class HotelBookPresenter : BaseHsBookPresenter<BaseHsBookContract.View>(), BaseListView {

    /**
     * 费用重算
     */
    fun reCalculateFee(entity: HotelBookDetailsNewEntity?, params: IntlHotelBookInitParams?,
                       list: List<Any>?) {
        (view as? HotelBookView)?.showLoading()
        retrofit {
            api {
                // Both branches build the same body from `params`; only the endpoint differs, so
                // the request shape must be valid for both services.
                if (entity != null && entity.isIntl()) {
                    val body = TravelUtils.createRequestBody(JsonUtil.toJson(params))
                    ApiServices.instance.hotelService.reCalculateFeeIntlHotel(body)
                } else {
                    val body = TravelUtils.createRequestBody(JsonUtil.toJson(params))
                    ApiServices.instance.hotelService.reCalculateFeeHotelNew(body)
                }
            }
            onSuccess {
                (view as? HotelBookView)?.hideLoading()
                // The caller's list is re-shown before the charge info; a null list skips that
                // refresh but the charge info is still shown.
                list?.let { (view as? HotelBookView)?.showList(it) }
                (view as? HotelBookView)?.showChargeInfo(it.resultData)
            }
            onFailed { error, _ ->
                (view as? HotelBookView)?.hideLoading()
                // Both `error` and its message may be null, so the toast text can be null.
                ToastUtils.showText(error?.message)
            }
        }
    }

    /**
     * 提醒
     */
    fun remindHotel(entity: HotelBookDetailsNewEntity?, params: IntlHotelBookInitParams?) {
        retrofit {
            api {
                // With null `params`, CityID and the dates are sent as null values;
                // IsInternational is false whenever `entity` is null.
                val body = TravelUtils.createRequestBody(JsonUtil.toJson(mapOf(
                        "IsInternational" to (entity != null && entity.isIntl()),
                        "CityID" to (params?.cityID),
                        "CheckInDate" to (params?.checkInDate),
                        "CheckOutDate" to (params?.checkOutDate))))
                ApiServices.instance.hsService.remindHotel(body)
            }
            // There is no failure handler and no loading toggle here, so a failed remind leaves
            // the UI unchanged.
            onSuccess {
                view?.showRemind(it.resultData)
            }
        }
    }

    /**
     * 提交订单
     */
    fun submitOrder(entity: HotelBookDetailsNewEntity?, params: IntlHotelOrderParams?) {
        (view as? HotelBookView)?.showLoading()
        retrofit {
            api {
                // The same `params` object sent to the server is handed back to `onSaveOrder`
                // together with the result.
                if (entity != null && entity.isIntl()) {
                    val body = TravelUtils.createRequestBody(JsonUtil.toJson(params))
                    ApiServices.instance.hotelService.saveIntlHotelOrder(body)
                } else {
                    val body = TravelUtils.createRequestBody(JsonUtil.toJson(params))
                    ApiServices.instance.hotelService.saveHotelNewOrder(body)
                }
            }
            onSuccess {
                (view as? HotelBookView)?.hideLoading()
                (view as? HotelBookView)?.onSaveOrder(params,it.resultData)
            }
            onFailed { error, _ ->
                (view as? HotelBookView)?.hideLoading()
                ToastUtils.showText(error?.message)
            }
        }
    }

    /**
     * 预订校验
     */
    fun checkHotelBook(entity: HotelBookDetailsNewEntity?, params: IntlHotelOrderParams?,
                       bookParams: IntlHotelBookInitParams?) {
        (view as? HotelBookView)?.showLoading()
        retrofit {
            api {
                // The server check is built from `bookParams`, while the order `params` are only
                // passed through to `onCheckBooking` on success.
                if (entity != null && entity.isIntl()) {
                    val body = TravelUtils.createRequestBody(JsonUtil.toJson(bookParams))
                    ApiServices.instance.hotelService.checkIntlHotelBooking(body)
                } else {
                    val body = TravelUtils.createRequestBody(JsonUtil.toJson(bookParams))
                    ApiServices.instance.hotelService.checkHotelNewBooking(body)
                }
            }
            onSuccess {
                (view as? HotelBookView)?.hideLoading()
                (view as? HotelBookView)?.onCheckBooking(params, it.resultData)
            }
            onFailed { error, _ ->
                (view as? HotelBookView)?.hideLoading()
                ToastUtils.showText(error?.message)
            }
        }
    }

    /**
     * 获取填写订单初始化信息
     */
    fun getHotelBookInitInfo(entity: HotelBookDetailsNewEntity?, params: IntlHotelBookInitParams?) {
        // The full-page loading flag: success hides it with true, failure with false.
        view?.showLoading(true)
        // Fired before the init request and independent of it, so a remind result can arrive
        // whether init succeeds or fails.
        remindHotel(entity, params)
        retrofit {
            api {
                if (entity != null && entity.isIntl()) {
                    val body = TravelUtils.createRequestBody(JsonUtil.toJson(params))
                    ApiServices.instance.hotelService.getIntlHotelBookInitInfo(body)
                } else {
                    val body = TravelUtils.createRequestBody(JsonUtil.toJson(params))
                    ApiServices.instance.hotelService.getHotelNewBookInitInfo(body)
                }
            }
            onSuccess {
                view?.hideLoading(true)
                // A null `resultData` is treated as a failure and shows the error view without an
                // error object.
                it.resultData?.run {
                    // `reSetChargeInfo` runs on the result before the view sees it, so
                    // `showBookInit` receives the reset charge data.
                    reSetChargeInfo()
                    (view as? HotelBookView)?.showBookInit(this)
                    (view as? HotelBookView)?.showStaticPage(this.bookNoticeData)
                } ?: view?.showErrorView(null) {
                    // Retry re-runs the whole method, which also re-sends the remind request.
                    getHotelBookInitInfo(entity, params)
                }
            }
            onFailed { error, _ ->
                view?.hideLoading(false)
                ToastUtils.showText(error?.message)
                // On failure the error is both toasted and shown in the error view, with the same
                // full retry.
                view?.showErrorView(error){
                    getHotelBookInitInfo(entity, params)
                }
            }
        }
    }


    /**
     * 获取会员卡信息
     */
    fun getHotelMemberCards(entity: HotelBookDetailsNewEntity?, params: IntlHotelBookInitParams?) {
        (view as? HotelBookView)?.showLoading()
        retrofit {
            api {
                if (entity != null && entity.isIntl()) {
                    val body = TravelUtils.createRequestBody(JsonUtil.toJson(params))
                    ApiServices.instance.hotelService.getIntlHotelMemberCards(body)
                } else {
                    val body = TravelUtils.createRequestBody(JsonUtil.toJson(params))
                    ApiServices.instance.hotelService.getHotelMemberCards(body)
                }
            }
            // The member-card list may be null when `resultData` is null, and is passed to
            // `showList` as is.
            onSuccess {
                (view as? HotelBookView)?.hideLoading()
                (view as? HotelBookView)?.showList(it.resultData?.hotelMemberCards)
            }
            onFailed { error, _ ->
                (view as? HotelBookView)?.hideLoading()
                ToastUtils.showText(error?.message)
            }
        }
    }

}
