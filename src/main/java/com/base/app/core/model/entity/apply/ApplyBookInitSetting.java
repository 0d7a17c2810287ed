/*
 * Plain configuration holder for an application form's custom item: three boolean flags and a
 * name, each exposed through a getter and setter with no checks.
 */
package com.base.app.core.model.entity.apply;

/**
 * 申请单配置
 */
public class ApplyBookInitSetting {
    /**
     * 是否显示自定义字段
     */
    private boolean IsDisplayCustomItem;
    /**
     * Like the other flags, this is false until a setter changes it.
     */
    private boolean IsRequiredCustomItem;
    /**
     * Null until set; nothing in this class supplies a default name.
     */
    private String CustomItemName;
    private boolean IsAllowAddCustomItem;//是否允许自定义字段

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

    public String getCustomItemName() {
        return CustomItemName;
    }

    public void setCustomItemName(String customItemName) {
        CustomItemName = customItemName;
    }

    public boolean isAllowAddCustomItem() {
        return IsAllowAddCustomItem;
    }

    public void setAllowAddCustomItem(boolean allowAddCustomItem) {
        IsAllowAddCustomItem = allowAddCustomItem;
    }
}
