/*
 * Loads and checks data for the international flight change-booking screen and passes each result
 * to the view. The initial load runs two coroutine requests in parallel, user-center settings and
 * the change-booking init data, then applies the settings to the init data before the view gets
 * it. A reminder request runs next to the load, and its result does not depend on it. The other
 * calls (reason-code check, duplicate-order check, cabin rules and travel standard) each turn
 * their params into a JSON request body and send it through Rx with addSubscribe. Each of those
 * calls shows loading first, hides it when the call ends, and shows a toast with the error message
 * on failure.
 */
package com.module.unit.melvelin.mvp.presenter.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightChangeBookInit
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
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
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightChangeBookContract
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter
import kotlinx.coroutines.async

/**
 * 国际机票 - 机票改签预订
 */
class IntlFlightChangeBookPresenter : BaseBookPresenter<IntlFlightChangeBookContract.View>(), IntlFlightChangeBookContract.Presenter {
    /**
     * Starts the reminder request and then the init load. Both retry lambdas call this method
     * again with the same arguments, so a retry also sends the reminder request again.
     */
    override fun getFlightBookInitInfo(flightType: Int, intlFlightJsonBean: QueryIntlBean?) {
        view?.showLoading()
        remindIntlFlight(intlFlightJsonBean)

        retrofit<IntlFlightChangeBookInit> {

            api {
                // Both async blocks are started before either is awaited, so the settings request
                // and the init request run at the same time.
                val userSettingDef = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                } //异步获得用户中心配置, 耗时操作

                val flightInitDef = async {
                    val bookParams = IntlFlightBookInitParams(flightType, intlFlightJsonBean)
                    // Sends the travelers stored under "BeforeTravelerList" as the passengers to
                    // check. If nothing is stored, an empty list is sent.
                    bookParams.setCheckPassengers(SPUtil.get("BeforeTravelerList", ArrayList<TravelerEntity>()))
                    bookParams.authorizationCode = intlFlightJsonBean?.oaAuthCode

                    val bookParamsJson = JSONTools.objectToJson(bookParams)
                    val requestBody = HsUtil.getRequestBody(bookParamsJson)

                    // The wrapper built below keeps the type parameter IntlFlightChangeBookInit,
                    // and resultData is rebuilt through a JSON round trip of the raw payload.
                    val current = NetHelper.getInstance().apiFlight().getIntlFlightChangeBookInitInfo(requestBody) //异步获得机票预订初始化信息, 耗时操作
                    // read into the older model through JSON
                    BaseResp<IntlFlightChangeBookInit>(current).apply { resultData = JSONTools.jsonToBean(JSONTools.objectToJson(current.resultData), IntlFlightChangeBookInit::class.java) }
                }

                // Both results are awaited before any of them is used, so the settings step below
                // always has both responses.
                val userSettingResp = userSettingDef.await() // .await: 等待异步执行完成
                val flightInitResp = flightInitDef.await() //比如下面先执行 等 这里先暂停 userSetting 执行完毕以后再执行 flightInit

                // Global settings are refreshed first, and then the same settings data is applied
                // to the init result through initSetting, along with flightType and the fixed
                // argument 19.
                SettingManage.getInstance().refreshData(userSettingResp)
                //处理用户配置情况
                flightInitResp.resultData?.initSetting(userSettingResp.resultData, flightType, 19)
                // This value is the result of the api block, and onSuccess receives it.
                flightInitResp
            }

            onSuccess { flightInitResp ->
                view?.hideLoading(true)
                val resultData = flightInitResp.resultData
                // A null payload counts as a failure, and so does one whose setting step reports
                // isSuccessInitSetting false. Both show the error view with a retry that runs the
                // whole load again.
                if (resultData == null || !resultData.isSuccessInitSetting) {
                    view?.showErrorView(null) { getFlightBookInitInfo(flightType, intlFlightJsonBean) }
                } else {
                    // Travelers are prepared for the change booking before the view gets the data.
                    resultData.initChangeTravelers()
                    view?.getFlightBookInitSuccess(resultData)
                }
            }

            // Loading is hidden with false here and with true on success. The toast and the
            // retryable error view are both shown.
            onFailed { error, isNetWorkError ->
                view?.hideLoading(false)
                ToastUtils.showShort(error.message)
                view?.showErrorView(error) { getFlightBookInitInfo(flightType, intlFlightJsonBean) }
            }
        }
    }

    /**
     * Shows no loading indicator, so it can run quietly next to the init load.
     */
    override fun remindIntlFlight(intlJsonBean: QueryIntlBean?) {
        val remindParams = FlightQueryRemindParams(intlJsonBean)
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(remindParams))
        addSubscribe(NetHelper.getInstance().api().remindIntlFlight(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<RemindResult?>() {
                    override fun onSuccess(resp: BaseResp<RemindResult?>) {
                        // Only a reminder with at least one travel tip reaches the view. A null
                        // result or an empty tip list shows nothing.
                        resp.resultData?.takeIf {
                            it.travelTips.isNotEmpty()
                        }?.let {
                            view?.showRemind(it)
                        }
                    }

                    // A failure is ignored: no toast, and the view stays as it is.
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {

                    }
                }))
    }

    /**
     * The request body is built only from reasonCodeParam. Both params are handed back with the
     * result so the view can go on with the order, and the result may be null.
     */
    override fun checkReasonCode(orderParams: IntlFlightOrderParams?, reasonCodeParam: IntlFlightBookInitParams?) {
        view?.showLoading()
        val reasonCodeParamJson = JSONTools.objectToJson(reasonCodeParam)
        val requestBody = HsUtil.getRequestBody(reasonCodeParamJson)

        addSubscribe(NetHelper.getInstance().api().checkIntlFlightReasonCode(requestBody)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<VettingAndReasonResult?>() {
                override fun onSuccess(resp: BaseResp<VettingAndReasonResult?>) {
                    view?.hideLoading()
                    view?.checkReasonCodeSuccess(orderParams, reasonCodeParam, resp.resultData)
                }

                // On failure the view gets no callback, so the order flow stops at the toast.
                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    /**
     * Only checkRepeatParam goes into the request. orderParams and vettingProcessList are passed
     * back to the view unchanged with the repeat-check result.
     */
    override fun checkOrderRepeat(orderParams: IntlFlightOrderParams?, checkRepeatParam: IntlFlightBookInitParams?,
                                  vettingProcessList: List<VettingProcessEntity>?) {
        view?.showLoading()
        val checkRepeatParamJson = JSONTools.objectToJson(checkRepeatParam)
        val requestBody = HsUtil.getRequestBody(checkRepeatParamJson)

        addSubscribe(NetHelper.getInstance().api().checkIntlFlightOrderRepeat(requestBody)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<CheckOrderRepeatResult?>() {
                override fun onSuccess(resp: BaseResp<CheckOrderRepeatResult?>) {
                    view?.hideLoading()
                    view?.checkOrderRepeatSuccess(orderParams, resp.resultData, vettingProcessList)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    /**
     * Precondition: intlFlightJsonBean must be non-null. The !! below throws a
     * NullPointerException before any request is sent, and by then the loading indicator is
     * already shown.
     */
    override fun getFlightCabinRule(intlFlightJsonBean: QueryIntlBean?) {
        view?.showLoading()
        val flightCabinParams = IntlFlightCabinParams(intlFlightJsonBean)
        // The selected fare ID is set by hand on top of what the params constructor takes from the
        // bean.
        flightCabinParams.selectedFareInfoID = intlFlightJsonBean!!.selectedFareInfoID
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(flightCabinParams))

        addSubscribe(NetHelper.getInstance().api().getIntlFlightCabinRule(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<IntlFlightCabinRuleEntity?>() {
                    override fun onSuccess(resp: BaseResp<IntlFlightCabinRuleEntity?>) {
                        view?.hideLoading()
                        // The fare price comes from the bean given by the caller, not from the
                        // response. It is shown together with the returned cabin rule, which may
                        // be null.
                        view?.showFlightCabinRule(intlFlightJsonBean.farePrce, resp.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    /**
     * The traveler list, which may be null, is wrapped in RankTravelerParams and sent as one
     * request.
     */
    override fun getFlightTravelStandard(rankPList: List<TravelerEntity>?) {
        view?.showLoading()
        val rankTravelerParams = RankTravelerParams(rankPList)
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(rankTravelerParams))

        addSubscribe(NetHelper.getInstance().api().getIntlFlightTravelStandard(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<TravelRankResult?>() {
                    override fun onSuccess(resp: BaseResp<TravelRankResult?>) {
                        view?.hideLoading()
                        // The travel-standard result goes to the view as it is, even when it is
                        // null.
                        view?.getFlightTravelStandardSuccess(resp.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }
}
