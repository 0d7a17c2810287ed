package com.zenvevan.melvelin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.CityInfoBean;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * Widget of the old app, missing from the tree; written from its callers and layouts.
 * Shows cities as labels on wrapping lines; tapping one hands its city to the OnClickLables
 * listener. setLables with add false replaces the labels, with add true appends them.
 */
public class LableLayout extends LineBreakLayout {

    private OnClickLables onClickLables;

    public LableLayout(Context context) {
        super(context);
    }

    public LableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLables(List<CityInfoBean> lables, boolean add) {
        if (!add) removeAllViews();
        if (lables == null) return;
        int padding = spacing;
        for (CityInfoBean city : lables) {
            TextView label = new TextView(getContext());
            label.setText(city.getCityName());
            label.setGravity(Gravity.CENTER);
            label.setPadding(padding * 2, padding, padding * 2, padding);
            label.setBackgroundResource(R.color.white);
            label.setOnClickListener(v -> {
                if (onClickLables != null) onClickLables.onClick(city);
            });
            addView(label);
        }
    }

    public void setOnClickLables(OnClickLables onClickLables) {
        this.onClickLables = onClickLables;
    }

    public interface OnClickLables {
        void onClick(CityInfoBean cityBean);
    }
}
