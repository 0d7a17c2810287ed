/*
 * Shows a half-screen panel from the bottom with a train ticket price breakdown. It lists the
 * outbound fare and service fee, each multiplied by the passenger count, and the same pair for the
 * return leg when the bean marks a return trip. The constructor runs initView, initData and
 * initPopupWindow in order, so the texts are filled before the window is shown. Tapping the root
 * view dismisses it. Only the passenger suffix depends on the language setting.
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
import com.zenvevan.melvelin.bean.PriceDetailsTrainBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

public class PriceDetailsTrainPop extends BasePopupWindow {
	private Activity activity;
	private View view;
	/**
	 * Read once in initData; it supplies both legs' fares, the shared service price, the passenger
	 * count and the return flag.
	 */
	private PriceDetailsTrainBean model;
	
	private TextView tvPriceGo;
	private TextView tvPriceServiceGo;
	private TextView tvPassengersGo;
	private TextView tvPassengersServiceGo;
	
	/**
	 * Container of the return-leg rows, hidden entirely for a one-way trip.
	 */
	private LinearLayout ll_Return;
	private TextView tvPriceReturn;
	private TextView tvPriceServiceReturn;
	private TextView tvPassengersReturn;
	private TextView tvPassengersServiceReturn;
	
	public PriceDetailsTrainPop(PriceDetailsTrainBean model, Activity context) {
		super(context);
		this.activity = context;
		this.model = model;
		initView();
		initData();
		initPopupWindow();
	}

	private void initView() {
		this.view = LayoutInflater.from(activity).inflate(R.layout.pop_show_price_details_train, null);
		tvPriceGo = (TextView) view.findViewById(R.id.tv_order_details_price_go);
		tvPassengersGo = (TextView) view.findViewById(R.id.tv_order_details_passengers_go);
		tvPriceServiceGo = (TextView) view.findViewById(R.id.tv_order_details_price_service_go);
		tvPassengersServiceGo = (TextView) view.findViewById(R.id.tv_order_details_passengers_service_go);

		ll_Return = (LinearLayout) view.findViewById(R.id.ll_order_detail_return);
		tvPriceReturn = (TextView) view.findViewById(R.id.tv_order_details_price_return);
		tvPassengersReturn = (TextView) view.findViewById(R.id.tv_order_details_passengers_return);
		tvPriceServiceReturn = (TextView) view.findViewById(R.id.tv_order_details_price_service_return);
		tvPassengersServiceReturn = (TextView) view.findViewById(R.id.tv_order_details_passengers_service_return);
	}

	/**
	 * The height depends on HSAppliction.screenHeight being set before this popup is constructed.
	 */
	private void initPopupWindow() {
		// 设置弹出窗体的View
		this.setContentView(this.view);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(HSAppliction.screenHeight / 2);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.animation_popup_bottom);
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
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	private void initData() {

		// Both branches set the same amounts and differ only in the passenger text; 3 passengers
		// give " X3 person" in English and " X3人" otherwise.
		if (CommonUtils.isEnglish()){
			tvPriceGo.setText(StrUtil.doubleFormat(model.getPriceGo()));
			// The same getServicePrice() value fills both the outbound and the return service-fee
			// rows.
			tvPriceServiceGo.setText(StrUtil.doubleFormat(model.getServicePrice()));
			tvPassengersGo.setText(" X"+model.getPassengers()+" person");
			tvPassengersServiceGo.setText(" X"+model.getPassengers()+" person");

			// isRretrun() decides whether the return-leg block appears; when it is false, those
			// text fields keep their inflated contents.
			if(model.isRretrun()){
				ll_Return.setVisibility(View.VISIBLE);
				tvPriceReturn.setText(StrUtil.doubleFormat(model.getPriceReturn()));
				tvPriceServiceReturn.setText(StrUtil.doubleFormat(model.getServicePrice()));
				tvPassengersReturn.setText(" X"+model.getPassengers()+" person");
				tvPassengersServiceReturn.setText(" X"+model.getPassengers()+" person");
			}else {
				ll_Return.setVisibility(View.GONE);
			}
		}else {
			tvPriceGo.setText(StrUtil.doubleFormat(model.getPriceGo()));
			tvPriceServiceGo.setText(StrUtil.doubleFormat(model.getServicePrice()));
			tvPassengersGo.setText(" X"+model.getPassengers()+"人");
			tvPassengersServiceGo.setText(" X"+model.getPassengers()+"人");


			if(model.isRretrun()){
				ll_Return.setVisibility(View.VISIBLE);
				tvPriceReturn.setText(StrUtil.doubleFormat(model.getPriceReturn()));
				tvPriceServiceReturn.setText(StrUtil.doubleFormat(model.getServicePrice()));
				tvPassengersReturn.setText(" X"+model.getPassengers()+"人");
				tvPassengersServiceReturn.setText(" X"+model.getPassengers()+"人");
			}else {
				ll_Return.setVisibility(View.GONE);
			}
		}

	}
}
