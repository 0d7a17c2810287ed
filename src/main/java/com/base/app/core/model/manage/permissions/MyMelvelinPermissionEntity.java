/*
 * Holds the user's own-area permissions: eight boolean entry flags, the IsEnableNewMyCenter
 * switch, and six nested permission objects for orders, wallet, contacts, travellers, vetting and
 * tools. PermissionsEntity reads the contact and traveller objects out of this one through its own
 * getters. Every member is a plain getter or setter except isEnableAuthorizationCode, which
 * reaches into the order permission. Nothing is validated or defaulted here, so unset flags read
 * false and unset nested objects read null.
 */
package com.base.app.core.model.manage.permissions;

import com.base.app.core.model.manage.permissions.manage.ContactManagePermissionEntity;
import com.base.app.core.model.manage.permissions.manage.ToolManagePermissionEntity;
import com.base.app.core.model.manage.permissions.manage.TravelerManagePermissionEntity;
import com.base.app.core.model.manage.permissions.manage.VettingManagePermissionEntity;

/**
 * 我的权限Model
 */
public class MyMelvelinPermissionEntity {
    /**关联登录入口*/
    private boolean IsDisplayLinkLogin;
    /**我的差旅政策入口*/
    private boolean IsDisplayMyTravelPolicy;
    /**
     * 身份核验入口
     */
    private boolean IsDisplayIdentityVerify;
    /**
     * Flag behind isDisplayFLD and setDisplayFLD, false until set.
     */
    private boolean IsDisplayFLD;
    /**
     * Flag behind isDisplayTravelBean, false until set.
     */
    private boolean IsDisplayTravelBean;
    /**
     * 会员积分商城入口
     */
    private boolean IsDisplayMembershipPointMall;
    /**
     * 预支付入口
     */
    private boolean IsDisplayPrePayment;

    /**
     * 抵用券入口
     */
    private boolean IsDisplayVoucher;

    /**
     * 是否启用新的个人中心
     */
    private boolean IsEnableNewMyCenter;

    /**订单权限*/
    private OrderPermissionEntity OrderPermission;
    /**个人钱包权限*/
    private PersonalWalletPermissionEntity PersonalWalletPermission;
    /**联系人管理*/
    private ContactManagePermissionEntity ContactManagePermission;
    /**出行人管理*/
    private TravelerManagePermissionEntity TravelerManagePermission;
    /**审批管理*/
    private VettingManagePermissionEntity VettingManagePermission;
    /** 工具管理 */
    private ToolManagePermissionEntity ToolManagePermission;

    /**
     * Returns the stored object as is, or null if it was never set;
     * PermissionsEntity.getContactManagePermission passes that null on to its callers.
     */
    public ContactManagePermissionEntity getContactManagePermission() {
        return ContactManagePermission;
    }

    /**
     * Null when never set; a caller that needs only the authorization-code flag can use
     * isEnableAuthorizationCode, which handles the null.
     */
    public OrderPermissionEntity getOrderPermission() {
        return OrderPermission;
    }

    public PersonalWalletPermissionEntity getPersonalWalletPermission() {
        return PersonalWalletPermission;
    }

    public ToolManagePermissionEntity getToolManagePermission() {
        return ToolManagePermission;
    }

    /**
     * Read through PermissionsEntity.getTravelerManagePermission, which returns null both when
     * this whole object is missing and when this field is null.
     */
    public TravelerManagePermissionEntity getTravelerManagePermission() {
        return TravelerManagePermission;
    }

    public VettingManagePermissionEntity getVettingManagePermission() {
        return VettingManagePermission;
    }

    public boolean isDisplayFLD() {
        return IsDisplayFLD;
    }

    public boolean isDisplayIdentityVerify() {
        return IsDisplayIdentityVerify;
    }

    public boolean isDisplayLinkLogin() {
        return IsDisplayLinkLogin;
    }

    public boolean isDisplayMembershipPointMall() {
        return IsDisplayMembershipPointMall;
    }

    public boolean isDisplayMyTravelPolicy() {
        return IsDisplayMyTravelPolicy;
    }

    public boolean isDisplayPrePayment() {
        return IsDisplayPrePayment;
    }

    public boolean isDisplayTravelBean() {
        return IsDisplayTravelBean;
    }

    public boolean isDisplayVoucher() {
        return IsDisplayVoucher;
    }

    /**
     * The null check makes a missing OrderPermission read as false instead of throwing; when an
     * order permission is present, the result is exactly that object's own flag.
     */
    public boolean isEnableAuthorizationCode() {
        return OrderPermission != null && OrderPermission.isEnableAuthorizationCode();
    }

    /**
     * Not one of the display flags; false until setEnableNewMyCenter is called.
     */
    public boolean isEnableNewMyCenter() {
        return IsEnableNewMyCenter;
    }

    /**
     * Setters store the reference without copying or checking it, so null is accepted and the
     * matching getter later returns it unchanged.
     */
    public void setContactManagePermission(ContactManagePermissionEntity contactManagePermission) {
        ContactManagePermission = contactManagePermission;
    }

    public void setDisplayFLD(boolean displayFLD) {
        IsDisplayFLD = displayFLD;
    }

    public void setDisplayIdentityVerify(boolean displayIdentityVerify) {
        IsDisplayIdentityVerify = displayIdentityVerify;
    }

    public void setDisplayLinkLogin(boolean displayLinkLogin) {
        IsDisplayLinkLogin = displayLinkLogin;
    }

    public void setDisplayMembershipPointMall(boolean displayMembershipPointMall) {
        IsDisplayMembershipPointMall = displayMembershipPointMall;
    }

    public void setDisplayMyTravelPolicy(boolean displayMyTravelPolicy) {
        IsDisplayMyTravelPolicy = displayMyTravelPolicy;
    }

    public void setDisplayPrePayment(boolean displayPrePayment) {
        IsDisplayPrePayment = displayPrePayment;
    }

    public void setDisplayTravelBean(boolean displayTravelBean) {
        IsDisplayTravelBean = displayTravelBean;
    }

    public void setDisplayVoucher(boolean displayVoucher) {
        IsDisplayVoucher = displayVoucher;
    }

    public void setEnableNewMyCenter(boolean enableNewMyCenter) {
        IsEnableNewMyCenter = enableNewMyCenter;
    }

    /**
     * Replacing or clearing this object changes what isEnableAuthorizationCode reports straight
     * away, because that method reads the field on every call.
     */
    public void setOrderPermission(OrderPermissionEntity orderPermission) {
        OrderPermission = orderPermission;
    }

    public void setPersonalWalletPermission(PersonalWalletPermissionEntity personalWalletPermission) {
        PersonalWalletPermission = personalWalletPermission;
    }

    public void setToolManagePermission(ToolManagePermissionEntity toolManagePermission) {
        ToolManagePermission = toolManagePermission;
    }

    public void setTravelerManagePermission(TravelerManagePermissionEntity travelerManagePermission) {
        TravelerManagePermission = travelerManagePermission;
    }

    public void setVettingManagePermission(VettingManagePermissionEntity vettingManagePermission) {
        VettingManagePermission = vettingManagePermission;
    }
}
