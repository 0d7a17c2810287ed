/*
 * Holds a titled price section for display: a label type, a title, an overall price with its
 * description text, and the HsPriceItemEntity groups beneath it. It only stores what its
 * constructors and setters give it, and ItemList stays null until setItemList is called.
 */
package com.base.app.core.model.entity.order;

import java.util.List;

public class HsPriceGroupEntity {
	private int LableType;												//类型
	private String Title;												//标题名称
	private double Price;												//订单费用
	private String PriceDesc;												//订单费用描述
	private List<HsPriceItemEntity> ItemList;							//费用明细分组


	/**
	 * LableType and Price stay 0 with this constructor.
	 */
	public HsPriceGroupEntity(String Title) {
		this.Title = Title;
	}

	public HsPriceGroupEntity(int LableType, String Title, double Price) {
		this.LableType = LableType;
		this.Title = Title;
		this.Price = Price;
	}

	public int getLableType() {
		return LableType;
	}

	public void setLableType(int lableType) {
		LableType = lableType;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public double getPrice() {
		return Price;
	}

	public String getPriceDesc() {
		return PriceDesc;
	}

	public void setPriceDesc(String priceDesc) {
		PriceDesc = priceDesc;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public List<HsPriceItemEntity> getItemList() {
		return ItemList;
	}

	public void setItemList(List<HsPriceItemEntity> itemList) {
		ItemList = itemList;
	}
}
