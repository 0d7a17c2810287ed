/*
 * Shows a full-screen, centred popup with a title and body from string resources. trainType picks
 * the refund, change or booking rules. The constructor inflates the layout, fills both text views
 * and then shows the window. A tap on the content view closes it.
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
import com.soldelio.melvelinLive.R;

public class TrainRulesPopupWindow extends BasePopupWindow {

    private View view;
    private Activity activity;
    private TextView tvTitle;
    private TextView tvContext;

    /**
     * Read once in initData, where 15 picks refund rules, 16 picks change rules, and any other
     * value picks booking rules.
     */
    private int trainType;

    /**
     * Holds the same Activity as activity and is used to read string resources.
     */
    private Activity context;

    public TrainRulesPopupWindow(int trainType, Activity activity) {
        super(activity);
        this.activity = activity;
        this.trainType = trainType;
        this.context = activity;
        initView();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_refund_policy_train_rules, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContext = (TextView) view.findViewById(R.id.tv_context);
    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {
        // For example, trainType 16 sets the change-rule title and body. Any value other than 15
        // or 16, such as 0, falls through to the booking rules.
        if (trainType == 15) {
            tvTitle.setText(context.getResources().getString(R.string.train_refund_rule));
            tvContext.setText(context.getResources().getString(R.string.train_refund_rules));
        } else if (trainType == 16) {
            tvTitle.setText(context.getResources().getString(R.string.train_change_rule));
            tvContext.setText(context.getResources().getString(R.string.train_change_rules));
        } else {
            tvTitle.setText(context.getResources().getString(R.string.train_book_rule));
            tvContext.setText(context.getResources().getString(R.string.train_book_rules));
        }
    }

}
