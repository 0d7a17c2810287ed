package app.refresh;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class RefreshEvent extends Event {
  /**
   * Carries no data: getEventData always returns an empty map under "topRefresh".
   */
  public RefreshEvent(int viewTag, int coalescingKey) {
    super(viewTag, coalescingKey);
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
