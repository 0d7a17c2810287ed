/*
 * Carries three descriptive strings (address, company and telephone text) through plain getters
 * and setters. Each is null until set.
 */
package com.base.app.core.model.entity.company;


public class AboutEntity {


    private String AddressDesc;
    private String CompanyDesc;
    private String TelDesc;

    public String getAddressDesc() {
        return AddressDesc;
    }

    public void setAddressDesc(String AddressDesc) {
        this.AddressDesc = AddressDesc;
    }

    public String getCompanyDesc() {
        return CompanyDesc;
    }

    public void setCompanyDesc(String CompanyDesc) {
        this.CompanyDesc = CompanyDesc;
    }

    public String getTelDesc() {
        return TelDesc;
    }

    public void setTelDesc(String TelDesc) {
        this.TelDesc = TelDesc;
    }
}
