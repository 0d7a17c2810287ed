/*
 * Wraps one order awaiting approval. It holds whichever of domestic flight segments, an
 * international flight, a hotel, train routes or an application is filled in, plus approval
 * status, price and button data. getItemType maps OrderBusinessType to a row type from 0 to 4, or
 * -1, for a multi-item list adapter, and getItemTypeName turns that same number into a localized
 * product label. getRouteType inspects the segment or route lists to decide one-way, round trip or
 * multi-leg. buildRouteList relies on that result to label each leg it wraps into an
 * OrderRouteEntity. isShowPrice and buildTags derive display flags from the business type alone.
 */
package com.base.app.core.model.entity.vetting;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.order.OrderRouteEntity;
import com.base.app.core.util.TravelUtils;
import com.base.hs.configlayer.options.BusinessOptions;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * Implements MultiItemEntity so a list adapter can choose a row layout from getItemType().
 */
public class VettingOrderItemEntity implements MultiItemEntity {
    //国际机票数据
    private VettingOrderIntlFlightEntity IntlFlightRouteInfo;
    //按钮操作
    private ButtonInfoEntity PageBtnInfo;
    //国内机票航段
    private List<VettingOrderFlightEntity> Segments;
    //酒店数据
    private VettingOrderHotelEntity HotelOrderInfo;
    //火车票数据
    private List<VettingOrderTrainEntity> Routes;
    //乘机人名称
    private List<String> PsgNames;
    //申请单数据
    private VettingOrderApplyEntity ApplicationInfo;
    //预订日期
    private String BookDate;
    //订单业务类型
    private int OrderBusinessType;
    //实例id
    private String InstanceId;
    //OrderNumber
    private String OrderNumber;
    //ID
    private String OrderID;
    //订单总金额
    private double TotalPrice;
    //OrderStatus
    private String OrderStatus;
    //审批状态
    private int VettingStatus;
    //审批状态文本
    private String VettingStatusDesc;
    //是否需要审批
    private boolean needVetting;
    //审核模板节点id
    private String TemplateNodeId;
    //违反规则原因
    private String ViolateRankReason;
    //显示审批状态文字
    private String DisplayVettingStatusName;

    public VettingOrderIntlFlightEntity getIntlFlightRouteInfo() {
        return IntlFlightRouteInfo;
    }

