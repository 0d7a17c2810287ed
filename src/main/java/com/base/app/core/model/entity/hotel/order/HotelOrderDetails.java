/*
 * Holds the details of one hotel order: status, dates, room and night counts, guests, payment,
 * refund, approval and display fields, each kept in a private field with a getter and setter. Its
 * derived methods read those fields and build display lists and strings. Grouping guests by room
 * sorts the shared Guests list in place. buildPriceGroups builds a bed-type-and-room label once
 * and passes it to both the online and the pay-at-hotel price entities. buildPayInfos prefers the
 * PayInfos list and otherwise gathers three single payment entries, and isPayInfo uses it. A few
 * getters create an empty object or list when the field is null and store it back.
 */
package com.base.app.core.model.entity.hotel.order;

import com.base.app.core.R;
import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.app.core.model.entity.hotel.book.HotelCancelRulePolicyEntity;
import com.base.app.core.model.entity.hotel.book.HotelMemberCardOrderEntity;
import com.base.app.core.model.entity.hotel.other.CreditCardEntity;
import com.base.app.core.model.entity.hotel.other.HotelBedInfoEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomOrderEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity;
import com.base.app.core.model.entity.hotel.other.HotelImportantNoticeEntity;
import com.base.app.core.model.entity.hotel.other.HotelInvoiceTagEntity;
import com.base.app.core.model.entity.hotel.price.HotelCheckInPayInfoEntity;
import com.base.app.core.model.entity.hotel.price.HotelOnlinePayInfoEntity;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.price.BookingRewardEntity;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceGroupEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;
import com.base.app.core.model.entity.price.PayInfoEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankEntity;
import com.base.app.core.model.entity.remind.RemindEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingFlowNodeEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 酒店订单详情
 */
public class HotelOrderDetails extends BaseExtendFieldOrderParams {

    private boolean IsSelfPay;
    private String AuthorizationCode;//授权码
    private String HotelConfirmNumber;//确认号
    private String OrderID;
    private int OrderType;
    private int BookingSource;
    private int PayType;//支付方式
    private String OrderNumber;//订单号
    private int OrderStatus;
    private String OrderStatusDesc;
    private int VettingStatus;
    private String VettingStatusDesc;
    private double TotalPrice;
    private double CompanyPayPrice;
    private double TotalRoomPrice;
    /**
     * Read only through getBookTimeYMDHM in the derived code, reformatted there with a
     * year-to-minute pattern.
     */
    private String BookDate;
    private String CheckInDate;
    private String CheckOutDate;
    /**
     * Used by getDateRoomNight as text and by buildPriceGroups as a count. getBedTypeAndRoom shows
     * a room count only when this is above zero.
     */
    private int RoomAmount;
    private int NightAmount;
    /**
     * getHotelInfo fills this with an empty object when null, but getBedTypeAndRoom reads the
     * field directly and checks for null itself, so building a label never creates one.
     */
    private OrderHotelInfoEntity HotelInfo;
    /**
     * getHotelGuestByRoomList sorts this list in place, so the order seen by buildPsgNameList and
     * getGuests can differ before and after that call.
     */
    private List<HotelGuestEntity> Guests;
    private List<ContactEntity> Contacts;
    /**
     * When set, buildPriceGroups always adds an online-payment group for it, even when its total
     * is zero.
     */
    private HotelOnlinePayInfoEntity OnlinePayInfo;
    private String GuaranteeType;
    private HotelMemberCardOrderEntity HotelMemberCardInfo;
    /**
     * Turned into reminder entries by getTipList, one entry per notice in list order.
     */
    private List<HotelImportantNoticeEntity> ImportantNotice;
    private String Purpose;
    private String SpecificRequirements;
    /**
     * Only its bed type is read, by getServicePreferences, and only when non-empty.
     */
    private HotelBedInfoEntity SelectedHotelBedInfo;//用户选择的床型
    private List<OrderFileEntity> AttachFiles;
    private HotelCancelRulePolicyEntity CancelRuleV2;//取消政策
    private List<HotelRefundOrderEntity> RefundOrders;
    private String ReasonCode;
    private String RefundTypeDesc;//申请退单
    private String RefundOrderID;
    private String RefundOrderNumber;
    private String CheckInVoucherUrl;
    //订单结算信息
    private PayInfoEntity PayInfo;
    /**
     * When this list is non-empty, buildPayInfos returns it as is and ignores PayInfo,
     * ExceedStandardPayInfo and TravelBeanPayInfo.
     */
    private List<PayInfoEntity> PayInfos;//订单结算集合
    private PayInfoEntity TravelBeanPayInfo;//旅行豆支付信息
    private String ReBookingSearchKey;

