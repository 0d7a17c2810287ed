/*
 * Collects a mobile number and/or email address and a Chinese or English language choice, checks
 * them, and posts them with an order ID to the hotel send-confirmation API. build stores the order
 * ID before setting the layout and showing the dialog. The confirm click reads the text fields,
 * the fixed mobile code and the isEN flag, and passes them through sendConfirmInfo into the
 * request map.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.base.app.core.model.entity.confirm.OrderSendInfoResult
import com.base.hs.net.base.retrofit
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.containr.MyRelativeLayout
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.regex.RegexUtils
import com.module.unit.melvelin.R

class HotelSendConfirmDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * Stays null until build runs, and is put into the request as OrderID even when null.
     */
    private var orderId: String? = null
    /**
     * False means Chinese and true means English. Only refreshLanguage changes it, and
     * sendConfirmInfo turns it into LanguageType.
     */
    private var isEN = false

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val mrlLanguageCH: MyRelativeLayout by bindView(R.id.mrl_language_ch)
    private val tvLanguageCH: TextView by bindView(R.id.tv_language_ch)
    private val mrlLanguageEN: MyRelativeLayout by bindView(R.id.mrl_language_en)
    private val tvLanguageEN: TextView by bindView(R.id.tv_language_en)
    private val etMobile: MyEditView by bindView(R.id.et_mobile)
    private val ivMobileDelete: ImageView by bindView(R.id.iv_mobile_delete)
    private val etEmail: MyEditView by bindView(R.id.et_email)
    private val ivEmailDelete: ImageView by bindView(R.id.iv_email_delete)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)
    /**
     * Passed with the number to RegexUtils.isValidMobile. Nothing in this class reassigns it, so
     * mobile checks here always use "+86".
     */
    private var mobileCode = "+86"

    /**
     * orderId is assigned before the layout is set and the dialog is shown, so the value is ready
     * when the user taps confirm.
     */
    fun build(orderId: String?) {
        this.orderId = orderId
        setContentView(R.layout.dialog_hotel_confirm)
        show()
    }


    override fun initView() {
        topBar.setRightClickListener { dismiss() }

        // The delete icon starts hidden, and the watcher below shows it only while the field has
        // text. For example, typing "1" shows it and clearing the field hides it again.
        ivMobileDelete.visibility = View.GONE
        etMobile.addTextChangedListener { ivMobileDelete.isVisible = StrUtil.isNotEmpty(it) }
        ivMobileDelete.setOnClickListener {
            // Setting empty text fires the watcher, which hides this icon again.
            ClickDelayUtils.isFastDoubleClick { etMobile.setText("") }
        }

        ivEmailDelete.visibility = View.GONE
        etEmail.addTextChangedListener { ivEmailDelete.isVisible = StrUtil.isNotEmpty(it) }
        ivEmailDelete.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { etEmail.setText("") }
        }

    }

    override fun initEvent() {
        mrlLanguageCH.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { refreshLanguage(false) }
        }
        mrlLanguageEN.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                refreshLanguage(true)
            }
        }
        // Checks run in order and each failure shows a toast and stops: both fields empty, then a
        // bad mobile, then a bad email. A single empty field is allowed, so an empty mobile with a
        // valid email is sent with Mobile set to "".
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val mobile = etMobile.text.toString().trim()
                val email = etEmail.text.toString().trim()
                if (StrUtil.isEmpty(mobile) && StrUtil.isEmpty(email)) {
                    ToastUtils.showShort(ResUtils.getStr(com.base.app.core.R.string.PleaseEnterPhoneNumberOrEmail))
                    return@isFastDoubleClick
                }
                if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(
                        mobileCode,
                        mobile
                    )
                ) {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterCorrectMobile)
                    return@isFastDoubleClick
                }
                if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterCorrectEmail)
                    return@isFastDoubleClick
                }
                sendConfirmInfo(mobile, email)
            }
        }
    }

    /**
     * 语言切换
     */
    private fun refreshLanguage(isEn: Boolean = isEN) {
        // With no argument, the default isEN repaints the current choice. The selected option gets
        // the theme background and text colour, and the other option gets the grey pair.
        isEN = isEn
        mrlLanguageCH.setBgColor(if (isEn) Colors.color_hs_20 else Colors.color_theme_300_04)
        tvLanguageCH.setTextColor(
            ContextCompat.getColor(
                context,
                if (isEn) com.custom.widget.R.color.color_hs_600 else com.custom.widget.R.color.color_theme_300
            )
        )
        mrlLanguageEN.setBgColor(if (isEn) Colors.color_theme_300_04 else Colors.color_hs_20)
        tvLanguageEN.setTextColor(
            ContextCompat.getColor(
                context,
                if (isEn) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
            )
        )
    }

    private fun sendConfirmInfo(mobile: String, email: String) {
        // The loading indicator shown here is hidden in both the success and failure callbacks.
        showLoading()
        retrofit<OrderSendInfoResult> {
            api {
                val map = LinkedHashMap<String, Any?>().apply {
                    put("OrderID", orderId)
                    put("Mobile", mobile)
                    put("Email", email)
                    // 1 marks English and 0 marks Chinese, taken from isEN at the moment of
                    // sending.
                    put("LanguageType", if (isEN) 1 else 0)
                }
                NetHelper.getInstance().apiHotel().sendHotelConfirmInfo(HsUtil.getRequestBody(map))
            }
            onSuccess {
                hideLoading()
                // The dialog closes only when the result reports success. Otherwise it stays open
                // with the entered values so the user can send again.
                if (it.isSuccess()) {
                    ToastUtils.showShort(com.base.app.core.R.string.SendSucceed)
                    dismiss()
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.SendFailure)
                }
            }
            onFailed { error, _ ->
                hideLoading()
                // A network or request failure shows the error message, and the dialog stays open.
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun initData() {
        // The call has no argument, so it paints the current isEN value. That is false at first,
        // which leaves Chinese highlighted.
        refreshLanguage()
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        // Anchors the dialog to the bottom edge of the window.
        return Gravity.BOTTOM
    }
}
