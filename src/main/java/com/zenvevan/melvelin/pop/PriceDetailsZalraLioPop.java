/*
 * Shows a full-screen, centred popup with a base price, a service price and their sum, all passed
 * in as plain doubles. The constructor fills the three text views before displaying the window,
 * and tapping the root view dismisses it.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

public class PriceDetailsZalraLioPop extends BasePopupWindow {
	private Activity activity;
	private View view;
	private double price;
	private TextView tvDetailPrice;
	private TextView tvServicePrice;
	private TextView tvPriceAll;
	private double servicePrice;
	
	/**
	 * Both amounts are stored before initData runs, because initData reads them from the fields.
	 */
	public PriceDetailsZalraLioPop(double price,double servicePrice,Activity context) {
		super(context);
		this.activity = context;
		this.price=price;
		this.servicePrice=servicePrice;
		initView();
		initData();
		initPopupWindow();
	}


	private void initView() {
		this.view = LayoutInflater.from(activity).inflate(
				R.layout.pop_show_price_details_train_order, null);
		tvDetailPrice = (TextView) view.findViewById(R.id.tv_order_details_price);
		tvServicePrice = (TextView) view.findViewById(R.id.tv_service_price);
		tvPriceAll = (TextView) view.findViewById(R.id.tv_order_details_price_all);
	}

	private void initPopupWindow() {
		// 设置弹出窗体的View
		this.setContentView(this.view);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		BitmapDrawable dw = new BitmapDrawable();
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 点击事件,销毁弹出框
		this.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		this.showAtLocation(this.activity.getWindow().getDecorView(),
				Gravity.CENTER, 0, 0);
	}

	private void initData() {
		tvDetailPrice.setText(StrUtil.doubleFormat(price));
		tvServicePrice.setText(StrUtil.doubleFormat(servicePrice));
		// The total is computed here rather than supplied; price 100.0 and servicePrice 20.0 give
		// "￥" followed by the formatted 120.0.
		tvPriceAll.setText("￥"+StrUtil.doubleFormat((price + servicePrice)));
	}
}
