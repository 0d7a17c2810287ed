/*
 * Shows the safety center screen: it loads the user's emergency contact from the server and sets a
 * status label to "already set" or "to set up", depending on whether a contact phone came back.
 * Tapping the contact row opens EmergencyContactActivity with the current name and phone. When
 * that screen returns RESULT_OK, the contact is fetched again so the label reflects the save. The
 * alarm row opens a web dialog with the safety alarm notice. emergencyInfo holds the last loaded
 * result and is shared between the fetch and the click handler.
 */
package com.module.unit.melvelin.business.home.car

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.car.EmergencyEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.databinding.ActyCarSecurityCenterBinding

class CarSecurityCenterActy : BaseActy<ActyCarSecurityCenterBinding>(com.module.unit.melvelin.R.layout.acty_car_security_center),
    View.OnClickListener {

    /**
     * Null until getEmergency first succeeds; if the contact row is tapped before that, the editor
     * gets null extras and opens with empty fields.
     */
    var emergencyInfo: EmergencyEntity? = null

    override fun createBinding() = ActyCarSecurityCenterBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.llSecurityLarm.setOnClickListener {
                HWebViweDialog(context as Activity,ResUtils.getStr(com.base.app.core.R.string.SafetyAlarmRequired),"https://h5.app.example/static/html/securityAlarmMustRead.html").build()

        }

        binding.llEmergencyContact.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                var intent: Intent = Intent(context, EmergencyContactActivity::class.java)
                // The keys "name" and "mobile" must match the ones
                // EmergencyContactActivity.initData reads back.
                intent.putExtra("name", emergencyInfo?.contactName)
                intent.putExtra("mobile", emergencyInfo?.contactPhone)
                // Request code 100 is never checked in onActivityResult; only the result code
                // decides whether to reload.
                startActivityForResult(intent, 100)
            }
        }
        // The label stays hidden until onSuccess shows it, so it remains hidden if the first fetch
        // fails.
        binding.tvToSetting.visibility = View.GONE
    }

    override fun initData() {
        getEmergency()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EmergencyContactActivity sets RESULT_OK only after a successful save, so backing out of
        // it does not trigger a refetch.
        if (resultCode == Activity.RESULT_OK) {
            getEmergency()
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * 获取应急联系人
     */
    private fun getEmergency() {
        retrofit(this) {
            api {
                NetHelper.getInstance().apiKt().getEmergency()
            }
            onSuccess {
                hideLoading()
                emergencyInfo = it.resultData
                binding.tvToSetting.visibility = View.VISIBLE
                // Only the phone decides the state. For example, a null or empty contactPhone
                // gives the red "to set up" style, and any non-empty phone gives the grey "already
                // set" style, whatever the name.
                if (StrUtil.isNotEmpty(emergencyInfo?.contactPhone)) {
                    binding.tvToSetting.setBackgroundResource(com.base.app.core.R.drawable.bg_border_gray_2)
                    binding.tvToSetting.setTextColor(
                        ContextCompat.getColor(context, com.custom.widget.R.color.gray_2)
                    )
                    binding.tvToSetting.text = ResUtils.getStr(com.base.app.core.R.string.AlreadySetting)
                } else {
                    binding.tvToSetting.setBackgroundResource(com.base.app.core.R.drawable.bg_to_setting)
                    binding.tvToSetting.setTextColor(
                        ContextCompat.getColor(context, com.custom.widget.R.color.red_1)
                    )
                    binding.tvToSetting.text =ResUtils.getStr(com.base.app.core.R.string.ToSetUp)
                }
            }
            onFailed { throwable, type ->
                hideLoading()
                // A failed fetch only shows a toast, and the label keeps its previous style and
                // text.
                ToastUtils.showShort(throwable.message)
            }
        }
    }
}
