/*
 * Looks up the Logger named after the given class on the first a() call and caches it for later
 * calls.
 */
package com.google.common.util.concurrent;

import java.util.logging.Logger;

/**
 * A simple holder that only instantiates its logger on first use.
 */
public final class u {
    public final Object a = new Object();
    public final String b;
    public volatile Logger c;

    public u(Class cls) {
        this.b = cls.getName();
    }

    public Logger a() {
        Logger tmp = this.c;
        if (tmp != null) {
            return tmp;
        }
        synchronized (this.a) {
            // Rereads c under the lock so racing threads create the logger only once; volatile
            // publishes it to the unlocked fast path.
            tmp = this.c;
            if (tmp == null) {
                tmp = Logger.getLogger(this.b);
                this.c = tmp;
            }
        }
        return tmp;
    }
}
