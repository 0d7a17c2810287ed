package com.coder.vincent.smart_toast.compact;

import android.view.View;

/**
 * Listeners receive the toast's View, not the CompactToast instance.
 */
public interface VisibilityListener {
    /**
     * 提示实例的可见状态发生变化
     *
     * @param toast 该提示的引用
     * @param visible 当实例可见时为 `true`，
     * 否则为 `false`
     */
    void onVisibilityChanged(View toast, boolean visible);
}
