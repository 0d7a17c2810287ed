/*
 * Holds one add-on product offered at booking, plus two client-side flags for whether it is bound
 * and whether it is selected. The copy constructor derives those flags from the server's
 * CheckedType, so lists taken from server data are copied through it before the screen toggles
 * selection. The no-argument setSelect() flips only isSelect and leaves isBind untouched, so
 * callers decide whether a bound item may be toggled.
 */
package com.base.app.core.model.entity.train;

import java.io.Serializable;

//附加产品
public class AdditionProductEntity implements Serializable {
    private String ID;//--附加产品ID
    private int AdditionType;//--附加产品类型
    private String AdditionName;//--附加产品名称
    private String Description;//--附加产品描述
    private double SalePrice;//--附加产品售价
    private int CheckedType;//--预订选中类型
    //非服务器数据
    private boolean isBind;//绑定（不能取消）
    private boolean isSelect;//选中

    /**
     * Leaves ID, type, price and CheckedType at their defaults, so both flags start false.
     */
    public AdditionProductEntity(String additionName, String description) {
        AdditionName = additionName;
        Description = description;
    }

    /**
     * A null source yields an object with every field at its default instead of throwing.
     */
    public AdditionProductEntity(AdditionProductEntity e) {
        if(e != null){
            ID = e.getID();
            AdditionType = e.getAdditionType();
            AdditionName = e.getAdditionName();
            Description = e.getDescription();
            SalePrice = e.getSalePrice();
            CheckedType = e.getCheckedType();

            // CheckedType 2 makes the item both bound and selected, 1 makes it selected only, and
            // any other value, such as 0, leaves both flags false.
            isBind = e.getCheckedType() == 2;
            isSelect = e.getCheckedType() == 1 || e.getCheckedType() == 2;
        }
    }

    /**
     * Flips the current selection, so false becomes true and true becomes false.
     */
    public void setSelect() {
        isSelect = !isSelect;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getAdditionType() {
        return AdditionType;
    }

    public void setAdditionType(int additionType) {
        AdditionType = additionType;
    }

    public String getAdditionName() {
        return AdditionName;
    }

    public void setAdditionName(String additionName) {
        AdditionName = additionName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public int getCheckedType() {
        return CheckedType;
    }

    public void setCheckedType(int checkedType) {
        CheckedType = checkedType;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
