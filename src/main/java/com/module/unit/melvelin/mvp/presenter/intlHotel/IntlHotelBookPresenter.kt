/*
 * Drives the international hotel booking screen: it loads booking init data and trip tips,
 * recalculates fees, fetches authorization code settings and travel standards, and checks
 * bookability, reason codes and duplicate orders. Each request serializes its params to JSON and
 * sends them as a request body. Results go to the view, and failures show a toast. Most calls run
 * as coroutine `retrofit` blocks, and the reason-code and duplicate-order checks use RxJava
 * observers. When `checkHotelBook` is called with `travelType` 1, it goes straight to
 * `checkOrderRepeat`. In every other case the bookability result goes to the view, which decides
 * the next step.
 */
package com.module.unit.melvelin.mvp.presenter.intlHotel

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.CheckBookableResult
import com.base.app.core.model.entity.hotel.AuthSettingAndHotelChargeInfoResult
import com.base.app.core.model.entity.hotel.HotelBookInitEntity
import com.base.app.core.model.entity.hotel.HotelChargeInfoEntity
import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.hotel.HotelBookInitParams
import com.base.app.core.model.params.hotel.HotelCheckBookingParams
import com.base.app.core.model.params.hotel.HotelOrderParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.intlHotel.IntlHotelBookContract
import kotlinx.coroutines.async

/**
 * Every view call uses `?.`, so callbacks that arrive when no view is attached do no UI work.
 */
