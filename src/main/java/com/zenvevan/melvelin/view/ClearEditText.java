/*
 * An edit text whose right-hand compound drawable from the layout acts as a clear button. The
 * constructor keeps that drawable in clearDrawable and then hides it. The view watches its own
 * text, and together with focus changes this shows the icon only while the field is focused and
 * not empty. A touch released over the icon empties the text.
 */
package com.zenvevan.melvelin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Widget of the old app, missing from the tree; written from its callers and layouts.
 * An edit text whose end drawable, when the layout gives one, clears the text; it shows while the
 * field has focus and text.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable; it must be taken before setClearIconVisible(false)
        // removes it, or it would be lost. Bounds are set because setCompoundDrawables draws with
        // the drawable's own bounds.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Requiring getCompoundDrawables()[2] means a tap clears only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable != null && getCompoundDrawables()[2] != null) {
            // The hit area runs from the drawable's left edge to the inner edge of the plain
            // padding: with width 600, total right padding 80 and right padding 20, x must lie
            // between 520 and 580.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // Emptying the text runs onTextChanged, which hides the icon again.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
