// Stand-in for React Native's edge-to-edge switch (com.facebook.react.views.view).
package com.facebook.react.views.view

var isEdgeToEdgeFeatureFlagOn: Boolean = false
    private set

fun setEdgeToEdgeFeatureFlagOn() {
    isEdgeToEdgeFeatureFlagOn = true
}
