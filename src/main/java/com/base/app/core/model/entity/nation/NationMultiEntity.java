/*
 * Wraps either a section title or a country record as one row of a multi-type list, with itemType
 * telling the adapter which kind of row it is.
 */
package com.base.app.core.model.entity.nation;

import com.base.app.core.model.db.CountryEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NationMultiEntity implements MultiItemEntity {
    private int itemType;
    private String title;
    private CountryEntity nationItem;

    public NationMultiEntity(int type, String title) {
        this.itemType = type;
        this.title = title;
    }

    /**
     * Country rows store an empty title rather than leaving it null.
     */
    public NationMultiEntity(int type, CountryEntity nationItem) {
        this.itemType = type;
        this.title = "";
        this.nationItem = nationItem;
    }

    /**
     * Title rows hold no country, so they yield an empty code instead of throwing.
     */
    public String getCode() {
        if (nationItem != null) {
            return nationItem.getNationCode();
        }
        return "";
    }
}
