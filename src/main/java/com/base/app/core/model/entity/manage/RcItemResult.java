package com.base.app.core.model.entity.manage;

import java.util.List;

/** One page of the company's reason codes for one product. */
public class RcItemResult {
    private List<RcItemEntity> Data;

    public List<RcItemEntity> getData() {
        return Data;
    }
}
