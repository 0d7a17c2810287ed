/*
 * A form row for choosing an application code while booking. Tapping the row opens
 * ApplyBookItemNewDialog; the chosen item's code is written into the value text and the item is
 * passed to the listener as a DefaultOrderExtendFieldValueDto. A clear button resets both the text
 * and the listener's value. bindData wires these click handlers and must run before any tap,
 * setDefaultApplyCode can switch the row into OA mode, and setRequiredAuthorizationCode decides
 * whether an empty value counts as missing. The fields authCodeRequired, checked and oaQuery are
 * shared by these methods, and updateApplyCode and setRequiredAuthorizationCode both end in
 * setCheck so the hint colour and bottom line follow the current state.
 */
package com.module.unit.melvelin.components.apply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.booking.ui.ActivityResultListener
import app.util.ResourceHelper
import common.StringUtils

import com.base.app.core.R.string
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.DefaultOrderExtendFieldValueDto
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.text.MyTextView
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.home.apply.ApplyBookItemNewDialog

class HsApplyCodeBookView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr), ActivityResultListener {

    /**
     * Views resolve lazily on first use, which comes after init has inflated the layout into this
     * row.
     */
    private val llApplyCode by lazy { findViewById<LinearLayout>(R.id.ll_apply_code) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvValue by lazy { findViewById<MyTextView>(R.id.tv_value) }
    private val llClear by lazy { findViewById<LinearLayout>(R.id.ll_clear) }
    private val ivArrow by lazy { findViewById<ImageView>(R.id.iv_arrow) }
    private val llIsRequired by lazy { findViewById<LinearLayout>(R.id.ll_is_required) }
    private val vErrorLine by lazy { findViewById<View>(R.id.v_bottom_line) }

    private var activity: Activity? = null
    private var businessType:Int = 0
    private var authParams: CheckAuthCodeSettingsParams? = null
    private var authCodeRequired: Boolean = false   // 授权码是否必填（默认否）
    /**
     * Holds the last setCheck argument so later value or requirement changes re-apply the same
     * highlight.
     */
    private var checked:Boolean = false
    /**
     * Set only by setDefaultApplyCode; when true the dialog does not open and both the arrow and
     * the clear button stay hidden.
     */
    private var oaQuery: Boolean = false
    private var defaultOrderListener: ((DefaultOrderExtendFieldValueDto) -> Unit)? = null

    init {
        View.inflate(context, R.layout.u_custom_view_apply_input_hs, this)
    }

    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
    }

    /* 获取申请单号 */
    fun getApplyCode():String {
        return tvValue.text.toString().trim()
    }

    fun getHintText(isRequired: Boolean): String {
        // Required rows get the please-choose hint and optional rows the optional-input hint;
        // setRequiredAuthorizationCode applies the result.
        val requireHint = if (isRequired) ResourceHelper.getAppString(string.PleaseChoose) else ResourceHelper.getAppString(string.OptionalInput)
        return requireHint
    }

    /**
     * 绑定订单基础数据
     */
    fun bindData(activity: Activity?, businessType: Int, checkParams: CheckAuthCodeSettingsParams?) {
        this.activity = activity
        this.businessType = businessType
        this.authParams = checkParams

        tvTitle.text = SettingManage.getApplyCodeTitle()
        // The required marker is hidden here whatever authCodeRequired holds, until
        // setRequiredAuthorizationCode runs again.
        llIsRequired.visibility = View.GONE

        // The handler reads authParams at tap time, so updateAuthParams after bindData still takes
        // effect; with no activity the tap does nothing.
        llApplyCode.setOnClickListener {
            activity?.let {
                // 只有非OA单才可以弹窗
                if(!oaQuery) {
                    // A null choice becomes an empty code while the DTO wraps the same possibly
                    // null item; missing params fall back to ones built from the businessType
                    // argument, and the current code is passed to show.
                    ApplyBookItemNewDialog(it) { authBriefInfo ->
                            updateApplyCode(authBriefInfo?.code ?: "")
                            defaultOrderListener?.invoke(
                                DefaultOrderExtendFieldValueDto(
                                    authBriefInfo
                                )
                            )
                    }.setAuthParams(authParams ?: CheckAuthCodeSettingsParams(businessType)).show(getApplyCode())
                }
            }
        }

        llClear.visibility = View.GONE
        llClear.setOnClickListener {
            // Runs through ClickDebouncer; clearing sends an argument-less DTO so the listener
            // also drops the code.
            ClickDebouncer.checkRapidClick {
                updateApplyCode("")
                defaultOrderListener?.invoke(
                    DefaultOrderExtendFieldValueDto()
                )
            }
        }
    }

