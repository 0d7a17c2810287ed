// Stand-in for React Native's DevSupportManager (com.facebook.react.devsupport.interfaces): a ReactHost's dev
// support, whose JS inspector connection the host code stops and starts.
package com.facebook.react.devsupport.interfaces;

public interface DevSupportManager {
    void stopInspector();

    void startInspector();
}
