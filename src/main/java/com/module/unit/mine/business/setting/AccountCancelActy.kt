/*
 * Runs the account cancellation screen. On start it asks the presenter for the notice data, then
 * fills in tip rows and a tappable agreement line. The submit button works only once the agreement
 * checkbox is ticked, and the cancel request goes out only after the user confirms a dialog. The
 * presenter reports back through initInfoSuccess and cancelAccountSuccess. On success the stored
 * token is blanked and the user is sent to login.
 */
package com.module.unit.mine.business.setting

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.login.CloseUserResult
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.extensions.clicks
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextUtil
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.mine.databinding.MineActyAccountCancelBinding
import com.module.unit.mine.mvp.contract.AccoutCancelContract
import com.module.unit.mine.mvp.presenter.AccountCancelPresenter

class AccountCancelActy : BaseMvpActy<MineActyAccountCancelBinding,AccountCancelPresenter>(com.module.unit.mine.R.layout.mine_acty_account_cancel), AccoutCancelContract.View {

    override fun createPresenter(): AccountCancelPresenter {
        return AccountCancelPresenter()
    }

    override fun createBinding(): MineActyAccountCancelBinding {
        return MineActyAccountCancelBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvSubmit.clicks {
            // The confirmation dialog is never built while the box is unchecked; a toast explains
            // why and the click ends here.
            if (!binding.cbPrivacyInfoSelect.isChecked) {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseCheckUserCancelAgreement)
                return@clicks
            }
            // cancelAccount runs only from this dialog's listener, so nothing is sent until the
            // user confirms.
            HsAlertDialog(
                context as Activity,
                com.base.app.core.R.string.AccountCancelCannotRecoverCaution
            )
            .setTitle(ResUtils.getStr(com.base.app.core.R.string.AccountCancelConfirmQuestion))
            .setListener { mPresenter.cancelAccount() }
            .build()
        }
    }

    override fun initData() {
        mPresenter.initInfo()
    }

    override fun initInfoSuccess(initDataResult: CloseUserResult) {
         val initInfo = initDataResult.initInfo
        // Clearing first means a repeated callback replaces the tips instead of appending
        // duplicates.
        binding.llTips.removeAllViews()
        initInfo.contents?.forEach {
            binding.llTips.addView(TextView(context).apply {
                // -2 is WRAP_CONTENT for both width and height.
                val params=LinearLayout.LayoutParams(-2, -2)
                params.setMargins(0, SizeUtils.dp2px(8f), 0, 0)
                layoutParams = params
                text = it
                // The dp value is converted to pixels, so the text size is set in PX units.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(13.5f).toFloat())
                setTextColor(Color.parseColor(Colors.color_hs_600))
            })
        }

        val builder = SpannableStringBuilder(ResUtils.getStrX(com.base.app.core.R.string.IHaveReadAndAgree_x,initInfo?.agreementName))
        // Styles the agreement name within the sentence and makes it tappable; tapping opens
        // agreementUrl in a web dialog.
        TextUtil.builder(builder,initInfo?.agreementName,com.custom.widget.R.color.color_theme_300) {
            HWebViweDialog(context as Activity, initInfo?.agreementUrl).build()
        }
        binding.tvPrivacyInfo.text=builder
        // Without this movement method the clickable span would not receive taps.
        binding.tvPrivacyInfo.movementMethod  =  LinkMovementMethod.getInstance()
        // Tapping the surrounding view flips the checkbox, passing through
        // ClickDelayUtils.isFastDoubleClick first.
        binding.vPrivacyInfo.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                binding.cbPrivacyInfoSelect.isChecked = !binding.cbPrivacyInfoSelect.isChecked
            }
        }

    }

    override fun cancelAccountSuccess() {
        ToastUtils.showShort(com.base.app.core.R.string.AccountCanceled)
        // The token is blanked before routing to login.
        SPUtil.put("TOKEN", "")
        ARouterCenter.APP.toLogin(context)
        finish()
    }
}
