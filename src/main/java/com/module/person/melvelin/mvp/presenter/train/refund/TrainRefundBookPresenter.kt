/*
 * Drives the train refund booking screen through three server calls: loading the refund's initial
 * data, checking the refund, and submitting it. Each call shows the view's loading state, builds a
 * request body from the original order id, route id and passenger ids of the given
 * TrainRefundEntity, and sends it with the retrofit DSL. On success it hides loading and passes
 * the result to the matching view callback; on failure it hides loading and shows the error
 * message as a toast. The initial-data call also fetches settings concurrently and stores them in
 * SettingManage before the refund data is returned.
 */
package com.module.person.melvelin.mvp.presenter.train.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.train.refund.TrainRefundBookContract
import kotlinx.coroutines.async

class TrainRefundBookPresenter : BasePresenter<TrainRefundBookContract.View>(),TrainRefundBookContract.Presenter{

    override fun getTrainRefundInitInfo(bookEditingInfo: TrainRefundEntity?) {

        view?.showLoading(true)
        retrofit {
            api {
                // Settings and refund init data are requested in parallel; settings are applied first
                val refundInitDef = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }

                val bookBaseInfoDef = async {
                    // A null entity still yields all three keys, each mapped to null.
                    val params = hashMapOf<String?, Any?>().apply {
                        put("OriginOrderId", bookEditingInfo?.originOrderId)
                        put("OriginRouteId", bookEditingInfo?.originRouteId)
                        put("PassengerIds", bookEditingInfo?.passengerIds)
                    }
                    NetHelper.getInstance().apiTrain().getTrainRefundInitInfo(HsUtil.getRequestBody(params))
                }

                // Awaiting settings first means a settings failure throws here, before the refund
                // result is awaited, and SettingManage is refreshed before the view receives any
                // init data.
                SettingManage.getInstance().refreshData(refundInitDef.await())
                // As the lambda's last expression, this response is the block's result, which
                // onSuccess receives as it.
                bookBaseInfoDef.await()
            }

            onSuccess {
                view?.hideLoading()
                // The safe call skips delivery when no view is attached.
                view?.getTrainRefundInitInfoSuccess(it.resultData)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }

    }

    override fun checkRefundBooking(bookEditingInfo: TrainRefundEntity?) {
        view?.showLoading()
        retrofit {
            api {
                // The check sends the same three parameters as the submit call below.
                val params = hashMapOf<String, Any?>().apply {
                    put("OriginOrderId", bookEditingInfo?.originOrderId)
                    put("OriginRouteId", bookEditingInfo?.originRouteId)
                    put("PassengerIds", bookEditingInfo?.passengerIds)
                }
                NetHelper.getInstance().apiTrain().checkTrainRefundBook(HsUtil.getRequestBody(params))
            }

            onSuccess {
                view?.hideLoading()
                view?.checkRefundBookingSuccess(it.resultData)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun submitRefundOrder(bookEditingInfo: TrainRefundEntity?) {

        view?.showLoading()
        retrofit {
            api {
                val params = hashMapOf<String, Any?>().apply {
                    put("OriginOrderId", bookEditingInfo?.originOrderId)
                    put("OriginRouteId", bookEditingInfo?.originRouteId)
                    put("PassengerIds", bookEditingInfo?.passengerIds)
                }
                NetHelper.getInstance().apiTrain().saveTrainRefundOrder(HsUtil.getRequestBody(params))
            }

            onSuccess {
                view?.hideLoading()
                // Only the IsSuccess flag is forwarded, not the whole result data.
                view?.submitRefundOrderSuccess(it.resultData.IsSuccess)
            }

            // Loading is hidden here too, so a failed submit does not leave the indicator showing.
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

}
