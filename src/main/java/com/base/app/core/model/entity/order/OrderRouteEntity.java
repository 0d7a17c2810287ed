/*
 * Flattens one leg of an order into display fields for a route card: route name, cities, departure
 * time, price, passenger names, and either seat class or route info. Each constructor takes a
 * source order and one of its segments, fills only the fields that source offers, and leaves the
 * rest null, false or 0. OrderItemEntity.buildRouteList uses the flight, international flight,
 * ZalraLioItemEntity and enquiry constructors. The three vetting constructors serve
 * pending-approval orders. The build methods format the departure time and join it with routeInfo
 * or seatClass into one display line.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;
import com.base.app.core.model.entity.enquiry.EnquiryOrderItemEntity;
import com.base.app.core.model.entity.enquiry.EnquiryTripEntity;
import com.base.app.core.model.entity.flight.domestic.FlightExtendInfoEntity;
import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderItemEntity;
import com.base.app.core.model.entity.train.order.ZalraLioItemEntity;
import com.base.app.core.model.entity.train.order.ZalraLioRouteEntity;
import com.base.app.core.model.entity.vetting.VettingOrderFlightEntity;
import com.base.app.core.model.entity.vetting.VettingOrderIntlFlightEntity;
import com.base.app.core.model.entity.vetting.VettingOrderItemEntity;
import com.base.app.core.model.entity.vetting.VettingOrderTrainEntity;
import com.lib.app.core.tool.SettingsStore;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 订单行程信息
 */
public class OrderRouteEntity {
    private String routeName;
    private String departCityName;
    private String arrivalCityName;
    private String departTime;

    /**
     * Price and passenger names are read from the order, not the segment, so every leg of one
     * order carries the same totalPrice, priceDesc and psgName.
     */
    private boolean isShowPrice;
    private double totalPrice;
    private String priceDesc;

    private String psgName;
    private String seatClass;
    /**
     * The order constructors fill this but the vetting ones never do; they fill seatClass instead.
     * buildDepartTimeAndRouteInfo reads this field and buildDepartTimeAndSeatClass reads
     * seatClass.
     */
    private String routeInfo;
    private FlightExtendInfoEntity flightExtendInfo;
    /**
     * Set only from a ZalraLioItemEntity route.
     */
    private String officialNo;

    /**
     * 非行中规原因
     */
    private String unChoosedReason;

    /**
     * 机票订单
     */
    public OrderRouteEntity(String routeName, FlightOrderItemEntity orderItem, FlightOrderItemEntity.DomesticSegmentEntity segment) {
        this.routeName = routeName;
        if (orderItem != null) {
            // The price shows for an order that is neither a change nor a refund, or for any order
            // whose status is 5. For example, a refund order in status 3 hides it.
            isShowPrice = !orderItem.isChange() && !orderItem.isRefund() || orderItem.getOrderStatus() == 5;
            totalPrice = orderItem.getActualPrice();
            priceDesc = orderItem.getPriceDesc();
            psgName = orderItem.buildPsgNames();
        }
        if (segment != null) {
            departCityName = segment.getDepartureCity();
            arrivalCityName = segment.getArrivalCity();
            departTime = segment.getDepartTime();
            routeInfo = segment.buildAirLineInfo();
            flightExtendInfo = segment.getFlightExtendInfo();
        }
    }

    /**
     * 国际机票订单
     */
    public OrderRouteEntity(String routeName, IntlFlightOrderItemEntity orderItem, IntlFlightOrderItemEntity.IntlSegmentEntity segment) {
        this.routeName = routeName;
        if (orderItem != null) {
            isShowPrice = !orderItem.isChange() && !orderItem.isRefund() || orderItem.getOrderStatus() == 5;
            // Uses the total price and leaves priceDesc null, while the domestic flight
            // constructor uses the actual price and its description.
            totalPrice = orderItem.getTotalPrice();
            psgName = orderItem.buildPsgNames();
        }
        if (segment != null) {
            departCityName = segment.getDepartCityName();
            arrivalCityName = segment.getArrivalCityName();
            departTime = segment.getDepartureTime();
            routeInfo = segment.buildAirLineInfo();
            flightExtendInfo = segment.getFlightExtendInfo();
        }
    }

    /**
     * 火车订单
     */
    public OrderRouteEntity(String routeName, ZalraLioItemEntity orderItem, ZalraLioRouteEntity route) {
        this.routeName = routeName;
        if (orderItem != null) {
            // Visibility tests the total price, yet the shown value is the actual price, so a zero
            // total hides the price even when the actual price is non-zero.
            isShowPrice = orderItem.getTotalPrice() != 0;
            totalPrice = orderItem.getActualPrice();
            priceDesc =orderItem.getPriceDesc();
            psgName = orderItem.buildPsgNames();
        }
        if (route != null) {
            departCityName = route.getDepartStationName();
            arrivalCityName = route.getArrivalStationName();
            departTime = route.getDepartDate();
            routeInfo = route.buildTrainCodeStr();
            officialNo = route.getZalraLioNo();
        }
    }

    /**
     * 询价订单
     */
    public OrderRouteEntity(String routeName, EnquiryOrderItemEntity orderItem, EnquiryTripEntity trip) {
        this.routeName = routeName;
        // Enquiry legs carry no price, so isShowPrice stays false.
        if (orderItem != null) {
            psgName = orderItem.buildPsgNames();
        }
        if (trip != null) {
            // In English the route shows city codes instead of city names.
            if (SettingsStore.isEnglish()) {
                departCityName = trip.getDepartCityCode();
                arrivalCityName = trip.getArriveCityCode();
            } else {
                departCityName = trip.getDepartCity();
                arrivalCityName = trip.getArriveCity();
            }
            departTime = trip.getDepartDate();
            // An empty routeInfo makes buildDepartTimeAndRouteInfo print only the departure part,
            // with no " · " separator.
            routeInfo = "";
        }
    }

