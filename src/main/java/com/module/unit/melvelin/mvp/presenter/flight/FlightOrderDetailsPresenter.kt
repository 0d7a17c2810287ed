/*
 * Presenter for the flight order details screen: each method shows a loading indicator, sends its
 * request, hides the indicator and then hands the result to the view or shows the error message as
 * a toast. The order details use two requests run in parallel, while every other method sends one.
 * Two request styles sit side by side. One is the coroutine-based retrofit DSL with api, onSuccess
 * and onFailed blocks. The other uses RxJava observables composed with the shared scheduler helper
 * and registered through addSubscribe. Every view call uses a safe call, so while the view is null
 * those calls are skipped.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.flight.AirFlightSeatEntity
import com.base.app.core.model.entity.flight.domestic.AirOnlineEntity
import com.base.app.core.model.entity.flight.FlightOrderDetails
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.flight.FlightOnlineParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.flight.FlightOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async

/**
 * @Description 机票订单详情
 */
class FlightOrderDetailsPresenter : BaseOrderPresenter<FlightOrderDetailsContract.View>(), FlightOrderDetailsContract.Presenter {

    /*** 获取相关的订单详情数据 */
    override fun getOrderDetail(orderID: String, type: Int) {
        // Base-class call made with the fixed argument 1 and the order ID before the loading
        // indicator appears; nothing in this method uses its result.
        super.getLxdPredict(1, orderID)
        view?.showLoading(true)
        retrofit(this) {
            api {
                // Both async blocks start before either is awaited, so the init-settings request
                // and the order-detail request run at the same time rather than one after the
                // other.
                val req1 = async {
                    //初始化配置
                    NetHelper.getInstance().apiKt().geInitSetting()
                }
                val req2 = async {
                    val params = LinkedHashMap<String, Any>()
                    params["ID"] = orderID
                    params["Type"] = type
                    val body = HsUtil.getRequestBody(params)
                    NetHelper.getInstance().apiFlight().getFlightOrderDetail(body)
                }
                // The value this api block returns (res2) is what onSuccess receives, so the
                // detail response reaches the view with the settings applied below.
                val res1 = req1.await()
                val res2 = req2.await()
                //更新初始化数据
                SettingManage.getInstance().refreshData(res1)
                // The new settings are stored in SettingManage and also passed into the order
                // details through initSetting, so the details use the settings from this same
                // load; without detail data the settings are still refreshed.
                if (res2.resultData != null) {
                    res2.resultData?.initSetting(res1.resultData)
                }
                res2
            }
            onSuccess {
                view?.hideLoading(true)
                if (it.resultData != null) {
                    view?.getOrderDetailSuccess(it.resultData!!)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The error view gets a retry action that calls this method again with the same
                // orderID and type, which repeats the base-class call and both requests.
                view?.showErrorView(e) {
                    getOrderDetail(orderID, type)
                }
                ToastUtils.showShort(e.message)
            }
        }
    }

    /*** 取消订单 */
    override fun cancelOrder(travelID: String) {
        view?.showLoading()
        val params = LinkedHashMap<String, Any>()
        params["TravelID"] = travelID
        // The map is turned into a JSON string before the body is built, unlike getOrderDetail,
        // which passes the map itself to getRequestBody.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(params))
        addSubscribe(
                NetHelper.getInstance().api().cancelFlightOrder(body)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(object : BaseObserver<Boolean>() {
                            override fun onSuccess(data: BaseResp<Boolean>) {
                                view?.hideLoading()
                                view?.cancelOrderSuccess(data.resultData!!)
                            }

                            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                                view?.hideLoading()
                                ToastUtils.showShort(e.message)
                            }
                        }))
    }

