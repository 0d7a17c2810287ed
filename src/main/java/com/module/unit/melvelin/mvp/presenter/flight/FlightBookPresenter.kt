/*
 * Drives the flight booking screen by sending booking-related requests and reporting each outcome
 * to the view. Every request body is a params object serialized with JSONTools and wrapped by
 * HsUtil. Two request styles sit side by side. The coroutine retrofit blocks can run calls in
 * parallel with async and merge their results, while the RxJava calls are registered through
 * addSubscribe with a BaseObserver. Most calls wrap the request in showLoading/hideLoading and
 * show the error message as a toast on failure. Some methods change the caller's params or query
 * objects in place before passing them back.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.flight.AuthSettingAndFlightChargeInfoResult
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightChargeInfoResult
import com.base.app.core.model.entity.flight.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessToFlightEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.FlightBookInitParams
import com.base.app.core.model.params.flight.FlightCheckReasonParams
import com.base.app.core.model.params.flight.FlightCheckRepeatBookParams
import com.base.app.core.model.params.flight.FlightOrderParams
import com.base.app.core.model.params.flight.FlightQueryRemindParams
import com.base.app.core.model.params.flight.FlightReCalculateFeeParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.flight.FlightBookContract
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter
import kotlinx.coroutines.async

/**
 * @Describe 机票预订功能接口
 **/
