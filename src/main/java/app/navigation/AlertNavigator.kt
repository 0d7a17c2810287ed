/*
 * Opens the app's alert pages through ARouter when the logging callbacks fire, and also exposes
 * static openers for the install and update prompts. Every route uses the same flag set and the
 * same scale animation. The update path always goes through openUpdateWarn, which checks its input
 * and records the version before any page opens. Subclasses inherit the callbacks and may override
 * updateNet.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.log.LogListener
import app.util.StringUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.util.TravelUtils
import com.lib.app.core.R
import com.lib.app.core.entity.VersionEntity
import com.lib.app.core.tool.SettingsStore

/**
 * 对话框 / 弹层类导航（登录过期、版本更新等）。
 */
abstract class AlertNavigator : LogListener {
    /**
     * Routes to BackHome and passes the text as the "message" extra. NEW_TASK allows the start
     * from a non-Activity context. CLEAR_TOP with SINGLE_TOP reuses an existing alert instance
     * instead of stacking a second one.
     */
    override fun onMessage(message: String) {
        ARouter.getInstance().build("/project/alert/BackHome")
            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_scale_exit)
            .withString("message", message)
            .navigation()
    }

    /**
     * The app cache is cleared before LoginExpire opens, so the expiry page starts with no cached
     * data.
     */
    override fun onStart() {
        TravelUtils.clearAppCache()
        ARouter.getInstance().build("/project/alert/LoginExpire")
            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_scale_exit)
            .navigation()
    }

    /**
     * Wraps the three strings in a VersionEntity with a null context and cancel=false. An empty
     * filePath therefore makes openUpdateWarn return without showing anything.
     */
    override fun onEvent(versionNumber: String, filePath: String, info: String) {
        val versionEntity = VersionEntity()
        versionEntity.versionNumber = versionNumber
        versionEntity.filePath = filePath
        versionEntity.info = info
        openUpdateWarn(null, versionEntity, false)
    }

    /**
     * The level value is forwarded as the "LoginType" int extra of SwitchLogin.
     */
    override fun onLevelChanged(loginType: Int) {
        ARouter.getInstance().build("/project/alert/SwitchLogin")
            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_scale_exit)
            .withInt("LoginType", loginType)
            .navigation()
    }

    /**
     * The value is forwarded as the "businessType" int extra of BeOverdue.
     */
    override fun onSizeChanged(businessType: Int) {
        ARouter.getInstance().build("/project/alert/BeOverdue")
            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_scale_exit)
            .withInt("businessType", businessType)
            .navigation()
    }

    /** Told each slow network call (url, milliseconds); a subclass decides what to keep. */
    open fun updateNet(url: String, time: Long) {}

    /**
     * Companion members can be called without a subclass instance. onEvent depends on this to
     * reach openUpdateWarn.
     */
    companion object {
        /**
         * The nullable argument goes into the "openApkUrl" extra without any check.
         */
        fun openInstallWarn(updateur: String?) {
            ARouter.getInstance().build("/project/alert/InstallWarn")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .withTransition(R.anim.anim_scale_enter, R.anim.anim_scale_exit)
                .withString("openApkUrl", updateur)
                .navigation()
        }

        /**
         * Alias of openInstallWarn.
         */
        fun toInstall(updateur: String?) = openInstallWarn(updateur)

        /**
         * Alias of openUpdateWarn.
         */
        fun openUpdateDialog(context: Context?, versionEntity: VersionEntity?, cancel: Boolean) =
            openUpdateWarn(context, versionEntity, cancel)

        /**
         * Alias of openUpdateWarn.
         */
        fun showVersionDialog(context: Context?, versionEntity: VersionEntity?, cancel: Boolean) =
            openUpdateWarn(context, versionEntity, cancel)

        /**
         * [cancel] 是否可以取消
         */
        fun openUpdateWarn(context: Context?, versionEntity: VersionEntity?, cancel: Boolean) {
            // With a null entity, nothing is stored and no page opens.
            versionEntity ?: return
            // A blank download path also stops here, before LastAppVersion is written.
            if (!StringUtils.isNotEmpty(versionEntity.filePath)) {
                return
            }
            // The version is stored only when the dialog is actually about to open.
            SettingsStore.put("LastAppVersion", versionEntity.versionNumber)
            // The version, download path, text and isCancel flag all travel as extras. The
            // nullable context is handed to navigation.
            ARouter.getInstance().build("/project/alert/UpdateWarn")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .withTransition(R.anim.anim_scale_enter, R.anim.anim_scale_exit)
                .withString("versionNumber", versionEntity.versionNumber)
                .withString("downloadUrl", versionEntity.filePath)
                .withString("contentInfo", versionEntity.info)
                .withBoolean("isCancel", cancel)
                .navigation(context)
        }
    }
}
