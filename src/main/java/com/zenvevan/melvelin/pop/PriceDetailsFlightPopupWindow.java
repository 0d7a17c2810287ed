/*
 * Builds and immediately shows a popup at the bottom of the screen, half the screen tall, with the
 * same flight price breakdown as the order popup: outbound fare, fuel and construction rows, an
 * optional return block, a service fee with its passenger multiplier, insurance rows and a total,
 * all from a PriceDetailsFightBean. Unit suffixes switch between English and Chinese through
 * CommonUtils.isEnglish, which is checked once for the fixed rows and again for every insurance
 * row. The constructor looks up the views, fills them, and then configures and shows the window.
 * Tapping the root view dismisses it.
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
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

/**
 * 价格明细
 */
public class PriceDetailsFlightPopupWindow extends BasePopupWindow {

    private Activity activity;
    private View view;
    private TextView tvPriceGo, tvPriceFuelGo, tvPriceBulidingGo, tvPriceReturn, tvPriceFuelReturn, tvPriceBulidingReturn,
            tvPassengersGo, tvPassengersFuelGo, tvPassengersBulidingGo, tvPassengersReturn, tvPassengersFuelReturn,
            tvPassengersBulidingReturn, tvServicePrice,tvServicePricePassengers, tvPriceAll;
    private LinearLayout ll_Return,llAssuranceContainer;

