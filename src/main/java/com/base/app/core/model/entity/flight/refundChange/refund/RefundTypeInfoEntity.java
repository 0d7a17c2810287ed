/*
 * Describes one refund type option with its code, name and description, plus two independent
 * flags: whether the option may be selected and whether it is selected.
 */
package com.base.app.core.model.entity.flight.refundChange.refund;

public class RefundTypeInfoEntity{

    private int RefundType;
    private String RefundTypeName;
    private String RefundTypeDesc;
    /**
     * The setters do not tie the two flags together, so an item can be checked while CanChecked is
     * false; RefundTypeInfoResult reads only IsChecked.
     */
    private boolean CanChecked;
    private boolean IsChecked;

    public int getRefundType() {
        return RefundType;
    }

    public String getRefundTypeDesc() {
        return RefundTypeDesc;
    }

    public String getRefundTypeName() {
        return RefundTypeName;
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

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public void setRefundType(int refundType) {
        RefundType = refundType;
    }

    public void setRefundTypeDesc(String refundTypeDesc) {
        RefundTypeDesc = refundTypeDesc;
    }

    public void setRefundTypeName(String refundTypeName) {
        RefundTypeName = refundTypeName;
    }
}
