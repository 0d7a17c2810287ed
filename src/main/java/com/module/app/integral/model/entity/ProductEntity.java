/*
 * List item for one product: id, type as text, name, recap, price, stock, point cost and picture.
 * It implements the adapter library's MultiItemEntity interface, so a multi-type adapter can
 * choose a layout per item. The choice follows the showProductFlow flag through getItemType.
 */
package com.module.app.integral.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductEntity implements MultiItemEntity {
    private String Id;
    /**
     * ProductType is a String here but an int in ProductDetailsEntity, so values must be converted
     * when moving between the two.
     */
    private String ProductType;
    private String ProductName;
    private String ProductReCap;
    private double ProductPrice;
    private int ProductInventory;
    private int ProductIntegral;
    private String ProductPic;

    /**
     * Drives getItemType only. It defaults to false, which gives item type 0.
     */
    private boolean showProductFlow;

    @Override
    public int getItemType() {
        return showProductFlow ? 1 : 0;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductReCap() {
        return ProductReCap;
    }

    public void setProductReCap(String productReCap) {
        ProductReCap = productReCap;
    }

    public double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(double productPrice) {
        ProductPrice = productPrice;
    }

    public int getProductInventory() {
        return ProductInventory;
    }

    public void setProductInventory(int productInventory) {
        ProductInventory = productInventory;
    }

    public int getProductIntegral() {
        return ProductIntegral;
    }

    public void setProductIntegral(int productIntegral) {
        ProductIntegral = productIntegral;
    }

    public String getProductPic() {
        return ProductPic;
    }

    public void setProductPic(String productPic) {
        ProductPic = productPic;
    }

    public boolean isShowProductFlow() {
        return showProductFlow;
    }

    public void setShowProductFlow(boolean showProductFlow) {
        this.showProductFlow = showProductFlow;
    }
}
