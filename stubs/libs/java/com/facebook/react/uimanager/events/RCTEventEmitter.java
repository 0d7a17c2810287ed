// Stand-in for React Native's RCTEventEmitter (com.facebook.react.uimanager.events): the JS side of view events.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
