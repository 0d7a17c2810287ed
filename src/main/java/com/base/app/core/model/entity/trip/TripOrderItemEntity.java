/*
 * Holds one row of a trip list. The row has order ids, a numeric trip type, the passenger, a
 * status code and text, a logo, and up to four detail parts (flight, hotel, car, train). Through
 * the MultiItemEntity interface of the BaseRecyclerViewAdapterHelper library, getItemType maps the
 * trip type to a layout type, which the multi-type adapter uses to pick a row layout. getTripDate
 * picks one date string from whichever detail part is present.
 */
package com.base.app.core.model.entity.trip;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TripOrderItemEntity implements MultiItemEntity {
    /**
     * 行程id
     */
    private String BusinessOrderId;
    /**
     * 行程单号
     */
    private String BusinessOrderNo;
    /**
     * 行程类型
     */
    private int TripType;

    /**
     * 乘客姓名
     */
    private String PassengerName;

    /**
     * 行程状态
     */
    private int TripStatus;
    /**
     * 行程状态描述
     */
    private String TripStatusDesc;

    /**
     * 业务方logo
     */
    private String TripLogo;

    /**
     * Only getTripDate and the getters read these detail parts. Nothing here requires exactly one
     * of them to be set or ties them to TripType.
     */
    private TripFlightInfoEntity FlightInfoVO;

    private TripHotelInfoEntity HotelInfoVO;

    private TripCarInfoEntity CarInfoVO;


    private TripTrainInfoEntity TrainInfoVO;

    public String getBusinessOrderId() {
        return BusinessOrderId;
    }

    public String getBusinessOrderNo() {
        return BusinessOrderNo;
    }

    /**
     * Returns the same TripType field as getTripType.
     */
    public int getBusinessType() {
        return TripType;
    }

    public TripCarInfoEntity getCarInfoVO() {
        return CarInfoVO;
    }

    public TripFlightInfoEntity getFlightInfoVO() {
        return FlightInfoVO;
    }

    public TripHotelInfoEntity getHotelInfoVO() {
        return HotelInfoVO;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public TripTrainInfoEntity getTrainInfoVO() {
        return TrainInfoVO;
    }

    /**
     * Checks the parts in a fixed order (car, flight, hotel, train), and the first non-null one
     * wins. A row that has both car and flight parts therefore shows the car use time. The string
     * is returned unformatted, and "" comes back when no part is set.
     */
    public String getTripDate() {
        if (CarInfoVO != null) {
            return CarInfoVO.getUseTime();
        } else if (FlightInfoVO != null) {
            return FlightInfoVO.getDepartTime();
        } else if (HotelInfoVO != null) {
            return HotelInfoVO.getCheckInDate();
        } else if (TrainInfoVO != null) {
            return TrainInfoVO.getDepartTime();
        }
        return "";
    }

    public String getTripLogo() {
        return TripLogo;
    }

    public int getTripStatus() {
        return TripStatus;
    }

    public String getTripStatusDesc() {
        return TripStatusDesc;
    }

    public int getTripType() {
        return TripType;
    }

    public void setBusinessOrderId(String businessOrderId) {
        BusinessOrderId = businessOrderId;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        BusinessOrderNo = businessOrderNo;
    }

    public void setCarInfoVO(TripCarInfoEntity carInfoVO) {
        CarInfoVO = carInfoVO;
    }

    public void setFlightInfoVO(TripFlightInfoEntity flightInfoVO) {
        FlightInfoVO = flightInfoVO;
    }

    public void setHotelInfoVO(TripHotelInfoEntity hotelInfoVO) {
        HotelInfoVO = hotelInfoVO;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public void setTrainInfoVO(TripTrainInfoEntity trainInfoVO) {
        TrainInfoVO = trainInfoVO;
    }

    public void setTripLogo(String tripLogo) {
        TripLogo = tripLogo;
    }

    public void setTripStatus(int tripStatus) {
        TripStatus = tripStatus;
    }

    public void setTripStatusDesc(String tripStatusDesc) {
        TripStatusDesc = tripStatusDesc;
    }

    public void setTripType(int tripType) {
        TripType = tripType;
    }

    @Override
    public int getItemType() {
        // Groups trip types into four layouts: 1 and 6 give 1, 2 and 11 give 2, 10 gives 3, and 14
        // gives 4. For example, TripType 11 shares layout 2 with type 2. Any other value,
        // including an unset 0, gives -1.
        switch (TripType) { //按行程类型返回列表样式
            case 1:
            case 6:
                return 1;
            case 2:
            case 11:
                return 2;
            case 10:
                return 3;
            case 14:
                return 4;

            default:
                return -1;
        }
    }
}
