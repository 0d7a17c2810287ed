// Stand-in for React Native's own ReactHost implementation (com.facebook.react.runtime). React Native's
// native runtime can't run here, so the host never gets a JS instance: start() reports that and gives the host a
// ReactContext with its packages' native modules and no JS. It keeps the host lifecycle state that activities and
// fragments drive, and hands the resumed activity to that context.
package com.facebook.react.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import androidx.annotation.Nullable;
import com.facebook.react.MemoryPressureRouter;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DevMenuConfiguration;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.interfaces.fabric.ReactSurface;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ReactHostImpl implements ReactHost {
    private static final String TAG = "ReactHost";

    private final Context context;
    private final List<ReactPackage> packages;
    private final MemoryPressureRouter memoryPressureRouter;
    private final List<Function0<Unit>> beforeDestroyListeners = new CopyOnWriteArrayList<>();
    private final List<ReactInstanceEventListener> instanceListeners = new CopyOnWriteArrayList<>();
    private LifecycleState lifecycleState = LifecycleState.BEFORE_CREATE;
    @Nullable
    private String bundleSource;
    @Nullable
    private ReactApplicationContext reactContext;
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    public ReactHostImpl(Context context, List<ReactPackage> packages) {
        this.context = context;
        this.packages = packages;
        this.memoryPressureRouter = new MemoryPressureRouter(context);
    }

    @Override
    public void addBeforeDestroyListener(Function0<Unit> onBeforeDestroy) {
        beforeDestroyListeners.add(onBeforeDestroy);
    }

    @Override
    public void removeBeforeDestroyListener(Function0<Unit> onBeforeDestroy) {
        beforeDestroyListeners.remove(onBeforeDestroy);
    }

    @Override
    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        instanceListeners.add(listener);
    }

    @Override
    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        instanceListeners.remove(listener);
    }

    @Override
    public ReactSurface createSurface(Context context, String moduleName, @Nullable Bundle initialProps) {
        return new ReactSurface(context, moduleName, initialProps);
    }

    @Override
    public void destroy(String reason, @Nullable Exception ex) {
        Log.i(TAG, "destroy: " + reason);
        lifecycleState = LifecycleState.BEFORE_CREATE;
        reactContext = null;
    }

    @Override
    public void destroy(String reason, @Nullable Exception ex, Function1<? super Unit, Unit> onDestroyFinished) {
        // The callback runs at once on the caller's thread, as destroy here has no asynchronous
        // work to wait for.
        destroy(reason, ex);
        onDestroyFinished.invoke(Unit.INSTANCE);
    }

    @Override
    public void setDevMenuConfiguration(DevMenuConfiguration config) {
    }

    @Nullable
    @Override
    public DevSupportManager getDevSupportManager() {
        return null;
    }

    @Nullable
    @Override
    public ReactQueueConfiguration getReactQueueConfiguration() {
        return null;
    }

    @Nullable
    @Override
    public ReactContext getCurrentReactContext() {
        return reactContext;
    }

    @Override
    public MemoryPressureRouter getMemoryPressureRouter() {
        return memoryPressureRouter;
    }

    @Override
    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    @Override
    public void invalidate() {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public boolean onBackPressed() {
        // Unlike React Native, which sends a hardware back press to JS when it has an instance,
        // this always leaves back handling to the caller.
        return false;
    }

    @Override
    public void onConfigurationChanged(Context context) {
    }

    @Override
    public void onHostDestroy(@Nullable Activity activity) {
        lifecycleState = LifecycleState.BEFORE_CREATE;
        resume(null);
    }

    @Override
    public void onHostDestroy() {
        lifecycleState = LifecycleState.BEFORE_CREATE;
        resume(null);
    }

    @Override
    public void onHostLeaveHint(@Nullable Activity activity) {
    }

    @Override
    public void onHostPause(@Nullable Activity activity) {
        // Unlike React Native, pausing only changes the state here; the context is not told of the
        // pause.
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    @Override
    public void onHostPause() {
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    @Override
    public void onHostResume(@Nullable Activity activity, @Nullable DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        lifecycleState = LifecycleState.RESUMED;
        resume(activity);
    }

    @Override
    public void onHostResume(@Nullable Activity activity) {
        lifecycleState = LifecycleState.RESUMED;
        resume(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onWindowFocusChange(boolean hasFocus) {
    }

    @Override
    public void reload(String reason) {
        // Unlike React Native's reload, this only calls start, which returns at once once a
        // context exists, so the context is not rebuilt.
        start();
    }

    @Override
    public void setBundleSource(String filePath) {
        bundleSource = filePath;
    }

    @Override
    public void setBundleSource(String debugServerHost, String moduleName, Function1<? super String, String> queryMapper) {
        bundleSource = debugServerHost + "/" + moduleName;
    }

    private void resume(@Nullable Activity activity) {
        resumedActivity = new WeakReference<>(activity);
        if (reactContext != null) {
            if (activity != null) reactContext.onHostResume(activity);
            else reactContext.onHostDestroy();
        }
    }

    /**
     * React Native's JS runtime is native code that this build doesn't have: no JS instance starts. The host
     * gets its context and its packages' native modules, as JS would call them.
     */
    @Override
    public void start() {
        Log.w(TAG, "React Native can't start here: its native JS runtime is not part of this build; "
                + packages.size() + " packages get their native modules only");
        if (reactContext != null) return;
        ReactApplicationContext started = new ReactApplicationContext(context);
        for (ReactPackage reactPackage : packages) started.addNativeModules(reactPackage.createNativeModules(started));
        reactContext = started;
        resume(resumedActivity.get());
        for (ReactInstanceEventListener listener : instanceListeners) listener.onReactContextInitialized(started);
    }
}
