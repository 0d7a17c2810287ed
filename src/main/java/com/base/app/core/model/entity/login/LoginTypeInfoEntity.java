/*
 * Describes one account entry: company code, logo address and name, mobile number, user type and a
 * chosen flag. Two getters derive values from UserType: a display name and a two-way login type.
 */
package com.base.app.core.model.entity.login;

public class LoginTypeInfoEntity {
    /**
     * 公司编码
     */
    private String CompanyCode;

    /**
     * 公司Logo地址
     */
    private String CompanyLogoUrl;

    /**
     * 公司名称
     */
    private String CompanyName;

    /**
     * 手机号
     */
    private String MobilePhone;

    /**
     * 登录用户类型
     */
    private int UserType;

    /**
     * Starts false and changes only through setChoosen. This class does nothing to keep just one
     * entry in a list chosen.
     */
    private boolean Choosen;

    public boolean isChoosen() {
        return Choosen;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public String getCompanyLogoUrl() {
        return CompanyLogoUrl;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    /**
     * Same mapping as LoginResult.getLoginType: type 0 gives 1, and any other type gives 2.
     */
    public int getLoginType() {
        return UserType == 0 ? 1 : 2;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    /**
     * Type 0 shows the company name, and any other type shows the mobile number. For example, type
     * 1 shows MobilePhone even when CompanyName is set. It returns null when the picked field is
     * missing.
     */
    public String getName() {
        return UserType == 0 ? CompanyName : MobilePhone;
    }

    public int getUserType() {
        return UserType;
    }

    public void setChoosen(boolean choosen) {
        Choosen = choosen;
    }

    public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }

    public void setCompanyLogoUrl(String CompanyLogoUrl) {
        this.CompanyLogoUrl = CompanyLogoUrl;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }
}
