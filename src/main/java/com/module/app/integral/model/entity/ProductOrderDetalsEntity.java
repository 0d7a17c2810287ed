/*
 * Full record of one order: number, status code and text, the product with its count, point cost
 * and price, recipient contact and address, cancel reason, tracking details, creation time,
 * delivery flag and usage rules. It has only fields and plain accessors. ProductOrderEnity is a
 * shorter list form that shares many of these fields.
 */
package com.module.app.integral.model.entity;

public class ProductOrderDetalsEntity {
    private String OrderNo;     //订单号
    /**
     * The status is an int code with OrderStatusDes as its text. Nothing here keeps the two in
     * step, so both should be set together.
     */
    private int OrderStatus;    //状态
    private String OrderStatusDes;  //状态描述
    private String ProductId;     //商品id
    private String ProductName;     //商品名
    private int ProductIntegral;    //商品所需积分
    private int ProductCount;    //商品数量
    /**
     * Price is an int here, whereas ProductDetailsEntity and ProductEntity use a double. Assigning
     * a double price needs a cast, which truncates the fraction.
     */
    private int ProductPrice;   //商品价格
    private String ProductUrl;  //商品图片url
    private String Remark;  //备注信息
    /**
     * Stored as one unsplit string, so code that shows single names must split it on the pipe
     * character itself.
     */
    private String PostMan; //收件人 用|分割
    private String PostTelephone; //联系电话
    /**
     * To split this with String.split, escape the pipe as in split("\\|"). A bare "|" is a regex
     * alternation that matches the empty string, so the text would split between every character.
     */
    private String PostEmail; //邮箱 用|分割
    private String PostAddress; //地址
    private String CancelMessage; //取消原因
    /**
     * TrackingProvider and TrackingNumber are independent strings. Nothing here requires both or
     * ties them to IsDelivery.
     */
    private String TrackingProvider; //快递公司
    private String TrackingNumber; //快递单号
    private String OrderTime; //创建时间
    /**
     * Its accessors are isDelivery and setDelivery, so bean-style introspection sees a property
     * named delivery.
     */
    private boolean IsDelivery; // 是否需要快递配送（true：需要 false：不需要）
    private String ProductUseRuleDes; //使用规则

    public String getPostEmail() {
        return PostEmail;
    }

    public void setPostEmail(String postEmail) {
        PostEmail = postEmail;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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

    public int getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(int productPrice) {
        ProductPrice = productPrice;
    }

    public String getProductUrl() {
        return ProductUrl;
    }

    public void setProductUrl(String productUrl) {
        ProductUrl = productUrl;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPostMan() {
        return PostMan;
    }

    public void setPostMan(String postMan) {
        PostMan = postMan;
    }

    public String getPostTelephone() {
        return PostTelephone;
    }

    public void setPostTelephone(String postTelephone) {
        PostTelephone = postTelephone;
    }

    public String getPostAddress() {
        return PostAddress;
    }

    public void setPostAddress(String postAddress) {
        PostAddress = postAddress;
    }

    public String getCancelMessage() {
        return CancelMessage;
    }

    public void setCancelMessage(String cancelMessage) {
        CancelMessage = cancelMessage;
    }

    public String getTrackingProvider() {
        return TrackingProvider;
    }

    public void setTrackingProvider(String trackingProvider) {
        TrackingProvider = trackingProvider;
    }

    public String getTrackingNumber() {
        return TrackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        TrackingNumber = trackingNumber;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public boolean isDelivery() {
        return IsDelivery;
    }

    public void setDelivery(boolean delivery) {
        IsDelivery = delivery;
    }

    public String getProductUseRuleDes() {
        return ProductUseRuleDes;
    }

    public void setProductUseRuleDes(String productUseRuleDes) {
        ProductUseRuleDes = productUseRuleDes;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }
}
