/*
 * Presenter for a bus order details screen: it loads an order together with the app settings, and
 * sends cancel, approval and refund-rule requests, passing each result to the view. getOrderDetail
 * runs inside the coroutine retrofit block with two parallel async calls, while the other three
 * methods build RxJava chains registered through addSubscribe. Each method shows loading on the
 * view first and hides it on both the success and failure paths, and failures show a toast with
 * the error message.
 */
package com.module.unit.melvelin.mvp.presenter.bus

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.bus.BusOrderDetails
import com.base.app.core.model.entity.bus.BusRefundRuleResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.bus.BusOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async

class BusOrderDetailsPresenter : BaseOrderPresenter<BusOrderDetailsContract.View>(), BusOrderDetailsContract.Presenter {

    /**
     * The orderID is sent as RelationCode and type as Type.
     */
    override fun getOrderDetail(orderID: String, type: Int) {
        view?.showLoading(true)
        retrofit {
            api {
                // Settings and order details are requested in parallel
                val setting = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }

                val map = mutableMapOf<String, Any>()
                map["RelationCode"] = orderID
                map["Type"] = type
                val resp = async {
                    NetHelper.getInstance().apiBus().getOrderDetail(HsUtil.getRequestBody(map))
                }

                // Both responses are awaited before either is used, so the settings are stored in
                // SettingManage and applied to the order before the view receives it.
                val settingResp = setting.await()
                val orderResp = resp.await()
                SettingManage.getInstance().refreshData(settingResp)

                val orderData: BusOrderDetails? = orderResp.resultData
                // When resultData is null this step is skipped, and orderResp is still returned to
                // onSuccess.
                orderData?.initSetting(settingResp.resultData, 18)

                orderResp
            }
            onSuccess { data ->
                view?.hideLoading(true)

                // The view is notified only when resultData is non-null; otherwise loading is
                // hidden and nothing else happens.
                data.resultData?.let {
                    view?.getOrderDetailSuccess(data.resultData)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The retry action calls getOrderDetail again with the same orderID and type,
                // which repeats both parallel requests.
                view?.showErrorView(e) { getOrderDetail(orderID, type) }
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun cancelOrder(orderNo: String) {
        view?.showLoading()

        val map = mutableMapOf<String, Any>()
        map["OrderNo"] = orderNo

        addSubscribe(
            NetHelper.getInstance().apiBus().cancelBusOrder(HsUtil.getRequestBody(map)).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        // A successful response is expected to carry a non-null Boolean, because
                        // resultData!! throws when it is null.
                        view?.cancelOrderSuccess(data.resultData!!)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    override fun vettingHandleOrder(details: BusOrderDetails?, vettingContent: Int, vettingMemo: String?) {
        view?.showLoading()

        // Callers must pass non-null details, since the !! throws after showLoading and before any
        // request is built.
        val vettingHandle = details!!.vettingHandleInfo

        val map = mutableMapOf<String, Any?>()
        map["ID"] = details.orderId
        // Missing vetting info falls back to empty strings for InstanceID and TemplateNodeID.
        map["InstanceID"] = vettingHandle?.instanceId ?: ""
        map["TemplateNodeID"] = vettingHandle?.templateNodeId ?: ""
        map["VettingContent"] = vettingContent
        // VettingMemo may be null, so the map is typed Any?, and unlike the other requests it is
        // serialized through JSONTools before becoming the request body.
        map["VettingMemo"] = vettingMemo
        map["BusinessType"] = 17
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map))

        addSubscribe(
            NetHelper.getInstance().api().vettingHandleOrder(requestBody).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        view?.vettingHandleOrderSuccess(data.resultData!!)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    override fun getRefundRules(orderNo: String) {
        view?.showLoading()

        val map = mutableMapOf<String, Any>()
        map["OrderNo"] = orderNo

        addSubscribe(
            NetHelper.getInstance().apiBus().getRefundRules(HsUtil.getRequestBody(map)).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<BusRefundRuleResult>() {
                    override fun onSuccess(data: BaseResp<BusRefundRuleResult>) {
                        view?.hideLoading()
                        // As with cancelOrder, a null resultData on success throws here instead of
                        // reaching the view.
                        view?.getRefundRulesSuccess(data.resultData!!)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

}
