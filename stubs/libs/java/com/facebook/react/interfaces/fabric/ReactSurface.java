// Stand-in for React Native's ReactSurface (com.facebook.react.interfaces.fabric): the surface
// ReactHost.createSurface makes for one JS component. Without React Native's runtime nothing renders into it.
package com.facebook.react.interfaces.fabric;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;

public class ReactSurface {
    private final Context context;
    private final String moduleName;
    @Nullable
    private final Bundle initialProps;

    public ReactSurface(Context context, String moduleName, @Nullable Bundle initialProps) {
        this.context = context;
        this.moduleName = moduleName;
        this.initialProps = initialProps;
    }
}
