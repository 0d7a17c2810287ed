/*
 * Carries the booking set-up data: five default order extension values, the application form type,
 * the approval settings, a default contact, the approvers and the allowed pay types. Two
 * predicates derive the approval mode from the form type, the enable flag and the approval type
 * code. canSelectVetting builds on one of them, and buildDefaultOrderExtendFieldValue hands the
 * whole object to a DefaultOrderExtendFieldValueDto.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.model.entity.user.ApproversEntity;
import com.base.app.core.model.entity.user.ContactEntity;

import java.util.ArrayList;
import java.util.List;

public class BaseBookInitNewEntity {
    /**
     * A new DTO is built from this object on each call, so it reflects the field values at the
     * moment of the call.
     */
    public DefaultOrderExtendFieldValueDto buildDefaultOrderExtendFieldValue() {
        return new DefaultOrderExtendFieldValueDto(this);
    }

    private String DefaultOrderExtendFieldValue1;
    private String DefaultOrderExtendFieldValue2;
    private String DefaultOrderExtendFieldValue3;
    private String DefaultOrderExtendFieldValue4;
    private String DefaultOrderExtendFieldValue5;
    /**
     * Form type 1 turns off both approval predicates, whatever EnableVetting and VettingType hold.
     */
    private int ApplicationFormType;
    private boolean EnableVetting; // 是否开启审批
    /**
     * isBookNeedCustomItemVetting tests for 2 and isBookNeedDesignatorVetting for 3; any other
     * value makes both false.
     */
    private int VettingType;  // 审批类型
    private ContactEntity DefaultContact;
    /**
     * 审批人列表
     */
    private List<ApproversEntity> Approvers;
    /**
     * 支付方式
     */
    private List<Integer> PayTypes;

    /**
     * The parameter shadows the Approvers field, so the check uses the list passed in, not the
     * stored one. It is true only when the designator predicate holds and that list has at least
     * one entry; e.g. form type 0, vetting on, type 3 and one approver gives true, while a null or
     * empty list gives false.
     */
    public boolean canSelectVetting(List<ApproversEntity> Approvers) {
        return isBookNeedDesignatorVetting() && Approvers != null && Approvers.size() > 0;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public List<ApproversEntity> getApprovers() {
        // Replaces a null list with a new empty one and stores it, so this getter never returns
        // null and later calls return the same list; after setApprovers(null) an empty list is
        // created again on the next call.
        if (Approvers == null) {
            Approvers = new ArrayList<>();
        }
        return Approvers;
    }

    public ContactEntity getDefaultContact() {
        return DefaultContact;
    }

    public String getDefaultOrderExtendFieldValue1() {
        return DefaultOrderExtendFieldValue1;
    }

    public String getDefaultOrderExtendFieldValue2() {
        return DefaultOrderExtendFieldValue2;
    }

    public String getDefaultOrderExtendFieldValue3() {
        return DefaultOrderExtendFieldValue3;
    }

    public String getDefaultOrderExtendFieldValue4() {
        return DefaultOrderExtendFieldValue4;
    }

    public String getDefaultOrderExtendFieldValue5() {
        return DefaultOrderExtendFieldValue5;
    }

    /**
     * Unlike getApprovers, this returns the field as it is, so it can be null.
     */
    public List<Integer> getPayTypes() {
        return PayTypes;
    }

    public int getVettingType() {
        return VettingType;
    }

    /**
     * 是否需要对自定义项进行审批
     */
    public boolean isBookNeedCustomItemVetting() {
        // All three conditions must hold: form type not 1, vetting enabled and type 2. E.g. form
        // type 1 with vetting on and type 2 still gives false.
        return ApplicationFormType != 1 && EnableVetting && VettingType == 2;
    }

    public boolean isBookNeedDesignatorVetting() {
        // Same test as the custom-item check but with type 3; since VettingType holds one value,
        // the two predicates are never true together.
        return ApplicationFormType != 1 && EnableVetting && VettingType == 3;
    }

    public boolean isEnableVetting() {
        return EnableVetting;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public void setApprovers(List<ApproversEntity> approvers) {
        Approvers = approvers;
    }

    public void setDefaultContact(ContactEntity defaultContact) {
        DefaultContact = defaultContact;
    }

    public void setDefaultOrderExtendFieldValue1(String defaultOrderExtendFieldValue1) {
        DefaultOrderExtendFieldValue1 = defaultOrderExtendFieldValue1;
    }

    public void setDefaultOrderExtendFieldValue2(String defaultOrderExtendFieldValue2) {
        DefaultOrderExtendFieldValue2 = defaultOrderExtendFieldValue2;
    }

    public void setDefaultOrderExtendFieldValue3(String defaultOrderExtendFieldValue3) {
        DefaultOrderExtendFieldValue3 = defaultOrderExtendFieldValue3;
    }

    public void setDefaultOrderExtendFieldValue4(String defaultOrderExtendFieldValue4) {
        DefaultOrderExtendFieldValue4 = defaultOrderExtendFieldValue4;
    }

    public void setDefaultOrderExtendFieldValue5(String defaultOrderExtendFieldValue5) {
        DefaultOrderExtendFieldValue5 = defaultOrderExtendFieldValue5;
    }

    public void setEnableVetting(boolean enableVetting) {
        EnableVetting = enableVetting;
    }

    public void setPayTypes(List<Integer> payTypes) {
        PayTypes = payTypes;
    }

    public void setVettingType(int vettingType) {
        VettingType = vettingType;
    }
}
