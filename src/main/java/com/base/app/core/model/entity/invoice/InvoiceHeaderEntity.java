/*
 * Describes one invoice header entry: an id, an ownership code, a name, a type code with its text,
 * a duty-paragraph string and an edit flag. Two fields carry Gson @SerializedName, so input under
 * either spelling of the key fills the same field.
 */
package com.base.app.core.model.entity.invoice;

import com.google.gson.annotations.SerializedName;

public class InvoiceHeaderEntity {

    /**
     * Gson writes this field as "Id", and when reading it also accepts "InvoicesTitleId", so both
     * payload shapes fill one id field.
     */
    @SerializedName(value = "Id", alternate = {"InvoicesTitleId"})
    private String Id;
    private int InvoiceBelong;
    private String HeaderName;
    private int HeaderType;
    private String DutyParagraph;
    private String HeaderTypeDesc;
    /**
     * Reading accepts "IsEdit" or the lower-case "isEdit"; the flag stays false when neither key
     * is present.
     */
    @SerializedName(value = "IsEdit", alternate = {"isEdit"})
    private boolean IsEdit;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getInvoiceBelong() {
        return InvoiceBelong;
    }

    public void setInvoiceBelong(int invoiceBelong) {
        InvoiceBelong = invoiceBelong;
    }

    public String getHeaderName() {
        return HeaderName;
    }

    public void setHeaderName(String HeaderName) {
        this.HeaderName = HeaderName;
    }

    public int getHeaderType() {
        return HeaderType;
    }

    public void setHeaderType(int HeaderType) {
        this.HeaderType = HeaderType;
    }

    public String getDutyParagraph() {
        return DutyParagraph;
    }

    public void setDutyParagraph(String DutyParagraph) {
        this.DutyParagraph = DutyParagraph;
    }

    public String getHeaderTypeDesc() {
        return HeaderTypeDesc;
    }

    public void setHeaderTypeDesc(String headerTypeDesc) {
        HeaderTypeDesc = headerTypeDesc;
    }

    public boolean isEdit() {
        return IsEdit;
    }

    public void setEdit(boolean edit) {
        IsEdit = edit;
    }
}
