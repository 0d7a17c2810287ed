// Stand-in for SmartShow's core (com.coder.zzq.smartshow.core), which no Maven registry here serves.
// init keeps the application, on whose context SmartToast builds its toasts.
package com.coder.zzq.smartshow.core;

import android.app.Application;

public class SmartShow {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getContext() {
        return application;
    }
}
