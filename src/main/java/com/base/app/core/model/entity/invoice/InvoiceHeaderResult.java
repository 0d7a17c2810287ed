/*
 * Wraps a list of invoice headers together with a flag from the same response; the flag is read
 * through isAdd() and is filled from either "IsAdd" or "isAdd".
 */
package com.base.app.core.model.entity.invoice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceHeaderResult {

    /**
     * bool IsAdd 是否可以新增
     */
    private List<InvoiceHeaderEntity> InvoiceHeaderList;
    @SerializedName(value = "IsAdd", alternate = {"isAdd"})
    private boolean IsAdd;

    public List<InvoiceHeaderEntity> getInvoiceHeaderList() {
        return InvoiceHeaderList;
    }

    /**
     * Stores the given list reference directly, so a null stays null.
     */
    public void setInvoiceHeaderList(List<InvoiceHeaderEntity> InvoiceHeaderList) {
        this.InvoiceHeaderList = InvoiceHeaderList;
    }

    public boolean isAdd() {
        return IsAdd;
    }

    public void setAdd(boolean add) {
        IsAdd = add;
    }
}
