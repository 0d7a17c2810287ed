package com.base.app.core.model.entity.bus;

import java.util.ArrayList;
import java.util.List;

// Bus order list page (BusApiService.getOrderList): written from its callers (BusOrderListPresenter).
public class BusOrderListResult {
    private List<BusOrderItemEntity> Records;

    public List<BusOrderItemEntity> getRecords() {
        if (Records == null)
            Records = new ArrayList<>();
        return Records;
    }

    public void setRecords(List<BusOrderItemEntity> records) {
        Records = records;
    }
}
