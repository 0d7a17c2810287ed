/*
 * Full description of one product: identity, type, name, stock, delivery flag, texts, cash price
 * and point cost, sort order, creator, picture list, a limit, introduction images and usage rules.
 * It implements Serializable, so instances can go through Java serialization along with the
 * ProductImageEntity list they hold, provided the lists set into it are of serializable types such
 * as ArrayList. getImageCount and getProductPicLists both treat a missing picture list as empty;
 * the latter creates one.
 */
package com.module.app.integral.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailsEntity implements Serializable {
    private String Id;
    private int ProductType;
    private String ProductName;
    private int ProductInventory;
    /**
     * Its accessors are isDelivery and setDelivery, so bean-style introspection sees a property
     * named delivery, not IsDelivery.
     */
    private boolean IsDelivery;
    private String ProductReCap;
    private String ProductRemarks;
    /**
     * Price is a double, so decimal amounts are subject to binary rounding. ProductIntegral holds
     * the separate int point cost.
     */
    private double ProductPrice;
    private int ProductIntegral;
    private int ProductSort;
    private String CreateUser;
    private String CreateTime;
    /**
     * Null until setProductPicLists or getProductPicLists assigns it.
     */
    private List<String> ProductPicLists;
    private String ProductPic;
    private int Limit;
    private List<ProductImageEntity> ProductIntroduce;
    private String ProductUseRuleDes;

    /**
     * Counts pictures without creating the list, so it returns 0 for null and leaves the object
     * unchanged, unlike getProductPicLists.
     */
    public int getImageCount() {
        if (ProductPicLists != null) return ProductPicLists.size();
        return 0;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getProductInventory() {
        return ProductInventory;
    }

    public void setProductInventory(int productInventory) {
        ProductInventory = productInventory;
    }

    public boolean isDelivery() {
        return IsDelivery;
    }

    public void setDelivery(boolean delivery) {
        IsDelivery = delivery;
    }

    public String getProductReCap() {
        return ProductReCap;
    }

    public void setProductReCap(String productReCap) {
        ProductReCap = productReCap;
    }

    public String getProductRemarks() {
        return ProductRemarks;
    }

    public void setProductRemarks(String productRemarks) {
        ProductRemarks = productRemarks;
    }

    public double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(double productPrice) {
        ProductPrice = productPrice;
    }

    public int getProductIntegral() {
        return ProductIntegral;
    }

    public void setProductIntegral(int productIntegral) {
        ProductIntegral = productIntegral;
    }

    public int getProductSort() {
        return ProductSort;
    }

    public void setProductSort(int productSort) {
        ProductSort = productSort;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * Replaces a null list with a new empty ArrayList and stores it, so additions to the returned
     * list stay on this object. A list given to setProductPicLists is returned as the same object.
     */
    public List<String> getProductPicLists() {
        if (ProductPicLists == null) {
            ProductPicLists = new ArrayList<>();
        }
        return ProductPicLists;
    }

    /**
     * Accepts null, which the next getProductPicLists call turns back into an empty list.
     */
    public void setProductPicLists(List<String> productPicLists) {
        ProductPicLists = productPicLists;
    }

    public String getProductPic() {
        return ProductPic;
    }

    public void setProductPic(String productPic) {
        ProductPic = productPic;
    }

    public int getLimit() {
        return Limit;
    }

    public void setLimit(int limit) {
        Limit = limit;
    }

    /**
     * Gets no empty-list default, unlike the picture list, so callers must handle null.
     */
    public List<ProductImageEntity> getProductIntroduce() {
        return ProductIntroduce;
    }

    public void setProductIntroduce(List<ProductImageEntity> productIntroduce) {
        ProductIntroduce = productIntroduce;
    }

    public String getProductUseRuleDes() {
        return ProductUseRuleDes;
    }

    public void setProductUseRuleDes(String productUseRuleDes) {
        ProductUseRuleDes = productUseRuleDes;
    }
}
