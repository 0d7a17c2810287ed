/*
 * Sets up process-wide state when the app starts. attachBaseContext installs MultiDex. onCreate
 * then stores the application context in a static field, starts CrashHandler, caches screen size,
 * makes sure a persistent device ID exists, registers with WXAPIFactory's IWXAPI, reads the
 * version name, sets the default time zone and initialises GreenDaoUtil. context must be assigned
 * first, because initParameter and initDeviceID read that static field.
 */
package com.zenvevan.melvelin.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zenvevan.melvelin.db.helper.GreenDaoUtil;
import com.zenvevan.melvelin.util.CrashHandler;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.OpenUDID;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.TimeZone;
import java.util.UUID;

/**
 * application基类
 *
 */
public class BaseApplication extends MultiDexApplication implements Thread.UncaughtExceptionHandler {

    /**
     * Null until onCreate runs.
     */
    public static Context context; // 全局变量
    /**
     * Captured once in onCreate and never refreshed afterwards.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Stays null if the package lookup fails.
     */
    public static String APP_VERSION_NAME; // app版本名

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MyLog.i("loadDex", "BaseApplication onCreate =" + getCurProcessName());
        context = getApplicationContext();

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());

        initParameter(); // 初始化屏幕宽高
        initDeviceID(); // 初始化设备ID
        registerWXPay(); // 注册微信支付

        // 获取App版本名
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            APP_VERSION_NAME = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Changes the JVM default zone for the whole process, so any later date formatting that
        // relies on the default uses this zone.
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);
        GreenDaoUtil.getInstance();
    }

    // 初始化屏幕宽高
    private void initParameter() {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    // 初始化设备唯一标识符
    private static void initDeviceID() {
        OpenUDID.syncContext(context);
        // The ID is generated only when none is stored under "DeviceID", and later launches reuse
        // it. For example, "123e4567-e89b-12d3-a456-426614174000" is stored as
        // "123e4567_e89b_12d3_a456_426614174000".
        String deviceID = SPUtil.get("DeviceID", "");
        MyLog.i("123", "deviceID=" + deviceID);
        if (StrUtil.isEmpty(deviceID)) {
            UUID uuid = UUID.randomUUID();
            String guid = uuid.toString();
            guid = guid.toLowerCase().replaceAll("-", "_"); // 小写且替换掉`-`
            if (StrUtil.isNotEmpty(guid)) {
                SPUtil.put("DeviceID", guid);
            }
        }
    }

    private void registerWXPay() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        //将应用的appId注册到微信
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        //注册回调监听函数，用于之后获取Activity的生命周期
        super.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A non-null throwable is only logged; only a null one is forwarded to the default
        // handler.
        if (ex != null) {
            Log.i("123", "处理异常");
        } else {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, ex);
        }
    }

    /**
     * 获取当前进程名称
     */
    protected String getCurProcessName() {
        // Matches this process's pid against the running processes and returns "" when none
        // matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }
}
