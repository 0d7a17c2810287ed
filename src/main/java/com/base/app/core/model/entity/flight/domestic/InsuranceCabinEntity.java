package com.base.app.core.model.entity.flight.domestic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of a cabin's insurance list: item type 1 is the insurance title (its description),
 * item type 2 one insurance product. Written from its callers (buildInsurances of FlightCabinEntity,
 * FlightRoundTripCabinEntity and FareInfoEntity, and CablinInsuranceAdapter).
 */
public class InsuranceCabinEntity implements MultiItemEntity, Serializable {
    private int itemType;
    private String title;
    private InsuranceProductEntity product;

    public InsuranceCabinEntity(String title) {
        this.itemType = 1;
        this.title = title;
    }

    public InsuranceCabinEntity(InsuranceProductEntity product) {
        this.itemType = 2;
        this.product = product;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public InsuranceProductEntity getProduct() {
        return product;
    }
}
