// Stand-in for React Native's DefaultNewArchitectureEntryPoint (com.facebook.react.defaults).
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
    public static final boolean fabricEnabled = true;

    private DefaultNewArchitectureEntryPoint() {
    }
}
