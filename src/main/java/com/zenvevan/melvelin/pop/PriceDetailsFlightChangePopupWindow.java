/*
 * Lists the cost breakdown of a domestic flight change in a bottom popup that is half the screen
 * high. initData adds a fare-difference row and a change-fee row, then one row for each bought
 * assurance, and puts a 1 dp divider after every row. addView builds a price row, where a
 * Purchased count of −1 means no count is shown. addLine builds a divider. A tap on the root
 * dismisses the popup.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * 国内机票改签价格详情
 */
public class PriceDetailsFlightChangePopupWindow extends BasePopupWindow {

    private Activity activity;
    private List<AssuranceBoughtBean> boughtBeanList;
    /**
     * Both amounts are shown as given, through StrUtil.doubleFormat.
     */
    private double diffPrice, changePrice;
    private LinearLayout llPriceContainer;
    private TextView tvPriceAll;
    private View view;

    public PriceDetailsFlightChangePopupWindow(List<AssuranceBoughtBean> boughtBeanList, double diffPrice, double changePrice, Activity context) {
        super(context);
        this.activity = context;
        this.boughtBeanList = boughtBeanList;
        this.diffPrice = diffPrice;
        this.changePrice = changePrice;

        initView();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_price_details_flight_change, null);
        llPriceContainer = (LinearLayout) view.findViewById(R.id.ll_price_container);
    }

    private void initPopupWindow() {
        // 设置布局的Layout
        this.setContentView(view);
        // 设置显示的大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height, truncated: 1920 gives 960 and 1921 gives 960.
        this.setHeight(HSAppliction.screenHeight / 2);
        // 设置可得到焦点
        this.setFocusable(true);
        // 设置动画
        this.setAnimationStyle(R.style.animation_popup_bottom);
        // 设置背景
        this.setBackgroundDrawable(new BitmapDrawable());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置部局
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initData() {
        // −1 marks the two fixed rows so that they show no quantity.
        llPriceContainer.addView(addView("差价", diffPrice, -1));
        llPriceContainer.addView(addLine());
        llPriceContainer.addView(addView("改期费", changePrice, -1));
        llPriceContainer.addView(addLine());
        // boughtBeanList must not be null. An empty list leaves only the two fixed rows and their
        // dividers.
        for (AssuranceBoughtBean assuranceBean : boughtBeanList) {
            MyLog.i("123", "type=" + assuranceBean.AssuranceName);
            // Each assurance row shows its bought count. A Purchased value of 2 gives " X2份".
            llPriceContainer.addView(addView(assuranceBean.AssuranceName, assuranceBean.Price, assuranceBean.Purchased));
            llPriceContainer.addView(addLine());
        }

    }


    /**
     * Inflates a new row each time, so every call returns a separate view that the caller adds.
     */
    public View addView(String name, double price, int Purchased) {

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_view_flight_price_detail, null);
        /**
         * 人数
         */
        TextView tvpeoplecount = (TextView) view.findViewById(R.id.tv_people_count);
        /**
         * 类型
         */
        TextView tvpricetype = (TextView) view.findViewById(R.id.tv_price_type);
        /**
         * 价格
         */
        TextView tvprice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvname = (TextView) view.findViewById(R.id.tv_name);
        // Name, type and count take the default text colour, while the price keeps the colour set
        // in its layout.
        tvname.setTextColor(activity.getResources().getColor(R.color.default_text_color));
        tvpricetype.setTextColor(activity.getResources().getColor(R.color.default_text_color));
        tvpeoplecount.setTextColor(activity.getResources().getColor(R.color.default_text_color));
        tvname.setText(name);
        // Unlike the other popups, the price gets no ￥ prefix here.
        tvprice.setText(StrUtil.doubleFormat(price));
        // Any value other than −1 is shown, so 0 produces " X0份".
        if (Purchased != -1) {
            tvpeoplecount.setText(" X" + Purchased + "份");
        } else {
            tvpeoplecount.setText("");
        }

        return view;
    }

    public View addLine() {
        View line = new View(activity);
        // The divider spans the full width and is 1 dp high, which is 3 px at 3 px per dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(activity, 1));
        line.setBackgroundColor(activity.getResources().getColor(R.color.default_gray));
        line.setLayoutParams(params);
        return line;
    }

}
