/*
 * Holds one price row with a title, an amount, a count and a unit code, plus display extras such
 * as a tag, an amount prefix and a title color. The constructor chosen sets ItemType and Unit. A
 * Unit of 0, 1 or 2 makes the row per-unit, so getValue shows the amount times the count and
 * getTotalPrice multiplies, while -1 marks a flat amount. getUnit maps those codes to a quantifier
 * word only when the app language is Chinese.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;
import com.base.app.core.util.HsUtil;
import com.custom.util.ResUtils;
import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;

public class PriceDetailsEntity implements Comparable<PriceDetailsEntity>, Serializable {
	private String Title;										//标题名称
	private double Amount;										//金额
	private int Count;											//数量
	private int Unit;											//单位，-1为无单位
	private int ItemType;
	private String Description;
	private String Tag;											//显示标签
	private String PrefixForAmount;
	private int TitleColor;

	/**
	 * 仅显示描述
	 */
	public PriceDetailsEntity(String Description) {
		// Unit is left at 0 here, unlike in the titled text constructor, so isUnit is true for
		// this row.
		this.Description = Description;
		this.ItemType = 2;
	}

	public PriceDetailsEntity(String Title, String Description) {
		this.Title = Title;
		this.Description = Description;
		this.ItemType = 2;
		this.Unit = -1;
	}

	public PriceDetailsEntity(String Title, double Amount) {
		this.Title = Title;
		this.Amount = Amount;
		this.Unit = -1;
		this.ItemType = 1;
	}


	public PriceDetailsEntity(String Title, double Amount, int Count) {
		this.Title = Title;
		this.Amount = Amount;
		this.Count = Count;
		// Unit 0 makes the row per-unit by default, so amount 80 with count 3 totals 240.
		this.Unit = 0;
		this.ItemType = 1;
	}

	public PriceDetailsEntity(String Title, double Amount, int Count, int Unit) {
		this.Title = Title;
		this.Amount = Amount;
		this.Count = Count;
		this.Unit = Unit;
		this.ItemType = 1;
	}

	/**
	 * Returns an empty string for non-Chinese languages and for any code outside 0 to 2, including
	 * -1.
	 */
	public String getUnit() {
		boolean isCH = SPUtil.isLanguageCH();
		if (isCH && Unit == 0) return ResUtils.getStr(R.string.QuantifierPeople);
		if (isCH && Unit == 1) return ResUtils.getStr(R.string.Copy);
		if (isCH && Unit == 2) return ResUtils.getStr(R.string.QuantifierHotel);
		return "";
	}

	public boolean isUnit() {
		return Unit == 0 || Unit == 1 || Unit == 2;
	}

	public String getValue() {
		boolean isNegative = Amount < 0;
		if (isUnit()) {
			return HsUtil.showPriceToStr(true, Amount, isNegative) + " x " + Count;
		}
		return HsUtil.showPriceToStr(true, Amount, isNegative);
	}

	/**
	 * Flat rows (-1) return Amount alone; every other code multiplies, so a code outside 0 to 2
	 * still multiplies even though isUnit is false.
	 */
	public double getTotalPrice() {
		return Unit == -1 ? Amount : Amount * Count;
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

	public void setUnit(int unit) {
		Unit = unit;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public int getItemType() {
		return ItemType;
	}

	public void setItemType(int itemType) {
		ItemType = itemType;
	}

	public String getPrefixForAmount() {
		return PrefixForAmount;
	}

	public void setPrefixForAmount(String prefixForAmount) {
		PrefixForAmount = prefixForAmount;
	}

	public String getTag() {
		return Tag;
	}

	public void setTag(String tag) {
		Tag = tag;
	}

	public int getTitleColor() {
		return TitleColor;
	}

	public void setTitleColor(int titleColor) {
		TitleColor = titleColor;
	}

	@Override
	public int compareTo(PriceDetailsEntity o) {
		return Double.compare(Amount, o.getAmount());
	}
}
