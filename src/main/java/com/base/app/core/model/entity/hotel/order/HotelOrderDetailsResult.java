/*
 * Holds the details of one hotel order as plain fields with getters and setters, and turns some of
 * them into ready-made display values: a service-preference line, a date, room and night summary,
 * guests grouped by room, reminder entries, payment price groups and booking-reward items. The
 * derived methods only read the fields, with two exceptions. getHotelGuestByRoomList sorts the
 * Guests list in place. The getters for attachments, hotel info and guests replace a null field
 * with an empty object and keep it. RoomAmount and the hotel info's bed type feed both
 * getBedTypeAndRoom and buildPriceGroups, so those totals follow whatever those two fields hold
 * when the builders are called.
 */
package com.base.app.core.model.entity.hotel.order;

import com.base.app.core.R;
import com.base.app.core.model.entity.hotel.book.HotelCancelRulePolicyEntity;
import com.base.app.core.model.entity.hotel.other.CreditCardEntity;
import com.base.app.core.model.entity.hotel.other.HotelBedInfoEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomOrderEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity;
import com.base.app.core.model.entity.hotel.other.HotelImportantNoticeEntity;
import com.base.app.core.model.entity.hotel.other.HotelInvoiceTagEntity;
import com.base.app.core.model.entity.hotel.price.HotelCheckInPayInfoEntity;
import com.base.app.core.model.entity.hotel.price.HotelOnlinePayInfoEntity;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.price.BookingRewardEntity;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceGroupEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;
import com.base.app.core.model.entity.price.PayInfoEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankEntity;
import com.base.app.core.model.entity.remind.RemindEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.entity.vetting.VettingRecordEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.base.app.core.widget.calendar.util.DateTools;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// 酒店订单详情
public class HotelOrderDetailsResult extends BaseExtendFieldOrderParams
{

    /**
     * Bed choice for the order; only its bed type is used here, as the first part of the text
     * built by getServicePreferences.
     */
    private HotelBedInfoEntity SelectedHotelBedInfo;
    /**
     * Cancellation rule object; it is only stored and returned, nothing in this class reads it.
     */
    private HotelCancelRulePolicyEntity CancelRuleV2;

    //产品类型
    private int TravelType;
    private String ReasonCode;
    private String ArrivalTime;
    private int OrderType;
    private String OrderStatusDesc;
    private String VettingStatusDesc;
    private int VettingStatus;
    private String OrderID;
    private String OrderNumber;
    private int BookingSource;
    /**
     * Order total as given; the price groups do not use it, and take their totals from the online
     * and in-store pay info objects.
     */
    private double TotalPrice;
    //预订时间
    private String BookDate;
    //订单状态
    private int OrderStatus;
    //入住日期
    private String CheckInDate;
    //离店日期
    private String CheckOutDate;
    //晚数
    private int NightAmount;
    //房数
    private int RoomAmount;
    //酒店信息
    private OrderHotelInfoEntity HotelInfo;
    //出差出行事由
    private String Purpose;
    /**
     * Free-text guest request; getServicePreferences places it after the bed type.
     */
    private String SpecificRequirements;
    //支付方式
   private int PayType;
    //入账信息
    private PayInfoEntity PayInfo;
    //联系人信息
    private List<ContactEntity> Contacts;
    /**
     * Guest list; getHotelGuestByRoomList reorders it in place, and getGuests turns a null value
     * into an empty list that is kept.
     */
    private List<HotelGuestEntity> Guests;
    /**
     * When set, it always produces the online-payment price group, even if its total is zero.
     */
    private HotelOnlinePayInfoEntity OnlinePayInfo;
    /**
     * Produces the pay-at-hotel price group only when its check-in total is above zero.
     */
    private HotelCheckInPayInfoEntity CheckInPayInfo;
    private String BookingSourceDesc;
    private String AuthorizationCode;

    //审批信息
    private List<VettingRecordEntity> VettingRecordInfos;
    //附件
    private List<FileEntity> AttachFiles;

    private String CustomItem;
    private String ConfirmTypeName;
    private String ConfirmRuleDesc;
    /**
     * Source of the reward rows built by buildLxd; null and empty both give no rows.
     */
    private List<BookingRewardEntity> BookingRewards;

    private ButtonInfoEntity PageBtnInfo;

