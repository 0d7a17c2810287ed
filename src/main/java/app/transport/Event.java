/*
 * Base type for events with an optional integer code, a payload and a Priority; both factories
 * build EventValue instances with no code.
 */
package app.transport;

import com.google.android.datatransport.Priority;

public abstract class Event {

  public abstract Integer getCode();

  public abstract Object getPayload();

  public abstract Priority getPriority();

  public static Event ofVeryLow(Object payload) {
    return new EventValue(null, payload, Priority.VERY_LOW);
  }

  public static Event ofDefault(Object payload) {
    return new EventValue(null, payload, Priority.DEFAULT);
  }
}
