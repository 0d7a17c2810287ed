/*
 * Compound view for entering an approval code: it inflates its own layout and finds child views
 * lazily on first use. init must run before the click handlers work, since it stores the activity,
 * business type and check parameters and wires the select and clear taps. Each code change goes
 * through refreshApplyCode, which updates the text, the icon and clear-button visibility and then
 * recomputes the error display through setCheck. When isOAQuery is set, selection is blocked and
 * both the icon and the clear button stay hidden. isIncompleteApplyCode checks the code for
 * callers without changing the error state.
 */
package com.module.unit.melvelin.components.apply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.util.HsUtil
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.text.MyTextView
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.listener.IActivityResult
import com.module.unit.melvelin.dialog.apply.ApplyBookItemNewDialog

/**
 * Describe:审批单选择view
 */
class ApplyCodeInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IActivityResult {

    private val llApplyCode by bindView<LinearLayout>(R.id.ll_apply_code)
    private val tvApplyCodeTitle by bindView<TextView>(R.id.tv_apply_code_title)
    private val tvApplyCode by bindView<MyTextView>(R.id.et_apply_code)
    private val llClear by bindView<LinearLayout>(R.id.ll_clear)
    private val ivApplyCode by bindView<ImageView>(R.id.iv_apply_code)
    private val tvError by bindView<TextView>(R.id.tv_error_apply_code)
    private val vErrorLine by bindView<View>(R.id.v_error_line_apply_code)

    private var activity: Activity? = null
    private var businessType = 0
    private var isCheck = false//显示错误信息
    private var isRequired = false//是否必填
    private var checkAuthParams: CheckAuthCodeSettingsParams? = null
    private var isOAQuery = false//是否是在线审批单

    init {
        loadView(context, attrs)
    }

    // 延迟查找子view
    private fun <V : View> bindView(id: Int): Lazy<V> = lazy { findViewById<V>(id) }

    private fun loadView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_apply_input, this)
    }

    fun init(
        activity: Activity?, businessType: Int, checkParams: CheckAuthCodeSettingsParams?
    ) {
        this.activity = activity
        this.businessType = businessType
        this.checkAuthParams = checkParams

        tvApplyCodeTitle.text = SettingManage.getApplyCodeTitle()
        tvError.text = ResUtils.getStrX(com.base.app.core.R.string.PleaseFillOrChoose_x, SettingManage.getApplyCodeTitle())

        //选择审批单
        llApplyCode.setOnClickListener {
            // The dialog opens only when an activity was given and this is not an online-approval
            // query. It uses the stored check parameters, or new ones built from businessType, and
            // receives the current code.
            if (activity != null && !isOAQuery) {
                ApplyBookItemNewDialog(activity) {
                    refreshApplyCode(it)
                }.setCheckAuthParams(checkAuthParams ?: CheckAuthCodeSettingsParams(businessType))
                    .build(getApplyCode())
            }
        }
        //清除审批单
        llClear.visibility = GONE
        llClear.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                refreshApplyCode("")
            }
        }
    }

    fun refreshDefaultData(defaultApplyCode: String?, isOAQuery: Boolean = false) {
        // isOAQuery is stored before refreshApplyCode, so the icon and clear visibility use the
        // new mode. The hint is then reapplied with the current isRequired value.
        this.isOAQuery = isOAQuery
        refreshApplyCode(defaultApplyCode)
        setRequiredAuthorizationCode()
    }

    /**
     * 刷新checkParams
     */
    fun refreshCheckAuthParams(checkAuthParams: CheckAuthCodeSettingsParams?) {
        // Only the labels are refreshed here; the new parameters take effect the next time the
        // dialog is opened.
        tvApplyCodeTitle.text = SettingManage.getApplyCodeTitle()
        tvError.text = ResUtils.getStrX(com.base.app.core.R.string.PleaseFillOrChoose_x, SettingManage.getApplyCodeTitle())
        this.checkAuthParams = checkAuthParams
    }

    fun refreshApplyCode(applyCode: String?) {
        tvApplyCode.text = applyCode ?: ""

        // Outside OA mode the icon and the clear button are never shown together: an empty code
        // shows the icon, a non-empty code shows the clear button.
        ivApplyCode.visibility = if (isOAQuery) GONE else if (StrUtil.isNotEmpty(applyCode)) GONE else VISIBLE
        llClear.visibility = if (isOAQuery) GONE else if (StrUtil.isEmpty(applyCode)) GONE else VISIBLE

        setCheck()
    }

    fun setRequiredAuthorizationCode(isRequired: Boolean = this.isRequired) {
        this.isRequired = isRequired
        // Field type 2 is the value that ItemInfoAdapter's getErrWarn maps to fill-or-choose.
        tvApplyCode.setHint(HsUtil.hintText(2, isRequired))
    }

    /**
     * 显示错误信息
     */
    fun setCheck(isCheck: Boolean = this.isCheck) {
        this.isCheck = isCheck
        // The error shows only when all three hold: the code is required, checking is on, and the
        // trimmed code is empty. For example, required with "  " typed, once checked, counts as
        // empty.
        val isError = isRequired && isCheck && StrUtil.isEmpty(getApplyCode())
        tvError.visibility = if (isError) VISIBLE else GONE
        vErrorLine.visibility = if (isError) VISIBLE else GONE
    }

    /**
     * 检验数据是否填写完整（检验审批单）
     */
    fun isIncompleteApplyCode(isToast: Boolean = true): Boolean {
        // This ignores isCheck and leaves the error views unchanged; it only returns the result
        // and, if asked, shows a toast.
        val isError = isRequired && StrUtil.isEmpty(getApplyCode())
        if (isToast && isError)
            ToastUtils.showShort(
                ResUtils.getStrX(com.base.app.core.R.string.PleaseFillOrChoose_x, SettingManage.getApplyCodeTitle())
            )
        return isError
    }

    /**
     * 获取当前审批单号
     */
    fun getApplyCode(): String {
        // Trimming means a code made only of whitespace reads as missing.
        return tvApplyCode.text.toString().trim()
    }

    /**
     * No result is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
