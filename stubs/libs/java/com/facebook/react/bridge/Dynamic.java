// Stand-in for React Native's Dynamic (com.facebook.react.bridge): a JS value of a type known only at run time.
package com.facebook.react.bridge;

public interface Dynamic {
    boolean isNull();

    ReadableType getType();

    ReadableMap asMap();
}
