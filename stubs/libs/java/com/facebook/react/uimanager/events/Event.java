// Stand-in for React Native's Event (com.facebook.react.uimanager.events): a view event sent to JS.
package com.facebook.react.uimanager.events;

import androidx.annotation.Nullable;
import com.facebook.react.bridge.WritableMap;

/**
 * Unlike React Native's Event, this keeps no timestamp and offers no dispatch.
 */
public abstract class Event<T extends Event<T>> {
    private final int surfaceId;
    private final int viewTag;

    protected Event(int surfaceId, int viewTag) {
        this.surfaceId = surfaceId;
        this.viewTag = viewTag;
    }

    @Deprecated
    protected Event(int viewTag) {
        this(-1, viewTag);
    }

    public short getCoalescingKey() {
        return 0;
    }

    public abstract String getEventName();

    @Nullable
    protected WritableMap getEventData() {
        return null;
    }
}
