/*
 * Bottom sheet, 80% of screen height, that emails a flight order's reimbursement voucher. showFor
 * stores the product type and order id, then inflates and shows the sheet. initData then
 * highlights the stored language and prefills the address from setEmail, so setEmail only has an
 * effect if called before showFor. The two language tiles switch isEnglish and recolour
 * themselves. Confirm checks the address, then posts OrderId, Email and LanguageType to an
 * endpoint chosen by productType. A reply with isSuccess closes the sheet. Otherwise its message
 * is toasted and the sheet stays open for another try.
 */
package com.module.person.melvelin.dialog.home.order

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiServices
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator
import com.base.app.core.model.entity.confirm.OrderSendInfoResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.containr.MyRelativeLayout
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.api.service.ApiFlightPService

/**
 * 机票订单：发送报销凭证 弹窗
 * [productType] 订单产品类型
 *
 * 关联接口：
 *  1、国内 -> [ApiFlightPService.sendFlightReimbursementVoucher]
 *  2、国际 -> [ApiFlightPService.sendIntlFlightReimbursementVoucher]
 */
class OrderSendReimbursementVoucherPDialog constructor(activity: Activity) :
    BaseDialog(activity) {

    /** 产品类型 */
    private var productType = 0

    /** 订单Id */
    private var orderId: String? = null

    /** 0：中文、1：英文 */
    private var isEnglish = false

    /**
     * Prefilled address; read only once, in initData.
     */
    private var email: String? = null

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val confirmInfoLayout by bindView<LinearLayout>(R.id.ll_confirm_info)
    private val confirmTitle by bindView<TextView>(R.id.tv_confirm_title)
    private val languageChLayout by bindView<MyRelativeLayout>(R.id.mrl_language_ch)
    private val languageChText by bindView<TextView>(R.id.tv_language_ch)
    private val languageEnLayout by bindView<MyRelativeLayout>(R.id.mrl_language_en)
    private val languageEnText by bindView<TextView>(R.id.tv_language_en)
    private val emailInput by bindView<MyEditView>(R.id.et_email)
    private val emailDelete by bindView<ImageView>(R.id.iv_email_delete)
    private val confirmButton by bindView<TextView>(R.id.tv_confirm)

    override fun initView() {
        topBar.setRightClickListener { dismiss() }

        // Links the delete icon to the email field.
        emailInput.bindClearButton(null, false, emailDelete)
    }

    override fun initData() {
        confirmInfoLayout.visibility = View.VISIBLE
        confirmTitle.text = ResourceHelper.getAppString(com.base.app.core.R.string.FlightTicketIssuedGetReceiptByEmail)

        // With no argument this repaints for the stored isEnglish, which is false (Chinese) on
        // first show.
        updateLanguage()

        emailInput.setText(email ?: "")
    }

    override fun initEvent() {
        languageChLayout.setOnClickListener {
            // Each tile only acts when the click is not a rapid repeat.
            ClickDebouncer.checkRapidClick {
                updateLanguage(false)
            }
        }

        languageEnLayout.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                updateLanguage(true)
            }
        }

        confirmButton.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                submitEmail()
            }
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    /**
     * Product type 6 selects the international endpoint; any other value selects the domestic one.
     */
    fun showFor(product: Int, id: String?) {
        productType = product
        orderId = id

        setContentView(R.layout.p_dialog_order_reimbursement_voucher)
        show()
    }

    private fun submitEmail() {
        // Trimmed, so an address of only spaces counts as empty and gets the "please fill"
        // message.
        val address = emailInput.text.toString().trim()
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showText(ResourceHelper.formatResWithRes(com.base.app.core.R.string.PleaseFill_x, com.base.app.core.R.string.Email))
            return
        }

        // A non-empty but malformed address gets its own message, and nothing is sent.
        if (StringUtils.isNotEmpty(address) && !RegexValidator.isValidEmail(address)) {
            ToastUtils.showResource(com.base.app.core.R.string.PleaseEnterCorrectEmail)
            return
        }

        sendReimbursementVoucher(address)
    }

    /**
     * The default argument is the current value, so initData can repaint without changing the
     * choice. The chosen tile gets the red translucent background and theme text colour; the other
     * gets grey-white and grey text. For example, english = true highlights the English tile.
     */
    private fun updateLanguage(english: Boolean = isEnglish) {
        isEnglish = english

        languageChLayout.setBgColor(if (english) ColorTokens.getGreyWhite() else ColorTokens.getRedTranslucent())
        languageChText.setTextColor(ContextCompat.getColor(context, if (english) com.custom.widget.R.color.color_hs_600 else com.custom.widget.R.color.color_theme_300))

        languageEnLayout.setBgColor(if (english) ColorTokens.getRedTranslucent() else ColorTokens.getGreyWhite())
        languageEnText.setTextColor(ContextCompat.getColor(context, if (english) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
    }

    fun sendReimbursementVoucher(email: String?) {
        // The loading indicator is hidden again in both onSendSuccess and onSendFailed.
        showLoading()

        retrofit {
            api {
                val params = mutableMapOf<String, Any?>()
                params["OrderId"] = orderId
                params["Email"] = email
                // 1 sends English, 0 sends Chinese, following isEnglish at the moment of sending.
                params["LanguageType"] = if (isEnglish) 1 else 0

                val request = TravelUtils.mapToJsonRequestBody(params)

                // Only 6 routes to the international call; any other product type, including the
                // default 0, uses the domestic one.
                when (productType) {
                    // 国际机票 产品类型枚举:6
                    6 -> ApiServices.instance.flightService.sendIntlFlightReimbursementVoucher(request)

                    else -> ApiServices.instance.flightService.sendFlightReimbursementVoucher(request)
                }
            }

            onSuccess {
                onSendSuccess(it)
            }

            onFailed { throwable, handled ->
                onSendFailed(throwable, handled)
            }
        }
    }

    private fun onSendSuccess(data: BaseResp<OrderSendInfoResult>) {
        hideLoading()
        // A completed request can still report failure in resultData. In that case its message is
        // shown and the sheet stays open.
        if (data.resultData.isSuccess) {
            ToastUtils.showResource(com.base.app.core.R.string.SendSucceed)
            dismiss()
        } else {
            ToastUtils.showText(data.resultData.message)
        }
    }

    /**
     * Shows the error's message; the sheet stays open so the user can retry.
     */
    private fun onSendFailed(e: HSThrowable, handled: Boolean) {
        hideLoading()
        ToastUtils.showText(e.message)
    }

    /**
     * Returns the dialog so it can be chained before showFor.
     */
    fun setEmail(email: String?): OrderSendReimbursementVoucherPDialog {
        this.email = email
        return this
    }
}
