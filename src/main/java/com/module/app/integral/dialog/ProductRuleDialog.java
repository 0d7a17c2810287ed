/*
 * Bottom dialog that shows a product's rule text. build stores the text, sets the layout and shows
 * the dialog; initData puts the text in its view, and tapping the background dismisses it.
 */
package com.module.app.integral.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lib.app.core.base.widget.BaseDialog;
import com.module.app.integral.R;

public class ProductRuleDialog extends BaseDialog {


    public ProductRuleDialog(Activity activity) {
        super(activity);
    }

    /**
     * Text shown as is; null or empty simply leaves the view blank.
     */
    private String prodectRule;

    public void build(String prodectRule) {
        this.prodectRule = prodectRule;
        setContentView(R.layout.integral_dialog_product_rule);
        show();
    }

    private TextView tvProductRule;

    @Override
    public void initView() {
        tvProductRule = findViewById(R.id.tv_product_rule);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.v_bg).setOnClickListener((View v) -> dismiss());
    }

    @Override
    public void initData() {
        tvProductRule.setText(prodectRule);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public int setHeight() {
        // The height comes from fullHeight(0.8) in BaseDialog instead of wrapping the content.
        return fullHeight(0.8);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }
}
