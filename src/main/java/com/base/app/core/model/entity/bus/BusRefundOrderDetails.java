/*
 * Carries a bus refund order's details as read from JSON. That includes statuses, amounts,
 * attachments, passengers, contacts, the trip and page buttons. It derives a formatted booking
 * time and a fee breakdown for display. initSetting passes the order's own TravelType to the base
 * settings, so this object must be filled in before that call.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BusRefundOrderDetails extends BaseOrderSettingEntity
{
    /**
     * Gson reads this from either "PageBtnInfo" or "ButtonInfoVo" and writes it as "PageBtnInfo".
     */
    @SerializedName(alternate = "ButtonInfoVo", value = "PageBtnInfo")
    private ButtonInfoEntity PageBtnInfo;
    /**
     * This defaults to 0 until JSON or setTravelType fills it. initSetting reads it at call time.
     */
    private int TravelType;
    private String OrderId;//	String	订单ID
    private String OrderNo;//	String	订单号
    private int OrderStatus;//	Int	订单状态
    private String OrderStatusDesc;//	String	订单状态描述
    /**
     * Gson reads this from "VettingStatus" or "ApprovalStatus". The description field below
     * follows the same pattern.
     */
    @SerializedName(alternate = "ApprovalStatus", value = "VettingStatus")
    private int VettingStatus;//	int	订单审批状态
    @SerializedName(alternate = "ApprovalStatusDesc", value = "VettingStatusDesc")
    private String VettingStatusDesc;//	String	订单审批状态描述
    private int RefundStatus;//	int	退票状态
    private String RefundStatusDesc;//	String	退票状态描述
    private String RefundId;//	String	退票ID
    private String RefundNo;//	String	退票单号
    private String CreateTime;//	String	订单创建时间
    private String RefundReason;//	String	退票原因
    /**
     * getPriceDetails does not include this total. Only the two fee fields are itemised.
     */
    private double RefundTotalAmount;//	Decimal	退票金额
    private double TotalRefundServiceFee;//	Decimal?	退票服务费
    private double TotalRefundFee;//退票手续费
    /**
     * Any of three JSON keys fills this list. getAttachFiles replaces a null value with an empty
     * list.
     */
    @SerializedName(alternate = {"EnclosureList", "Enclosures"}, value = "AttachFiles")
    private List<FileEntity> AttachFiles;
    /**
     * The refund response may send this under "RefundPassengerInfoList". Both keys end up in this
     * one list.
     */
    @SerializedName(alternate = "RefundPassengerInfoList", value = "Passengers")
    private List<BusPassengerEntity> Passengers;//乘客信息
    private List<ContactEntity> Contacts;//		联系人信息集合
    private BusTripInfoEntity TripInfo;

    /**
     * Here the caller supplies the business type, and TravelType comes from this object. Called
     * before the data is filled in, it passes 0.
     */
    public void initSetting(SettingEntity setting, int businessType)
    {
        super.initSetting(setting, businessType, TravelType);
    }

    /**
     * A null CreateTime gives "". Otherwise DateUtils.convertForStr reformats the string to the
     * "yyyy-MM-dd HH:mm" pattern.
     */
    public String getBookTimeYMDHM()
    {
        return (CreateTime != null) ? DateUtils.convertForStr(CreateTime, "yyyy-MM-dd HH:mm") : "";
    }

    /**
     * 巴士退票费用明细：退票手续费与退票服务费，金额为0时不显示
     */
    public List<PriceGroupEntity> getPriceDetails()
    {
        // The result always holds exactly one group, even when both fees are zero. In that case
        // the group's charge list is empty.
        List<PriceGroupEntity> priceGroups = new ArrayList<>();
        // The group has an empty title, because the refund breakdown has no heading.
        PriceGroupEntity price = new PriceGroupEntity("");
        List<PriceDetailsEntity> priceDetails = new ArrayList<>();
        // With TotalRefundFee 5 and TotalRefundServiceFee 0, one entry labelled RefundFee with
        // amount 5 is added. Negative amounts are skipped just as zero is, because the test is >
        // 0.
        if (TotalRefundFee > 0)
            priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.RefundFee), TotalRefundFee));
        if (TotalRefundServiceFee > 0)
            priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), TotalRefundServiceFee));
        // The charge list is attached after both checks, so its order is always the refund fee
        // first, then the service fee.
        price.setChargeList(priceDetails);
        priceGroups.add(price);
        return priceGroups;
    }

    public int getTravelType()
    {
        return TravelType;
    }

    public void setTravelType(int travelType)
    {
        TravelType = travelType;
    }

    public ButtonInfoEntity getPageBtnInfo()
    {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo)
    {
        PageBtnInfo = pageBtnInfo;
    }

    public String getOrderId()
    {
        return OrderId;
    }

    public void setOrderId(String orderId)
    {
        OrderId = orderId;
    }

    public String getOrderNo()
    {
        return OrderNo;
    }

    public void setOrderNo(String orderNo)
    {
        OrderNo = orderNo;
    }

    public int getOrderStatus()
    {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus)
    {
        OrderStatus = orderStatus;
    }

    public String getOrderStatusDesc()
    {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc)
    {
        OrderStatusDesc = orderStatusDesc;
    }

    public int getVettingStatus()
    {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus)
    {
        VettingStatus = vettingStatus;
    }

    public String getVettingStatusDesc()
    {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String vettingStatusDesc)
    {
        VettingStatusDesc = vettingStatusDesc;
    }

    public int getRefundStatus()
    {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus)
    {
        RefundStatus = refundStatus;
    }

    public String getRefundStatusDesc()
    {
        return RefundStatusDesc;
    }

    public void setRefundStatusDesc(String refundStatusDesc)
    {
        RefundStatusDesc = refundStatusDesc;
    }

    public String getRefundId()
    {
        return RefundId;
    }

    public void setRefundId(String refundId)
    {
        RefundId = refundId;
    }

    public String getRefundNo()
    {
        return RefundNo;
    }

    public void setRefundNo(String refundNo)
    {
        RefundNo = refundNo;
    }

    public String getCreateTime()
    {
        return CreateTime;
    }

    public void setCreateTime(String createTime)
    {
        CreateTime = createTime;
    }

    public String getRefundReason()
    {
        return RefundReason;
    }

    public void setRefundReason(String refundReason)
    {
        RefundReason = refundReason;
    }

    public double getRefundTotalAmount()
    {
        return RefundTotalAmount;
    }

    public void setRefundTotalAmount(double refundTotalAmount)
    {
        RefundTotalAmount = refundTotalAmount;
    }

    public double getTotalRefundServiceFee()
    {
        return TotalRefundServiceFee;
    }

    public void setTotalRefundServiceFee(double totalRefundServiceFee)
    {
        TotalRefundServiceFee = totalRefundServiceFee;
    }

    public double getTotalRefundFee()
    {
        return TotalRefundFee;
    }

    public void setTotalRefundFee(double totalRefundFee)
    {
        TotalRefundFee = totalRefundFee;
    }

    public List<BusPassengerEntity> getPassengers()
    {
        return Passengers;
    }

    public void setPassengers(List<BusPassengerEntity> passengers)
    {
        Passengers = passengers;
    }

    public List<ContactEntity> getContacts()
    {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts)
    {
        Contacts = contacts;
    }

    public BusTripInfoEntity getTripInfo()
    {
        return TripInfo;
    }

    public void setTripInfo(BusTripInfoEntity tripInfo)
    {
        TripInfo = tripInfo;
    }

    /**
     * An empty list is created and stored on first access when the field is null, so callers can
     * iterate without a null check.
     */
    public List<FileEntity> getAttachFiles()
    {
        if (AttachFiles == null)
            AttachFiles = new ArrayList<>();
        return AttachFiles;
    }

    public void setAttachFiles(List<FileEntity> attachFiles)
    {
        AttachFiles = attachFiles;
    }
}
