/*
 * Stores the custom item's name and its display and required flags. BaseSettingsEntity returns
 * this name from both getCustomItemTitle and getCustomItemName, and gives an empty string instead
 * when this object is absent.
 */
package com.base.app.core.model.manage.setting.common;

public class CustomItemSettingsEntity {

    private String CustomItemName;
    private boolean IsDisplayCustomItem;
    private boolean IsRequiredCustomItem;

    public String getCustomItemName() {
        return CustomItemName;
    }

    public void setCustomItemName(String customItemName) {
        CustomItemName = customItemName;
    }

    public boolean isDisplayCustomItem() {
        return IsDisplayCustomItem;
    }

    public void setDisplayCustomItem(boolean displayCustomItem) {
        IsDisplayCustomItem = displayCustomItem;
    }

    public boolean isRequiredCustomItem() {
        return IsRequiredCustomItem;
    }

    public void setRequiredCustomItem(boolean requiredCustomItem) {
        IsRequiredCustomItem = requiredCustomItem;
    }
}
