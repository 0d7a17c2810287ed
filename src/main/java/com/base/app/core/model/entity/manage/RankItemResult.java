package com.base.app.core.model.entity.manage;

import java.util.List;

/** One page of the company's ranks for one product, with the company's travel policy text. */
public class RankItemResult {
    private String TravelPolicy;
    private List<RankItemEntity> Data;

    public String getTravelPolicy() {
        return TravelPolicy;
    }

    public List<RankItemEntity> getData() {
        return Data;
    }
}
