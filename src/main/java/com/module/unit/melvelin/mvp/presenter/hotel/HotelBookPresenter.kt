/*
 * Drives the hotel booking completion screen. It loads the booking init data and the app settings
 * in parallel and fetches travel reminders. It also recalculates charges and checks bookability,
 * reason codes, duplicate orders and travel standards, passing each result to the view. Coroutine
 * requests use the retrofit DSL with api, onSuccess and onFailed, while RxJava requests use
 * BaseObserver registered through addSubscribe. Several hotel endpoints answer in a newer shape,
 * which is read back into the older entity classes with JsonUtil.toObject and wrapped in a
 * BaseResp. Each method that shows loading hides it on both success and failure.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.CheckBookableResult
import com.base.app.core.model.entity.hotel.AuthSettingAndHotelChargeInfoResult
import com.base.app.core.model.entity.hotel.HotelBookInitEntity
import com.base.app.core.model.entity.hotel.HotelChargeInfoEntity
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
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.hotel.HotelBookContract
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter
import kotlinx.coroutines.async

/**
 *  酒店预订完善页面P
 */
class HotelBookPresenter : BaseBookPresenter<HotelBookContract.View>(), HotelBookContract.Presenter {

    /**
     * 初始化信息
     * @param bookInitParams
     */
    override fun getHotelBookInitInfo(bookInitParams: HotelBookInitParams) {
        // The reminder request is fired on its own before the init request. It shows no loading
        // and has no failure handler, so it never changes this screen's loading or error state.
        view?.showLoading(true)
        remindHotel(bookInitParams)
        retrofit<HotelBookInitEntity> {
            api {
                // travelType and isHotel are only used as arguments to initSetting below.
                val travelType = bookInitParams?.travelType ?: 0
                val isHotel = 2
                // 设置与初始化信息并行请求
                val settingCall =
                    async { NetHelper.getInstance().apiKt().geInitSetting() }
                // Both async blocks start before either is awaited, so the settings and init
                // requests run at the same time.
                val bookInitCall = async {
                    val resp = NetHelper.getInstance().apiHotel().getHotelNewBookInitInfo(
                        HsUtil.getRequestBody(
                            JSONTools.objectToJson(
                                bookInitParams
                            )
                        )
                    )
                    // The newer answer is read into the older form through JSON.
                    BaseResp<HotelBookInitEntity>(resp).apply { resultData = JsonUtil.toObject(resp.resultData, HotelBookInitEntity::class.java) }
                }
                // The init result is awaited first. The settings result is awaited only when init
                // data is present, so an empty init response returns without merging any settings.
                val data = bookInitCall.await()
                val entity = data.resultData
                if (entity != null) {
                    val setting = settingCall.await()
                    entity.initSetting(setting.getResultData(), travelType, isHotel)
                }
                // The response returned is the init response, carrying the entity that initSetting
                // has already updated.
                data
            }
            onSuccess {
                view?.hideLoading(true)
                // Success needs both non-null data and a successful settings merge. Otherwise the
                // error view's retry reruns this whole method, which also sends the reminder
                // request again.
                if (it.getResultData() != null && it.getResultData()?.isSuccessInitSetting() == true) {
                    // The charge info is reset before the entity is handed to the view.
                    it.getResultData()?.reSetChargeInfo()
                    view?.getHotelBookInitSuccess(it.getResultData())
                } else {
                    view?.showErrorView(null) {
                        getHotelBookInitInfo(bookInitParams)
                    }
                }
            }
            // Request failures toast the message and offer the same full retry as an incomplete
            // result.
            onFailed { e, isNetWorkError ->
                view?.hideLoading(false)
                ToastUtils.showShort(e.message)
                view?.showErrorView(e) {
                    getHotelBookInitInfo(bookInitParams)
                }
            }
        }
    }

    override fun remindHotel(bookInitParams: HotelBookInitParams) {
        // The map is serialized to the JSON request body. The cityID and check-in and check-out
        // dates are copied from the init params.
        val params = LinkedHashMap<String, Any?>()
        params["IsInternational"] = false //是否国际酒店
        params["CityID"] = bookInitParams?.cityID
        params["CheckInDate"] = bookInitParams?.checkInDate
        params["CheckOutDate"] = bookInitParams?.checkOutDate
        retrofit<RemindResult> {
            api { NetHelper.getInstance().apiHotel().remindHotel(HsUtil.getRequestBody(JSONTools.objectToJson(params))) }
            // The reminder is shown only when travelTips is non-empty. A null result is ignored
            // without any message.
            onSuccess { result ->
                val bean = result.resultData
                bean?.let {
                    if (it.travelTips.size > 0) {
                        view?.showRemind(it)
                    }
                }
            }
        }
    }

