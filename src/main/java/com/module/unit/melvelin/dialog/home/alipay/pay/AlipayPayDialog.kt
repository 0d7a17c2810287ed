/*
 * Shows an Alipay enterprise-code payment dialog built from a payment response, with actions to
 * copy a payment link or pay now. Both actions send the payment URL through checkWebUrl, which
 * asks the server for a checked link and falls back to the raw URL if that call fails. When
 * openAlipay reports back, handlePayError logs any error, retries with a fallback link, then
 * starts polling the payment status. Polling shares pollingJob with dismiss, so closing the dialog
 * stops it.
 */
package com.module.unit.melvelin.dialog.home.alipay.pay

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import app.callback.VoidAction
import com.base.app.core.R.string
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.alipayCode.EnterpriseCodePaymentResponse
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HostUrl
import com.base.hs.net.base.retrofit
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.JsonUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AlipayPayDialog(
    activity: Activity,
    private val orderNumber: String?,
    private val orderTitle: String?,
    private val paymentResponse: EnterpriseCodePaymentResponse?,
    private val onResult: VoidAction
) : BaseComposeDialog(activity, false, style.NotFloatingTheme) {

    /**
     * Holds the single active polling coroutine; startPolling cancels any earlier one before
     * replacing it, and dismiss cancels it.
     */
    private var pollingJob: Job? = null
    /**
     * Counts status queries in the current polling round and is reset to 0 on each startPolling.
     */
    private var pollCount = 0

    @Composable
    override fun BuildComposeDialogUI() {

        AlipayPayScreen(
            priceText = paymentResponse?.paymentAmountText,
            statusTitle = paymentResponse?.paymentTitle,
            statusDesc = paymentResponse?.paymentTip,
            primaryActionTitle = paymentResponse?.paymentMethodTitle,
            noticeTitle = paymentResponse?.paymentDescription1,
            noticeDesc = paymentResponse?.paymentDescription2,
            orderNumber = orderTitle,
            actions = AlipayPayActions(
                onCloseClick = { dismiss() },
                onCopyLinkClick = { startAlipayPay() },
                onPayNowClick = { launchAlipayPayUrl() },
            ),
        )
    }

    override fun dismiss() {
        // Cancelling first stops the loop from querying, or from calling onResult, after the
        // dialog has closed.
        pollingJob?.cancel()
        super.dismiss()
    }

    // 复制支付链接
    private fun startAlipayPay() {
        // A missing payment number becomes an empty string; for pay-now, startPolling then returns
        // at once because the number is blank.
        val paymentNo  = paymentResponse?.enterpriseCodePaymentNo ?: ""
        checkWebUrl(HostUrl.buildAlipayCodePay(orderNumber, paymentNo)) {
            openAuthLink(it)
        }
    }

    private fun openAuthLink(authLinkUrl: String) { // 复制跳转
        TravelUtils.copyToClipboard(authLinkUrl)
    }

    // 立即支付
    private fun launchAlipayPayUrl() {
        val alipayPayUrl = paymentResponse?.alipayPayUrl
        val paymentNo  = paymentResponse?.enterpriseCodePaymentNo ?: ""
        // 打开支付宝支付
        AndroidUtils.openAlipay(getActivity(), alipayPayUrl) { err -> handlePayError(paymentNo, alipayPayUrl, err) }
    }

    // 处理支付宝支付错误
    private fun handlePayError(paymentNo: String, alipayPayUrl: String?, err: String) {
        // Only a non-empty error triggers the log upload and the fallback link; polling starts in
        // either case.
        if (StringUtils.hasText(err)) {
            // 上传支付错误日志
            uploadError("订单号${orderNumber}失败原因$err")
            checkWebUrl(HostUrl.buildAlipayCodePay(orderNumber, paymentNo)) {
                openAlipayLink(alipayPayUrl, it)
            }
        }

        // 支付宝支付结果轮询查询
        startPolling(paymentNo)
    }

    // 打开支付宝支付链接
    private fun openAlipayLink(alipayPayUrl: String?, authLinkUrl: String) {
        // 打开支付宝支付
        AndroidUtils.openAlipayWithFallback(getActivity(), alipayPayUrl, authLinkUrl)
    }

    // 检查支付宝支付链接
    private fun checkWebUrl(url: String?, onResult: ((String) -> Unit)?) {
        showLoading()
        retrofit<String> {
            api {
                val map = mutableMapOf<String, String>()
                // A null URL is sent as an empty callbackUrl.
                map["callbackUrl"] = url?.trim() ?: ""
                val toData = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))
                NetHelper.getInstance().apiAuth().checkWebUrl(toData)
            }
            onSuccess {
                hideLoading()
                // On success the server's resultData replaces the original URL.
                onResult?.invoke(it.resultData)
            }
            onFailed { _, _ ->
                hideLoading()
                // Callers always get some link: the original URL, or an empty string if it was
                // null.
                onResult?.invoke(url ?: "") // 如果接口调用失败，则使用原始的 url
            }
        }
    }

    // 上传支付错误日志
    private fun uploadError(errMsg: String) {
        retrofit<Any> {
            api {
                NetHelper.uploadErrorLog("支付宝打开失败", errMsg)
            }
            onSuccess {

            }
            onFailed { _, _ -> }
        }
    }

    /**
     * 每3秒轮询查询一次支付状态，最多60次
     */
    fun startPolling(enterpriseCodePaymentNo : String) {
        if (StringUtils.isBlankOrNull(enterpriseCodePaymentNo)) return // 如果支付单号为空，则不进行轮询
        pollCount = 0 // 重置轮询次数
        pollingJob?.cancel() // 取消之前的轮询
        pollingJob = launch {
            if (!this.isActive) return@launch
            // The first query runs 3 seconds after polling starts, giving the user time to switch
            // to Alipay.
            delay(3000)
            while (true) {
                // The count is incremented before the check, so queries 1 through 60 run and the
                // 61st increment breaks. That means at least 3 seconds between queries, ending
                // about 180 seconds or more after start.
                pollCount++
                if (pollCount > 60) {   // 60次后停止轮询
                    pollingJob?.cancel()
                    break
                }
                // 支付宝支付结果轮询查询
                retrofit<EnterpriseCodePaymentResponse>(requestKey = "alipay_pay_status_polling") {
                    api {
                        val mapOf = mutableMapOf<String, String>()
                        mapOf["EnterpriseCodePaymentNo"] = enterpriseCodePaymentNo
                        val toData = TravelUtils.mapToJsonRequestBody(mapOf)
                        NetHelper.getInstance().apiAlipayCode().queryPaymentStatus(toData)
                    }
                    onSuccess { resp ->
                        val resultData = resp.resultData
                        // Any other status, a null resultData, or a failed request is ignored, and
                        // the loop keeps going until the limit.
                        when (resultData?.status) {
                            "EnterpriseCodePaid" -> {
                                // The result callback runs before the toast and dismiss. Dismiss
                                // cancels pollingJob again, which is harmless.
                                onResult.invoke()
                                pollingJob?.cancel()
                                ToastUtils.showResource(string.PaymentSuccessful)
                                dismiss()
                                return@onSuccess
                            }
                        }
                    }
                    onFailed { _, _ -> }
                }

                // Exits once cancellation from dismiss or a paid status is seen, so no further
                // delay or query is started.
                if (!this.isActive) break
                delay(3000)

            }
        }
    }

    override fun setHeight() = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * The dialog takes 95 percent of the width and the full height, and slides in from the bottom.
     */
    override fun setWidth() = widthPercent(0.95)

    override fun setAnimation() = style.animation_popup_bottom

    override fun showDialog() {
        super.showDialog()
    }
}
