/*
 * Describes a hotel's cancel policy: a type code, a title, a description, an ordered list of
 * HotelCancelRuleItemEntity steps, and a flag for whether the policy still has to be fetched. Its
 * only constructor copies the type, name and description from a HotelCancelRuleEntity. The step
 * list and the flag are filled later through their setters.
 */
package com.base.app.core.model.entity.hotel.book;

import java.io.Serializable;
import java.util.List;

public class HotelCancelRulePolicyEntity implements Serializable {

    private String CancelRuleDesc;
    private List<HotelCancelRuleItemEntity> CancelRulePolicy;
    private String CancelRuleTitle;
    private int CancelType;
    private boolean NeedGetCancelPolicy;

    /**
     * As the only declared constructor, this one must be used for every instance, though a null
     * argument is accepted. With null, CancelType stays 0 and the three strings stay null. In
     * every case the step list starts null and NeedGetCancelPolicy starts false until their
     * setters run.
     */
    public HotelCancelRulePolicyEntity(HotelCancelRuleEntity entity) {
        if (entity != null) {
            CancelType = entity.getCancelType();
            CancelRuleTitle = entity.getCancelTypeName();
            CancelRuleDesc = entity.getCancelRuleDesc();
        }
    }

    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public List<HotelCancelRuleItemEntity> getCancelRulePolicy() {
        return CancelRulePolicy;
    }

    public String getCancelRuleTitle() {
        return CancelRuleTitle;
    }

    public int getCancelType() {
        return CancelType;
    }

    public boolean isNeedGetCancelPolicy() {
        return NeedGetCancelPolicy;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        CancelRuleDesc = cancelRuleDesc;
    }

    public void setCancelRulePolicy(List<HotelCancelRuleItemEntity> cancelRulePolicy) {
        CancelRulePolicy = cancelRulePolicy;
    }

    public void setCancelRuleTitle(String cancelRuleTitle) {
        CancelRuleTitle = cancelRuleTitle;
    }

    public void setCancelType(int cancelType) {
        CancelType = cancelType;
    }

    public void setNeedGetCancelPolicy(boolean needGetCancelPolicy) {
        NeedGetCancelPolicy = needGetCancelPolicy;
    }
}
