/*
 * Keeps every live activity in one shared set that ActivityLifecycleTracker fills and empties. It
 * closes chosen activities by exact class, by class-name prefix, or all but one kept activity and
 * the two home screens. Each loop walks a snapshot copy and goes through finishActivity, which
 * skips activities already finishing or destroyed. exitApp builds on finishAllExceptMain, then
 * sends the task home.
 */
package com.lib.app.core.base.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.custom.util.StringUtils
import com.lib.app.core.tool.LogUtils

class ActivityStack {
    // 使用懒加载的Set
    val activities: MutableSet<Activity> by lazy { mutableSetOf() }

    // 添加Activity到容器中
    fun addActivity(act: Activity) {
        activities.add(act)
    }

    // 从容器中移除Activity
    fun removeActivity(act: Activity) {
        activities.remove(act)
    }

    fun clearActivities() {
        activities.clear()
    }

    fun exitApp(activity: Activity) {
        try {
            finishAllExceptMain(activity)
            // finishAllExceptMain leaves the caller open. If it is still alive, home is launched
            // from the application context, which is not an activity and so needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!activity.isFinishing && !activity.isDestroyed) {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // 添加新任务标志
                activity.applicationContext.startActivity(intent)
            }
        } catch (e: Exception) {
            // Any exception while closing or launching ends the process instead.
            System.exit(0)
        }
    }

    /**
     * 判断类名是否以指定文本开头
     */
    fun Activity.startsWithSimpleName(simpleName: String): Boolean {
        val clsName = this::class.simpleName ?: ""
        return clsName.startsWith(simpleName)
    }

    /**
     * 判断类名是否与指定文本相同
     */
    fun Activity.matchesSimpleName(simpleName: String): Boolean {
        val clsName = this::class.simpleName ?: ""
        return StringUtils.isSameOrBothBlank(clsName, simpleName)
    }

    // 关闭指定类型的Activity (简化版，不使用 reified)
    fun finishActivitiesOf(vararg clsList: Class<*>) {
        // Compares exact runtime classes, so a subclass of a listed class stays open.
        val list = activities.toList()
        clsList.forEach { cls ->
            list.forEach { activity ->
                if (activity.javaClass == cls) finishActivity(activity)
            }
        }
    }

    // 关闭指定类名的Activity
    fun finishActivitiesNamed(vararg clsList: String) {
        val list = activities.toList()
        clsList.forEach { cls ->
            list.forEach { activity ->
                // A name matches from the start of the class name, so "FlightQueryList" closes
                // FlightQueryListNewActivity but not IntlFlightQueryListNewActivity.
                if (activity.startsWithSimpleName(cls)) {
                    LogUtils.logInfo("activity.getClass().getSimpleName()==" + cls)
                    finishActivity(activity)
                }
            }
        }
    }

    // 关闭其他的Activities
    fun finishOthers(act: Activity) {
        activities.toList().forEach { activity ->
            if (activity != act) finishActivity(activity)
        }
    }

    // 除主界面不关闭，其他的Activities都关闭
    fun finishAllExceptMain(context: Context) {
        activities.toList().forEach { activity ->
            val clsName = activity::class.simpleName ?: ""
            LogUtils.logInfo("activity.getClass().getSimpleName()==" + clsName)
            val isHome = activity.matchesSimpleName("MainUnitActy") ||
                    activity.matchesSimpleName("MainPersonActy")
            // The passed context is compared by equality with each activity, so a non-activity
            // context keeps only the home screens.
            if (activity != context && !isHome) {
                finishActivity(activity)
            }
        }
    }

    fun finishActivity(activity: Activity) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.finish()
        }
    }

    companion object {
        // 单例，懒加载
        @get:JvmName("instanceValue")
        val instance: ActivityStack by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityStack()
        }

        /**
         * The property getter is renamed to instanceValue, which frees the JVM name getInstance
         * for this static function used from Java.
         */
        @JvmStatic
        fun getInstance(): ActivityStack = instance
    }
}
