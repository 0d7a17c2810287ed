// Stand-in for the SmartToast common library's logger (package core, not served by any registry): logs to logcat.
package core;

import android.util.Log;

public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String message) {
        Log.d("SmartShow", message);
    }
}
