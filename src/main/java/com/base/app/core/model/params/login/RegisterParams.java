/*
 * Gathers registration form answers into named fields. The constructor walks a list of
 * RegisterItemEntity items and routes each value by its type code: 1 goes to CompanyName, 2 to
 * ContactName and 3 to Mobile. Items with any other code are skipped. The constructor never fills
 * Address, so it is only set through setAddress.
 */
package com.base.app.core.model.params.login;

import com.base.app.core.model.entity.login.RegisterItemEntity;

import java.util.List;

public class RegisterParams {
    private String Address;
    private String CompanyName;
    private String ContactName;
    private String Mobile;

    public RegisterParams(List<RegisterItemEntity> list) {
        // A null or empty list leaves all four fields null. A null element inside the list would
        // throw on getType.
        if (list != null && list.size() > 0) {
            for (RegisterItemEntity entity : list) {
                // These are separate ifs, and a later item overwrites an earlier one with the same
                // code. With two type-3 items, Mobile keeps the second one's value.
                if (entity.getType() == 1) {
                    this.CompanyName = entity.getValue();
                }
                if (entity.getType() == 2) {
                    this.ContactName = entity.getValue();
                }
                if (entity.getType() == 3) {
                    this.Mobile = entity.getValue();
                }
            }
        }
    }

    public String getAddress() {
        return this.Address;
    }

    public String getCompanyName() {
        return this.CompanyName;
    }

    public String getContactName() {
        return this.ContactName;
    }

    public String getMobile() {
        return this.Mobile;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public void setContactName(String contactName) {
        this.ContactName = contactName;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }
}
