/*
 * React Native event named topRefresh that carries an empty payload map for the given view tag and
 * a caller-chosen coalescing key.
 */
package app.refresh;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class RefreshEvent extends Event {
  private final short mCoalescingKey;

  public RefreshEvent(int viewTag, int coalescingKey) {
    super(viewTag);
    // The key is cut to its low 16 bits, so 70000 becomes 4464.
    mCoalescingKey = (short) coalescingKey;
  }

  @Override
  public short getCoalescingKey() {
    return mCoalescingKey;
  }

  @Override
  public String getEventName() {
    return "topRefresh";
  }

  @Override
  public WritableMap getEventData() {
    return Arguments.createMap();
  }
}