class FlightBookPresenter : BaseBookPresenter<FlightBookContract.View>(),
    FlightBookContract.Presenter {

    override fun getFlightBookInitInfo(travelType: Int, flightQuery: QueryFlightBean?) {
        // The loading shown here is closed with hideLoading(true) on success and
        // hideLoading(false) on failure.
        view?.showLoading(true)
        // The reminder is a separate Rx request started before the main load. Its result reaches
        // the view on its own, whatever the main load does.
        remindFlight(flightQuery)//提醒
        retrofit {
            api {
                // Init settings and booking info are requested at the same time. Both are awaited
                // before the settings are applied to the booking result.
                val defSetting = async { NetHelper.instance.apiKt().geInitSetting() }
                val getFlight = async {
                    val params = FlightBookInitParams(travelType, flightQuery).apply {
                        // Previously chosen passengers come from shared preferences under
                        // "BeforeTravelerList". When nothing is stored, an empty list is used.
                        checkPassengers = SPUtil.get("BeforeTravelerList", ArrayList())
                        // The authorization code comes from the query, so it is null when the
                        // query is null.
                        authorizationCode=flightQuery?.oaAuthCode
                    }
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                    NetHelper.instance.apiKt().loadFlightBookingInfo(requestBody)
                }

                // The settings response is awaited first because it must be ready before the
                // booking result is initialised below.
                val defResp = defSetting.await()
                val getOrderFlight = getFlight.await()
                // The shared SettingManage is refreshed with the new settings, so other screens
                // reading it see the same data this load used.
                SettingManage.instance.refreshData(defResp)
                // When the booking response has no resultData, the safe call skips initSetting.
                // isSuccessInitSetting then stays unavailable and the success branch shows the
                // error view.
                getOrderFlight.resultData?.initSetting(defResp.resultData, travelType, 1)
                // The caller's query object is changed in place. Later calls that reuse the same
                // query see this wrapped booking result as the selected flight details.
                flightQuery?.selectFlightDetails = FlightChargeInfoResult(getOrderFlight.resultData)
                // This booking response, not the settings one, is what onSuccess receives.
                getOrderFlight
            }
            onSuccess {
                view?.hideLoading(true)
                val flight = it.resultData
                // Only a non-null result whose isSuccessInitSetting is true counts as success. A
                // null result or a false flag shows the error view, and its retry lambda reruns
                // the whole method, including the reminder request.
                if (flight?.isSuccessInitSetting == true) view?.getFlightBookInitSuccess(flight)
                else view?.showErrorView(null) { getFlightBookInitInfo(travelType, flightQuery) }
            }
            onFailed { e, _ ->
                view?.hideLoading(false)
                ToastUtils.showShort(e.message)
                // The failure path both toasts the message and shows the error view with a retry
                // that repeats the full load.
                view?.showErrorView(e) { getFlightBookInitInfo(travelType, flightQuery) }
            }
        }
    }

    //重新计算费用
    override fun reCalculateFee(isNext: Boolean, initParams: FlightReCalculateFeeParams?) {
        // Plain recalculation: one request, with the fee result handed back together with the
        // caller's isNext flag.
        view?.showLoading()
        retrofit {
            api {
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(initParams))
                NetHelper.instance.apiKt().reCalculateFeeFlight(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // isNext is not sent to the server. It is only passed through so the view can
                // decide what to do after the fee update.
                view?.reCalculateFeeSuccess(isNext, it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    //重新计算费用(携带授权码)
    override fun reCalculateFee(
        isLoading: Boolean,
        initParams: FlightReCalculateFeeParams?,
        travelers: List<TravelerEntity>?,
        quickTravelers: List<TravelerEntity>?,
        checkAuthParams: CheckAuthCodeSettingsParams?
    ) {
        // The spinner is optional here, and onSuccess and onFailed check the same flag so show and
        // hide stay paired.
        if (isLoading) view?.showLoading()
        retrofit {
            api {
                val getSetting = async {
                    // The traveler list is written onto the caller's checkAuthParams in place
                    // before serialization.
                    checkAuthParams?.travelers = travelers
                    val requestBody =
                        HsUtil.getRequestBody(JSONTools.objectToJson(checkAuthParams))
                    NetHelper.instance.apiKt().getAuthorizationCodeSetting(requestBody)
                }

                // The fee recalculation runs in parallel with the authorization-code settings
                // request.
                val getCharge = async {
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(initParams))
                    NetHelper.instance.apiKt().reCalculateFeeFlight(requestBody)
                }
                val settingResp = getSetting.await()
                val chargeResp = getCharge.await()
                // The combined response copies the fee response, so its status fields come from
                // the fee call. resultData is then replaced with an object holding both results.
                val resp = BaseResp<AuthSettingAndFlightChargeInfoResult>(chargeResp)
                resp.resultData = AuthSettingAndFlightChargeInfoResult(settingResp, chargeResp)
                resp
            }
            onSuccess {
                if (isLoading) view?.hideLoading()
                // This overload always reports isNext as false, and the fee result is delivered
                // before any authorization settings.
                view?.reCalculateFeeSuccess(false, it.resultData?.chargeInfo)
                // Authorization settings reach the view only when present, together with both
                // traveler lists passed into this method unchanged.
                if (it.resultData?.authCodeSettings != null) {
                    val app = it.resultData.authCodeSettings.applications
                    val isRequireCode = it.resultData.authCodeSettings.isRequiredAuthorizationCode
                    view?.getAuthorizationCodeSettingSuccess(
                        travelers,
                        quickTravelers,
                        isRequireCode,
                        app
                    )
                }
            }
            onFailed { e, _ ->
                if (isLoading) view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /*提醒*/
    override fun remindFlight(flightQuery: QueryFlightBean?) {
        // The query, possibly null, is wrapped in FlightQueryRemindParams for the request body.
        val requestBody =
            HsUtil.getRequestBody(JSONTools.objectToJson(FlightQueryRemindParams(flightQuery)))
        addSubscribe(NetHelper.instance.api().remindFlight(requestBody).compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<RemindResult>() {

                override fun onSuccess(data: BaseResp<RemindResult>) {
                    val remindList = data.resultData
                    // The reminder is shown only when there is a result and it has at least one
                    // travel tip. Empty results are dropped.
                    if (remindList != null && remindList.travelTips.size > 0) view?.showRemind(
                        remindList
                    )
                }

                // Failures are ignored with no toast or loading change, since this request runs
                // alongside the main init load.
                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                }
            })
        )
    }

    //检查是否存在未使用的机票
    override fun checkIsExistsNoUseTicket(
        orderParams: FlightOrderParams,
        checkReasonParams: FlightCheckReasonParams?
    ) {
        view?.showLoading()
        retrofit {
            api {
                // Only checkReasonParams is sent. orderParams is just handed back to the view with
                // the result.
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(checkReasonParams))
                // This check goes through apiFlight, while the neighbouring calls use apiKt or
                // api.
                NetHelper.instance.apiFlight().checkIsExistsNoUseTicket(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                view?.checkIsExistsNoUseTicketSuccess(orderParams, checkReasonParams, it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    //检查预订原因码Code
    override fun checkReasonCode(
        orderParams: FlightOrderParams,
        checkReasonParams: FlightCheckReasonParams?
    ) {
        view?.showLoading()
        retrofit {
            api {
                // As in the unused-ticket check, the request body is built from checkReasonParams
                // alone.
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(checkReasonParams))
                NetHelper.instance.apiKt().checkFlightBooking(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // needVetting is overwritten on the caller's order params before the view
                // callback. A null result or a false flag sets it to false, and only an explicit
                // true sets it to true.
                orderParams.needVetting = it.resultData?.isNeedVetting == true
                view?.checkReasonCodeSuccess(orderParams, it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    //判断订单是否重复
    override fun checkOrderRepeat(
        orderParams: FlightOrderParams,
        vettingProcessList: List<VettingProcessToFlightEntity>?
    ) {
        view?.showLoading()
        // The repeat check is built from the order params, while vettingProcessList is not sent
        // and only passed through to the view.
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(FlightCheckRepeatBookParams(orderParams)))
        addSubscribe(NetHelper.instance.api().checkRepeatBooking(requestBody)
            .compose(RxUtils.rxSchedulerHelper()).subscribeWith(object :
                BaseObserver<com.base.app.core.model.entity.rank.CheckOrderRepeatResult>() {

                override fun onSuccess(data: BaseResp<com.base.app.core.model.entity.rank.CheckOrderRepeatResult>) {
                    view?.hideLoading()
                    // resultData may be null and is forwarded as is, so the view must handle a
                    // missing result.
                    view?.checkOrderRepeatSuccess(orderParams, data.resultData, vettingProcessList)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    //获取舱位规则
    override fun getFlightCabinRule(flightCabinRule: SelectedBaseFlightParams?) {
        view?.showLoading()
        // The selected flight params, possibly null, are serialized directly as the request body.
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(flightCabinRule))
        addSubscribe(NetHelper.instance.api().getFlightCabinRule(requestBody)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<FlightCabinRuleEntity>() {

                override fun onSuccess(data: BaseResp<FlightCabinRuleEntity>) {
                    view?.hideLoading()
                    // The cabin rule is forwarded even when resultData is null.
                    view?.showFlightCabinRule(data.resultData)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    /**
     *获取机票提醒
     */
    override fun getFlightNoticeHint() {
        // No loading is shown for this request, and only a non-null result is passed to the view.
        addSubscribe(NetHelper.instance.api().getStaticPageInfo()
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<FlightStaticPageInfoResult>() {

                override fun onSuccess(data: BaseResp<FlightStaticPageInfoResult>) {
                    if (data.resultData != null)
                        view?.showFlightNoticeHint(data.resultData)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    // hideLoading is still called on failure, although this method never showed
                    // the loading.
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    //机票查询差标
    override fun getFlightTravelStandard(rankPList: List<TravelerEntity>?) {
        view?.showLoading()
        // The travelers whose travel standard is needed are wrapped in RankTravelerParams before
        // serialization.
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(RankTravelerParams(rankPList)))
        addSubscribe(NetHelper.instance.api().getFlightTravelStandard(requestBody)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object :
                BaseObserver<TravelRankResult>() {

                override fun onSuccess(data: BaseResp<TravelRankResult>) {
                    view?.hideLoading()
                    // The travel standard result is forwarded to the view even when it is null.
                    view?.getFlightTravelStandardSuccess(data.resultData)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }

}
