/*
 * Global uncaught-exception handler that sends the crash, with device and account details, to
 * Umeng, waits briefly, notifies a listener and kills the process. init must run first: it stores
 * the listener and application, records the previous default handler, then installs this singleton
 * in its place.
 */
package com.lib.app.core.base.app

import android.app.Application
import android.os.Looper
import android.os.Process
import android.util.Log
import com.custom.util.XUtils
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.umeng.umcrash.UMCrash
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

/**
 * 未捕获异常捕获器
 *
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private var mDefaultHandler //系统默认的UncaughtException处理类
            : Thread.UncaughtExceptionHandler? = null
    private var app: Application? = null

    fun init(application: Application, crashListener: CrashListener) {
        this.crashListener = crashListener
        app = application
        // Saved before it is replaced, so the crash path can hand the exception on to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    private var crashListener: CrashListener? = null

    interface CrashListener {
        fun crash()
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        //取得当前设备信息
        val deviceInfo: String = XUtils.DeviceInformation
        val cmpName = SPUtil.get("CmpName", "")
        val userName = SPUtil.get("UserName", "")

        //保存自定义log到友盟
        UMCrash.generateCustomLog(ex, "$deviceInfo 账号:$cmpName 用户:$userName ")

        ex.printStackTrace()
        // handleException returns true for any non-null throwable, and ex here is non-null, so
        // this takes the else path: sleep, then listener, then kill.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler?.uncaughtException(thread, ex)
        } else {
            try {
                // One-second pause before the listener runs and the process exits.
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                Log.e("", "error : ", e)
            }

            if (crashListener != null) {
                crashListener?.crash()
            }

            //退出App
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }


    /**
     * Logs the throwable and returns false only for null; otherwise it starts a background thread
     * that prepares a Looper and runs its message loop, then returns true.
     */
    private fun handleException(ex: Throwable?): Boolean {
        MyLog.i("崩溃", "很抱歉,程序出现异常,即将重新登录=$ex")
        if (ex == null) {
            return false
        }
        object : Thread() {
            override fun run() {
                Looper.prepare()
                Looper.loop()
            }
        }.start()

        return true
    }


    companion object {
        @JvmStatic
        val instance: CrashHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
    }
}
