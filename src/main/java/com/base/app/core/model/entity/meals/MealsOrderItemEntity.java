/*
 * Holds one row of a meal order list: ids, shop and goods names, food names, booker and diners,
 * status fields, amounts, creation time and button data. Only the food list carries logic: its
 * getter creates and stores an empty list on first read, so it is never null. Every other member
 * is a plain field with a getter and setter.
 */
package com.base.app.core.model.entity.meals;

import com.base.app.core.model.entity.order.ButtonInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class MealsOrderItemEntity {
    private String Id;
    private String OrderNo;
    private String ShopName;
    private String GoodsName;
    private List<String> FoodList;
    private String BookUserName;
    /**
     * Unlike FoodList, the diners come as one String rather than a list, so no per-diner handling
     * is done here.
     */
    private String DinerList;
    private int TravelType;
    private int OrderStatus;
    private String OrderStatusDesc;
    /**
     * Kept apart from OrderStatusDesc; both are stored as given, with no mapping from OrderStatus
     * in this class.
     */
    private String DisplayStatusName;
    private double TotalPrice;
    private double TradeAmount;
    private String CreateTime;
    private ButtonInfoEntity PageBtnInfo;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    /**
     * Lazily replaces a null FoodList with an empty list kept in the field, so a row with no food
     * can be iterated directly and additions through the returned list persist.
     */
    public List<String> getFoodList() {
        if (FoodList == null) {
            FoodList = new ArrayList<>();
        }
        return FoodList;
    }

    public void setFoodList(List<String> foodList) {
        FoodList = foodList;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public double getTradeAmount() {
        return TradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        TradeAmount = tradeAmount;
    }

    public String getBookUserName() {
        return BookUserName;
    }

    public void setBookUserName(String bookUserName) {
        BookUserName = bookUserName;
    }

    public String getDinerList() {
        return DinerList;
    }

    public void setDinerList(String dinerList) {
        DinerList = dinerList;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }
}
