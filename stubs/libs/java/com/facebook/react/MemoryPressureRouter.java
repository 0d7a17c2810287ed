// Stand-in for React Native's MemoryPressureRouter (com.facebook.react); the project only names the type.
package com.facebook.react;

import android.content.Context;

public class MemoryPressureRouter {
    public MemoryPressureRouter(Context context) {
    }
}
