/*
 * Loads a flight's refund-booking details and submits the refund order, each as one network call.
 * Each public method shows loading on the view, then hands a RetrofitDSL task to a companion
 * helper. That helper sets the request, success handler and failure handler. The `isIntl` flag on
 * `QueryRefundBean` picks the international or domestic endpoint. Success or failure hides
 * loading, then either passes data to the view or shows the error message as a toast.
 */
package com.module.person.melvelin.mvp.presenter.flight.refund

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundBookInit
import com.base.app.core.model.params.flight.FlightSaveRefundParams
import com.base.app.core.util.mapToJsonRequestBody
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.refund.FlightRefundBookContract

class FlightRefundBookPresenter : BasePresenter<FlightRefundBookContract.View>(), FlightRefundBookContract.Presenter {

    //退票初始信息
    override fun getFlightRefundInitInfo(bean: QueryRefundBean?) {
        view?.showLoading(true)

        // Inside this block `this` is the DSL task, so the helper configures the request that
        // `retrofit` runs.
        retrofit {
            requestFlightRefundInitInfo(bean, this@FlightRefundBookPresenter, this)
        }
    }

    //提交退票订单
    override fun submitRefundOrder(bean: QueryRefundBean?, params: FlightSaveRefundParams?) {
        view?.showLoading()

        retrofit {
            requestSubmitRefundOrder(params, bean, this@FlightRefundBookPresenter, this)
        }
    }

    /**
     * The helpers take the presenter as a parameter and read `presenter.view` when a callback
     * fires. If no view is attached at that point, the null-safe calls skip the UI work.
     */
    companion object {

        private fun requestFlightRefundInitInfo(
            bean: QueryRefundBean?, presenter: FlightRefundBookPresenter, task: RetrofitDSL<FlightRefundBookInit>
        ) {
            task.api {
                // A null bean still builds the map, with a null value under every key.
                val map = HashMap<String, Any?>()
                map["OrderId"] = bean?.orderId
                map["PassengerIds"] = bean?.passengerIds
                map["RefundType"] = bean?.refundType

                // Only `isIntl == true` counts as international, so null or false goes domestic.
                // `SegmentIds` is added to the map only for domestic requests.
                if (bean?.isIntl == true) {
                    ApiServices.instance.flightService.getIntlFlightRefundInitInfo(map.mapToJsonRequestBody())
                } else {
                    map["SegmentIds"] = bean?.segmentIds
                    ApiServices.instance.flightService.getFlightRefundInitInfo(map.mapToJsonRequestBody())
                }
            }

            task.onSuccess {
                onRefundInitSuccess(presenter, it)
            }

            task.onFailed { exception, isParseError ->
                onRefundInitFailed(presenter, exception, isParseError)
            }
        }

        private fun onRefundInitSuccess(
            presenter: FlightRefundBookPresenter, data: BaseResp<FlightRefundBookInit>
        ) {
            // Loading is hidden before `resultData` is handed to the view.
            val view = presenter.view
            view?.hideLoading()

            //设置退票初始信息数据
            presenter.view?.getFlightRefundInitInfoSuccess(data.resultData)
        }

        private fun onRefundInitFailed(
            presenter: FlightRefundBookPresenter, exception: HSThrowable, isParseError: Boolean
        ) {
            //关闭加载
            val view = presenter.view
            // The view gets no failure callback; the toast with the exception message is the only
            // error signal.
            view?.hideLoading()

            //弹窗提示错误信息
            ToastUtils.showText(exception.message)
        }


        private fun requestSubmitRefundOrder(
            data: FlightSaveRefundParams?, bean: QueryRefundBean?,
            presenter: FlightRefundBookPresenter, task: RetrofitDSL<Any>
        ) {
            //提交退票订单
            task.api {
                // The whole params object is serialized as the body; `bean` is used only to choose
                // the endpoint.
                val requestBody = JsonUtil.toJson3(data).toJsonRequestBody()
                if (bean?.isIntl == true) {
                    ApiServices.instance.flightService.saveIntlFlightRefundOrder(requestBody)
                } else {
                    ApiServices.instance.flightService.saveFlightRefundOrder(requestBody)
                }
            }

            task.onSuccess {
                // The view receives the params it submitted, not content from the response.
                onSubmitRefundSuccess(presenter, data, it)
            }

            task.onFailed { exception, isParseError ->
                onSubmitRefundFailed(presenter, exception, isParseError)
            }
        }

        private fun onSubmitRefundSuccess(
            presenter: FlightRefundBookPresenter, data: FlightSaveRefundParams?,
            resp: BaseResp<Any>
        ) {
            //关闭加载
            val view = presenter.view
            view?.hideLoading()

            //操作成功
            presenter.view?.submitRefundOrderSuccess(data)
        }

        private fun onSubmitRefundFailed(
            presenter: FlightRefundBookPresenter, exception: HSThrowable, isParseError: Boolean
        ) {
            //关闭加载
            val view = presenter.view
            // Same pattern as the init failure: hide loading, then toast the exception message.
            view?.hideLoading()

            //弹窗提示错误信息
            ToastUtils.showText(exception.message)
        }
    }
}
