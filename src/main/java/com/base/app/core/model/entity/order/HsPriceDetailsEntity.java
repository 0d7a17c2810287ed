/*
 * Holds one price line for display: either a title with fixed text, or a title with an amount and
 * an optional count. The constructor chosen sets the item type. That type decides whether getValue
 * returns the stored text, a formatted amount, or the amount followed by a count.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.util.HsUtil;

import java.io.Serializable;

public class HsPriceDetailsEntity implements Comparable<HsPriceDetailsEntity>, Serializable {
	private String Title;        //标题名称
	private double Amount;       //金额
	private String Value;        //显示文本（Value）
	private int Count;           //数量
	private int ItemType;        //类型
	private String Explain;      //补充说明


	/**
	 * Text-only line (type 2). Amount and Count stay 0, so getTotalPrice returns 0 and getValue
	 * ignores Amount.
	 */
	public HsPriceDetailsEntity(String Title, String Value) {
		this.ItemType = 2;
		this.Title = Title;
		this.Value = Value;
	}


	/**
	 * Flat amount (type 0) with Count 1, so getTotalPrice equals Amount and getValue shows no
	 * count.
	 */
	public HsPriceDetailsEntity(String Title, double Amount) {
		this.ItemType = 0;
		this.Count = 1;
		this.Title = Title;
		this.Amount = Amount;
	}

	/**
	 * Per-unit line (type 3): getValue appends " x " and Count, so 50 with count 2 ends in " x 2"
	 * and totals 100.
	 */
	public HsPriceDetailsEntity(String Title, double Amount, int Count) {
		this.ItemType = 3;
		this.Title = Title;
		this.Amount = Amount;
		this.Count = Count;
	}

	/**
	 * 附加类型
	 */
	public HsPriceDetailsEntity(int ItemType, String Title, double Amount, int Count) {
		// isUnit treats types 3, 4 and 5 as per-unit; any other type except 2 shows the amount
		// alone.
		this.ItemType = ItemType;
		this.Title = Title;
		this.Amount = Amount;
		this.Count = Count;
	}

	public String getValue() {
		if (ItemType == 2) {																						// 标题、值
			return Value;
		} else {
			// The amount's sign is passed to the formatter as its own flag.
			boolean isNegative = Amount < 0;																		// 负数金额
			if (isUnit()) {
				return HsUtil.showPriceToStr(true, Amount, isNegative) + " x " + Count;
			}
			return HsUtil.showPriceToStr(true, Amount, isNegative);
		}
	}

	/**
	 * Multiplies whatever the type; a type 0 line yields Amount because Count starts at 1, unless
	 * setCount changes it.
	 */
	public double getTotalPrice() {
		return Amount * Count;
	}

	public boolean isUnit() {
		return ItemType == 3 || ItemType == 4 || ItemType == 5;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public double getAmount() {
		return Amount;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}

	public void setValue(String value) {
		Value = value;
	}

	public String getExplain() {
		return Explain;
	}

	public void setExplain(String explain) {
		Explain = explain;
	}

	public int getItemType() {
		return ItemType;
	}

	public void setItemType(int itemType) {
		ItemType = itemType;
	}

	/**
	 * Orders by Amount only, so a line of 10 x 5 sorts before one of 20 x 1.
	 */
	@Override
	public int compareTo(HsPriceDetailsEntity o) {
		return Double.compare(Amount, o.getAmount());
	}
}
