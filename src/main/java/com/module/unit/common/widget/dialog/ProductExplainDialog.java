/*
 * Shows a product tag's name and description in a dialog that closes when its container is tapped.
 * build stores the entity before setContentView and show, because initData reads it to fill the
 * title and the HTML-rendered description.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.core.model.entity.user.ProductTagEntity;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.common.R;

public class ProductExplainDialog extends BaseDialog {

    private ProductTagEntity explain;
    private LinearLayout llProductContainer;
    private TextView tvProductTitle;
    private TextView tvProductDescription;

    public ProductExplainDialog(Activity activity) {
        super(activity, true);
    }

    public void build(ProductTagEntity explain) {
        this.explain = explain;
        setContentView(R.layout.u_dialog_product_explain);
        show();
    }

    @Override
    public void initView() {
        llProductContainer = (LinearLayout) findView(R.id.ll_product_container);
        tvProductTitle = (TextView) findView(R.id.tv_product_title);
        tvProductDescription = (TextView) findView(R.id.tv_product_description);
    }

    @Override
    public void initEvent() {
        // A tap anywhere on the container closes the dialog.
        llProductContainer.setOnClickListener(view -> dismiss());
    }

    @Override
    public void initData() {
        tvProductTitle.setText(explain.getName());
        // Html.fromHtml treats raw newlines as ordinary whitespace, so each one becomes a br tag
        // to keep the description's line breaks.
        String description = explain.getDescription().replace("\n", "<br/>");
        tvProductDescription.setText(Html.fromHtml(description, null, null));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setAnimation() {
        return 0;
    }
}
