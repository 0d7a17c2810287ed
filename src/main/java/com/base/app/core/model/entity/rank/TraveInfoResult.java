package com.base.app.core.model.entity.rank;

import com.amap.api.maps.model.LatLng;
import com.base.app.core.model.entity.car.CarButtonInfoEntity;
import com.base.app.core.model.entity.car.DriverInfoEntity;
import com.base.app.core.third.map.entity.LatLngEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds OutOrderStatus as a code and OutOrderStatusDesc as text. The two are set independently and
 * never checked against each other.
 */
public class TraveInfoResult {

    private String OrderId;
    private int OutOrderStatus;
    private String OutOrderStatusDesc;
    private DriverInfoEntity DriverInfo;
    private CarButtonInfoEntity PageBtnInfo;
    /** Where the rider gets on and off. */
    private LatLngEntity StartPoint;
    private LatLngEntity EndPoint;
    /** Seconds the rider has waited for the car so far. */
    private long WaitingTime;
    /** The car's track so far, oldest point first; its last point is where the car is. */
    private List<LatLngEntity> DrivingPath;

    public DriverInfoEntity getDriverInfo() {
        return DriverInfo;
    }

    public CarButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public long getWaitingTime() {
        return WaitingTime;
    }

    public LatLng getStratLatLng() {
        return toLatLng(StartPoint);
    }

    public LatLng getEndLatLng() {
        return toLatLng(EndPoint);
    }

    public List<LatLng> getDrivingPath() {
        List<LatLng> path = new ArrayList<>();
        if (DrivingPath != null) for (LatLngEntity point : DrivingPath) path.add(toLatLng(point));
        return path;
    }

    /** The track from the given earlier car point on (the whole track when that point is null or not on it). */
    public List<LatLng> getDrivingPath(LatLng from) {
        List<LatLng> path = getDrivingPath();
        int index = from == null ? -1 : path.lastIndexOf(from);
        return index < 0 ? path : new ArrayList<>(path.subList(index, path.size()));
    }

    public LatLng getCarPoint() {
        List<LatLng> path = getDrivingPath();
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private static LatLng toLatLng(LatLngEntity point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    public String getOrderId() {
        return OrderId;
    }

    public int getOutOrderStatus() {
        return OutOrderStatus;
    }

    public String getOutOrderStatusDesc() {
        return OutOrderStatusDesc;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOutOrderStatus(int outOrderStatus) {
        OutOrderStatus = outOrderStatus;
    }

    public void setOutOrderStatusDesc(String outOrderStatusDesc) {
        OutOrderStatusDesc = outOrderStatusDesc;
    }
}
