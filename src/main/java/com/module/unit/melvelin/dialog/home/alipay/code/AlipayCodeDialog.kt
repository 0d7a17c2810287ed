/*
 * Shows a bottom sheet that collects an Alipay account, requests a signing link for it and guides
 * the user through signing in Alipay. While signingLinkState is null the account screen is drawn;
 * a response without IsSigned fills it and swaps in the guide screen, and clearing it goes back.
 * After Alipay is opened, a coroutine polls the signing status until it reports signed, hits its
 * limit or the dialog is dismissed, and the guide's other action checks once by hand. Success and
 * cancel paths go through deliverResult, so onResult fires at most once per dialog.
 */
package com.module.unit.melvelin.dialog.home.alipay.code

import account.AlipayAccountHelper
import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.alipayCode.GetSigningLinkResponse
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.JsonUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 支付宝签约弹窗
 */
class AlipayCodeDialog(
    activity: Activity,
    private val enterpriseMode: Boolean = false,
    private val onResult: (Boolean) -> Unit = {},
) : BaseComposeDialog(activity, false, com.lib.app.core.R.style.NotFloatingTheme) {

    // Null selects the account screen and non-null selects the guide; being Compose state, each
    // change redraws the dialog.
    private val signingLinkState = mutableStateOf<GetSigningLinkResponse?>(null)
    // Current page of the signing guide, reset to 0 whenever a new link arrives.
    private val stepState = mutableStateOf(0)
    private val accountState = mutableStateOf("")
    // Only one polling loop is kept: starting a new one or dismissing cancels the old one.
    private var pollingJob: Job? = null
    // Number of status queries made by the current loop, reset in startPolling.
    private var pollCount = 0
    // Guard read and set only by deliverResult.
    private var resultDelivered = false

    override fun setWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setGravity() = Gravity.BOTTOM

    override fun setHeight() = fullHeight(0.99)

    @Composable
    override fun BuildComposeDialogUI() {
        val signingLink = signingLinkState.value
        if (signingLink == null) {
            AlipayCodeScreen(
                accountInput = accountState.value,
                onAccountChange = { accountState.value = it },
                actions = AlipayCodeActions(
                    onCloseClick = { dismiss() },
                    onCancelClick = {
                        deliverResult(false)
                        dismiss()
                    },
                    onAuthorizeClick = { account -> submitAccount(account) },
                ),
                enterpriseMode = enterpriseMode,
            )
        } else {
            // Going back only clears the link, so accountState still holds the typed account and
            // the input shows it again.
            AlipaySigningGuideScreen(
                signingLink = signingLink,
                step = stepState.value,
                onStepChange = { stepState.value = it },
                onClose = { dismiss() },
                onBack = { signingLinkState.value = null },
                onAction = { action ->
                    if (action == 0) {
                        // Action 0 opens the signing URL in Alipay. If the callback reports error
                        // text it retries with the fallback, passing the same URL twice. Polling
                        // starts in both cases once the callback runs.
                        AndroidUtils.openAlipay(getActivity(), signingLink.SignUrl) { err ->
                            if (StringUtils.hasText(err)) {
                                AndroidUtils.openAlipayWithFallback(
                                    getActivity(),
                                    signingLink.SignUrl,
                                    signingLink.SignUrl,
                                )
                            }
                            startPolling()
                        }
                    } else {
                        // Any other action runs a single status check instead of a loop.
                        checkSigningStatus()
                    }
                },
            )
        }
    }

    private fun submitAccount(account: String) {
        // A blank account only shows a toast; no request is sent.
        if (StringUtils.isBlankOrNull(account)) {
            ToastUtils.showText(getString(R.string.PleaseFillInAlipayAccount))
            return
        }
        // The account is stored before the request, so it stays saved even if the request fails.
        AlipayAccountHelper.setAccount(account)
        AlipayAccountHelper.setLastAccount(account)
        showLoading()
        retrofit {
            api {
                TravelUtils.toJsonRequestBody(
                    linkedMapOf("AlipayAccount" to account).let { JsonUtil.toJson3(it) }
                ).let { body -> NetHelper.getInstance().apiAlipayCode().getSigningLink(body) }
            }
            onSuccessData { response ->
                hideLoading()
                // An account that is already signed closes with success; a null response or
                // IsSigned false opens the guide at step 0.
                if (response?.IsSigned == true) {
                    deliverResult(true)
                    dismiss()
                } else {
                    stepState.value = 0
                    signingLinkState.value = response
                }
            }
            // Loading is hidden on both paths, and the account screen stays open for a retry.
            onFailed { error, _ ->
                hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    private fun startPolling() {
        pollCount = 0
        pollingJob?.cancel()
        // The first query runs after 3 seconds, and each later one follows a further 3-second
        // delay.
        pollingJob = launch {
            if (!isActive) {
                return@launch
            }
            delay(3000)
            while (true) {
                pollCount += 1
                // With a limit of 60, the 61st pass stops before querying, so at most 60 queries
                // run. A timeout toast is shown, but no result is delivered.
                if (pollCount > 60) {
                    pollingJob?.cancel()
                    ToastUtils.showResource(R.string.SignResultTimeout)
                    return@launch
                }
                // Failures are swallowed so that one failed query does not end the loop.
                retrofit(requestKey = "alipay_code_signing_polling") {
                    api {
                        TravelUtils.toJsonRequestBody(
                            JsonUtil.toJson3(linkedMapOf<String, String>())
                        ).let { body -> NetHelper.getInstance().apiAlipayCode().querySigningStatus(body) }
                    }
                    onSuccess { response ->
                        if (response.resultData?.IsSigned == true) {
                            // The result is delivered before dismiss, and the loop's own job is
                            // cancelled so no further query starts.
                            deliverResult(true)
                            pollingJob?.cancel()
                            dismiss()
                            ToastUtils.showResource(R.string.SignSuccess)
                        }
                    }
                    onFailed { _, _ -> }
                }
                // Stops without delaying again when a success or dismiss cancelled the job during
                // the request.
                if (!isActive) {
                    return@launch
                }
                delay(3000)
            }
        }
    }

    // Unlike the polling loop, this tells the user when no result is found and shows request
    // errors.
    private fun checkSigningStatus() {
        retrofit {
            api {
                TravelUtils.toJsonRequestBody(
                    JsonUtil.toJson3(linkedMapOf<String, String>())
                ).let { body -> NetHelper.getInstance().apiAlipayCode().querySigningStatus(body) }
            }
            onSuccess { response ->
                if (response.resultData?.IsSigned == true) {
                    deliverResult(true)
                    pollingJob?.cancel()
                    dismiss()
                    ToastUtils.showResource(R.string.SignSuccess)
                } else {
                    ToastUtils.showResource(R.string.AuthResultNotFound)
                }
            }
            onFailed { error, _ -> ToastUtils.showText(error.message) }
        }
    }

    // 结果只回调一次
    private fun deliverResult(success: Boolean) {
        // Later calls are ignored whichever path comes second, so a manual check and a poll that
        // both see a signed result report it once.
        if (resultDelivered) return
        resultDelivered = true
        onResult(success)
    }

    override fun isCustomWindow() = true

    override fun dismiss() {
        // Cancelling first keeps polling from outliving the dialog; note the close button
        // dismisses without calling onResult at all.
        pollingJob?.cancel()
        super.dismiss()
    }

    override fun getBackgroundColor() = getColor(com.custom.widget.R.color.black_5)
}
