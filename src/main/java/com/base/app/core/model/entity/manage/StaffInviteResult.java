/*
 * Wraps an invite response's staff lists and supported credential types. getEmployees returns
 * Employees when it has entries and otherwise falls back to NupEmployees.
 */
package com.base.app.core.model.entity.manage;

import com.base.app.core.model.entity.user.CredentialEntity;

import java.util.ArrayList;
import java.util.List;

public class StaffInviteResult {

    private List<StaffEntity> Employees;

    private List<StaffEntity> NupEmployees;

    /**支持证件类型*/
    private List<CredentialEntity> SupportCredentialTypes;

    /**
     * Both lists are created empty on first call, so the result is never null. Setting Employees
     * to an empty list makes this return NupEmployees, which has no setter here.
     */
    public List<StaffEntity> getEmployees() {
        if (Employees == null) {
            Employees = new ArrayList<>();
        }
        if (NupEmployees == null) {
            NupEmployees = new ArrayList<>();
        }
        return Employees.size() > 0 ? Employees : NupEmployees;
    }

    public void setEmployees(List<StaffEntity> employees) {
        Employees = employees;
    }

    public List<CredentialEntity> getSupportCredentialTypes() {
        return SupportCredentialTypes;
    }

    public void setSupportCredentialTypes(List<CredentialEntity> supportCredentialTypes) {
        SupportCredentialTypes = supportCredentialTypes;
    }

}
