// Stand-in for React Native's ReactQueueConfiguration (com.facebook.react.bridge.queue); the project only names the type.
package com.facebook.react.bridge.queue;

public interface ReactQueueConfiguration {
}
