/*
 * Shows a list of SelectEntity titles on a non-cyclic wheel in a dialog pinned to the bottom of
 * the screen, and hands the confirmed entry to a SelectListener. build stores the list, sets the
 * layout and shows the dialog. initData turns the titles into the wheel's rows and picks the start
 * row by matching curValue. myPosition is the shared cursor: initData seeds it, the wheel's
 * selection callback moves it, and the confirm button reads it. setDefault only has an effect if
 * it runs before initData reads curValue.
 */
package com.base.app.core.widget.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.app.core.widget.picker.entity.SelectEntity;
import com.base.app.core.widget.picker.listeners.SelectListener;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.base.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomPickerDialog<T> extends BaseDialog {
    private SelectListener selectListener;

    public BottomPickerDialog(Activity act, SelectListener selectListener) {
        super(act, com.lib.app.core.R.style.DialogTheme);
        this.selectListener = selectListener;
    }

    private List<SelectEntity> selectList;
    private List<String> dataArr;

    public void build(List<SelectEntity> list) {
        this.selectList = list;
        setContentView(com.base.app.core.R.layout.hs_dialog_bottom_picker);
        show();
    }

    private String curValue;
    /**
     * Starts at 0, so the first row is selected when no title equals curValue.
     */
    private int myPosition = 0;
    public BottomPickerDialog setDefault(String value) {
        this.curValue = value;
        return this;
    }
    public <M extends TextView> BottomPickerDialog setDefault(M value) {
        this.curValue = ResUtils.getText(value);
        return this;
    }

    private WheelView wheelView;
    private TextView tvCancel, tvSure;

    @Override
    public void initView() {
        wheelView = findViewById(com.base.app.core.R.id.vhell_picker);
        tvCancel = findViewById(com.base.app.core.R.id.tv_cancel);
        tvSure = findViewById(com.base.app.core.R.id.tv_sure);
    }

    @Override
    public void initEvent() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A null list is treated as empty; the wheel then has no rows, and confirm finds no item
        // at position 0.
        if (selectList == null)
            selectList = new ArrayList<>();
        dataArr = new ArrayList<>();

        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                dataArr.add(selectList.get(i).getTitle());
                // There is no break here, so with duplicate titles the last match wins; e.g.
                // titles A, B, A with default A leave myPosition at 2.
                if (StrUtil.equals(selectList.get(i).getTitle(), curValue))
                    myPosition = i;
            }
        }
        wheelView.setAdapter(new ArrayWheelAdapter<>(dataArr));
        wheelView.setCurrentItem(myPosition);
        wheelView.setCyclic(false);// 禁止循環

        wheelView.setOnItemSelectedListener(
                myPosition -> {
                    // The lambda parameter shadows the field, so this. is required to store the
                    // newly selected row.
                    this.myPosition = myPosition;
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.base.app.core.R.id.tv_cancel)
            dismiss();
        else if (view.getId() == com.base.app.core.R.id.tv_sure) {
            SelectEntity<T> selectEntity = getItem(myPosition);
            // The listener fires only for an existing entry with a non-empty title; the dialog
            // closes either way.
            if (selectListener != null
                    && selectEntity != null && StrUtil.isNotEmpty(selectEntity.getTitle())
            )
                selectListener.onSelect(myPosition, selectEntity);
            dismiss();
        }
    }

    private SelectEntity<T> getItem(int position) {
        // A negative or out-of-range position, or a null list, gives null instead of an exception.
        if (position >= 0 && selectList != null && selectList.size() > position)
            return selectList.get(position);
        return null;
    }

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_popup_bottom;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int setHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