    private VettingHandleInfoEntity VettingHandleInfo;//审批处理信息
    private List<VettingFlowNodeEntity> OrderApprovalFlowNodeInfos;//审核状态节点
    private boolean IsAllowJumpTripApplicationForm;//是否可跳转出差申请单
    private String DisplayStatusDesc;//用户展示的状态文案
    private String DisplayStatusName;
    private ButtonInfoEntity PageBtnInfo;//页面的按钮信息
    private int TravelType;
    private String CustomItem;//定制需求
    private CreditCardEntity CreditCard;

    /**
     * Adds a pay-at-hotel price group only when its total is above zero; a zero or negative total
     * leaves the group out.
     */
    private HotelCheckInPayInfoEntity CheckInPayInfo;//到店支付信息

    /**
     * Each reward becomes one detail line under a single item built by buildLxd. A null or empty
     * list yields no invoice lines at all.
     */
    private List<BookingRewardEntity> BookingRewards;//连住无忧返现
    /**
     * 连住无忧返现文案
     */
    private String LxdRewardDesc;
    private OrderTravelRankEntity OrderDetailViolateRankResult;
    //是否超标支付
    private boolean IsExceedStandardPay;
    /**
     * Third-to-last fallback source in buildPayInfos, placed after PayInfo and before
     * TravelBeanPayInfo.
     */
    private PayInfoEntity ExceedStandardPayInfo;//超标支付信息(现付部分)
    private double ExceedStandardPayPrice;
    private int ApplicationFormType;//申请单类型
    private String ArrivalTime;//到店时间填写
    private String BookingSourceDesc;
    private String ConfirmRuleDesc;//带支付方式的确认规则
    private String ConfirmTypeName;//预订确认类型名称，如即时确认
    private HotelInvoiceTagEntity InvoiceDesc;

    //超过取消时间申请退款提示
    private String MoreThanCancelTimeApplyRefundRemind;

    //////////////////本地其它计算逻辑

    /**
     * 客规特协
     */
    public List<RemindEntity> getTipList() {
        // Builds a new list on each call. A null or empty notice list gives an empty list, never
        // null. Each notice keeps its position and is mapped by category and text.
        List<RemindEntity> list = new ArrayList<>();
        if (ImportantNotice != null && ImportantNotice.size() > 0) {
            for (HotelImportantNoticeEntity importantNoticeEntity : ImportantNotice) {
                list.add(new RemindEntity(importantNoticeEntity.getCategory(), importantNoticeEntity.getText()));
            }
        }

        return list;
    }

    /**
     * 入住人姓名集合
     */
    public List<String> buildPsgNameList() {
        // Names follow the current order of Guests, which is the sorted order if
        // getHotelGuestByRoomList has already run. A guest whose name is null adds a null entry.
        List<String> list = new ArrayList<>();
        if (Guests != null && Guests.size() > 0) {
            for (HotelGuestEntity guestEntity : Guests) {
                list.add(guestEntity.getName());
            }
        }

        return list;
    }

