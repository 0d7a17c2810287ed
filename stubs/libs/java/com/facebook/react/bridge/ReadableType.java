// Stand-in for React Native's ReadableType (com.facebook.react.bridge): the type of a JS value. Only the entry the
// project reads is listed.
package com.facebook.react.bridge;

public enum ReadableType {
    Map
}
