package com.base.app.core.base

import app.database.AppDatabaseManager
import app.log.LogCore
import app.log.LogTracker
import app.navigation.AlertNavigator
import app.navigation.AppNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.api.upload.ReportedHandleIml
import com.base.app.core.third.push.PushImpl
import com.custom.util.XUtils
import com.lib.app.core.base.app.LibApplication
import com.lib.app.core.tool.SettingsStore
import com.lib.app.push.PushHandle
import crash.CrashHandler
import kotlin.jvm.JvmStatic

/**
 * 业务 Application 基类
 *
 * The tools that need no consent start in onCreate. Everything else starts in init(): the launcher
 * calls it once the user agrees to the privacy policy, and onCreate calls it on later starts,
 * when that consent is already stored.
 */
open class BaseApplication : LibApplication() {

    private var isInit = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        // ResUtils and ToastUtils read the application from XUtils.
        XUtils.init(this)
        // 已同意隐私协议：直接初始化（首次同意时由启动页调用）
        if (isMainProcess() && SettingsStore.get("IsAgreeYSAndXY", false) as Boolean) {
            init()
        }
    }

    /**
     * 同意隐私协议后初始化；重复调用只执行一次
     */
    fun init() {
        if (isInit) return
        isInit = true
        // 路由
        ARouter.init(this)
        // 全局弹框（登录过期、版本更新、切换登录等）：网络层经 LogTracker 交给 AlertNavigator
        LogTracker.setListener(object : AlertNavigator() {})
        // 本地数据库（客服消息、国家/城市）
        AppDatabaseManager.instance.init(this, null)
        // 日志、埋点上报
        LogCore.INSTANCE.setDelegate(ReportedHandleIml())
        // 推送：点开通知后由 PushImpl 打开对应订单
        PushHandle.setHandle(PushImpl())
        // 崩溃捕获：崩溃后回到启动页
        CrashHandler.getInstance().init(this, object : CrashHandler.CrashListener {
            override fun crash() {
                AppNavigator.openLauncher()
            }
        })
    }

    companion object {
        private var instance: BaseApplication? = null

        @JvmStatic
        fun getInstance(): BaseApplication? = instance
    }
}