class IntlHotelBookPresenter : BasePresenter<IntlHotelBookContract.View>(), IntlHotelBookContract.Presenter {
    /**初始化信息*/
    override fun getIntlHotelBookInitInfo(bookInitParams: HotelBookInitParams) {
        // The `true` flag pairs with `hideLoading(true)` on success, while a failure hides the
        // loading state with `false`.
        view?.showLoading(true)
        //备注信息
        remindHotel(bookInitParams)
        retrofit<HotelBookInitEntity>(this) {
            api {
                // Both `async` calls start at once, so the settings request and the init request
                // run in parallel inside the same `api` block.
                val settingDeferred = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val bookInitDeferred = async {
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams))
                    val resp = NetHelper.getInstance().apiHotel().getIntlHotelBookInitInfo(requestBody)
                    // The newer answer is read into the older form through JSON.
                    BaseResp<HotelBookInitEntity>(resp).apply { resultData = JsonUtil.toObject(resp.resultData, HotelBookInitEntity::class.java) }
                }
                // When no value is present, `travelType` falls back to 0 before it is handed to
                // `initSetting`.
                val travelType = bookInitParams?.travelType ?: 0
                bookInitDeferred.await().apply {
                    // the setting request is only awaited when init data is present
                    this.resultData?.initSetting(settingDeferred.await().resultData, travelType, 11)
                }
            }
            onSuccess {
                view?.hideLoading(true)
                it.resultData?.let {
                    // When the merge of init data and settings did not succeed, no data reaches
                    // the view, and the error view's retry runs this whole method again, tip
                    // request included.
                    if (it.isSuccessInitSetting) {
                        it.reSetChargeInfo()//设置交易费用详细
                        view?.getIntlHotelBookInitSuccess(it)
                    } else {
                        view?.showErrorView(null) { getIntlHotelBookInitInfo(bookInitParams) }
                    }
                    // Returning here keeps a non-null result from falling through to the
                    // null-result error path below.
                    return@onSuccess
                }
                // This line is reached only when the response carries no `resultData`.
                view?.showErrorView(null) { getIntlHotelBookInitInfo(bookInitParams) }
            }
            onFailed { e, isNetWorkError ->
                view?.hideLoading(false)
                ToastUtils.showShort(e.message)
                view?.showErrorView(e) { getIntlHotelBookInitInfo(bookInitParams) }
            }
        }
    }

    override fun remindHotel(bookInitParams: HotelBookInitParams) {
        retrofit<RemindResult>(this) {
            api {
                val params = LinkedHashMap<String, Any?>().apply {
                    // `LinkedHashMap` keeps insertion order, so the JSON keys go out in this
                    // order, and `IsInternational` is always sent as true.
                    this["IsInternational"] = true
                    this["CityID"] = bookInitParams?.cityID
                    this["CheckInDate"] = bookInitParams?.checkInDate
                    this["CheckOutDate"] = bookInitParams?.checkOutDate
                }
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                NetHelper.getInstance().apiHotel().remindHotel(requestBody)
            }
            // This request has no `onFailed` handler, so a failed tip request shows no toast from
            // this presenter.
            onSuccess {
                it.resultData?.let { result ->
                    if (result.travelTips.size > 0) view?.showRemind(result)//有备注信息
                }
            }
        }
    }

    /**
     * `isNext` is not used in the request; it is passed back unchanged so the view knows which
     * action asked for the fee.
     */
    override fun reCalculateFee(isNext: Boolean, bookInitParams: HotelBookInitParams) {
        view?.showLoading()
        retrofit<HotelChargeInfoEntity>(this) {
            api {
                reCalculateFeeIntlHotel(bookInitParams)
            }
            onSuccess {
                view?.hideLoading()
                view?.reCalculateFeeSuccess(isNext, it.resultData)
            }
            onFailed { e, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * This overload also fetches authorization code settings for every guest in parallel with the
     * fee recalculation.
     */
    override fun reCalculateFee(bookInitParams: HotelBookInitParams, checkAuthParams: CheckAuthCodeSettingsParams, guests: List<IntlHotelGuestByRoomEntity>) {
        view?.showLoading()
        retrofit<AuthSettingAndHotelChargeInfoResult>(this) {
            api {
                val authDeferred = async {
                    val travelers = java.util.ArrayList<TravelerEntity>()
                    // The per-room traveler lists are flattened into one list; for example, rooms
                    // holding 2 and 1 travelers give 3 travelers.
                    guests?.run { forEach { travelers.addAll(it.travelerList) } }
                    // This sets the travelers on the caller's `checkAuthParams` object itself
                    // before it is serialized.
                    checkAuthParams.setTravelers(travelers)
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(checkAuthParams))
                    NetHelper.getInstance().apiKt().getAuthorizationCodeSetting(requestBody)
                }
                val chargeDeferred = async {
                    reCalculateFeeIntlHotel(bookInitParams)
                }
                // Both requests are already running, and awaiting the auth call first does not
                // delay the fee call. If either call throws, its `await` rethrows and the block
                // ends without a result.
                val authSetting = authDeferred.await()
                val hotelChargeInfo = chargeDeferred.await()
                // The status fields of the wrapper come from the fee response, and its
                // `resultData` is replaced by the combined pair.
                BaseResp<AuthSettingAndHotelChargeInfoResult>(hotelChargeInfo).apply {
                    this.resultData = AuthSettingAndHotelChargeInfoResult(authSetting, hotelChargeInfo)
                }
            }
            onSuccess {
                view?.hideLoading()
                val result = it.resultData
                // `isNext` is fixed to false here, because this path only refreshes the fee and
                // does not advance the flow.
                view?.reCalculateFeeSuccess(false, result.chargeInfo)
                // The authorization settings reach the view only when they are present, together
                // with the same `guests` list the request was built from.
                result.authCodeSettings?.run { view?.getAuthorizationCodeSettingSuccess(guests, this) }
            }
            onFailed { e, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun checkHotelBook(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams) {
        // For `travelType` 1 the bookability check is skipped and the duplicate-order check runs
        // with no vetting result. Any other type checks bookability first.
        if (orderParams != null && orderParams.travelType == 1) {
            checkOrderRepeat(orderParams, null)
        } else {
            view?.showLoading()
            // The request body is built on the calling thread, before the coroutine starts.
            val params = HotelCheckBookingParams(orderParams)
            val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
            retrofit<CheckBookableResult>(this) {
                api {
                    val resp = NetHelper.getInstance().apiHotel().checkIntlHotelBooking(requestBody)
                    BaseResp<CheckBookableResult>(resp).apply { resultData = JsonUtil.toObject(resp.resultData, CheckBookableResult::class.java) }
                }
                onSuccess { data ->
                    view?.hideLoading()
                    // Both param objects go back with the result, so the view can continue the
                    // booking without keeping its own copies.
                    view?.checkHotelBookSuccess(orderParams, bookInitParams, data.resultData)
                }
                onFailed { e, isNetWorkError ->
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }

    override fun checkHotelReasonCode(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams) {
        view?.showLoading()
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams))
        // This check uses RxJava with the shared scheduler transformer, and the subscription is
        // handed to `addSubscribe`.
        addSubscribe(NetHelper.getInstance().api().checkIntlHotelReasonCode(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<VettingAndReasonResult>() {
                    override fun onSuccess(data: BaseResp<VettingAndReasonResult>) {
                        view?.hideLoading()
                        // Unlike the coroutine calls, this result is taken straight from the
                        // response and is not parsed again through JSON.
                        view?.checkHotelReasonCodeSuccess(orderParams, data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    /**
     * `vettingAndReason` is null when this is reached from `checkHotelBook`. Either way it is
     * passed through untouched to the view.
     */
    override fun checkOrderRepeat(orderParams: HotelOrderParams, vettingAndReason: VettingAndReasonResult?) {
        view?.showLoading()
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))
        addSubscribe(NetHelper.getInstance().api().checkOrderHotelRepeat(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<CheckOrderRepeatResult>() {
                    override fun onSuccess(data: BaseResp<CheckOrderRepeatResult>) {
                        view?.hideLoading()
                        view?.checkOrderRepeatSuccess(orderParams, data.resultData, vettingAndReason)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    override fun getHotelTravelStandard(guestList: List<IntlHotelGuestByRoomEntity>) {
        view?.showLoading()
        val travelerList = java.util.ArrayList<TravelerEntity>()
        // As in the auth-setting overload, all rooms' travelers are merged into one list for the
        // ranking request.
        guestList?.run { forEach { travelerList.addAll(it.travelerList) } }
        val params = RankTravelerParams(travelerList)
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
        retrofit<TravelRankResult>(this) {
            api {
                val resp = NetHelper.getInstance().apiKt().getIntlHotelTravelStandard(requestBody)
                BaseResp<TravelRankResult>(resp).apply { resultData = JsonUtil.toObject(resp.resultData, TravelRankResult::class.java) }
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.getHotelTravelStandardSuccess(data.resultData)
            }
            onFailed { e, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /** 国际酒店重新计算费用, read into the older charge form */
    private suspend fun reCalculateFeeIntlHotel(bookInitParams: HotelBookInitParams): BaseResp<HotelChargeInfoEntity> {
        val resp = NetHelper.getInstance().apiHotel().reCalculateFeeIntlHotel(HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams)))
        return BaseResp<HotelChargeInfoEntity>(resp).apply { resultData = JsonUtil.toObject(resp.resultData, HotelChargeInfoEntity::class.java) }
    }
}
