/*
 * Describes one column of an order's travel rank table: a type string and the MapEntity cells it
 * holds, both set and read directly.
 */
package com.base.app.core.model.entity.rank;

import com.base.app.core.model.entity.map.MapEntity;

import java.util.List;

public class OrderTravelRankItemEntity {

    /**
     * getColumnCells returns this stored list without copying.
     */
    private List<MapEntity> ColumnCells;
    private String TravelRankItemType;

    public List<MapEntity> getColumnCells() {
        return ColumnCells;
    }

    public String getTravelRankItemType() {
        return TravelRankItemType;
    }

    public void setColumnCells(List<MapEntity> columnCells) {
        ColumnCells = columnCells;
    }

    public void setTravelRankItemType(String travelRankItemType) {
        TravelRankItemType = travelRankItemType;
    }
}
