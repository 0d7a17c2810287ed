/*
 * Assembles the bus order submission from a BusSubmitBean and the uploaded files. Contacts and
 * passengers are passed through from the bean. OrderBaseInfo flattens the route, cost center,
 * payment, reason, approver and extension fields, and attachments are built from the files that
 * have a URL. Everything is set in the constructor, and IsNewVettingAndPay starts as true.
 */
package com.base.app.core.model.params.bus;

import com.base.app.core.model.entity.AttachFileEntity;
import com.base.app.core.model.entity.bus.BusPassengerEntity;
import com.base.app.core.model.entity.bus.BusSubmitBean;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class BusOrderParams {
    /**
     * Starts as true and the constructor leaves it alone; only the setter can change it.
     */
    private boolean IsNewVettingAndPay = true;//始终传true
    private List<ContactEntity> ContactsInfos; // 当前联系人信息
    private List<BusPassengerEntity> Passengers;// 乘客信息
    private OrderBaseInfo OrderBaseInfo;// 基本信息
    private List<AttachFileEntity> AttachFiles;// 附加资料



    /**
     * A null submitBean leaves ContactsInfos, Passengers and OrderBaseInfo null, but AttachFiles
     * is still built from uploadImgList.
     */
    public BusOrderParams(BusSubmitBean submitBean, List<FileEntity> uploadImgList){
        if(submitBean != null){
            // Stores the lists returned by the bean's getters by reference; no copy is made here.
            this.ContactsInfos = submitBean.getContacts();
            this.Passengers = submitBean.getBusPassengers();
            this.OrderBaseInfo = new OrderBaseInfo(submitBean);
        }

        // Always a non-null list, empty when no usable file is given.
        this.AttachFiles = new ArrayList<>();
        if(uploadImgList != null && uploadImgList.size() > 0){
            int sortNo = 0;
            for (FileEntity file : uploadImgList) {
                // Files with an empty URL are skipped and sortNo counts only the kept ones, so
                // files A, B (no URL) and C get sort numbers 0 and 1 with no gap.
                if(StrUtil.isNotEmpty(file.getFileUrl())){
                    // Each AttachFileEntity is built from the whole FileEntity plus its sort
                    // number, while BusSaveRefundParams passes a name and an encoded string
                    // instead.
                    this.AttachFiles.add(new AttachFileEntity(sortNo++, file));
                }
            }
        }
    }

    public boolean isNewVettingAndPay() {
        return IsNewVettingAndPay;
    }

    public void setNewVettingAndPay(boolean newVettingAndPay) {
        IsNewVettingAndPay = newVettingAndPay;
    }

    public List<ContactEntity> getContactsInfos() {
        return ContactsInfos;
    }

    public void setContactsInfos(List<ContactEntity> contactsInfos) {
        ContactsInfos = contactsInfos;
    }

    public List<BusPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<BusPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public com.base.app.core.model.params.bus.BusOrderParams.OrderBaseInfo getOrderBaseInfo() {
        return OrderBaseInfo;
    }

    public void setOrderBaseInfo(com.base.app.core.model.params.bus.BusOrderParams.OrderBaseInfo orderBaseInfo) {
        OrderBaseInfo = orderBaseInfo;
    }

    public List<AttachFileEntity> getAttachFiles() {
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    /**
     * Base order fields sent under OrderBaseInfo; extension-field handling comes from
     * BaseExtendFieldOrderParams.
     */
    private static class OrderBaseInfo extends BaseExtendFieldOrderParams {
        private String SearchKey;// 查询唯一编号
        private String BusNumber;// 汽车车次号
        private String AuthorizationCode;// 授权码
        private String CustomItemId;// 成本中心Id
        private String CustomItemName;// 成本中心名称
        private int PayType;// 支付方式
        private String ViolationRankReason;//违反差标理由
        private String Purpose;// 出差事由
        private double TotalPrice;// 总价
        private String ApproverId;// 审批人Id
        private String ApproverName;// 审批人名称
        private int TravelType;// 出行类型

        public OrderBaseInfo(BusSubmitBean submitBean){
            // The super call must come first, so the null check is done inline; a null bean passes
            // an empty list.
            super(submitBean != null ? submitBean.getExtendFieldSettingsList() : new ArrayList<>());

            if(submitBean != null){
                // Fields are set only for a non-null bean; otherwise every string stays null and
                // every number 0.
                this.SearchKey = submitBean.getSearchKey();
                if(submitBean.getBusRouteInfo() != null){
                    this.BusNumber = submitBean.getBusRouteInfo().getBusNumber();
                }
                this.AuthorizationCode = submitBean.getAuthorizationCode();
                // Cost center and approver are each optional; when one is missing, its id and name
                // stay null.
                if(submitBean.getCustomItem() != null){
                    this.CustomItemId = submitBean.getCustomItem().getID();
                    this.CustomItemName = submitBean.getCustomItem().getName();
                }
                this.PayType = submitBean.getPayType();
                // ViolationRankReason and Purpose appear only in this order payload, not in
                // BusCheckReasonParams.
                this.ViolationRankReason = submitBean.getViolationRankReason();
                this.Purpose = submitBean.getPurpose();
                this.AuthorizationCode = submitBean.getAuthorizationCode();
                this.TotalPrice = submitBean.getTotalPrice();
                if(submitBean.getApproverCustom() != null){
                    this.ApproverId = submitBean.getApproverCustom().getID();
                    this.ApproverName = submitBean.getApproverCustom().getName();
                }
                // Copied from the bean, as in BusCheckReasonParams.
                this.TravelType = submitBean.getTravelType();
            }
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

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            TotalPrice = totalPrice;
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

        public String getApproverId() {
            return ApproverId;
        }

        public void setApproverId(String approverId) {
            ApproverId = approverId;
        }

        public String getApproverName() {
            return ApproverName;
        }

        public void setApproverName(String approverName) {
            ApproverName = approverName;
        }

        public String getViolationRankReason() {
            return ViolationRankReason;
        }

        public void setViolationRankReason(String violationRankReason) {
            ViolationRankReason = violationRankReason;
        }

        public int getTravelType() {
            return TravelType;
        }

        public void setTravelType(int travelType) {
            TravelType = travelType;
        }
    }


}
