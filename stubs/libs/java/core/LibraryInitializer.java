// Stand-in for the SmartToast common library's initializer (package core, not served by any registry): setup
// registers the library's ActivityLifecycleObserver on the application, so ActivityTracker records the activities.
package core;

import android.app.Application;
import com.coder.vincent.series.common_lib.lifecycle.ActivityLifecycleObserver;

public final class LibraryInitializer {
    private static Application application;

    private LibraryInitializer() {
    }

    public static void setup(Application app) {
        if (application != null) return;
        application = app;
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleObserver());
    }
}
