// Stand-in for React Native's ReactPointerEventsView (com.facebook.react.uimanager): a view that tells which
// touches it takes.
package com.facebook.react.uimanager;

public interface ReactPointerEventsView {
    PointerEvents getPointerEvents();
}
