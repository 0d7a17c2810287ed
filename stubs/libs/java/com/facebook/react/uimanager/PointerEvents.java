// Stand-in for React Native's PointerEvents (com.facebook.react.uimanager): which touches a view takes. Only the entry
// the project reads is listed.
package com.facebook.react.uimanager;

public enum PointerEvents {
    NONE
}
