// Stand-in for Expo's ApplicationLifecycleDispatcher (expo.modules), which hands application events to the
// lifecycle listeners of the Expo modules the JS app autolinks. No Expo module is part of this build, so
// there is no listener to hand them to.
package expo.modules;

import android.app.Application;
import android.content.res.Configuration;

public class ApplicationLifecycleDispatcher {
    public static void onApplicationCreate(Application application) {
    }

    public static void onConfigurationChanged(Application application, Configuration newConfig) {
    }
}
