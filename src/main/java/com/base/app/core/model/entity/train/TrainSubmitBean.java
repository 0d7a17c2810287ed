/*
 * Gathers what a train order submission needs into one object built on the shared order settings
 * base. The constructor fills it from booking setup data, the order form parameters, and the
 * outbound and optional return routes. setPriceDetails then asks the booking setup for a price
 * group, using those routes and the passenger count, and setPayTypeInfo records the chosen payment
 * method. getSegmentList and getNameList turn the stored routes and passengers into lists for a
 * booking success view. Passengers should be in place before setPriceDetails, since the count is
 * read from them.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.train.book.TrainSeatEntity;
import com.base.app.core.model.entity.train.order.TrainPassengerEntity;
import com.base.app.core.model.entity.order.BookSuccessBean;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.price.PriceGroupEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingProcessEntity;
import com.base.app.core.model.manage.setting.AuthBriefEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.params.train.ZalraLioParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 火车下单参数 综合类
 */
public class TrainSubmitBean extends BaseOrderSettingEntity {
    private boolean isSnatch; // 是否抢票
    private boolean isNeedDelivery; // 是否需要快递
    /**
     * Unlike the other flags, this one is never set by the constructor, so it stays false until
     * setNeedVetting is called.
     */
    private boolean IsNeedVetting; // 是否需要审批
    private String customItemName;
    private String purpose; // 出差事由
    private String violationRankReason;// 越级原因
    private int payType; // 支付方式
    private String payTypeName; // 支付方式名称
    private String payTypeDesc; // 支付方式描述
    private String deliveryType;
    private String deliveryAddress;
    private String authorizationCode;

    /**
     * Derived in the constructor from whether a return route was given; setTrainInfoBack does not
     * refresh it.
     */
    private boolean isRoundTrip; // 是否往返
    /**
     * Within this class only isPayRemind reads it, testing for the value 0.
     */
    private int travelType;
    private String selectOfficialUserName;
    private TrainRouteBean trainInfoGo;
    private TrainRouteBean trainInfoBack;
    private List<TrainPassengerEntity> passengers;
    private List<ContactEntity> contacts;
    private PriceGroupEntity priceGroup;
    private List<VettingProcessEntity> vettingProcessList; // 审批人
    private AuthBriefEntity authBrief;
    private String snatchCodeStr; // 抢票字符串
    private String snatchDateStr; // 抢票日期
    private String snatchSeatStr; // 座位优先级
    private String snatchDeadlineStr; // 截止时间
    private int querySource;


    /**
     * Either bookInit or orderParams may be null; the matching block is then skipped and those
     * fields keep their Java defaults, so with a null orderParams the passenger and contact lists
     * start null until their getters replace them with empty lists.
     */
    public TrainSubmitBean(boolean isSnatch, TrainBookInitEntity bookInit, ZalraLioParams orderParams, TrainRouteBean trainRouteGo, TrainRouteBean trainRouteBack) {
        this.isSnatch = isSnatch;

        if (bookInit != null) {
            // Hands both the setting and the whole bookInit to the base class, so the inherited
            // order settings are filled before the delivery flag is read.
            super.initSetting(bookInit.getSetting(), bookInit);
            this.isNeedDelivery = bookInit.isNeedDelivery();
        }

        this.trainInfoGo = trainRouteGo;
        this.trainInfoBack = trainRouteBack;
        // For example, a one-way booking passes null for trainRouteBack, which gives isRoundTrip
        // false and later only one entry from getSegmentList.
        this.isRoundTrip = this.trainInfoBack != null;

        if (orderParams != null) {
            this.passengers = orderParams.getPassengers();
            this.contacts = orderParams.getContacts();
            this.payType = orderParams.getPayType();
            // An absent custom item yields an empty name rather than null.
            this.customItemName = orderParams.getCustomItem() != null ? orderParams.getCustomItem().getName() : "";
            this.purpose = orderParams.getPurpose();
            this.authorizationCode = orderParams.getAuthorizationCode();
            this.violationRankReason = orderParams.getViolationRankReason();
            this.selectOfficialUserName = orderParams.getSelectOfficialUserName();
        }
    }

    /**
     * bookInit must be non-null because it is dereferenced without a check.
     */
    public void setPriceDetails(boolean isLinkRoute, TrainBookInitEntity bookInit, TrainSeatEntity seatDetails, List<AdditionProductEntity> insurances) {
        // getPassengers never returns null, so with no passengers the count is 0 rather than an
        // exception.
        int passengerNumber = this.getPassengers().size();
        // For a snatch order that supplies an explicit seat, that seat is used for the outbound
        // leg instead of the route's own seat info.
        boolean isLow = this.isSnatch && seatDetails != null;
        // Trace: with isSnatch false and trainInfoGo present, trainInfoGo's seat info is used and
        // seatDetails is ignored; with isSnatch true and seatDetails present, seatDetails is used;
        // with no outbound route, the argument is used even when null.
        TrainSeatEntity seatDetailsGo = isLow ? seatDetails : (this.trainInfoGo != null ? this.trainInfoGo.getTrainSeatInfo() : seatDetails);
        // The return leg always takes its seat from the return route, and is null on a one-way
        // trip.
        TrainSeatEntity seatDetailsBack = this.trainInfoBack != null ? this.trainInfoBack.getTrainSeatInfo() : null;
        // Replaces any earlier price group, so calling again after the passengers change
        // recomputes it.
        this.priceGroup = bookInit.getPriceGroups(this.selectOfficialUserName, this.isSnatch, isLinkRoute, seatDetailsGo, seatDetailsBack, passengerNumber, insurances);
    }

