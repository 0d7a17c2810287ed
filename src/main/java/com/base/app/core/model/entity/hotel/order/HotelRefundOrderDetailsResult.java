/*
 * Holds the details of a hotel refund order, filled through its setters: refund identity and
 * status, stay dates and counts, guests, hotel info, cancel rule, price and notices. Three helpers
 * derive display values from those fields. getDateRoomNight joins the stay dates with the room and
 * night counts. getHotelGuestByRoomList sorts the stored guest list in place and groups it by
 * room. getTipList turns each important notice into a reminder entry. The helpers read whatever
 * the fields hold when they are called, so they give meaningful output only after the fields are
 * set.
 */
package com.base.app.core.model.entity.hotel.order;

import com.base.app.core.R;
import com.base.app.core.model.entity.hotel.book.HotelCancelRulePolicyEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomOrderEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity;
import com.base.app.core.model.entity.hotel.other.HotelImportantNoticeEntity;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.remind.RemindEntity;
import com.base.app.core.widget.calendar.util.DateTools;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelRefundOrderDetailsResult {
    /// <summary>
    /// 退款单ID
    /// </summary>
    private String RefundOrderID;
    /// <summary>
    /// 退款单号
    /// </summary>
    private String RefundOrderNumber;
    /// <summary>
    /// 原订单ID
    /// </summary>
    private String OriginOrderID;
    /// <summary>
    /// 原订单号
    /// </summary>
    private String OriginOrderNumber;
    /// <summary>
    /// 退款单完整状态
    /// </summary>
    private int OrderStatus;
    /// <summary>
    /// 退款单完整状态描述
    /// </summary>
    private String OrderStatusDesc;
    /// <summary>
    /// 退款日期
    /// </summary>
    private String RefundDate;
    /// <summary>
    /// 备注（退款原因）
    /// </summary>
    private String RefundReason;
    /// <summary>
    /// 出行类型
    /// </summary>
    private int TravelType;
    /// <summary>
    /// 页面按钮信息
    /// </summary>
    private ButtonInfoEntity PageBtnInfo;
    /// <summary>
    /// 页面显示的状态名称
    /// </summary>
    private String DisplayStatusName;
    /// <summary>
    /// 状态描述
    /// </summary>
    private String DisplayStatusDesc;
    /// <summary>
    /// 是否允许跳转到差旅申请单
    /// </summary>
    private boolean IsAllowJumpTripApplicationForm;
    /// <summary>
    /// 申请单类型
    /// </summary>
    private int ApplicationFormType;

    //------------------------酒店订单部分信息开始------------------------
    /// <summary>
    /// 入住日期
    /// </summary>
    private String CheckInDate;
    /// <summary>
    /// 离店日期
    /// </summary>
    private String CheckOutDate;
    /// <summary>
    /// 房晚数
    /// </summary>
    private int NightAmount;
    /// <summary>
    /// 房量
    /// </summary>
    private int RoomAmount;
    /// <summary>
    /// 预订来源
    /// </summary>
    private int BookingSource;
    /// <summary>
    /// 预订来源描述
    /// </summary>
    private String BookingSourceDesc;
    /// <summary>
    /// 入住人信息
    /// </summary>
    private List<HotelGuestEntity> Guests;
    /// <summary>
    /// 酒店信息
    /// </summary>
    private OrderHotelInfoEntity HotelInfo;
    //------------------------订单部分信息结束----------------------------

    //------------------------退款单部分信息开始------------------------
    /// <summary>
    /// 订单类型
    /// </summary>
    private int OrderType;
    /// <summary>
    /// 取消规则
    /// </summary>
    private HotelCancelRulePolicyEntity CancelRuleV2;
    /// <summary>
    /// 总价
    /// </summary>
    private double TotalPrice;
    /// <summary>
    /// 是否自付
    /// </summary>
    private boolean IsSelfPay;
    /// <summary>
    /// 房间/酒店提示信息
    /// </summary>
    private List<HotelImportantNoticeEntity> ImportantNotice;

    private String ConfirmTypeName;

    private String ConfirmRuleDesc;

    /**
     * Builds one display line in three parts. It reformats CheckInDate and CheckOutDate to the
     * month/day pattern and joins them with "-". It then adds a space and the localized
     * RoomAndNight text, with RoomAmount and NightAmount passed as its two string arguments in
     * that order. For example, RoomAmount 2 and NightAmount 3 pass "2" then "3".
     */
    public String getDateRoomNight() {
        return DateTools.convertForStr(CheckInDate, "MM月dd日") + "-" + DateTools.convertForStr(CheckOutDate, "MM月dd日")
                + " " + ResUtils.getStrXX(R.string.RoomAndNight_x_x, String.valueOf(RoomAmount), String.valueOf(NightAmount));
    }

    /**
     * Returns a new list that is empty when Guests is null or empty. Because the sort runs on the
     * stored list itself, getGuests returns the reordered list after this call.
     */
    public List<HotelGuestByRoomOrderEntity> getHotelGuestByRoomList() {
        List<HotelGuestByRoomOrderEntity> orderEntityList = new ArrayList<>();
        if (null != Guests && Guests.size() > 0) {
            // Sorting first means guests are added to each room group in comparator order, so the
            // order within each group follows compareByGuestToRoomNo.
            Collections.sort(Guests, HotelGuestEntity::compareByGuestToRoomNo);

            // 按房间号分组入住人
            Map<Integer, List<HotelGuestEntity>> map = new HashMap<>();
            for (HotelGuestEntity guestEntity : Guests) {
                // The room number is stored as a string and is parsed into the integer map key, so
                // guests whose strings parse to the same number share one group.
                int RoomNo = StrUtil.strToInt(guestEntity.getGuestToRoomNo());
                List<HotelGuestEntity> guestList = map.get(RoomNo);
                if (guestList == null) {
                    guestList = new ArrayList<>();
                    map.put(RoomNo, guestList);
                }
                guestList.add(guestEntity);
            }

            // When every guest falls into the single group keyed 0, one entry is produced with an
            // empty room label. A single group under any other key, say 3, goes to the else branch
            // and is labelled "1".
            if (map.size() == 1 && null != map.get(0)) {
                orderEntityList.add(new HotelGuestByRoomOrderEntity("", map.get(0)));
            } else {
                // Labels count up from 1 in the map's iteration order and do not reuse the parsed
                // room numbers. For example, groups for rooms 5 and 9 come out labelled "1" and
                // "2".
                int RoomIndex = 1;
                for (HashMap.Entry<Integer, List<HotelGuestEntity>> entry : map.entrySet()) {
                    orderEntityList.add(new HotelGuestByRoomOrderEntity(String.valueOf(RoomIndex), entry.getValue()));
                    RoomIndex++;
                }
            }
        }
        return orderEntityList;
    }

    /**
     * Copies each notice's category and text into a RemindEntity, keeping the notice order.
     * Returns an empty list when ImportantNotice is null or empty.
     */
    public List<RemindEntity> getTipList() {
        List<RemindEntity> withList = new ArrayList<>();
        if (null != ImportantNotice && ImportantNotice.size() > 0) {
            for (HotelImportantNoticeEntity importantEntity : ImportantNotice) {
                withList.add(new RemindEntity(importantEntity.getCategory(), importantEntity.getText()));
            }
        }
        return withList;
    }

    public String getRefundOrderID() {
        return RefundOrderID;
    }

    public void setRefundOrderID(String refundOrderID) {
        RefundOrderID = refundOrderID;
    }

    public String getRefundOrderNumber() {
        return RefundOrderNumber;
    }

    public void setRefundOrderNumber(String refundOrderNumber) {
        RefundOrderNumber = refundOrderNumber;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public String getOriginOrderNumber() {
        return OriginOrderNumber;
    }

    public void setOriginOrderNumber(String originOrderNumber) {
        OriginOrderNumber = originOrderNumber;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public String getRefundDate() {
        return RefundDate;
    }

    public void setRefundDate(String refundDate) {
        RefundDate = refundDate;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public String getDisplayStatusDesc() {
        return DisplayStatusDesc;
    }

    public void setDisplayStatusDesc(String displayStatusDesc) {
        DisplayStatusDesc = displayStatusDesc;
    }

    public boolean isAllowJumpTripApplicationForm() {
        return IsAllowJumpTripApplicationForm;
    }

    public void setAllowJumpTripApplicationForm(boolean allowJumpTripApplicationForm) {
        IsAllowJumpTripApplicationForm = allowJumpTripApplicationForm;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public int getNightAmount() {
        return NightAmount;
    }

    public void setNightAmount(int nightAmount) {
        NightAmount = nightAmount;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public String getBookingSourceDesc() {
        return BookingSourceDesc;
    }

    public void setBookingSourceDesc(String bookingSourceDesc) {
        BookingSourceDesc = bookingSourceDesc;
    }

    public List<HotelGuestEntity> getGuests() {
        return Guests;
    }

    /**
     * The list passed here is the one getHotelGuestByRoomList later sorts in place.
     */
    public void setGuests(List<HotelGuestEntity> guests) {
        Guests = guests;
    }

    public OrderHotelInfoEntity getHotelInfo() {
        return HotelInfo;
    }

    public void setHotelInfo(OrderHotelInfoEntity hotelInfo) {
        HotelInfo = hotelInfo;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public HotelCancelRulePolicyEntity getCancelRuleV2() {
        return CancelRuleV2;
    }

    public void setCancelRuleV2(HotelCancelRulePolicyEntity cancelRuleV2) {
        CancelRuleV2 = cancelRuleV2;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public boolean isSelfPay() {
        return IsSelfPay;
    }

    public void setSelfPay(boolean selfPay) {
        IsSelfPay = selfPay;
    }

    public List<HotelImportantNoticeEntity> getImportantNotice() {
        return ImportantNotice;
    }

    public void setImportantNotice(List<HotelImportantNoticeEntity> importantNotice) {
        ImportantNotice = importantNotice;
    }

    public String getConfirmTypeName() {
        return ConfirmTypeName;
    }

    public void setConfirmTypeName(String confirmTypeName) {
        ConfirmTypeName = confirmTypeName;
    }

    public String getConfirmRuleDesc() {
        return ConfirmRuleDesc;
    }

    public void setConfirmRuleDesc(String confirmRuleDesc) {
        ConfirmRuleDesc = confirmRuleDesc;
    }
}
