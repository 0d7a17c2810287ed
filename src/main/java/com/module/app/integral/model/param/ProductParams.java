/*
 * Collects the fields sent when a product is exchanged in the points mall. The product id and
 * delivery flag come from a ProductDetailsEntity, and the recipient name, phone and address come
 * from a DeliveryAddressEntity; a count, an e-mail and an optional remark are added to these. The
 * constructor fills most fields in one step, and the setters let a caller change any field
 * afterwards. Remark is set only through its setter.
 */
package com.module.app.integral.model.param;

import com.custom.util.StrUtil;
import com.module.app.integral.model.entity.DeliveryAddressEntity;
import com.module.app.integral.model.entity.ProductDetailsEntity;

/**
 *  积分商城 - 商品兑换所需参数
 */
public class ProductParams {

    private String ProductId;
    private String Remark;
    private boolean IsDelivery;
    private String PostMan; // 收件人
    private String PostTelephone; // 电话
    private String PostAddress; // 收货地址
    private int ProductCount;
    private String PostEmail;

    /**
     * Either entity may be null, and its fields then stay at their defaults (null strings,
     * IsDelivery false), so an exchange can be built without an address. productCount and email
     * are copied as given, with no range or null checks.
     */
    public ProductParams(ProductDetailsEntity productDetailsEntity, DeliveryAddressEntity deliveryAddressEntity, int productCount, String email) {
        if (productDetailsEntity != null) {
            this.ProductId = productDetailsEntity.getId();
            this.IsDelivery = productDetailsEntity.isDelivery();
        }
        if (deliveryAddressEntity != null) {
            this.PostMan = deliveryAddressEntity.getName();
            this.PostTelephone = deliveryAddressEntity.getMobile();
            // The address gets one leading space before StrUtil.appendTo combines it with the
            // district, which keeps the two parts separated in the single PostAddress string.
            this.PostAddress = StrUtil.appendTo(deliveryAddressEntity.getDistrict(), " " + deliveryAddressEntity.getAddress());
        }
        this.ProductCount = productCount;
        this.PostEmail = email;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public boolean isIsDelivery() {
        return IsDelivery;
    }

    public void setIsDelivery(boolean delivery) {
        IsDelivery = delivery;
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

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    public String getPostEmail() {
        return PostEmail;
    }

    public void setPostEmail(String postEmail) {
        PostEmail = postEmail;
    }


}
