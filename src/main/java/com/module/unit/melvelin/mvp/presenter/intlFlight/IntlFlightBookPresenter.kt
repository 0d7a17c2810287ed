/*
 * Drives the international flight booking screen: each method serializes its parameters to a JSON
 * request body, sends it, and passes the outcome to the attached view. The init load sends a
 * settings request and a booking-init request concurrently through the coroutine-style retrofit
 * builder. Every other call uses an RxJava observer registered through addSubscribe. Every call
 * except the reminder shows loading first and hides it on both success and failure, and failures
 * become a short toast. The three pre-order checks (unused tickets, reason code, repeat order)
 * give the caller's order parameters back to the view together with the server result.
 */
package com.module.unit.melvelin.mvp.presenter.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.intlFlight.IntlFlightBookInit
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.FlightQueryRemindParams
import com.base.app.core.model.params.intlflight.IntlFlightBookInitParams
import com.base.app.core.model.params.intlflight.IntlFlightBookNoUseTicketParams
import com.base.app.core.model.params.intlflight.IntlFlightCabinParams
import com.base.app.core.model.params.intlflight.IntlFlightOrderParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightBookContract
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter
import kotlinx.coroutines.async

/**
 * Presenter bound to IntlFlightBookContract.View; view is nullable, so every UI call is skipped
 * once no view is attached.
 */
class IntlFlightBookPresenter : BaseBookPresenter<IntlFlightBookContract.View>(), IntlFlightBookContract.Presenter {

    /**
     * 获取国际机票预定初始化信息
     * 会同时调用订单出行前提醒接口
     **/
    override fun getFlightBookInitInfo(travelType: Int, intlFlightQuery: QueryIntlBean?) {
        // Loading is shown with true here; success hides it with true and failure hides it with
        // false.
        view?.showLoading(true)
        // The reminder request is sent on its own before the init request; its outcome never
        // affects the init flow.
        remindIntlFlight(intlFlightQuery)
        retrofit<IntlFlightBookInit> {
            api {
                // Both requests are started with async before either is awaited, so they run at
                // the same time; the settings await comes first, but both must finish before
                // anything is applied.
                val settingDef = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val bookResDeferred = async {
                    val bookInitParams = IntlFlightBookInitParams(travelType, intlFlightQuery)
                    // Travelers saved under the "BeforeTravelerList" key are attached as
                    // passengers to check; an empty list is the default when nothing is stored.
                    bookInitParams.setCheckPassengers(SPUtil.get("BeforeTravelerList", ArrayList<TravelerEntity>()))
                    bookInitParams.authorizationCode = intlFlightQuery?.oaAuthCode
                    val body = HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams))
                    // the current booking init, read into the older model through JSON
                    val current = NetHelper.getInstance().apiFlight().getIntlFlightBookInitInfoNew(body)
                    // The response envelope is copied into a BaseResp of the older model, and
                    // resultData is converted by serializing it to JSON and parsing that as
                    // IntlFlightBookInit.
                    BaseResp<IntlFlightBookInit>(current).apply { resultData = JSONTools.jsonToBean(JSONTools.objectToJson(current.resultData), IntlFlightBookInit::class.java) }
                }
                val settingRes = settingDef.await()
                val resp = bookResDeferred.await()
                // The shared SettingManage is refreshed with the settings response before those
                // same settings are applied to the booking data.
                SettingManage.getInstance().refreshData(settingRes)
                // initSetting runs only when booking data came back; its outcome decides the
                // isSuccessInitSetting check in onSuccess.
                resp.resultData?.initSetting(settingRes.resultData, travelType, 6)
                return@api resp
            }

            onSuccess {
                view?.hideLoading(true)
                // A successful response still counts as a failure when data is null or settings
                // did not initialize. In that case the error view's retry reruns this whole
                // method, which also resends the reminder.
                if (it.resultData != null && it.resultData.isSuccessInitSetting) {
                    view?.getFlightBookInitSuccess(it.resultData)
                } else {
                    view?.showErrorView(null) {
                        getFlightBookInitInfo(travelType, intlFlightQuery)
                    }
                }
            }