    /*** 审批操作 */
    override fun vettingHandleOrder(details: FlightOrderDetails?, vettingContent: Int, vettingMemo: String?) {
        view?.showLoading()
        // A null originBookingID counts as empty, so it selects the non-MelveLin business type.
        val isMelveLin = StrUtil.isNotEmpty(details?.originBookingID ?: "")
        val vettingHandleInfo: VettingHandleInfoEntity? = details?.vettingHandleInfo
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // Missing details or approval info fall back to empty strings for ID, InstanceID and
        // TemplateNodeID, while VettingMemo may be sent as null.
        params["ID"] = details?.id ?: ""
        params["InstanceID"] = vettingHandleInfo?.instanceId ?: ""
        params["TemplateNodeID"] = vettingHandleInfo?.templateNodeId ?: ""
        params["VettingContent"] = vettingContent
        params["VettingMemo"] = vettingMemo
        // BusinessType follows the originBookingID check: details with originBookingID "B1" send
        // 10, while an empty or absent one sends 2.
        params["BusinessType"] = if (isMelveLin) 10 else 2
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(params))
        addSubscribe(NetHelper.getInstance().api().vettingHandleOrder(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        // The result is passed on as nullable here, so the view gets null when the
                        // response carries no data.
                        view?.vettingHandleOrderSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    /*** 获取选座数据 */
    override fun getChooseSeatMapInitInfo(orderID: String, segmentID: String) {
        view?.showLoading()
        val params = LinkedHashMap<String, Any>()
        params["OrderID"] = orderID
        params["SegmentID"] = segmentID
        // The seat map request posts OrderID and SegmentID as a map body, and on success the seat
        // entity goes to the view.
        addSubscribe(
                NetHelper.getInstance().api().getChooseSeatMapInitInfo(HsUtil.getRequestBody(params))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(object : BaseObserver<AirFlightSeatEntity>() {
                            override fun onSuccess(data: BaseResp<AirFlightSeatEntity>) {
                                view?.hideLoading()
                                view?.getChooseSeatMapInitInfoSuccess(data.resultData!!)
                            }

                            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                                view?.hideLoading()
                                ToastUtils.showShort(e.message)
                            }
                        }))
    }


    /*** 在线值机 */
    override fun checkInOnline(orderID: String, segmentID: String, psgIdList: MutableList<String>) {
        view?.showLoading(true)
        // Check-in uses a typed FlightOnlineParams object instead of a map; it is serialized to
        // JSON and carries the passenger ID list as given.
        val params = FlightOnlineParams()
        params.orderID = orderID
        params.segmentID = segmentID
        params.passengerIDs = psgIdList
        addSubscribe(
                NetHelper.getInstance().api().checkInOnline(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(object : BaseObserver<AirOnlineEntity>() {
                            override fun onSuccess(data: BaseResp<AirOnlineEntity>) {
                                view?.hideLoading()
                                view?.checkInOnlineSuccess(data.resultData)
                            }

                            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                                view?.hideLoading()
                                ToastUtils.showShort(e.message)
                            }
                        }))
    }


    /**
     * 获取航班保险保单下载路径
     *
     * @param orderID  订单id
     * @param policyNo 保单号
     */
    override fun getInsurancePolicyDownloadUrl(orderID: String?, policyNo: String?) {
        view?.showLoading()
        // Uses the same coroutine DSL as getOrderDetail, but with a single request and no error
        // view, so a failure only shows a toast.
        retrofit(this) {
            api {
                val params = LinkedHashMap<String, Any?>()
                // orderID and policyNo are nullable and go into the map as they are, so a null
                // value reaches getRequestBody unchanged.
                params["OrderId"] = orderID
                params["PolicyNo"] = policyNo
                val body = HsUtil.getRequestBody(params)
                NetHelper.getInstance().apiFlight().getInsurancePolicyDownloadUrl(body)
            }
            onSuccess {
                view?.hideLoading()
                // The view receives only the download URL, which is null when the response has no
                // data.
                view?.getInsurancePolicyDownloadUrlSuccess(it.resultData?.downLoadUrl)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
