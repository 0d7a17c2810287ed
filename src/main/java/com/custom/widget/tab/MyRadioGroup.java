/*
 * Restyles a RadioGroup's children so the checked button uses one set of text size, color, weight
 * and background, and every other button uses a second set. The eight style values are read once
 * from XML attributes at construction. After that they are public fields that may be changed, and
 * a change takes effect the next time refreshChecked runs. Setting a check-change listener wraps
 * it, so refreshChecked first restyles all children and then forwards the event to the caller's
 * listener. Restyling happens only in refreshChecked, so children keep their own XML styling until
 * it runs.
 */
package com.custom.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.custom.widget.R;

import app.util.DensityUtils;

/**
 * 选中项与未选中项分别使用各自的文字大小、颜色、粗细和背景
 */
public class MyRadioGroup extends RadioGroup {
    /**
     * Sizes are in pixels and are applied with COMPLEX_UNIT_PX, so no further scaling happens.
     */
    public int normalTextSize;
    public int selectTextSize;
    public int normalTextColor;
    public int selectTextColor;
    public int normalBackgroundRes;
    public int selectBackgroundRes;
    public boolean normalIsBold;
    public boolean selectIsBold;

    public MyRadioGroup(@NonNull Context context) {
        super(context);
        initAttrs(context, null);
    }

    public MyRadioGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * Walks every direct child and casts each to RadioButton, so any other child type throws
     * ClassCastException. The child whose id equals checkId gets the select style and all others
     * get the normal style. If checkId matches no child, all children get the normal style. The
     * outer listener is told only after restyling, and it is skipped when null.
     */
    public final void refreshChecked(OnCheckedChangeListener listener, RadioGroup radioGroup, int checkId) {
        int count = this.getChildCount();
        for (int i = 0; i < count; ++i) {
            RadioButton rb = (RadioButton) this.getChildAt(i);
            if (rb.getId() == checkId) {
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                rb.setTextColor(selectTextColor);
                // 1 and 0 are the bold and normal styles; with a null typeface the platform uses
                // the default family in that style.
                rb.setTypeface(null, selectIsBold ? 1 : 0);
                rb.setBackgroundResource(selectBackgroundRes);
            } else {
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                rb.setTextColor(normalTextColor);
                rb.setTypeface(null, normalIsBold ? 1 : 0);
                rb.setBackgroundResource(normalBackgroundRes);
            }
        }
        if (listener != null) {
            listener.onCheckedChanged(radioGroup, checkId);
        }
    }
    /**
     * With null attrs (the one-argument constructor) all defaults apply: gray_2 and text_default
     * colors, 15sp for both sizes, a transparent color resource as background, and bold only when
     * selected.
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRadioGroup);
        normalTextColor = typedArray.getColor(R.styleable.MyRadioGroup_radio_normal_text_color, ContextCompat.getColor(context, R.color.gray_2));
        // XML sizes come back already rounded to whole pixels, and the 15sp default is converted
        // by the helper, so both paths yield px.
        normalTextSize = typedArray.getDimensionPixelSize(R.styleable.MyRadioGroup_radio_normal_text_size, DensityUtils.spToPxWithContext(context, 15.0F));
        normalBackgroundRes = typedArray.getResourceId(R.styleable.MyRadioGroup_radio_normal_text_bg, R.color.transparent);
        normalIsBold = typedArray.getBoolean(R.styleable.MyRadioGroup_radio_normal_text_is_bold, false);
        selectTextColor = typedArray.getColor(R.styleable.MyRadioGroup_radio_select_text_color, ContextCompat.getColor(context, R.color.text_default));
        selectTextSize = typedArray.getDimensionPixelSize(R.styleable.MyRadioGroup_radio_select_text_size, DensityUtils.spToPxWithContext(context, 15.0F));
        selectBackgroundRes = typedArray.getResourceId(R.styleable.MyRadioGroup_radio_select_text_bg, R.color.transparent);
        selectIsBold = typedArray.getBoolean(R.styleable.MyRadioGroup_radio_select_text_is_bold, true);
        typedArray.recycle();
    }

    /**
     * A later call replaces the whole wrapper. Passing null still installs a wrapper, so restyling
     * continues with no outer callback.
     */
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // 先刷新各项样式，再回调外部监听
        super.setOnCheckedChangeListener((group, checkedId) -> refreshChecked(listener, group, checkedId));
    }
}
