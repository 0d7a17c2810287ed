/*
 * Wraps one order from any business line (hotel, domestic flight, international flight, enquiry,
 * ZalraLioItemEntity, car, visa) as a single list row. Each constructor copies the shared header
 * fields (id, number, cancel flag, status text, button info) from its source item and fixes
 * businessType. It keeps the source object in the matching typed field, and the other typed fields
 * stay null. buildRouteList, buildTags, isChangeOrder, isRefundOrder and getOrderType find the
 * business by testing those typed fields for null. They therefore assume one filled field, which
 * is what each constructor leaves. businessType also serves as the adapter item type.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.model.entity.car.CarOrderItemEntity;
import com.base.app.core.model.entity.enquiry.EnquiryOrderItemEntity;
import com.base.app.core.model.entity.enquiry.EnquiryTripEntity;
import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderItemEntity;
import com.base.app.core.model.entity.hotel.order.HotelOrderItemEntity;
import com.base.app.core.model.entity.train.order.ZalraLioItemEntity;
import com.base.app.core.model.entity.train.order.ZalraLioRouteEntity;
import com.base.app.core.model.entity.visa.VisaOrderItemEntity;
import com.base.app.core.util.TravelUtils;
import com.base.hs.configlayer.options.BusinessOptions;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class OrderItemEntity implements MultiItemEntity {
    /**
     * Each constructor sets this to a fixed code, except the hotel one, which takes it from the
     * caller. getItemType returns it, so changing it through the setter also changes the row's
     * view type.
     */
    private int businessType;
    private String orderId;
    private String orderNo;
    private boolean isCancel;
    private String displayStatusName;
    /**
     * Hotel, flight and ZalraLioItemEntity rows share the source's object. Enquiry and car rows
     * get a new ButtonInfoEntity built from the source. Visa rows leave it null.
     */
    private ButtonInfoEntity pageBtnInfo;
    /**
     * A constructor fills at most one of the typed item fields below. The setters can fill more
     * than one, and the methods then use or combine them in their fixed test order.
     */
    private HotelOrderItemEntity hotelOrderItem;
    private CarOrderItemEntity carOrderItem;
    /**
     * Copied only from the flight, international flight, enquiry and ZalraLioItemEntity sources;
     * hotel, car and visa rows keep 0. buildRouteList passes it to TravelUtils.getSegmentTypeText
     * to name each leg.
     */
    private int routeType;
    private EnquiryOrderItemEntity enquiryOrderItem;
    private FlightOrderItemEntity flightOrderItem;
    private IntlFlightOrderItemEntity intlFlightOrderItem;
    private ZalraLioItemEntity zalraLioItem;
    private VisaOrderItemEntity visaOrderItem;
    /**
     * 转化成行程列表
     */
    public List<OrderRouteEntity> buildRouteList() {
        // Concatenates legs from the flight, international flight, enquiry and ZalraLioItemEntity
        // items, in that order. Hotel, car and visa orders add nothing, so their list is empty, as
        // it is for a null source. The result is never null.
        List<OrderRouteEntity> result = new ArrayList<>();
        if (flightOrderItem != null && flightOrderItem.getSegments() != null) {
            for (int i = 0; i < flightOrderItem.getSegments().size(); i++) {
                // Leg names use a 1-based index: a two-segment flight asks getSegmentTypeText for
                // indexes 1 and 2, both with the same routeType.
                String routeName = TravelUtils.getSegmentTypeText(routeType, i + 1, false);
                FlightOrderItemEntity.DomesticSegmentEntity segment = flightOrderItem.getSegments().get(i);
                result.add(new OrderRouteEntity(routeName, flightOrderItem, segment));
            }
        }
        if (intlFlightOrderItem != null && intlFlightOrderItem.getSegments() != null) {
            for (int i = 0; i < intlFlightOrderItem.getSegments().size(); i++) {
                String routeName = TravelUtils.getSegmentTypeText(routeType, i + 1, false);
                IntlFlightOrderItemEntity.IntlSegmentEntity segment = intlFlightOrderItem.getSegments().get(i);
                result.add(new OrderRouteEntity(routeName, intlFlightOrderItem, segment));
            }
        }
        if (enquiryOrderItem != null && enquiryOrderItem.getTrips() != null) {
            for (int i = 0; i < enquiryOrderItem.getTrips().size(); i++) {
                String routeName = TravelUtils.getSegmentTypeText(routeType, i + 1, false);
                EnquiryTripEntity tripEntity = enquiryOrderItem.getTrips().get(i);
                result.add(new OrderRouteEntity(routeName, enquiryOrderItem, tripEntity));
            }
        }
        if (zalraLioItem != null && zalraLioItem.getRoutes() != null) {
            for (int i = 0; i < zalraLioItem.getRoutes().size(); i++) {
                String routeName = TravelUtils.getSegmentTypeText(routeType, i + 1, false);
                ZalraLioRouteEntity tripEntity = zalraLioItem.getRoutes().get(i);
                result.add(new OrderRouteEntity(routeName, zalraLioItem, tripEntity));
            }
        }
        return result;
    }

    /**
     * 拼接标签信息
     */
    public String buildTags(boolean isNeedCabinName) {
        // Collects tags from every non-null item except car and enquiry, passing isNeedCabinName
        // to each. The tags are then joined with " | " through StringUtils.joinNonEmpty. With no
        // item set, the list stays empty.
        List<String> tagList = new ArrayList<>();
        if (flightOrderItem != null) {
            tagList.addAll(flightOrderItem.getTags(isNeedCabinName));
        }
        if (intlFlightOrderItem != null) {
            tagList.addAll(intlFlightOrderItem.getTags(isNeedCabinName));
        }
        if (hotelOrderItem != null) {
            tagList.addAll(hotelOrderItem.getTags(isNeedCabinName));
        }
        if (zalraLioItem != null) {
            tagList.addAll(zalraLioItem.getTags(isNeedCabinName));
        }
        if (visaOrderItem != null) {
            tagList.addAll(visaOrderItem.getTags(isNeedCabinName));
        }
        return StringUtils.joinNonEmpty(" | ", tagList);
    }

    /**
     * 酒店
     */
    public OrderItemEntity(int businessType, HotelOrderItemEntity orderItem) {
        // A null orderItem leaves every field but businessType at its default (null, false or 0).
        // The same holds for every constructor below.
        this.businessType = businessType;
        if (orderItem != null) {
            this.orderId = orderItem.getOrderID();
            this.orderNo = orderItem.getOrderNumber();
            this.isCancel = orderItem.isCancel();
            this.displayStatusName = orderItem.getDisplayStatusName();
            this.pageBtnInfo = orderItem.getPageBtnInfo();
            this.hotelOrderItem = orderItem;
        }
    }

    /**
     * 国内机票
     */
    public OrderItemEntity(FlightOrderItemEntity orderItem) {
        this.businessType = 1;
        if (orderItem != null) {
            this.orderId = orderItem.getId();
            this.orderNo = orderItem.getTravelId();
            this.isCancel = orderItem.isCancel();
            this.displayStatusName = orderItem.getDisplayStatusName();
            this.routeType = orderItem.getRouteType();
            this.pageBtnInfo = orderItem.getPageBtnInfo();
            this.flightOrderItem = orderItem;
        }
    }

    /**
     * 国际机票
     */
    public OrderItemEntity(IntlFlightOrderItemEntity orderItem) {
        this.businessType = 6;
        if (orderItem != null) {
            this.orderId = orderItem.getID();
            this.orderNo = orderItem.getOrderNo();
            this.isCancel = orderItem.isCancel();
            this.displayStatusName = orderItem.getDisplayStatusName();
            this.routeType = orderItem.getRouteType();
            this.pageBtnInfo = orderItem.getPageBtnInfo();
            this.intlFlightOrderItem = orderItem;
        }
    }

    /**
     * 询价
     */
    public OrderItemEntity(EnquiryOrderItemEntity orderItem) {
        // Enquiry sources have no ready button info, so one is built from isCancelBtn. The status
        // text comes from getStatusDesc rather than a display status name.
        this.businessType = 10006;
        if (orderItem != null) {
            this.orderId = orderItem.getId();
            this.orderNo = orderItem.getSerialNo();
            this.isCancel = orderItem.isCancel();
            this.displayStatusName = orderItem.getStatusDesc();
            this.routeType = orderItem.getRouteType();
            this.pageBtnInfo = new ButtonInfoEntity(orderItem.isCancelBtn());
            this.enquiryOrderItem = orderItem;
        }
    }

    /**
     * 火车
     */
    public OrderItemEntity(ZalraLioItemEntity orderItem) {
        this.businessType = 10;
        if (orderItem != null) {
            this.orderId = orderItem.getOrderID();
            this.orderNo = orderItem.getOrderNo();
            this.isCancel = orderItem.isCancel();
            this.displayStatusName = orderItem.getDisplayStatusName();
            this.routeType = orderItem.getRouteType();
            this.pageBtnInfo = orderItem.getPageBtnInfo();
            this.zalraLioItem = orderItem;
        }
    }

    /**
     * 汽车
     */
    public OrderItemEntity(CarOrderItemEntity orderItem) {
        this.businessType = 14;
        if (orderItem != null) {
            this.orderId = orderItem.getId();
            this.orderNo = orderItem.getOrderNo();
            this.isCancel = orderItem.isCancel();
            this.displayStatusName = orderItem.getDisplayStatusName();
            // The car source's button info is wrapped in a new ButtonInfoEntity instead of being
            // shared, unlike the flight and hotel rows.
            this.pageBtnInfo = new ButtonInfoEntity(orderItem.getPageBtnInfo());
            this.carOrderItem = orderItem;
        }
    }

    /**
     * 签证
     */
    public OrderItemEntity(VisaOrderItemEntity orderItem) {
        // Visa rows set neither pageBtnInfo nor routeType, so getPageBtnInfo returns null for them
        // and routeType stays 0.
        this.businessType = 20;
        if (orderItem != null) {
            this.orderId = orderItem.getOrderId();
            this.orderNo = orderItem.getOrderNo();
            this.isCancel = orderItem.isCancel();
            this.displayStatusName = orderItem.getOrderStatusDesc();
            this.visaOrderItem = orderItem;
        }
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderID) {
        this.orderId = orderID;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public String getDisplayStatusName() {
        return displayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        this.displayStatusName = displayStatusName;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return pageBtnInfo;
    }
    /**
     * 事业部订单类型
     */
    public int getOrderType() {
        // Refund rows of flight, international flight, hotel, international hotel and visa map to
        // their refund codes. Every other case, including refunds of other businesses, returns
        // businessType unchanged. isRefundOrder looks only at the flight, international flight,
        // hotel and visa items, so the international hotel refund code needs a hotelOrderItem on a
        // row whose businessType equals BusinessOptions.IntlHotel.
        if (isRefundOrder()){
            if (businessType == BusinessOptions.Flight)
                return BusinessOptions.FlightRefund;
            if (businessType == BusinessOptions.IntlFlight)
                return BusinessOptions.IntlFlightRefund;
            if (businessType == BusinessOptions.Hotel)
                return BusinessOptions.HotelRefund;
            if (businessType == BusinessOptions.IntlHotel)
                return BusinessOptions.IntlHotelRefund;
            if (businessType == BusinessOptions.Visa)
                return BusinessOptions.VisaRefund;
        }
        return businessType;
    }
    /**
     * 是否改签订单
     */
    public boolean isChangeOrder() {
        // Checks the domestic flight item before the international one; any other business always
        // gives false.
        if (flightOrderItem != null) return flightOrderItem.isChange();
        if (intlFlightOrderItem != null) return intlFlightOrderItem.isChange();
        return false;
    }
    /**
     * 是否退票订单
     */
    public boolean isRefundOrder() {
        // Returns the answer of the first non-null item in the order flight, international flight,
        // hotel, visa. Enquiry, car and ZalraLioItemEntity rows always give false.
        if (flightOrderItem != null) return flightOrderItem.isRefund();
        if (intlFlightOrderItem != null) return intlFlightOrderItem.isRefund();
        if (hotelOrderItem != null) return hotelOrderItem.isRefundOrder();
        if (visaOrderItem != null) return visaOrderItem.isRefund();
        return false;
    }

    /**
     * 支付类型
    */
    public int getPayOrderType() {
        // Only a domestic flight row is split: a change order pays as
        // BusinessOptions.FlightChange, otherwise as BusinessOptions.Flight. All other rows pay
        // under businessType.
        if (businessType == BusinessOptions.Flight)
            return isChangeOrder() ? BusinessOptions.FlightChange : BusinessOptions.Flight;
        return businessType;
    }

    /**
     * 1 马上去（车子订单）
     * 2 取消订单
     * 3 去支付
     */
    public boolean isOperationType(int type) {
        // Every answer is false unless businessType is the car code and a car item is present.
        if (businessType == BusinessOptions.Car && carOrderItem != null) {
            if (type == 1) {
                // && binds tighter than ||, so this reads ((orderType 1 and status 2) or status 3)
                // and jumpType 1. For example, orderType 2 with status 3 and jumpType 1 gives
                // true, while orderType 2 with status 2 gives false.
                return (carOrderItem.getOrderType() == 1 && carOrderItem.getOrderStatus() == 2 ||
                        carOrderItem.getOrderStatus() == 3) && carOrderItem.getOrderJumpType() == 1;
            } else if (type == 2) {
                // An operation type of 0 gives true here, and missing button info gives false.
                // Type 3 follows the same rule with the pay operation type.
                return carOrderItem.getPageBtnInfo() != null && carOrderItem.getPageBtnInfo().getCancelOperationType() == 0;
            } else if (type == 3) {
                return carOrderItem.getPageBtnInfo() != null && carOrderItem.getPageBtnInfo().getPayOperationType() == 0;
            }
        }
        // Also reached for any type other than 1, 2 or 3.
        return false;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public HotelOrderItemEntity getHotelOrderItem() {
        return hotelOrderItem;
    }

    public void setHotelOrderItem(HotelOrderItemEntity hotelOrderItem) {
        this.hotelOrderItem = hotelOrderItem;
    }

    public CarOrderItemEntity getCarOrderItem() {
        return carOrderItem;
    }

    public void setCarOrderItem(CarOrderItemEntity carOrderItem) {
        this.carOrderItem = carOrderItem;
    }

    public EnquiryOrderItemEntity getEnquiryOrderItem() {
        return enquiryOrderItem;
    }

    public void setEnquiryOrderItem(EnquiryOrderItemEntity enquiryOrderItem) {
        this.enquiryOrderItem = enquiryOrderItem;
    }

    public FlightOrderItemEntity getFlightOrderItem() {
        return flightOrderItem;
    }

    public void setFlightOrderItem(FlightOrderItemEntity flightOrderItem) {
        this.flightOrderItem = flightOrderItem;
    }

    public IntlFlightOrderItemEntity getIntlFlightOrderItem() {
        return intlFlightOrderItem;
    }

    public void setIntlFlightOrderItem(IntlFlightOrderItemEntity intlFlightOrderItem) {
        this.intlFlightOrderItem = intlFlightOrderItem;
    }

    public ZalraLioItemEntity getZalraLioItem() {
        return zalraLioItem;
    }

    public void setZalraLioItem(ZalraLioItemEntity zalraLioItem) {
        this.zalraLioItem = zalraLioItem;
    }

    public VisaOrderItemEntity getVisaOrderItem() {
        return visaOrderItem;
    }

    public void setVisaOrderItem(VisaOrderItemEntity visaOrderItem) {
        this.visaOrderItem = visaOrderItem;
    }

    @Override
    public int getItemType() {
        // The multi-item adapter reads this to choose the row layout, so rows of different
        // businesses can use different layouts.
        return businessType;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        this.pageBtnInfo = pageBtnInfo;
    }
}