    private PriceDetailsFightBean model;
    /**
     * Constructing the object displays the popup at once. The activity's window must already have
     * a decor view to anchor to.
     */
    public PriceDetailsFlightPopupWindow(PriceDetailsFightBean model, Activity mActivity) {
        super(mActivity);
        activity = mActivity;
        this.model = model;

        // Must come before initData, because that method writes into the fields assigned here.
        initView();

        initData();

        // Runs last, so every row is filled before the window is shown.
        initPopupWindow();
    }


    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_price_details_flight, null);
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
        // This view exists only in this popup's layout. The order popup has no per-passenger
        // multiplier for the service fee.
        tvServicePricePassengers= (TextView) view.findViewById(R.id.tv_service_price_passengers);
        llAssuranceContainer= (LinearLayout) view.findViewById(R.id.ll_assurance_container);
        tvPriceAll = (TextView) view.findViewById(R.id.tv_order_details_price_all);
    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Integer division halves HSAppliction.screenHeight; for example, 1921 gives 960 pixels.
        setHeight(HSAppliction.screenHeight/2);

        setFocusable(true);
        // The animation style from resources is applied when the window is shown and dismissed.
        setAnimationStyle(R.style.animation_popup_bottom);

        // A non-null background, together with focusable, lets the popup react to the back key and
        // to touches outside it on platform versions that require a background for that.
        setBackgroundDrawable(new BitmapDrawable());

        // The window is only half the screen tall, so this listener fires only for taps inside it
        // that no child consumes.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // BOTTOM | CENTER_HORIZONTAL places the half-height window against the bottom edge,
        // centered horizontally, with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private void initData() {
        // The two branches fill the same views with the same values and differ only in the unit
        // suffix. With 3 passengers the English rows read " X3 person" and the other rows read "
        // X3人".
        if (CommonUtils.isEnglish()) {
            tvPriceGo.setText(StrUtil.doubleFormat(model.getPriceGo()));
            tvPriceFuelGo.setText(StrUtil.doubleFormat(model.getFuelChargeGo()));
            tvPriceBulidingGo.setText(StrUtil.doubleFormat(model.getConstructionChargeGo()));
            tvPassengersGo.setText(" X" + model.getPassengers() + " person");
            tvPassengersFuelGo.setText(" X" + model.getPassengers() + " person");
            tvPassengersBulidingGo.setText(" X" + model.getPassengers() + " person");

            // When this is false the return block is GONE and takes no space, and its text views
            // are left unwritten.
            if (model.isRretrun()) {
                ll_Return.setVisibility(View.VISIBLE);
                tvPriceReturn.setText(StrUtil.doubleFormat(model.getPriceReturn()));
                tvPriceFuelReturn.setText(StrUtil.doubleFormat(model.getFuelChargeReturn()));
                tvPriceBulidingReturn.setText(StrUtil.doubleFormat(model.getConstructionChargeReturn()));
                tvPassengersReturn.setText(" X" + model.getPassengers() + " person");
                tvPassengersFuelReturn.setText(" X" + model.getPassengers() + " person");
                tvPassengersBulidingReturn.setText(" X" + model.getPassengers() + " person");

            } else {
                ll_Return.setVisibility(View.GONE);
            }
            tvServicePrice.setText(StrUtil.doubleFormat(model.getBaseServicePirce()));
            // The service fee row also carries the passenger multiplier here, which the order
            // popup leaves out.
            tvServicePricePassengers.setText(" X" + model.getPassengers() + " person");

        } else {
            tvPriceGo.setText(StrUtil.doubleFormat(model.getPriceGo()));
            tvPriceFuelGo.setText(StrUtil.doubleFormat(model.getFuelChargeGo()));
            tvPriceBulidingGo.setText(StrUtil.doubleFormat(model.getConstructionChargeGo()));
            tvPassengersGo.setText(" X" + model.getPassengers() + "人");
            tvPassengersFuelGo.setText(" X" + model.getPassengers() + "人");
            tvPassengersBulidingGo.setText(" X" + model.getPassengers() + "人");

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
            tvServicePricePassengers.setText(" X" + model.getPassengers() + "人");
        }



        // Adds one row per insurance entry, in list order; the list must not be null. This loop
        // runs after the language branch, so the insurance rows are independent of the fixed rows.
        for (AssuranceBoughtBean assuranceBean : model.getAssuranceLists()) {
            MyLog.i("123","type="+assuranceBean.AssuranceName);
            View assuranceView= LayoutInflater.from(activity).inflate(R.layout.layout_view_flight_price_detail,null);
            TextView tvpeoplecount= (TextView) assuranceView.findViewById(R.id.tv_people_count);
            TextView tvpricetype= (TextView) assuranceView.findViewById(R.id.tv_price_type);
            TextView tvprice= (TextView) assuranceView.findViewById(R.id.tv_price);
            TextView tvname= (TextView) assuranceView.findViewById(R.id.tv_name);
            // Colors are set in code on the name, price-type and count views, overriding the
            // colors in the shared layout. The price text keeps its layout color.
            tvname.setTextColor(activity.getResources().getColor(R.color.default_text_color));
            tvpricetype.setTextColor(activity.getResources().getColor(R.color.default_text_color));
            tvpeoplecount.setTextColor(activity.getResources().getColor(R.color.default_text_color));
            tvname.setText(assuranceBean.AssuranceName);
            tvprice.setText(StrUtil.doubleFormat(assuranceBean.Price));
            // The language is checked again for each row. With Purchased 2 the count reads " X2
            // policy" in English and " X2份" otherwise.
            if (CommonUtils.isEnglish()) {
                tvpeoplecount.setText(" X" + assuranceBean.Purchased + " policy");
            } else {
                tvpeoplecount.setText(" X" + assuranceBean.Purchased + "份");
            }
            llAssuranceContainer.addView(assuranceView);
        }
        // A 1dp divider goes under the insurance rows only when there is at least one. It uses
        // default_gray rather than the default_gray_0 used by the order popup.
        if (model.getAssuranceLists().size()>0){
            View line=new View(activity);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dp2px(activity,1.0F));
            line.setBackgroundColor(activity.getResources().getColor(R.color.default_gray));
            line.setLayoutParams(params);
            llAssuranceContainer.addView(line);
        }

        // The total is taken from getSalesPrice as given and is not summed from the rows above.
        tvPriceAll.setText("￥" + StrUtil.doubleFormat(model.getSalesPrice()));
    }
}
