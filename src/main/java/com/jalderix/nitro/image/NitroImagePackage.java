/*
 * Registers the image library with React Native as a package that supplies no native modules and
 * one view manager. The static block loads native code when the class is first initialized, before
 * the constructor runs.
 */
package com.jalderix.nitro.image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.jalderix.nitro.image.views.HybridNitroImageViewManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NitroImagePackage extends com.facebook.react.BaseReactPackage {

    static {
        ImageNativeLoader.load();
    }

    public NitroImagePackage() { super(); }

    @Nullable
    @Override
    public NativeModule getModule(@NonNull String name, @NonNull ReactApplicationContext reactContext) {
        // Null for every name, which matches the empty module info map below.
        return null;
    }

    @NonNull
    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return () -> new HashMap<>();
    }

    @NonNull
    @Override
    public List createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // Builds a fresh list on each call, holding one new manager instance.
        List viewManagers = new ArrayList();
        viewManagers.add(new HybridNitroImageViewManager());
        return viewManagers;
    }
}
