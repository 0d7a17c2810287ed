package com.base.app.core.model.entity.mobile;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lib.app.core.tool.SettingsStore;

import app.util.StringUtils;

/**
 * Picker row that is either a title row or an item row wrapping a MobileCodeEntity, told apart by
 * itemType.
 */
public class MobileCodeMultiEntity implements MultiItemEntity {
    private int itemType;
    private String TitleName;
    private String TitleEName;
    private int SortRank;
    private MobileCodeEntity mobileCodeItem;

    /**
     * Title rows start with the same text for both languages until setTitleEName changes it.
     */
    public MobileCodeMultiEntity(int itemType, String titleName) {
        this.itemType = itemType;
        this.TitleName = titleName;
        this.TitleEName = titleName;
    }

    /**
     * Item rows keep both titles empty, so getTitleNameShow returns "" for them.
     */
    public MobileCodeMultiEntity(int itemType, MobileCodeEntity mobileCodeEntity) {
        this.itemType = itemType;
        this.TitleName = "";
        this.TitleEName = "";
        this.mobileCodeItem = mobileCodeEntity;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getTitleEName() {
        return TitleEName;
    }

    public String getTitleName() {
        return TitleName;
    }

    public int getSortRank() {
        return SortRank;
    }

    public MobileCodeEntity getMobileCodeItem() {
        return mobileCodeItem;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    public void setTitleEName(String titleEName) {
        TitleEName = titleEName;
    }

    public void setSortRank(int sortRank) {
        SortRank = sortRank;
    }

    public void setMobileCodeItem(MobileCodeEntity mobileCodeEntity) {
        this.mobileCodeItem = mobileCodeEntity;
    }

    /**
     * Returns "" when no item is wrapped; the wrapped item's code can still be null.
     */
    public String getCode() {
        String code = "";
        if (mobileCodeItem != null) {
            code = mobileCodeItem.getCode();
        }
        return code;
    }

    /**
     * Returns "" when no item is wrapped; otherwise it returns "name(code)", for example name X
     * and code 44 give "X(44)". A null name or code appears as the text "null".
     */
    public String getDisplayName() {

        String countryName = "";
        if (mobileCodeItem != null) {
            countryName = mobileCodeItem.getCountryName() + "(" + mobileCodeItem.getCode() + ")";
        }
        String value = "";
        if (StringUtils.isNotEmpty(countryName)) {
            value = countryName;
        }
        return value;
    }

    /**
     * A Chinese UI shows TitleName; any other language shows TitleEName.
     */
    public String getTitleNameShow() {
        String titleNameValue;
        if (SettingsStore.isChinese()) {
            titleNameValue = TitleName;
        } else {
            titleNameValue = TitleEName;
        }
        return titleNameValue;
    }
}