    public void setIntlFlightRouteInfo(VettingOrderIntlFlightEntity intlFlightRouteInfo) {
        IntlFlightRouteInfo = intlFlightRouteInfo;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public List<VettingOrderFlightEntity> getSegments() {
        return Segments;
    }

    public void setSegments(List<VettingOrderFlightEntity> segments) {
        Segments = segments;
    }

    public VettingOrderHotelEntity getHotelOrderInfo() {
        return HotelOrderInfo;
    }

    public void setHotelOrderInfo(VettingOrderHotelEntity hotelOrderInfo) {
        HotelOrderInfo = hotelOrderInfo;
    }

    public List<VettingOrderTrainEntity> getRoutes() {
        return Routes;
    }

    public void setRoutes(List<VettingOrderTrainEntity> routes) {
        Routes = routes;
    }

    public VettingOrderApplyEntity getApplicationInfo() {
        return ApplicationInfo;
    }

    public void setApplicationInfo(VettingOrderApplyEntity applicationInfo) {
        ApplicationInfo = applicationInfo;
    }

    public String getBookDate() {
        return BookDate;
    }

    /**
     * Reformats the raw BookDate string through DateHelper into the year-month-day hour:minute
     * pattern for display; getBookDate still returns the raw value.
     */
    public String getBookTimeYMDHM() {
        return DateHelper.formatDateString(BookDate, "yyyy-MM-dd HH:mm");
    }

    public void setBookDate(String bookDate) {
        BookDate = bookDate;
    }

    public int getOrderBusinessType() {
        return OrderBusinessType;
    }

    public void setOrderBusinessType(int orderBusinessType) {
        OrderBusinessType = orderBusinessType;
    }

    public String getInstanceId() {
        return InstanceId;
    }

    public void setInstanceId(String instanceId) {
        InstanceId = instanceId;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getOrderID() {
        // Maps a null id to an empty string so callers get a non-null value; as a result, an unset
        // id and an empty one look the same.
        if (OrderID == null) return "";
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        VettingStatusDesc = vettingStatusDesc;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public boolean isShowPrice() {
        // Price is hidden for domestic and international change and refund orders and for travel
        // applications; every other type, including unknown ones, shows it. For example,
        // FlightRefund gives false and Hotel gives true.
        return !(OrderBusinessType == BusinessOptions.FlightChange || OrderBusinessType == BusinessOptions.FlightRefund || OrderBusinessType == BusinessOptions.IntlFlightChange || OrderBusinessType == BusinessOptions.IntlFlightRefund || OrderBusinessType == BusinessOptions.Apply);
    }

    public boolean isNeedVetting() {
        return needVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        this.needVetting = needVetting;
    }

    public void setTemplateNodeId(String templateNodeId) {
        TemplateNodeId = templateNodeId;
    }

    public String getTemplateNodeId() {
        return TemplateNodeId;
    }

    public void setViolateRankReason(String violateRankReason) {
        ViolateRankReason = violateRankReason;
    }

    public String getViolateRankReason() {
        return ViolateRankReason;
    }

    public void setDisplayVettingStatusName(String displayVettingStatusName) {
        DisplayVettingStatusName = displayVettingStatusName;
    }

    public String getDisplayVettingStatusName() {
        return DisplayVettingStatusName;
    }

    /**
     * 构建乘机人姓名
     */
    public String buildPsgNames() {
        // Copies into a fresh list so a null or empty PsgNames still passes a real, empty list to
        // joinList; names ["A", "B"] become "A、B".
        List<String> persons = new ArrayList<>();
        if (PsgNames != null && PsgNames.size() > 0) {
            persons.addAll(PsgNames);
        }
        return StringUtils.joinList("、", persons);
    }

    /**
     * 构建行程列表
     */
    public List<OrderRouteEntity> buildRouteList() {
        // Legs from all three sources are appended in a fixed order: domestic segments, then
        // international segments, then train routes, each wrapped with this item as its parent.
        List<OrderRouteEntity> list = new ArrayList<>();
        if (Segments != null && Segments.size() > 0) {
            for (int i = 0; i < Segments.size(); i++) {
                // The label depends on the overall route type and the 1-based index within the
                // current list, so numbering restarts at 1 for each source; getRouteType is
                // recomputed on every pass.
                String label = TravelUtils.getSegmentTypeText(getRouteType(), i + 1, false);
                VettingOrderFlightEntity item = Segments.get(i);
                list.add(new OrderRouteEntity(label, this, item));
            }
        }
        // Unlike the other two lists, only a null check guards this one; an empty segment list
        // just skips the loop.
        if (IntlFlightRouteInfo != null&&IntlFlightRouteInfo.getSegments() != null) {
            List<VettingOrderIntlFlightEntity.IntlSegmentEntity> segs = IntlFlightRouteInfo.getSegments();
            for (int i = 0; i < segs.size(); i++) {
                String label = TravelUtils.getSegmentTypeText(getRouteType(), i + 1, false);
                VettingOrderIntlFlightEntity.IntlSegmentEntity item = segs.get(i);
                list.add(new OrderRouteEntity(label, this, item));
            }
        }
        if (Routes != null && Routes.size() > 0) {
            for (int i = 0; i < Routes.size(); i++) {
                String label = TravelUtils.getSegmentTypeText(getRouteType(), i + 1, false);
                VettingOrderTrainEntity item = Routes.get(i);
                list.add(new OrderRouteEntity(label, this, item));
            }
        }
        return list;
    }

    @Override
    public int getItemType() {
        // Row types: 0 domestic flight (booking, refund, change), 1 international flight (the same
        // three), 2 domestic or international hotel, 3 train, 4 travel application, and -1 for any
        // other business type. getItemTypeName depends on these exact numbers.
        if (OrderBusinessType == BusinessOptions.Flight
                || OrderBusinessType == BusinessOptions.FlightRefund
                || OrderBusinessType == BusinessOptions.FlightChange ) {
            return 0;
        } else if (OrderBusinessType == BusinessOptions.IntlFlight
                || OrderBusinessType == BusinessOptions.IntlFlightRefund
                || OrderBusinessType == BusinessOptions.IntlFlightChange ) {
            return 1;
        } else if (OrderBusinessType == BusinessOptions.Hotel
                || OrderBusinessType == BusinessOptions.IntlHotel) {
            return 2;
        } else if (OrderBusinessType == BusinessOptions.Train){//火车票
            return 3;
        } else if (OrderBusinessType == BusinessOptions.Apply) {
            return 4;//差旅
        }
        return -1;
    }

    public String getItemTypeName(){
        // Reuses getItemType so labels stay in step with row types; type -1 matches no branch and
        // returns an empty string.
        int type = getItemType();
        String brand = "";
        if(type == 0){
            brand = ResourceHelper.getAppString(R.string.DomesticFlights);
        }else if(type == 1){
            brand = ResourceHelper.getAppString(R.string.IntlFlights);
        }else if(type == 3){
            brand = ResourceHelper.getAppString(R.string.TrainTicket);
        }else if(type == 2){
            // Type 2 covers both hotel kinds, so the business type is checked again to choose
            // between the domestic and international label.
            brand = ResourceHelper.getAppString(OrderBusinessType == BusinessOptions.Hotel ? R.string.DomesticHotel : R.string.IntlHotel);
        }else if(type == 4){
            brand = ResourceHelper.getAppString(R.string.TravelApplication);
        }
        return brand;
    }

    /**
     * 行程类型
     * 0单程 1往返 2多程
     */
    public int getRouteType() {
        // Sources are checked in order: domestic, then international, then train. A source with
        // exactly one leg does not return 0 but falls through to the next source; 0 is returned
        // only when no source decides.
        if (Segments != null && Segments.size() > 0) {
            if (Segments.size() == 2) {//判断是否为往返
                String source1 = Segments.get(0).getDepartureCity();
                String target1 = Segments.get(0).getArrivalCity();
                String target2 = Segments.get(1).getArrivalCity();
                String source2 = Segments.get(1).getDepartureCity();
                // A round trip needs exactly two legs where the first departure equals the second
                // arrival and the first arrival equals the second departure, compared null-safe.
                // A→B then B→A gives 1; A→B then B→C fails here, and the size check below gives 2.
                if (StringUtils.equalsNullSafe(source1, target2) && StringUtils.equalsNullSafe(target1, source2)) {
                    return 1;
                }
            }

            // Any two-leg trip that is not a return, and any trip of three or more legs, counts as
            // multi-leg.
            if (Segments.size() > 1) {
                return 2;
            }
        }
        // Same rule for international segments, again compared by city.
        if (IntlFlightRouteInfo != null && IntlFlightRouteInfo.getSegments() != null && IntlFlightRouteInfo.getSegments().size() > 0) {
            List<VettingOrderIntlFlightEntity.IntlSegmentEntity> segs = IntlFlightRouteInfo.getSegments();
            if (segs.size() == 2) {//判断是否为往返
                String source1 = segs.get(0).getDepartureCity();
                String target1 = segs.get(0).getArrivalCity();
                String target2 = segs.get(1).getArrivalCity();
                String source2 = segs.get(1).getDepartureCity();
                if (StringUtils.equalsNullSafe(source1, target2) && StringUtils.equalsNullSafe(target1, source2)) {
                    return 1;
                }
            }

            if (segs.size() > 1) {
                return 2;
            }
        }

        // Train routes compare station names rather than cities, so two legs between different
        // stations of the same city count as multi-leg, not a return.
        if (Routes != null && Routes.size() > 0) {
            if (Routes.size() == 2) {
                String source1 = Routes.get(0).getDepartStationName();
                String target1 = Routes.get(0).getArrivalStationName();
                String target2 = Routes.get(1).getArrivalStationName();
                String source2 = Routes.get(1).getDepartStationName();
                if (StringUtils.equalsNullSafe(source1, target2) && StringUtils.equalsNullSafe(target1, source2)) {
                    return 1;
                }
            }

            if (Routes.size() > 1) {
                return 2;
            }
        }

        return 0;
    }

    /**
     * Refund types add the Refund text and change types add the Rescheduled text. No type is in
     * both checks, so at most one tag results; other types pass an empty list to joinNonEmpty.
     */
    public String buildTags() {
        List<String> list = new ArrayList<>();
        if (OrderBusinessType == BusinessOptions.FlightRefund || OrderBusinessType == BusinessOptions.IntlFlightRefund) {
            list.add(ResourceHelper.getResString(R.string.Refund));
        }
        if (OrderBusinessType == BusinessOptions.FlightChange || OrderBusinessType == BusinessOptions.IntlFlightChange) {
            list.add(ResourceHelper.getResString(R.string.Rescheduled));
        }
        return StringUtils.joinNonEmpty(" | ", list);
    }
}
