/*
 * Shows the car safety centre: one row opens a must-read alarm notice in a web dialog, another
 * opens the emergency contact editor, and a status label shows whether a contact phone is set.
 * initData loads the emergency info once. The result is stored in emergencyInfo, which both sets
 * the label and pre-fills the editor. When the editor comes back with RESULT_OK, the info is
 * loaded again, so the label follows any change.
 */
package com.module.unit.melvelin.business.car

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

class CarSecurityCenterActy : BaseActy<ActyCarSecurityCenterBinding>(com.module.unit.melvelin.R.layout.acty_car_security_center), View.OnClickListener {
    /**
     * Last emergency info loaded. It stays null until the first successful getEmergency, so an
     * early tap sends null name and mobile extras to the editor.
     */
    private var emergencyInfo:EmergencyEntity?=null
    override fun initEvent() {
        super.initEvent()
        binding.llSecurityLarm.setOnClickListener {
            HWebViweDialog(context, ResUtils.getStr(com.base.app.core.R.string.SafetyAlarmRequired), "https://h5comm.corp.example/static/html/securityAlarmMustRead.html").build()
        }
        binding.llEmergencyContact.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val intent = Intent(context, EmergencyContactActivity::class.java)
                intent.putExtra("name", emergencyInfo?.contactName)
                intent.putExtra("mobile", emergencyInfo?.contactPhone)
                // Request code 100 is not checked in onActivityResult, so any RESULT_OK return
                // reloads the data.
                startActivityForResult(intent, 100)
            }
        }

        // The label stays hidden until getEmergency succeeds, so it never shows a state before the
        // contact status is known.
        binding.tvToSetting.visibility=View.GONE

    }

    override fun initData() {
        getEmergency()
    }

    //初始化viewbinding
    override fun createBinding(): ActyCarSecurityCenterBinding {
        return ActyCarSecurityCenterBinding.inflate(layoutInflater)
    }

    override fun onClick(view: View) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor does not trigger a reload, so the label keeps its current state.
        if (resultCode == RESULT_OK) {
            getEmergency()
        }
    }


    private fun getEmergency() {

        retrofit(this@CarSecurityCenterActy) {
            api { NetHelper.getInstance().apiKt().getEmergency() }
            onSuccess { data ->
                hideLoading()
                emergencyInfo=data.resultData
                binding.tvToSetting.visibility=View.VISIBLE
                // For example, a contactPhone of "138..." gives the gray AlreadySetting style,
                // while a null or empty phone gives the red ToSetUp style.
                if (StrUtil.isNotEmpty(emergencyInfo?.contactPhone)){
                    binding.tvToSetting.setBackgroundResource(com.base.app.core.R.drawable.bg_border_gray_2)
                    binding.tvToSetting.setTextColor(ContextCompat.getColor(context,com.custom.widget.R.color.gray_2))
                    binding.tvToSetting.text=ResUtils.getStr(com.base.app.core.R.string.AlreadySetting)
                }else{
                    binding.tvToSetting.setBackgroundResource(com.base.app.core.R.drawable.bg_to_setting)
                    binding.tvToSetting.setTextColor(ContextCompat.getColor(context,com.custom.widget.R.color.red_1))
                    binding.tvToSetting.text=ResUtils.getStr(com.base.app.core.R.string.ToSetUp)
                }

            }
            // On the first load a failure leaves the label hidden, and on a reload the previous
            // state stays; in both cases only the error message is shown.
            onFailed { msg, _ ->
                hideLoading()
                ToastUtils.showShort(msg.message)
            }
        }
    }


}
