/*
 * Backs the flight change-booking screen: each method sends one or two network requests and hands
 * the results to the contract view. Some methods use `retrofit { api; onSuccess; onFailed }`
 * blocks, where `api` may start two requests in parallel with `async` and merge them into one
 * response. The others build RxJava observables, put them on the shared schedulers through
 * `RxUtils.rxSchedulerHelper`, and register the subscription with `addSubscribe`. Most calls show
 * loading first, hide it in both outcomes, and show failures as a short toast with the error
 * message.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.flight.AuthSettingAndFlightChargeInfoResult
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightChangeBookInit
import com.base.app.core.model.entity.flight.FlightChargeInfoResult
import com.base.app.core.model.entity.flight.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.rank.CheckBookResult
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessToFlightEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.FlightChangeBookInitParams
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
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.flight.FlightChangeBookContract
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter
import kotlinx.coroutines.async
import okhttp3.RequestBody

class FlightChangeBookPresenter : BaseBookPresenter<FlightChangeBookContract.View>(), FlightChangeBookContract.Presenter {

    /** 预订初始化 */
    override fun getFlightBookInitInfo(travelType: Int, flightQuery: QueryFlightBean?) {
        // The reminder request starts here as a separate Rx subscription. It runs beside the init
        // request, and because its failure handler is empty, it can never block or fail the
        // booking init.
        view?.showLoading()
        remindFlight(flightQuery)
        retrofit<FlightChangeBookInit> {
            api {
                // Both `async` requests start before either is awaited, so the wait is as long as
                // the slower request. A failure in either request is rethrown by its `await` and
                // leaves the `api` block.
                val settingResp = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val bookResp = async {
                    val jsonStr = JSONTools.objectToJson(FlightChangeBookInitParams(travelType, flightQuery))
                    val body: RequestBody = HsUtil.getRequestBody(jsonStr)
                    NetHelper.getInstance().apiFlight().getFlightChangeBookInitInfo(body)
                }
                val setting = settingResp.await()
                val book = bookResp.await()
                //预订初始化信息缓存
                SettingManage.getInstance().refreshData(setting)
                book.apply {
                    // 13: change-booking type
                    resultData?.initSetting(setting.resultData, travelType, 13)
                    // `flightQuery` must not be null here. If it is, `!!` throws inside the `api`
                    // block. The booking data is wrapped as a charge-info result and stored on the
                    // query object, which the caller also holds.
                    flightQuery!!.setSelectFlightDetails(FlightChargeInfoResult(resultData))
                }
            }
            onSuccess {
                view?.hideLoading(true)
                // A null `resultData` or a false flag both count as failure. The error view gets a
                // retry lambda that reruns the whole init, so the reminder request is sent again
                // too.
                if (it.resultData?.isSuccessInitSetting == true) {
                    it.resultData.initChangeTravelers()
                    view?.getFlightBookInitSuccess(it.resultData)
                } else {
                    view?.showErrorView(null) { getFlightBookInitInfo(travelType, flightQuery) }
                }
            }
            onFailed { throwable, e ->
                view?.hideLoading(false)
                ToastUtils.showShort(throwable.message)
                // A request failure shows both a toast and the error view, and the error view
                // offers the same full retry.
                view?.showErrorView(throwable) { getFlightBookInitInfo(travelType, flightQuery) }
            }
        }
    }

    /**
     * `isNext` is not sent to the server. It is only passed back in `reCalculateFeeSuccess`, so
     * the view can tell which action asked for the recalculation.
     */
    override fun reCalculateFee(isNext: Boolean, initParams: FlightReCalculateFeeParams?) {
        view?.showLoading()
        retrofit<FlightChargeInfoResult> {
            api {
                val jsonStr = JSONTools.objectToJson(initParams)
                val body: RequestBody = HsUtil.getRequestBody(jsonStr)
                NetHelper.getInstance().apiKt().reCalculateFeeFlight(body)
            }
            onSuccess {
                view?.hideLoading()
                view?.reCalculateFeeSuccess(isNext, it.resultData)
            }
            onFailed { throwable, e ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /** 重选航班规则, 和权限查询 */
    override fun reCalculateFee(initParams: FlightReCalculateFeeParams?, travelers: List<TravelerEntity>?, quickTravelers: List<TravelerEntity>?, checkAuthParams: CheckAuthCodeSettingsParams?) {
        view?.showLoading()
        retrofit<AuthSettingAndFlightChargeInfoResult> {
            api {
                // This line assigns the traveler list onto the caller's `checkAuthParams` object
                // before serializing it. If `checkAuthParams` is null, the assignment is skipped
                // and the JSON of null is sent.
                val authResp = async {
                    checkAuthParams?.travelers = travelers
                    val body = HsUtil.getRequestBody(JSONTools.objectToJson(checkAuthParams))
                    NetHelper.getInstance().apiKt().getAuthorizationCodeSetting(body)
                }
                val feeResp = async {
                    val jsonStr = JSONTools.objectToJson(initParams)
                    val body: RequestBody = HsUtil.getRequestBody(jsonStr)
                    NetHelper.getInstance().apiKt().reCalculateFeeFlight(body)
                }
                val auth = authResp.await()
                val fee = feeResp.await()
                // The fee response is wrapped in a new `BaseResp`, and its payload is replaced
                // with an object that holds both the authorization response and the fee response.
                // The shared success and failure handling then sees one result.
                BaseResp(fee).apply {
                    resultData = AuthSettingAndFlightChargeInfoResult(auth, fee)
                }
            }
            onSuccess {
                view?.hideLoading()
                // The fee callback always fires with `isNext` set to false, even when `chargeInfo`
                // is null.
                view?.reCalculateFeeSuccess(false, it.resultData?.chargeInfo)
                // The authorization-code callback fires only when authorization settings came
                // back. It receives the original traveler lists together with the required flag
                // and the applications.
                if (it.resultData?.authCodeSettings != null) {
                    val applications = it.resultData.authCodeSettings.applications
                    val requiredAuthorizationCode = it.resultData.authCodeSettings.isRequiredAuthorizationCode
                    view?.getAuthorizationCodeSettingSuccess(travelers, quickTravelers, requiredAuthorizationCode, applications)
                }
            }
            onFailed { throwable, e ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /** 查询差旅提醒 */
    override fun remindFlight(flightQuery: QueryFlightBean?) {
        // This request is fire-and-forget: it shows no loading, and its failure is ignored.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(FlightQueryRemindParams(flightQuery)))
        val subscribe = NetHelper.getInstance().api().remindFlight(body)
            .compose(RxUtils.rxSchedulerHelper<BaseResp<RemindResult>>())
            .subscribeWith(object : BaseObserver<RemindResult>() {
                override fun onSuccess(data: BaseResp<RemindResult>) {
                    data.resultData?.let {
                        // The view is called only when at least one travel tip exists. An empty
                        // list shows nothing.
                        if (it.travelTips.size > 0) {
                            view?.showRemind(it)
                        }
                    }
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {}
            })
        // `addSubscribe` hands the subscription to the base presenter, which keeps it with the
        // presenter's other subscriptions.
        addSubscribe(subscribe)
    }

    override fun checkReasonCode(orderParams: FlightOrderParams?, checkReasonParams: FlightCheckReasonParams?) {
        view?.showLoading()
        retrofit<CheckBookResult> {
            api {
                val body: RequestBody = HsUtil.getRequestBody(JSONTools.objectToJson(checkReasonParams))
                NetHelper.getInstance().apiKt().checkFlightBooking(body)
            }
            onSuccess {
                view?.hideLoading()
                // `orderParams` must not be null, because `!!` throws inside the success handler.
                // `needVetting` is overwritten from the response, and a missing result counts as
                // false. The same mutated object is then passed to the view.
                orderParams!!.needVetting = it.resultData?.isNeedVetting == true
                view?.checkReasonCodeSuccess(orderParams, it.resultData)
            }
            onFailed { throwable, e ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /** 校验重复预订 */
    override fun checkOrderRepeat(orderParams: FlightOrderParams?, vettingProcessList: List<VettingProcessToFlightEntity>?) {
        view?.showLoading()
        // The order parameters are wrapped in the repeat-booking request. `vettingProcessList` is
        // never sent and is only passed back with the result.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(FlightCheckRepeatBookParams(orderParams)))
        val subscribe = NetHelper.getInstance().api().checkRepeatBooking(body)
            .compose(RxUtils.rxSchedulerHelper<BaseResp<CheckOrderRepeatResult>>())
            .subscribeWith(object : BaseObserver<CheckOrderRepeatResult>() {
                override fun onSuccess(data: BaseResp<CheckOrderRepeatResult>) {
                    view?.hideLoading()
                    // `resultData` is forwarded even when it is null, so the view must handle a
                    // missing repeat-check result.
                    view?.checkOrderRepeatSuccess(orderParams, data.resultData, vettingProcessList)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            })
        addSubscribe(subscribe)
    }

    /** 获取舱位规则描述 */
    override fun getFlightCabinRule(flightCabinRule: SelectedBaseFlightParams?) {
        view?.showLoading()
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(flightCabinRule))
        val subscribe = NetHelper.getInstance().api().getFlightCabinRule(body)
            .compose(RxUtils.rxSchedulerHelper<BaseResp<FlightCabinRuleEntity>>())
            .subscribeWith(object : BaseObserver<FlightCabinRuleEntity>() {
                override fun onSuccess(data: BaseResp<FlightCabinRuleEntity>) {
                    view?.hideLoading()
                    // The cabin rule payload is passed to the view unchecked, so it may be null.
                    view?.showFlightCabinRule(data.resultData)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            })
        addSubscribe(subscribe)
    }

    /** 获取机票提示信息 */
    override fun getFlightNoticeHint() {
        // The notice hint request shows no loading indicator before it starts.
        val subscribe = NetHelper.getInstance().api().getStaticPageInfo()
            .compose(RxUtils.rxSchedulerHelper<BaseResp<FlightStaticPageInfoResult>>())
            .subscribeWith(object : BaseObserver<FlightStaticPageInfoResult>() {
                override fun onSuccess(data: BaseResp<FlightStaticPageInfoResult>) {
                    // A null payload is dropped silently, and the view is not called.
                    if (data.resultData != null)
                        view?.showFlightNoticeHint(data.resultData)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            })
        addSubscribe(subscribe)

    }

    /** 获取差旅标准 */
    override fun getFlightTravelStandard(rankPList: List<TravelerEntity>?) {
        view?.showLoading()
        // The traveler list, which may be null, is wrapped in `RankTravelerParams` before
        // serialization.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(RankTravelerParams(rankPList)))
        val subscribe = NetHelper.getInstance().api().getFlightTravelStandard(body)
            .compose(RxUtils.rxSchedulerHelper<BaseResp<TravelRankResult>>())
            .subscribeWith(object : BaseObserver<TravelRankResult>() {
                override fun onSuccess(data: BaseResp<TravelRankResult>) {
                    view?.hideLoading()
                    // The travel-standard result is forwarded without a null check.
                    view?.getFlightTravelStandardSuccess(data.resultData)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            })
        addSubscribe(subscribe)
    }
}
