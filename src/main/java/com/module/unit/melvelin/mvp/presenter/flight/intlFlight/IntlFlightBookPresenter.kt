/*
 * Presenter for the international flight booking screen that sends each step as a JSON request
 * body through the retrofit DSL, forwards the result data to the view and toasts the error message
 * on failure. Most calls show a loading indicator before the request and hide it on both success
 * and failure. getFlightBookInitInfo loads the page: it starts the route reminder as a separate
 * request and fetches settings and booking data concurrently. Cabin rules, fee recalculation, the
 * unused-ticket check, the cabin check and order submission are separate requests with no state
 * shared between them. The only state they touch is the attached view.
 */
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
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightBookContract
import kotlinx.coroutines.async

/**
 * This presenter drives the international flight booking screen. Every callback reaches the view
 * only if a view is attached, and is silently skipped otherwise.
 */
class IntlFlightBookPresenter:BaseHsBookPresenter<IntlFlightBookContract.View>(), IntlFlightBookContract.Presenter {

    companion object{
        /**
         * Exposes the base presenter's request code through this class's companion object.
         */
        val requestCode = BasePresenter.REQUEST_CODE
    }

    /**
     * A null traveler list becomes an empty mutable list, so the base loader never receives null.
     */
    override fun quickFrequentTraveler(travelType: Int, businessType: Int, beforeTravelers: MutableList<TravelerEntity>?) =
        loadQuickFrequentTravelers(travelType, businessType, beforeTravelers ?: mutableListOf())

    /**
     * Delegates to the base book presenter with the arguments unchanged.
     */
    override fun getTravelStandard(businessType: Int, travelerParams: RankTravelerParams) = loadTravelStandard(businessType, travelerParams)

