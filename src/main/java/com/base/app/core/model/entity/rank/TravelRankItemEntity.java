/*
 * A rank row made of an item name and its list of description strings. The list is kept as passed,
 * so later changes made by the caller show through here.
 */
package com.base.app.core.model.entity.rank;

import java.util.List;

public class TravelRankItemEntity {
    private String ItemName;

    private List<String> ItemDescs;

    public TravelRankItemEntity(String itemName, List<String> itemDescs) {
        ItemName = itemName;
        ItemDescs = itemDescs;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public List<String> getItemDescs() {
        return ItemDescs;
    }

    public void setItemDescs(List<String> itemDescs) {
        ItemDescs = itemDescs;
    }
}
