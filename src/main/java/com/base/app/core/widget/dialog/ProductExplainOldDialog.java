/*
 * Shows one ProductTagEntity in a dialog that closes on a tap on its container: build stores the
 * entity, sets the layout and shows the dialog, initView finds the views, and initData writes the
 * name and the HTML-rendered description.
 */
package com.base.app.core.widget.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.core.R;
import com.base.app.core.model.entity.user.ProductTagEntity;
import com.lib.app.core.base.widget.BaseDialog;

public class ProductExplainOldDialog extends BaseDialog {

    private LinearLayout llProductContainer;
    private TextView tvProductTitle, tvProductDescription;

    /**
     * Read by initData, so build must have stored a non-null entity first.
     */
    private ProductTagEntity explain;

    public void build(ProductTagEntity explain) {
        this.explain = explain;
        setContentView(R.layout.hs_dialog_product_explain);
        show();
    }

    public ProductExplainOldDialog(Activity context) {
        super(context, true);

    }

    @Override
    public void initView() {
        llProductContainer = findView(R.id.ll_product_container);
        tvProductTitle = findView(R.id.tv_product_title);
        tvProductDescription = findView(R.id.tv_product_description);

    }

    @Override
    public void initEvent() {
        llProductContainer.setOnClickListener(view -> dismiss());
    }

    @Override
    public void initData() {
        tvProductTitle.setText(explain.getName());
        // Html.fromHtml treats newlines as plain whitespace, so each \n becomes <br/> and "A\nB"
        // shows as two lines; a null description throws NullPointerException here.
        String description = explain.getDescription().replace("\n", "<br/>");
        tvProductDescription.setText(Html.fromHtml(description, null, null));

    }

    @Override
    public int setAnimation() {
        return 0;
    }


    @Override
    public void onClick(View view) {
    }
}