            // On a request error the message is toasted and the error view is shown; its retry
            // repeats the full init, reminder included.
            onFailed { error: HSThrowable, _ ->
                view?.hideLoading(false)
                ToastUtils.showShort(error.message)
                view?.showErrorView(error) {
                    getFlightBookInitInfo(travelType, intlFlightQuery)
                }
            }
        }
    }

    /**
     * 国际机票预定前提醒
     **/
    override fun remindIntlFlight(intlFlightQuery: QueryIntlBean?) {
        // The reminder has no loading indicator, and its onFailure body is empty, so a failed
        // reminder leaves the screen unchanged.
        val reqParams = FlightQueryRemindParams(intlFlightQuery)
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(reqParams))
        addSubscribe(NetHelper.getInstance().api().remindIntlFlight(body).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<RemindResult>() {
                    override fun onSuccess(data: BaseResp<RemindResult>) {
                        data.resultData?.let {
                            // The reminder is shown only when resultData is present and travelTips
                            // has at least one entry.
                            if (it.travelTips.size > 0) {
                                view?.showRemind(it)
                            }
                        }
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    }
                }))
    }

    /**
     * 检查是否存在未使用的机票
     **/
    override fun checkIsExistsNoUseTicket(orderParams: IntlFlightOrderParams?, checkReasonParams: IntlFlightBookInitParams?) {
        view?.showLoading()
        retrofit<SegmentNoUseTicketResult> {
            api {
                // Only checkReasonParams goes into the request, wrapped in the unused-ticket
                // parameter type; orderParams is never sent and is only handed back to the view.
                val bookNoUseTicketParams = IntlFlightBookNoUseTicketParams(checkReasonParams)
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(bookNoUseTicketParams))
                NetHelper.getInstance().apiFlight().checkIsExistsNoUseIntlTicket(body)
            }

            onSuccess {
                view?.hideLoading()
                // resultData is forwarded as received, so the view must handle a null result.
                view?.checkIsExistsNoUseTicketSuccess(orderParams, checkReasonParams, it.resultData)
            }

            onFailed { error: HSThrowable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * 检查是否需要填写事由
     **/
    override fun checkReasonCode(orderParams: IntlFlightOrderParams?, checkReasonParams: IntlFlightBookInitParams?) {
        view?.showLoading()
        // Unlike the unused-ticket check, checkReasonParams is serialized directly as the request
        // body with no wrapper.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(checkReasonParams))
        addSubscribe(NetHelper.getInstance().api().checkIntlFlightReasonCode(body).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<VettingAndReasonResult>() {
                    override fun onSuccess(data: BaseResp<VettingAndReasonResult>) {
                        view?.hideLoading()
                        // Both parameter objects are returned alongside the result, letting the
                        // view continue the order from the same inputs.
                        view?.checkReasonCodeSuccess(orderParams, checkReasonParams, data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }


    /**
     * 预定机票之前，需检查重复单
     *
     * @param orderParams 下单参数
     * @param bookInitParams 检查重复单的参数
     * @param vettingProcessList 审批流程
     */
    override fun checkOrderRepeat(orderParams: IntlFlightOrderParams?, bookInitParams: IntlFlightBookInitParams?, vettingProcessList: List<VettingProcessEntity>?) {
        view?.showLoading()
        // The same init-params shape used for the reason check is sent here to detect a duplicate
        // order.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams))

        addSubscribe(
                NetHelper.getInstance().api().checkIntlFlightOrderRepeat(body)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(object : BaseObserver<CheckOrderRepeatResult>() {

                            override fun onSuccess(data: BaseResp<CheckOrderRepeatResult>) {
                                view?.hideLoading()
                                // vettingProcessList is not part of the request; it passes from
                                // the caller straight to the view with the repeat-check result.
                                view?.checkOrderRepeatSuccess(orderParams, data.resultData, vettingProcessList)
                            }

                            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                                view?.hideLoading()
                                ToastUtils.showShort(e.message)
                            }
                        })
        )
    }

    /**
     * 获取舱位规则
     **/
    override fun getFlightCabinRule(intlFlightQuery: QueryIntlBean?) {
        view?.showLoading()
        val reqParams = IntlFlightCabinParams(intlFlightQuery)
        // selectedFareInfoID is copied from the query onto the params after construction, in
        // addition to whatever the constructor takes from the query.
        reqParams.selectedFareInfoID = intlFlightQuery?.selectedFareInfoID
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(reqParams))
        addSubscribe(NetHelper.getInstance().api().getIntlFlightCabinRule(body).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<IntlFlightCabinRuleEntity>() {
                    override fun onSuccess(data: BaseResp<IntlFlightCabinRuleEntity>) {
                        view?.hideLoading()
                        // The fare price shown with the rule comes from the caller's query, not
                        // from the rule response.
                        view?.showFlightCabinRule(intlFlightQuery?.farePrce, data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }


    /**
     * 根据人员查询行程差标
     */
    override fun getFlightTravelStandard(rankPList: List<TravelerEntity>?) {
        view?.showLoading()
        // The traveler list is wrapped in RankTravelerParams before serialization; a null list is
        // passed into the wrapper unchanged.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(RankTravelerParams(rankPList)))
        addSubscribe(NetHelper.getInstance().api().getIntlFlightTravelStandard(body).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<TravelRankResult>() {
                    override fun onSuccess(data: BaseResp<TravelRankResult>) {
                        view?.hideLoading()
                        // The travel standard result goes to the view as received, including when
                        // resultData is null.
                        view?.getFlightTravelStandardSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

}
