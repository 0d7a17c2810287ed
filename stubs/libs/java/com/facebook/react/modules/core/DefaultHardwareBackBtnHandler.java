// Stand-in for React Native's DefaultHardwareBackBtnHandler (com.facebook.react.modules.core): the default
// back-button handler a ReactHost is resumed with. The project only names the type.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
}
