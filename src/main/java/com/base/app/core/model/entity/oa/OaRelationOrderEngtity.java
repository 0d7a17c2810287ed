package com.base.app.core.model.entity.oa;

import java.io.Serializable;

/**
 * An order linked to an approval form: its id and number. Written from its callers
 * (AuthOrderItemEntity.RelationOrders, OAOrderEntity).
 */
public class OaRelationOrderEngtity implements Serializable {
    private String Id;
    private String OrderNo;

    public String getId() {
        return Id;
    }

    public String getOrderNo() {
        return OrderNo;
    }
}
