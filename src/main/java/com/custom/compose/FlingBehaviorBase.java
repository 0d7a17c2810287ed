package com.custom.compose;

import androidx.compose.foundation.gestures.FlingBehavior;

/**
 * 自定义 FlingBehavior 的抽象基类。
 */
public abstract class FlingBehaviorBase implements FlingBehavior {
}
