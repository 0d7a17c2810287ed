/*
 * Describes one entry of a form list for an adapter. It holds the entry's title, value, hint,
 * flags, optional reasons and business item. fieldType decides two things: getItemType maps it to
 * one of two adapter view types, and isDisplayArrow decides whether an arrow is shown. The
 * constructor fixes the starting state of the flags, and callers adjust fieldType and the rest
 * through setters. Except for isDisplay and isClear, every flag starts false and every reference
 * starts null.
 */
package com.base.app.core.model.entity;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BasicItemInfoEntity implements MultiItemEntity {

    private int type;
    private int fieldType;
    private int extendType;
    private String title;
    private String value;
    private String hint;
    private boolean isAllowAdd;
    private boolean isRequired;
    /**
     * Starts true, so an entry is shown unless setDisplay(false) is called.
     */
    private boolean isDisplay = true;
    private boolean isPrivacyProtect;
    private boolean isClear;
    private boolean isHasFocus;
    private List<String> reasons;
    private BusinessItemEntity businessItem;

    @Override
    public int getItemType() {
        // Only fieldType 0 gives item type 1. Every other value, including negatives, gives item
        // type 2.
        return fieldType == 0 ? 1 : 2;
    }

    public boolean isDisplayArrow() {
        // The arrow is shown only for fieldType 1 or 2. For example, fieldType 3 uses item type 2
        // but shows no arrow.
        return fieldType == 1 || fieldType == 2;
    }

    public BasicItemInfoEntity(int type) {
        // A new entry is fieldType 0, so it reports item type 1 and no arrow until setFieldType
        // changes it.
        this.type = type;
        this.fieldType = 0;
        // isClear starts true here, unlike the other boolean flags, which default to false.
        this.isClear = true;
    }

    public boolean isAllowAdd() {
        return isAllowAdd;
    }

    public void setAllowAdd(boolean allowAdd) {
        isAllowAdd = allowAdd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public int getFieldType() {
        return fieldType;
    }

    /**
     * Changing fieldType also changes the values getItemType and isDisplayArrow return next.
     */
    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public BusinessItemEntity getBusinessItem() {
        return businessItem;
    }

    public void setBusinessItem(BusinessItemEntity businessItem) {
        this.businessItem = businessItem;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public int getExtendType() {
        return extendType;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }

    /**
     * Returns null until setReasons is called. The list is stored as given, not copied.
     */
    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isPrivacyProtect() {
        return isPrivacyProtect;
    }

    public void setPrivacyProtect(boolean privacyProtect) {
        isPrivacyProtect = privacyProtect;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public boolean isHasFocus() {
        return isHasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        isHasFocus = hasFocus;
    }
}
