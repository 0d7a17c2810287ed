/*
 * Shows the account-cancellation screen and drives it through AccountCancelPresenter. initData
 * asks the presenter for the cancellation info, and initInfoSuccess fills in the tip lines and the
 * clickable agreement sentence. Submitting requires the agreement checkbox and then a confirmation
 * dialog; only after that does requestCancel call presenter.cancelAccount. On success the user
 * sees a toast, local login data is cleared through TravelUtils, and the login screen is opened.
 */
package com.module.unit.melvelin.business.mine.setting

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.module.unit.melvelin.mvp.contract.mine.AccoutCancelContract
import app.dialog.AlertDialog2
import app.navigation.AppNavigator
import app.richtext.TagViewFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import com.base.app.core.R.string
import com.base.app.core.model.entity.login.CloseUserInfoEntity
import com.base.app.core.model.entity.login.CloseUserResult
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.extensions.setThrottledClick
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyAccountCancelBinding
import com.module.unit.melvelin.mvp.presenter.mine.AccountCancelPresenter

/**
 * 个人中心 - 账户注销业务
 *
 * @see AccountCancelPresenter
 * @see AccoutCancelContract.View
 */
class AccountCancelActy : BaseMvpActy<ActyAccountCancelBinding, AccountCancelPresenter>(R.layout.acty_account_cancel), AccoutCancelContract.View {
    /**
     * 清理并跳转到登录页。
     */
    override fun cancelAccountSuccess() {
        // The cleanup runs before openLogin, so the login screen starts with the previous session
        // already cleared.
        ToastUtils.showResource(string.AccountCanceled)
        TravelUtils.logoutCleanup(this.context2)
        AppNavigator.openLogin(this.context2)
    }

    /**
     * 确认提交时弹出注销确认框。
     *
     * @param view 触发控件
     */
    private fun onSubmitClick(view: View) {
        // Without the agreement checkbox ticked, only a toast is shown and no confirmation dialog
        // appears.
        if (!binding.cbPrivacyInfoSelect.isChecked()) {
            ToastUtils.showResource(string.PleaseCheckUserCancelAgreement)
            return
        }

        // Only the dialog's left callback is wired, and it is the only path that sends the cancel
        // request.
        AlertDialog2(
            this.context2,
            string.AccountCancelCannotRecoverCaution
        )
            .setContent(
                ResourceHelper.getAppString(string.AccountCancelConfirmQuestion)
            )
            .setLeftCallback { this.requestCancel() }
            .build()
    }

    /**
     * 创建 Presenter。
     */
    override fun createPresenter(): AccountCancelPresenter {
        return AccountCancelPresenter()
    }

    /**
     * 提交注销请求。
     */
    private fun requestCancel() {
        presenter.cancelAccount()
    }

    /**
     * Opens agreementUrl in a web dialog; a null entity passes a null URL.
     */
    private fun showAgreementDialog(entity: CloseUserInfoEntity?) {
        HWebViweDialog(this.context2, entity?.agreementUrl).build()
    }

    /**
     * 创建 ViewBinding。
     */
    override fun createBinding(): ActyAccountCancelBinding {
        return ActyAccountCancelBinding.inflate(layoutInflater)
    }

    private fun onCheckboxClick(view: View) {
        ClickDebouncer.checkRapidClick { this.toggleChecked() }
    }

    /**
     * 渲染注销协议内容与提示文案。
     *
     * @param initDataResult 初始化返回数据
     */
    override fun initInfoSuccess(initDataResult: CloseUserResult) {
        val initInfo = initDataResult.initInfo
        // Clearing first keeps repeated loads from stacking duplicate tip rows. A null contents
        // list adds no rows.
        binding.llTips.removeAllViews()

        for (item in initInfo.contents?: ArrayList<String?>()) {
            binding.llTips.addView(
                TextView(this.context2).apply {
                    layoutParams = (LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )).apply {
                        setMargins(0, DensityUtils.dpToPx(8f), 0, 0)
                    }
                    text = item
                    // The size is converted from 13.5dp to pixels and set in px units, so it
                    // follows screen density but not the user's font scale.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(13.5f).toFloat())
                    setTextColor(Color.parseColor(ColorTokens.greyDeep5))
                })
        }

        val builder =
            SpannableStringBuilder(
                    ResourceHelper.formatResWithString(
                        string.IHaveReadAndAgree_x,
                        initInfo.agreementName
                    )
            )
        // Only the agreementName part of the formatted sentence becomes clickable, and tapping it
        // opens the agreement dialog.
        TagViewFactory.applyClickSpans(builder, initInfo.agreementName, color.color_theme_300) { this.showAgreementDialog(initInfo) }

        binding.tvPrivacyInfo.text = builder
        // LinkMovementMethod is needed for the click span to receive taps.
        binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()

        // The tap area toggles the checkbox through a debounce, and it is wired only once the info
        // has loaded.
        binding.vPrivacyInfo.setOnClickListener { this.onCheckboxClick(it) }
    }

    /**
     * Loading starts here, and initInfoSuccess renders the result.
     */
    override fun initData() {
        presenter.initInfo()
    }

    override fun initEvent() {
        super.initEvent()

        binding.tvSubmit.setThrottledClick { this.onSubmitClick(it) }
    }

    /**
     * 切换协议勾选状态。
     */
    private fun toggleChecked() {
        binding.cbPrivacyInfoSelect.setChecked(!binding.cbPrivacyInfoSelect.isChecked())
    }
}
