/*
 * Describes one insurance option on a booking: id, sale price, type, display category, count,
 * display order, checked state and policy numbers. Instances are built by copying another
 * InsurancesEntity or from either of two InsuranceProductEntity types. In those, the product's
 * client show name becomes the category and the count starts at 1. getKey joins category and price
 * so that options can be told apart by those two values.
 */
package com.base.app.core.model.entity.user;

import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 保险实体类
 */
public class InsurancesEntity implements Serializable {
    private int ID;
    private double SalePrice;
    private int InsuranceType;
    private String InsuranceCategory;
    private int Count;
    private int Order;
    private int CheckedType;
    private List<String> PolicyNos;

    /**
     * Copies the scalar fields one at a time through the other instance's getters; a null argument
     * throws NullPointerException at the first getter.
     */
    public InsurancesEntity(InsurancesEntity insurance) {
        ID = insurance.getID();
        SalePrice = insurance.getSalePrice();
        InsuranceType = insurance.getInsuranceType();
        InsuranceCategory = insurance.getInsuranceCategory();
        Count = insurance.getCount();
        Order = insurance.getOrder();
        CheckedType = insurance.getCheckedType();
    }

    public int getCheckedType() {
        return CheckedType;
    }

    public int getCount() {
        return Count;
    }

    public int getID() {
        return ID;
    }

    public String getInsuranceCategory() {
        return InsuranceCategory;
    }

    public int getInsuranceType() {
        return InsuranceType;
    }

    public String getKey() {
        // Uses Java string concatenation of the category and the double price; for example,
        // category "A" with price 30.0 gives "A30.0". Two options with the same category and price
        // share a key.
        return InsuranceCategory + SalePrice;
    }

    public int getOrder() {
        return Order;
    }

    public List<String> getPolicyNos() {
        return PolicyNos;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setCheckedType(int checkedType) {
        CheckedType = checkedType;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setInsuranceCategory(String insuranceCategory) {
        InsuranceCategory = insuranceCategory;
    }

    public void setInsuranceType(int insuranceType) {
        InsuranceType = insuranceType;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public void setPolicyNos(List<String> policyNos) {
        PolicyNos = policyNos;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public InsurancesEntity(InsuranceProductEntity insurance, int order) {
        ID = insurance.getID();
        SalePrice = insurance.getSalePrice();
        InsuranceType = insurance.getInsuranceType();
        InsuranceCategory = insurance.getClientShowName();
        CheckedType = insurance.getCheckedType();
        // Count starts at 1 and Order comes from the caller because the product carries neither;
        // CheckedType is taken from the product.
        Count = 1;
        Order = order;
    }

    /**
     * The same for the older flight insurance product.
     */
    public InsurancesEntity(com.base.app.core.model.entity.flight.InsuranceProductEntity insurance, int order) {
        // Maps the fields exactly as the domestic-product constructor does; only the source type,
        // from the flight package, differs.
        ID = insurance.getID();
        SalePrice = insurance.getSalePrice();
        InsuranceType = insurance.getInsuranceType();
        InsuranceCategory = insurance.getClientShowName();
        CheckedType = insurance.getCheckedType();
        Count = 1;
        Order = order;
    }
}