    /* 验证是否可提交 */
    fun checkValid(isToast: Boolean = true) = run {
        // True means invalid: the row is required and the trimmed code is empty, so an optional
        // row never fails, and a required row holding "A1" passes.
        val isInvalid:Boolean = authCodeRequired && StringUtils.isEmpty(getApplyCode())

        /* 弹窗检查结果 */
        if (isToast && isInvalid) {
            ToastUtils.showText(ResourceHelper.formatResWithString(string.PleaseSelect_x, SettingManage.getApplyCodeTitle()))
        }

        /* 返回检查结果 */
        isInvalid
    }

    // 编码值变更
    fun updateApplyCode(applyCode: String?) {
        this.tvValue.text = applyCode ?: ""
        // The arrow shows only for an empty value and the clear button only for a non-empty one,
        // so outside OA mode exactly one is visible, and in OA mode both hide.
        this.ivArrow.visibility = if (!oaQuery && !StringUtils.isNotEmpty(applyCode)) View.VISIBLE else View.GONE
        this.llClear.visibility = if (!oaQuery && !StringUtils.isEmpty(applyCode)) View.VISIBLE else View.GONE

        setCheck(checked) // checked时设置红色
    }

    // 设置申请编码参数
    fun updateAuthParams(checkAuthParams: CheckAuthCodeSettingsParams?) {
        this.tvTitle.text = SettingManage.getApplyCodeTitle()
        // Only the stored params change; the dialog handler from bindData picks them up on the
        // next tap.
        this.authParams = checkAuthParams
    }

    // 设置原生默认申请编码
    fun setDefaultApplyCode(defaultApplyCode: String?, isOAQuery: Boolean) {
        // oaQuery is set before updateApplyCode so the arrow and clear visibility reflect the new
        // mode.
        this.oaQuery = isOAQuery
        updateApplyCode(defaultApplyCode)

        // 设置必填时，更新界面提示
        setRequiredAuthorizationCode(authCodeRequired)
    }

    // 检查时设置红色
    fun setCheck(isCheck: Boolean = checked) {
        checked = isCheck
        // Highlight only when required, checked and empty; for example, required and checked with
        // code "A1" keeps the normal hint and line colours.
        val hasValue = authCodeRequired && isCheck && StringUtils.isEmpty(getApplyCode())
        val colorRes = if (hasValue) color.color_theme_300 else color.color_hint
        tvValue.setHintTextColor(ContextCompat.getColor(context, colorRes))
        vErrorLine.setBackgroundColor(ContextCompat.getColor(context, if (hasValue) color.color_theme_300 else color.color_line))
    }

    fun setDefaultOrderExtendFieldValueListener(listener: ((DefaultOrderExtendFieldValueDto) -> Unit)?) {
        this.defaultOrderListener = listener
    }

    /**
     * 动态设置认证授权码是否为必填项
     */
    fun setRequiredAuthorizationCode(isRequired: Boolean = authCodeRequired) {
        // With no argument the current requirement is re-applied, which is how setDefaultApplyCode
        // refreshes the hint and marker.
        this.authCodeRequired = isRequired
        this.tvValue.hint = getHintText(isRequired)
        llIsRequired.visibility = if (isRequired) View.VISIBLE else View.GONE

        setCheck(checked)
    }
}
