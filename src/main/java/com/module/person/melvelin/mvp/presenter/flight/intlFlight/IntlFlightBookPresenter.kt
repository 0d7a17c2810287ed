/*
 * Runs the network calls behind the international flight booking screen and hands each result to
 * the view. Each call serializes a params object to JSON, sends it through the retrofit DSL to a
 * flight or hs service, and casts resultData to the type the view expects. Most calls show loading
 * first, then hide it and toast the message on failure. The init call also starts the tips
 * request, picks the change or new booking endpoint, and shows an error view that can retry.
 */
package com.module.person.melvelin.mvp.presenter.flight.intlFlight

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.IntlFlightSaveResult
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.traveler.TravelerEntity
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
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.intlFlight.IntlFlightBookContract

/**
 * The presenter keeps no fields of its own; every callback goes through the nullable view, so when
 * view is null those calls are skipped.
 */
class IntlFlightBookPresenter : BaseHsBookPresenter<IntlFlightBookContract.View>(), IntlFlightBookContract.Presenter {

    companion object {
        @JvmField
        val requestCode = BasePresenter.REQUEST_CODE
    }

    /**
     * 重算费用
     */
    override fun reCalculateFee(
        isAuto: Boolean,
        data: IntlFlightCheckBookParams,
        newPassengers: List<TravelerEntity>?,
        deletePassengers: List<TravelerEntity>?
    ) {
        // The loading indicator is shown only for automatic recalculation, and only then hidden.
        if (isAuto) view?.showLoading()

        retrofit {
            api {
                // Only the check-book params reach the server; the two passenger lists are used
                // only by the success handler.
                ApiServices.instance.flightService.reCalculateFeeIntlFlight(
                    TravelUtils.toJsonRequestBody(JsonUtil.toJson(data))
                )
            }
            onSuccess {
                if (isAuto) view?.hideLoading()
                // The traveler refresh runs only when newPassengers is non-null, with a null
                // deletePassengers replaced by an empty list, and it runs before the fee result is
                // delivered.
                newPassengers?.let {
                    view?.refreshTraveler(newPassengers, deletePassengers ?: arrayListOf())
                }
                view?.reCalculateFeeSuccess(it.resultData as FlightChargeResult?)
            }
            onFailed { throwable, isParseError ->
                if (isAuto) view?.hideLoading()
                ToastUtils.showText(throwable.message)

            }
        }
    }

    /**
     * 获取 tips
     */
    override fun remindIntlFlight(info: QueryIntlBean) {
        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(FlightQueryRemindParams(info)))
                ApiServices.instance.hsService.remindFlight(body)
            }
            onSuccess {
                // Tips reach the view only for a non-null result with at least one travel tip, so
                // an empty list shows nothing.
                val data = it.resultData as RemindResult?
                if (data != null && data.travelTips.size > 0)
                    view?.showRemind(data)
            }
            // A failed tips request leaves the screen unchanged, with no toast or loading change.
            onFailed { throwable, isParseError ->

            }
        }
    }

    /**
     * 提交订单
     */
    override fun submitOrder(data: IntlFlightOrderParams) {
        // Loading is hidden in both outcomes, so it can't stay on after a failed submit.
        view?.showLoading()

        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(data))
                ApiServices.instance.flightService.saveIntlOrderAndSubmit(body)
            }
            onSuccess {
                view?.hideLoading()
                view?.submitOrderSuccess(it.resultData as IntlFlightSaveResult?)
            }
            onFailed { throwable, isParseError ->
                view?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }


    /**
     * 获取预订校验结果
     */
    override fun checkBooking(
        data: IntlFlightOrderParams,
        data2: IntlFlightCheckBookParams
    ) {
        view?.showLoading()

        retrofit {
            api {
                // Only data2 is sent for validation; data is not sent and is handed back to
                // checkBookingSuccess together with the result.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(data2))
                ApiServices.instance.flightService.checkIntlFlightBook(body)
            }
            onSuccess {
                view?.hideLoading()
                view?.checkBookingSuccess(data, it.resultData as CheckBookingResult?)
            }
            onFailed { throwable, isParseError ->
                view?.hideLoading()
                ToastUtils.showText(throwable.message)

            }
        }
    }

    /**
     * 获取预订校验结果
     */
    override fun checkIsExistsNoUseTicket(
            imPublicFaretype: Boolean,
            data: IntlFlightOrderParams,
            data2: IntlFlightCheckBookParams
    ) {
        // Either value of imPublicFaretype leads to checkBooking with the same two arguments.
        if (imPublicFaretype) {
            checkBooking(data, data2)
        } else {
            checkBooking(data, data2)
        }
    }

    /**
     * 获取预订信息
     */
    override fun getFlightBookInitInfo(info: QueryIntlBean) {
        view?.showLoading(true)
        // The tips request is started alongside the init request, and neither waits for the other.
        remindIntlFlight(info)
        retrofit {
            api {
                // Only isChange == true selects the change-booking init endpoint; false or null,
                // for example a QueryIntlBean whose isChange is null, goes to
                // getIntlFlightBookInitInfo.
                if (info?.isChange == true) {
                    val params =
                        TravelUtils.toJsonRequestBody(JsonUtil.toJson(IntlFlightBookChangeInitParams(info)))
                    ApiServices
                        .instance.flightService.getIntlFlightChangeBookInitInfo(params)
                } else {
                    val params =
                        TravelUtils.toJsonRequestBody(JsonUtil.toJson(IntlFlightBookInitParams(info)))
                    ApiServices
                        .instance.flightService.getIntlFlightBookInitInfo(params)
                }
            }
            onSuccess {
                view?.hideLoading(true)
                view?.getFlightBookInitSuccess(it.resultData as FlightBookChangeInit?)
                // The notice goes to the view after the init data; a null resultData gives a null
                // notice.
                view?.showBookNotice((it.resultData as FlightBookChangeInit?)?.flightBookNoticeData)
            }
            onFailed { throwable, isParseError ->
                view?.hideLoading(false)
                ToastUtils.showText(throwable.message)
                // The retry lambda reruns the whole method, so it shows loading again and repeats
                // the tips request as well.
                view?.showErrorView(throwable) {
                    getFlightBookInitInfo(info)
                }
            }
        }
    }


    /**
     *获取在线退改签
     */
    override fun getFlightCabinRule(info: QueryIntlBean) {
        view?.showLoading()
        retrofit {
            api {
                val params =
                    TravelUtils.toJsonRequestBody(JsonUtil.toJson(IntlFlightCabinRuleParams(info)))
                ApiServices
                    .instance.flightService.getIntlFlightCabinRule(params)
            }
            onSuccess {
                view?.hideLoading()
                view?.showFlightCabinRule(it.resultData as FlightCabinRuleResult?)
            }
            onFailed { throwable, isParseError ->
                view?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }
}