    /**********************************验舱*/
    override fun checkBooking(params: IntlFlightOrderParams?, checkBookParams: IntlFlightCheckBookParams?) {
        view?.showLoading()
        retrofit {
            api {
                // The flag is set on the caller's own params object just before serialising, so
                // the object passed in still has it set afterwards.
                checkBookParams?.isReturnItineraryConflictInfo = true
                NetHelper.instance.apiFlight().checkIntlFlightBookNew(
                    checkBookParams.toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                view?.hideLoading()
                // The order params come back unchanged alongside the result, so the view can go on
                // with the same object it passed in.
                view?.checkBookingSuccess(params, it.resultData)
            }
            onFailed { it, isNet ->
                view?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }
    /*************************国际航线验证闭环*/
    override fun checkIsExistsNoUseTicket(isIgnore:Boolean,params: IntlFlightOrderParams?, checkBookParams: IntlFlightCheckBookParams?) {
        // When isIgnore is true the unused-ticket check is skipped and only the cabin check runs,
        // with its own loading and error handling.
        if(isIgnore){
            //只验舱，不验证闭环
            checkBooking(params,checkBookParams)
            return
        }
        view?.showLoading()
        retrofit {
            api {
                // The check-book params are wrapped in IntlFlightNoUseTicketParams instead of
                // being sent directly.
                NetHelper.instance.apiFlight().checkIsExistsNoUseIntlTicket(
                    IntlFlightNoUseTicketParams(checkBookParams).toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                view?.hideLoading()
                // Both param objects go back to the view with the result, so it holds everything a
                // following booking step needs.
                view?.checkIsExistsNoUseTicketSuccess(params, checkBookParams,it.resultData)
            }
            onFailed { it, isNet ->
                view?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }
    /***********************************数据初始化*/
    /*************************获取预申请信息*/
    override fun getApprovalInitInfo(approvalParams: IntlFlightCheckBookParams?){
        // The page-level variant showLoading(true) is used here and in getFlightBookInitInfo,
        // while the action calls use showLoading().
        view?.showLoading(true)
        retrofit {
            api {
                NetHelper.instance.apiFlight().getIntlFlightVettingInfo(
                    approvalParams.toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                view?.hideLoading()
                view?.getApprovalInitInfoSuccess(it.resultData)
            }
            onFailed { it, isNet ->
                view?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }

    /***********************************初始化所有数据*/
    override fun getFlightBookInitInfo(bookEditingInfo: QueryIntlBean?) {
        view?.showLoading(true)
        // The reminder is an independent request with its own callbacks, and its failure is
        // ignored, so it never blocks or fails the page load.
        remindIntlFlight(bookEditingInfo)
        retrofit {
            api {
                // Both requests start at once inside the api block, so the total wait is the
                // slower of the two rather than their sum.
                val configJob = async{
                    NetHelper.instance.apiKt().getSettingsAndPermission()
                }
                val bookInitApi = async{
                    // A change request (isChange true) uses the change-init endpoint. A null
                    // bookEditingInfo, or one with isChange false, uses the new-booking endpoint.
                    if(bookEditingInfo != null && bookEditingInfo.isChange){
                        NetHelper.instance.apiFlight().getIntlFlightChangeBookInitInfo(
                            IntlFlightBookChangeInitParams(bookEditingInfo) .toJson3().toJsonRequestBody()
                        )
                    }else{
                        NetHelper.instance.apiFlight().getIntlFlightBookInitInfoNew(
                            IntlFlightBookInitParams(bookEditingInfo) .toJson3().toJsonRequestBody()
                        )
                    }
                }
                // The settings result is stored through ConfigResp.refreshData before the booking
                // response is returned, so the config is already refreshed when onSuccess runs.
                ConfigResp.refreshData(configJob.await())
                // The value of the api block is this booking response, and it is the result
                // onSuccess receives.
                bookInitApi.await()
            }
            onSuccess {
                view?.hideLoading()
                // Clears any error view left by an earlier failed load before the data is shown.
                view?.hideErrorView()
                view?.getFlightBookInitSuccess(it.resultData)
                // The booking notice comes from the same init result, not from a separate request.
                view?.showBookNotice(it.resultData?.flightBookNoticeData)
            }
            onFailed { it, isNet ->
                view?.hideLoading()
                ToastUtils.showText(it.message)
                // The retry action calls this whole method again, so the reminder request is also
                // sent again.
                view?.showErrorView(it){ getFlightBookInitInfo(bookEditingInfo)}
            }
        }
    }
    /*************************国际航线舱位规则*/
    override fun getFlightCabinRule(bookEditingInfo: QueryIntlBean?) {
        view?.showLoading()
        retrofit {
            api {
                NetHelper.instance.apiFlight().getIntlFlightCabinRule(
                    IntlFlightCabinRuleParams(bookEditingInfo) .toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                view?.hideLoading()
                view?.showFlightCabinRule(it.resultData)
            }
            onFailed { it, isNet ->
                view?.hideLoading()
                ToastUtils.showText(it.message)

            }
        }
    }

    /***************************机票价格改变*/
    //更改国际航线选择
    override fun reCalculateFee(
        isShowTips: Boolean,
        showLoading: Boolean,
        initParams: IntlFlightCheckBookParams?,
        orderFlightList: List<TravelerEntity>?,
        reCalculateFlightList: List<TravelerEntity>?
    ) {
        // showLoading controls both showing and hiding the indicator, so a silent recalculation
        // never hides a spinner that another step is showing.
        if(showLoading){
            view?.showLoading()
        }
        retrofit {
            api {
                NetHelper.instance.apiFlight().reCalculateFeeIntlFlightNew(
                    initParams.toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                if(showLoading){
                    view?.hideLoading()
                }
                // The selection is refreshed only when an order list is given. Both lists are
                // copied to new mutable lists, and this runs before the fee result reaches the
                // view.
                if(orderFlightList != null){
                    view?.showSelection(isShowTips, orderFlightList.toMutableList(), reCalculateFlightList?.toMutableList())
                }
                view?.reCalculateFeeSuccess(it.resultData)
            }
            onFailed { it, isNet ->
                if(showLoading){
                    view?.hideLoading()
                }
                ToastUtils.showText(it.message)
            }
        }
    }

    /*******************************国际航线提醒*/
    //获取国际航线提醒
    override fun remindIntlFlight(bookEditingInfo: QueryIntlBean?) {
        // Runs without a loading indicator because it runs beside the page load.
        retrofit {
            api {
                NetHelper.instance.apiKt().remindIntlFlight(
                    FlightQueryRemindParams(bookEditingInfo).toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                val remindResult = it.resultData
                // A result whose travelTips list is empty is dropped, so the view is called only
                // when there is at least one tip.
                if(remindResult != null && remindResult.travelTips.size > 0){
                    view?.showRemindResult(remindResult)
                }
            }
            // Failures are swallowed, so a reminder error shows neither a toast nor an error view.
            onFailed { it, isNet ->

            }
        }
    }

    /**************************国际机票预定提交*/
    override fun submitOrder(orderParams: IntlFlightOrderParams?) {
        view?.showLoading()
        retrofit {
            api {
                NetHelper.instance.apiFlight().saveIntlOrderAndSubmit(
                    orderParams.toJson3().toJsonRequestBody()
                )
            }
            onSuccess {
                view?.hideLoading()
                view?.submitOrderSuccess(orderParams,it.resultData)
            }
            onFailed { it, isNet ->
                view?.hideLoading()
                // The view may handle the error code itself. The toast appears only when
                // verifyInput does not return true, which includes when no view is attached.
                if(view?.verifyInput(it.errorCode, it.message) != true){
                    ToastUtils.showText(it.message)
                }
            }
        }
    }
}
