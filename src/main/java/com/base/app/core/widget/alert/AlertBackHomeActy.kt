/*
 * Shows the text passed in the launching intent under "message" and offers a try-again button that
 * returns to the main screen. findViews runs before showMessage, so the text view is looked up
 * before it is filled.
 */
package com.base.app.core.widget.alert

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.LogUtils
import app.navigation.AppNavigator

/**
 * 回到主页  不保存之前页面
 */
@Route(path = "/project/alert/BackHome")
class AlertBackHomeActy : Activity() {
    /** 消息展示 **/
    private var messageView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hs_acty_alert_home)
        findViews()
        bindListeners()

        showMessage()
        LogUtils.logInfo("首页activity.getClass()==onCreate")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logInfo("首页activity.getClass()==onResume")
    }

    /**
     * Method to bind listeners to specific views.
     */
    fun bindListeners() {
        // 重新查询
        findViewById<View>(R.id.tv_try_again_btn).setOnClickListener { onTryAgainClick(this) }
    }

    /**
     * 显示传入的消息
     */
    fun showMessage() {
        // If the view was not found, the call does nothing and no message is shown.
        messageView?.text = IntentExtras.getString(intent, "message")
    }

    /**
     * Find views.
     */
    fun findViews() {
        messageView = findViewById(R.id.tv_request_info)
    }

    companion object {
        /**
         * 重新查询
         *
         * @param acty acty
         */
        @JvmStatic
        fun onTryAgainClick(acty: AlertBackHomeActy) {
            // Other activities are closed through ActivityStack before the main screen is opened.
            // This alert finishes itself last, so it is not left above the main screen.
            ActivityStack.getInstance().finishAllExceptMain(acty)
            AppNavigator.openMain(acty)
            acty.finish()
        }
    }
}
