/*
 * Extends RecyclerView so that a press landing on an item view that is itself a focused EditText
 * is stopped here. Only direct children are hit-tested by findChildViewUnder, and every other
 * touch passes through unchanged.
 */
package com.custom.widget.containr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FocusFixRecyclerView extends RecyclerView {

    public FocusFixRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FocusFixRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusFixRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = findChildViewUnder(ev.getX(), ev.getY());
            if (view instanceof EditText) {
                if (((EditText) view).hasFocus()){
                    // Returning true reports the down as handled without calling super, so neither
                    // RecyclerView nor the EditText receives it.
                    return true;
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

}
