/*
 * Drives the international flight order detail screen. Each public method first shows a loading
 * indicator on the view, then opens a retrofit block and passes its RetrofitDSL to a companion
 * builder. The builder sets the suspend api call and the success and failure callbacks. Success
 * handlers hide the loading and pass the response's resultData to a matching view method. Failure
 * handlers hide the loading and toast the error message; only the order-detail failure also shows
 * an error view with a retry. Two requests run calls in parallel with async: the order detail runs
 * with the settings refresh, and the voucher list runs with the login user info.
 */
package com.module.unit.melvelin.mvp.presenter.flight.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.flight.domestic.PolicyDownloadUrlResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderDetails
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async
import com.lib.app.core.base.activity.mvp.BasePresenter
import vetting.VettingActions
import view.IntlFlightOrderDetailsView

/**
 * 国际机票订单详情 Presenter
 */
class IntlFlightOrderDetailsPresenter : BaseOrderPresenter<IntlFlightOrderDetailsView>(), VettingActions {

    /**
     * The request builders and handlers are extensions on the presenter declared inside the
     * companion. They reach the view through the receiver, so they can only be called where a
     * presenter instance is the receiver.
     */
    companion object {
        @JvmField
        val REQUEST_CODE: Int = BasePresenter.Companion.REQUEST_CODE

        // ============ OrderId 相关方法 ============

        /**
         * 构建获取订单详情请求
         * 并行获取配置和订单详情
         */
        fun IntlFlightOrderDetailsPresenter.buildOrderDetailRequest(orderId: String, type: Int, dsl: RetrofitDSL<IntlFlightOrderDetails>) {
            // The api block is a suspend block with a coroutine scope receiver, and the response
            // it returns is what onSuccess gets. Both calls are started with async before either
            // is awaited.
            dsl.api {
                // 并行获取配置和订单详情
                val settingsDeferred = async { NetHelper.getInstance().apiKt().getSettingsAndPermission() }
                // Started before the settings response is awaited, so the order-detail call runs
                // during the settings call instead of after it.
                val orderDetailDeferred = async {
                    NetHelper.getInstance().apiFlight().getIntlFlightOrderDetail(TravelUtils.mapToJsonRequestBody(mutableMapOf<String, Any?>().apply {
                        put("ID", orderId)
                        put("Type", type)
                    }))
                }

                // 等待配置数据加载完成
                ConfigResp.refreshData(settingsDeferred.await())

                // Awaited only after ConfigResp has been refreshed from the settings response, so
                // the detail reaches onSuccess after the config is up to date. If either deferred
                // failed, its await rethrows that failure out of the api block.
                orderDetailDeferred.await()
            }
            dsl.onSuccess { handleOrderDetailSuccess(it) }
            // orderId and type are captured here so the error view's retry can repeat exactly the
            // same request.
            dsl.onFailed { error, isOtherCode -> handleOrderDetailError(orderId, type, error, isOtherCode) }
        }

        /**
         * 处理获取订单详情成功
         */
        private fun IntlFlightOrderDetailsPresenter.handleOrderDetailSuccess(data: BaseResp<IntlFlightOrderDetails>) {
            // If the view is null or of another type, the cast yields null and every view call below
            // is skipped.
            with(view as? IntlFlightOrderDetailsView) {
                this?.showOrderDetails(data.resultData)
                // Only this success handler calls dismissDialog; the other success handlers only
                // hide the loading.
                this?.dismissDialog()
                this?.hideLoading()
                this?.hideErrorView()
            }
        }

        /**
         * 处理获取订单详情失败
         */
        private fun IntlFlightOrderDetailsPresenter.handleOrderDetailError(orderId: String, type: Int, error: HSThrowable, isOtherCode: Boolean) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
                this?.showErrorView(error) {
                    // The retry goes back through getOrderDetail, so the loading is shown again
                    // and a new request is built with a new DSL. A further failure shows the error
                    // view again with its own retry.
                    retryOrderDetail(orderId, type)
                }
            }
            // The toast is shown even when the view is no longer an IntlFlightOrderDetailsView,
            // because it does not go through the view.
            ToastUtils.showText(error.message)
        }

        /**
         * 重试获取订单详情
         */
        private fun IntlFlightOrderDetailsPresenter.retryOrderDetail(orderId: String, type: Int) {
            getOrderDetail(orderId, type)
        }

        /**
         * 构建获取报销券列表请求
         * 并行获取登录用户信息和报销券列表，再用用户信息刷新报销券数据
         */
        private fun IntlFlightOrderDetailsPresenter.buildReimbursementVoucherRequest(orderId: String?, dsl: RetrofitDSL<FlightReimbursementVoucherResult?>) {
            // Both calls start in parallel, as in the order-detail request, but the voucher list
            // is awaited first. The login user info is awaited only when the list has a result to
            // refresh.
            dsl.api {
                // 获取登录用户信息
                val loginUserInfoDeferred = async { NetHelper.getInstance().apiKt().getLoginUserInfo() }

                // 获取报销券列表
                val voucherListDeferred = async {
                    NetHelper.getInstance().apiKt().getReimbursementVoucherList(TravelUtils.mapToJsonRequestBody(mutableMapOf<String, Any?>().apply {
                        // A null orderId is sent as an empty string. IsInternational and
                        // BusinessType are fixed values for this request.
                        put("Id", orderId ?: "")
                        put("IsInternational", true)
                        put("BusinessType", 1)
                    }))
                }

                // 等待报销券列表返回
                val voucherListResp = voucherListDeferred.await()

                // 如果报销券列表result为空，直接返回
                val result = voucherListResp.resultData ?: return@api voucherListResp

                // 用登录用户信息刷新结果
                val userInfo = loginUserInfoDeferred.await()
                // The return value of refreshData, if any, is not used. Any change it makes to
                // result reaches the view, because result is the object that voucherListResp
                // carries as its resultData. A null user resultData is passed on as is.
                result.refreshData(userInfo.resultData)

                // The same voucher-list response object is returned on both paths, so onSuccess
                // always gets it, with or without a result.
                voucherListResp
            }
            dsl.onSuccess { handleReimbursementVoucherSuccess(it) }
            dsl.onFailed { error, isOtherCode -> handleReimbursementVoucherError(error, isOtherCode) }
        }

        /**
         * 构建保险单下载地址请求
         */
        fun IntlFlightOrderDetailsPresenter.buildInsurancePolicyDownloadRequest(orderId: String?, policyNo: String?, dsl: RetrofitDSL<PolicyDownloadUrlResult>) {
            dsl.api {
                // Unlike the other requests, a null orderId or policyNo goes into the map as null
                // rather than being replaced by an empty string.
                NetHelper.getInstance().apiFlight().getInsurancePolicyDownloadUrl(TravelUtils.mapToJsonRequestBody(mutableMapOf<String, Any?>().apply {
                    put("OrderId", orderId)
                    put("PolicyNo", policyNo)
                }))
            }
            dsl.onSuccess { handleInsurancePolicySuccess(it) }
            dsl.onFailed { error, isOtherCode -> handleInsurancePolicyError(error, isOtherCode) }
        }

        /**
         * 构建行程单列表请求
         */
        fun IntlFlightOrderDetailsPresenter.buildConfirmationListRequest(orderId: String?, dsl: RetrofitDSL<FlightConfirmationResult>) {
            dsl.api {
                NetHelper.getInstance().apiFlight().getIntlFlightConfirmationList(TravelUtils.mapToJsonRequestBody(mutableMapOf<String, Any?>().apply {
                    put("OrderId", orderId ?: "")
                }))
            }
            dsl.onSuccess { handleConfirmationListSuccess(it) }
            dsl.onFailed { error, isOtherCode -> handleConfirmationListError(error, isOtherCode) }
        }

        /**
         * 构建行程单详情请求
         */
        fun IntlFlightOrderDetailsPresenter.buildConfirmationDetailsRequest(orderId: String?, item: FlightConfirmationItemEntity?, dsl: RetrofitDSL<FlightConfirmationDetailsEntity>) {
            dsl.api {
                NetHelper.getInstance().apiFlight().getIntlFlightConfirmationDetails(TravelUtils.mapToJsonRequestBody(mutableMapOf<String, Any?>().apply {
                    put("OrderId", orderId ?: "")
                    // A null item sends an empty ConfirmationSheetInfoId, and a null orderId is
                    // also sent as an empty string.
                    put("ConfirmationSheetInfoId", item?.getId() ?: "")
                }))
            }
            dsl.onSuccess { handleConfirmationDetailsSuccess(it) }
            dsl.onFailed { error, isOtherCode -> handleConfirmationDetailsError(error, isOtherCode) }
        }

        /**
         * 构建取消订单请求
         */
        fun IntlFlightOrderDetailsPresenter.buildCancelOrderRequest(orderId: String, dsl: RetrofitDSL<Boolean>) {
            dsl.api {
                // The cancel and vetting bodies first turn the map into a JSON string with
                // JsonUtil.toJson3 and then into a body. The other requests use
                // mapToJsonRequestBody instead. The key here is spelled OrderID.
                NetHelper.getInstance().apiFlight().cancelIntlFlightOrder(TravelUtils.toJsonRequestBody(JsonUtil.toJson3(mutableMapOf<String, Any?>().apply {
                    put("OrderID", orderId)
                })))
            }
            dsl.onSuccess { handleCancelOrderSuccess(it) }
            dsl.onFailed { error, isOtherCode -> handleCancelOrderError(error, isOtherCode) }
        }

        // ============ Order 相关方法 ============

        /**
         * 构建提交审批操作请求
         */
        fun IntlFlightOrderDetailsPresenter.buildVettingHandleRequest(entity: IntlFlightOrderDetails?, vettingContent: Int, vettingMemo: String?, dsl: RetrofitDSL<VettingHandleResult?>) {
            dsl.api {
                // With a null entity the request is still sent: ID goes as null, and InstanceID
                // and TemplateNodeID go as empty strings.
                val vettingHandleInfo = entity?.vettingHandleInfo
                NetHelper.getInstance().apiKt().vettingHandleOrderNew(TravelUtils.toJsonRequestBody(JsonUtil.toJson3(mutableMapOf<String, Any?>().apply {
                    put("ID", entity?.getID())
                    put("InstanceID", vettingHandleInfo?.getInstanceId() ?: "")
                    put("TemplateNodeID", vettingHandleInfo?.getTemplateNodeId() ?: "")
                    // vettingContent and vettingMemo are passed through unchanged, so a null memo
                    // goes into the map as null. BusinessType is a fixed value for this request.
                    put("VettingContent", vettingContent)
                    put("VettingMemo", vettingMemo)
                    put("BusinessType", 3)
                })))
            }
            dsl.onSuccess { handleVettingHandleSuccess(it) }
            dsl.onFailed { error, isOtherCode -> handleVettingHandleError(error, isOtherCode) }
        }

        // ============ 内部处理方法 ============

        /**
         * 处理获取报销券列表成功
         */
        private fun IntlFlightOrderDetailsPresenter.handleReimbursementVoucherSuccess(data: BaseResp<FlightReimbursementVoucherResult?>) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
                // resultData can be null here, because the builder returns the voucher response
                // even when it has no result.
                this?.showReimbursementVoucher(data.resultData)
            }
        }

        /**
         * 处理获取报销券列表失败
         */
        private fun IntlFlightOrderDetailsPresenter.handleReimbursementVoucherError(error: HSThrowable, isOtherCode: Boolean) {
            // The voucher, insurance, confirmation, cancel and vetting failures only hide the
            // loading and show a toast. Unlike the order-detail failure, none of them shows an
            // error view or a retry.
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
            }
            ToastUtils.showText(error.message)
        }

        /**
         * 处理获取保险单下载地址成功
         */
        private fun IntlFlightOrderDetailsPresenter.handleInsurancePolicySuccess(data: BaseResp<PolicyDownloadUrlResult>) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
                // When the response has no result, downLoadUrl is null, and it is passed to
                // openDownloadUrl without a check.
                this?.openDownloadUrl(data.resultData?.downLoadUrl)
            }
        }

        /**
         * 处理获取保险单下载地址失败
         */
        private fun IntlFlightOrderDetailsPresenter.handleInsurancePolicyError(error: HSThrowable, isOtherCode: Boolean) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
            }
            ToastUtils.showText(error.message)
        }

        /**
         * 处理获取行程单列表成功
         */
        private fun IntlFlightOrderDetailsPresenter.handleConfirmationListSuccess(data: BaseResp<FlightConfirmationResult>) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
                // resultData is passed on as is, so onConfirmationResult can receive null.
                this?.onConfirmationResult(data.resultData)
            }
        }

        /**
         * 处理获取行程单列表失败
         */
        private fun IntlFlightOrderDetailsPresenter.handleConfirmationListError(error: HSThrowable, isOtherCode: Boolean) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
            }
            ToastUtils.showText(error.message)
        }

        /**
         * 处理获取行程单详情成功
         */
        private fun IntlFlightOrderDetailsPresenter.handleConfirmationDetailsSuccess(data: BaseResp<FlightConfirmationDetailsEntity>) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
                // resultData is passed on as is, so openConfirmation can receive null.
                this?.openConfirmation(data.resultData)
            }
        }

        /**
         * 处理获取行程单详情失败
         */
        private fun IntlFlightOrderDetailsPresenter.handleConfirmationDetailsError(error: HSThrowable, isOtherCode: Boolean) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
            }
            ToastUtils.showText(error.message)
        }

        /**
         * 处理取消订单成功
         */
        private fun IntlFlightOrderDetailsPresenter.handleCancelOrderSuccess(data: BaseResp<Boolean>) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
                // resultData is a nullable Boolean handed straight to onCancelResult, so the view
                // can receive null as well as true or false.
                this?.onCancelResult(data.resultData)
            }
        }

        /**
         * 处理取消订单失败
         */
        private fun IntlFlightOrderDetailsPresenter.handleCancelOrderError(error: HSThrowable, isOtherCode: Boolean) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
            }
            ToastUtils.showText(error.message)
        }

        /**
         * 处理提交审批操作成功
         */
        private fun IntlFlightOrderDetailsPresenter.handleVettingHandleSuccess(data: BaseResp<VettingHandleResult?>) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
                // The vetting result type is nullable, and resultData reaches showVettingResult
                // without a check.
                this?.showVettingResult(data.resultData)
            }
        }

        /**
         * 处理提交审批操作失败
         */
        private fun IntlFlightOrderDetailsPresenter.handleVettingHandleError(error: HSThrowable, isOtherCode: Boolean) {
            with(view as? IntlFlightOrderDetailsView) {
                this?.hideLoading()
            }
            ToastUtils.showText(error.message)
        }
    }

    // ============ OrderId 相关方法的公开接口 ============

    /**
     * 获取订单详情
     * @param orderId 订单号
     * @param type 类型
     */
    fun getOrderDetail(orderId: String, type: Int) {
        with(view as? IntlFlightOrderDetailsView) {
            // A cancelable loading; the success handler calls dismissDialog and hideLoading.
            this?.showLoading(true)
        }
        // Inside the retrofit block, this is the RetrofitDSL being configured, and the presenter
        // is still the implicit receiver. That is what lets the companion extension builder be
        // called here.
        retrofit {
            buildOrderDetailRequest(orderId, type, this)
        }
    }

    /**
     * 获取报销券列表
     */
    fun getReimbursementVoucherList(orderId: String?) {
        // Every other request calls showLoading with no argument; only getOrderDetail passes true.
        with(view as? IntlFlightOrderDetailsView) {
            this?.showLoading()
        }
        retrofit {
            buildReimbursementVoucherRequest(orderId, this)
        }
    }

    /**
     * 获取保险单下载地址
     */
    fun getInsurancePolicyDownloadUrl(orderId: String?, policyNo: String?) {
        with(view as? IntlFlightOrderDetailsView) {
            this?.showLoading()
        }
        retrofit {
            buildInsurancePolicyDownloadRequest(orderId, policyNo, this)
        }
    }

    /**
     * 获取行程单列表
     */
    fun getConfirmationList(orderId: String?) {
        with(view as? IntlFlightOrderDetailsView) {
            this?.showLoading()
        }
        retrofit {
            buildConfirmationListRequest(orderId, this)
        }
    }

    /**
     * 获取行程单详情
     */
    fun getConfirmationDetails(orderId: String?, item: FlightConfirmationItemEntity?) {
        with(view as? IntlFlightOrderDetailsView) {
            this?.showLoading()
        }
        retrofit {
            buildConfirmationDetailsRequest(orderId, item, this)
        }
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: String) {
        with(view as? IntlFlightOrderDetailsView) {
            this?.showLoading()
        }
        retrofit {
            buildCancelOrderRequest(orderId, this)
        }
    }

    // ============ Order 相关方法的公开接口 ============

    /**
     * 提交审批操作
     */
    override fun vettingHandleOrder(entity: IntlFlightOrderDetails?, vettingContent: Int, vettingMemo: String?) {
        // Implements VettingActions. A null entity is accepted here and still leads to a request,
        // as the builder shows.
        with(view as? IntlFlightOrderDetailsView) {
            this?.showLoading()
        }
        retrofit {
            buildVettingHandleRequest(entity, vettingContent, vettingMemo, this)
        }
    }
}
