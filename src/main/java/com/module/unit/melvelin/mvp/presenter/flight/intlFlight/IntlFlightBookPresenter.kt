package com.module.unit.melvelin.mvp.presenter.flight.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.params.flight.domestic.FlightQueryRemindParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightBookChangeInitParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightBookInitParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightCabinRuleParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightCheckBookParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightNoUseTicketParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightOrderParams
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.toJson3
import com.module.unit.melvelin.mvp.presenter.BaseHsBookPresenter
import contract.BaseListView
import contract.BasePresenter
import flightview.IntlFlightBookView
import kotlinx.coroutines.async

/**
 * This presenter drives the international flight booking screen. Every callback reaches the view
 * only if viewDelegate is an IntlFlightBookView, and is silently skipped otherwise.
 */
class IntlFlightBookPresenter:BaseHsBookPresenter(), BaseListView {

    companion object{
        /**
         * Exposes the same requestCode as BasePresenter for callers of this class.
         */
        val requestCode = BasePresenter.requestCode
    }

    /**********************************验舱*/
    fun checkBooking(params: IntlFlightOrderParams?, checkBookParams: IntlFlightCheckBookParams?) {
        (viewDelegate as? IntlFlightBookView)?.showLoading()
        retrofit {
            api {
                // This sets the flag on the caller's object before it is serialised, so the change
                // stays on checkBookParams after this call. If checkBookParams is null, the
                // request body is built from null.
                checkBookParams?.returnItineraryConflictInfo = true
                NetHelper.instance.apiFlight().checkIntlFlightBookNew(
                    params = checkBookParams.toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                (viewDelegate as? IntlFlightBookView)?.showCheckBookingResult(params, it.resultData)
            }
            onFailed { it, isNet ->
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }
    /*************************国际航线验证闭环*/
    fun checkIsExistsNoUseTicket(isIgnore:Boolean,params: IntlFlightOrderParams?, checkBookParams: IntlFlightCheckBookParams?) {
        // When isIgnore is true, the unused-ticket check is skipped and the flow goes straight to
        // checkBooking.
        if(isIgnore){
            //只验舱，不验证闭环
            checkBooking(params,checkBookParams)
            return
        }
        (viewDelegate as? IntlFlightBookView)?.showLoading()
        retrofit {
            api {
                // The unused-ticket request is built from the same check parameters that are later
                // passed on to the view along with the result.
                NetHelper.instance.apiFlight().checkIsExistsNoUseIntlTicket(
                    params = IntlFlightNoUseTicketParams(checkBookParams).toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                (viewDelegate as? IntlFlightBookView)?.showNoUseTicketResult(params, checkBookParams,it.resultData)
            }
            onFailed { it, isNet ->
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }
    /***********************************数据初始化*/
    /*************************获取预申请信息*/
    fun getApprovalInitInfo(approvalParams: IntlFlightCheckBookParams?){
        (viewDelegate as? IntlFlightBookView)?.showLoadingOverlay(true)
        retrofit {
            api {
                NetHelper.instance.apiFlight().getIntlFlightVettingInfo(
                    params = approvalParams.toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                (viewDelegate as? IntlFlightBookView)?.showApprovalInfo(it.resultData)
            }
            onFailed { it, isNet ->
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }

    /***********************************初始化所有数据*/
    fun getFlightBookInitInfo(bookEditingInfo: QueryIntlBean?) {
        (viewDelegate as? IntlFlightBookView)?.showLoadingOverlay(true)
        // Fired as a separate request that is not awaited, so its result can arrive before or
        // after the init data. Its failure is ignored and never blocks initialisation.
        remindIntlFlight(bookEditingInfo)
        retrofit {
            api {
                val configJob = async{
                    NetHelper.instance.apiKt().getSettingsAndPermission()
                }
                val bookInitApi = async{
                    // The change flow has its own init endpoint. A null bookEditingInfo always
                    // falls through to the new-booking endpoint.
                    if(bookEditingInfo != null && bookEditingInfo.isChange){
                        NetHelper.instance.apiFlight().getIntlFlightChangeBookInitInfo(
                            params = IntlFlightBookChangeInitParams(bookEditingInfo) .toJson3().toJsonRequestBody()
                        )
                    }else{
                        NetHelper.instance.apiFlight().getIntlFlightBookInitInfoNew(
                            params = IntlFlightBookInitParams(bookEditingInfo) .toJson3().toJsonRequestBody()
                        )
                    }
                }
                // The settings call runs alongside the booking-init call, but its result is
                // applied to ConfigResp before the init result is returned, so the view sees
                // refreshed config when onSuccess runs. If either call fails, the whole request
                // goes to onFailed.
                ConfigResp.refreshData(configJob.await())
                bookInitApi.await()
            }
            onSuccess {
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                (viewDelegate as? IntlFlightBookView?)?.onBookInitShown()
                (viewDelegate as? IntlFlightBookView)?.showBookInitInfo(it.resultData)
                (viewDelegate as? IntlFlightBookView)?.showBookNotice(it.resultData?.flightBookNoticeData)
            }
            onFailed { it, isNet ->
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                ToastUtils.showText(it.message)
                (viewDelegate as? IntlFlightBookView)?.showRetryError(it){ getFlightBookInitInfo(bookEditingInfo)}
            }
        }
    }
    /*************************国际航线舱位规则*/
    fun getFlightCabinRule(bookEditingInfo: QueryIntlBean?) {
        (viewDelegate as? IntlFlightBookView)?.showLoading()
        retrofit {
            api {
                NetHelper.instance.apiFlight().getIntlFlightCabinRule(
                    params = IntlFlightCabinRuleParams(bookEditingInfo) .toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                (viewDelegate as? IntlFlightBookView)?.showCabinRule(it.resultData)
            }
            onFailed { it, isNet ->
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                ToastUtils.showText(it.message)

            }
        }
    }

    /***************************机票价格改变*/
    //更改国际航线选择
    fun reCalculateFee(
        isShowTips: Boolean,
        showLoading: Boolean,
        initParams: IntlFlightCheckBookParams?,
        orderFlightList: List<*>?,
        reCalculateFlightList: List<*>?
    ) {
        if(showLoading){
            (viewDelegate as? IntlFlightBookView)?.showLoading()
        }
        retrofit {
            api {
                NetHelper.instance.apiFlight().reCalculateFeeIntlFlightNew(
                    params = initParams.toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                // On success, loading is hidden only if this call showed it, so a silent
                // recalculation does not close a loader opened elsewhere.
                if(showLoading){
                    (viewDelegate as? IntlFlightBookView)?.hideLoading()
                }
                // The flight selection is refreshed only when a list is supplied. The charge
                // result is always passed on.
                if(orderFlightList != null){
                    (viewDelegate as? IntlFlightBookView)?.showSelection(isShowTips, orderFlightList, reCalculateFlightList)
                }
                (viewDelegate as? IntlFlightBookView)?.showChargeResult(it.resultData)
            }
            onFailed { it, isNet ->
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }

    /*******************************国际航线提醒*/
    //获取国际航线提醒
    fun remindIntlFlight(bookEditingInfo: QueryIntlBean?) {
        retrofit {
            api {
                NetHelper.instance.apiKt().remindIntlFlight(
                    params = FlightQueryRemindParams(bookEditingInfo).toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                val remindResult = it.resultData
                // Reminders with no travel tips are dropped, so nothing is shown for an empty
                // result.
                if(remindResult != null && remindResult.travelTips.size > 0){
                    (viewDelegate as? IntlFlightBookView)?.showRemindResult(remindResult)
                }
            }
            // Failures are swallowed on purpose, because the reminder is optional.
            onFailed { it, isNet ->

            }
        }
    }

    /**************************国际机票预定提交*/
    fun submitOrder(orderParams: IntlFlightOrderParams?) {
        (viewDelegate as? IntlFlightBookView)?.showLoading()
        retrofit {
            api {
                NetHelper.instance.apiFlight().saveIntlOrderAndSubmit(
                    params = orderParams.toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                (viewDelegate as? IntlFlightBookView)?.showSaveResult(orderParams,it.resultData)
            }
            onFailed { it, isNet ->
                (viewDelegate as? IntlFlightBookView)?.hideLoading()
                // The view gets the error first. A toast appears only when verifyInput does not
                // return true, which includes when the view is not an IntlFlightBookView.
                if((viewDelegate as? IntlFlightBookView)?.verifyInput(it.errorCode, it.message) != true){
                    ToastUtils.showText(it.message)
                }
            }
        }
    }
}
