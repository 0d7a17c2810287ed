/*
 * Logs in once when the activity starts, then opens the unit's main screen. The retrofit block
 * wires this up: api builds the JSON body and sends the login call, and then onSuccess or onFailed
 * runs, each first hiding the loading indicator that login shows. On success, the returned token
 * and push tag info are stored in SPUtil before routing.
 */
package com.module.unit.runAlone

import com.base.app.core.databinding.HsActyLaunchAloneBinding
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.CryptoUtils
import com.lib.app.core.tool.SPUtil

import me.jessyan.autosize.internal.CancelAdapt

class AloneBusinessActivity :
    BaseActy<HsActyLaunchAloneBinding>(com.base.app.core.R.layout.hs_acty_launch_alone),
    CancelAdapt {
    override fun createBinding(): HsActyLaunchAloneBinding = HsActyLaunchAloneBinding.inflate(layoutInflater)

    override fun isStatusBarEnabled(): Boolean = true

    override fun initData() {
        login()
    }

    // Logs in with a fixed account so the module can run on its own
    private fun login() {
        showLoading()
        retrofit {
            api {
                val request = mutableMapOf<String, String>()
                request["UserName"] = "test_user"
                // The password is sent as its SHA-1 hex digest, not as plain text.
                request["Password"] = CryptoUtils.sha1Hex("PASSWORD_PLACEHOLDER")
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(request))
                NetHelper.instance.apiCore().loginCheck(body)
            }
            onSuccess {
                hideLoading()
                SPUtil.put("TOKEN",it.resultData.responseData)
                SPUtil.put("JPushTagInfo",it.resultData.jPushInfo)
                ARouterCenter.HSU.toUnitMain(context)
                overridePendingTransition(com.lib.app.core.R.anim.anim_scale_enter,com.lib.app.core.R.anim.anim_slide_still)
            }
            // On failure, the only step is hiding the loading indicator, so the activity stays on
            // this screen with no retry.
            onFailed { throwable, b ->
                hideLoading()
            }
        }
    }

}
