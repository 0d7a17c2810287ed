/*
 * Wraps a labelled list of rank columns, each an OrderTravelRankItemEntity. The constructor sets
 * only the columns, so Label stays null until setLabel is called.
 */
package com.base.app.core.model.entity.rank;

import java.util.List;

public class OrderTravelRankEntity {

    private List<OrderTravelRankItemEntity> Columns;
    private String Label;

    /**
     * The given list is stored as is, not copied.
     */
    public OrderTravelRankEntity(List<OrderTravelRankItemEntity> orderTravelRankItemEntities) {
        Columns = orderTravelRankItemEntities;
    }

    public List<OrderTravelRankItemEntity> getColumns() {
        return Columns;
    }

    public String getLabel() {
        return Label;
    }

    public void setColumns(List<OrderTravelRankItemEntity> columns) {
        Columns = columns;
    }

    public void setLabel(String label) {
        Label = label;
    }
}
