/*
 * Registers the MMKV library with React Native mainly for its static block, which loads native
 * code when the class is first initialized; getModule returns null for every name, and the module
 * info provider returns an empty map on each call.
 */
package com.jalderix.nitro.mmkv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;

public class NitroMmkvPackage extends com.facebook.react.BaseReactPackage {

  static {
    MmkvNativeLoader.load();
  }

  public NitroMmkvPackage() {
    super();
  }

  @Nullable
  @Override
  public NativeModule getModule(@NonNull String name, @NonNull ReactApplicationContext reactContext) {
    return null;
  }

  @NonNull
  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    return () -> new HashMap<>();
  }
}
