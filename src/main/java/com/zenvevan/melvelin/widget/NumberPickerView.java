package com.zenvevan.melvelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Written from its caller (SelectVettingPersonPop, layout pop_select_vetting_person): a wheel over
 * a list of values, on the platform NumberPicker. It reports each value the user turns to, and once
 * laid out asks its listener to scroll back to the value the caller holds.
 */
public class NumberPickerView extends NumberPicker {

    private Object[] selector = new Object[0];
    private OnValueChanged listener;

    public interface OnValueChanged {
        void smoothScroll();

        void onValueChanged(int position, Object value);
    }

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelector(Object[] selector) {
        this.selector = selector;
        String[] names = new String[selector.length];
        for (int i = 0; i < selector.length; i++) {
            names[i] = String.valueOf(selector[i]);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, names.length - 1));
        setDisplayedValues(names.length > 0 ? names : null);
        setWrapSelectorWheel(false);
    }

    public void setSelection(int position) {
        setValue(position);
    }

    public void setListener(OnValueChanged listener) {
        this.listener = listener;
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (newVal < selector.length) {
                    NumberPickerView.this.listener.onValueChanged(newVal, selector[newVal]);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                NumberPickerView.this.listener.smoothScroll();
            }
        });
    }

    /**
     * Turns the wheel to the first entry equal to value; an unknown value leaves it where it is.
     */
    public void smoothScrollToValue(Object value) {
        for (int i = 0; i < selector.length; i++) {
            if (selector[i] != null && selector[i].equals(value)) {
                setValue(i);
                return;
            }
        }
    }
}
