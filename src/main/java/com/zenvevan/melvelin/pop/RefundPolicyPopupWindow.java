/*
 * Shows a full-screen, centred popup with a booking's refund, change, transfer, luggage and other
 * rules, all read from one RefundPolicyBean. The constructor works in a fixed order. First it
 * inflates the layout and looks up the five text views. Then it fills them from the bean, and last
 * it sets up the window and shows it. initData has to run after initView because it writes into
 * the views that initView finds. The window is shown only after it is filled, and a tap on the
 * content view closes it.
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
import com.zenvevan.melvelin.bean.RefundPolicyBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

/**
 * 改签、退票、转签规则
 */
public class RefundPolicyPopupWindow extends BasePopupWindow {

    private View view;
    private Activity activity;

    private TextView tvMessageRefund;
    private TextView tvMessageChange;
    private TextView tvMessageTrans;
    private TextView tvLuggageRules;
    private TextView tvOtherRules;
    private RefundPolicyBean bean;

    /**
     * bean must not be null, because initData reads its fields while the object is being built.
     * The popup is already on screen when the constructor returns.
     */
    public RefundPolicyPopupWindow(RefundPolicyBean bean, Activity activity) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        initView();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_refund_policy, null);
        tvMessageRefund = (TextView) view.findViewById(R.id.tv_message_refund);
        tvMessageChange = (TextView) view.findViewById(R.id.tv_message_change);
        tvMessageTrans = (TextView) view.findViewById(R.id.tv_message_trans);
        tvLuggageRules = (TextView) view.findViewById(R.id.tv_luggage_rules);
        tvOtherRules = (TextView) view.findViewById(R.id.tv_other_rules);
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
        // The decor view is used only as the anchor. With MATCH_PARENT for width and height and
        // zero offsets, the popup covers the whole activity window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Each field is checked with StrUtil.isNotEmpty. A field that fails the check clears its view
     * to "" rather than leaving the layout's default text.
     */
    private void initData() {
        // Only the refund and change texts get the "1、" prefix. For example, RefundPolicy "X" is
        // shown as "1、X", while TransPolicy "Y" is shown as plain "Y".
        if (StrUtil.isNotEmpty(bean.RefundPolicy)) {
            tvMessageRefund.setText("1、" + bean.RefundPolicy);
        } else {
            tvMessageRefund.setText("");
        }
        if (StrUtil.isNotEmpty(bean.ChangePolicy)) {
            tvMessageChange.setText("1、" + bean.ChangePolicy);
        } else {
            tvMessageChange.setText("");
        }
        if (StrUtil.isNotEmpty(bean.TransPolicy)) {
            tvMessageTrans.setText(bean.TransPolicy);
        } else {
            tvMessageTrans.setText("");
        }
        if (StrUtil.isNotEmpty(bean.LuggageRule)) {
            tvLuggageRules.setText(bean.LuggageRule);
        } else {
            tvLuggageRules.setText("");
        }
        if (StrUtil.isNotEmpty(bean.OtherRule)) {
            tvOtherRules.setText(bean.OtherRule);
        } else {
            tvOtherRules.setText("");
        }
    }
}