    /**
     * 国内机票待审
     */
    public OrderRouteEntity(String routeName, VettingOrderItemEntity orderItem, VettingOrderFlightEntity segment) {
        this.routeName = routeName;
        if (orderItem != null) {
            // Vetting rows take price visibility straight from the order instead of deriving it
            // from change or refund flags.
            isShowPrice = orderItem.isShowPrice();
            totalPrice = orderItem.getTotalPrice();
            psgName = orderItem.buildPsgNames();
        }
        if (segment != null) {
            departCityName = segment.getDepartureCity();
            arrivalCityName = segment.getArrivalCity();
            departTime = segment.getDepartTime();
            seatClass = segment.getCabinClass();
            unChoosedReason = segment.getUnChoosedReason();
        }
    }
    /**
     * 国际机票待审
     */
    public OrderRouteEntity(String routeName, VettingOrderItemEntity orderItem, VettingOrderIntlFlightEntity.IntlSegmentEntity segment) {
        this.routeName = routeName;
        if (orderItem != null) {
            isShowPrice = orderItem.isShowPrice();
            totalPrice = orderItem.getTotalPrice();
            psgName = orderItem.buildPsgNames();
        }
        if (segment != null) {
            departCityName = segment.getDepartureCity();
            arrivalCityName = segment.getArrivalCity();
            departTime = segment.getDepartTime();
            seatClass = segment.getCabinClass();
        }
        // The reason comes from the order's international route info, not from the segment, so
        // every segment of one order gets the same reason.
        if (orderItem != null && orderItem.getIntlFlightRouteInfo() != null) {
            unChoosedReason = orderItem.getIntlFlightRouteInfo().getUnChoosedReason();
        }
    }

    /**
     * 火车票待审
     */
    public OrderRouteEntity(String routeName, VettingOrderItemEntity orderItem, VettingOrderTrainEntity route) {
        this.routeName = routeName;
        if (orderItem != null) {
            isShowPrice = orderItem.isShowPrice();
            totalPrice = orderItem.getTotalPrice();
            psgName = orderItem.buildPsgNames();
        }
        if (route != null) {
            departCityName = route.getDepartStationName();
            arrivalCityName = route.getArrivalStationName();
            departTime = route.getDepartDate();
            // The seat type name fills seatClass; no unChoosedReason is set for train legs.
            seatClass = route.getSeatTypeName();
        }
    }

    /**
     * 出发时间 + 行程信息
     */
    public String buildDepartTimeAndRouteInfo() {
        // Both branches format the departure time into R.string.Departure_x; routeInfo is appended
        // after " · " only when it is non-empty.
        if (StringUtils.isNotEmpty(routeInfo)) {
            return ResourceHelper.formatResWithString(R.string.Departure_x, buildDepartTimeYMDHM()) + " · " + routeInfo;
        } else {
            return ResourceHelper.formatResWithString(R.string.Departure_x, buildDepartTimeYMDHM());
        }
    }

    /**
     * 起飞/出发 时间 + 舱等
     */
    public String buildDepartTimeAndSeatClass(boolean isFlight) {
        // Flights use the take-off string and other legs use the departure one. seatClass is
        // appended the same way routeInfo is in buildDepartTimeAndRouteInfo.
        int textId = isFlight ? R.string.TakesOff_x : R.string.Departure_x;
        if (StringUtils.isNotEmpty(seatClass)) {
            return ResourceHelper.formatResWithString(textId, buildDepartTimeYMDHM()) + " · " + seatClass;
        } else {
            return ResourceHelper.formatResWithString(textId, buildDepartTimeYMDHM());
        }
    }

    public String buildDepartTimeYMDHM() {
        // Values of 10 characters or fewer, such as a bare yyyy-MM-dd date, are returned
        // unchanged, and null or empty input comes back as is. Longer values are reformatted by
        // DateHelper to yyyy-MM-dd HH:mm.
        if (StringUtils.isNotEmpty(departTime) && departTime.length() > 10) {
            return DateHelper.formatDateString(departTime, "yyyy-MM-dd HH:mm");
        }
        return departTime;
    }


    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public String getArrivalCityName() {
        return arrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        this.arrivalCityName = arrivalCityName;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getPsgName() {
        return psgName;
    }

    public void setPsgName(String psgName) {
        this.psgName = psgName;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public String getRouteInfo() {
        return routeInfo;
    }

    public void setRouteInfo(String routeInfo) {
        this.routeInfo = routeInfo;
    }

    public FlightExtendInfoEntity getFlightExtendInfo() {
        return flightExtendInfo;
    }

    public void setFlightExtendInfo(FlightExtendInfoEntity flightExtendInfo) {
        this.flightExtendInfo = flightExtendInfo;
    }

    public String getOfficialNo() {
        return officialNo;
    }

    public void setOfficialNo(String officialNo) {
        this.officialNo = officialNo;
    }

    public String getUnChoosedReason() {
        return unChoosedReason;
    }

    public void setUnChoosedReason(String unChoosedReason) {
        this.unChoosedReason = unChoosedReason;
    }
}
