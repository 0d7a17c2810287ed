/*
 * Builds and immediately shows a full-screen popup for a refunded flight order, with two fee rows,
 * one for the refund fee and one for the service fee, and a total, all from amounts passed to the
 * constructor. The constructor stores the amounts, looks up the views, adds the rows, and then
 * shows the window anchored to the activity's decor view. Tapping the root view dismisses it.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

public class PriceDetailsFlightRefundOrderPopupWindow extends BasePopupWindow {

    private Activity activity;
    private View view;
    private TextView tvPriceAll;
    private LinearLayout llPriceContainer;

    /**
     * Shown as the total exactly as passed in; it is not computed from refundPrice and
     * servicePrice.
     */
    private double totalPrice;
    private double refundPrice;
    private double servicePrice;

    public PriceDetailsFlightRefundOrderPopupWindow(double totalPrice,double refundPrice,double servicePrice, Activity mActivity) {
        super(mActivity);
        activity = mActivity;
        this.totalPrice=totalPrice;
        this.refundPrice=refundPrice;
        this.servicePrice=servicePrice;
        // Must run before initData, which adds rows to the container assigned here.
        initView();
        initData();
        initPopupWindow();
    }


    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_air_refund_price_order, null);
        llPriceContainer= (LinearLayout) view.findViewById(R.id.ll_price_container);
        tvPriceAll = (TextView) view.findViewById(R.id.tv_order_details_price_all);
    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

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
        // Rows are added in call order, so the refund fee appears above the service fee.
        llPriceContainer.addView(addView("退票费",refundPrice));
        llPriceContainer.addView(addView("服务费",servicePrice));
        tvPriceAll.setText("￥" + StrUtil.doubleFormat(totalPrice));
    }

    /**
     * Builds one detached row from the shared price-detail layout; the caller must add it to a
     * parent. The local view hides the popup's root field inside this method, so the returned row
     * is never the content view.
     */
    public View addView(String name,double price){
        View view= LayoutInflater.from(activity).inflate(R.layout.layout_view_flight_price_detail,null);
        TextView tvpeoplecount= (TextView) view.findViewById(R.id.tv_people_count);
        TextView tvprice= (TextView) view.findViewById(R.id.tv_price);
        TextView tvname= (TextView) view.findViewById(R.id.tv_name);
        tvname.setText(name);
        tvprice.setText(StrUtil.doubleFormat(price));
        // These fees have no quantity, so the count column is removed from the row's layout
        // instead of being left blank.
        tvpeoplecount.setVisibility(View.GONE);
        return view;
    }
}
