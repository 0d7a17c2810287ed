/*
 * The entry screen, which requires a stored privacy-agreement flag and then routes to a splash ad,
 * the main screen or login. initData clears the mobile info, sets launch type 1 and runs the
 * agreement check. If the flag is missing, a dialog is shown. Accepting it stores the flag, calls
 * application init and checks login state, while cancelling exits the app. If the flag is already
 * set, the login check runs directly. It waits 300 ms in a coroutine, starts exactly one next
 * screen and finishes this activity.
 */
package com.module.app.launch.business

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.app.HsApplication
import com.base.app.core.base.BaseApplication
import com.base.app.core.model.entity.other.RecommendAdEntity
import com.base.app.core.util.TravelUtils
import com.lib.app.core.R
import com.lib.app.core.base.activity.AbsBaseActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginHsActy
import app.callback2.CancelableCallback
import app.policy.AlertPolicyDialog
import app.navigation.AppNavigator
import app.util.StringUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt

@Route(path = "/launcher/start/Launch")
class LauncherActivity : AbsBaseActy(), CancelAdapt {

    private var agreementDialog: AlertPolicyDialog? = null

    public override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initData() {
        TravelUtils.saveMobileInfo(null, null)
        HsApplication.setLaunchType(1)
        showAgreementDialog()
    }

    /**
     * 显示隐私协议对话框
     */
    private fun showAgreementDialog() {
        val isAgree = SettingsStore.get("IsAgreeYSAndXY", false) as Boolean

        if (!isAgree) {
            // A dialog built earlier is only shown again if it is hidden, and the first call
            // builds it with its callback.
            if (agreementDialog != null && !agreementDialog!!.isShowing) {
                agreementDialog!!.show()
            } else if (agreementDialog == null) {
                agreementDialog = AlertPolicyDialog(context)
                    .setCallback(object : CancelableCallback {
                        override fun onComplete() {
                            SettingsStore.put("IsAgreeYSAndXY", true)
                            // The flag is stored before init, so a later launch goes straight to
                            // checkLoginState without the dialog.
                            BaseApplication.getInstance()!!.init()
                            checkLoginState()
                        }

                        override fun onCancel() {
                            ActivityStack.getInstance().exitApp(context)
                            finish()
                        }
                    })
                agreementDialog!!.show()
            }
        } else {
            checkLoginState()
        }
    }

    /**
     * 检查登录状态
     */
    private fun checkLoginState() {
        launch {
            delay(300)
            // A stored splash ad that is still running is shown first: the ad page opens main or login after it.
            // Otherwise a non-empty stored token goes to the main screen, else to login.
            val ad = SettingsStore.get("RecommendAd", null) as RecommendAdEntity?
            if (ad != null && ad.needAd() && !ad.beOverdue()) {
                // Only the ad screen is started here, and AdActivity then makes its own choice
                // between main and login.
                startActivity(Intent(context, AdActivity::class.java))
            } else if (StringUtils.isNotEmpty(AppPreferences.getUserToken())) {
                requestHomePage()
            } else {
                openLoginActivity()
            }
            // Runs after every branch, so the launcher does not stay on the back stack.
            finish()
        }
    }

    private fun openLoginActivity() {
        startActivity(Intent(context, LoginHsActy::class.java))
        overridePendingTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
    }

    private fun requestHomePage() {
        AppNavigator.openMain(context)
        overridePendingTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
        LogUtils.logInfo("请求启动首页")
    }
}
