/*
 * One row in a price group: a label with either a price, prefix and unit suffix (LableType 0) or
 * fixed text in Value (LableType 1), plus a nested list of HsPriceDetailItemEntity lines, a fold
 * state and a red flag. The OrderChargeItemEntity constructor converts a charge item, building
 * PriceUnit from its unit type and count through the private getPriceUnit overload. The price
 * itself is stored raw and formatted elsewhere; PriceUnit holds only the " x ..." suffix.
 */
package com.base.app.core.model.entity.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.price.OrderChargeItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

/**
 * 显示项目
 */
public class HsPriceItemEntity implements Serializable {
    /**
     * 标题
     */
    private String Label;
    /**
     * 金额
     */
    private double Price;
    /**
     * 文本显示
     */
    private String Value;
    /**
     * 价格前缀
     */
    private String Prefix;
    /**
     * 说明
     */
    private String Explain;
    /**
     * 子项显示
     */
    private int LableType = 0;
    /**
     * 子项集合实体
     */
    private List<HsPriceDetailItemEntity> ItemsDetails;
    /**
     * 是否展开了折叠
     */
    private boolean IsFold;
    /**
     * 是否红字显示
     */
    private boolean isRed;
    /**
     * 价格简易单位显示
     */
    private String PriceUnit;

    /**
     * LableType stays 0 while Label and Value start as "", so a row built this way reads as a
     * price row until set otherwise.
     */
    public HsPriceItemEntity() {
        Label = "";
        Value = "";
    }

    /**
     * Creates and stores the list on first use, so it never returns null and items added to the
     * returned list persist; after setItemsDetails(null) the next call creates a fresh empty list.
     */
    public List<HsPriceDetailItemEntity> getItemsDetails() {
        if (ItemsDetails == null) {
            ItemsDetails = new ArrayList<>();
        }
        return ItemsDetails;
    }

    public void setItemsDetails(List<HsPriceDetailItemEntity> itemsDetails) {
        ItemsDetails = itemsDetails;
    }

    public String getExplain() {
        return Explain;
    }

    public boolean isFold() {
        return IsFold;
    }

    public String getLabel() {
        return Label;
    }

    public int getLableType() {
        return LableType;
    }

    public String getPrefix() {
        return Prefix;
    }

    public double getPrice() {
        return Price;
    }

    public String getValue() {
        return Value;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public void setFold(boolean fold) {
        IsFold = fold;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public void setLableType(int lableType) {
        LableType = lableType;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setValue(String value) {
        Value = value;
    }

    /**
     * LableType 1 marks a text row; Value starts as "" until set.
     */
    public HsPriceItemEntity(String label) {
        Label = label;
        LableType = 1;
        Value = "";
    }

    public void setRed(boolean red) {
        isRed = red;
    }

    public void setPriceUnit(String priceUnit) {
        PriceUnit = priceUnit;
    }

    public String getPriceUnit() {
        return PriceUnit;
    }

    /**
     * Same name as the public getter but takes a unit type and count. Unknown types fall through
     * default into case 1 and give "". Example: unitType 2, count 3 gives " x 3"; unitType 5
     * formats the Room_x resource with the count, a case HsPriceDetailItemEntity.getValue does not
     * have.
     */
    private String getPriceUnit(int unitType, int count) {
        switch (unitType) {
            default:
            case 1: // 默认
                return "";
            case 2: // 件
                return " x " + count;
            case 3: // 人
                return " x " + ResourceHelper.formatResWithNumber(R.string.People_x, count);
            case 4: // 单元
                return " x " + ResourceHelper.formatResWithNumber(R.string.Unit_1_x, count);
            case 5: // 每间
                return " x " + ResourceHelper.formatResWithNumber(R.string.Room_x, count);
        }
    }

    /**
     * Value stays null because this row shows the price.
     */
    public HsPriceItemEntity(String label, double price) {
        Label = label;
        Price = price;
        LableType = 0;
    }

    /**
     * This constructor does not chain to another, so a null entity leaves Label, Value and Prefix
     * null and LableType 0.
     */
    public HsPriceItemEntity(OrderChargeItemEntity entity) {
        if (entity == null)
            return;
        this.Label = entity.getTitle();
        if (entity.isDisplayAmount()) {
            this.LableType = 0;
            this.Prefix = entity.getPrefixForAmount();
            this.Price = entity.getAmount();
            PriceUnit = getPriceUnit(entity.getUnitType(), entity.getCount());
        } else {
            // A hidden amount becomes a text row showing "--", with no price or unit suffix.
            this.LableType = 1;
            this.Value = "--";
        }
    }
}
