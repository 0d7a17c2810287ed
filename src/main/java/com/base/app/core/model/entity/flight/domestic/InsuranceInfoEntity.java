/*
 * Insurance offer attached to a flight: a bind type, a description and the available products.
 * getInsuranceList returns new product copies built with the two-argument constructor, which
 * derives selection and binding from each product's CheckedType.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.ArrayList;
import java.util.List;

public class InsuranceInfoEntity {

    private int InsuranceBindType;
    private List<InsuranceProductEntity> InsuranceProducts;
    private String InsuranceDescription;

    public int getInsuranceBindType() {
        return InsuranceBindType;
    }

    public void setInsuranceBindType(int insuranceBindType) {
        InsuranceBindType = insuranceBindType;
    }

    public List<InsuranceProductEntity> getInsuranceProducts() {
        return InsuranceProducts;
    }

    public void setInsuranceProducts(List<InsuranceProductEntity> insuranceProducts) {
        InsuranceProducts = insuranceProducts;
    }

    public String getInsuranceDescription() {
        return InsuranceDescription;
    }

    public void setInsuranceDescription(String insuranceDescription) {
        InsuranceDescription = insuranceDescription;
    }

    /**
     * Returns copies rather than InsuranceProducts itself, so selection changes on the result
     * leave the stored products unchanged. A null or empty list gives an empty list. Every copy
     * gets Order 1, whatever its position in the list.
     */
    public List<InsuranceProductEntity> getInsuranceList() {
        List<InsuranceProductEntity> items = new ArrayList<>();
        if (InsuranceProducts != null && InsuranceProducts.size() > 0) {
            for (InsuranceProductEntity item : InsuranceProducts) {
                items.add(new InsuranceProductEntity(item, 1));
            }
        }
        return items;
    }
}
