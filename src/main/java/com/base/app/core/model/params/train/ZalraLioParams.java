/*
 * Carries a train booking request: the chosen go, transfer and return trains plus passengers,
 * contacts, prices, payment, approval, snatch, delivery and attachment details. A constructor
 * seeds the trains from a QueryTrainBean, or from two older route beans. The QueryTrainBean
 * constructor also hands the booking form's extra cells to the base class and picks out the custom
 * item and purpose. The remaining values arrive afterwards through setters. buildFirstBookPsgs
 * then selects, from the passengers set here, those whose IDs the caller lists.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.file.AttachFileEntity;
import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.app.core.model.entity.menu.BookCellInfoEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.train.AdditionProductEntity;
import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.TrainRouteBean;
import com.base.app.core.model.entity.train.book.TrainTransferEntity;
import com.base.app.core.model.entity.train.order.TrainPassengerEntity;
import com.base.app.core.model.entity.train.query.SelectedRouteBean;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.manage.setting.train.TrainNormalSettings;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class ZalraLioParams extends BaseExtendFieldOrderParams {
    private int TravelType; //	出行类型
    private List<ContactEntity> Contacts; //	联系人
    private List<AttachFileEntity> AttachFiles; //	附件
    private int PayType; //	支付方式
    private List<TrainPassengerEntity> Passengers; //	乘客
    private double TotalPrice; //	总费用
    private double CompanyPayPrice; //	公司支付
    private double ExceedStandardPayPrice; //	超标个人支付

    /**
     * Go and back trains are each a TrainBaseParams and a transfer is a separate
     * SelectedTransferParams. A leg no constructor or setter fills stays null.
     */
    private TrainBaseParams GoSelectedTrainInfo; //	去程对应的列车信息
    private SelectedTransferParams TransferInfo; //	中转信息
    private TrainBaseParams BackSelectedTrainInfo;//	返程对应的列车信息
    private boolean IsChooseAdvanceQuietCoach; //	是否选择优先安静车厢
    private boolean IsTransfer; //	是否中转
    private String ReservationPassword; //	预约密码
    //抢票相关
    private boolean IsSnatch; //	是否抢票
    private SnatchInfoParams SnatchInfo; //	抢票信息
    //领导用车
    private boolean IsOA; //	是否是领导用车
    private String AuthorizationCode; //	领导用车授权码
    private String SelectOfficialUserName; //	选择审批人
    private String AppointVettingPersonID; //	指定审核人ID
    private String AppointVettingPersonName; //	指定审核人名称
    private String ViolationRankName; //	违背等级
    private String ViolationRankReason; //	违背理由
    private boolean IsAcptStanding; //	是否接受无座
    private BusinessItemEntity CustomItem; //	定制选项配置
    private String Purpose;//出行目的
    private List<AdditionProductEntity> AdditionProducts; //	附加产品
    private int DeliveryType; //	配送方式
    private String DeliveryAddress; //	配送地址

    /**
     * The older booking screen's form: the selected routes, travel type and addition products;
     * the settings add nothing to the request.
     */
    public ZalraLioParams(TrainNormalSettings setting, TrainRouteBean goRoute, TrainRouteBean backRoute,
                          int travelType, List<AdditionProductEntity> additionProducts) {
        // Unlike the QueryTrainBean constructor, this one sets no transfer, snatch, extend fields
        // or custom item. It stores the given product list itself, not a copy.
        this.TravelType = travelType;
        this.AdditionProducts = additionProducts;
        if (goRoute != null) {
            // The older route bean is converted by a TrainBaseParams constructor, the same class
            // the newer selections produce.
            this.GoSelectedTrainInfo = new TrainBaseParams(goRoute);
        }
        if (backRoute != null) {
            this.BackSelectedTrainInfo = new TrainBaseParams(backRoute);
        }
    }

    /**
     * The only method that writes delivery, so type and address are always set together.
     */
    public void setDeliveryInfo(int deliveryType, String deliveryAddress) {
        this.DeliveryType = deliveryType;
        this.DeliveryAddress = deliveryAddress;
    }

    public ZalraLioParams(QueryTrainBean queryTrainInfo, List<BookCellInfoEntity> otherInfoList) {
        if (queryTrainInfo != null) {
            this.TravelType = queryTrainInfo.getTravelType();
            // IsSnatch follows the query here, but SnatchInfo is left null until one of the
            // setSnatchInfo methods supplies it.
            this.IsSnatch = queryTrainInfo.isSnatch();

            SelectedRouteBean goSelectedTrain = queryTrainInfo.getSelectedRouteGo();
            // Each selected route is converted only when present, so a search with no back
            // selection leaves BackSelectedTrainInfo null.
            if (goSelectedTrain != null) {
                this.GoSelectedTrainInfo = new TrainBaseParams(goSelectedTrain);
            }
            TrainTransferEntity transferInfo = queryTrainInfo.getTransferInfo();
            if (transferInfo != null) {
                // IsTransfer is raised only when transfer info exists. The setters change it and
                // TransferInfo independently of each other.
                this.IsTransfer = true;
                this.TransferInfo = new SelectedTransferParams(transferInfo);
            }
            SelectedRouteBean backSelectedTrain = queryTrainInfo.getSelectedRouteBack();
            if (backSelectedTrain != null) {
                this.BackSelectedTrainInfo = new TrainBaseParams(backSelectedTrain);
            }
        }
        // Called before the loop, even when queryTrainInfo or the list is null, so the base class
        // receives every cell, including the two picked out below.
        super.setExtendFieldList(otherInfoList);
        if (otherInfoList != null && otherInfoList.size() > 0) {
            for (BookCellInfoEntity editInfo : otherInfoList) {
                // Type 1 cells give the custom item and type 2 the purpose; any other type is left
                // to the base class. A later cell of the same type overwrites an earlier one.
                if (editInfo.getType() == 1) {
                    this.CustomItem = editInfo.getBusinessItem();
                } else if (editInfo.getType() == 2) {
                    this.Purpose = editInfo.getValue();
                }
            }
        }
    }

    /**
     * Returns a new list holding the same passenger objects, in the order of Passengers, for which
     * StringUtils.containsIgnoreCase finds the passenger ID in firstPassengerList. It is empty
     * when the ID list is null or no passengers are set. For example, passengers A, B and C with
     * listed IDs of C and A give A then C.
     */
    public List<TrainPassengerEntity> buildFirstBookPsgs(List<String> firstPassengerList) {
        List<TrainPassengerEntity> bookPsgs = new ArrayList<>();
        if (firstPassengerList != null) {
            if (Passengers != null && Passengers.size() > 0) {
                for (TrainPassengerEntity passenger : Passengers) {
                    // Each passenger is tested on its own, so two passengers sharing a listed ID
                    // are both kept.
                    if (StringUtils.containsIgnoreCase(firstPassengerList, passenger.getPsgID())) {
                        bookPsgs.add(passenger);
                    }
                }
            }
        }
        return bookPsgs;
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

    public List<AttachFileEntity> getAttachFiles() {
        // Created and stored on first read, so this never returns null, and items added to the
        // returned list stay in the request.
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public TrainBaseParams getBackSelectedTrainInfo() {
        return BackSelectedTrainInfo;
    }

    public void setBackSelectedTrainInfo(TrainBaseParams backSelectedTrainInfo) {
        BackSelectedTrainInfo = backSelectedTrainInfo;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public TrainBaseParams getGoSelectedTrainInfo() {
        return GoSelectedTrainInfo;
    }

    public void setGoSelectedTrainInfo(TrainBaseParams goSelectedTrainInfo) {
        GoSelectedTrainInfo = goSelectedTrainInfo;
    }

    /**
     * Null until setPassengers is called, since neither constructor fills it.
     */
    public List<TrainPassengerEntity> getPassengers() {
        return Passengers;
    }


    public int getPayType() {
        return PayType;
    }

    public String getPurpose() {
        return Purpose;
    }

    public String getReservationPassword() {
        return ReservationPassword;
    }

    public void setReservationPassword(String reservationPassword) {
        ReservationPassword = reservationPassword;
    }

    public String getSelectOfficialUserName() {
        return SelectOfficialUserName;
    }

    public void setSelectOfficialUserName(String selectOfficialUserName) {
        SelectOfficialUserName = selectOfficialUserName;
    }

    public SnatchInfoParams getSnatchInfo() {
        return SnatchInfo;
    }

    public double getCompanyPayPrice() {
        return CompanyPayPrice;
    }

    public void setCompanyPayPrice(double companyPayPrice) {
        CompanyPayPrice = companyPayPrice;
    }

    public double getExceedStandardPayPrice() {
        return ExceedStandardPayPrice;
    }

    public void setExceedStandardPayPrice(double exceedStandardPayPrice) {
        ExceedStandardPayPrice = exceedStandardPayPrice;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public SelectedTransferParams getTransferInfo() {
        return TransferInfo;
    }

    public int getTravelType() {
        return TravelType;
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

    public boolean isAcptStanding() {
        return IsAcptStanding;
    }

    public boolean isChooseAdvanceQuietCoach() {
        return IsChooseAdvanceQuietCoach;
    }

    public boolean isOA() {
        return IsOA;
    }

    public boolean isSnatch() {
        return IsSnatch;
    }

    public boolean isTransfer() {
        return IsTransfer;
    }

    public void setAcptStanding(boolean acptStanding) {
        IsAcptStanding = acptStanding;
    }

    public void setChooseAdvanceQuietCoach(boolean chooseAdvanceQuietCoach) {
        IsChooseAdvanceQuietCoach = chooseAdvanceQuietCoach;
    }

    public void setOA(boolean OA) {
        IsOA = OA;
    }

    public void setPassengers(List<TrainPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public void setPayTypeInfo(PayTypeEntity payTypeInfo) {
        // A null pay type leaves the current PayType unchanged.
        if (payTypeInfo != null) {
            this.PayType = payTypeInfo.getPayType();
        }
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setSnatch(boolean snatch) {
        IsSnatch = snatch;
    }

    /**
     * When snatch is false the passed info is ignored and any SnatchInfo set earlier stays.
     */
    public void setSnatchInfo(boolean snatch, SnatchInfoParams snatchInfo) {
        this.IsSnatch = snatch;
        if (IsSnatch) {
            this.SnatchInfo = snatchInfo;
        }

    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTransfer(boolean transfer) {
        IsTransfer = transfer;
    }

    public void setTransferInfo(SelectedTransferParams transferInfo) {
        TransferInfo = transferInfo;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setUploadAttachFiles(List<OrderFileEntity> imgList) {
        // Replaces any earlier attachments, so a null or empty list clears them.
        AttachFiles = new ArrayList<>();

        if (imgList != null && imgList.size() > 0) {
            // Files that StringUtils.isNotEmpty rejects by URL are skipped and use up no index:
            // URLs a, empty and c give attachments numbered 0 and 1.
            int index = 0;
            for (OrderFileEntity img : imgList) {
                if (StringUtils.isNotEmpty(img.getFileUrl())) {
                    this.AttachFiles.add(new AttachFileEntity(index++, img));
                }
            }
        }
    }

    /**
     * Sets the info without touching IsSnatch, unlike the two-argument form.
     */
    public void setSnatchInfo(SnatchInfoParams snatchInfo) {
        SnatchInfo = snatchInfo;
    }
}
