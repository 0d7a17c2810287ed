/*
 * Logs in from a link. The accesscode query parameter of the launching intent's URI is posted as
 * Code to the OA login API. On success, the returned token and push info are saved as login info,
 * and TravelUtils.restartActivity is called with the returned language. Then other activities are
 * finished and main opens with the login type and authorization code. On failure, the error
 * message is only logged.
 */
package com.module.app.launch.business

import android.view.View
import com.base.app.core.model.entity.login.LoginInfoBean
import com.base.app.core.model.entity.login.OaLoginResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.base.app.core.api.NetHelper
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.JsonUtil
import com.module.app.launch.R
import com.module.app.launch.databinding.ActyOaLauncherBinding
import app.navigation.AppNavigator
import app.log.LogTracker

/**
 * OA启动
 */
class OALauncherActivity : BaseActy<ActyOaLauncherBinding>(R.layout.acty_oa_launcher) {

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    public override fun createBinding(): ActyOaLauncherBinding {
        return ActyOaLauncherBinding.inflate(layoutInflater)
    }

    override fun initData() {
        TravelUtils.saveUserInfo(null)
        val intent = intent
        val data = intent.data
        // A missing URI or parameter yields an empty code, which is still sent.
        val access_token = data?.getQueryParameter("accesscode") ?: ""
        login(access_token)
    }

    private fun login(str: String) {
        binding.loadingProgress.visibility = View.VISIBLE

        retrofit {
            api {
                // The request body is a JSON object with the single key Code.
                val hashMap = LinkedHashMap<String, String>()
                hashMap["Code"] = str
                val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(hashMap))
                NetHelper.getInstance().apiCore().oaLogin(requestBody)
            }
            onSuccess {
                hideLoading(true)
                val oaLoginResult = it.resultData

                // resultData is read without a null check, so a success with no result throws
                // here.
                val loginInfoBean = LoginInfoBean(oaLoginResult.token)
                loginInfoBean.jPushInfo = oaLoginResult.jPushInfo

                TravelUtils.saveLoginInfo(1, loginInfoBean)
                TravelUtils.restartActivity(context, oaLoginResult.language, false)

                finishLogin(oaLoginResult)
            }

            onFailed { throwable, _ ->
                LogTracker.onMessage(throwable.message)
            }
        }
    }

    private fun finishLogin(oaLogin: OaLoginResult?) {
        binding.loadingProgress.visibility = View.GONE
        // Finishing other activities first leaves main as the only screen after this one finishes.
        ActivityStack.getInstance().finishOthers(context)

        // A null result falls back to login type 0 and an empty authorization code, although the
        // success path always passes the result it has already read.
        val i = if (oaLogin != null) oaLogin.loginType else 0
        val s = if (oaLogin != null) oaLogin.authorizationCode else ""
        AppNavigator.openMain(context, i, s);
        finish()
    }
}
