/*
 * Ties the classic toast layout to typed fields. inflate loads the layout and, when asked, adds it
 * to a parent. bind then finds the message TextView and wraps it together with the root. The
 * layout root must be a FrameLayout because bind casts it to one, and a missing message view stops
 * binding with an exception that names the expected resource.
 */
package com.coder.vincent.smart_toast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coder.vincent.smart_toast.R;

public final class SmartShowClassicToastBinding implements ViewBinding {
    /**
     * 根布局，对应 `smart_show_classic_toast` FrameLayout。
     */
    public final FrameLayout root;

    /**
     * Toast 文本控件，对应 `smart_toast_message` TextView。
     */
    public final TextView message;

    /** 构造函数。 */
    public SmartShowClassicToastBinding(FrameLayout rootView, TextView message) {
        this.root = rootView;
        this.message = message;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * inflate 经典 Toast 布局（不挂载到父容器）。
     *
     * @param inflater 布局 inflater
     */
    public static SmartShowClassicToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从指定父布局 inflate 经典 Toast 布局。
     *
     * @param inflater   布局 inflater
     * @param parent     父容器（可为 null）
     * @param attachToParent 是否直接挂载到父容器
     */
    public static SmartShowClassicToastBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation always passes false for attaching, so the view is added to the parent by hand
        // below. This means attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.smart_show_classic_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 将布局根 View 绑定到 ViewBinding。 */
    public static SmartShowClassicToastBinding bind(View rootView) {
        int smart_toast_message = R.id.smart_toast_message;
        // The lookup searches the views below rootView for the fixed message id, and it returns
        // null when no such view is present.
        TextView smartToastMessage = ViewBindings.findChildViewById(rootView, smart_toast_message);
        if (smartToastMessage == null) {
            String str = "Missing required view with ID: ";
            // The exception message ends with the full resource name, in the platform's
            // package:type/entry form, so the layout that lacks the view is easy to identify.
            String resourceName = rootView.getResources().getResourceName(smart_toast_message);
            throw new NullPointerException(str.concat(resourceName));
        }
        // The root is cast without a check, so a layout whose root is not a FrameLayout throws
        // ClassCastException here.
        return new SmartShowClassicToastBinding((FrameLayout) rootView, smartToastMessage);
    }
}
