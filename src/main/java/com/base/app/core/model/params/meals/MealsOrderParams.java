/*
 * Builds the order submission body for a meals booking from a MealsSubmitBean and the list of
 * uploaded files. The base BaseExtendFieldOrderParams constructor receives the same bean first.
 * This class then copies order number, pay type, violation name and reason, purpose, authorization
 * code, custom item, travel type and diners from it. The excess-standard payment comes from the
 * bean's charge info, and uploaded files are turned into numbered AttachFileEntity records. Remark
 * is never set by the constructor.
 */
package com.base.app.core.model.params.meals;

import com.base.app.core.model.entity.AttachFileEntity;
import com.base.app.core.model.entity.meals.MealsChargeInfoEntity;
import com.base.app.core.model.entity.meals.MealsPassengerEntity;
import com.base.app.core.model.entity.meals.MealsSubmitBean;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class MealsOrderParams extends BaseExtendFieldOrderParams {
    /**
     * OrderNo : string
     * PayType : 1
     * Remark : string
     * ViolationRankName : string
     * ViolationRankReason : string
     * TravelType : 1
     * Purpose : string
     * ExceedStandardPayPrice : 0
     * AuthorizationCode : string
     * Diningers : [MealsPassengerEntity]
     */

    private String OrderNo;
    private int PayType;
    /**
     * Not filled by the constructor; stays null unless setRemark is called.
     */
    private String Remark;
    private String ViolationRankName;
    private String ViolationRankReason;
    private int TravelType;
    private String Purpose;
    /**
     * Stays 0 when the bean has no charge info.
     */
    private double ExceedStandardPayPrice;
    private String AuthorizationCode;
    private List<MealsPassengerEntity> Diningers;
    private BusinessItemEntity CustomItem;
    private List<AttachFileEntity> AttachFiles;

    /**
     * submitBean is read without a null check, so it must not be null. uploadImgList may be null
     * or empty, which gives an empty AttachFiles list.
     */
    public MealsOrderParams(MealsSubmitBean submitBean, List<FileEntity> uploadImgList) {
        super(submitBean);
        this.OrderNo = submitBean.getOrderNo();
        this.PayType = submitBean.getPayType();
        this.ViolationRankName = submitBean.getViolationRankName();
        this.ViolationRankReason = submitBean.getViolationRankReason();
        this.Purpose = submitBean.getPurpose();
        this.AuthorizationCode = submitBean.getAuthorizationCode();
        this.CustomItem = submitBean.getCustomItem();
        this.TravelType = submitBean.getTravelType();
        // Diningers takes the value returned by getMealsPassengers directly, without mapping its
        // elements, unlike the file list below.
        this.Diningers = submitBean.getMealsPassengers();
        MealsChargeInfoEntity chargeInfo = submitBean.getChargeInfo();
        if (chargeInfo != null) {
            this.ExceedStandardPayPrice = chargeInfo.getExceedStandardPayPrice();
        }
        this.AttachFiles = new ArrayList<>();
        if (uploadImgList != null && uploadImgList.size() > 0) {
            // key counts only accepted files, so the numbers run from 0 with no gaps. For three
            // files whose URLs are set, empty and set, the two kept files get keys 0 and 1.
            int key = 0;
            for (FileEntity file : uploadImgList) {
                // Each element is dereferenced, so the list must not contain null. Files whose URL
                // StrUtil.isNotEmpty rejects are skipped and do not use up a key.
                if (StrUtil.isNotEmpty(file.getFileUrl())) {
                    AttachFiles.add(new AttachFileEntity(key, file));
                    key++;
                }
            }
        }
    }

    public List<AttachFileEntity> getAttachFiles() {
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public List<MealsPassengerEntity> getDiningers() {
        return Diningers;
    }

    public void setDiningers(List<MealsPassengerEntity> diningers) {
        Diningers = diningers;
    }

    public double getExceedStandardPayPrice() {
        return ExceedStandardPayPrice;
    }

    public void setExceedStandardPayPrice(double exceedStandardPayPrice) {
        ExceedStandardPayPrice = exceedStandardPayPrice;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getViolationRankName() {
        return ViolationRankName;
    }

    public void setViolationRankName(String violationRankName) {
        ViolationRankName = violationRankName;
    }

    public String getViolationRankReason() {
        return ViolationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
    }
}