    /**
     * Builds up to two segments, outbound first and return second, each with the route title,
     * train code and departure time; with neither route set the list is empty.
     */
    public List<BookSuccessBean.Segment> getSegmentList() {
        List<BookSuccessBean.Segment> segmentList = new ArrayList<>();
        if (this.trainInfoGo != null) {
            BookSuccessBean.Segment segment = new BookSuccessBean.Segment();
            segment.setName(this.trainInfoGo.getRouteNameTitle());
            segment.setNumber(this.trainInfoGo.getTrainCode());
            segment.setDepartDate(this.trainInfoGo.getDepartureDateTime());
            segmentList.add(segment);
        }

        if (this.trainInfoBack != null) {
            BookSuccessBean.Segment segment = new BookSuccessBean.Segment();
            segment.setName(this.trainInfoBack.getRouteNameTitle());
            segment.setNumber(this.trainInfoBack.getTrainCode());
            segment.setDepartDate(this.trainInfoBack.getDepartureDateTime());
            segmentList.add(segment);
        }

        return segmentList;
    }

    /**
     * Like getPassengers, this replaces a null passenger list with an empty one, so the call
     * changes the bean; names keep passenger order, and a passenger without a name adds null.
     */
    public List<String> getNameList() {
        if (this.passengers == null) this.passengers = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        for (TrainPassengerEntity passenger : this.passengers) {
            nameList.add(passenger.getName());
        }
        return nameList;
    }

    /**
     * 设置支付方式
     */
    public void setPayTypeInfo(PayTypeEntity payType) {
        // payType must be non-null; all three payment fields are overwritten together, replacing
        // the type taken from orderParams in the constructor.
        this.payType = payType.getPayType();
        this.payTypeName = payType.getPayTypeName();
        this.payTypeDesc = payType.getPayTypeDesc();
    }

    public boolean isPayRemind() {
        // True only when travelType is exactly 0 and payType is exactly 2; for example, travelType
        // 1 with payType 2 gives false.
        return travelType == 0 && payType == 2;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        // Changes only the flag; trainInfoBack, which getSegmentList and setPriceDetails read, is
        // left as is.
        isRoundTrip = roundTrip;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public TrainRouteBean getTrainInfoGo() {
        return trainInfoGo;
    }

    public void setTrainInfoGo(TrainRouteBean trainInfoGo) {
        this.trainInfoGo = trainInfoGo;
    }

    public TrainRouteBean getTrainInfoBack() {
        return trainInfoBack;
    }

    public void setTrainInfoBack(TrainRouteBean trainInfoBack) {
        // Does not update isRoundTrip, so the flag and the return route can disagree unless both
        // are set.
        this.trainInfoBack = trainInfoBack;
    }

    public String getViolationRankReason() {
        return violationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        this.violationRankReason = violationRankReason;
    }

    public List<TrainPassengerEntity> getPassengers() {
        // Lazily replaces a null list with an empty one held by the bean, so items added to the
        // returned list are kept.
        if (this.passengers == null) this.passengers = new ArrayList<>();
        return passengers;
    }

    public void setPassengers(List<TrainPassengerEntity> passengers) {
        this.passengers = passengers;
    }

    public List<ContactEntity> getContacts() {
        // Same lazy empty-list rule as getPassengers.
        if (this.contacts == null) this.contacts = new ArrayList<>();
        return contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        this.contacts = contacts;
    }

    public String getCustomItemName() {
        return customItemName;
    }

    public void setCustomItemName(String customItemName) {
        this.customItemName = customItemName;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public PriceGroupEntity getPriceGroup() {
        return priceGroup;
    }

    public void setPriceGroup(PriceGroupEntity priceGroup) {
        this.priceGroup = priceGroup;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        // Unlike the passenger and contact getters, this can return null, because no default list
        // is created.
        return vettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        this.vettingProcessList = vettingProcessList;
    }

    public boolean isNeedDelivery() {
        return isNeedDelivery;
    }

    public void setNeedDelivery(boolean needDelivery) {
        isNeedDelivery = needDelivery;
    }

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public boolean isSnatch() {
        return isSnatch;
    }

    public void setSnatch(boolean snatch) {
        isSnatch = snatch;
    }

    public String getSnatchCodeStr() {
        return snatchCodeStr;
    }

    public void setSnatchCodeStr(String snatchCodeStr) {
        this.snatchCodeStr = snatchCodeStr;
    }

    public String getSnatchDateStr() {
        return snatchDateStr;
    }

    public void setSnatchDateStr(String snatchDateStr) {
        this.snatchDateStr = snatchDateStr;
    }

    public String getSnatchSeatStr() {
        return snatchSeatStr;
    }

    public void setSnatchSeatStr(String snatchSeatStr) {
        this.snatchSeatStr = snatchSeatStr;
    }

    public String getSnatchDeadlineStr() {
        return snatchDeadlineStr;
    }

    public void setSnatchDeadlineStr(String snatchDeadlineStr) {
        this.snatchDeadlineStr = snatchDeadlineStr;
    }

    public AuthBriefEntity getAuthBrief() {
        return authBrief;
    }

    public void setAuthBrief(AuthBriefEntity authBrief) {
        this.authBrief = authBrief;
    }

    public int getQuerySource() {
        return querySource;
    }

    public void setQuerySource(int querySource) {
        this.querySource = querySource;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public String getSelectOfficialUserName() {
        return selectOfficialUserName;
    }

    public void setSelectOfficialUserName(String selectOfficialUserName) {
        this.selectOfficialUserName = selectOfficialUserName;
    }


}
