// Stand-in for React Native's StateWrapper (com.facebook.react.uimanager): the handle through which a view sends its
// state (a map) to the shadow tree.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.WritableMap;

public interface StateWrapper {
    void updateState(WritableMap map);
}
