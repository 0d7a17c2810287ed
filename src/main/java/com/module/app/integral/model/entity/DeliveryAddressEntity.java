/*
 * Holds one recipient's name, mobile number, optional country code, district and street address.
 * isEmpty reports whether a required part is missing, and getDisplayMobile builds the phone text
 * with the country code when there is one.
 */
package com.module.app.integral.model.entity;

import com.custom.util.StrUtil;

public class DeliveryAddressEntity {
    private String Name;
    private String Mobile;
    private String MobileCountryCode;
    private String District;
    private String Address;

    /**
     * True when any of name, mobile, district or address is empty as judged by StrUtil.isEmpty.
     * The country code is not checked, so an address without one still counts as complete.
     */
    public boolean isEmpty() {
        return StrUtil.isEmpty(Name)
                || StrUtil.isEmpty(Mobile)
                || StrUtil.isEmpty(District)
                || StrUtil.isEmpty(Address);
    }

    /**
     * Adds the country code and one space in front of the mobile when a code is set. For example,
     * code "+1" and mobile "5550100" give "+1 5550100". Without a code it returns Mobile
     * unchanged.
     */
    public String getDisplayMobile() {
        if (StrUtil.isNotEmpty(MobileCountryCode)) {
            return MobileCountryCode + " " + Mobile;
        } else {
            return Mobile;
        }
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
