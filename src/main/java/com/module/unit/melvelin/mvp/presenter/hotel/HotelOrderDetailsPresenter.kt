/*
 * Presenter for the hotel order details screen. It loads an order's details together with the
 * app's initial settings, and sends cancel, approval and refund-check requests. Each action builds
 * a request body, runs it through the retrofit block's api, onSuccess and onFailed steps, hides
 * the view's loading state, and then either calls back the view or shows a toast. The isIntl flag
 * picks the international or domestic endpoint and the type codes sent. All view calls use view?.,
 * so nothing is shown once the view is gone.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.hotel.HotelOrderDetails
import com.base.app.core.model.entity.order.CancelResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.hotel.HotelOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async

class HotelOrderDetailsPresenter : BaseOrderPresenter<HotelOrderDetailsContract.View>(), HotelOrderDetailsContract.Presenter {
    override fun getOrderDetail(orderID: String, isIntl: Boolean) {
        // Type 11 is used for international orders and 2 for domestic ones, the same codes later
        // passed to initSetting.
        super.getLxdPredict(if (isIntl) 11 else 2, orderID)
        view?.showLoading(true)

        retrofit {
            this.api {
                // Settings and order details are loaded in parallel
                val settingAsync = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }
                val async = async {
                    val params = LinkedHashMap<String, String>()
                    params["orderID"] = orderID
                    val body = HsUtil.getRequestBody(params)
                    if (isIntl) {
                        NetHelper.getInstance().apiHotel().getIntlHotelOrderDetail(body)
                    } else {
                        NetHelper.getInstance().apiHotel().getHotelOrderDetail(body)
                    }
                }

                // Both results are needed before the response is built, so the block waits on
                // each. The settings are stored in SettingManage before the details are converted.
                val resp = settingAsync.await()
                val detail = async.await()
                SettingManage.getInstance().refreshData(resp)

                // The service answers the newer details form; this screen reads the older one,
                // filled from the same JSON.
                val older = BaseResp<HotelOrderDetails>(detail).apply {
                    // The details are written to JSON and read back as HotelOrderDetails. A null
                    // resultData stays null.
                    resultData = detail.resultData?.let { JSONTools.jsonToBean(JSONTools.objectToJson(it), HotelOrderDetails::class.java) }
                }
                // The converted order gets the freshly loaded settings and the same 11/2 code
                // before it reaches the view.
                older.resultData?.initSetting(resp.resultData, if (isIntl) 11 else 2)
                older
            }
            this.onSuccess {
                view?.hideLoading(true)
                // A success with no resultData hides loading but never calls
                // getOrderDetailSuccess.
                it.resultData?.let { data ->
                    this@HotelOrderDetailsPresenter.view?.getOrderDetailSuccess(data)
                }
            }
            this.onFailed { t, _ ->
                view?.hideLoading()
                // The retry reruns the whole load, including the prediction call and the settings
                // request.
                view?.showErrorView(t) {
                    getOrderDetail(orderID, isIntl)
                }
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun cancelOrder(orderID: String, isIntl: Boolean) {

        view?.showLoading()

        retrofit {
            this.api {
                val params = LinkedHashMap<String, String>()
                params["orderID"] = orderID
                val body = HsUtil.getRequestBody(params)
                if (isIntl) {
                    NetHelper.getInstance().apiHotel().cancelIntlHotelOrder(body)
                } else {
                    NetHelper.getInstance().apiHotel().cancelHotelOrder(body)
                }
            }
            this.onSuccess {
                view?.hideLoading()
                // A reply that reports isSuccess false shows the message from resultData instead
                // of notifying the view.
                if (it.isSuccess) {
                    view?.cancelOrderSuccess(true)
                } else {
                    ToastUtils.showShort(it.resultData.message)
                }

            }
            this.onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }

    }

    override fun vettingHandleOrder(details: HotelOrderDetails?, vettingContent: Int, vettingMemo: String, isIntl: Boolean) {
        view?.showLoading()

        retrofit {
            this.api {
                // details must not be null, since the !! throws on null. A missing instance or
                // template node ID is sent as an empty string.
                val vettingHandleInfo = details!!.vettingHandleInfo
                val params = LinkedHashMap<String, Any?>()
                params["ID"] = details.orderID
                params["InstanceID"] = vettingHandleInfo?.instanceId ?: ""
                params["TemplateNodeID"] = vettingHandleInfo?.templateNodeId ?: ""
                params["VettingContent"] = vettingContent
                params["VettingMemo"] = vettingMemo
                // Business type 5 marks international and 4 domestic for this approval call,
                // unlike the 11/2 codes in getOrderDetail.
                params["BusinessType"] = if (isIntl) 5 else 4
                // The map holds both numbers and strings, so it is serialised to JSON before the
                // body is built.
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                NetHelper.getInstance().apiKt().vettingHandleOrderNew(body)
            }
            this.onSuccess {
                view?.hideLoading()
                // The view gets false whenever resultData or its isResult is missing.
                view?.vettingHandleOrderSuccess(it.resultData?.isResult == true)
            }
            this.onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }

    }

    override fun checkOrderCanRefund(orderID: String) {
        val params = LinkedHashMap<String, String>()
        params["OrderID"] = orderID
        // The key here is "OrderID", where the other requests use "orderID". The body is built
        // before the retrofit block starts.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(params))
        retrofit<CancelResult> {
            api { NetHelper.getInstance().apiHotel().checkOrderCanRefund(body) }
            onSuccess { data ->
                view?.hideLoading()
                // Success here depends on resultData.isSuccess, not on the response's own
                // isSuccess flag used in cancelOrder.
                if (data.resultData.isSuccess) {
                    view?.checkOrderCanRefundSuccess()
                } else {
                    ToastUtils.showShort(data.resultData.message)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

}
