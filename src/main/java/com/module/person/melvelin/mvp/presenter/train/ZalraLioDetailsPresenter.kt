/*
 * Loads a train order's details, cancels it, and fetches its confirmation sheets by posting order
 * ids through the `retrofit` request DSL. Every method follows the same pattern: show a loading
 * state, build a parameter map into a request body inside `api`, then hand `resultData` to the
 * view in `onSuccess` or hide loading and toast the error in `onFailed`. All view calls are
 * null-safe, so results that arrive with no view attached are dropped.
 */
package com.module.person.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.train.order.TrainConfirmationItemEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.module.person.melvelin.mvp.contract.train.ZalraLioDetailsContract
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async

class ZalraLioDetailsPresenter : BaseOrderPresenter<ZalraLioDetailsContract.View>(), ZalraLioDetailsContract.Presenter {

    override fun getOrderDetail(orderID: String) {
        view?.showLoading(true)
        retrofit {
            api {
                // Settings and order details load in parallel; settings are refreshed before the details are returned
                val settingsAsync = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val detailsAsync = async {
                    val params = mutableMapOf<String, Any>()
                    params["orderID"] = orderID
                    NetHelper.getInstance().apiTrain().getZalraLioDetail(HsUtil.getRequestBody(params))
                }
                // Settings are awaited first, so the shared `SettingManage` data is refreshed
                // before the details result leaves the block. If either awaited call throws, the
                // block ends without returning details.
                SettingManage.getInstance().refreshData(settingsAsync.await())
                // The block's last expression is its result, and `onSuccess` receives it as `it`.
                detailsAsync.await()
            }

            onSuccess {
                view?.getOrderDetailSuccess(it.resultData)
                view?.showContainer()
                view?.hideLoading(true)
            }

            onFailed { errorInfo, _ ->
                view?.hideLoading()
                // The retry action re-calls this method with the same `orderID`, which restarts
                // both the settings request and the details request.
                view?.showErrorView(errorInfo) { getOrderDetail(orderID) }
                ToastUtils.showShort(errorInfo.message)
            }
        }
    }

    override fun cancelOrder(orderID: String) {
        view?.showLoading()
        retrofit {
            api {
                val params = mutableMapOf<String, Any>()
                params["orderID"] = orderID
                NetHelper.getInstance().apiTrain().cancelZalraLio(HsUtil.getRequestBody(params))
            }

            onSuccess {
                view?.hideLoading()
                // Loading is hidden before the view is told, so the view can navigate or refresh
                // without the indicator still showing.
                view?.cancelOrderSuccess(it.resultData)
            }

            onFailed { errorInfo, _ ->
                view?.hideLoading()
                ToastUtils.showShort(errorInfo.message)
            }
        }
    }

    override fun getConfirmationList(orderID: String?) {
        view?.showLoading()
        retrofit {
            api {
                val params = mutableMapOf<String, Any>()
                // A null `orderID` is sent as an empty string, so the request still goes out. This
                // endpoint uses the key `OrderId`, while the detail and cancel requests use
                // `orderID`.
                params["OrderId"] = orderID ?: ""
                NetHelper.getInstance().apiTrain().getTrainConfirmationList(HsUtil.getRequestBody(params))
            }

            onSuccess {
                view?.hideLoading()
                view?.getConfirmationListSuccess(it.resultData)
            }

            onFailed { errorInfo, _ ->
                view?.hideLoading()
                ToastUtils.showShort(errorInfo.message)
            }
        }
    }

    override fun getConfirmationDetails(
        orderID: String?,
        confirmationItem: TrainConfirmationItemEntity?
    ) {
        view?.showLoading()
        retrofit {
            api {
                val params = mutableMapOf<String, Any>()
                params["OrderId"] = orderID ?: ""
                // With no selected item, the sheet id is sent as an empty string rather than being
                // left out of the request.
                params["ConfirmationSheetInfoId"] = confirmationItem?.id ?: ""
                NetHelper.getInstance().apiTrain().getTrainConfirmationDetails(HsUtil.getRequestBody(params))
            }

            onSuccess {
                view?.hideLoading()
                view?.getConfirmationDetailsSuccess(it.resultData)
            }

            onFailed { errorInfo, _ ->
                view?.hideLoading()
                ToastUtils.showShort(errorInfo.message)
            }
        }
    }
}
