/*
 * A text span that passes clicks to a View.OnClickListener and can recolor its text and
 * background; -1 for either color leaves the paint's value unchanged.
 */
package com.zenvevan.melvelin.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class Clickable extends ClickableSpan {
    private final View.OnClickListener mListener;
    private int textColor = -1;
    private int textbgColor = -1;

    public Clickable(View.OnClickListener listener, int textcolor, int textbgcolor) {
        mListener = listener;
        textColor = textcolor;
        textbgColor = textbgcolor;
    }

    @Override
    public void onClick(View v) {
        mListener.onClick(v);
    }

    /**
     * Does not call the superclass, so ClickableSpan's default link color and underline are not
     * applied.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // 去除超链接的下划线
        if (textColor != -1) {
            ds.setColor(textColor);
        }
        if (textbgColor != -1) {
            ds.bgColor = textbgColor;
        }
    }
}