    /**
     * 按房间号分组的入住人
     */
    public List<HotelGuestByRoomOrderEntity> getHotelGuestByRoomList() {
        // Returns an empty list when Guests is null or empty, so callers can iterate the result
        // without checks.
        List<HotelGuestByRoomOrderEntity> roomGuestList = new ArrayList<>();
        if (Guests != null && Guests.size() > 0) {
            // Sorting here changes the stored Guests list itself and also any list handed in
            // through setGuests. Collections.sort is stable, so guests the comparator ranks equal
            // keep their earlier order.
            Collections.sort(Guests, HotelGuestEntity::compareByGuestToRoomNo);
            // A LinkedHashMap keeps keys in first-seen order. A plain HashMap would lose the room
            // order that the sort just set up.
            Map<String, List<HotelGuestEntity>> roomGuestMap = new LinkedHashMap<>();
            for (HotelGuestEntity hotelGuestEntity : Guests) {
                String roomNo = hotelGuestEntity.getGuestToRoomNo();
                // Example: if the sort leaves A in room "1" and B and C in room "2", the map ends
                // as "1" -> [A] and "2" -> [B, C].
                List<HotelGuestEntity> guestEntities = roomGuestMap.get(roomNo);
                if (guestEntities == null) {
                    guestEntities = new ArrayList<>();
                    roomGuestMap.put(roomNo, guestEntities);
                }
                guestEntities.add(hotelGuestEntity);
            }
            // Rooms come out in insertion order, which follows the sort by room number. The sort
            // also fixes the order of guests within each room. Guests with a null room number share one
            // group under a null key.
            for (Map.Entry<String, List<HotelGuestEntity>> stringListEntry : roomGuestMap.entrySet()) {
                // Each room group wraps the map's own list, so the group holds the same guest
                // objects as Guests.
                roomGuestList.add(new HotelGuestByRoomOrderEntity(stringListEntry.getKey(), stringListEntry.getValue()));
            }
        }
        return roomGuestList;
    }

    public String getDateRoomNight() {
        // Formats check-in and check-out with the month-day pattern, joins them with a hyphen,
        // then adds a space and the room-and-night string. Example: RoomAmount 2 and NightAmount 3
        // pass "2" and "3" to that string.
        return DateHelper.formatDateString(CheckInDate, "MM月dd日") + "-" + DateHelper.formatDateString(CheckOutDate, "MM月dd日") + " " + ResourceHelper.formatResWithTwoStrings(R.string.RoomAndNight_x_x, String.valueOf(RoomAmount), String.valueOf(NightAmount));
    }

    //预定时间（年月日-时分）
    public String getBookTimeYMDHM() {
        // Formats BookDate with the year-month-day hour:minute pattern; a null or unparsable
        // BookDate is handled by DateHelper.
        return DateHelper.formatDateString(BookDate, "yyyy-MM-dd HH:mm");
    }

    /**
     * 床型+房间数
     */
    public String getBedTypeAndRoom(int roomNumber) {
        // Parts are joined with no separator. Example: bed type "大床" and roomNumber 2 give the bed
        // type, then " X ", then the Room_x text for 2.
        List<String> list = new ArrayList<>();
        if (HotelInfo != null && StringUtils.isNotEmpty(HotelInfo.getBedType())) {
            list.add(HotelInfo.getBedType());
        }

        // The " X " joiner is added only together with a positive count, so a bed type alone is
        // never followed by a trailing "X".
        if (roomNumber > 0) {
            list.add(" X ");
            list.add(ResourceHelper.formatResWithNumber(R.string.Room_x, roomNumber));
        }

        return StringUtils.joinNonEmpty("", list);
    }

