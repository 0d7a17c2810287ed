/*
 * These tab codes start at 1, unlike QueryOptions' 0-based trip codes.
 */
package com.base.hs.configlayer.options;

/**
 * 用于标识当前tab类型（单程、往返、多程）
 */
public interface TabPosition {
    int OneWay      = 1;
    int RoundTrip   = 2;
    int MultiTrip   = 3;
}
