/*
 * Standalone launcher that logs in with fixed credentials as soon as initData runs. On success it
 * stores the returned token and push-tag info in shared preferences and routes to the
 * integral-query screen. It also implements AutoSize's CancelAdapt, so this activity is left out
 * of screen-size adaptation.
 */
package com.module.app.runAlone

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.databinding.HsActyLaunchAloneBinding
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.CryptoUtils
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import me.jessyan.autosize.internal.CancelAdapt

class AloneMallActivity : BaseActy<HsActyLaunchAloneBinding>(R.layout.hs_acty_launch_alone), CancelAdapt {
    override fun createBinding(): HsActyLaunchAloneBinding {
        return HsActyLaunchAloneBinding.inflate(layoutInflater)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initData() {
        login()
    }

    //账号密码登录
    private fun login() {
        showLoading()
        retrofit<LoginResult> {
            api {
                val content = mutableMapOf<String, String>()
                content["UserName"] = "demo_user"
                // The password is sent as a SHA-1 hex digest rather than as plain text.
                content["Password"] = CryptoUtils.sha1Hex("YOUR_PASSWORD")
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(content))
                NetHelper.getInstance().apiCore().loginCheck(body)
            }
            onSuccess { data ->
                hideLoading()
                // The token is stored under the key TOKEN and the push-tag info under
                // JPushTagInfo, before navigation takes place.
                SPUtil.put("TOKEN", data.resultData.responseData)
                SPUtil.put("JPushTagInfo", data.resultData.jPushInfo)
                ARouterCenter.toIntegralQuery()
                // The custom transition is applied right after the routing call and before finish
                // closes this screen.
                overridePendingTransition(com.lib.app.core.R.anim.anim_scale_enter, com.lib.app.core.R.anim.anim_slide_still)
                finish()
            }
            // On failure it still routes to the same screen, but nothing is stored and finish is
            // not called, so this activity stays on the back stack.
            onFailed { e, isNetWorkError ->
                hideLoading()
                ToastUtils.show(e.message)
                //直接跳转积分管理
                ARouterCenter.toIntegralQuery()
            }
        }
    }
}
