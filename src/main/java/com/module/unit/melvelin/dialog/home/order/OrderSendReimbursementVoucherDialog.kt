/*
 * Bottom sheet that collects an email address and a Chinese or English choice, then sends a
 * reimbursement voucher request for one order. Callers can pass a default address through
 * setEmail, then call showWithOrder, which stores the order type and id before inflating the
 * layout and showing the dialog. The isEnglish flag is shared state: the two language rows write
 * it through updateLanguage, and sendVoucher reads it when it builds the request. The confirm
 * button checks the trimmed input and only calls sendVoucher for a non-empty address that passes
 * the regex. A successful send closes the dialog, and a failure keeps it open with the error
 * shown.
 */
package com.module.unit.melvelin.dialog.home.order

import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.containr.MyRelativeLayout
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator

/**
 * Description: 发送报销凭证
 *
 */
class OrderSendReimbursementVoucherDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * 标题栏
     */
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)

    /**
     * 邮箱信息
     */
    private val confirmInfoLayout by bindView<LinearLayout>(R.id.ll_confirm_info)

    /**
     * 标题
     */
    private val confirmTitleView by bindView<TextView>(R.id.tv_confirm_title)

    /**
     * 中文
     */
    private val chineseLanguageLayout by bindView<MyRelativeLayout>(R.id.mrl_language_ch)
    private val chineseLanguageView by bindView<TextView>(R.id.tv_language_ch)

    /**
     * 英文
     */
    private val englishLanguageLayout by bindView<MyRelativeLayout>(R.id.mrl_language_en)
    private val englishLanguageView by bindView<TextView>(R.id.tv_language_en)

    /**
     * 邮箱
     */
    private val emailInput by bindView<MyEditView>(R.id.et_email)
    private val emailDeleteIcon by bindView<ImageView>(R.id.iv_email_delete)

    /**
     * 确定
     */
    private val confirmButton by bindView<TextView>(R.id.tv_confirm)

    /**
     * 订单类型
     */
    private var orderType = 0

    /**
     * 订单ID
     */
    private var orderId: String? = null

    /**
     * 默认邮箱地址
     */
    private var email: String? = null

    /**
     * 是否英文
     */
    private var isEnglish = false

    /**
     * 设置固定高度
     */
    override fun setHeight(): Int {
        // Passes 0.8 to fullHeight, so the sheet takes a fixed share of the full height.
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        //设置关闭点击事件
        topBar.setRightClickListener { dismiss() }
        //绑定邮箱清空
        emailInput.bindClearButton(null, false, emailDeleteIcon)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        //邮箱信息
        confirmInfoLayout.isVisible = true
        //标题
        confirmTitleView.text =
            ResourceHelper.getAppString(CoreR.string.FlightTicketIssuedGetReceiptByEmail)
        //语言
        updateLanguage()
        //默认邮箱地址
        emailInput.setText(email ?: "")
    }

    /**
     * 初始化
     */
    override fun initEvent() {
        //中文
        chineseLanguageLayout.setOnClickListener {
            // Each language row is debounced and passes an explicit flag, so updateLanguage both
            // stores the choice and recolors both rows.
            ClickDebouncer.checkRapidClick { updateLanguage(false) }
        }
        //英文
        englishLanguageLayout.setOnClickListener {
            ClickDebouncer.checkRapidClick { updateLanguage(true) }
        }
        //确定
        confirmButton.setOnClickListener {
            // Validation runs inside the debounced block. Either early return leaves the dialog
            // open with a toast and sends nothing.
            ClickDebouncer.checkRapidClick {
                //邮箱
                val input = emailInput.text.toString().trim()
                //判断是否为空
                if (StringUtils.isEmpty(input)) {
                    // Input made only of whitespace trims to empty and lands here. The message is
                    // built from the PleaseFill_x template and the Email string.
                    ToastUtils.showText(
                        ResourceHelper.formatResWithRes(
                            CoreR.string.PleaseFill_x,
                            CoreR.string.Email
                        )
                    )
                    return@checkRapidClick
                }
                //判断邮箱是否正确
                if (StringUtils.isNotEmpty(input) && !RegexValidator.isValidEmail(input)) {
                    ToastUtils.showResource(CoreR.string.PleaseEnterCorrectEmail)
                    return@checkRapidClick
                }
                //发送
                sendVoucher(input)
            }
        }
    }

    /**
     * 设置订单信息并显示
     */
    fun showWithOrder(type: Int, orderId: String?) {
        // The order fields are assigned before setContentView and show, so a later sendVoucher
        // reads this order's id and type.
        this.orderType = type
        this.orderId = orderId
        setContentView(R.layout.u_dialog_order_reimbursement_voucher)
        show()
    }

    /**
     * 设置邮箱
     */
    fun setEmail(email: String?): OrderSendReimbursementVoucherDialog {
        // Only stores the value for initData to copy into the input. It returns the dialog so the
        // call can be chained before showWithOrder.
        this.email = email
        return this
    }

    /**
     * 更新语言
     */
    private fun updateLanguage(isEnlish: Boolean = this.isEnglish) {
        // The default argument keeps the current flag, which lets initData repaint without
        // changing the choice. isEnglish starts false, so the first repaint highlights Chinese.
        this.isEnglish = isEnlish
        //中文
        chineseLanguageLayout.setBgColor(if (isEnlish) ColorTokens.greyWhite else ColorTokens.redTranslucent)
        // The two rows mirror each other. With isEnlish true, Chinese gets greyWhite and
        // color_hs_600 while English gets redTranslucent and color_theme_300; false reverses this.
        chineseLanguageView.setTextColor(
            ContextCompat.getColor(
                context, if (isEnlish) {
                    WidgetR.color.color_hs_600
                } else {
                    WidgetR.color.color_theme_300
                }
            )
        )
        //英文
        englishLanguageLayout.setBgColor(if (isEnlish) ColorTokens.redTranslucent else ColorTokens.greyWhite)
        englishLanguageView.setTextColor(
            ContextCompat.getColor(
                context, if (isEnlish) {
                    WidgetR.color.color_theme_300
                } else {
                    WidgetR.color.color_hs_600
                }
            )
        )
    }

    /**
     * 发送凭证
     */
    private fun sendVoucher(email: String) {
        // Loading is shown before the request and hidden in both onSuccess and onFailed, so each
        // outcome clears it.
        showLoading()
        retrofit {
            api {
                // The request body is this map turned into JSON. Id may be null, since
                // showWithOrder accepts a nullable order id.
                val params = mutableMapOf<String, Any?>()
                params["Id"] = orderId
                params["Email"] = email
                //订单类型为6时按国际处理
                params["IsInternational"] = orderType == 6
                // BusinessType is always sent as 1 from this dialog.
                params["BusinessType"] = 1
                // 1 for English and 0 for Chinese, following the highlighted choice.
                params["LanguageType"] = if (isEnglish) 1 else 0
                NetHelper.getInstance().apiKt()
                    .sendReimbursementVoucher(TravelUtils.mapToJsonRequestBody(params))
            }
            onSuccess {
                hideLoading()
                ToastUtils.showResource(CoreR.string.SendSucceed)
                // The dialog is dismissed only on success, so after a failed send the typed email
                // stays in place for a retry.
                dismiss()
            }
            onFailed { t, _ ->
                hideLoading()
                // Uses the throwable's message directly as the toast text.
                ToastUtils.showText(t.message)
            }
        }
    }
}
