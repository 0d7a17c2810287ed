/*
 * Presenter for a hotel order details screen that loads the details and handles approval
 * (vetting), cancellation and refund checks. Each action shows a loading indicator and builds a
 * JSON body inside the retrofit builder's api block. The onSuccess or onFailed block then hides
 * loading and reports to the view, or shows a toast. The isIntl flag picks the international or
 * domestic hotel endpoint. Every view call uses a safe call, so nothing is shown while no view is
 * attached.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import hotel.HotelOrderDetailsView
import kotlinx.coroutines.async
import vetting.VettingPresenter

class HotelOrderDetailsNewPresenter : BaseOrderPresenter<HotelOrderDetailsView>(), VettingPresenter {

    override fun getOrderDetail(orderID: String, isIntl: Boolean) {
        view?.showLoading(true)

        retrofit {
            api {
                // 并行请求配置与订单详情，先刷新配置再返回详情
                val configJob = async { NetHelper.core().apiKt().getSettingsAndPermission() }
                val orderDetailApi = async {
                    val map = LinkedHashMap<String, Any?>()
                    map["orderID"] = orderID
                    // The map source from SettingsStore is sent with the order ID so the details
                    // match the map provider currently selected.
                    map["MapSource"] = SettingsStore.getMapSource()
                    val jsonBodyRequest = TravelUtils.mapToJsonRequestBody(map)
                    if (isIntl) {
                        NetHelper.core().apiHotel().getIntlHotelOrderDetail(jsonBodyRequest)
                    } else {
                        NetHelper.core().apiHotel().getHotelOrderDetail(jsonBodyRequest)
                    }
                }
                // The config job is awaited first, so ConfigResp is refreshed before
                // showOrderDetails runs. If configJob.await() throws, the api block ends without
                // returning the details.
                ConfigResp.refreshData(configJob.await())
                orderDetailApi.await()
            }

            onSuccess {
                // The view is refreshed with the details before any open dialog is dismissed and
                // the loading and error views are hidden.
                view?.showOrderDetails(it.resultData)

                view?.dismissDialog()

                view?.hideLoading()
                view?.hideErrorView()
            }

            onFailed { e, _ ->
                view?.hideLoading()
                // The retry action calls getOrderDetail again with the same arguments, which
                // repeats both the config request and the details request.
                view?.showErrorView(e) {
                    getOrderDetail(orderID, isIntl)
                }
                ToastUtils.showText(e.message)
            }
        }
    }

    /*
    审批相关
     */
    override fun vettingHandleOrder(details: HotelOrderDetails?, vettingContent: Int, vettingMemo: String?, isIntl: Boolean) {
        view?.showLoading()

        retrofit {
            api {
                // Callers must pass non-null details, because the !! throws on null before any
                // request is built.
                val vettingHandleInfo = details!!.getVettingHandleInfo()
                val map = LinkedHashMap<String, Any>()
                map["ID"] = details.getOrderID()
                // Both InstanceID and TemplateNodeID are always sent; when there is no handle info
                // they fall back to empty strings.
                map["InstanceID"] = if (vettingHandleInfo != null) vettingHandleInfo.getInstanceId() else ""
                map["TemplateNodeID"] = if (vettingHandleInfo != null) vettingHandleInfo.getTemplateNodeId() else ""
                map["VettingContent"] = vettingContent
                map["VettingMemo"] = vettingMemo ?: ""
                // isIntl also sets BusinessType here: 5 for international and 4 for domestic.
                map["BusinessType"] = if (isIntl) 5 else 4
                // Unlike getOrderDetail and cancelOrder, the map is serialized through
                // JsonUtil.toJson3 and then wrapped by toJsonRequestBody.
                val jsonBodyRequest = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
                NetHelper.core().apiKt().vettingHandleOrderNew(jsonBodyRequest)
            }

            onSuccess {
                view?.hideLoading()

                view?.showVettingResult(it.resultData)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /*
    取消订单相关
     */
    override fun cancelOrder(orderID: String, isIntl: Boolean) {
        view?.showLoading()

        retrofit {
            api {
                val map = LinkedHashMap<String, Any?>()
                map["orderID"] = orderID
                val jsonBodyRequest = TravelUtils.mapToJsonRequestBody(map)
                if (isIntl) {
                    NetHelper.core().apiHotel().cancelIntlHotelOrder(jsonBodyRequest)
                } else {
                    NetHelper.core().apiHotel().cancelHotelOrder(jsonBodyRequest)
                }
            }

            onSuccess {
                view?.hideLoading()

                // Success is judged by the response's own isSuccess flag. On failure,
                // resultData.message is shown as a toast and the view is not told of the result.
                if (it.isSuccess) {
                    view?.onCancelOrderResult(true)
                } else {
                    ToastUtils.showText(it.resultData.message)
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /*
    查询是否可申请退款
     */
    override fun checkOrderCanRefund(orderID: String) {
        view?.showLoading()

        retrofit {
            api {
                val map = LinkedHashMap<String, Any>()
                // This request uses the key OrderID, whereas getOrderDetail and cancelOrder use
                // orderID.
                map["OrderID"] = orderID
                val jsonBodyRequest = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
                NetHelper.core().apiHotel().checkOrderCanRefund(jsonBodyRequest)
            }

            onSuccess {
                view?.hideLoading()

                // Unlike cancelOrder, this checks resultData.isSuccess, so only a positive refund
                // check opens the refund page.
                if (it.resultData.isSuccess) {
                    view?.openRefundBook()
                } else {
                    ToastUtils.showText(it.resultData.message)
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

}
