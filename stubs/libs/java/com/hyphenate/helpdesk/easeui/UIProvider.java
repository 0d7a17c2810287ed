// Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate), which no Maven registry here serves.
// The kefu UI provider: one instance, initialised with the application context.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();
    private Context context;

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }
}
