// Stand-in for the library class the project's React Native start names y6.a_2: c() is the last step of that
// start, loading React Native's native entry point. That native code isn't part of this build.
package y6;

import android.util.Log;

public class a_2 {
    public static void c() {
        Log.w("ReactNative", "React Native's native entry point is not part of this build; it is not loaded");
    }
}
