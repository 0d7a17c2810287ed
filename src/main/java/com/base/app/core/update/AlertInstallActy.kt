/*
 * Shows an install prompt for the value passed in the "openApkUrl" extra and tries the install as
 * soon as data is initialised. The confirm button, an OK activity result and initData all end in
 * installApk, which installs and finishes only when the value is non-empty.
 */
package com.base.app.core.update

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.lib.app.core.base.activity.AbsBaseActy
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import app.util.StringUtils

/**
 * 弹窗安装提示页
 */
@Route(path = "/project/alert/InstallWarn")
class AlertInstallActy : AbsBaseActy() {

    /**
     * 打开下载地址
     */
    private var openApkUrl: String? = null
    private var confirmButton: TextView? = null

    override fun initData() {
        val intent = intent
        // onNewIntent later replaces this value without installing; the next confirm click or OK
        // result uses the newest one.
        openApkUrl = IntentExtras.getString(intent, "openApkUrl") // 下载地址

        // finish() does not end this method, so tryInstall still runs, but installApk skips an
        // empty value.
        if (StringUtils.isEmpty(openApkUrl)) {
            finish()
        }
        tryInstall()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openApkUrl = IntentExtras.getString(intent, "openApkUrl") // 下载地址
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // Only request code 10086 with RESULT_OK retries the install; any other result
                // leaves the prompt open.
                10086 -> {
                    installApk()
                }

                else -> {
                }
            }
        }
    }

    override fun initEvent() {
        // confirmButton is null until initView runs from initBinding; if it is still null here, no
        // listener is attached.
        confirmButton?.setOnClickListener {
            tryInstall()
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initBinding(bundleState: Bundle?) {
        super.initBinding(bundleState)
        setContentView(R.layout.hs_acty_alert_permission)
        initView()
    }

    private fun initView() {
        confirmButton = findViewById(R.id.confirm)
    }

    /**
     * 安装
     */
    private fun tryInstall() {
        installApk()
    }

    private fun installApk() {
        if (StringUtils.isNotEmpty(openApkUrl)) {
            AndroidUtils.installApk(this, openApkUrl)
            finish()
        }
    }
}
