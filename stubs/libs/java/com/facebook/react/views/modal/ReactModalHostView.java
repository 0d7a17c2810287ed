// Stand-in for React Native's ReactModalHostView (com.facebook.react.views.modal): a view whose content shows
// in a dialog.
package com.facebook.react.views.modal;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public class ReactModalHostView extends ViewGroup {
    @Nullable
    private Dialog dialog;

    public ReactModalHostView(Context context) {
        super(context);
    }

    @Nullable
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
