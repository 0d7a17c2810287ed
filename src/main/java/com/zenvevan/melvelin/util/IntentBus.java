package com.zenvevan.melvelin.util;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen of the old app by its class; missing from the tree, written from its callers.
 */
public class IntentBus {

    public static void StartActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
