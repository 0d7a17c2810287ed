// Stand-in for React Native's WritableMap (com.facebook.react.bridge).
package com.facebook.react.bridge;

public interface WritableMap {
    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);
}
