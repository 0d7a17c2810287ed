/*
 * Runs a screen for setting a booking password. It reads the mobile number and country code from
 * the launching intent and keeps the screen state in Compose mutable states. Sending a code
 * validates the mobile number, posts it together with the stored country code, and on success
 * starts a 60-second countdown that blocks further sends. Confirming validates the whole form and
 * saves it. After a successful save it posts an event, shows a toast and closes after a short
 * delay.
 */
package com.module.unit.melvelin.business.mine.setting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.compose.BaseComposeActy
import com.lib.app.core.tool.JsonUtil
import app.torrotia.BookingPasswordFormValidator
import app.torrotia.BookingPasswordSetFormData
import app.torrotia.ValidationResult
import app.torrotia.toRequestBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus as EventBus2

class TorroTiaSetActy : BaseComposeActy() {
    companion object

    /**
     * Seconds left before another code can be requested. Zero means sending is allowed, and
     * startCodeCountdown is what lowers it.
     */
    private val countdown = mutableStateOf(0)
    /**
     * True while a code request is in flight. Together with countdown it makes sendMobileCode
     * ignore repeated taps.
     */
    private val sending = mutableStateOf(false)
    private val mobile = mutableStateOf("")
    private val countryCode = mutableStateOf("")
    /**
     * Set once in onPreInit from whether the intent supplied a mobile number with text, then
     * handed to the screen unchanged.
     */
    private val mobileValid = mutableStateOf(true)

    fun getMobile(): String {
        return mobile.value
    }

    fun getCountryCode(): String {
        return countryCode.value
    }

    fun getCountdown(): Int {
        return countdown.value
    }

    fun getSending(): Boolean {
        return sending.value
    }

    fun getMobileValid(): Boolean {
        return mobileValid.value
    }

    fun setMobile(value: String) {
        mobile.value = value
    }

    fun setCountryCode(value: String) {
        countryCode.value = value
    }

    fun setCountdown(value: Int) {
        countdown.value = value
    }

    fun setSending(value: Boolean) {
        sending.value = value
    }

    fun setMobileValid(value: Boolean) {
        mobileValid.value = value
    }

    override fun onPreInit() {
        setMobile(intent.getStringExtra("mobile").orEmpty())
        setCountryCode(intent.getStringExtra("mobileCode").orEmpty())
        setMobileValid(StringUtils.hasText(getMobile()))
    }

    override fun initData() {

    }

    @Composable
    override fun BuildComposeUI() {
        // Each state value is read here during composition, so any setter call makes this screen
        // recompose with the new values.
        BookingPasswordSetScreen(
            mobile = getMobile(),
            countryCode = getCountryCode(),
            mobileValid = getMobileValid(),
            countdown = getCountdown(),
            sending = getSending(),
            onBack = { finish() },
            onSend = this::sendMobileCode,
            onConfirm = this::confirm
        )
    }

    fun confirm(formData: BookingPasswordSetFormData) {
        // A failed check shows the validator's message resource and returns before the loading
        // indicator or any request starts.
        when (val result = BookingPasswordFormValidator.validate(formData)) {
            ValidationResult.Valid -> Unit
            is ValidationResult.Invalid -> {
                ToastUtils.showResource(result.message)
                return
            }
        }
        showLoading()
        retrofit(block = {
            api {
                val requestBody = formData.toRequestBody()
                NetHelper.getInstance().apiKt().saveBookingPassword(requestBody)
            }
            onSuccess {
                hideLoading()
                if (it.resultData.IsSuccess) {
                    // Posts a plain EventMessage on the default bus only when the save reports
                    // IsSuccess. Any other result just shows the server's message.
                    EventBus2.getDefault().post(EventMessage())
                    ToastUtils.showResource(R.string.SetSuccessfully)
                    // finish runs 200 ms later in a coroutine rather than straight away.
                    launch {
                        delay(200)
                        finish()
                    }
                } else {
                    ToastUtils.showDeduplicated(it.resultData.Message)
                }
            }
            onFailed { t, _ ->
                hideLoading()
                ToastUtils.showText(t.message)
            }
        })
    }

    fun sendMobileCode(mobile: String) {
        // Ignore while a request is running or the countdown is active
        if (getSending() || getCountdown() > 0) {
            return
        }

        when (val result = BookingPasswordFormValidator.validateMobile(mobile)) {
            ValidationResult.Valid -> Unit
            is ValidationResult.Invalid -> {
                ToastUtils.showResource(result.message)
                return
            }
        }

        // sending is cleared in both the success and the failure callbacks, so a failed request
        // lets the user try again. Only a reply with IsSuccess starts the countdown.
        setSending(true)
        showLoading()
        retrofit(block = {
            api {
                val params = LinkedHashMap<String, String>()
                params["Mobile"] = mobile
                // The mobile number comes from the screen's argument, while the country code is
                // the one read from the intent.
                params["MobileCountryCode"] = getCountryCode()
                val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                NetHelper.getInstance().apiKt().sendBookingPasswordMobileCode(requestBody)
            }
            onSuccess {
                hideLoading()
                setSending(false)
                if (it.resultData.IsSuccess) {
                    setSending(false)
                    startCodeCountdown(60)
                } else {
                    ToastUtils.showDeduplicated(it.resultData.Message)
                }
            }
            onFailed { t, _ ->
                hideLoading()
                setSending(false)
                ToastUtils.showText(t.message)
            }
        })
    }

    /**
     * Sets the value first, then subtracts one each second until it reaches zero. For example, 60
     * goes 60, 59 and so on down to 0 over about a minute, and 0 re-enables sending. A value of
     * zero or less skips the loop entirely.
     */
    private fun startCodeCountdown(seconds: Int) {
        launch {
            setCountdown(seconds)
            while (getCountdown() > 0) {
                delay(1000)
                setCountdown(getCountdown() - 1)
            }
        }
    }

}
