/*
 * Shows a bottom sheet that takes a mobile number and/or an email plus a Chinese or English
 * choice, then posts a request to send an order's confirmation sheet. The businessType passed to
 * build controls two things: the explanatory text set in initData and the endpoint chosen in
 * sendConfirmInfo. The language choice lives in isEN. The two language rows write it,
 * refreshLanguage paints it, and the request sends it as LanguageType. Input is checked in the
 * confirm click handler before any network call, and the dialog closes only when the response
 * reports success.
 */
package com.module.unit.melvelin.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.OrderConfirmInfoEntity
import com.base.app.core.model.entity.OrderConfirmInfoResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.retrofit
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

/**
 * 发送订单确认单Dialog
 */
class OrderSendConfirmDialog(activity: Activity) : BaseDialog(
    activity
) {
    /**
     * Codes 1 and 6 get flight texts and flight endpoints, 2 and 11 get hotel ones. Any other
     * value hides the info block and still posts to the flight endpoint.
     */
    private var businessType = 0
    private var confirmInfo: OrderConfirmInfoEntity? = null
    /**
     * False means Chinese is selected, which is also the initial state. The request sends 1 when
     * this is true and 0 otherwise.
     */
    private var isEN = false

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val mrlLanguageCH by bindView<MyRelativeLayout>(R.id.mrl_language_ch)
    private val llConfirmInfo by bindView<LinearLayout>(R.id.ll_confirm_info)
    private val tvConfirmTitle by bindView<TextView>(R.id.tv_confirm_title)
    private val tvConfirmExplain by bindView<TextView>(R.id.tv_confirm_explain)
    private val tvLanguageCH by bindView<TextView>(R.id.tv_language_ch)
    private val mrlLanguageEN by bindView<MyRelativeLayout>(R.id.mrl_language_en)
    private val tvLanguageEN by bindView<TextView>(R.id.tv_language_en)
    internal val etMobile by bindView<MyEditView>(R.id.et_mobile)
    private val ivMobileDelete by bindView<ImageView>(R.id.iv_mobile_delete)
    internal val etEmail by bindView<MyEditView>(R.id.et_email)
    private val ivEmailDelete by bindView<ImageView>(R.id.iv_email_delete)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    /**
     * This fixed country prefix is passed to the mobile check, so every number is validated
     * against it.
     */
    private val mobileCode = "+86"

    /**
     * Both fields are stored before setContentView and show, so they are already set when the
     * layout is attached and the dialog appears.
     */
    fun build(businessType: Int, confirmInfo: OrderConfirmInfoEntity?) {
        this.businessType = businessType
        this.confirmInfo = confirmInfo
        setContentView(R.layout.dialog_order_confirm)
        show()
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun initView() {
        topBar.setRightClickListener { dismiss() }
        ivMobileDelete.visibility = View.GONE
        // The clear icon is shown only while the field holds text and is hidden again once the
        // text is empty.
        etMobile.addTextChangedListener { text: String -> ivMobileDelete.visibility = if (StrUtil.isNotEmpty(text)) View.VISIBLE else View.GONE }
        ivMobileDelete.setOnClickListener { v: View? -> ClickDelayUtils.isFastDoubleClick { etMobile.setText("") } }

        ivEmailDelete.visibility = View.GONE
        etEmail.addTextChangedListener { text: String -> ivEmailDelete.visibility = if (StrUtil.isNotEmpty(text)) View.VISIBLE else View.GONE }
        ivEmailDelete.setOnClickListener { v: View? -> ClickDelayUtils.isFastDoubleClick { etEmail.setText("") } }
    }

    override fun initEvent() {
        mrlLanguageCH.setOnClickListener { v: View? -> ClickDelayUtils.isFastDoubleClick { refreshLanguage(false) } }
        mrlLanguageEN.setOnClickListener { v: View? -> ClickDelayUtils.isFastDoubleClick { refreshLanguage(true) } }
        tvConfirm.setOnClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                // Both values are trimmed before checking. At least one must be present, and each
                // one that is filled must be valid; an empty one is sent as an empty string.
                // Example: mobile "" and a valid email pass every branch and send Mobile as "".
                val mobile = etMobile.text.toString().trim()
                val email = etEmail.text.toString().trim()
                if (StrUtil.isEmpty(mobile) && StrUtil.isEmpty(email)) {
                    ToastUtils.showShort(ResUtils.getStr(com.base.app.core.R.string.PleaseEnterPhoneNumberOrEmail))
                } else if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobileCode, mobile)) {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterCorrectMobile)
                } else if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterCorrectEmail)
                } else {
                    sendConfirmInfo(businessType, mobile, email)
                }
            }
        }
    }

    /**
     * The default argument reapplies the current choice without changing it, which is how initData
     * paints the initial state. The selected row gets theme colours and the other row gets grey.
     */
    private fun refreshLanguage(isEN: Boolean = this.isEN) {
        this.isEN = isEN
        mrlLanguageCH.setBgColor(if (!isEN) Colors.color_theme_300_04 else Colors.color_hs_20)
        tvLanguageCH.setTextColor(ContextCompat.getColor(context, if (!isEN) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
        mrlLanguageEN.setBgColor(if (isEN) Colors.color_theme_300_04 else Colors.color_hs_20)
        tvLanguageEN.setTextColor(ContextCompat.getColor(context, if (isEN) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
    }

    private fun sendConfirmInfo(businessType: Int, mobile: String, email: String) {
        showLoading()
        retrofit<OrderConfirmInfoResult> {
            api {
                // A LinkedHashMap keeps the keys in insertion order in the body. OrderID is null
                // when confirmInfo is null, but ConfirmationSheetInfoId falls back to an empty
                // string.
                val map: MutableMap<String, Any?> = LinkedHashMap()
                map["OrderID"] = confirmInfo?.orderId
                map["Mobile"] = mobile
                map["Email"] = email
                map["LanguageType"] = if (isEN) 1 else 0
                map["ConfirmationSheetInfoId"] = confirmInfo?.confirmId ?: ""
                val service = NetHelper.getInstance().apiKt()
                // The same body goes to one of three endpoints: 1 to flight, 6 to international
                // flight, and 2 or 11 to hotel. Any other code uses the flight endpoint.
                when (businessType) {
                    1 -> service.sendFlightConfirmInfo(HsUtil.getRequestBody(map))
                    6 -> service.sendIntlFlightConfirmInfo(HsUtil.getRequestBody(map))
                    2, 11 -> service.sendHotelConfirmInfo(HsUtil.getRequestBody(map))
                    else -> service.sendFlightConfirmInfo(HsUtil.getRequestBody(map))
                }
            }
            onSuccess {
                hideLoading()
                // A response can arrive without error yet carry a failed flag. In that case only a
                // failure toast is shown and the dialog stays open so the user can retry.
                if (it.isSuccess) {
                    ToastUtils.showShort(com.base.app.core.R.string.SendSucceed)
                    dismiss()
                } else ToastUtils.showShort(com.base.app.core.R.string.SendFailure)
            }
            // The loading indicator is hidden here as well, so it never stays visible after an
            // error. The error's own message is what the user sees.
            onFailed { e: HSThrowable, _: Boolean ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun initData() {
        // Flight codes 1 and 6 share the "issued" wording, and hotel codes 2 and 11 share the
        // "confirmed" wording. For other codes the block is hidden and both texts are cleared.
        when (businessType) {
            1 -> {
                llConfirmInfo.visibility = View.VISIBLE
                tvConfirmTitle.text = ResUtils.getStr(com.base.app.core.R.string.TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethods)
                tvConfirmExplain.text = ResUtils.getStr(com.base.app.core.R.string.HotelConfirmEmailChineseOrEnglishFlight)
            }
            6 -> {
                llConfirmInfo.visibility = View.VISIBLE
                tvConfirmTitle.text = ResUtils.getStr(com.base.app.core.R.string.TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethods)
                tvConfirmExplain.text = ResUtils.getStr(com.base.app.core.R.string.HotelConfirmEmailChineseOrEnglishFlight)
            }
            11 -> {
                llConfirmInfo.visibility = View.VISIBLE
                tvConfirmTitle.text = ResUtils.getStr(com.base.app.core.R.string.TheOrderConfirmedAndProofOfSuccessfulBookingFollowingMethods)
                tvConfirmExplain.text = ResUtils.getStr(com.base.app.core.R.string.HotelConfirmEmailChineseOrEnglish)
            }
            2 -> {
                llConfirmInfo.visibility = View.VISIBLE
                tvConfirmTitle.text = ResUtils.getStr(com.base.app.core.R.string.TheOrderConfirmedAndProofOfSuccessfulBookingFollowingMethods)
                tvConfirmExplain.text = ResUtils.getStr(com.base.app.core.R.string.HotelConfirmEmailChineseOrEnglish)
            }
            else -> {
                llConfirmInfo.visibility = View.GONE
                tvConfirmTitle.text = ""
                tvConfirmExplain.text = ""
            }
        }
        // With no argument this applies the stored isEN, which starts as false, so the Chinese row
        // is highlighted on first display.
        refreshLanguage()
    }
}
