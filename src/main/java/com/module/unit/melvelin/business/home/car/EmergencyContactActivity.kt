/*
 * Lets the user enter or edit an emergency contact name and mobile, with the fields prefilled from
 * the "name" and "mobile" extras sent by the safety center. The next button checks the trimmed
 * inputs in order: the name is present, the mobile is present, then the mobile format is valid.
 * Only then does it call saveEmergency. That method sends the pair as a JSON body and, on success,
 * sets RESULT_OK and finishes so the caller reloads. On failure the screen stays open with its
 * input kept for another try.
 */
package com.module.unit.melvelin.business.home.car

import android.app.Activity
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.car.EmergencyEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.regex.RegexUtils
import com.module.unit.melvelin.databinding.ActyEmergencyContactBinding

class EmergencyContactActivity : BaseActy<ActyEmergencyContactBinding>(com.module.unit.melvelin.R.layout.acty_emergency_contact) {
    override fun createBinding() = ActyEmergencyContactBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.tvNext.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Trimming makes whitespace-only input count as empty, so it fails the checks
                // below.
                var name = binding.etName.text.toString().trim()
                var mobile = binding.etMobile.text.toString().trim()
                if (StrUtil.isEmpty(name)){
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseEnter_x,ResUtils.getStr(com.base.app.core.R.string.EmergencyContactName)))
                    // Each check returns early after one toast, so the user sees only the first
                    // problem.
                    return@isFastDoubleClick
                }
                if (StrUtil.isEmpty(mobile)){
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseEnter_x,ResUtils.getStr(com.base.app.core.R.string.EmergencyContactMobile)))
                    return@isFastDoubleClick
                }
                // Mobile is already known to be non-empty here, so only RegexUtils.isValidMobile
                // decides.
                if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidMobile(mobile)) {
                    ToastUtils.showShort(com.base.app.core.R.string.PhoneNumberFormatIsIncorrect_1)
                    return@isFastDoubleClick
                }

                saveEmergency(name,mobile)
            }
        }
    }

    override fun initData() {
        binding.etName.setText(IntentHelper.getString(intent,"name"))
        binding.etMobile.setText(IntentHelper.getString(intent,"mobile"))

    }

    /**
     * 保存应急联系人
     */
    fun saveEmergency(name:String,mobile:String){
        // Both callbacks call hideLoading, so the indicator is cleared whether the save succeeds
        // or fails.
        showLoading()
        retrofit(this) {
            api {
                var info = EmergencyEntity()
                info.contactName = name
                info.contactPhone = mobile
                // The entity is serialized to JSON and then wrapped by HsUtil.getRequestBody
                // before being passed to setEmergency.
                var strFrom = HsUtil.getRequestBody(JSONTools.objectToJson(info))
                NetHelper.getInstance().apiKt().setEmergency(strFrom)
            }
            onSuccess {
                hideLoading()
                ToastUtils.showShort(com.base.app.core.R.string.SaveSucceed)
                // No data intent is attached; the caller picks up the new contact by fetching from
                // the server again.
                this@EmergencyContactActivity.setResult(Activity.RESULT_OK)
                finish()
            }
            onFailed { throwable, type ->
                hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }
}
