/*
 * Represents an insurance product offered during booking, with server-provided fields plus screen
 * state for selection, bundling, expansion and sort order. The copy constructor turns a server
 * entry into a display item: it derives the selection flags from CheckedType and assigns an order.
 */
package com.base.app.core.model.entity.flight;

import java.util.List;

public class InsuranceProductEntity {
    public InsuranceProductEntity() {
    }

    /**
     * entity must be non-null. Fields are copied by reference, so the copy and the source share
     * the same Details list.
     */
    public InsuranceProductEntity(InsuranceProductEntity entity, int order) {
        this.ID = entity.getID();
        this.SalePrice = entity.getSalePrice();
        this.InsuranceType = entity.getInsuranceType();
        this.MaxCount = entity.getMaxCount();
        this.MinCount = entity.getMinCount();
        this.ClientShowName = entity.getClientShowName();
        this.Title = entity.getTitle();
        this.Details = entity.getDetails();
        this.Clause = entity.getClause();
        // CheckedType itself is not copied, so the copy reports 0 and keeps only the derived flags
        // below.
        Order = order;
        // CheckedType 2 marks a bundled product and sets both isBind and isSelect; 1 selects
        // without binding; 0 or any other value sets neither.
        isBind = entity.getCheckedType() == 2;
        isSelect = entity.getCheckedType() == 1 || entity.getCheckedType() == 2;
    }

    private int ID;//保险产品ID
    private double SalePrice;//保险产品售价
    private int InsuranceType;//保险类型
    private int MaxCount;//最大数量
    private int MinCount;//最小数量
    private String ClientShowName;//保险名称
    private String Title;//保险标题
    private List<String> Details;//保险详细说明列表
    private String Clause;//保险条款
    private int CheckedType;//默认是否选中(0-未选中；1-选中且可修改；2-选中但不可修改[捆绑])

    private int Order;//保险排序
    private boolean isSelect;//是否选中
    private boolean isBind;//是否绑定
    private boolean isExpand;//是否展开

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double SalePrice) {
        this.SalePrice = SalePrice;
    }

    public int getInsuranceType() {
        return InsuranceType;
    }

    public void setInsuranceType(int InsuranceType) {
        this.InsuranceType = InsuranceType;
    }

    public int getMaxCount() {
        return MaxCount;
    }

    public void setMaxCount(int MaxCount) {
        this.MaxCount = MaxCount;
    }

    public int getMinCount() {
        return MinCount;
    }

    public void setMinCount(int MinCount) {
        this.MinCount = MinCount;
    }

    public String getClientShowName() {
        return ClientShowName;
    }

    public void setClientShowName(String ClientShowName) {
        this.ClientShowName = ClientShowName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect() {
        // Flips the current state without looking at isBind; the boolean overload below sets it
        // directly instead.
        isSelect = !isSelect;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public List<String> getDetails() {
        return Details;
    }

    public void setDetails(List<String> details) {
        Details = details;
    }

    public String getClause() {
        return Clause;
    }

    public void setClause(String clause) {
        Clause = clause;
    }

    public int getCheckedType() {
        return CheckedType;
    }

    public void setCheckedType(int checkedType) {
        CheckedType = checkedType;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
