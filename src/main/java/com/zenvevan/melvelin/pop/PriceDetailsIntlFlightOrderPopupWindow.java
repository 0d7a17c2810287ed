/*
 * Builds and immediately shows a full-screen, centred price breakdown for an international flight
 * order. It lists adult and child rows for sales price, tax and service fee, one row per insurance
 * type, and the total amount with a ￥ prefix. Two constructors feed the same initView, initData,
 * initPopupWindow sequence. One takes an order bean and merges every passenger's insurances by
 * name; the other takes a price detail and an insurance list directly. Rows are inflated by
 * getView, and tapping the root view dismisses the window.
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
import com.zenvevan.melvelin.bean.IntlBookPassenger;
import com.zenvevan.melvelin.bean.IntlFlightPriceDetail;
import com.zenvevan.melvelin.bean.IntlInsurance;
import com.zenvevan.melvelin.bean.OrderIntlFlightDetailBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceDetailsIntlFlightOrderPopupWindow extends BasePopupWindow {
	private Activity activity;
	private View view;
	/**
	 * Price figures and passenger counts, taken either from the order bean or passed in directly.
	 */
	private IntlFlightPriceDetail detailPrice;
	/**
	 * Insurance rows to list; this can be null only through the second constructor, and initData
	 * handles that case.
	 */
	private List<IntlInsurance> assurances;
	private TextView tvPriceAll;

	private LinearLayout llPriceAdult;
	private LinearLayout llPriceChild;
	private LinearLayout llPriceAssurances;

	public PriceDetailsIntlFlightOrderPopupWindow(OrderIntlFlightDetailBean detailBean, Activity context) {
		super(context);
		this.activity = context;
		this.detailPrice = detailBean.getPriceDetail();

		// 按保险名称合并所有乘客的保险份数
		assurances = new ArrayList<IntlInsurance>();
		// Without passengers the list stays empty, so the insurance section is hidden.
		if (detailBean.getPassengers() != null) {
			// Entries are keyed by insurance Name. The first occurrence is copied into a new
			// IntlInsurance, so later count additions never alter the passenger's own bean. For
			// example, two passengers holding 1 and 2 of the same insurance give one entry with
			// Count 3, keeping the first one's Price and other fields.
			Map<String,IntlInsurance> insuranceMap = new HashMap<String, IntlInsurance>();
			for (IntlBookPassenger passenger : detailBean.getPassengers()) {
				for (IntlInsurance intlInsurance : passenger.getInsurances()) {
					if(insuranceMap.containsKey(intlInsurance.Name)) {
						IntlInsurance insurance = insuranceMap.get(intlInsurance.Name);
						insurance.Count+=intlInsurance.Count;
					}else {
						IntlInsurance insurance = new IntlInsurance();
						insurance.Sort = intlInsurance.Sort;
						insurance.InsuranceId = intlInsurance.InsuranceId;
						insurance.Name = intlInsurance.Name;
						insurance.Count = intlInsurance.Count;
						insurance.InsAmount = intlInsurance.InsAmount;
						insurance.Price = intlInsurance.Price;
						insuranceMap.put(intlInsurance.Name,insurance);
					}
				}

			}

			// Rows follow HashMap iteration order, not the Sort field, so the on-screen order of
			// insurances is not fixed.
			for (IntlInsurance intlInsurance : insuranceMap.values()) {
				assurances.add(intlInsurance);
			}
		}

		initView();
		initData();
		initPopupWindow();
	}


	/**
	 * Uses the given list as is, without merging by name; a null or empty list hides the insurance
	 * section.
	 */
	public PriceDetailsIntlFlightOrderPopupWindow(IntlFlightPriceDetail Price, List<IntlInsurance> assurances, Activity context) {
		super(context);
		this.activity = context;
		this.detailPrice = Price;
		this.assurances = assurances;

		initView();
		initData();
		initPopupWindow();
	}

	private void initView() {
		this.view = LayoutInflater.from(activity).inflate(R.layout.pop_show_price_details_intlflight_order, null);
		llPriceAdult = (LinearLayout) view.findViewById(R.id.ll_price_detail_adult);
		llPriceChild = (LinearLayout) view.findViewById(R.id.ll_price_detail_child);
		llPriceAssurances = (LinearLayout) view.findViewById(R.id.ll_price_assurances);
		tvPriceAll = (TextView) view.findViewById(R.id.tv_total_price);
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

		this.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	private void initData() {
		// Each passenger group shows only when its count is positive, and all three rows of a
		// group use that same count as the multiplier.
		if (detailPrice.adultCount > 0) {
			llPriceAdult.setVisibility(View.VISIBLE);
			llPriceAdult.addView(getView("销售价", detailPrice.AdultSalesPrice, detailPrice.adultCount));
			llPriceAdult.addView(getView("税收", detailPrice.AdultTax, detailPrice.adultCount));
			llPriceAdult.addView(getView("服务费", detailPrice.AdultServiceFee, detailPrice.adultCount));
		} else {
			llPriceAdult.setVisibility(View.GONE);
		}
		if (detailPrice.childCount > 0) {
			llPriceChild.setVisibility(View.VISIBLE);
			llPriceChild.addView(getView("销售价", detailPrice.ChildSalesPrice, detailPrice.childCount));
			llPriceChild.addView(getView("税收", detailPrice.ChildTax, detailPrice.childCount));
			llPriceChild.addView(getView("服务费", detailPrice.ChildServiceFee, detailPrice.childCount));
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

		// The total is detailPrice.Amount as given, not a sum of the rows above.
		tvPriceAll.setText("￥" + StrUtil.doubleFormat(detailPrice.Amount));
	}

	/**
	 * Inflates one row with a name, the raw price via String.valueOf (1280.0 shows as "1280.0",
	 * unlike the formatted total), and a count suffix such as " x2人".
	 */
	public View getView(String name, double price, int count) {
		View view = LayoutInflater.from(activity).inflate(R.layout.layout_intlflgiht_price_order_detail, null);
		TextView tvPriceName = (TextView) view.findViewById(R.id.tv_price_name);
		TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
		TextView tvPriceNum = (TextView) view.findViewById(R.id.tv_price_num);
		tvPriceName.setText(name);
		tvPrice.setText(String.valueOf(price));
		tvPriceNum.setText(" x" + count + "人");
		return view;
	}
}
