/*
 * Shows a bottom-anchored form where the user enters a phone number, an email address or both,
 * picks Chinese or English, and asks the server to send the order's confirmation. showFor stores
 * the business type and order info, sets the layout and shows the dialog. The BaseDialog hooks
 * bind the input listeners (initView), the click handlers (initEvent), and the texts and language
 * highlight chosen by business type (initData). A debounced confirm click runs submit, which
 * validates input and calls sendConfirmInfo; its success and failure handlers hide the loading
 * state and toast a message, and only a successful result closes the dialog.
 */
package com.module.person.melvelin.dialog.home.order

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.R.string
import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.model.entity.confirm.OrderSendInfoResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.containr.MyRelativeLayout
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import app.api.ApiServices
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator

/**
 * 底部确认信息发送弹窗
 */
class OrderSendConfirmDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * Picks the title and explanation texts in initData and the API service in sendConfirmInfo;
     * the default 0 matches no case, so it hides the info block and uses the flight send call.
     */
    private var businessType = 0 //  产品
    private var orderConfirmInfo: OrderConfirmInfoEntity? = null
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)

    private val chineseLayout by bindView<MyRelativeLayout>(R.id.mrl_language_ch)
    private val confirmInfoLayout by bindView<LinearLayout>(R.id.ll_confirm_info)

    private val titleText by bindView<TextView>(R.id.tv_confirm_title)
    private val explainText by bindView<TextView>(R.id.tv_confirm_explain)

    private val chineseLabel by bindView<TextView>(R.id.tv_language_ch)
    private val englishLayout by bindView<MyRelativeLayout>(R.id.mrl_language_en)
    private val englishLabel by bindView<TextView>(R.id.tv_language_en)

    private val mobileInput by bindView<MyEditView>(R.id.et_mobile)

    private val mobileDeleteIcon by bindView<ImageView>(R.id.iv_mobile_delete)

    private val emailInput by bindView<MyEditView>(R.id.et_email)

    private val emailDeleteIcon by bindView<ImageView>(R.id.iv_email_delete)

    private val confirmButton by bindView<TextView>(R.id.tv_confirm)

    /**
     * False means Chinese is selected; sent as LanguageType 0 for Chinese or 1 for English.
     */
    private var isEnglish = false

    /**
     * Stores the values that initData and sendConfirmInfo read, before the layout is set and the
     * dialog is shown.
     */
    fun showFor(businessType: Int, orderConfirmInfo: OrderConfirmInfoEntity?) {
        this.businessType = businessType
        this.orderConfirmInfo = orderConfirmInfo
        setContentView(R.layout.p_dialog_order_confirm)
        show()
    }

    override fun initData() {
        // Train types -16 and 10 get their own texts; types 1 and 6 share the flight texts, and
        // types 2 and 11 share the hotel texts.
        when (businessType) {
            -16, 10 -> { // 火车票
                confirmInfoLayout.visibility = View.VISIBLE
                titleText.text= ResourceHelper.getAppString(string.TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethodsForTrain)
                explainText.text= ResourceHelper.getAppString(string.EmailChineseOrEnglishForTrain)
            }

            1 -> {  //    机票

                confirmInfoLayout.visibility = View.VISIBLE
                titleText.text= ResourceHelper.getAppString(string.TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethods)
                explainText.text= ResourceHelper.getAppString(string.EmailChineseOrEnglishForFlight)
            }

            6 -> {//    国际机票

                confirmInfoLayout.visibility = View.VISIBLE
                titleText.text= ResourceHelper.getAppString(string.TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethods)
                explainText.text= ResourceHelper.getAppString(string.EmailChineseOrEnglishForFlight)
            }


            2 -> {// 酒店
                confirmInfoLayout.visibility = View.VISIBLE
                titleText.text= ResourceHelper.getAppString(string.TheOrderConfirmedAndProofOfSuccessfulBookingFollowingMethods)
                explainText.text= ResourceHelper.getAppString(string.HotelConfirmEmailChineseOrEnglish)
            }

            11 -> {
                confirmInfoLayout.visibility = View.VISIBLE
                titleText.text= ResourceHelper.getAppString(string.TheOrderConfirmedAndProofOfSuccessfulBookingFollowingMethods)
                explainText.text= ResourceHelper.getAppString(string.HotelConfirmEmailChineseOrEnglish)
            }

            else -> {
                confirmInfoLayout.visibility = View.GONE
                titleText.text=""
                explainText.text=""
            }

        }
        // Called without an argument, so it repaints both language rows from the current
        // isEnglish; on first display that highlights Chinese.
        switchLanguage()
    }

    override fun initEvent() {
        chineseLayout.setOnClickListener { clickView -> onChineseClick(clickView) }
        englishLayout.setOnClickListener { clickView -> onEnglishClick(clickView) }
        confirmButton.setOnClickListener { clickView -> onConfirmClick(clickView) }
    }

    override fun initView() {
        topBar.setRightClickListener { clickView -> onCloseClick(clickView) }
        // The clear icon starts hidden; the text listener below shows it once the field has
        // content.
        mobileDeleteIcon.visibility = View.GONE
        mobileInput.setTextListener { text -> updateMobileDeleteVisibility(text) }
        mobileDeleteIcon.setOnClickListener { clickView -> onMobileDeleteClick(clickView) }
        emailDeleteIcon.visibility = View.GONE
        emailInput.setTextListener { text -> updateEmailDeleteVisibility(text) }
        emailDeleteIcon.setOnClickListener { clickView -> onEmailDeleteClick(clickView) }
    }

    /**
     *
     * 语言切换
     */
    private fun switchLanguage(isEnglish: Boolean = this.isEnglish) {
        this.isEnglish = isEnglish
        chineseLayout.setBgColor(if (isEnglish) ColorTokens.greyWhite else ColorTokens.redTranslucent)
        chineseLabel.setTextColor(
            ContextCompat.getColor(context, if (isEnglish) color.color_hs_600 else color.color_theme_300)
        )
        englishLayout.setBgColor(if (isEnglish) ColorTokens.redTranslucent else ColorTokens.greyWhite)
        englishLabel.setTextColor(
            ContextCompat.getColor(context, if (isEnglish) color.color_theme_300 else color.color_hs_600)
        )
    }

    /**
     *
     *  发送确认
     */
    private fun sendConfirmInfo(businessType: Int, mobile: String, email: String) {
        // The loading state opened here is closed in both handleSendSuccess and handleSendError.
        showLoading()
        retrofit {
            api {
                // OrderId is null when no order info was passed in, while ConfirmationSheetInfoId
                // falls back to an empty string. Mobile or Email is an empty string when the user
                // filled in only the other field.
                val request = mutableMapOf(
                    "OrderId" to orderConfirmInfo?.orderId,
                    "Mobile" to mobile,
                    "Email" to email,
                    "LanguageType" to if (isEnglish) 1 else 0, // 0中文，1英文
                    "ConfirmationSheetInfoId" to (orderConfirmInfo?.confirmId ?: "")
                )
                val requestBody = TravelUtils.mapToJsonRequestBody(request)
                // Hotel types 2 and 11 use the hotel service, 6 uses the international flight
                // call, and 1 and every other type, including the train types -16 and 10, use
                // sendFlightConfirmInfo.
                when (businessType) {
                    2, 11 -> {
                        ApiServices.instance.hotelService.sendHotelConfirmInfo(requestBody)
                    }

                    1 -> {
                        ApiServices.instance.flightService.sendFlightConfirmInfo(requestBody)
                    }

                    6 -> {
                        ApiServices.instance.flightService.sendIntlFlightConfirmInfo(requestBody)
                    }

                    else -> {
                        ApiServices.instance.flightService.sendFlightConfirmInfo(requestBody)
                    }

                }

            }

            onSuccess { data ->
                handleSendSuccess(data)
            }
            onFailed { e, isNetWorkError ->
                handleSendError(e, isNetWorkError)
            }
        }
    }

    /**
     * Only read by submit, so every phone check runs against +86.
     */
    private var countryCode = "+86" // 默认区码
    private fun submit() {
        val mobileNumber = mobileInput.text.toString().trim()
        val emailAddress = emailInput.text.toString().trim()
        // At least one contact field is required; with both empty, a toast is shown and nothing is
        // sent.
        if (StringUtils.isEmpty(mobileNumber) && StringUtils.isEmpty(emailAddress)) {
            ToastUtils.showText(ResourceHelper.getAppString(string.PleaseEnterPhoneNumberOrEmail))
            return
        }
        // Each field is checked only when it has text. For example, an empty phone and a valid
        // email pass and are sent with Mobile as an empty string.
        if (StringUtils.isNotEmpty(mobileNumber)) {
            if (!RegexValidator.isValidPhoneWithRegex(countryCode, mobileNumber)) {
                ToastUtils.showResource(string.PleaseEnterCorrectMobile)
                return
            }
        }
        // A non-empty email is checked only after the phone passes, so with two bad fields only
        // the phone error is shown.
        if (StringUtils.isNotEmpty(emailAddress) && !RegexValidator.isValidEmail(emailAddress)) {
            ToastUtils.showResource(string.PleaseEnterCorrectEmail)
            return
        }
        sendConfirmInfo(businessType, mobileNumber, emailAddress)
    }

    private fun handleSendSuccess(data: BaseResp<OrderSendInfoResult>) {
        hideLoading()
        // A failure reported in the response body toasts the server's message and keeps the dialog
        // open so the user can correct the input and retry.
        if (data.resultData.isSuccess) {
            ToastUtils.showResource(string.SendSucceed)
            dismiss()
        } else {
            ToastUtils.showText(data.resultData.message)
        }
    }

    private fun handleSendError(e: HSThrowable, isNetWorkError: Boolean) {
        hideLoading()
        // Transport or HTTP failures show the throwable's message, and the dialog stays open.
        ToastUtils.showText(e.message)
    }

    private fun onEnglishClick(v: View) {
        // The debouncer drops rapid repeat taps before the language switch runs.
        ClickDebouncer.checkRapidClick {
            selectEnglish()
        }
    }

    /**
     *  选择英文
     */
    private fun selectEnglish() {
        // Passing true repaints English as highlighted and stores the choice for the next request.
        switchLanguage(isEnglish = true)
    }

    /**
     * 提交发送
     */
    private fun onConfirmClick(v: View) {
        // Debounced so a double tap cannot start two send requests.
        ClickDebouncer.checkRapidClick {
            submit()
        }
    }

    /**
     *  选择中文
     */
    private fun onChineseClick(v: View) {
        ClickDebouncer.checkRapidClick {
            selectChinese()
        }
    }

    private fun selectChinese() {
        switchLanguage(isEnglish = false)
    }
    private fun onCloseClick(clickView: View) {
        // Closes without sending; any typed input and the language choice are discarded with the
        // dialog.
        dismiss()
    }


    private fun updateMobileDeleteVisibility(text: String) {
        // Keeps the clear icon in step with the field, so it shows only while there is text to
        // clear.
        mobileDeleteIcon.visibility = if (StringUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
    }

    private fun onMobileDeleteClick(v: View) {
        ClickDebouncer.checkRapidClick {
            clearMobile()
        }
    }

    private fun clearMobile() {
        // Clears only the field text; the language choice and the other field are left as they
        // are.
        mobileInput.setText("")
    }

    private fun updateEmailDeleteVisibility(text: String) {
        // Same rule as for the mobile field: the icon shows only while the email field has text.
        emailDeleteIcon.visibility = if (StringUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
    }

    private fun onEmailDeleteClick(v: View) {
        ClickDebouncer.checkRapidClick {
            clearEmail()
        }
    }

    private fun clearEmail() {
        emailInput.setText("")
    }

    override fun setGravity(): Int {
        // Anchors the dialog to the bottom of the screen, matching its bottom-sheet layout.
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        // Requests a height from fullHeight with a factor of 0.8.
        return fullHeight(0.8)
    }
}
