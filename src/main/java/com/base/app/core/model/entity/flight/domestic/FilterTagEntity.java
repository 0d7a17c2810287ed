/*
 * Pairs a tag title with the name of the item it belongs to, for filter tags.
 */
package com.base.app.core.model.entity.flight.domestic;

/**
 * 标签
 */
public class FilterTagEntity {

    /**
     * 标签名称
     */
    private String Title;
    /**
     * 标签对应的项目名
     */
    private String ItemName;

    /**
     * Both values are required at construction, since there is no no-argument constructor.
     */
    public FilterTagEntity(String title, String itemName) {
        Title = title;
        ItemName = itemName;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getTitle() {
        return Title;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setTitle(String title) {
        Title = title;
    }

}
