/*
 * Concrete Event holding a nullable code plus a non-null payload and priority, with equals,
 * hashCode and toString all based on those three values.
 */
package app.transport;

import com.google.android.datatransport.Priority;

public final class EventValue extends Event {

  public final Integer code;
  public final Object payload;
  public final Priority priority;

  public EventValue(Integer code, Object payload, Priority priority) {
    this.code = code;
    // Code may be null, but a null payload or priority throws NullPointerException at once, so the
    // later methods can dereference both freely.
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public Object getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Event subclass and reads the other side through its getters; a null code matches
    // only another null code.
    if (o instanceof Event) {
      Event that = (Event) o;
      return ((code == null) ? (that.getCode() == null) : code.equals(that.getCode()))
          && payload.equals(that.getPayload())
          && priority.equals(that.getPriority());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003 in wrapping int arithmetic and then XORs in one field hash;
    // with a null code, h is 1000003 after the XOR and -721379959 after the next multiply.
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code=" + code + ", "
        + "payload=" + payload + ", "
        + "priority=" + priority
        + "}";
  }

}
