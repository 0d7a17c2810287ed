/*
 * Describes one change type the user can pick: a numeric type code, a name, a description, whether
 * it can be checked and whether it is checked. It has plain getters and setters with no
 * validation.
 */
package com.base.app.core.model.entity.flight.refundChange.change;

/**
 * <p>
 * 改签信息
 */
public class ChangeTypeInfoEntity {
    private boolean CanChecked;

    private int ChangeType;

    private String ChangeTypeDesc;

    private String ChangeTypeName;

    /**
     * ChangeTypeInfoResult.getDefaultChangeType returns the first entry in its list with this flag
     * set, so any later entries that are also checked are ignored.
     */
    private boolean IsChecked;

    public int getChangeType() {
        return ChangeType;
    }

    public String getChangeTypeDesc() {
        return ChangeTypeDesc;
    }

    public String getChangeTypeName() {
        return ChangeTypeName;
    }

    public boolean isCanChecked() {
        return CanChecked;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setCanChecked(boolean canChecked) {
        CanChecked = canChecked;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    public void setChangeTypeDesc(String changeTypeDesc) {
        ChangeTypeDesc = changeTypeDesc;
    }

    public void setChangeTypeName(String changeTypeName) {
        ChangeTypeName = changeTypeName;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }
}
