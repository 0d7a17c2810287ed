/*
 * Shows a version-update dialog whose version, download address, text and closability come from
 * intent extras, then either installs an APK already saved for that version or downloads a new
 * one. A click on update stores the version, asks for storage permission on API 28 and below, then
 * goes to onPermissionResult. That step picks install or download. startDownload starts
 * UpdateService, registers a callback on the shared UpdateDownloader and begins the download. The
 * callback drives the button text and close visibility. finish clears that callback, so the
 * downloader stops calling into this activity once it closes.
 */
package com.base.app.core.update

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.update.entity.ApkInfoEntity
import com.base.app.core.update.service.UpdateService
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.AbsBaseActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import app.util.ResourceHelper
import app.util.StringUtils
import app.navigation.AlertNavigator
import app.permission.PermissionUtils
import callback.UpdateCallback

/**
 * 版本更新弹窗提示页
 */
@Route(path = "/project/alert/UpdateWarn")
class AlertUpdateActy : AbsBaseActy() {

    private var contentView: TextView? = null
    private var updateButton: TextView? = null
    private var closeLayout: FrameLayout? = null
    private var versionView: TextView? = null
    private var versionNumber: String? = null // 版本号
    private var downloadUrl: String? = null
    /**
     * Kept in a field so download callbacks can restore the close button to its original state
     * after a download ends.
     */
    private var cancelable: Boolean = false
    public override fun initData() {
        setFinishOnTouchOutside(false)
        val intent = intent
        versionNumber = IntentExtras.getStringWithDefault(intent, "versionNumber", "") // 版本号
        downloadUrl = IntentExtras.getStringWithDefault(intent, "downloadUrl", "") // 下载地址
        val contentInfo = IntentExtras.getStringWithDefault(intent, "contentInfo", "") // 内容
        cancelable = IntentExtras.getBoolean(intent, "isCancel", false) // 是否可以点击关闭
        // The close button's visibility also decides whether onKeyDown swallows the back key.
        setCloseVisible(cancelable)
        // For a version of 2.1.0 the text passed in is "v2.1.0".
        versionView?.text = StringUtils.concatNonEmpty("v$versionNumber")
        contentView?.text = contentInfo
        contentView?.movementMethod = ScrollingMovementMethod.getInstance()
        // Returns false, so ScrollingMovementMethod still receives the event and scrolls the text.
        contentView?.setOnTouchListener { v, event ->
            onContentTouch(v, event)
        }
        val openApkUrl = findOpenApkUrl()
        // A non-empty result means a saved APK matches this version, so the button reads Install
        // instead of its layout default.
        if (StringUtils.isNotEmpty(openApkUrl)) {
            updateButton?.text = ResourceHelper.getAppString(R.string.Install)
        }
    }

    override fun initEvent() {
        closeLayout?.setOnClickListener {
            onCloseClick(it)
        }
        updateButton?.setOnClickListener {
            onUpdateClick(it)
        }
    }

    private fun setCloseVisible(isCancel: Boolean) {
        closeLayout?.visibility = if (isCancel) {
            View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout while it is
            // hidden.
            View.INVISIBLE
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initBinding(bundleState: Bundle?) {
        super.initBinding(bundleState)
        setContentView(R.layout.hs_acty_alert_update)
        initView()
        LogUtils.logInfo("更新activity.getClass()==onCreate")
    }

    private fun initView() {
        contentView = findViewById(R.id.tv_content)
        updateButton = findViewById(R.id.tv_update)
        closeLayout = findViewById(R.id.fl_close)
        versionView = findViewById(R.id.tv_version)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logInfo("更新activity.getClass()==onResume")


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        LogUtils.logInfo("更新activity.getClass()==onNewIntent")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var deal = keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN
        if (deal) {
            // 关闭按钮隐藏时拦截返回键
            deal = closeLayout != null && closeLayout?.visibility != View.VISIBLE
        }
        return if (deal) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * 重写finish方法,改变Activity退出动画
     */
    override fun finish() {
        super.finish()
        // Called after super.finish() so the dialog animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.anim_dialog_enter, R.anim.anim_dialog_out)
        val downloader = UpdateDownloader.instance
        // Detaches this activity's callback; the downloader singleton itself keeps running.
        downloader?.setCallback(null)
    }

    fun onContentTouch(v: View, event: MotionEvent): Boolean {
        // KeyEvent and MotionEvent share the values 0 for down and 1 for up. On down and move the
        // parent is kept from taking the gesture, so the text scrolls. On up the parent may
        // intercept again.
        if (event.action == KeyEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            v.parent.requestDisallowInterceptTouchEvent(true)
        }
        if (event.action == KeyEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    fun onCloseClick(view: View) {
        // Both closing and updating record the shown version under "LastAppVersion".
        SettingsStore.put("LastAppVersion", versionNumber)
        finish()
    }

    private fun onPermissionResult(success: Boolean, list: List<*>, list1: List<*>) {
        if (success) {
            val openApkUrl = findOpenApkUrl()
            if (StringUtils.isNotEmpty(openApkUrl)) {
                // A saved APK for this version skips the download and opens the install prompt
                // with its address.
                AlertNavigator.toInstall(openApkUrl)
            } else {
                startDownload(downloadUrl)
            }
        } else {
            ToastUtils.showResource(R.string.SystemPermissionDevice)
        }
    }

    private fun findOpenApkUrl(): String {
        // Reads the entity that UpdateDownloader.saveAndInstall stores after a finished download.
        // If nothing is stored, the result is an empty string.
        val entity = SettingsStore.get("OpenApkInfo", null) as ApkInfoEntity?
        if (entity != null) {
            return entity.getOpenApkUrl(versionNumber)
        }
        return ""
    }

    /**
     * 点击更新事件
     */
    fun onUpdateClick(view: View?) {
        SettingsStore.put("LastAppVersion", versionNumber)
        // Storage permission is requested only up to API 28. Newer versions call
        // onPermissionResult directly with success and empty lists.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            PermissionUtils.forActivity(context2)
                .permissions(*arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .request { success, list, list1 ->
                    onPermissionResult(success, list, list1)
                }
            return
        }
        onPermissionResult(true, emptyList<Any>(), emptyList<Any>())
    }

    private fun startDownload(url: String?) {
        val downloader = UpdateDownloader.instance
        if (downloader != null) {
            val context: Context = this
            // The service is started before the download begins.
            context.startService(Intent(context, UpdateService::class.java))
            downloader.setCallback(object : UpdateCallback {
                override fun onSuccess(apkUrl: String) {
                    if (updateButton != null) {
                        if (StringUtils.isNotEmpty(apkUrl)) {
                            updateButton?.isEnabled = true
                            updateButton?.text = ResourceHelper.getAppString(R.string.Install)
                        }
                    }
                    setCloseVisible(cancelable)
                }

                override fun onProgress(progress: Int) {
                    if (updateButton != null) {
                        updateButton?.isEnabled = false
                        // Each progress update disables the button and shows the percentage, so it
                        // cannot be clicked twice mid-download.
                        updateButton?.text = ResourceHelper.formatResWithNumber(R.string.Downloading_x, progress)
                    }
                    // The close button stays hidden during a download even when the dialog is
                    // cancelable.
                    setCloseVisible(false)
                }

                override fun onFailure() {
                    updateButton?.isEnabled = true
                    updateButton?.text = ResourceHelper.getAppString(R.string.Update)
                    setCloseVisible(cancelable)
                }

            })
            // A null address is passed on as an empty string.
            downloader.download(versionNumber, url ?: "")
        }
    }
}
