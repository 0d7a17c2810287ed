/*
 * Installs a process-wide uncaught-exception handler that records each crash with extra context
 * and then ends the process. init must be called first: it keeps the previous default handler and
 * registers the singleton returned by getInstance. On a crash, uncaughtException sends a custom
 * log with the screen height and the stored account and user names. It then asks handleCrash
 * whether to take over, and either passes the crash to the previous handler or waits, notifies the
 * listener and kills the process.
 */
package crash

import android.app.Application
import android.os.Looper
import android.os.Process
import android.util.Log
import com.custom.util.AppGlobals
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.umeng.umcrash.UMCrash

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var application: Application? = null
    private var crashListener: CrashListener? = null

    fun init(application: Application, crashListener: CrashListener) {
        this.crashListener = crashListener
        this.application = application
        // The current default is read before it is replaced, so the earlier handler stays
        // reachable from uncaughtException.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        val heightDp = AppGlobals.getScreenHeight()
        val cmpName = SettingsStore.get("CmpName", "")
        val userName = SettingsStore.get("UserName", "")
        UMCrash.generateCustomLog(
            ex,
            "$heightDp 账号:$cmpName 用户:$userName "
        );
        ex.printStackTrace()
        if (!handleCrash(ex) && defaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler?.uncaughtException(thread, ex)
            return
        }
        //退出程序
        try {
            // An interruption during this one-second pause is only logged, and shutdown still goes
            // ahead.
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            Log.e("", "error : ", e)
        }
        crashListener?.crash()
        Process.killProcess(Process.myPid())
        System.exit(1)
    }

    private fun handleCrash(e: Throwable?): Boolean {
        LogUtils.logInfo("崩溃", "很抱歉,程序出现异常,即将重新登录=$e")
        if (null == e) {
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

    interface CrashListener {
        fun crash();
    }

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }

        fun getInstance(): CrashHandler {
            return lazyInstance
        }
    }
}
