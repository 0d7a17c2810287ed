/*
 * Quantity picker for redeeming a product with points. build stores the product and a points
 * budget, then sets the layout and shows the dialog; initData fills the image, stock, points and
 * limit texts and starts the count at 1. The add and reduce buttons move the count within 1 to the
 * product limit, and each change refreshes the button icons and the book button. The book button
 * passes the current count to the listener and leaves the dialog open.
 */
package com.module.app.integral.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.util.ResUtils;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.glide.XGlide;
import com.module.app.integral.R;
import com.module.app.integral.model.entity.ProductDetailsEntity;

public class ProductEditDialog extends BaseDialog {

    /**
     * Called with the selected quantity, not a points value.
     */
    private ClickListener clickListener;

    public interface ClickListener {
        void callBack(int integral);
    }

    public ProductEditDialog(Activity activity, ClickListener clickListener) {
        super(activity);
        this.clickListener = clickListener;
    }

    private ProductDetailsEntity product;
    /**
     * Budget compared with count times the product's points in initIntegral to enable or block
     * booking.
     */
    private int inventoryTotal;

    public void build(ProductDetailsEntity product, int inventoryTotal) {
        this.product = product;
        this.inventoryTotal = inventoryTotal;
        setContentView(R.layout.integral_dialog_product_edit);
        show();
    }

    private ImageView ivClose, ivProduct, ivReduce, ivAdd;
    private TextView tvProductIntegral, tvProductRemains, tvLimitCount, tvCount, tvBook;
    private RelativeLayout rlReduce, rlAdd;

    @Override
    public void initView() {
        ivClose = findViewById(R.id.iv_close);
        ivProduct = findViewById(R.id.iv_product);
        tvProductIntegral = findViewById(R.id.tv_product_integral);
        tvProductRemains = findViewById(R.id.tv_product_remains);
        tvLimitCount = findViewById(R.id.tv_limit_count);
        rlReduce = findViewById(R.id.rl_reduce);
        ivReduce = findViewById(R.id.iv_reduce);
        rlAdd = findViewById(R.id.rl_add);
        ivAdd = findViewById(R.id.iv_add);
        tvCount = findViewById(R.id.tv_count);
        tvBook = findViewById(R.id.tv_book);
    }

    @Override
    public void initEvent() {
        ivClose.setOnClickListener(this);
        rlReduce.setOnClickListener(this);
        rlAdd.setOnClickListener(this);
        tvBook.setOnClickListener(this);
        // Tapping the background view dismisses the dialog like the close icon.
        findView(R.id.v_bg).setOnClickListener((View v) -> dismiss());
    }

    /**
     * Per-product maximum from getLimit; with a limit below 1 the count stays at 1 and add never
     * raises it.
     */
    private int limitCount;

    @Override
    public void initData() {
        limitCount = product.getLimit();
        XGlide.getDefault().with(getActivity()).show(ivProduct, product.getProductPic());
        tvProductRemains.setText(ResUtils.getIntX(com.base.app.core.R.string.Inventory_x, product.getProductInventory()));
        tvProductIntegral.setText(ResUtils.getStrX(com.base.app.core.R.string.Intergral_x, String.valueOf(product.getProductIntegral())));
        tvLimitCount.setText(ResUtils.getIntX(com.base.app.core.R.string.PurchaseXItemAtMost_x, limitCount));
        initIntegral(1);
    }

    private int productCount;

    /**
     * Stores the count and refreshes the view: reduce is gray at 1, add is gray at the limit, and
     * with 200 points per item and a budget of 500, a count of 2 costs 400 and enables booking
     * while 3 costs 600 and disables it with the lack-of-points text.
     */
    private void initIntegral(int productCount) {
        this.productCount = productCount;
        ivReduce.setImageResource(productCount > 1 ? com.lib.app.core.R.mipmap.reduce_black : com.lib.app.core.R.mipmap.reduce_gray);
        ivAdd.setImageResource(productCount < limitCount ? com.lib.app.core.R.mipmap.add_black : com.lib.app.core.R.mipmap.add_gray);
        tvCount.setText(String.valueOf(productCount));
        if (productCount * product.getProductIntegral() > inventoryTotal) {
            tvBook.setEnabled(false);
            tvBook.setText(getString(com.base.app.core.R.string.LackOfIntegral));
        } else {
            tvBook.setEnabled(true);
            tvBook.setText(getString(com.base.app.core.R.string.Exchange_1));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.rl_reduce) {
            initHandleImg(false);
        } else if (id == R.id.rl_add) {
            initHandleImg(true);
        } else if (id == R.id.tv_book) {
            // The dialog stays open after the callback; closing it is left to the close icon, the
            // background or the caller.
            if (clickListener != null) {
                clickListener.callBack(productCount);
            }
        }
    }

    /**
     * Clamps the count to the range 1 to limitCount; a press at either bound changes nothing but
     * still refreshes the view.
     */
    private void initHandleImg(boolean isAdd) {
        if (isAdd && productCount < limitCount) {
            productCount++;
        } else if (!isAdd && productCount > 1) {
            productCount--;
        }
        initIntegral(productCount);
    }

}
