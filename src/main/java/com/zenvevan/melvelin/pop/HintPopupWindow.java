/*
 * Shows a full-screen popup with an HTML-formatted hint taken from a HintValueBean. The
 * constructor runs initView, initData and initPopupWindow in order, so the text is set before the
 * window is displayed. A tap on either the root view or the text dismisses it.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.HintValueBean;
import com.zenvevan.melvelin.util.CustomTagHandler;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

/**
 * @Description 显示HTML格式的提示信息
 */
public class HintPopupWindow extends BasePopupWindow {

    private View view;
    private Activity activity;
    private TextView tvContext;
    private HintValueBean bean;

    public HintPopupWindow(HintValueBean bean, Activity context) {
        super(context);
        this.activity = context;
        this.bean = bean;
        initView();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_hint, null);
        tvContext = (TextView) view.findViewById(R.id.tv_context);

    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Taps on the text itself also close the popup.
        tvContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {
        if (StrUtil.isNotEmpty( bean.getValue())) {
            // Every "span" substring becomes "customfont", which covers both the opening and
            // closing tags. For example, "<span color=x>hi</span>" becomes "<customfont
            // color=x>hi</customfont>". Html.fromHtml passes tags it does not handle itself to the
            // given TagHandler, so CustomTagHandler receives these. The rewritten text is stored
            // back into the bean, which changes the caller's object too.
            bean.setValue(bean.getValue().replaceAll("span", "customfont"));
            tvContext.setText(Html.fromHtml(bean.getValue(), null, new CustomTagHandler(activity)));
        } else {
            // When StrUtil.isNotEmpty rejects the value, the text view is cleared instead of
            // parsing it.
            tvContext.setText("");
        }
    }
}
