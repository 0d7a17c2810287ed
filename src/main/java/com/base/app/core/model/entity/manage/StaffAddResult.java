/*
 * Carries the id of the employee created by an add-employee request. The value is exactly what was
 * set.
 */
package com.base.app.core.model.entity.manage;

/**
 * @Description 员工新增Result
 */
public class StaffAddResult {
    //员工id
    private String EmployeeId;

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }
}
