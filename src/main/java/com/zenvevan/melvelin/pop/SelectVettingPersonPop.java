/*
 * Shows a bottom sheet where the user scrolls a NumberPickerView of CHName values to pick one
 * VettingInfoBean. On confirm, the list index of the pick is sent through PopListener. The
 * constructor inflates the layout and wires the buttons, then shows the window, and only then
 * fills the picker. The picker callback keeps myPosition current, and the confirm button reads it.
 * myValue holds the name of the entry that was picked before, and the smoothScroll callback uses
 * it.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.VettingInfoBean;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.widget.NumberPickerView;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class SelectVettingPersonPop extends BasePopupWindow implements View.OnClickListener {
    private View view;
    private Activity activity;
    private PopListener popListener;
    private NumberPickerView numberPickerView;
    private TextView tvCancel;
    private TextView tvSure;
    private List<VettingInfoBean> vettingInfoDtos;
    /**
     * Starts at 0 to match setSelection(0). If the user confirms without scrolling, the first
     * entry is reported.
     */
    private int myPosition = 0;
    private String myValue;

    public interface PopListener {
        void onSelect(int position);
    }

    public SelectVettingPersonPop(PopListener popListener, List<VettingInfoBean> vettingInfoDtos, VettingInfoBean selectVettingInfo, Activity activity) {
        super(activity);
        this.activity = activity;
        this.vettingInfoDtos = vettingInfoDtos;
        this.popListener = popListener;
        // With no earlier selection, myValue is "", which is the value smoothScroll then scrolls
        // to.
        this.myValue = selectVettingInfo == null ? "" : selectVettingInfo.CHName;
        initView();
        initPopupWindow();
        doBusiness();
    }

    private void doBusiness() {
        // Names are copied in list order, so picker index i matches vettingInfoDtos index i, and
        // that index is what onSelect receives. An empty list gives an empty array.
        Object[] stringList = new Object[vettingInfoDtos.size()];
        for (int i = 0; i < vettingInfoDtos.size(); i++) {
            stringList[i] = vettingInfoDtos.get(i).CHName;
        }
        numberPickerView.setSelector(stringList);
        numberPickerView.setSelection(0);
        numberPickerView.setListener(new NumberPickerView.OnValueChanged() {

            @Override
            public void smoothScroll() {
                // When the picker calls this, it scrolls to the value equal to the name of the
                // earlier selection.
                numberPickerView.smoothScrollToValue(myValue);
                MyLog.i("123", "myPosition=smoothScrollToValue");
            }

            @Override
            public void onValueChanged(int position, Object value) {
                // Keeps the latest index the picker reports, so the confirm button sends the last
                // position scrolled to.
                myPosition = position;
                MyLog.i("123", value + "=myPosition=" + position);
            }
        });
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_select_vetting_person, null);
        numberPickerView = (NumberPickerView) view.findViewById(R.id.numberpicker);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvSure = (TextView) view.findViewById(R.id.tvSure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation_popup_bottom);
        setBackgroundDrawable(new BitmapDrawable());

        // A tap on the content view itself, outside the buttons, closes the sheet without
        // reporting anything.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                dismiss();
                // The popup is dismissed before the callback runs. The bounds check skips the
                // callback for an index outside the list. For example, with an empty list
                // myPosition stays 0, 0 < 0 fails, and nothing is reported.
                if (myPosition >= 0 && myPosition < vettingInfoDtos.size()) {
                    popListener.onSelect(myPosition);
                }
                break;
        }

    }
}
