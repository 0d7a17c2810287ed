package com.coder.vincent.smart_toast.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view; no child views are bound here.
 */
public final class SmartShowEmotionToastBinding implements ViewBinding {
    /**
     * 根布局，对应 `smart_show_emotion_toast` LinearLayout。
     */
    public LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
