/*
 * Heads a group of price rows: a title with either a price and prefix or a text Value, a red flag
 * that starts true, and a list of HsPriceItemEntity children. The (title, price) constructor sets
 * LableType 0, while the text constructors keep the default 1, matching how HsPriceItemEntity
 * marks price rows and text rows. ItemList starts null, and getItemList returns null until
 * setItemList is called.
 */
package com.base.app.core.model.entity.price;

import java.io.Serializable;
import java.util.List;

/**
 * 价钱分组支持显示类型
 */
public class HsPriceGroupEntity implements Serializable {

    /**
     * 标题
     */
    private String Title;
    /**
     * 是否红色高亮显示
     */
    private boolean isRed = true;
    /**
     * 价格
     */
    private double Price;
    /**
     * 文本
     */
    private String Value;
    /**
     * 子项显示
     */
    private int LableType = 1;

    /**
     * 子项集合实体
     */
    private List<HsPriceItemEntity> ItemList;

    /**
     * Value is set to "" so it is never null here; LableType stays at its default 1.
     */
    public HsPriceGroupEntity(String title) {
        Title = title;
        Value = "";
    }

    public List<HsPriceItemEntity> getItemList() {
        return ItemList;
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

    public String getTitle() {
        return Title;
    }

    public String getValue() {
        return Value;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setItemList(List<HsPriceItemEntity> itemList) {
        ItemList = itemList;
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

    public void setRed(boolean red) {
        isRed = red;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setValue(String value) {
        Value = value;
    }

    /**
     * Unlike the one-argument constructor, Value can be null here if null is passed.
     */
    public HsPriceGroupEntity(String title, String value) {
        Title = title;
        Value = value;
    }

    /**
     * 价格显示前缀
     */
    private String Prefix;


    /**
     * Value and Prefix stay null; only the price is meant to be shown.
     */
    public HsPriceGroupEntity(String title, double price) {
        Title = title;
        Price = price;
        LableType = 0;
    }
}
