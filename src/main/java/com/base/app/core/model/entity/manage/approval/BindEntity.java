/*
 * Carries a bound person's ID, name, mobile, email and template name, plus two UI flags for
 * selection and deletability. It implements Serializable, so its fields travel through Java
 * serialization.
 */
package com.base.app.core.model.entity.manage.approval;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BindEntity implements Serializable {

    /**
     * Gson reads this field from a key named UpID, UpId, ID or Id, and writes it back under UpID.
     */
    @SerializedName(value = "UpID", alternate = {"UpId", "ID", "Id"})
    private String UpID;
    private String Name;
    private String Mobile;
    private String Email;
    private String TemplateName;

    private boolean isSelect;

    private boolean canDelete;

    /**
     * This no-argument overload flips the flag, while setSelect(boolean) assigns it; two calls
     * restore the starting state, e.g. false becomes true and then false again.
     */
    public void setSelect() {
        isSelect = !isSelect;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String UpID) {
        this.UpID = UpID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }
}
