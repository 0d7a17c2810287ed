/*
 * Holds one line of a price breakdown: a title and subtitle plus either fixed text or an amount
 * with a count, and getValue renders the right-hand text in a format picked by ItemType. Each
 * constructor fixes ItemType: (title, value) gives 1, (title, amount) gives 0 with Count 1,
 * (title, amount, count) gives 2, the four-argument form takes it as given, and the
 * OrderChargeItemEntity form maps a charge item. compareTo looks only at Amount, so sorting a list
 * of these orders it by amount, cheapest first.
 */
package com.base.app.core.model.entity.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.price.OrderChargeItemEntity;
import com.base.app.core.util.TravelUtils;

import java.io.Serializable;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 费用详细项
 */
public class HsPriceDetailItemEntity implements Comparable<HsPriceDetailItemEntity>, Serializable {

    /**
     * 标题
     */
    private String Title;
    /**
     * 小标题
     */
    private String SubTitle;
    /**
     * 价格
     */
    private double Amount;
    /**
     * 数量
     */
    private int Count;

    /**
     * 解释
     */
    private String Explain;

    /**
     * 类型
     */
    private int ItemType;

    /**
     * 固定值
     */
    private String Value;

    /**
     * 价格前缀
     */
    private String Prefix;

    /**
     * ItemType 1 makes getValue return Value as is, so Amount and Count are ignored for this line.
     */
    public HsPriceDetailItemEntity(String title, String value) {
        ItemType = 1;
        Title = title;
        Value = value;
    }

    public double getAmount() {
        return Amount;
    }

    public int getCount() {
        return Count;
    }

    public String getExplain() {
        return Explain;
    }

    public int getItemType() {
        return ItemType;
    }

    public String getPrefix() {
        return Prefix;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * A null or empty Prefix is overwritten with "" in the field itself, so after one call
     * getPrefix returns "" rather than null. Example: ItemType 2, Amount 120, Count 3 gives Prefix
     * + formatPrice(120) + " x 3". Types 0, 5 and any other unlisted value fall to default and
     * show only prefix and price, with the count left out.
     */
    public String getValue() {
        if (StringUtils.isEmpty(Prefix)) {
            Prefix = "";
        }
        switch (ItemType) {
            case 1: // 默认类型
            case 6:
                return Value;
            case 2: // 个
                return Prefix + TravelUtils.formatPrice(Amount) + " x " + Count;
            case 3: // 人
                return Prefix + TravelUtils.formatPrice(Amount) + " x " + ResourceHelper.formatResWithNumber(R.string.People_x, Count);
            case 4: // 单元
                return Prefix + TravelUtils.formatPrice(Amount) + " x " + ResourceHelper.formatResWithNumber(R.string.Unit_1_x, Count);
            default:
                return Prefix + TravelUtils.formatPrice(Amount);
        }
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setValue(String value) {
        Value = value;
    }

    /**
     * Titles and types play no part, so two lines with equal amounts compare as 0.
     */
    @Override
    public int compareTo(HsPriceDetailItemEntity hsPriceDetailItemEntity) {
        return Double.compare(Amount, hsPriceDetailItemEntity.getAmount());
    }

    /**
     * ItemType 0 takes getValue's default branch, so the Count of 1 set here is never shown.
     */
    public HsPriceDetailItemEntity(String title, double amount) {
        ItemType = 0;
        Count = 1;
        Title = title;
        Amount = amount;
    }

    public HsPriceDetailItemEntity(String title, double amount, int count) {
        Title = title;
        Amount = amount;
        Count = count;
        ItemType = 2;
    }

    /**
     * itemType is not checked; a value other than 1 to 4 or 6 renders as a plain prefixed price.
     */
    public HsPriceDetailItemEntity(int itemType, String title, double amount, int count) {
        ItemType = itemType;
        Title = title;
        Amount = amount;
        Count = count;
    }

    /**
     * A null entity leaves every field at its default, including ItemType 0. The unit type becomes
     * ItemType, its default unit 1 (no unit) as 0, a plain price. A hidden amount becomes the fixed
     * text "--".
     */
    public HsPriceDetailItemEntity(OrderChargeItemEntity entity) {
        if (entity == null)
            return;
        this.Title = entity.getTitle();
        this.SubTitle = entity.getDescription();
        if (entity.isDisplayAmount()) {
            this.ItemType = entity.getUnitType() == 1 ? 0 : entity.getUnitType();
            this.Prefix = entity.getPrefixForAmount();
            this.Amount = entity.getAmount();
            // Count is copied even when the unit type maps to 0, where getValue leaves it out.
            this.Count = entity.getCount();
        } else {
            this.ItemType = 1;
            this.Value = "--";
        }
    }
}
