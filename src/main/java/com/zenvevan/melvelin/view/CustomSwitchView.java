package com.zenvevan.melvelin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Widget of the old app, missing from the tree; written from its callers and layouts.
 * A switch that reports a user's toggle to its listener; toggleSwitch sets the state without
 * reporting it.
 */
public class CustomSwitchView extends SwitchCompat {

    private OnStateChangedListener listener;
    private boolean silent;

    public CustomSwitchView(Context context) {
        this(context, null);
    }

    public CustomSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!silent && listener != null) listener.onCheckedChanged(this, isChecked);
        });
    }

    public void toggleSwitch(boolean isOpen) {
        silent = true;
        setChecked(isOpen);
        silent = false;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public interface OnStateChangedListener {
        void onCheckedChanged(View view, boolean isOpen);
    }
}
