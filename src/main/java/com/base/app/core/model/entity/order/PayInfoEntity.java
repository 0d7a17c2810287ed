/*
 * Holds a payment record and turns it into the rows shown under an order's payment section.
 * getPayInfoDetails builds up to three OrderInfoMenuEntity rows, for the payment way with its
 * price, the serial number and the time. Each row is added only when its text is not empty, and
 * getPayWayInfo supplies the text of the first row.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;
import com.base.app.core.model.entity.OrderInfoMenuEntity;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付详情
 */
public class PayInfoEntity {
	private double PayPrice;						//支付金额
	private String Title;						//标题
	private int PayStatus;						//支付状态
	private String PayWay;						//支付方式
	private String PayNo;						//支付流水号
	private String PayTime;						//支付时间


	public List<OrderInfoMenuEntity> getPayInfoDetails() {
		// Status 0 gives an empty list, so no payment rows appear whatever the other fields hold.
		if (PayStatus == 0) {
			return new ArrayList<>();
		}
		List<OrderInfoMenuEntity> menuList = new ArrayList<>();												//显示条目

		String payPriceStr = getPayWayInfo();
		if (StrUtil.isNotEmpty(payPriceStr)) {
			menuList.add(new OrderInfoMenuEntity(1, ResUtils.getStr(R.string.OnlinePayment), payPriceStr));
		}

		if (StrUtil.isNotEmpty(PayNo)) {
			menuList.add(new OrderInfoMenuEntity(1, ResUtils.getStr(R.string.PaymentSerialNumber), PayNo));
		}

		if (StrUtil.isNotEmpty(PayTime)) {
			menuList.add(new OrderInfoMenuEntity(1, ResUtils.getStr(R.string.PaymentTime), PayTime));
		}

		return menuList;
	}


	public String getPayWayInfo() {
		// A positive price is appended after the way, separated by a space. A zero or negative
		// price returns PayWay as it is.
		if (PayPrice > 0) {
			return PayWay + " " + StrUtil.showPriceToStr(PayPrice);
		}
		return PayWay;
	}

	public double getPayPrice() {
		return PayPrice;
	}

	public void setPayPrice(double payPrice) {
		PayPrice = payPrice;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public int getPayStatus() {
		return PayStatus;
	}

	public void setPayStatus(int payStatus) {
		PayStatus = payStatus;
	}

	public String getPayWay() {
		return PayWay;
	}

	public void setPayWay(String payWay) {
		PayWay = payWay;
	}

	public String getPayNo() {
		return PayNo;
	}

	public void setPayNo(String payNo) {
		PayNo = payNo;
	}

	public String getPayTime() {
		return PayTime;
	}

	public void setPayTime(String payTime) {
		PayTime = payTime;
	}

}
