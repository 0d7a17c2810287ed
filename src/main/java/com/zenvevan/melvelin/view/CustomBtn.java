package com.zenvevan.melvelin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Widget of the old app, missing from the tree; written from its callers and layouts.
 * The text button that screens put on the right of their action bar (white text on the red bar).
 */
public class CustomBtn extends TextView {

    public CustomBtn(Context context, int textRes) {
        this(context, context.getString(textRes));
    }

    public CustomBtn(Context context, String text) {
        super(context);
        setText(text);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }
}
