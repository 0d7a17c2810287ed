/*
 * Groups the insurance offered with a cabin price: a description, a product name and the list of
 * insurance products, all stored and returned as set.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.List;

public class CabinPriceInsuranceInfoEntity {

    private String InsuranceDescription;
    private String ProductName;
    private List<InsuranceProductEntity> InsuranceProducts;


    public String getInsuranceDescription() {
        return InsuranceDescription;
    }

    public List<InsuranceProductEntity> getInsuranceProducts() {
        return InsuranceProducts;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setInsuranceDescription(String insuranceDescription) {
        InsuranceDescription = insuranceDescription;
    }

    /**
     * Stores the caller's list reference itself; null is accepted, and the getter then returns it.
     */
    public void setInsuranceProducts(List<InsuranceProductEntity> insuranceProducts) {
        InsuranceProducts = insuranceProducts;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

}
