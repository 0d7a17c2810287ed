/*
 * Keeps the app's live activities in one process-wide set that remembers insertion order, and
 * finishes groups of them by exact class, by simple class name, or all but one. Activities are
 * expected to register with addActivity and leave with removeActivity(Activity). getCurActivity
 * treats the earliest-registered entry still present as the oldest and the last one as current.
 * The closing loops only call finish(), which works asynchronously, and never remove entries
 * themselves, so removal is left to removeActivity(Activity). exitApp reuses removeToHome and then
 * sends the user to the launcher.
 */
package com.lib.app.core.base.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.custom.util.java.StrJavaUtil;
import com.lib.app.core.tool.MyLog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ActyCollector {

    /**
     * Created lazily by getInstance, which is synchronized so that racing first calls still share
     * one instance.
     */
    private static ActyCollector activityCollector;

    public static synchronized ActyCollector getInstance(){
        if(activityCollector==null){
            activityCollector = new ActyCollector();
        }
        return activityCollector;
    }
    public String getCurActivity(){
        if(allActivities==null)allActivities=new LinkedHashSet<>();
        // Copies the set into a list to reach its last element. Insertion order holds, so after
        // adding A, B and C the result is "C"; an empty set gives "". Re-adding A does not move it
        // to the end.
        List<Activity> AllActivities = new ArrayList<>(allActivities);
        if(AllActivities.size()>0){
            Activity activity = AllActivities.get(AllActivities.size()-1);
            if(activity!=null){
                return activity.getClass().getSimpleName();
            }
        }
        return "";
    }

    public void addActivity(Activity activity) {
        // The field has no initializer, so every accessor creates the set on first use.
        if(allActivities==null)allActivities=new LinkedHashSet<>();
        allActivities.add(activity);
    }
    public void removeActivity(Activity activity) {
        // Does nothing if nothing was ever added.
        if (allActivities != null) allActivities.remove(activity);
    }

    /** 所有 Activity 表单 */
    private Set<Activity> allActivities;
    /**
     * Never returns null, so the closing loops below can iterate without a check.
     */
    private Set<Activity> getAllActivities(){
        if(allActivities==null)allActivities=new LinkedHashSet<>();
        return allActivities;
    }

    //    更具类名关闭Activity
    public void removeActivity(Class<?>... cls) {
        // Uses equals on the runtime class, so a subclass of a listed class is not finished.
        for (Class<?> clz : cls) {
            for (Activity activity : getAllActivities()) {
                if (activity.getClass().equals(clz)) {
                    activity.finish();
                }
            }
        }
    }
    //    根据类名关闭除context外的所有Activity
    public void removeActivity(Context context, Class<?>... cls) {
        for (Class<?> clz : cls) {
            for (Activity activity : getAllActivities()) {
                // Identity comparison: only the very instance passed as context is spared, not
                // other instances of its class.
                if (activity!=context && activity.getClass().equals(clz)) {
                    activity.finish();
                }
            }
        }
    }

    //    更具类名关闭Activity
    public void removeActivity(String... cls) {
        for (String clz : cls) {
            for (Activity activity : getAllActivities()) {
                // Matches on simple name only, so same-named activities from different packages
                // are all finished.
                if (StrJavaUtil.equals(activity.getClass().getSimpleName(),clz)) {
                    MyLog.i("activity.getClass().getSimpleName()=="+clz);
                    activity.finish();
                }
            }
        }
    }
    //    根据类名关闭除context外的所有Activity
    public void removeActivity(Context context, String... cls) {
        for (String clz : cls) {
            for (Activity activity : getAllActivities()) {
                if (activity!=context && StrJavaUtil.equals(activity.getClass().getSimpleName() , clz)) {
                    MyLog.i("activity.getClass().getSimpleName()=="+clz);
                    activity.finish();
                }
            }
        }
    }
    //    关闭除context及首页、审批详情外的所有Activity

    public void removeToHome(Context context) {
        for (Activity activity : getAllActivities()) {
            MyLog.i("activity.getClass().getSimpleName()=="+activity.getClass().getSimpleName());
            // Spares context and every activity whose simple name is MainUnitActy, MainPersonActy
            // or ApplyDetailsActivity in ActyConfig; everything else is finished.
            if (activity!=context && !StrJavaUtil.equals(activity.getClass().getSimpleName() ,ActyConfig.MainUnitActy)&&!StrJavaUtil.equals(activity.getClass().getSimpleName() ,ActyConfig.MainPersonActy)&&!StrJavaUtil.equals(activity.getClass().getSimpleName() ,ActyConfig.ApplyDetailsActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭除activity外的所有Activity
     */
    public void removeAllActivity(Activity activity) {
        for (Activity aty : getAllActivities()) {
            // Skips null entries and the activity to keep; the rest are finished.
            if (null == aty || aty == activity) continue;
            aty.finish();
        }
    }

    /**
     * 退出app
     * @param context 当前上下文
     */
    public void exitApp(Activity context) {
        try {
            // Runs before the null check, so a null context spares nothing except the names listed
            // in removeToHome.
            removeToHome(context);
            // The home intent is only sent while the calling activity is still alive.
            if (context == null || context.isFinishing()
                    || context.isDestroyed()) return;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK is required because the launch goes through the application context, not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            // Any exception on this path ends the process outright.
            System.exit(0);
        }
    }

}
