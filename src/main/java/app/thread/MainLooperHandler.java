/*
 * Handler on the given looper; mainLooper always holds the main looper, whatever that argument is.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

public final class MainLooperHandler extends Handler {
    public MainLooperHandler(Looper mainLooper) {
        super(mainLooper);
    }
    public final Looper mainLooper = Looper.getMainLooper();
}
