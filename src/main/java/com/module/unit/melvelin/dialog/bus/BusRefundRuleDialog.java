/*
 * Shows a bottom dialog listing bus refund rules from a BusRefundRuleResult that is passed in.
 * initData fills a description from getDeclare and adds one key-and-value row per rule to a table.
 * It relies on the views that initView finds, so initView must run before it. The dialog has no
 * controls of its own: the title bar button and a tap on the background both dismiss it.
 */
package com.module.unit.melvelin.dialog.bus;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.core.model.entity.bus.BusRefundRuleEntity;
import com.base.app.core.model.entity.bus.BusRefundRuleResult;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.melvelin.R;

public class BusRefundRuleDialog extends BaseDialog {
    private BusRefundRuleResult refundRuleResult;

    private LinearLayout llRuleContainer;
    private LinearLayout llRefundRuleTable;
    private TextView tvRefundDesc;

    public void build() {
        setContentView(R.layout.dialog_bus_refund_rule);
        show();
    }

    public BusRefundRuleDialog(Activity act, BusRefundRuleResult refundRuleResult) {
        super(act);

        this.refundRuleResult = refundRuleResult;
    }

    @Override
    public void initView() {
        TitleBar topBarContainer = findView(R.id.top_bar_container);
        llRuleContainer = findView(R.id.ll_rule_container);
        llRefundRuleTable = findView(R.id.ll_refund_rule_table);
        tvRefundDesc = findView(R.id.tv_refund_desc);

        topBarContainer.setRightClickListener(v -> dismiss());
        findView(R.id.v_bg).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // With no result, the description is cleared and the rule table is left as inflated.
        if (refundRuleResult == null) {
            tvRefundDesc.setText("");
            return;
        }

        tvRefundDesc.setText(refundRuleResult.getDeclare());

        // The table is emptied before rows are added, so running initData again does not duplicate
        // them.
        llRefundRuleTable.removeAllViews();
        // The container and table are made visible only when there is at least one rule. For
        // example, three rules add rows at positions 0, 1 and 2.
        if (refundRuleResult != null && refundRuleResult.getRules() != null && refundRuleResult.getRules().size() > 0) {
            llRuleContainer.setVisibility(View.VISIBLE);
            llRefundRuleTable.setVisibility(View.VISIBLE);

            for (int i = 0; i < refundRuleResult.getRules().size(); i++) {
                BusRefundRuleEntity entity = refundRuleResult.getRules().get(i);
                // Every row is built with isStrikeThrough false, so rows use the default text
                // color and no strike-through.
                llRefundRuleTable.addView(buildRuleItem(i, false, entity));
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    private View buildRuleItem(int position, boolean isStrikeThrough, BusRefundRuleEntity entity) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_bus_rule, null);
        TextView tvRuleKey = view.findViewById(R.id.tv_rule_key);
        TextView tvRuleValue = view.findViewById(R.id.tv_rule_value);

        // Divider lines are hidden on the first row, so they appear only between rows.
        view.findViewById(R.id.v_line).setVisibility(position > 0 ? View.VISIBLE : View.GONE);

        tvRuleKey.setText(entity.getRule());
        tvRuleKey.setTextColor(getColor(isStrikeThrough ? com.custom.widget.R.color.gray_2 : com.custom.widget.R.color.text_default));
        tvRuleValue.setTextColor(getColor(isStrikeThrough ? com.custom.widget.R.color.gray_2 : com.custom.widget.R.color.text_default));
        if (isStrikeThrough) {
            TextPaint tp = tvRuleKey.getPaint();
            // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags, such as anti-aliasing,
            // intact.
            tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            tp = tvRuleValue.getPaint();
            tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        tvRuleValue.setText(entity.getDesc());
        return view;
    }

    @Override
    public int setHeight() {
        // Requests 0.95 of the height that fullHeight computes, and setGravity places the dialog
        // at the bottom of the window.
        return fullHeight(0.95);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }
}
