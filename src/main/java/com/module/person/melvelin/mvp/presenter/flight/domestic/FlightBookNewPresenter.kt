/*
 * Drives the domestic flight booking screen by turning each request object into a JSON body,
 * sending it through the retrofit DSL to the flight or common API and passing the result to the
 * view. Most calls show a loading indicator first and hide it in both the success and failure
 * callbacks. Failures show the error message in a toast. The init and insurance calls choose the
 * change-booking endpoint when the query is marked as a change, and otherwise use the new-booking
 * endpoint. checkBooking returns the caller's order params to the view together with the check
 * result, and submitOrder sends those params to be saved.
 */
package com.module.person.melvelin.mvp.presenter.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightSaveResult
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.flight.domestic.FlightBookChangeInitParams
import com.base.app.core.model.params.flight.domestic.FlightBookInitParams
import com.base.app.core.model.params.flight.domestic.FlightCabinRuleParams
import com.base.app.core.model.params.flight.domestic.FlightCheckBookParams
import com.base.app.core.model.params.flight.domestic.FlightOrderParams
import com.base.app.core.model.params.flight.domestic.FlightQueryRemindParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightBookNewContract
import com.module.person.melvelin.mvp.presenter.BaseHsBookPresenter

class FlightBookNewPresenter : BaseHsBookPresenter<FlightBookNewContract.View>(),
    FlightBookNewContract.Presenter {

    /**
     * Starts the reminder request and the init request together without waiting for either. Their
     * results can reach the view in any order. On failure the retry hook calls this whole method
     * again, so a retry also asks for reminders again.
     */
    override fun getFlightBookInitInfo(bookEditingInfo: QueryFlightBean?) {
        view?.showLoading(true)
        remindFlight(bookEditingInfo)
        retrofit<FlightBookChangeInit> {
            api {
                // A null query is sent to the new-booking endpoint as FlightBookInitParams(null),
                // because the isChange check needs a non-null value.
                if (bookEditingInfo != null && bookEditingInfo.isChange) {
                    NetPersonHelper.getInstance().apiFlight().getFlightChangeBookInitInfo(
                        HsUtil.getRequestBody(JSONTools.objectToJson(FlightBookChangeInitParams(bookEditingInfo)))
                    )
                } else {
                    NetPersonHelper.getInstance().apiFlight().loadFlightBookingInfo(
                        HsUtil.getRequestBody(JSONTools.objectToJson(FlightBookInitParams(bookEditingInfo)))
                    )
                }
            }
            onSuccess {
                // The true argument matches the showLoading(true) call above, and the failure path
                // passes false instead. Success hands the whole init data to the view first, then
                // its notice data on its own.
                view?.hideLoading(true)
                view?.getFlightBookInitSuccess(it.resultData)
                view?.showBookNotice(it.resultData?.flightBookNoticeData)
            }
            onFailed { error, _ ->
                view?.hideLoading(false)
                ToastUtils.showShort(error.message)
                // The lambda given to the error view lets the user retry the same init request
                // with the same query object.
                view?.showErrorView(error) {
                    getFlightBookInitInfo(bookEditingInfo)
                }
            }
        }
    }

    /**
     * Calls the same endpoints as getFlightBookInitInfo but uses only part of the response. The
     * insurance info is always used, and the charge info only for change bookings. Failure shows a
     * toast and no error view.
     */
    override fun refreshInsurances(bookEditingInfo: QueryFlightBean?) {
        view?.showLoading(true)
        retrofit<FlightBookChangeInit> {
            api {
                if (bookEditingInfo != null && bookEditingInfo.isChange) {
                    NetPersonHelper.getInstance().apiFlight().getFlightChangeBookInitInfo(
                        HsUtil.getRequestBody(JSONTools.objectToJson(FlightBookChangeInitParams(bookEditingInfo)))
                    )
                } else {
                    NetPersonHelper.getInstance().apiFlight().loadFlightBookingInfo(
                        HsUtil.getRequestBody(JSONTools.objectToJson(FlightBookInitParams(bookEditingInfo)))
                    )
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.refreshInsurancesSuccess(it.resultData?.insuranceInfo, true)
                // For change bookings the fee shown on screen comes from the init response's
                // chargeInfo rather than from a separate reCalculateFee call.
                if (bookEditingInfo != null && bookEditingInfo.isChange) {
                    view?.reCalculateFeeSuccess(it.resultData?.chargeInfo)
                }
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * The caller sends the check-book params as they are, and the server returns the new charges.
     * The isLoading flag only controls whether the loading indicator is shown and hidden on
     * success.
     */
    override fun reCalculateFee(
        isLoading: Boolean,
        initParams: FlightCheckBookParams,
        travelers: List<TravelerEntity>?,
        quickTravelers: List<TravelerEntity>?
    ) {
        if (isLoading) view?.showLoading()
        retrofit<FlightChargeResult> {
            api {
                val request =
                    HsUtil.getRequestBody(JSONTools.objectToJson(initParams))
                NetPersonHelper.getInstance().apiFlight().reCalculateFeeFlight(request)
            }
            onSuccess {
                if (isLoading)
                    view?.hideLoading()
                // A null travelers list skips the traveler refresh completely. A null
                // quickTravelers becomes an empty list, so a list of two travelers with no quick
                // travelers refreshes with those two and an empty list.
                travelers?.apply {
                    view?.refreshTraveler(this, quickTravelers ?: arrayListOf())
                }
                view?.reCalculateFeeSuccess(it.resultData)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * Runs in the background with no loading indicator and no failure handler, so errors are not
     * shown to the user. The view gets a reminder only when the response is non-null and has at
     * least one travel tip.
     */
    override fun remindFlight(bookEditingInfo: QueryFlightBean?) {
        retrofit<RemindResult> {
            api {
                val request =
                    HsUtil.getRequestBody(JSONTools.objectToJson(FlightQueryRemindParams(bookEditingInfo)))
                NetPersonHelper.getInstance().apiCommon().remindFlight(request)
            }
            onSuccess {
                val data = it.resultData
                if (data != null && data.travelTips.size > 0) {
                    view?.showRemind(data)
                }
            }
        }
    }

    /**
     * Sends the caller's rule params as they are and passes the result, which may be null,
     * straight to showFlightCabinRule.
     */
    override fun getFlightCabinRule(ruleParams: FlightCabinRuleParams) {
        view?.showLoading()
        retrofit<FlightCabinRuleResult> {
            api {
                val request =
                    HsUtil.getRequestBody(JSONTools.objectToJson(ruleParams))
                NetPersonHelper.getInstance().apiFlight().getFlightCabinRule(request)
            }
            onSuccess {
                view?.hideLoading()
                view?.showFlightCabinRule(it.resultData)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun checkIsExistsNoUseTicket(
        isChange: Boolean,
        orderParams: FlightOrderParams,
        checkBookParams: FlightCheckBookParams
    ) {
        if (isChange) {
            checkBooking(orderParams, checkBookParams)
        } else {
            checkBooking(orderParams, checkBookParams)
        }
    }

    /**
     * Only checkBookParams are sent to the server. orderParams are just held in the callback and
     * handed back with the check result.
     */
    override fun checkBooking(
        orderParams: FlightOrderParams,
        checkBookParams: FlightCheckBookParams
    ) {
        view?.showLoading()
        retrofit<CheckBookingResult> {
            api {
                NetPersonHelper.getInstance().apiFlight().checkFlightBook(
                    HsUtil.getRequestBody(JSONTools.objectToJson(checkBookParams))
                )
            }
            onSuccess {
                view?.hideLoading()
                view?.checkBookingSuccess(orderParams, it.resultData)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * Sends the order params to the save endpoint. On success the view gets both the params that
     * were sent and the saved result.
     */
    override fun submitOrder(orderParams: FlightOrderParams) {
        view?.showLoading()
        retrofit<FlightSaveResult> {
            api {
                val request =
                    HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))
                NetPersonHelper.getInstance().apiFlight().submitFlightBook(request)
            }
            onSuccess {
                view?.hideLoading()
                view?.submitOrderSuccess(orderParams, it.resultData)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }
}
