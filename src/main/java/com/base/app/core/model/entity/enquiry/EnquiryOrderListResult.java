package com.base.app.core.model.entity.enquiry;

import java.util.List;

// Enquiry order list page (EnquiryApiService.getIntlFlightOrderList): written from its callers
// (EnquiryOrderListPresenter, OrderListPresenter), which test the rows for null.
public class EnquiryOrderListResult {
    private List<EnquiryOrderItemEntity> Records;

    public List<EnquiryOrderItemEntity> getRecords() {
        return Records;
    }

    public void setRecords(List<EnquiryOrderItemEntity> records) {
        Records = records;
    }
}
