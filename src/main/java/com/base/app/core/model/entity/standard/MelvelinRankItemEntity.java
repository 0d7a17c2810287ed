/*
 * Pairs an item name with its description lines. Both come from the constructor or the setters,
 * and the list is stored by reference, so the caller and this object share it.
 */
package com.base.app.core.model.entity.standard;

import java.util.List;

public class MelvelinRankItemEntity {
    private List<String> ItemDescs;
    private String ItemName;

    public MelvelinRankItemEntity(String itemName, List<String> itemDescs) {
        this.ItemName = itemName;
        this.ItemDescs = itemDescs;
    }

    public List<String> getItemDescs() {
        return this.ItemDescs;
    }

    public String getItemName() {
        return this.ItemName;
    }

    public void setItemDescs(List<String> itemDescs) {
        this.ItemDescs = itemDescs;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }
}
