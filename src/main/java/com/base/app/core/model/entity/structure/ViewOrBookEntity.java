/*
 * Describes one permission option for display: a type code, an optional title, a display name,
 * whether it is selected, and a selected count. getSelectDesc turns the count and title into a
 * summary, but only for types 4, 5 and 2.
 */
package com.base.app.core.model.entity.structure;

import com.base.app.core.R;
import com.custom.util.ResUtils;

public class ViewOrBookEntity {

    private int type;
    private String titile;
    private String name;
    private boolean isSelect;
    private int hasNum;

    /**
     * This constructor leaves titile null. StructureResult uses it only for types 3 and 1, which
     * getSelectDesc maps to an empty string, so the null title is never formatted.
     */
    public ViewOrBookEntity(int type, String name, boolean isSelect, int hasNum) {
        this.type = type;
        this.name = name;
        this.isSelect = isSelect;
        this.hasNum = hasNum;
    }

    public ViewOrBookEntity(int type, String titile, String name, boolean isSelect, int hasNum) {
        this.type = type;
        this.titile = titile;
        this.name = name;
        this.isSelect = isSelect;
        this.hasNum = hasNum;
    }

    public String getSelectDesc() {
        // Types 4, 5 and 2 all format Selected_x_x with hasNum and titile; a type-4 option with
        // hasNum 3, for example, formats 3 with the Department title. Any other type returns an
        // empty string.
        if (type == 4) {
            return ResUtils.getStrXX(R.string.Selected_x_x, hasNum, titile);
        } else if (type == 5) {
            return ResUtils.getStrXX(R.string.Selected_x_x, hasNum, titile);
        } else if (type == 2) {
            return ResUtils.getStrXX(R.string.Selected_x_x, hasNum, titile);
        }
        return "";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getHasNum() {
        return hasNum;
    }

    public void setHasNum(int hasNum) {
        this.hasNum = hasNum;
    }
}