    private VettingHandleInfoEntity VettingHandleInfo;

    private CreditCardEntity CreditCard;

    private double TotalRoomPrice;

    //自费
    private boolean IsSelfPay;

    /**
     * Flag only; the separate exceed pay info and exceed price fields below hold the related
     * amounts.
     */
    private boolean IsExceedStandardPay;
    //超标费用入账信息
    private PayInfoEntity ExceedStandardPayInfo;
    //超标费用（例：需补差价）
    private double ExceedStandardPayPrice;

    //旅豆支付信息
    private PayInfoEntity TravelBeanPayInfo;

    //公司支付金额
    private double CompanyPayPrice;

    private OrderTravelRankEntity OrderDetailViolateRankResult;

    private String RefundOrderID;
    private String RefundOrderNumber;


    private String HotelConfirmNumber;
    /**
     * Source of the reminder entries built by getTipList.
     */
    private List<HotelImportantNoticeEntity> ImportantNotice;
    private HotelInvoiceTagEntity InvoiceDesc;
    private String DisplayStatusName;
    private String DisplayStatusDesc;
    private boolean IsAllowJumpTripApplicationForm;

    //申请单类型
    private int ApplicationFormType;
    //入住凭证
    private String CheckInVoucherUrl;

    //重订key
    private String ReBookingSearchKey;

    /**
     * Joins the selected bed type and the special requirements with one space, skipping parts that
     * are missing or empty. For example, bed type "King" with the request "Quiet room" gives "King
     * Quiet room", and a bed type alone gives just "King".
     */
    public String getServicePreferences()
    {
        List<String> list = new ArrayList<>();
        // The null check on the bed info comes first, so an order without a chosen bed still
        // yields the requirements text.
        if(SelectedHotelBedInfo != null && StrUtil.isNotEmpty(SelectedHotelBedInfo.getBedType()))
        {
            list.add(SelectedHotelBedInfo.getBedType());
        }
        if(StrUtil.isNotEmpty(SpecificRequirements))
        {
            list.add(SpecificRequirements);
        }
        return StrUtil.joinStrNotEmpty(" ", list);
    }

    /**
     * Formats both dates as month and day, then adds the room-and-night text from the resource
     * string, passing the room count first and the night count second. For 2 rooms and 3 nights,
     * "2" and "3" fill the two slots in that order.
     */
    public String getDateRoomNight()
    {
        //07月25日-07月26日 1间1晚
        return DateTools.convertForStr(CheckInDate, "MM月dd日") + "-" + DateTools.convertForStr(CheckOutDate, "MM月dd日") + " " + ResUtils.getStrXX(R.string.RoomAndNight_x_x, String.valueOf(RoomAmount), String.valueOf(NightAmount));
    }

    /**
     * Groups guests by their room number and returns one entry per room in ascending room order.
     * Each entry is labelled with a running number, not the stored room number. Null or empty
     * Guests gives an empty list.
     */
    public List<HotelGuestByRoomOrderEntity> getHotelGuestByRoomList()
    {
        List<HotelGuestByRoomOrderEntity> list = new ArrayList<>();
        if(Guests != null && Guests.size() > 0)
        {
            // Sorting happens in place on the field itself, so later callers of getGuests see the
            // sorted order too.
            Collections.sort(Guests, HotelGuestEntity::compareByGuestToRoomNo);
            List<HotelGuestEntity> listH = null;
            int p = -1;
            // 按房间号分组入住人，保持排序后的顺序
            Map<Integer, List<HotelGuestEntity>> mapGuests = new LinkedHashMap<>();
            for(HotelGuestEntity lHotelGuestEntity : Guests)
            {
                // Room numbers are stored as strings and converted to int to serve as the map key,
                // so "02" and "2" land in the same group.
                p = StrUtil.strToInt(lHotelGuestEntity.getGuestToRoomNo());
                listH = mapGuests.get(p);
                if(listH == null)
                {
                    listH = new ArrayList<>();
                    mapGuests.put(p, listH);
                }
                listH.add(lHotelGuestEntity);
            }
            // A single group keyed 0 is shown with an empty label, so no room number appears when
            // every guest carries room number 0. A single group under any other key, for example
            // 3, fails the get(0) check and falls through to the numbered branch, labelled "1".
            if(mapGuests.size() == 1 && mapGuests.get(0) != null)
            {
                list.add(new HotelGuestByRoomOrderEntity("", mapGuests.get(0)));
            }
            else
            {
                // Labels start at 1 and count groups, so room numbers 2, 2 and 5 give a group "1"
                // with two guests and a group "2" with one.
                int i = 1;
                for(Map.Entry<Integer, List<HotelGuestEntity>> entry : mapGuests.entrySet())
                {
                    list.add(new HotelGuestByRoomOrderEntity(String.valueOf(i), entry.getValue()));
                    i++;
                }
            }
        }

        return list;
    }

