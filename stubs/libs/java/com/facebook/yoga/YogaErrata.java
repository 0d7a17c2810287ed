// Stand-in for Yoga's YogaErrata (com.facebook.yoga, React Native's layout engine, not served by a registry):
// the errata flags a config passes to the native engine as an int.
package com.facebook.yoga;

public enum YogaErrata {
    NONE(0);

    private final int value;

    YogaErrata(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