    /**
     * 服务偏好 组合数据
     */
    public String getServicePreferences() {
        // Combines the chosen bed type and the specific requirements, in that order, with a single
        // space; either part is dropped when empty.
        List<String> list = new ArrayList<>();
        if (getSelectedHotelBedInfo() != null && StringUtils.isNotEmpty(getSelectedHotelBedInfo().getBedType())) {
            list.add(getSelectedHotelBedInfo().getBedType());
        }
        if (StringUtils.isNotEmpty(getSpecificRequirements())) {
            list.add(getSpecificRequirements());
        }
        return StringUtils.joinNonEmpty(" ", list);
    }


    /**
     * 开票明细 - 构造-连住无忧返现
     */
    public List<HsPriceItemEntity> buildLxd() {
        // With rewards present the result always has two items: a blank separator item first, then
        // one item titled with the delivery-after-booking string that carries the reward details.
        // Otherwise the list is empty.
        List<HsPriceItemEntity> itemEntities = new ArrayList<>();
        if (BookingRewards != null && BookingRewards.size() > 0) {
            itemEntities.add(new HsPriceItemEntity());//分割
            HsPriceItemEntity lxdItem = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.DeliveryAfterSuccessfulBooking));
            List<HsPriceDetailItemEntity> lxdItemDetail = new ArrayList<>();
            for (BookingRewardEntity bookingRewardEntity : BookingRewards) {
                HsPriceDetailItemEntity entity = new HsPriceDetailItemEntity(bookingRewardEntity.getName(), bookingRewardEntity.getValue());
                // Only rewards of type 0 are tagged with item type 6; every other type keeps the
                // item type the constructor gives it.
                if (bookingRewardEntity.getBookingRewardType() == 0)
                    entity.setItemType(6);
                lxdItemDetail.add(entity);
            }
            lxdItem.setItemsDetails(lxdItemDetail);
            itemEntities.add(lxdItem);
        }
        return itemEntities;
    }

    /**
     * 结算集合数据
     */
    public List<PayInfoEntity> buildPayInfos() {
        // Returns the field's own list rather than a copy, so a caller that changes the result
        // also changes PayInfos.
        if (PayInfos != null && PayInfos.size() > 0) {//存在集合值走集合数据
            return PayInfos;
        }

        // Fallback order is settlement, then excess payment, then travel beans. Null entries are
        // skipped, so with all three null the result is an empty list.
        List<PayInfoEntity> payInfoEntities = new ArrayList<>();
        if (PayInfo != null) {//结算信息
            payInfoEntities.add(PayInfo);
        }
        if (ExceedStandardPayInfo != null) {//超标支付信息(现付部分)
            payInfoEntities.add(ExceedStandardPayInfo);
        }
        if (TravelBeanPayInfo != null) {//旅行豆现付数据
            payInfoEntities.add(TravelBeanPayInfo);
        }
        return payInfoEntities;
    }

    /**
     * 开票明细构造
     */
    public List<HsPriceGroupEntity> buildPriceGroups() {
        // Computed once from RoomAmount and passed to both price groups so they show the same
        // label.
        String bedTypeAndRoom = getBedTypeAndRoom(RoomAmount);//床型 + 房间数
        List<HsPriceGroupEntity> priceGroups = new ArrayList<>();
        // Group order is fixed: online payment first, then pay-at-hotel. The online group's amount
        // comes from the actual total price of OnlinePayInfo.
        if (getOnlinePayInfo() != null) {
            HsPriceGroupEntity priceGroup = new HsPriceGroupEntity(ResourceHelper.getAppString(R.string.OnlinePayment), getOnlinePayInfo().getActualTotalPrice());
            priceGroup.setItemList(getOnlinePayInfo().buildPriceItemGroups(true, RoomAmount, bedTypeAndRoom));
            priceGroups.add(priceGroup);
        }
        if (getCheckInPayInfo() != null && getCheckInPayInfo().getCheckInPayTotalPrice() > 0) {
            // The group amount is the same check-in total that passed the positive check above.
            HsPriceGroupEntity priceGroup = new HsPriceGroupEntity(ResourceHelper.getAppString(R.string.HotelPayInStore), getCheckInPayInfo().getCheckInPayTotalPrice());
            // Marks the pay-at-hotel amount as approximate through the group prefix.
            priceGroup.setPrefix(ResourceHelper.getAppString(R.string.ApproxPay));
            priceGroup.setItemList(getCheckInPayInfo().buildPriceItemGroups(RoomAmount, bedTypeAndRoom));
            priceGroups.add(priceGroup);
        }
        return priceGroups;
    }

    /**
     * 结算是否存在数据
     */
    public boolean isPayInfo() {
        // True when PayInfos is non-empty or when any of PayInfo, ExceedStandardPayInfo or
        // TravelBeanPayInfo is set, because buildPayInfos covers all of these cases.
        List<PayInfoEntity> payInfoEntities = buildPayInfos();
        return payInfoEntities != null && payInfoEntities.size() > 0;
    }

    ///////////////////////////////////////////////Set Get
    public boolean isSelfPay() {
        return IsSelfPay;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public String getHotelConfirmNumber() {
        return HotelConfirmNumber;
    }

    public String getOrderID() {
        return OrderID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public int getPayType() {
        return PayType;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public double getCompanyPayPrice() {
        return CompanyPayPrice;
    }

    public double getTotalRoomPrice() {
        return TotalRoomPrice;
    }

    public String getBookDate() {
        return BookDate;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public int getNightAmount() {
        return NightAmount;
    }

    public OrderHotelInfoEntity getHotelInfo() {
        // Creates and stores an empty hotel info on first access when none was set, so every later
        // call returns that same object instead of null.
        if (HotelInfo == null) {
            HotelInfo = new OrderHotelInfoEntity();
        }
        return HotelInfo;
    }

    public List<HotelGuestEntity> getGuests() {
        // Stores the new empty list in the field, so later grouping and name building see a
        // non-null but empty list and return empty results.
        if (Guests == null) {
            Guests = new ArrayList<>();
        }
        return Guests;
    }

    public List<ContactEntity> getContacts() {
        // Unlike getGuests, this can return null when no contacts were set.
        return Contacts;
    }

    public HotelOnlinePayInfoEntity getOnlinePayInfo() {
        return OnlinePayInfo;
    }

    public String getGuaranteeType() {
        return GuaranteeType;
    }

    public HotelMemberCardOrderEntity getHotelMemberCardInfo() {
        return HotelMemberCardInfo;
    }

    public List<HotelImportantNoticeEntity> getImportantNotice() {
        return ImportantNotice;
    }

    public String getPurpose() {
        return Purpose;
    }

    public String getSpecificRequirements() {
        return SpecificRequirements;
    }

    public HotelBedInfoEntity getSelectedHotelBedInfo() {
        return SelectedHotelBedInfo;
    }

    public List<OrderFileEntity> getAttachFiles() {
        // Stores the empty list back, so items added to the returned list are kept in AttachFiles.
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public HotelCancelRulePolicyEntity getCancelRuleV2() {
        return CancelRuleV2;
    }

    public List<HotelRefundOrderEntity> getRefundOrders() {
        // Same lazy pattern as getAttachFiles: the returned list is the stored field, never null.
        if (RefundOrders == null) {
            RefundOrders = new ArrayList<>();
        }
        return RefundOrders;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getRefundTypeDesc() {
        return RefundTypeDesc;
    }

    public String getRefundOrderID() {
        return RefundOrderID;
    }

    public String getRefundOrderNumber() {
        return RefundOrderNumber;
    }

    public String getCheckInVoucherUrl() {
        return CheckInVoucherUrl;
    }

    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public List<PayInfoEntity> getPayInfos() {
        // Returns the raw field, which may be null. buildPayInfos gives the merged, non-null view.
        return PayInfos;
    }

    public boolean isExceedStandardPay() {
        return IsExceedStandardPay;
    }

    public PayInfoEntity getExceedStandardPayInfo() {
        return ExceedStandardPayInfo;
    }

    public double getExceedStandardPayPrice() {
        return ExceedStandardPayPrice;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setSelfPay(boolean selfPay) {
        IsSelfPay = selfPay;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setHotelConfirmNumber(String hotelConfirmNumber) {
        HotelConfirmNumber = hotelConfirmNumber;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setCompanyPayPrice(double companyPayPrice) {
        CompanyPayPrice = companyPayPrice;
    }

    public void setTotalRoomPrice(double totalRoomPrice) {
        TotalRoomPrice = totalRoomPrice;
    }

    public void setBookDate(String bookDate) {
        BookDate = bookDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public void setNightAmount(int nightAmount) {
        NightAmount = nightAmount;
    }

    public void setHotelInfo(OrderHotelInfoEntity hotelInfo) {
        HotelInfo = hotelInfo;
    }

    public void setGuests(List<HotelGuestEntity> guests) {
        // The list is stored by reference, and getHotelGuestByRoomList later sorts it in place.
        Guests = guests;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public void setOnlinePayInfo(HotelOnlinePayInfoEntity onlinePayInfo) {
        OnlinePayInfo = onlinePayInfo;
    }

    public void setGuaranteeType(String guaranteeType) {
        GuaranteeType = guaranteeType;
    }

    public void setHotelMemberCardInfo(HotelMemberCardOrderEntity hotelMemberCardInfo) {
        HotelMemberCardInfo = hotelMemberCardInfo;
    }

    public void setImportantNotice(List<HotelImportantNoticeEntity> importantNotice) {
        ImportantNotice = importantNotice;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setSpecificRequirements(String specificRequirements) {
        SpecificRequirements = specificRequirements;
    }

    public void setSelectedHotelBedInfo(HotelBedInfoEntity selectedHotelBedInfo) {
        SelectedHotelBedInfo = selectedHotelBedInfo;
    }

    public void setAttachFiles(List<OrderFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public void setCancelRuleV2(HotelCancelRulePolicyEntity cancelRuleV2) {
        CancelRuleV2 = cancelRuleV2;
    }

    public void setRefundOrders(List<HotelRefundOrderEntity> refundOrders) {
        RefundOrders = refundOrders;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public void setRefundTypeDesc(String refundTypeDesc) {
        RefundTypeDesc = refundTypeDesc;
    }

    public void setRefundOrderID(String refundOrderID) {
        RefundOrderID = refundOrderID;
    }

    public void setRefundOrderNumber(String refundOrderNumber) {
        RefundOrderNumber = refundOrderNumber;
    }

    public void setCheckInVoucherUrl(String checkInVoucherUrl) {
        CheckInVoucherUrl = checkInVoucherUrl;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        PayInfo = payInfo;
    }

    public void setPayInfos(List<PayInfoEntity> payInfos) {
        // A non-empty list set here takes precedence over the single payment entries in
        // buildPayInfos and isPayInfo.
        PayInfos = payInfos;
    }

    public void setExceedStandardPay(boolean exceedStandardPay) {
        IsExceedStandardPay = exceedStandardPay;
    }

    public void setExceedStandardPayInfo(PayInfoEntity exceedStandardPayInfo) {
        ExceedStandardPayInfo = exceedStandardPayInfo;
    }

    public void setExceedStandardPayPrice(double exceedStandardPayPrice) {
        ExceedStandardPayPrice = exceedStandardPayPrice;
    }

    public String getReBookingSearchKey() {
        return ReBookingSearchKey;
    }

    public void setReBookingSearchKey(String reBookingSearchKey) {
        ReBookingSearchKey = reBookingSearchKey;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public VettingHandleInfoEntity getVettingHandleInfo() {
        return VettingHandleInfo;
    }

    public void setVettingHandleInfo(VettingHandleInfoEntity vettingHandleInfo) {
        VettingHandleInfo = vettingHandleInfo;
    }

    public List<VettingFlowNodeEntity> getOrderApprovalFlowNodeInfos() {
        return OrderApprovalFlowNodeInfos;
    }

    public void setOrderApprovalFlowNodeInfos(List<VettingFlowNodeEntity> orderApprovalFlowNodeInfos) {
        OrderApprovalFlowNodeInfos = orderApprovalFlowNodeInfos;
    }

    public boolean isAllowJumpTripApplicationForm() {
        return IsAllowJumpTripApplicationForm;
    }

    public void setAllowJumpTripApplicationForm(boolean allowJumpTripApplicationForm) {
        IsAllowJumpTripApplicationForm = allowJumpTripApplicationForm;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        VettingStatusDesc = vettingStatusDesc;
    }

    public String getDisplayStatusDesc() {
        return DisplayStatusDesc;
    }

    public void setDisplayStatusDesc(String displayStatusDesc) {
        DisplayStatusDesc = displayStatusDesc;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(String customItem) {
        CustomItem = customItem;
    }

    public CreditCardEntity getCreditCard() {
        return CreditCard;
    }

    public void setCreditCard(CreditCardEntity creditCard) {
        CreditCard = creditCard;
    }

    public HotelCheckInPayInfoEntity getCheckInPayInfo() {
        return CheckInPayInfo;
    }

    public void setCheckInPayInfo(HotelCheckInPayInfoEntity checkInPayInfo) {
        CheckInPayInfo = checkInPayInfo;
    }

    public List<BookingRewardEntity> getBookingRewards() {
        return BookingRewards;
    }

    public void setBookingRewards(List<BookingRewardEntity> bookingRewards) {
        // Read by buildLxd; setting null or an empty list removes the reward lines from the
        // invoice details.
        BookingRewards = bookingRewards;
    }

    public String getLxdRewardDesc() {
        return LxdRewardDesc;
    }

    public void setLxdRewardDesc(String lxdRewardDesc) {
        LxdRewardDesc = lxdRewardDesc;
    }

    public OrderTravelRankEntity getOrderDetailViolateRankResult() {
        return OrderDetailViolateRankResult;
    }

    public void setOrderDetailViolateRankResult(OrderTravelRankEntity orderDetailViolateRankResult) {
        OrderDetailViolateRankResult = orderDetailViolateRankResult;
    }

    public PayInfoEntity getTravelBeanPayInfo() {
        return TravelBeanPayInfo;
    }

    public void setTravelBeanPayInfo(PayInfoEntity travelBeanPayInfo) {
        TravelBeanPayInfo = travelBeanPayInfo;
    }

    public String getBookingSourceDesc() {
        return BookingSourceDesc;
    }

    public void setBookingSourceDesc(String bookingSourceDesc) {
        BookingSourceDesc = bookingSourceDesc;
    }

    public String getConfirmRuleDesc() {
        return ConfirmRuleDesc;
    }

    public void setConfirmRuleDesc(String confirmRuleDesc) {
        ConfirmRuleDesc = confirmRuleDesc;
    }

    public String getConfirmTypeName() {
        return ConfirmTypeName;
    }

    public void setConfirmTypeName(String confirmTypeName) {
        ConfirmTypeName = confirmTypeName;
    }

    public HotelInvoiceTagEntity getInvoiceDesc() {
        return InvoiceDesc;
    }

    public void setInvoiceDesc(HotelInvoiceTagEntity invoiceDesc) {
        InvoiceDesc = invoiceDesc;
    }

    public String getMoreThanCancelTimeApplyRefundRemind() {
        return MoreThanCancelTimeApplyRefundRemind;
    }

    public void setMoreThanCancelTimeApplyRefundRemind(String moreThanCancelTimeApplyRefundRemind) {
        MoreThanCancelTimeApplyRefundRemind = moreThanCancelTimeApplyRefundRemind;
    }
}
