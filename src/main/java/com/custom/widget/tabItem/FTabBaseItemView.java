/*
 * Base view for a tab item that holds an FTabItem and a selection flag, but leaves drawing of the
 * selected or normal look to subclasses through setSelectItem.
 */
package com.custom.widget.tabItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 没有处理选中状态的FTabItem
 */
public abstract class FTabBaseItemView extends FrameLayout {

    public FTabItem tabBaseItemData;

    public boolean isSelect;

    public FTabBaseItemView(@NonNull Context context) {
        this(context, null);
    }

    public FTabBaseItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FTabBaseItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FTabItem getTabBaseItemData() {
        return tabBaseItemData;
    }

    /**
     * Storing data re-applies the current isSelect state so a new item shows right away. setSelect
     * only records the flag, so call setSelectItem or setData afterwards to redraw.
     */
    public void setData(FTabItem tabBaseItemData) {
        this.tabBaseItemData = tabBaseItemData;
        setSelectItem(this.isSelect);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public abstract void setSelectItem(boolean selectItem);
}
