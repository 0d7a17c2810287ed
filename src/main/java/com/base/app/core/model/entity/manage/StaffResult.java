/*
 * Carries a list of staff records, their supported credential types and TotalCount, which is set
 * on its own and not derived from the list size.
 */
package com.base.app.core.model.entity.manage;

import com.base.app.core.model.entity.user.CredentialEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StaffResult {

    /**
     * Gson fills Employees from any of the keys "Employees", "NupEmployees" or "Records" when
     * reading, and writes it back as "Employees".
     */
    @SerializedName(value = "Employees", alternate = {"NupEmployees" , "Records"})
    private List<StaffEntity> Employees;

    /**支持证件类型*/
    private List<CredentialEntity> SupportCredentialTypes;

    private int TotalCount;


    /**
     * Creates and keeps an empty list when none was read, so callers never get null.
     */
    public List<StaffEntity> getEmployees() {
        if (Employees == null) {
            Employees = new ArrayList<>();
        }
        return Employees;
    }

    public void setEmployees(List<StaffEntity> employees) {
        Employees = employees;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<CredentialEntity> getSupportCredentialTypes() {
        return SupportCredentialTypes;
    }

    public void setSupportCredentialTypes(List<CredentialEntity> supportCredentialTypes) {
        SupportCredentialTypes = supportCredentialTypes;
    }
}
