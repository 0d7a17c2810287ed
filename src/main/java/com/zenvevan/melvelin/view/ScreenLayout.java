package com.zenvevan.melvelin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvevan.melvelin.bean.FlightScreenBean;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget of the old app, missing from the tree; written from its callers and layouts.
 * Shows the items of one flight filter group on wrapping lines; tapping an item selects it alone
 * in its group (isSelect), and the selected item is shown in red.
 */
public class ScreenLayout extends LineBreakLayout {

    private List<FlightScreenBean> items;

    public ScreenLayout(Context context) {
        super(context);
    }

    public ScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLables(List<FlightScreenBean> lables, boolean add) {
        if (!add) removeAllViews();
        if (!add || items == null) items = new ArrayList<>();
        if (lables == null) return;
        items.addAll(lables);
        for (FlightScreenBean item : lables) {
            TextView label = new TextView(getContext());
            label.setText(item.getScreenItem());
            label.setGravity(Gravity.CENTER);
            label.setPadding(spacing * 2, spacing, spacing * 2, spacing);
            label.setOnClickListener(v -> {
                for (FlightScreenBean other : items) {
                    other.setSelect(other == item);
                }
                refresh();
            });
            addView(label);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount() && i < items.size(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    items.get(i).isSelect() ? R.color.default_red : R.color.default_text_color));
        }
    }
}
