/*
 * Holds the detail data of one car order: status codes with their texts, price, payment,
 * itinerary, driver, passengers, contacts, approval data and attachments. It extends
 * BaseOrderSettingEntity, and initSetting hands the caller's settings and business type to the
 * parent together with this order's TravelType, so TravelType must be filled before initSetting is
 * called. Two members do more than store a value: getBookTimeYMDHM formats CreateTime for display,
 * and getAttachFiles replaces a null list with an empty one and keeps it.
 */
package com.base.app.core.model.entity.car;

import com.base.app.core.model.entity.company.HSContactItemEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.price.PayInfoEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.entity.vetting.VettingRecordEntity;
import com.base.app.core.model.entity.price.PriceGroupEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.widget.calendar.util.DateTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车订单详情
 */
public class CarOrderDetails extends BaseOrderSettingEntity {

    private String Id;                      //记录
    private String OrderNo;                 //单据
    /**
     * The status is kept as an int code, and its display text is kept separately in
     * OrderStatusDesc; nothing in this class derives one from the other, so both must be set
     * together.
     */
    private int OrderStatus;                //订单状态
    private String OrderStatusDesc;         //订单状态描述
    /**
     * Whether this amount is final or only estimated is shown by IsEstimatePrice, not by the value
     * itself.
     */
    private double TotalPrice;              //总金额
    /**
     * Kept as the raw string and only parsed when getBookTimeYMDHM formats it.
     */
    private String CreateTime;              //创建时间
    /**
     * Like OrderStatus, the approval code and its text in VettingStatusDesc are set independently.
     */
    private int VettingStatus;              //审核状态
    private String VettingStatusDesc;       //审核状态描述
    private int PayType;                    //支付结算
    private int BookingSource;              //订单来源
    private String SourceDesc;              //订单来源描述
    private PayInfoEntity PayInfo;          //支付信息
    private String Purpose;                 //出行理由
    private String AuthorizationCode;       //授权码
    private CarButtonInfoEntity PageBtnInfo;//订单权限按钮信息
    private CarInfoEntity ItineraryInfo;        //行程的数据对象
    private BusinessItemEntity CustomItem;  //自定义项
    private DriverInfoEntity Driver;        //司机信息对象
    /**
     * Its accessors are isEstimatePrice and setEstimatePrice, without the "Is" of the field name.
     */
    private boolean IsEstimatePrice;        //是否是预估价,true表示预估价
    private List<PriceGroupEntity> PriceDetails;//价格明细
    private List<CarPassengerEntity> Passengers;       //乘车人
    private List<ContactEntity> Contacts;   //联系人
    /**
     * Besides its getter, this value feeds the parent's initSetting, so it affects which settings
     * the parent applies.
     */
    private int TravelType;  //出行类型
    private String H5Url;                  //H5页面链接
    /**
     * May be null until getAttachFiles is first called, which then creates an empty list here.
     */
    private List<FileEntity> AttachFiles;//附件对象
    private OrderTravelRankEntity OrderDetailViolateRankResult;  //超标信息
    private String CancelReason;            //取消原因
    private String ReasonCode;
    private String Remark;          //备注说明
    private String SceneId;    //场景id
    private String SceneName;  //场景名称
    /**
     * Read and written through isFixed and setFixed.
     */
    private boolean IsFixed;

    private List<HSContactItemEntity> ServiceContacts;  //客服列表
    /**
     * This field and VettingRecordInfos have getters here, but no method of this class assigns
     * either of them.
     */
    private VettingHandleInfoEntity VettingHandleInfo;  //审批处理信息
    private List<VettingRecordEntity> VettingRecordInfos;  //审批记录


    /**
     * Passes the caller's arguments plus this order's TravelType to the parent's three-argument
     * initSetting. If it is called before TravelType is set, the parent receives 0, the int
     * default.
     */
    public void initSetting(SettingEntity settingEntity, int businessType) {
        super.initSetting(settingEntity, businessType,TravelType);
    }

    //预订时间
    public String getBookTimeYMDHM() {
        // Uses DateTools to turn CreateTime into "yyyy-MM-dd HH:mm", so the booking time is shown
        // to the minute. What null or unreadable input gives is decided by
        // DateTools.convertForStr.
        return DateTools.convertForStr(CreateTime,"yyyy-MM-dd HH:mm");
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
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

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        PayInfo = payInfo;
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

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public String getSourceDesc() {
        return SourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        SourceDesc = sourceDesc;
    }

    public List<CarPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<CarPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public CarButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(CarButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public List<PriceGroupEntity> getPriceDetails() {
        return PriceDetails;
    }

    public void setPriceDetails(List<PriceGroupEntity> priceDetails) {
        PriceDetails = priceDetails;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public CarInfoEntity getItineraryInfo() {
        return ItineraryInfo;
    }

    public void setItineraryInfo(CarInfoEntity itineraryInfo) {
        ItineraryInfo = itineraryInfo;
    }

    public DriverInfoEntity getDriver() {
        return Driver;
    }

    public void setDriver(DriverInfoEntity driver) {
        Driver = driver;
    }

    public String getH5Url() {
        return H5Url;
    }

    public void setH5Url(String h5Url) {
        H5Url = h5Url;
    }

    public boolean isEstimatePrice() {
        return IsEstimatePrice;
    }

    public void setEstimatePrice(boolean estimatePrice) {
        IsEstimatePrice = estimatePrice;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public OrderTravelRankEntity getOrderDetailViolateRankResult() {
        return OrderDetailViolateRankResult;
    }

    public void setOrderDetailViolateRankResult(OrderTravelRankEntity orderDetailViolateRankResult) {
        OrderDetailViolateRankResult = orderDetailViolateRankResult;
    }

    public List<FileEntity> getAttachFiles() {
        // Lazily replaces a null list with a new empty ArrayList and stores it in the field.
        // Callers can therefore add attachments to the returned list, and the additions stay in
        // this object. After setAttachFiles(null), the next call creates a fresh empty list.
        if (AttachFiles==null){
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public void setAttachFiles(List<FileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String sceneName) {
        SceneName = sceneName;
    }

    public String getSceneId() {
        return SceneId;
    }

    public void setSceneId(String sceneId) {
        SceneId = sceneId;
    }

    public boolean isFixed() {
        return IsFixed;
    }

    public void setFixed(boolean fixed) {
        IsFixed = fixed;
    }

    public List<HSContactItemEntity> getServiceContacts() {
        return ServiceContacts;
    }

    public void setServiceContacts(List<HSContactItemEntity> serviceContacts) {
        ServiceContacts = serviceContacts;
    }

    /**
     * Only a getter exists for this field in this class.
     */
    public VettingHandleInfoEntity getVettingHandleInfo() {
        return VettingHandleInfo;
    }

    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }
}
