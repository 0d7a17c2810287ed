/*
 * Drives the domestic flight booking screen. Each method turns a params object into a JSON request
 * body, sends it through the retrofit block and hands resultData to a callback on FlightBookView.
 * Most calls pair showLoading with hideLoading and show the failure message as a toast.
 * refreshBookInit loads the page and also starts remindFlight, whose request runs separately.
 */
package com.module.person.melvelin.mvp.presenter.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.params.flight.domestic.FlightBookChangeInitParams
import com.base.app.core.model.params.flight.domestic.FlightBookInitParams
import com.base.app.core.model.params.flight.domestic.FlightCabinRuleParams
import com.base.app.core.model.params.flight.domestic.FlightCheckBookParams
import com.base.app.core.model.params.flight.domestic.FlightOrderParams
import com.base.app.core.model.params.flight.domestic.FlightQueryRemindParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.presenter.BaseHsBookPresenter
import contract.BaseListView
import flightview.FlightBookView
import app.api.ApiServices

/**
 * getView() may return null, so every view call uses ?. and is skipped when there is no view.
 */
class FlightBookPresenter : BaseHsBookPresenter<FlightBookView>(),
    BaseListView {

    /**
     * 重新计算 费用
     */
    fun reCalculateFee(
        showLoading: Boolean,
        checkBook: FlightCheckBookParams,
        changeFeeParams: List<ChangeFeeParam>?,
        changeFeeReasonList: List<ChangeFeeReason>?,
    ) {
        // 费规获取 费用 显示一个慢慢转的效果
        if (showLoading) {
            // showLoading only decides whether the loading indicator appears; the request is sent
            // either way.
            getView()?.showLoading()
        }
        retrofit {
            api {
                ApiServices.instance.flightService.reCalculateFeeFlight(
                    TravelUtils.toJsonRequestBody(JsonUtil.toJson3(checkBook))
                )
            }

            onSuccess {

                // 隐藏加载框
                if (showLoading) {
                    getView()?.hideLoading()
                }

                // Change-fee lines reach the view only when a list was passed in;
                // changeFeeReasonList may still be null and is forwarded as is.
                if (changeFeeParams != null) {
                    getView()?.showChangeFees(changeFeeParams, changeFeeReasonList)
                }

                // This runs on every success and after showChangeFees, so any change-fee lines
                // reach the view before the recalculated fee data.
                getView()?.onFeeCalculated(it.resultData)

            }
            onFailed { t, b ->
                // 隐藏加载框
                getView()?.hideLoading()
                ToastUtils.showText(t.message)
            }
        }

    }

    /**
     * 航班出行提醒
     */
    fun remindFlight(bean: QueryFlightBean?) {
        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(FlightQueryRemindParams(bean)))
                ApiServices.instance.hsService.remindFlight(body)
            }

            onSuccess {
                // Nothing is shown when resultData is null or travelTips is empty. No failure
                // handler is set, so a failed reminder request is not reported to the user.
                it.resultData?.apply {
                    if (travelTips.size > 0) {
                        getView()?.showRemind(this)
                    }
                }
            }
        }
    }

    /**
     * 提交订单
     */
    fun submitOrder(orderParams: FlightOrderParams) {
        getView()?.showLoading()
        retrofit {
            api {
                ApiServices.instance.flightService.submitFlightBook(
                    TravelUtils.toJsonRequestBody(JsonUtil.toJson3(orderParams))
                )
            }

            onSuccess {
                getView()?.hideLoading()
                // The submitted orderParams is passed back together with the response data.
                getView()?.onOrderSubmitted(orderParams, it.resultData)
            }

            onFailed { t, b ->
                getView()?.hideLoading()
                ToastUtils.showText(t.message)
            }
        }
    }

    fun checkBooking(
        orderParams: FlightOrderParams,
        checkBook: FlightCheckBookParams
    ) {
        getView()?.showLoading()
        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(checkBook))
                ApiServices.instance.flightService.checkFlightBook(body)
            }
            onSuccess {
                getView()?.hideLoading()
                // checkBook is only the request body; the view gets orderParams back with the
                // check result.
                getView()?.onBookingChecked(orderParams, it.resultData)
            }
            onFailed { t, b ->
                getView()?.hideLoading()
                ToastUtils.showText(t.message)
            }
        }
    }

    fun checkBookingWithFlag(
        flag : Boolean,
        orderParams: FlightOrderParams,
        checkBook: FlightCheckBookParams
    ){
        if (flag) {
            checkBooking(orderParams, checkBook)
        }else{
            checkBooking(orderParams, checkBook)
        }
    }


    /**
     * 加载预定和改签的初始化数据
     */
    fun refreshBookInit(bean: QueryFlightBean?){
        // The page-level loading state is cleared through onLoadFinished, not through hideLoading.
        getView()?.showPageLoading(true)
        // The reminder request starts first and on its own; the init request below neither waits
        // for it nor depends on it.
        remindFlight(bean)
        retrofit {
            api {
                // For a null bean, isChange == true is false, so the booking-init endpoint is
                // used; only an explicit change request goes to the change-init endpoint.
                if (bean?.isChange == true) {
                    val body = TravelUtils.toJsonRequestBody(
                        JsonUtil.toJson3(
                            FlightBookChangeInitParams(
                                bean
                            )
                        )
                    )
                    ApiServices.instance.flightService.getFlightChangeBookInitInfo(
                        body
                    )
                } else {
                    val body = TravelUtils.toJsonRequestBody(
                        JsonUtil.toJson3(
                            FlightBookInitParams(
                                bean
                            )
                        )
                    )
                    ApiServices.instance.flightService.loadFlightBookingInfo(
                        body
                    )
                }
            }

            onSuccess {
                //完成加载
                getView()?.onLoadFinished(true)
                //预定和改签初始化数据
                getView()?.onBookInit(it.resultData)
                // The notice data comes from the same init response; if resultData is null,
                // showBookNotice receives null.
                getView()?.showBookNotice(it.resultData?.flightBookNoticeData)
            }

            onFailed { t, b ->
                //完成加载
                getView()?.onLoadFinished(false)
                ToastUtils.showText(t.message)
                // The retry lambda calls refreshBookInit again with the same bean, so the reminder
                // request is sent again too.
                getView()?.showLoadError(t){
                    //重试
                    refreshBookInit(bean)
                }
            }
        }
    }

    /**
     * 获取舱位规则
     */
    fun getFlightCabinRule(params: FlightCabinRuleParams){
        getView()?.showLoading()
        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                ApiServices.instance.flightService.getFlightCabinRule(body)
            }

            onSuccess {
                //完成加载
                getView()?.hideLoading()
                getView()?.showCabinRule(it.resultData)
            }

            onFailed { t, b ->
                //完成加载
                getView()?.hideLoading()
                ToastUtils.showText(t.message)
            }
        }
    }
}
