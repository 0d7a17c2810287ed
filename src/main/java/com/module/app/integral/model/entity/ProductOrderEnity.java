/*
 * Summary row of one order for lists: id, number, product id and name, point cost, time, status
 * code and text, picture URL, delivery flag and count. ProductOrderResult holds a page of these
 * rows. The picture is held as PicUrl where ProductOrderDetalsEntity uses ProductUrl, and the Id
 * field here has no match in the detail class.
 */
package com.module.app.integral.model.entity;

public class ProductOrderEnity {
    private String Id;  //订单id
    private String OrderNo;     //订单号
    private String ProductId;     //商品id
    private String ProductName;     //商品名
    private int ProductIntegral;    //商品所需积分
    /**
     * Held as a string with no format enforced here, so sorting or comparing by time needs parsing
     * first.
     */
    private String OrderTime; //创建时间
    /**
     * The status code and its description are separate fields with no link kept between them, so
     * both should be set together.
     */
    private int OrderStatus;    //状态
    private String OrderStatusDes;  //状态描述
    private String  PicUrl;  //商品图片
    /**
     * Its accessors are isDelivery and setDelivery, so bean-style introspection sees a property
     * named delivery.
     */
    private boolean IsDelivery; // 是否需要快递配送（true：需要 false：不需要）
    private int ProductCount;    //商品数量

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getProductIntegral() {
        return ProductIntegral;
    }

    public void setProductIntegral(int productIntegral) {
        ProductIntegral = productIntegral;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public boolean isDelivery() {
        return IsDelivery;
    }

    public void setDelivery(boolean delivery) {
        IsDelivery = delivery;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderStatusDes() {
        return OrderStatusDes;
    }

    public void setOrderStatusDes(String orderStatusDes) {
        OrderStatusDes = orderStatusDes;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }
}
