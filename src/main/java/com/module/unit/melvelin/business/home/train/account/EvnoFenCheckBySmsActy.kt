/*
 * Runs the SMS step of account verification. It reads a check-info object from the launching
 * intent and lists that object's verification steps as numbered rows. Links to switch to face or
 * ID-number verification are shown only when the object supports them. Typing enables the confirm
 * button, which sends the check info and the trimmed code to the presenter. The success callback
 * posts the bound account on the event bus and closes the screen. initEvent hides both switch
 * links and initData sets their final visibility, so what shows depends on which of the two runs
 * last.
 */
package com.module.unit.melvelin.business.home.train.account

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.router.business.BusinessRouter
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.util.TravelUtils
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyEvnoFenCheckBySmsBinding
import com.module.unit.melvelin.mvp.presenter.train.account.EvnoFenCheckSmsPresenter
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus
import com.module.unit.melvelin.mvp.contract.train.account.EvnoFenCheckSmsContract

/**
 * 12306账号验证-短信验证
 */
@Route(path = "/train/account/check/by/sms")
class EvnoFenCheckBySmsActy : BaseMvpActy<ActyEvnoFenCheckBySmsBinding, EvnoFenCheckSmsPresenter>(R.layout.acty_train_account_check_by_sms), EvnoFenCheckSmsContract.View {

    /**
     * Parsed from the intent only on first access; every later getCheckInfo call reuses that same
     * result, including a null one.
     */
    private val checkInfoLazy = lazy { readCheckInfo() }

    /**
     * 初始化步骤视图
     * @param stepIndex 步骤索引，从1开始
     * @param desc 步骤描述
     */
    private fun createStepView(stepIndex: Int, desc: String): View {
        val rowView: View = LayoutInflater.from(context2).inflate(R.layout.u_view_validation_step, null)
        val tvStep = rowView.findViewById<TextView>(R.id.tv_step)
        val tvDesc = rowView.findViewById<TextView>(R.id.tv_desc)
        // The caller passes index + 1, so the first description is shown with the number 1.
        tvStep.text = stepIndex.toString()
        tvDesc.text = desc
        return rowView
    }

    private fun readCheckInfo(): EvnoFenCheckInfoBean? {
        return IntentExtras.getObject(intent, "evnoFenCheckInfo", EvnoFenCheckInfoBean::class.java, null);
    }

    private fun getCheckInfo(): EvnoFenCheckInfoBean? {
        return checkInfoLazy.value
    }

    override fun initViews() {}

    override fun getTrainValidCodeSuccess() {}

    override fun createPresenter(): EvnoFenCheckSmsPresenter {
        return EvnoFenCheckSmsPresenter()
    }

    override fun createBinding(): ActyEvnoFenCheckBySmsBinding {
        return ActyEvnoFenCheckBySmsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Null-safe checks: if the check info is null, both switch links are hidden.
        binding.tvChangeFace.visibility = if (getCheckInfo()?.isSupportVerifyByFace() == true) View.VISIBLE else View.GONE
        binding.tvChangeSms.visibility = if (getCheckInfo()?.isSupportVerifyLastIdNum() == true) View.VISIBLE else View.GONE
        // A null check info or null VerifyDescs falls back to an empty list, so no step rows are
        // added.
        val steps = getCheckInfo()?.VerifyDescs ?: arrayListOf()
        // Clearing first keeps repeated initData calls from stacking duplicate rows.
        binding.llStepContainer.removeAllViews()
        steps.forEachIndexed { index, desc ->
            binding.llStepContainer.addView(createStepView(index + 1, desc))
        }
        binding.llSendBySms.visibility = View.VISIBLE
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvConfirm.setOnClickListener {
            onConfirmClick()
        }
        // Stays disabled until onInputChanged sees non-empty text.
        binding.tvConfirm.isEnabled = false
        // Text changes reach onInputChanged through a debounced listener with an interval argument
        // of 100, not on every keystroke.
        binding.etCheckCode.bindDebounceListener(this, 100) {
            onInputChanged(it)
        }
        binding.tvSendSms.setOnClickListener {
            onHelpClick()
        }
        binding.tvChangeFace.visibility = View.GONE
        binding.tvChangeFace.setOnClickListener {
            onFaceVerifyClick()
        }
        binding.tvChangeSms.visibility = View.GONE
        binding.tvChangeSms.setOnClickListener {
            onLastIdClick()
        }
    }

    override fun bindOfficialUserSuccess(evnoFen: EvnoFenEntity) {
        // The entity is serialized to JSON and sent under event code 12306 before this screen is
        // finished.
        XEventBus.getDefault().post(EventMessage(12306).apply { data = JsonUtil.toJson3(evnoFen) })
        finish()
    }

    /**
     * 确认验证按钮点击
     */
    private fun onConfirmClick() {
        // Surrounding whitespace is removed before the code reaches the presenter together with
        // the possibly null check info.
        val smsCode: String = binding.etCheckCode.text.toString().trim()
        presenter.validateEvnoFenBySms(getCheckInfo(), smsCode)
    }

    /**
     * 输入框变化
     */
    private fun onInputChanged(input: String) {
        // For example, "" disables the button and "4" enables it.
        val enable: Boolean = StringUtils.isNotEmpty(input)
        binding.tvConfirm.isEnabled = enable
    }

    /**
     * 帮助按钮点击（联系客服）
     */
    private fun onHelpClick() {
        TravelUtils.callTicketService(context2)
    }

    /**
     * 人脸识别验证（切换其他验证方式-人脸）
     */
    private fun onFaceVerifyClick() {
        // Rapid repeat taps are filtered, so only one new check screen opens. It gets the same
        // info with mode argument 1, and this screen then finishes.
        ClickDebouncer.checkRapidClick {
            val checkInfo: EvnoFenCheckInfoBean? = getCheckInfo()
            BusinessRouter.openEvnoFenCheck(context2, checkInfo, 1)
            finish()
        }
    }

    /**
     * 切换其他验证方式-证件号
     */
    private fun onLastIdClick() {
        // Same as the face switch, but with mode argument 3.
        ClickDebouncer.checkRapidClick {
            val checkInfo: EvnoFenCheckInfoBean? = getCheckInfo()
            BusinessRouter.openEvnoFenCheck(context2, checkInfo, 3)
            finish()
        }
    }
}
