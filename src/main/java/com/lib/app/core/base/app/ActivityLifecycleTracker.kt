/*
 * Ties every activity's lifecycle to shared services. It adds and removes activities in
 * ActivityStack, reapplies the stored language, reports page start and end to Umeng, and logs an
 * entry event to PageTracker. It also keeps the InitInstanceState flag in SettingsStore. The
 * shared instance is registered from LibApplication.onCreate.
 */
package com.lib.app.core.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.custom.util.AppGlobals
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LocaleUtil
import com.lib.app.core.tool.SettingsStore
import com.umeng.analytics.MobclickAgent
import app.log.LogCore

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * 在Application的onCreate里调用此方法即可开启监听
     */
    fun register(application: Application) {
        // Each call adds another registration, so calling it twice would run every callback twice.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.e("Activity生命周期", "onActivityCreated");
        ActivityStack.instance.addActivity(activity)
        // Both the global locale context and the new activity get the locale, so resources read
        // through either use it.
        LocaleUtil.applyLocale(AppGlobals.getLocaleContext());
        LocaleUtil.applyLocale(activity);
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.e("Activity生命周期", "onActivityDestroyed");
        ActivityStack.instance.removeActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Log.e("Activity生命周期", "onActivityPaused");
        MobclickAgent.onPageEnd(AndroidUtils.getTopActivityName(activity))
        MobclickAgent.onPause(activity)
        LogCore.setTag(activity.javaClass.simpleName);
    }

    override fun onActivityResumed(activity: Activity) {
        Log.e("Activity生命周期", "onActivityResumed");
        // Reapplies only when the current locale's language code differs from the stored
        // preference, for example after the language changed while this activity was in the
        // background.
        if (LocaleUtil.getLanguageCodeFromLocale() != AppPreferences.getLanguage()) {
            Log.e("Activity生命周期", "onActivityResumed语言修改")
            LocaleUtil.applyLocale(AppGlobals.getLocaleContext());
            LocaleUtil.applyLocale(activity);
        }
        // Takes the page name the same way as onPageEnd in onActivityPaused, so start and end pair
        // up.
        MobclickAgent.onPageStart(AndroidUtils.getTopActivityName(activity));
        MobclickAgent.onResume(activity)
        // 添加页面进入埋点
        PageTracker.instance
            .addEvent(3, "进入页面", activity.javaClass.simpleName);
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.e("Activity生命周期", "onActivitySaveInstanceState");
        // Stays true until the next onActivityStarted of any activity resets it.
        SettingsStore.put("InitInstanceState", true);
    }

    override fun onActivityStarted(activity: Activity) {
        Log.e("Activity生命周期", "onActivityStarted");
        SettingsStore.put("InitInstanceState", false);
    }

    override fun onActivityStopped(activity: Activity) {
        Log.e("Activity生命周期", "onActivityStopped");
    }

    companion object {
        // 使用懒加载方式
        val instance: ActivityLifecycleTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityLifecycleTracker()
        }
    }
}
