/*
 * Shows a blocking alert saying the login has expired. Its confirm button clears login data
 * through TravelUtils, stores Gender as true in SettingsStore and opens the login page. Back
 * key-down events are consumed, and touches outside the alert do not close it.
 */
package com.base.app.core.widget.alert

import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.util.TravelUtils
import com.lib.app.core.base.activity.AbsBaseActy
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import app.navigation.AppNavigator

/**
 * app登录过期弹框
 */
@Route(path = "/project/alert/LoginExpire")
class AlertLoginExpiredActy: AbsBaseActy() {
    /**
     * Views are resolved lazily by id and read only through the private getters, which callers
     * treat as nullable.
     */
    private val contentTextLazy = lazyView<TextView>(R.id.tv_content)
    private val confirmButtonLazy = lazyView<TextView>(R.id.tv_confirm)

    private fun getConfirmButton(): TextView? {
        return confirmButtonLazy.value
    }

    private fun getContentText(): TextView? {
        return contentTextLazy.value
    }

    override fun initBinding(bundleState: Bundle?) {
        super.initBinding(bundleState)
        setContentView(R.layout.hs_acty_alert_login_expired)

        LogUtils.logInfo("登录过期activity.getClass()==onCreate")
    }

    override fun onResume() {
        super.onResume()

        LogUtils.logInfo("登录过期activity.getClass()==onResume")
    }

    override fun initData() {
        //用户点击自身以外的地方不会消失
        setFinishOnTouchOutside(false)

        getContentText()?.text = resources.getString(R.string.LoginExpired)

    }

    override fun initEvent() {
        getConfirmButton()?.setOnClickListener {
            clearLoginAndGoHome()
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * 禁用手机返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 禁用手机返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 清理登录信息并跳转
     */
    fun clearLoginAndGoHome() {
        // 清空登录信息
        TravelUtils.logoutCleanup(context2)
        // The cleanup and the Gender write happen before the login page is opened. This method
        // does not finish the alert.
        SettingsStore.put("Gender", true)

        AppNavigator.openLogin(context2)

    }
}
