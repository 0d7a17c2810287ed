/*
 * One insurance product offered for a flight, with its price, count limits, display texts, and
 * whether it is selected, bound and expanded. Both constructors copy another product through init.
 * The two-argument constructor then overrides Order and recomputes isBind and isSelect from
 * CheckedType. setSelect() with no argument flips the selection, while setSelect(boolean) assigns
 * it.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.io.Serializable;
import java.util.List;

public class InsuranceProductEntity implements Serializable {

    private int ID;
    private double SalePrice;
    private int InsuranceType;
    private int MinCount;
    private int MaxCount;
    private String ClientShowName;
    private String Title;
    private String Clause;
    private List<String> Details;
    private int Order;
    private int CheckedType;
    private boolean isSelect;
    private boolean isBind;
    private boolean isExpand;

    /**
     * Plain copy: keeps the source's Order, isSelect and isBind unchanged, unlike the two-argument
     * constructor.
     */
    public InsuranceProductEntity(InsuranceProductEntity item) {
        init(item);
    }

    /**
     * item must not be null here, because the lines below call it directly, unlike init.
     */
    public InsuranceProductEntity(InsuranceProductEntity item, int order) {
        init(item);
        Order = order;
        // Only CheckedType 2 marks the copy as bound.
        isBind = item.getCheckedType() == 2;
        // CheckedType 1 or 2 marks the copy as selected. Example: 2 gives selected and bound, 1
        // gives selected but not bound, and 0 gives neither.
        isSelect = item.getCheckedType() == 1 || item.getCheckedType() == 2;
    }

    /**
     * Copies every field except isExpand, which stays false in the new instance. A null item
     * leaves all fields at their defaults.
     */
    private void init(InsuranceProductEntity item) {
        if (item != null) {
            ID = item.getID();
            SalePrice = item.getSalePrice();
            InsuranceType = item.getInsuranceType();
            MaxCount = item.getMaxCount();
            MinCount = item.getMinCount();
            ClientShowName = item.getClientShowName();
            Title = item.getTitle();
            // The Details list is shared with the source rather than copied, so changes to the
            // list through either product show in both.
            Details = item.getDetails();
            Clause = item.getClause();
            Order = item.getOrder();
            CheckedType = item.getCheckedType();
            isSelect = item.isSelect();
            isBind = item.isBind();
        }
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public int getInsuranceType() {
        return InsuranceType;
    }

    public int getMinCount() {
        return MinCount;
    }

    public int getMaxCount() {
        return MaxCount;
    }

    public String getClientShowName() {
        return ClientShowName;
    }

    public String getTitle() {
        return Title;
    }

    public String getClause() {
        return Clause;
    }

    public List<String> getDetails() {
        return Details;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getOrder() {
        return Order;
    }

    public int getCheckedType() {
        return CheckedType;
    }

    public int getID() {
        return ID;
    }

    public void setOrder(int order) {
        Order = order;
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

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setSalePrice(double salePrice) {
        this.SalePrice = salePrice;
    }

    public void setInsuranceType(int insuranceType) {
        this.InsuranceType = insuranceType;
    }

    public void setMinCount(int minCount) {
        this.MinCount = minCount;
    }

    public void setMaxCount(int maxCount) {
        this.MaxCount = maxCount;
    }

    public void setClientShowName(String clientShowName) {
        this.ClientShowName = clientShowName;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public void setClause(String clause) {
        this.Clause = clause;
    }

    public void setDetails(List<String> details) {
        this.Details = details;
    }

    /**
     * Flips the selection, unlike setSelect(boolean), which assigns it. isBind is not checked, so
     * a bound product can still be deselected through this call.
     */
    public void setSelect() {
        isSelect = !isSelect;
    }
}
