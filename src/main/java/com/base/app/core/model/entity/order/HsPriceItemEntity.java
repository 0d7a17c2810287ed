/*
 * Holds one labelled group of price lines: its amount, description text, fold flag, label type and
 * the HsPriceDetailsEntity rows shown within it. getItemsDetails creates and keeps an empty list
 * when none was set, so callers can add rows directly to the list it returns.
 */
package com.base.app.core.model.entity.order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HsPriceItemEntity implements Serializable {
	private String Label;										//标签
	private double Price;										//金额
	private String PriceDesc;										//金额描述
	private boolean IsFold;										//是否折叠
	private int LableType;										//类型
	private String Explain;										//补充说明
	private List<HsPriceDetailsEntity> ItemsDetails;


	public HsPriceItemEntity(int LableType) {
		this.LableType = LableType;
	}

	public HsPriceItemEntity(String Label) {
		this.Label = Label;
	}

	public HsPriceItemEntity(String Label, double Price) {
		this.Label = Label;
		this.Price = Price;
	}

	public String getLabel() {
		return Label;
	}

	public void setLabel(String label) {
		Label = label;
	}

	/**
	 * Because the list is created on demand, this getter never returns null; setItemsDetails(null)
	 * only makes the next call create a fresh list.
	 */
	public List<HsPriceDetailsEntity> getItemsDetails() {
		if (ItemsDetails == null) {
			ItemsDetails = new ArrayList<>();
		}
		return ItemsDetails;
	}

	public void setItemsDetails(List<HsPriceDetailsEntity> itemsDetails) {
		ItemsDetails = itemsDetails;
	}

	public double getPrice() {
		return Price;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public String getPriceDesc() {
		return PriceDesc;
	}

	public void setPriceDesc(String priceDesc) {
		PriceDesc = priceDesc;
	}

	public int getLableType() {
		return LableType;
	}

	public void setLableType(int lableType) {
		LableType = lableType;
	}

	public String getExplain() {
		return Explain;
	}

	public void setExplain(String explain) {
		Explain = explain;
	}

	public boolean isFold() {
		return IsFold;
	}

	public void setFold(boolean fold) {
		IsFold = fold;
	}



}
