package com.zenvevan.melvelin.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog base class of the old app, missing from the tree; written from its subclasses: a dialog
 * in the given theme whose content is the given layout, sized and placed as given.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int width, int height, int layout, int style, int gravity) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = gravity == 0 ? Gravity.CENTER : gravity;
            window.setAttributes(params);
        }
    }
}