    /**
     * isNext is passed back to reCalculateFeeSuccess unchanged. A failure only toasts and leaves
     * the view's current charges as they are.
     */
    override fun reCalculateFee(isNext: Boolean, bookInitParams: HotelBookInitParams) {
        view?.showLoading()
        retrofit<HotelChargeInfoEntity> {
            api {
                reCalculateFeeHotel(bookInitParams)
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
     * Fetches the authorization-code settings and recalculates the fee in parallel, then reports
     * both from a single callback.
     */
    override fun reCalculateFee(
        bookInitParams: HotelBookInitParams,
        travelers: List<TravelerEntity>?,
        quickTravelers: List<TravelerEntity>?,
        checkAuthParams: CheckAuthCodeSettingsParams
    ) {
        view?.showLoading()
        retrofit<AuthSettingAndHotelChargeInfoResult> {
            api {
                val resp1 = async {
                    // This sets travelers on the caller's own params object before serializing it.
                    // The change stays on that object after this call.
                    checkAuthParams.setTravelers(travelers)
                    val requestBody =
                        HsUtil.getRequestBody(JSONTools.objectToJson(checkAuthParams))
                    NetHelper.getInstance().apiKt().getAuthorizationCodeSetting(requestBody)
                }
                val resp2 = async {
                    reCalculateFeeHotel(bookInitParams)
                }
                // Both requests are started before these awaits. await rethrows an exception from
                // either block, so a failure in one request fails the combined call.
                val authCodeSetting = resp1.await()
                val chargeInfo = resp2.await()
                // The wrapper is built from the fee response, so its status fields come from that
                // response. Its result data is then replaced with the combined object.
                val data: BaseResp<AuthSettingAndHotelChargeInfoResult> = BaseResp(chargeInfo)
                data.resultData = AuthSettingAndHotelChargeInfoResult(authCodeSetting, chargeInfo)
                data
            }
            onSuccess {
                view?.hideLoading()
                val bean = it.getResultData()
                // This path always reports the fee with isNext set to false.
                view?.reCalculateFeeSuccess(false, bean.chargeInfo)
                // The authorization callback fires only when the settings part is non-null. It
                // passes back the same traveler lists this method received.
                bean.authCodeSettings?.let { setting ->
                    view?.getAuthorizationCodeSettingSuccess(travelers, quickTravelers, setting.isRequiredAuthorizationCode, setting.applications)
                }
            }
            onFailed { e, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 预定前先检验能不能订
     * @param orderParams
     * @param bookInitParams
     */
    override fun checkHotelBook(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams) {
        // 出行类型为1时不做可订校验，直接查重
        if (orderParams.travelType == 1) {
            // No loading is shown here because checkOrderRepeat shows its own. The vetting
            // argument is null because no reason-code check ran on this path.
            checkOrderRepeat(orderParams, null)
            return
        }
        view?.showLoading()
        retrofit<CheckBookableResult> {
            api {
                val resp = NetHelper.getInstance().apiHotel().checkHotelNewBooking(
                    HsUtil.getRequestBody(
                        JSONTools.objectToJson(
                            HotelCheckBookingParams(orderParams)
                        )
                    )
                )
                // Reads the newer bookable answer into CheckBookableResult.
                BaseResp<CheckBookableResult>(resp).apply { resultData = JsonUtil.toObject(resp.resultData, CheckBookableResult::class.java) }
            }
            onSuccess { data ->
                view?.hideLoading()
                // The view gets both param objects back unchanged to decide the next step.
                view?.checkHotelBookSuccess(orderParams, bookInitParams, data.resultData)
            }
            onFailed { e, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Sends bookInitParams as the request body. orderParams is not sent and is only passed through
     * to the view on success.
     */
    override fun checkHotelReasonCode(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams) {
        view?.showLoading()
        addSubscribe(
            NetHelper.getInstance().api()
                .checkHotelReasonCode(
                    HsUtil.getRequestBody(
                        JSONTools.objectToJson(bookInitParams)
                    )
                )
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<VettingAndReasonResult>() {
                    // BaseObserver routes the response here on success and to onFailure otherwise.
                    // Both paths hide the loading shown above.
                    override fun onSuccess(data: BaseResp<VettingAndReasonResult>) {
                        view?.hideLoading()
                        view?.checkHotelReasonCodeSuccess(orderParams, data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    /**
     * 订单查重
     * @param orderParams
     * @param vettingAndReason
     */
    override fun checkOrderRepeat(orderParams: HotelOrderParams, vettingAndReason: VettingAndReasonResult?) {
        // vettingAndReason is not sent. It is handed back to checkOrderRepeatSuccess together with
        // the duplicate-check result.
        view?.showLoading()
        addSubscribe(
            NetHelper.getInstance().api().checkOrderHotelRepeat(
                HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))
            )
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<CheckOrderRepeatResult>() {
                    // The caller's orderParams object is returned to the view along with the
                    // result.
                    override fun onSuccess(baseResp: BaseResp<CheckOrderRepeatResult>) {
                        view?.hideLoading()
                        view?.checkOrderRepeatSuccess(orderParams, baseResp.resultData, vettingAndReason)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    //获取差标信息
    override fun getHotelTravelStandard(rankPList: List<TravelerEntity>) {
        view?.showLoading()
        retrofit<TravelRankResult> {
            api {
                // The traveler list is wrapped in RankTravelerParams before being serialized as
                // the body.
                val resp = NetHelper.getInstance().apiKt()
                    .getHotelTravelStandard(
                        HsUtil.getRequestBody(
                            JSONTools.objectToJson(
                                RankTravelerParams(
                                    rankPList
                                )
                            )
                        )
                    )
                // Reads the newer standard answer into TravelRankResult.
                BaseResp<TravelRankResult>(resp).apply { resultData = JsonUtil.toObject(resp.resultData, TravelRankResult::class.java) }
            }
            onSuccess {
                view?.hideLoading()
                view?.getHotelTravelStandardSuccess(it.getResultData())
            }
            onFailed { e, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /** 国内酒店重新计算费用, read into the older charge form */
    private suspend fun reCalculateFeeHotel(bookInitParams: HotelBookInitParams): BaseResp<HotelChargeInfoEntity> {
        // Both reCalculateFee overloads share this step. It is a suspend function, so it can only
        // be called inside their api blocks.
        val resp = NetHelper.getInstance().apiHotel().reCalculateFeeHotelNew(HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams)))
        return BaseResp<HotelChargeInfoEntity>(resp).apply { resultData = JsonUtil.toObject(resp.resultData, HotelChargeInfoEntity::class.java) }
    }
}
