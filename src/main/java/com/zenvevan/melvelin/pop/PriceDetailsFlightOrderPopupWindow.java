/*
 * Builds and immediately shows a full-screen popup that breaks a flight order's price into
 * outbound fare, fuel and construction rows, an optional return block, a service fee, one row per
 * bought insurance and a total, all read from a PriceDetailsFightBean. The constructor runs three
 * steps in a fixed order: it looks up the views, fills them from the model, and then configures
 * and shows the window, so the data is in place before anything appears. Tapping the popup's root
 * view dismisses it.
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
import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.PriceDetailsFightBean;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

public class PriceDetailsFlightOrderPopupWindow extends BasePopupWindow {

    private Activity activity;
    private View view;
    private TextView tvPriceGo, tvPriceFuelGo, tvPriceBulidingGo, tvPriceReturn, tvPriceFuelReturn, tvPriceBulidingReturn,
            tvPassengersGo, tvPassengersFuelGo, tvPassengersBulidingGo, tvPassengersReturn, tvPassengersFuelReturn,
            tvPassengersBulidingReturn, tvServicePrice, tvPriceAll;
    private LinearLayout ll_Return,llAssuranceContainer;

    /**
     * Read only by initData. It must be set before initData runs, and its insurance list must not
     * be null.
     */
    private PriceDetailsFightBean model;

    /**
     * Constructing the object is enough to display it; no separate show call is needed. The
     * activity's window must already have a decor view, because initPopupWindow anchors to it.
     */
    public PriceDetailsFlightOrderPopupWindow(PriceDetailsFightBean model, Activity mActivity) {
        super(mActivity);
        activity = mActivity;
        this.model = model;

        // Must run first, because initData writes into the fields assigned here, which are null
        // until then.
        initView();

        initData();

        // Runs last, so the content view already holds the filled-in rows when the window is
        // shown.
        initPopupWindow();
    }


    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_price_details_flight_order, null);
        tvPriceGo = (TextView) view.findViewById(R.id.tv_order_details_price_go);
        tvPassengersGo = (TextView) view.findViewById(R.id.tv_order_details_passengers_go);
        tvPriceFuelGo = (TextView) view.findViewById(R.id.tv_order_details_price_fuel_go);
        tvPassengersFuelGo = (TextView) view.findViewById(R.id.tv_order_details_passengers_fuel_go);
        tvPriceBulidingGo = (TextView) view.findViewById(R.id.tv_order_details_price_buliding_go);
        tvPassengersBulidingGo = (TextView) view.findViewById(R.id.tv_order_details_passengers_buliding_go);
        ll_Return = (LinearLayout) view.findViewById(R.id.ll_order_detail_return);
        tvPriceReturn = (TextView) view.findViewById(R.id.tv_order_details_price_return);
        tvPassengersReturn = (TextView) view.findViewById(R.id.tv_order_details_passengers_return);
        tvPriceFuelReturn = (TextView) view.findViewById(R.id.tv_order_details_price_fuel_return);
        tvPassengersFuelReturn = (TextView) view.findViewById(R.id.tv_order_details_passengers_fuel_return);
        tvPriceBulidingReturn = (TextView) view.findViewById(R.id.tv_order_details_price_buliding_return);
        tvPassengersBulidingReturn = (TextView) view.findViewById(R.id.tv_order_details_passengers_buliding_return);
        tvServicePrice = (TextView) view.findViewById(R.id.tv_service_price);
        llAssuranceContainer= (LinearLayout) view.findViewById(R.id.ll_assurance_container);
        tvPriceAll = (TextView) view.findViewById(R.id.tv_order_details_price_all);
    }

    private void initPopupWindow() {
        setContentView(view);
        // With MATCH_PARENT in both directions the content covers the whole screen, so the root
        // view's click listener receives any tap that no child consumes.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setFocusable(true);

        // A non-null background, together with focusable, lets the popup react to the back key and
        // to touches outside it on platform versions that require a background for that.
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
        tvPriceGo.setText(StrUtil.doubleFormat(model.getPriceGo()));
        tvPriceFuelGo.setText(StrUtil.doubleFormat(model.getFuelChargeGo()));
        tvPriceBulidingGo.setText(StrUtil.doubleFormat(model.getConstructionChargeGo()));
        // Every outbound row shows the same passenger multiplier; with 2 passengers each reads "
        // X2人".
        tvPassengersGo.setText(" X" + model.getPassengers() + "人");
        tvPassengersFuelGo.setText(" X" + model.getPassengers() + "人");
        tvPassengersBulidingGo.setText(" X" + model.getPassengers() + "人");

        // When this is false the return block is GONE, so it takes no space and its text views are
        // never written.
        if (model.isRretrun()) {
            ll_Return.setVisibility(View.VISIBLE);
            tvPriceReturn.setText(StrUtil.doubleFormat(model.getPriceReturn()));
            tvPriceFuelReturn.setText(StrUtil.doubleFormat(model.getFuelChargeReturn()));
            tvPriceBulidingReturn.setText(StrUtil.doubleFormat(model.getConstructionChargeReturn()));
            tvPassengersReturn.setText(" X" + model.getPassengers() + "人");
            tvPassengersFuelReturn.setText(" X" + model.getPassengers() + "人");
            tvPassengersBulidingReturn.setText(" X" + model.getPassengers() + "人");
        } else {
            ll_Return.setVisibility(View.GONE);
        }
        tvServicePrice.setText(StrUtil.doubleFormat(model.getBaseServicePirce()));
        // Adds one inflated row per insurance entry, in list order. For example, an entry with
        // Purchased 3 shows its formatted Price next to " X3份".
        for (AssuranceBoughtBean assuranceBean : model.getAssuranceLists()) {
            MyLog.i("123","type="+assuranceBean.AssuranceName);
            View assuranceView= LayoutInflater.from(activity).inflate(R.layout.layout_view_flight_price_detail,null);
            TextView tvpeoplecount= (TextView) assuranceView.findViewById(R.id.tv_people_count);
            TextView tvprice= (TextView) assuranceView.findViewById(R.id.tv_price);
            TextView tvname= (TextView) assuranceView.findViewById(R.id.tv_name);
            tvname.setText(assuranceBean.AssuranceName);
            tvprice.setText(StrUtil.doubleFormat(assuranceBean.Price));
            tvpeoplecount.setText(" X" + assuranceBean.Purchased + "份");
            llAssuranceContainer.addView(assuranceView);
        }
        // The 1dp divider is converted to pixels and added under the insurance rows only when at
        // least one row exists; an empty list adds nothing.
        if (model.getAssuranceLists().size()>0){
            View line=new View(activity);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dp2px(activity,1.0F));
            line.setBackgroundColor(activity.getResources().getColor(R.color.default_gray_0));
            line.setLayoutParams(params);
            llAssuranceContainer.addView(line);
        }

        // The total comes straight from getSalesPrice and is not summed from the rows above, so
        // changing a row's value does not change it.
        tvPriceAll.setText("￥" + StrUtil.doubleFormat(model.getSalesPrice()));
    }
}
