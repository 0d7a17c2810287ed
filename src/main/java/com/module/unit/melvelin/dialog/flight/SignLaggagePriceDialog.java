/*
 * A dialog that slides in at the bottom and shows the free baggage allowance and the cabin rule
 * text of one international flight cabin rule. Each text sits in its own gray background box. The
 * title bar's right button closes it. The caller constructs it with the rule and then calls build
 * to attach the layout and display it.
 */
package com.module.unit.melvelin.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity;
import com.custom.util.ResUtils;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.melvelin.R;

public class SignLaggagePriceDialog extends BaseDialog {

    private TitleBar topBar;
    private TextView tvBaggage;
    private TextView tvCabinRule;

    private IntlFlightCabinRuleEntity cabinRule;


    /**
     * Sets the content layout before calling show, so the dialog is displayed with its layout
     * already attached.
     */
    public void build() {
        setContentView(R.layout.dialog_sign_laggage_price);
        show();
    }

    public SignLaggagePriceDialog(Activity activity, IntlFlightCabinRuleEntity cabinRule) {
        super(activity);
        this.cabinRule = cabinRule;
    }

    @Override
    public void initView() {
        topBar =  findViewById(R.id.top_bar_container);
        tvBaggage = findViewById(R.id.tv_baggage);
        tvCabinRule = findViewById(R.id.tv_cabin_rule);
    }

    @Override
    public void initEvent() {
        // The right-side title bar action is the only dismiss control wired here.
        topBar.setRightClickListener(v ->dismiss());
    }

    @Override
    public void initData() {
        tvBaggage.setBackground(ResUtils.buildDrawable(getActivity(), 3, com.custom.widget.R.color.gray_bg, com.custom.widget.R.color.gray_bg));
        tvCabinRule.setBackground(ResUtils.buildDrawable(getActivity(), 3, com.custom.widget.R.color.gray_bg, com.custom.widget.R.color.gray_bg));

        // A null cabin rule leaves both text views empty instead of failing, so the dialog can
        // still open without data.
        tvBaggage.setText(cabinRule!=null? cabinRule.getFreeBaggage():"");
        tvCabinRule.setText(cabinRule!=null? cabinRule.getRule():"");

    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }
    @Override
    public int setHeight() {
        // Passes the fraction 0.6 to fullHeight, giving the dialog a fixed share of the full
        // height rather than wrapping its content.
        return fullHeight(0.6);
    }
}
