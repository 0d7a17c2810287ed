/*
 * Builds a full-width bottom popup in code, with a bar of cancel and confirm labels above a
 * DatePicker, and shows it from the constructor. The platform picker counts months from 0, so the
 * given month is shifted down on entry and the picked month shifted back up on confirm. Confirm
 * dismisses first and then reports the date.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.soldelio.melvelinLive.R;

/**
 * Written from its caller (ApplyAddTrafficActivity): a bottom popup with a date picker opened on
 * the given year, month (counted from 1) and day. Confirm hands the picked date back through
 * ChooseDateInterface.sure, month again counted from 1; cancel or a tap outside only closes it.
 * Constructing it shows it, as the other popups do.
 */
public class ChooseDatePopupWindow extends BasePopupWindow {

    /**
     * Used to build the views, read the display density and find the window the popup is anchored
     * to.
     */
    private Activity activity;
    private ChooseDateInterface chooseDateInterface;
    private DatePicker datePicker;

    /**
     * Called after the popup is dismissed, with the values the picker held at the tap.
     */
    public interface ChooseDateInterface {
        void sure(int year, int monthOfYear, int dayOfMonth);
    }

    public ChooseDatePopupWindow(Activity context, ChooseDateInterface chooseDateInterface, int year, int month, int day) {
        super(context);
        this.activity = context;
        this.chooseDateInterface = chooseDateInterface;
        // The view must exist first, because initPopupWindow installs it as content and shows the
        // popup at once.
        initPopupWindow(initView(year, month, day));
    }

    private View initView(int year, int month, int day) {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = new TextView(activity);
        tvCancel.setText(R.string.cancel);
        TextView tvSure = new TextView(activity);
        tvSure.setText(R.string.sure);
        tvSure.setGravity(Gravity.END);
        // 16 dp in pixels: on a display of density 2.0 this is 32 px, any fraction cut off by the
        // cast.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        tvCancel.setPadding(padding, padding, padding, padding);
        tvSure.setPadding(padding, padding, padding, padding);
        // Zero width with weight 1 on both labels splits the bar into two equal halves.
        bar.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvSure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        view.addView(bar);

        datePicker = new DatePicker(activity);
        // updateDate takes a 0-based month: a month of 3 becomes 2.
        datePicker.updateDate(year, month - 1, day);
        view.addView(datePicker);

        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            dismiss();
            // The picker still holds its values after dismiss; a picker month of 5 is passed on as
            // 6.
            chooseDateInterface.sure(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        });
        return view;
    }

    private void initPopupWindow(View view) {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation_popup_bottom);
        // A non-null background together with focusable lets a tap outside or Back close the
        // popup.
        setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the decor view at the bottom centre, with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
