/*
 * Reads and writes the primitive long held by a Compose MutableLongState through public static
 * helpers. Each helper calls a one-line private implementation, so the value is never boxed.
 */
package com.custom.extensions;

import androidx.compose.runtime.MutableLongState;

import app.callback.ComposedModifierFactory;

/**
 * MutableLongState 的读写工具，提供便捷访问包装。
 */
public abstract class MutableLongStateUtils implements ComposedModifierFactory {
    /** 读取状态中的 long 值。 */
    public static final long getLongState(MutableLongState state) {
        return readLongValue(state);
    }

    /** 写入状态中的 long 值。 */
    public static final void setLongState(MutableLongState state, long value) {
        writeLongValue(state, value);
    }

    /** 读取 long 值的实现。 */
    private static final long readLongValue(MutableLongState state) {
        // A null state throws NullPointerException here, and the exception reaches callers of
        // getLongState.
        return state.getLongValue();
    }

    /** 写入 long 值的实现。 */
    private static final void writeLongValue(MutableLongState state, long value) {
        state.setLongValue(value);
    }

}
