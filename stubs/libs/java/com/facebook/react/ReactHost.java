// Stand-in for React Native's ReactHost (com.facebook.react), whose native runtime can't run here.
// Only the members the project's host wrapper overrides or calls.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DevMenuConfiguration;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.interfaces.fabric.ReactSurface;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ReactHost {
    void addBeforeDestroyListener(Function0<Unit> onBeforeDestroy);

    void removeBeforeDestroyListener(Function0<Unit> onBeforeDestroy);

    void addReactInstanceEventListener(ReactInstanceEventListener listener);

    void removeReactInstanceEventListener(ReactInstanceEventListener listener);

    ReactSurface createSurface(Context context, String moduleName, @Nullable Bundle initialProps);

    /**
     * Here destroy, reload and start return nothing, while in React Native's ReactHost each
     * returns a task that tracks the work it starts.
     */
    void destroy(String reason, @Nullable Exception ex);

    void destroy(String reason, @Nullable Exception ex, Function1<? super Unit, Unit> onDestroyFinished);

    void setDevMenuConfiguration(DevMenuConfiguration config);

    @Nullable
    DevSupportManager getDevSupportManager();

    ReactQueueConfiguration getReactQueueConfiguration();

    @Nullable
    ReactContext getCurrentReactContext();

    MemoryPressureRouter getMemoryPressureRouter();

    LifecycleState getLifecycleState();

    void invalidate();

    void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data);

    boolean onBackPressed();

    void onConfigurationChanged(Context context);

    void onHostDestroy(@Nullable Activity activity);

    void onHostDestroy();

    void onHostLeaveHint(@Nullable Activity activity);

    void onHostPause(@Nullable Activity activity);

    void onHostPause();

    void onHostResume(@Nullable Activity activity, @Nullable DefaultHardwareBackBtnHandler defaultBackButtonImpl);

    void onHostResume(@Nullable Activity activity);

    void onNewIntent(Intent intent);

    void onWindowFocusChange(boolean hasFocus);

    void reload(String reason);

    void setBundleSource(String filePath);

    void setBundleSource(String debugServerHost, String moduleName, Function1<? super String, String> queryMapper);

    void start();
}