    /**
     * Copies each important notice's category and text into a reminder entry, keeping the list
     * order. A null or empty notice list gives an empty result.
     */
    public List<RemindEntity> getTipList()
    {
        List<RemindEntity> list = new ArrayList<>();
        if(ImportantNotice != null && ImportantNotice.size() > 0)
        {
            for(HotelImportantNoticeEntity entity : ImportantNotice)
            {
                list.add(new RemindEntity(entity.getCategory(), entity.getText()));
            }
        }
        return list;
    }

    /**
     * Builds the bed type followed by " X " and the room-count text, joined with no separator, so
     * the spaces come only from the literal. With bed type "Twin" and count 2, the result is
     * "Twin", " X " and the formatted Room_x string in that order. A count of 0 or less leaves
     * only the bed type. A positive count without a bed type still adds the " X " part.
     */
    public String getBedTypeAndRoom(int count)
    {
        List<String> list = new ArrayList<>();
        // Reads the field directly instead of getHotelInfo, so a missing hotel info is not
        // replaced with an empty object here.
        if(HotelInfo != null && StrUtil.isNotEmpty(HotelInfo.getBedType()))
        {
            list.add(HotelInfo.getBedType());
        }
        if(count > 0)
        {
            list.add(" X ");
            list.add(ResUtils.getIntX(R.string.Room_x, count));
        }
        return StrUtil.joinStrNotEmpty("", list);
    }

    /**
     * Builds up to two price groups, online payment first and pay-at-hotel second. Both receive
     * the same room count and bed-type tag, computed once from RoomAmount. An order with neither
     * pay info gives an empty list.
     */
    public List<HsPriceGroupEntity> buildPriceGroups()
    {
        String bedTypeTag = getBedTypeAndRoom(RoomAmount);
        List<HsPriceGroupEntity> list = new ArrayList<>();
        HsPriceGroupEntity hsPriceGroupEntity = null;
        if(OnlinePayInfo != null)
        {
            // The group total comes from the online info's actual total, and its items are built
            // with the flag true plus the room count and bed tag.
            hsPriceGroupEntity = new HsPriceGroupEntity(ResUtils.getStr(R.string.OnlinePayment), OnlinePayInfo.getActualTotalPrice());
            hsPriceGroupEntity.setItemList(OnlinePayInfo.buildPriceItemGroups(true, RoomAmount, bedTypeTag));
            list.add(hsPriceGroupEntity);
        }
        if(CheckInPayInfo != null && CheckInPayInfo.getCheckInPayTotalPrice() > 0)
        {
            hsPriceGroupEntity = new HsPriceGroupEntity(ResUtils.getStr(R.string.HotelPayInStore), CheckInPayInfo.getCheckInPayTotalPrice());
            // Only the pay-at-hotel group gets the approximate-pay prefix in front of its total.
            hsPriceGroupEntity.setPrefix(ResUtils.getStr(R.string.ApproxPay));
            hsPriceGroupEntity.setItemList(CheckInPayInfo.buildPriceItemGroups(RoomAmount, bedTypeTag));
            list.add(hsPriceGroupEntity);
        }
        return list;
    }

    /**
     * Gives an empty list when there are no rewards. Otherwise it gives exactly two items: a blank
     * item built with the no-argument constructor, then a titled item whose details hold each
     * reward's name and value in list order.
     */
    public List<HsPriceItemEntity> buildLxd()
    {
        //构建预订奖励
        List<HsPriceItemEntity> list = new ArrayList<>();
        if(BookingRewards != null && BookingRewards.size() > 0)
        {
            // This blank entry always comes first, ahead of the titled reward item.
            list.add(new HsPriceItemEntity());
            HsPriceItemEntity item = new HsPriceItemEntity(ResUtils.getStr(R.string.DeliveryAfterSuccessfulBooking));
            List<HsPriceDetailItemEntity> items = new ArrayList<>();
            for(BookingRewardEntity lBookingRewardEntity : BookingRewards)
            {
                items.add(new HsPriceDetailItemEntity(lBookingRewardEntity.getName(), lBookingRewardEntity.getValue()));
            }
            item.setItemsDetails(items);
            list.add(item);
        }
        return list;
    }

