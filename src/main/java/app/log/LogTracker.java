/*
 * Static relay from log call sites to one shared LogListener. Each forwarding method does nothing
 * while no listener is set. start also fires onStart at most once until reset clears the started
 * flag.
 */
package app.log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LogTracker {
    public static final LogTracker INSTANCE = new LogTracker();
    public static LogListener listener;
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final int maxDepth = 8;

    public static void reset() {
        started.set(false);
    }


    public static void start() {
        // compareAndSet lets only the first caller after a reset through, even when threads race;
        // if no listener is set at that moment the flag still flips, so onStart for this cycle
        // never reaches a listener set later.
        if (started.compareAndSet(false,true)) {
            if (listener!= null) {
                listener.onStart();
            }
        }
    }

    
    public static void setListener(LogListener listen) {
        listener = listen;
    }

    public static void onEvent(String category, String action, String msg) {
        if (listener != null) {
            listener.onEvent(category,action,msg);
        }
    }

    public static void onMessage(String msg) {
        if (listener!= null) {
            listener.onMessage(msg);
        }
    }


    public static void onLevelChanged(int levels) {
        if (listener != null) {
            listener.onLevelChanged(levels);
        }
    }

    public static void onSizeChanged(int size) {
        if (listener != null) {
            listener.onSizeChanged(size);
        }
    }
}
