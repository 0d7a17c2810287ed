// Stand-in for React Native's ReadableMap (com.facebook.react.bridge): a JS object read from native code. The project
// uses only the type.
package com.facebook.react.bridge;

public interface ReadableMap {
}
