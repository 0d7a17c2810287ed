/*
 * Application-wide activity lifecycle listener that logs each callback, keeps the activity list in
 * ActyCollector, reapplies the saved language and reports page views. init must be called with the
 * Application to register the singleton. A preference flag is set in onActivitySaveInstanceState
 * and reset in onActivityStarted; it decides whether a language check runs when an activity
 * starts. Resume and pause send paired Umeng page start and end events.
 */
package com.lib.app.core.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.custom.util.XUtils
import com.lib.app.core.provider.ReportedHandle
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.LanguageUtil
import com.lib.app.core.tool.SPUtil
import com.umeng.analytics.MobclickAgent
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * Activity生命周期回调，用于统计
 */
class ActyLifecycleCallback private constructor(): Application.ActivityLifecycleCallbacks
{

    fun init(application : Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.e("Activity生命周期", "onActivityCreated")
        ActyCollector.getInstance().addActivity(activity)
        LanguageUtil.setLanguage(activity)
    }

    override fun onActivityStarted(activity: Activity){
        Log.e("Activity生命周期", "onActivityStarted")
        // Runs only after an instance state was saved and when the stored language type is not 0;
        // the app and activity locales are then reset if the current language differs from the
        // stored one.
        if(SPUtil.get("InitInstanceState", false) && SPUtil.getLanguageType() != 0) {
            if(LanguageUtil.getLanguageType() != SPUtil.getLanguageType()) {
                Log.e("Activity生命周期", "语言修改")
                LanguageUtil.setLanguage(XUtils.getMyApp())
                LanguageUtil.setLanguage(activity)
            }
        }
        // Reset on every start, so the language check runs at most once for each saved state.
        SPUtil.put("InitInstanceState", false)
    }

    override fun onActivityResumed(activity: Activity) {
        Log.e("Activity生命周期", "onActivityResumed")
        MobclickAgent.onPageStart(AppUtils.getRunningActivityName(activity)) //友盟页面统计 获取当前顶层Activity
        MobclickAgent.onResume(activity)
        // Records an event of type 3 under the activity's simple class name, which
        // TrackEventCollector later files under that page.
        TrackEventCollector.instance.addEvent(3, "进入页面", activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        Log.e("Activity生命周期", "onActivityPaused")
        MobclickAgent.onPageEnd(AppUtils.getRunningActivityName(activity))
        MobclickAgent.onPause(activity);
        ReportedHandle.trackEvent(activity.javaClass.simpleName)
    }

    override fun onActivityStopped(activity: Activity) {
        Log.e("Activity生命周期", "onActivityStopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.e("Activity生命周期", "onActivitySaveInstanceState")
        SPUtil.put("InitInstanceState", true) // 记录已保存实例状态
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.e("Activity生命周期", "onActivityDestroyed")
        ActyCollector.getInstance().removeActivity(activity)
    }

    companion object {
        @JvmStatic
        val instance: ActyLifecycleCallback by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ActyLifecycleCallback()
        }
    }

}
