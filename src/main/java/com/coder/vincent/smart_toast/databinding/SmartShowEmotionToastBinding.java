/*
 * Wraps the root of the inflated emotion toast layout as a LinearLayout. Unlike the classic
 * binding, it looks up no child views, so bind only checks for null and casts the root.
 */
package com.coder.vincent.smart_toast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coder.vincent.smart_toast.R;

public final class SmartShowEmotionToastBinding implements ViewBinding {
    /**
     * 根布局，对应 `smart_show_emotion_toast` LinearLayout。
     */
    public LinearLayout root;

    private SmartShowEmotionToastBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SmartShowEmotionToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartShowEmotionToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.smart_show_emotion_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartShowEmotionToastBinding bind(@NonNull View rootView) {
        // This explicit null check runs even though the parameter is annotated NonNull, and it
        // throws an exception whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException at this cast.
        return new SmartShowEmotionToastBinding((LinearLayout) rootView);
    }
}
