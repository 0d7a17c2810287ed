/*
 * Runs the three network steps of a train refund booking screen: checking the booking, loading the
 * refund form's initial data along with app settings, and saving the refund order. Each public
 * method first shows the view's loading state. It then gives a retrofit DSL block to a private
 * builder that sets the API call and its success and failure handlers. Success handlers hide
 * loading and pass the result to the matching view callback, and failure handlers hide loading and
 * show the error as a toast. The view is read as a nullable reference, so nothing reaches the UI
 * while it is null.
 */
package com.module.unit.melvelin.mvp.presenter.train.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.refundChange.TrainRefundBookInit
import com.base.app.core.model.entity.train.refundChange.TrainRefundCheckBookingResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.base.app.core.model.entity.train.refundChange.TrainRefundSaveResult
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.params.train.TrainRefundBookInitParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import kotlinx.coroutines.async
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.train.refund.TrainRefundBookContract

class TrainRefundBookPresenter : BasePresenter<TrainRefundBookContract.View>(), TrainRefundBookContract.Presenter {

    /**
     * All three builders send the same request body: the entity wrapped in
     * TrainRefundBookInitParams, serialized to JSON.
     */
    private fun buildCheckRefundRequest(bookEditingInfo: TrainRefundEntity, dsl: RetrofitDSL<TrainRefundCheckBookingResult>) {
        dsl.api {
            val params = TrainRefundBookInitParams(bookEditingInfo)
            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
            NetHelper.getInstance().apiTrain().checkTrainRefundBook(body)
        }

        dsl.onSuccess { data ->
            handleCheckRefundSuccess(data)
        }

        dsl.onFailed { e, flag ->
            handleCheckRefundError(e, flag)
        }

    }

    private fun handleCheckRefundSuccess(data: BaseResp<TrainRefundCheckBookingResult>) {
        view?.apply {
            hideLoading()
            checkRefundBookingSuccess(data.resultData)
        }
    }

    /**
     * A failure only ends loading and shows a toast, so the view gets no failure callback and must
     * not wait for one.
     */
    private fun handleCheckRefundError(e: HSThrowable, flag: Boolean) {
        view?.hideLoading()
        ToastUtils.showText(e.message)
    }

    private fun buildTrainRefundInitRequest(bookEditingInfo: TrainRefundEntity, dsl: RetrofitDSL<TrainRefundBookInit>) {
        // Settings and refund info are requested in parallel; the settings are applied before the refund info is returned
        dsl.api {

            // Both async blocks start before either is awaited, so the two requests run at the
            // same time.
            val configAsync = async {
                NetHelper.getInstance().apiKt().getSettingsAndPermission()
            }

            val trainRefundInfoAsync = async {
                val params = TrainRefundBookInitParams(bookEditingInfo)
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                NetHelper.getInstance().apiTrain().getTrainRefundInitInfo(body)
            }

            // ConfigResp is refreshed before the refund info is awaited, so the refund call keeps
            // running while the settings are stored.
            ConfigResp.refreshData(configAsync.await())
            trainRefundInfoAsync.await()
        }

        dsl.onSuccess { data ->
            handleInitInfoSuccess(data)
        }

        dsl.onFailed { e, flag ->
            handleInitInfoError(e, flag)
        }
    }

    private fun handleInitInfoSuccess(data: BaseResp<TrainRefundBookInit>) {
        view?.apply {
            hideLoading()
            getTrainRefundInitInfoSuccess(data.resultData)
        }
    }

    private fun handleInitInfoError(e: HSThrowable, flag: Boolean) {
        view?.hideLoading()
        ToastUtils.showText(e.message)
    }

    private fun buildSubmitRefundRequest(bookEditingInfo: TrainRefundEntity, dsl: RetrofitDSL<TrainRefundSaveResult>) {
        dsl.api {
            val params = TrainRefundBookInitParams(bookEditingInfo)
            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
            NetHelper.getInstance().apiTrain().saveTrainRefundOrder(body)
        }

        dsl.onSuccess { data ->
            handleSubmitRefundSuccess(data)
        }

        dsl.onFailed { e, flag ->
            handleSubmitRefundError(e, flag)
        }
    }

    private fun handleSubmitRefundSuccess(data: BaseResp<TrainRefundSaveResult>) {
        view?.apply {
            hideLoading()
            // The view receives true only when resultData is non-null and its IsSuccess is true,
            // so a missing resultData counts as not saved.
            submitRefundOrderSuccess(data.resultData?.IsSuccess == true)
        }
    }

    private fun handleSubmitRefundError(e: HSThrowable, flag: Boolean) {
        view?.hideLoading()
        ToastUtils.showText(e.message)
    }

    /**
     * The loading state shown here is hidden by whichever handler runs, success or failure, so
     * each of the three paths clears it.
     */
    override fun checkRefundBooking(bookEditingInfo: TrainRefundEntity) {
        view?.showLoading()
        retrofit<TrainRefundCheckBookingResult> {
            buildCheckRefundRequest(bookEditingInfo, this)
        }
    }

    override fun getTrainRefundInitInfo(bookEditingInfo: TrainRefundEntity) {
        view?.showLoading(true)
        retrofit<TrainRefundBookInit> {
            buildTrainRefundInitRequest(bookEditingInfo, this)
        }
    }

    override fun submitRefundOrder(bookEditingInfo: TrainRefundEntity) {
        view?.showLoading()
        retrofit<TrainRefundSaveResult> {
            buildSubmitRefundRequest(bookEditingInfo, this)
        }
    }

}
