// Stand-in for the React Native type the project's pointer code names com.facebook.react.uimanager.c0_2: a view that
// tells which touches it takes.
package com.facebook.react.uimanager;

public interface c0_2 {
    PointerEvents getPointerEvents();
}
