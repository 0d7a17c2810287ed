/*
 * Builds the request that checks travel-policy reasons before a bus order by flattening a
 * BusSubmitBean into route, cost-center, appointed-approver, payment, price and passenger fields.
 * All values are copied once in the constructor, so later changes to the submit bean do not show
 * up here. Each passenger becomes a CheckPersonParams carrying its business unit, department and
 * credential.
 */
package com.base.app.core.model.params.bus;

import com.base.app.core.model.entity.bus.BusSubmitBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusCheckReasonParams {
    private String SearchKey;// 查询唯一编号
    private String BusNumber;// 汽车车次
    private int TravelType;// 出行类型
    private List<CheckPersonParams> Passengers;// 乘客
    private String AuthorizationCode;// 授权码
    private String CustomItemId;// 成本中心
    private String CustomItemName;// 成本中心名称
    private String AppointVettingPersonID;// 指定审批人id
    private String AppointVettingPersonName;// 指定审批人名称
    private int PayType;// 支付方式
    /**
     * Copied from the submit bean as is; no price is computed here.
     */
    private double TotalPrice;


    /**
     * submitBean must be non-null, since getSearchKey is called on it first. The route, cost
     * center and approver are each null-checked, and a missing one leaves its fields null.
     */
    public BusCheckReasonParams(BusSubmitBean submitBean){
        this.SearchKey = submitBean.getSearchKey();
        if(submitBean.getBusRouteInfo() != null){
            this.BusNumber = submitBean.getBusRouteInfo().getBusNumber();
        }
        // Copied without a check, so it may be null.
        this.AuthorizationCode = submitBean.getAuthorizationCode();

        if(submitBean.getCustomItem() != null){
            this.CustomItemId = submitBean.getCustomItem().getID();
            this.CustomItemName = submitBean.getCustomItem().getName();
        }

        // The chosen approver is sent as AppointVettingPersonID and AppointVettingPersonName;
        // BusOrderParams sends the same values as ApproverId and ApproverName.
        if(submitBean.getApproverCustom() != null){
            this.AppointVettingPersonID = submitBean.getApproverCustom().getID();
            this.AppointVettingPersonName = submitBean.getApproverCustom().getName();
        }

        // Always a fresh non-null list that follows the submit bean's passenger order; with no
        // passengers the request carries an empty list.
        this.Passengers = new ArrayList<>();
        if(submitBean.getPassengers() != null && submitBean.getPassengers().size() > 0){
            for ( TravelerEntity entity : submitBean.getPassengers()) {
                this.Passengers.add(new CheckPersonParams(entity));
            }
        }

        this.PayType = submitBean.getPayType();
        this.TotalPrice = submitBean.getTotalPrice();
        // TravelType comes from the submit bean here, unlike BusBookInitParams, which reads it
        // from SPUtil.
        this.TravelType = submitBean.getTravelType();
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public String getBusNumber() {
        return BusNumber;
    }

    public void setBusNumber(String busNumber) {
        BusNumber = busNumber;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getCustomItemId() {
        return CustomItemId;
    }

    public void setCustomItemId(String customItemId) {
        CustomItemId = customItemId;
    }

    public String getCustomItemName() {
        return CustomItemName;
    }

    public void setCustomItemName(String customItemName) {
        CustomItemName = customItemName;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public List<CheckPersonParams> getPassengers() {
        return Passengers;
    }

    /**
     * Stores the given list as is, with no conversion and no replacement of null, unlike the
     * constructor.
     */
    public void setPassengers(List<CheckPersonParams> passengers) {
        Passengers = passengers;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    /**
     *  成员信息
     */
    private static class CheckPersonParams implements Serializable {
        /**
         * CheckPersonParams is a private nested class, so code outside BusCheckReasonParams cannot
         * name the element type of getPassengers.
         */
        private String PassengerId;// 乘客id
        private String PassengerName;// 乘客姓名
        /**
         * Holds the traveler's getUpType value.
         */
        private int Official;// 是否官员
        private String BuId;// 业务单元ID
        private String DeptId;// 团队ID
        private int CertificateType;// 证件类型
        private String CertificateNo;// 证件号码

        /**
         * traveler must be non-null; its id, name and up-type are copied directly.
         */
        public CheckPersonParams(TravelerEntity traveler){
            this.PassengerId = traveler.getID();
            this.PassengerName = traveler.getName();
            this.Official = traveler.getUpType();

            // Business unit, department and credential are each optional; a missing one leaves its
            // id null, or CertificateType at 0.
            if(traveler.getBusinessUnit() != null){
                this.BuId = traveler.getBusinessUnit().getID();
            }
            if(traveler.getDepartment() != null){
                this.DeptId = traveler.getDepartment().getID();
            }

            // Type and number come from the same credential, so they are set together or not at
            // all.
            if(traveler.getCredential() != null){
                this.CertificateType = traveler.getCredential().getCredentialType();
                this.CertificateNo = traveler.getCredential().getCredentialNo();
            }
        }

        public String getBuId() {
            return BuId;
        }

        public void setBuId(String buId) {
            BuId = buId;
        }

        public String getDeptId() {
            return DeptId;
        }

        public void setDeptId(String deptId) {
            DeptId = deptId;
        }

        public int getCertificateType() {
            return CertificateType;
        }

        public void setCertificateType(int certificateType) {
            CertificateType = certificateType;
        }

        public String getCertificateNo() {
            return CertificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            CertificateNo = certificateNo;
        }

        public String getPassengerId() {
            return PassengerId;
        }

        public void setPassengerId(String passengerId) {
            PassengerId = passengerId;
        }

        public String getPassengerName() {
            return PassengerName;
        }

        public void setPassengerName(String passengerName) {
            PassengerName = passengerName;
        }

        public int getOfficial() {
            return Official;
        }

        public void setOfficial(int official) {
            Official = official;
        }
    }
}