    /**
     * True when any one of the three pay info objects is present: normal, over-standard or
     * travel-bean.
     */
    public boolean isPayInfo()
    {
        return PayInfo != null || ExceedStandardPayInfo != null || TravelBeanPayInfo != null;
    }

    /**
     * Reformats the stored booking date string to year-month-day hour:minute.
     */
    public String getBookTimeYMDHM()
    {
        return DateTools.convertForStr(BookDate, "yyyy-MM-dd HH:mm");
    }

    /**
     * A null list is replaced with an empty one and kept, so items a caller adds to the returned
     * list stay on this object.
     */
    public List<FileEntity> getAttachFiles()
    {
        if(AttachFiles == null)
        {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public PayInfoEntity getTravelBeanPayInfo()
    {
        return TravelBeanPayInfo;
    }

    public void setTravelBeanPayInfo(PayInfoEntity travelBeanPayInfo)
    {
        TravelBeanPayInfo = travelBeanPayInfo;
    }

    public void setAttachFiles(List<FileEntity> attachFiles)
    {
        AttachFiles = attachFiles;
    }

    public String getOrderID()
    {
        return OrderID;
    }

    public void setOrderID(String orderID)
    {
        OrderID = orderID;
    }

    public String getOrderNumber()
    {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber)
    {
        OrderNumber = orderNumber;
    }

    public int getOrderStatus()
    {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus)
    {
        OrderStatus = orderStatus;
    }

    public String getCheckInDate()
    {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate)
    {
        CheckInDate = checkInDate;
    }

    public String getCheckOutDate()
    {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate)
    {
        CheckOutDate = checkOutDate;
    }

    public int getNightAmount()
    {
        return NightAmount;
    }

    public void setNightAmount(int nightAmount)
    {
        NightAmount = nightAmount;
    }

    public int getRoomAmount()
    {
        return RoomAmount;
    }

    public void setRoomAmount(int roomAmount)
    {
        RoomAmount = roomAmount;
    }

    /**
     * Never returns null. The empty object created here is stored, so the same instance comes back
     * on later calls.
     */
    public OrderHotelInfoEntity getHotelInfo()
    {
        if(HotelInfo == null)
        {
            HotelInfo = new OrderHotelInfoEntity();
        }
        return HotelInfo;
    }

    public void setHotelInfo(OrderHotelInfoEntity hotelInfo)
    {
        HotelInfo = hotelInfo;
    }

    public double getTotalPrice()
    {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice)
    {
        TotalPrice = totalPrice;
    }

    public String getBookDate()
    {
        return BookDate;
    }

    public void setBookDate(String bookDate)
    {
        BookDate = bookDate;
    }

    public String getOrderStatusDesc()
    {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc)
    {
        OrderStatusDesc = orderStatusDesc;
    }

    public String getVettingStatusDesc()
    {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String vettingStatusDesc)
    {
        VettingStatusDesc = vettingStatusDesc;
    }

    public int getOrderType()
    {
        return OrderType;
    }

    public void setOrderType(int orderType)
    {
        OrderType = orderType;
    }

    public int getVettingStatus()
    {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus)
    {
        VettingStatus = vettingStatus;
    }

    public String getArrivalTime()
    {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime)
    {
        ArrivalTime = arrivalTime;
    }

    public int getPayType()
    {
        return PayType;
    }

    public void setPayType(int payType)
    {
        PayType = payType;
    }

    public PayInfoEntity getPayInfo()
    {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo)
    {
        PayInfo = payInfo;
    }

    public String getSpecificRequirements()
    {
        return SpecificRequirements;
    }

    public void setSpecificRequirements(String specificRequirements)
    {
        SpecificRequirements = specificRequirements;
    }

    public List<VettingRecordEntity> getVettingRecordInfos()
    {
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos)
    {
        VettingRecordInfos = vettingRecordInfos;
    }

    public String getPurpose()
    {
        return Purpose;
    }

    public void setPurpose(String purpose)
    {
        Purpose = purpose;
    }

    public int getBookingSource()
    {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource)
    {
        BookingSource = bookingSource;
    }

    public String getReasonCode()
    {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode)
    {
        ReasonCode = reasonCode;
    }

    public String getConfirmTypeName()
    {
        return ConfirmTypeName;
    }

    public void setConfirmTypeName(String confirmTypeName)
    {
        ConfirmTypeName = confirmTypeName;
    }

    public String getConfirmRuleDesc()
    {
        return ConfirmRuleDesc;
    }

    public void setConfirmRuleDesc(String confirmRuleDesc)
    {
        ConfirmRuleDesc = confirmRuleDesc;
    }

    public String getCustomItem()
    {
        return CustomItem;
    }

    public void setCustomItem(String customItem)
    {
        CustomItem = customItem;
    }

    /**
     * Never returns null. The empty list created here is stored, so guests added to it are seen by
     * getHotelGuestByRoomList.
     */
    public List<HotelGuestEntity> getGuests()
    {
        if(Guests == null)
        {
            Guests = new ArrayList<>();
        }
        return Guests;
    }

    public void setGuests(List<HotelGuestEntity> guests)
    {
        Guests = guests;
    }

    public List<ContactEntity> getContacts()
    {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts)
    {
        Contacts = contacts;
    }

    public HotelOnlinePayInfoEntity getOnlinePayInfo()
    {
        return OnlinePayInfo;
    }

    public void setOnlinePayInfo(HotelOnlinePayInfoEntity onlinePayInfo)
    {
        OnlinePayInfo = onlinePayInfo;
    }

    public HotelCheckInPayInfoEntity getCheckInPayInfo()
    {
        return CheckInPayInfo;
    }

    public void setCheckInPayInfo(HotelCheckInPayInfoEntity checkInPayInfo)
    {
        CheckInPayInfo = checkInPayInfo;
    }

    public String getBookingSourceDesc()
    {
        return BookingSourceDesc;
    }

    public void setBookingSourceDesc(String bookingSourceDesc)
    {
        BookingSourceDesc = bookingSourceDesc;
    }

    public String getAuthorizationCode()
    {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode)
    {
        AuthorizationCode = authorizationCode;
    }

    public ButtonInfoEntity getPageBtnInfo()
    {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo)
    {
        PageBtnInfo = pageBtnInfo;
    }

    public VettingHandleInfoEntity getVettingHandleInfo()
    {
        return VettingHandleInfo;
    }

    public void setVettingHandleInfo(VettingHandleInfoEntity vettingHandleInfo)
    {
        VettingHandleInfo = vettingHandleInfo;
    }

    public int getTravelType()
    {
        return TravelType;
    }

    public void setTravelType(int travelType)
    {
        TravelType = travelType;
    }

    public CreditCardEntity getCreditCard()
    {
        return CreditCard;
    }

    public void setCreditCard(CreditCardEntity creditCard)
    {
        CreditCard = creditCard;
    }

    /**
     * Backed by the IsSelfPay field; the setter uses the name setSelfPay rather than a name built
     * from the field.
     */
    public boolean isSelfPay()
    {
        return IsSelfPay;
    }

    public void setSelfPay(boolean selfPay)
    {
        IsSelfPay = selfPay;
    }

    public String getRefundOrderID()
    {
        return RefundOrderID;
    }

    public void setRefundOrderID(String refundOrderID)
    {
        RefundOrderID = refundOrderID;
    }

    public String getRefundOrderNumber()
    {
        return RefundOrderNumber;
    }

    public void setRefundOrderNumber(String refundOrderNumber)
    {
        RefundOrderNumber = refundOrderNumber;
    }

    public PayInfoEntity getExceedStandardPayInfo()
    {
        return ExceedStandardPayInfo;
    }

    public void setExceedStandardPayInfo(PayInfoEntity exceedStandardPayInfo)
    {
        ExceedStandardPayInfo = exceedStandardPayInfo;
    }

    public OrderTravelRankEntity getOrderDetailViolateRankResult()
    {
        return OrderDetailViolateRankResult;
    }

    public void setOrderDetailViolateRankResult(OrderTravelRankEntity orderDetailViolateRankResult)
    {
        OrderDetailViolateRankResult = orderDetailViolateRankResult;
    }

    public String getHotelConfirmNumber()
    {
        return HotelConfirmNumber;
    }

    public void setHotelConfirmNumber(String hotelConfirmNumber)
    {
        HotelConfirmNumber = hotelConfirmNumber;
    }

    public List<HotelImportantNoticeEntity> getImportantNotice()
    {
        return ImportantNotice;
    }

    public void setImportantNotice(List<HotelImportantNoticeEntity> importantNotice)
    {
        ImportantNotice = importantNotice;
    }

    public HotelInvoiceTagEntity getInvoiceDesc()
    {
        return InvoiceDesc;
    }

    public void setInvoiceDesc(HotelInvoiceTagEntity invoiceDesc)
    {
        InvoiceDesc = invoiceDesc;
    }

    public String getDisplayStatusName()
    {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName)
    {
        DisplayStatusName = displayStatusName;
    }

    public String getDisplayStatusDesc()
    {
        return DisplayStatusDesc;
    }

    public void setDisplayStatusDesc(String displayStatusDesc)
    {
        DisplayStatusDesc = displayStatusDesc;
    }

    /**
     * The boolean getter and setter drop the "Is" prefix of the field name.
     */
    public boolean isAllowJumpTripApplicationForm()
    {
        return IsAllowJumpTripApplicationForm;
    }

    public void setAllowJumpTripApplicationForm(boolean allowJumpTripApplicationForm)
    {
        IsAllowJumpTripApplicationForm = allowJumpTripApplicationForm;
    }

    public int getApplicationFormType()
    {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int applicationFormType)
    {
        ApplicationFormType = applicationFormType;
    }

    public String getCheckInVoucherUrl()
    {
        return CheckInVoucherUrl;
    }

    public void setCheckInVoucherUrl(String checkInVoucherUrl)
    {
        CheckInVoucherUrl = checkInVoucherUrl;
    }

    public String getReBookingSearchKey()
    {
        return ReBookingSearchKey;
    }

    public void setReBookingSearchKey(String reBookingSearchKey)
    {
        ReBookingSearchKey = reBookingSearchKey;
    }

    public List<BookingRewardEntity> getBookingRewards()
    {
        return BookingRewards;
    }

    public void setBookingRewards(List<BookingRewardEntity> bookingRewards)
    {
        BookingRewards = bookingRewards;
    }

    /**
     * Like isSelfPay, the accessor names drop the field's "Is" prefix.
     */
    public boolean isExceedStandardPay()
    {
        return IsExceedStandardPay;
    }

    public void setExceedStandardPay(boolean exceedStandardPay)
    {
        IsExceedStandardPay = exceedStandardPay;
    }

    /**
     * Amount beyond the travel standard; nothing in this class combines it with the other totals.
     */
    public double getExceedStandardPayPrice()
    {
        return ExceedStandardPayPrice;
    }

    public void setExceedStandardPayPrice(double exceedStandardPayPrice)
    {
        ExceedStandardPayPrice = exceedStandardPayPrice;
    }

    /**
     * Stored as given; no method here derives it from the pay info objects.
     */
    public double getCompanyPayPrice()
    {
        return CompanyPayPrice;
    }

    public void setCompanyPayPrice(double companyPayPrice)
    {
        CompanyPayPrice = companyPayPrice;
    }

    public double getTotalRoomPrice()
    {
        return TotalRoomPrice;
    }

    public void setTotalRoomPrice(double totalRoomPrice)
    {
        TotalRoomPrice = totalRoomPrice;
    }

    /**
     * The bed info set here is what getServicePreferences reads for its first part.
     */
    public HotelBedInfoEntity getSelectedHotelBedInfo()
    {
        return SelectedHotelBedInfo;
    }

    public void setSelectedHotelBedInfo(HotelBedInfoEntity selectedHotelBedInfo)
    {
        SelectedHotelBedInfo = selectedHotelBedInfo;
    }

    /**
     * Plain accessor for the cancellation rule; no other member reads the field.
     */
    public HotelCancelRulePolicyEntity getCancelRuleV2()
    {
        return CancelRuleV2;
    }

    public void setCancelRuleV2(HotelCancelRulePolicyEntity cancelRuleV2)
    {
        CancelRuleV2 = cancelRuleV2;
    }
}
