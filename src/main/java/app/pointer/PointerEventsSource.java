package app.pointer;

import com.facebook.react.uimanager.PointerEvents;

/**
 * Where {@link DelegatingPointerEvents} takes its pointer events from.
 */
public interface PointerEventsSource {
    PointerEvents getPointerEvents();
}
