/*
 * Shows an HTML rules text full-screen and closes it on a tap. The constructor inflates the
 * layout, renders the text and then shows the popup at the window centre, in that order. Both the
 * root view and the text view dismiss on click.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.util.CustomTagHandler;
import com.soldelio.melvelinLive.R;

/**
 * 国际机票详情
 */
public class IntlRulesPopupWindow extends BasePopupWindow {

    private Activity activity;
    private View view;
    private TextView tvContext;
    private String rules;

    public IntlRulesPopupWindow(String rules, Activity context) {
        super(context);
        this.activity = context;
        this.rules = rules;

        initView();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_intl_rules, null);

        tvContext = (TextView) view.findViewById(R.id.tv_context);
    }

    private void initPopupWindow() {

        // 设置布局的Layout
        this.setContentView(view);
        // 设置显示的大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可得到焦点
        this.setFocusable(true);
        // 设置背景
        this.setBackgroundDrawable(new BitmapDrawable());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A clickable TextView consumes its own taps, so it needs its own dismiss listener or taps
        // on the text would not close the popup.
        tvContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置部局
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {
        // Parses rules as HTML with no image getter. CustomTagHandler receives the tags that
        // Html.fromHtml does not handle itself.
        tvContext.setText(Html.fromHtml(rules, null, new CustomTagHandler(activity)));
    }

}
