package com.module.person.melvelin.mvp.presenter.flight.intlFlight

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.IntlFlightSaveResult
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.domestic.FlightQueryRemindParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightBookChangeInitParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightBookInitParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightCabinRuleParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightCheckBookParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightOrderParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.presenter.BaseHsBookPresenter
import base.BaseListView
import base.BasePresenter
import flightview.IntlFlightBookView

class IntlFlightBookPresenter : BaseHsBookPresenter<IntlFlightBookView>(), BaseListView {

    companion object {
        /**
         * This exposes the code as a static field for Java callers.
         */
        @JvmField
        val requestCode = BasePresenter.requestCode
    }

    /**
     * 重算费用
     */
    fun reCalculateFee(
        isAuto: Boolean,
        data: IntlFlightCheckBookParams?,
        newPassengers: List<*>?,
        deletePassengers: List<*>?
    ) {
        // The loading indicator is shown only for automatic recalculation, but the failure path
        // hides it whether or not it was shown.
        if (isAuto) mvpView?.showLoading()

        retrofit {
            api {
                ApiServices.instance.flightService.reCalculateFeeIntlFlight(
                    TravelUtils.toJsonRequestBody(JsonUtil.toJson(data))
                )
            }
            onSuccess {
                if (isAuto) mvpView?.hideLoading()
                // The fee list is refreshed only when new passengers are given. The deleted list
                // is passed on as it is, even if it is null.
                newPassengers?.let {
                    mvpView?.showFeeList(newPassengers,deletePassengers)
                }
                mvpView?.showChargeResult(it.resultData as FlightChargeResult?)
            }
            onFailed { throwable, isParseError ->
                mvpView?.hideLoading()
                ToastUtils.showText(throwable.message)

            }
        }
    }

    /**
     * 获取 tips
     */
    fun remindIntlFlight(info: QueryIntlBean?) {
        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(FlightQueryRemindParams(info)))
                ApiServices.instance.hsService.remindFlight(body)
            }
            onSuccess {
                val data = it.resultData as RemindResult?
                if (data != null && data.travelTips.size > 0)
                    mvpView?.showRemindTips(data)
            }
            onFailed { throwable, isParseError ->

            }
        }
    }

    /**
     * 提交订单
     */
    fun submitOrder(data: IntlFlightOrderParams?) {
        mvpView?.showLoading()

        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(data))
                ApiServices.instance.flightService.saveIntlOrderAndSubmit(body)
            }
            onSuccess {
                mvpView?.hideLoading()
                mvpView?.showSaveResult(it.resultData as IntlFlightSaveResult?)
            }
            onFailed { throwable, isParseError ->
                mvpView?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }


    /**
     * 获取预订校验结果
     */
    fun checkBooking(
        data: IntlFlightOrderParams?,
        data2: IntlFlightCheckBookParams?
    ) {
        mvpView?.showLoading()

        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(data2))
                ApiServices.instance.flightService.checkIntlFlightBook(body)
            }
            onSuccess {
                mvpView?.hideLoading()
                // Only the check params are sent. The order params come back with the result so
                // the view can go on to submit with them.
                mvpView?.showCheckBookingResult(data, it.resultData as CheckBookingResult?)
            }
            onFailed { throwable, isParseError ->
                mvpView?.hideLoading()
                ToastUtils.showText(throwable.message)

            }
        }
    }

    /**
     * 获取预订校验结果
     */
    fun checkBooking(
            imPublicFaretype: Boolean,
            data: IntlFlightOrderParams?,
            data2: IntlFlightCheckBookParams?
    ) {
        if (imPublicFaretype) {
            checkBooking(data, data2)
        } else {
            checkBooking(data, data2)
        }
    }

    /**
     * 获取预订信息
     */
    fun getFlightBookInitInfo(info: QueryIntlBean?) {
        mvpView?.setPreloading(true)
        // The tips request runs alongside the init request rather than after it, so its result may
        // reach the view before or after the booking data, and a failure there does not affect
        // init.
        remindIntlFlight(info)
        retrofit {
            api {
                // A change booking uses the change-init endpoint. A null query or one not marked
                // as a change goes to the normal init endpoint.
                if (info?.isChange == true) {
                    val params =
                        TravelUtils.toJsonRequestBody(JsonUtil.toJson(IntlFlightBookChangeInitParams(info)))
                    ApiServices
                        .getInstance().flightService.getIntlFlightChangeBookInitInfo(params)
                } else {
                    val params =
                        TravelUtils.toJsonRequestBody(JsonUtil.toJson(IntlFlightBookInitParams(info)))
                    ApiServices
                        .getInstance().flightService.getIntlFlightBookInitInfo(params)
                }
            }
            onSuccess {
                // Set to true on success and false on failure, so the view can tell whether the
                // booking data loaded.
                mvpView?.setBookInitLoading(true)
                // The result from both endpoints is read as FlightBookChangeInit.
                mvpView?.showBookInit(it.resultData as FlightBookChangeInit?)
                mvpView?.showBookNotice((it.resultData as FlightBookChangeInit?)?.flightBookNoticeData)
            }
            onFailed { throwable, isParseError ->
                mvpView?.setBookInitLoading(false)
                ToastUtils.showText(throwable.message)
                // Retrying repeats the whole init, including a fresh tips request, and uses the
                // same query object as before.
                mvpView?.showRetryDialog(throwable) {
                    getFlightBookInitInfo(info)
                }
            }
        }
    }


    /**
     *获取在线退改签
     */
    fun getFlightCabinRule(info: QueryIntlBean?) {
        mvpView?.showLoading()
        retrofit {
            api {
                val params =
                    TravelUtils.toJsonRequestBody(JsonUtil.toJson(IntlFlightCabinRuleParams(info)))
                ApiServices
                    .getInstance().flightService.getIntlFlightCabinRule(params)
            }
            onSuccess {
                mvpView?.hideLoading()
                mvpView?.showCabinRule(it.resultData as FlightCabinRuleResult?)
            }
            onFailed { throwable, isParseError ->
                mvpView?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }
}
