/*
 * A sub-charge with a title, description, amount, count and a Unit code, able to give its total, a
 * formatted value and unit words. Unit -1 marks a flat amount and 0, 1 and 2 mark counted units.
 * Any other value is still multiplied by Count in getTotalPrice, but isUnit treats it as not
 * counted. ItemType is 2 for the description-only constructors and 1 for priced ones. getUnit and
 * getValueUnit return text only when SettingsStore reports Chinese, and compareTo orders by Amount
 * alone.
 */
package com.base.app.core.model.entity.price;

import com.base.app.core.R;
import com.base.app.core.util.TravelUtils;
import com.lib.app.core.tool.SettingsStore;

import java.io.Serializable;

import app.util.ResourceHelper;

/**
 * 子费用实体
 */
public class PriceDetailsEntity implements Comparable<PriceDetailsEntity>, Serializable {
    private String Title;
    private String Description;
    private double Amount;
    private int Unit;
    private int Count;
    private int ItemType;

    /**
     * 价格前缀
     */
    private String PrefixForAmount;
    /**
     * 标识
     */
    private String Tag;

    /**
     * 标题字体颜色
     */
    private int TitleColor;

    /**
     * Unit is left at 0, so isUnit is true; Amount and Count stay 0, so getTotalPrice gives 0.
     */
    public PriceDetailsEntity(String description) {
        this.Description = description;
        this.ItemType = 2;
    }

    public double getAmount() {
        return Amount;
    }

    public int getCount() {
        return Count;
    }

    public String getDescription() {
        return Description;
    }

    public int getItemType() {
        return ItemType;
    }

    public String getPrefixForAmount() {
        return PrefixForAmount;
    }

    public String getTag() {
        return Tag;
    }

    public String getTitle() {
        return Title;
    }

    public int getTitleColor() {
        return TitleColor;
    }

    /**
     * 获取总价
     */
    public double getTotalPrice() {
        if (this.Unit == -1)
            return this.Amount;
        else
            return this.Amount * this.Count;
    }

    /**
     * Counted units append " x " and the count to the formatted amount whatever the language,
     * while getValueUnit gives words only in Chinese.
     */
    public String getValue() {
        if (isUnit()) {
            return TravelUtils.formatPrice(Amount) + " x " + Count;
        } else {
            return TravelUtils.formatPrice(Amount);
        }
    }

    /**
     * The quantifier of the unit, only in Chinese; other languages and units give "".
     */
    public String getUnit() {
        boolean isChinese = SettingsStore.isChinese();
        if (isChinese && Unit == 0) return ResourceHelper.getStr(R.string.QuantifierPeople);
        if (isChinese && Unit == 1) return ResourceHelper.getStr(R.string.Copy);
        if (isChinese && Unit == 2) return ResourceHelper.getStr(R.string.QuantifierHotel);
        return "";
    }

    /**
     * Formats the People_x, Unit_1_x or Room_x resource with Count for Unit 0, 1 or 2; any other
     * language or unit gives "".
     */
    public String getValueUnit() {
        boolean isChinese = SettingsStore.isChinese();
        if (isChinese && Unit == 0) {
            return ResourceHelper.formatResWithNumber(R.string.People_x, Count);

        } else if (isChinese && Unit == 1) {
            return ResourceHelper.formatResWithNumber(R.string.Unit_1_x, Count);
        } else if (isChinese && Unit == 2) {
            return ResourceHelper.formatResWithNumber(R.string.Room_x, Count);
        } else {
            return "";
        }
    }

    /**
     * Unit -1 and any code outside 0 to 2 count as flat amounts here.
     */
    public boolean isUnit() {
        return Unit == 0 || Unit == 1 || Unit == 2;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public void setPrefixForAmount(String prefixForAmount) {
        PrefixForAmount = prefixForAmount;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTitleColor(int titleColor) {
        TitleColor = titleColor;
    }

    public void setUnit(int unit) {
        Unit = unit;
    }

    @Override
    public int compareTo(PriceDetailsEntity priceDetailsEntity) {
        return Double.compare(Amount, priceDetailsEntity.getAmount());
    }

    /**
     * Unit -1 marks this as uncounted; Amount stays 0.
     */
    public PriceDetailsEntity(String title, String description) {
        Title = title;
        Description = description;
        this.ItemType = 2;
        this.Unit = -1;
    }

    /**
     * A flat amount: getTotalPrice returns Amount and getValue shows no count.
     */
    public PriceDetailsEntity(String title, double amount) {
        Title = title;
        Amount = amount;
        this.Unit = -1;
        this.ItemType = 1;
    }

    /**
     * Unit 0 makes the count part of the total and the value text.
     */
    public PriceDetailsEntity(String title, double amount, int count) {
        Title = title;
        Amount = amount;
        Count = count;
        this.Unit = 0;
        this.ItemType = 1;
    }

    /**
     * unit is stored unchecked; see isUnit and getTotalPrice for how values outside -1 to 2
     * behave.
     */
    public PriceDetailsEntity(String title, double amount, int count, int unit) {
        Title = title;
        Amount = amount;
        Count = count;
        this.Unit = unit;
        this.ItemType = 1;
    }
}
