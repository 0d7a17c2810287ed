/*
 * Shows a panel half the screen high that slides up from the bottom with the per-passenger price
 * breakdown of an international flight. It lists sales price, tax and service fee for adults and
 * for children, plus one row per chosen insurance. The constructor fills the layout in initView
 * and initData before initPopupWindow displays it, and tapping the root view dismisses it. Unlike
 * the order variant, no total is shown and insurances are listed exactly as passed in.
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
import com.zenvevan.melvelin.bean.IntlFlightPriceDetail;
import com.zenvevan.melvelin.bean.IntlInsurance;
import com.zenvevan.melvelin.common.HSAppliction;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class PriceDetailsIntlFlightPopupWindow extends BasePopupWindow {
	private Activity activity;
	private View view;
	private IntlFlightPriceDetail price;
	/**
	 * Listed as given; null or empty hides the insurance section.
	 */
	private List<IntlInsurance> assurances;

	private LinearLayout llPriceAdult;
	private LinearLayout llPriceChild;
	private LinearLayout llPriceAssurances;

	
	public PriceDetailsIntlFlightPopupWindow(IntlFlightPriceDetail price,
			List<IntlInsurance> assurances, Activity context) {
		super(context);
		this.activity = context;
		this.price = price;
		this.assurances = assurances;
		initView();
		initData();
		initPopupWindow();
	}


	private void initView() {
		this.view = LayoutInflater.from(activity).inflate(
				R.layout.pop_show_price_details_intlflight, null);
		llPriceAdult = (LinearLayout) view
				.findViewById(R.id.ll_price_detail_adult);
		llPriceChild = (LinearLayout) view
				.findViewById(R.id.ll_price_detail_child);
		llPriceAssurances = (LinearLayout) view
				.findViewById(R.id.ll_price_assurances);
	}

	/**
	 * The height is half of HSAppliction.screenHeight, so that value must be set before this popup
	 * is constructed.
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

		// Anchored to the bottom centre of the decor view, where the bottom animation style
		// applies.
		this.showAtLocation(this.activity.getWindow().getDecorView(),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	private void initData() {
		// Sections are toggled by the isAdult and isChild flags rather than by the counts, so a
		// flagged group with count 0 still shows rows reading " x0人".
		if (price.isAdult) {
			llPriceAdult.setVisibility(View.VISIBLE);
			llPriceAdult.addView(getView("销售价", price.AdultSalesPrice, price.adultCount));
			llPriceAdult.addView(getView("税收",price.AdultTax,price.adultCount));
			llPriceAdult.addView(getView("服务费",price.AdultServiceFee,price.adultCount));
		} else {
			llPriceAdult.setVisibility(View.GONE);
		}
		if (price.isChild) {
			llPriceChild.setVisibility(View.VISIBLE);
			llPriceChild.addView(getView("销售价", price.ChildSalesPrice, price.childCount));
			llPriceChild.addView(getView("税收",price.ChildTax,price.childCount));
			llPriceChild.addView(getView("服务费",price.ChildServiceFee,price.childCount));
			llPriceChild.setVisibility(View.VISIBLE);
		} else {
			llPriceChild.setVisibility(View.GONE);
		}
		if (assurances != null && assurances.size() > 0) {
			for (IntlInsurance boughtBean : assurances) {
				llPriceAssurances.addView(getView(boughtBean.Name, boughtBean.Price, boughtBean.Count));
			}
			llPriceAssurances.setVisibility(View.VISIBLE);
		} else {
			llPriceAssurances.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds one row from layout_intlflgiht_price_detail; the price is printed with String.valueOf
	 * and the count with a 人 suffix.
	 */
	public View getView(String name, double price, int count) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.layout_intlflgiht_price_detail, null);
		TextView tvPriceName = (TextView) view
				.findViewById(R.id.tv_price_name);
		TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
		TextView tvPriceNum = (TextView) view
				.findViewById(R.id.tv_price_num);
		tvPriceName.setText(name);
		tvPrice.setText(String.valueOf(price));
		tvPriceNum.setText(" x" + count+"人");
		return view;
	}

}
