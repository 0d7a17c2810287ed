/*
 * Describes one food item on a meal order: its name, quantity, lunch-box count and fee, and the
 * original and actual totals. Values are held exactly as set.
 */
package com.base.app.core.model.entity.meals;

public class MealsGoodsEntity {

    private String Name;            //	string	名称
    private int Count;            //	int	数量
    private double BoxPrice;          //	decimal	餐盒费
    private int BoxNum;           //	int	餐盒数量
    /**
     * No method derives these totals from Count, BoxNum or BoxPrice, so whoever fills the object
     * must keep them consistent.
     */
    private double OriginPrice;       //	decimal	总原价
    private double Price;             //	decimal	总实际支付价格

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public double getBoxPrice() {
        return BoxPrice;
    }

    public void setBoxPrice(double boxPrice) {
        BoxPrice = boxPrice;
    }

    public int getBoxNum() {
        return BoxNum;
    }

    public void setBoxNum(int boxNum) {
        BoxNum = boxNum;
    }

    public double getOriginPrice() {
        return OriginPrice;
    }

    public void setOriginPrice(double originPrice) {
        OriginPrice = originPrice;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }
}
