package com.zenvevan.melvelin.base;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Pop-up base class of the old app, missing from the tree; written from its subclasses, which set
 * content, size and animation themselves and show the window.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }
}
