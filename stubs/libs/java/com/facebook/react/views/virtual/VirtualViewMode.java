// Stand-in for React Native's VirtualViewMode (com.facebook.react.views.virtual): how a virtual view is shown. React
// Native's native runtime can't run here; the project uses only the type, so no mode is listed.
package com.facebook.react.views.virtual;

public enum VirtualViewMode {
}
