/*
 * A bottom-anchored dialog collects a phone number and/or email plus a Chinese or English choice,
 * validates them, and posts an order confirmation-sheet request to an endpoint chosen by business
 * type. Callers open it through showWithInfo, which stores the type and order info before setting
 * the layout and showing, so both are in place whenever the overridden init hooks read them.
 * initData picks the header texts by type. The language buttons and the request builder share the
 * isEnglish flag. submitConfirm validates the input before sendConfirmInfo makes the network call,
 * and the dialog closes only when the server reports success.
 */
package com.module.unit.melvelin.dialog.home.order

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.model.entity.confirm.OrderSendInfoResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.containr.MyRelativeLayout
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R as MelvelinR
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator

/**
 * description 发送确认单对话框
 */
class OrderSendConfirmDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * Each Lazy wraps a bindView lookup by view id, and a Lazy resolves only on its first value
     * read, so no getter below should be read before setContentView has run in showWithInfo.
     */
    private val topBarContainer: Lazy<XmlTitleBar> = bindView(this, MelvelinR.id.top_bar_container)
    private val confirmInfoLayout: Lazy<LinearLayout> = bindView(this, MelvelinR.id.ll_confirm_info)
    private val confirmTitle: Lazy<TextView> = bindView(this, MelvelinR.id.tv_confirm_title)
    private val confirmExplain: Lazy<TextView> = bindView(this, MelvelinR.id.tv_confirm_explain)
    private val languageChLayout: Lazy<MyRelativeLayout> = bindView(this, MelvelinR.id.mrl_language_ch)
    private val languageChText: Lazy<TextView> = bindView(this, MelvelinR.id.tv_language_ch)
    private val languageEnLayout: Lazy<MyRelativeLayout> = bindView(this, MelvelinR.id.mrl_language_en)
    private val languageEnText: Lazy<TextView> = bindView(this, MelvelinR.id.tv_language_en)
    private val mobileEdit: Lazy<MyEditView> = bindView(this, MelvelinR.id.et_mobile)
    private val mobileDeleteIcon: Lazy<ImageView> = bindView(this, MelvelinR.id.iv_mobile_delete)
    private val emailEdit: Lazy<MyEditView> = bindView(this, MelvelinR.id.et_email)
    private val emailDeleteIcon: Lazy<ImageView> = bindView(this, MelvelinR.id.iv_email_delete)
    private val confirmButton: Lazy<TextView> = bindView(this, MelvelinR.id.tv_confirm)

    /**
     * These getters unwrap the Lazy holders so the rest of the class uses views directly, and each
     * read after the first returns the same cached view.
     */
    private val topBar: XmlTitleBar get() = topBarContainer.value
    private val mobile: MyEditView get() = mobileEdit.value
    private val mobileDelete: ImageView get() = mobileDeleteIcon.value
    private val email: MyEditView get() = emailEdit.value
    private val emailDelete: ImageView get() = emailDeleteIcon.value
    private val confirmLayout: LinearLayout get() = confirmInfoLayout.value
    private val confirmTitleText: TextView get() = confirmTitle.value
    private val confirmExplainText: TextView get() = confirmExplain.value
    private val langChLayout: MyRelativeLayout get() = languageChLayout.value
    private val langChText: TextView get() = languageChText.value
    private val langEnLayout: MyRelativeLayout get() = languageEnLayout.value
    private val langEnText: TextView get() = languageEnText.value
    private val confirmBtn: TextView get() = confirmButton.value

    /**
     * 区号
     */
    private var countryCode = "+86"

    /**
     * 是否选择英文
     */
    private var isEnglish = false

    /**
     * 业务类型
     */
    private var businessType = 0

    /**
     * This may be null: the request then sends a null OrderID and an empty ConfirmationSheetInfoId
     * rather than failing locally.
     */
    private var confirmInfo: OrderConfirmInfoEntity? = null

    /**
     * The type and info are assigned first because initData and sendConfirmInfo read businessType
     * and confirmInfo rather than taking parameters.
     */
    fun showWithInfo(type: Int, info: OrderConfirmInfoEntity?) {
        businessType = type
        confirmInfo = info
        setContentView(MelvelinR.layout.u_dialog_order_confirm)
        show()
    }

    override fun initData() {
        // Types 1 and 6 get flight texts, 2 and 11 get hotel texts, and 10 and -16 get train
        // texts. Any other value, for example 3, hides the info block and blanks both texts.
        when (businessType) {
            1, 6 -> {
                // 发送机票确认单
                confirmLayout.visibility = View.VISIBLE
                confirmTitleText.text = ResourceHelper.getAppString(R.string.TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethods)
                confirmExplainText.text = ResourceHelper.getAppString(R.string.EmailChineseOrEnglishForFlight)
            }

            2 -> {
                // 发送酒店确认单
                confirmLayout.visibility = View.VISIBLE
                confirmTitleText.text = ResourceHelper.getAppString(R.string.TheOrderConfirmedAndProofOfSuccessfulBookingFollowingMethods)
                confirmExplainText.text = ResourceHelper.getAppString(R.string.HotelConfirmEmailChineseOrEnglish)
            }

            10 -> {
                // 发送铁路确认单
                confirmLayout.visibility = View.VISIBLE
                confirmTitleText.text = ResourceHelper.getAppString(R.string.TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethodsForTrain)
                confirmExplainText.text = ResourceHelper.getAppString(R.string.EmailChineseOrEnglishForTrain)
            }

            11 -> {
                // 发送酒店确认单
                confirmLayout.visibility = View.VISIBLE
                confirmTitleText.text = ResourceHelper.getAppString(R.string.TheOrderConfirmedAndProofOfSuccessfulBookingFollowingMethods)
                confirmExplainText.text = ResourceHelper.getAppString(R.string.HotelConfirmEmailChineseOrEnglish)
            }

            -16 -> {
                // 发送铁路确认单
                confirmLayout.visibility = View.VISIBLE
                confirmTitleText.text = ResourceHelper.getAppString(R.string.TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethodsForTrain)
                confirmExplainText.text = ResourceHelper.getAppString(R.string.EmailChineseOrEnglishForTrain)
            }

            else -> {
                // 默认隐藏
                confirmLayout.visibility = View.GONE
                confirmTitleText.text = ""
                confirmExplainText.text = ""
            }
        }

        // 初始化语言选择
        updateLanguageSelection()
    }

    /**
     * Every click goes through ClickDebouncer. The language buttons pass an explicit value, which
     * overwrites isEnglish, so the last tapped language is what LanguageType sends.
     */
    override fun initEvent() {
        langChLayout.setOnClickListener { ClickDebouncer.checkRapidClick { updateLanguageSelection(false) } }
        langEnLayout.setOnClickListener { ClickDebouncer.checkRapidClick { updateLanguageSelection(true) } }
        confirmBtn.setOnClickListener { ClickDebouncer.checkRapidClick { submitConfirm() } }
    }

    /**
     * This wires the close action on the title bar's right side and the per-field clear icons. The
     * clear icons start hidden and follow the field's text through the change listeners below.
     */
    override fun initView() {
        // 关闭按钮
        topBar.setRightClickListener { dismiss() }

        // 手机号：默认隐藏删除图标，输入内容后显示，点击清空
        mobileDelete.visibility = View.GONE
        // The icon is shown only while the field's text is non-empty, so an empty field never
        // offers a clear action.
        mobile.setOnTextChangeListener {
            mobileDelete.visibility = if (StringUtils.isNotEmpty(it)) View.VISIBLE else View.GONE
        }
        // Clearing sets the text to an empty string; the change listener above then governs the
        // icon's visibility.
        mobileDelete.setOnClickListener { ClickDebouncer.checkRapidClick { mobile.setText("") } }

        // 邮箱：默认隐藏删除图标，输入内容后显示，点击清空
        emailDelete.visibility = View.GONE
        email.setOnTextChangeListener {
            emailDelete.visibility = if (StringUtils.isNotEmpty(it)) View.VISIBLE else View.GONE
        }
        emailDelete.setOnClickListener { ClickDebouncer.checkRapidClick { email.setText("") } }
    }

    /**
     * 更新语言选择状态
     */
    private fun updateLanguageSelection(english: Boolean = isEnglish) {
        // The default argument is the current isEnglish, so the no-argument call from initData
        // repaints the existing choice without changing it. Initially that choice is false, so
        // Chinese shows highlighted.
        isEnglish = english
        // 更新中文按钮状态
        langChLayout.setBgColor(if (!english) ColorTokens.getRedTranslucent() else ColorTokens.getGreyWhite())
        langChText.setTextColor(ContextCompat.getColor(context, if (!english) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))

        // 更新英文按钮状态
        langEnLayout.setBgColor(if (english) ColorTokens.getRedTranslucent() else ColorTokens.getGreyWhite())
        langEnText.setTextColor(ContextCompat.getColor(context, if (english) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
    }

    override fun setHeight(): Int = fullHeight(0.8)

    override fun setGravity(): Int = Gravity.BOTTOM

    /**
     * description 提交确认
     */
    private fun submitConfirm() {
        // Both inputs are trimmed, so a whitespace-only entry counts as empty in the checks below
        // and is sent trimmed.
        val mobileText = mobile.text.toString().trim()
        val emailText = email.text.toString().trim()

        // 验证输入
        if (StringUtils.isEmpty(mobileText) && StringUtils.isEmpty(emailText)) {
            // At least one contact is required. An empty mobile with a non-empty email is
            // accepted, and vice versa.
            ToastUtils.showText(ResourceHelper.getAppString(R.string.PleaseEnterPhoneNumberOrEmail))
            return
        }

        if (StringUtils.isNotEmpty(mobileText) && !RegexValidator.isValidPhoneWithRegex(countryCode, mobileText)) {
            ToastUtils.showResource(R.string.PleaseEnterCorrectMobile)
            return
        }

        if (StringUtils.isNotEmpty(emailText) && !RegexValidator.isValidEmail(emailText)) {
            ToastUtils.showResource(R.string.PleaseEnterCorrectEmail)
            return
        }

        // 发送确认信息
        sendConfirmInfo(businessType, mobileText, emailText)
    }

    /**
     * description 发送确认信息到服务器
     */
    private fun sendConfirmInfo(type: Int, mobile: String, email: String) {
        // Loading starts before the request, and both onSuccess and onFailed call hideLoading, so
        // the indicator clears on either outcome.
        showLoading()

        retrofit<OrderSendInfoResult> {
            api {
                val map = mutableMapOf<String, Any?>()
                // Both contact fields are always put in the map, even when empty, so the server
                // receives an empty string for the one the user left blank.
                map["OrderID"] = confirmInfo?.orderId
                // 手机号
                map["Mobile"] = mobile
                // 邮箱
                map["Email"] = email
                // 语言类型：0中文，1英文
                map["LanguageType"] = if (isEnglish) 1 else 0
                // 确认信息ID
                map["ConfirmationSheetInfoId"] = confirmInfo?.confirmId ?: ""

                // Only 1, 6, 10, -16, 2 and 11 choose their own endpoint; every other type
                // falls through to sendFlightConfirmInfo.
                when (type) {
                    // Type 6 goes to the international flight API. Types 1 and any unlisted value
                    // use the domestic flight endpoint, so a type whose header was hidden in
                    // initData, such as 3, still posts there.
                    6 -> {
                        // 国际机票确认单
                        NetHelper.instance.apiFlight().sendIntlFlightConfirmInfo(
                            TravelUtils.mapToJsonRequestBody(map)
                        )
                    }

                    2, 11 -> {
                        // 酒店确认单
                        NetHelper.instance.apiHotel().sendHotelConfirmInfo(
                            TravelUtils.mapToJsonRequestBody(map)
                        )
                    }

                    10, -16 -> {
                        // 铁路确认单
                        NetHelper.instance.apiTrain().sendTrainConfirmInfo(
                            TravelUtils.mapToJsonRequestBody(map)
                        )
                    }

                    1 -> {
                        // 机票确认单
                        NetHelper.instance.apiFlight().sendFlightConfirmInfo(
                            TravelUtils.mapToJsonRequestBody(map)
                        )
                    }

                    else -> {
                        // 默认使用机票确认单接口
                        NetHelper.instance.apiFlight().sendFlightConfirmInfo(
                            TravelUtils.mapToJsonRequestBody(map)
                        )
                    }
                }
            }

            // A successful call can still carry a business failure. When resultData.isSuccess is
            // false, the server message is shown and the dialog stays open so the user can correct
            // the input and resend.
            onSuccess { data ->
                hideLoading()
                if (data.resultData.isSuccess) {
                    ToastUtils.showResource(R.string.SendSucceed)
                    dismiss()
                } else {
                    ToastUtils.showText(data.resultData.message)
                }
            }

            // On transport or parse failure, only the exception message is shown. The dialog stays
            // open, and the entered values and language choice are kept for another attempt.
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
