// Stand-in for React Native's EventDispatcher (com.facebook.react.uimanager.events).
package com.facebook.react.uimanager.events;

public interface EventDispatcher {
    void dispatchEvent(Event<?> event);
}
