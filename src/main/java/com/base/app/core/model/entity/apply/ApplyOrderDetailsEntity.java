package com.base.app.core.model.entity.apply;

import com.base.app.core.model.entity.car.CarOrderItemEntity;
import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderItemEntity;
import com.base.app.core.model.entity.hotel.order.HotelOrderItemEntity;
import com.base.app.core.model.entity.train.order.ZalraLioItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Application form details: order lists per business type, plus flags for the book and enquiry
 * buttons. Order lists may be null, and getters return them as stored.
 */
public class ApplyOrderDetailsEntity {

    private int ApplicationFormType;
    private String Id;
    private String Code;
    private boolean IsDisplayBookButton;
    private boolean IsDisplayEnquiryButton;
    private List<FlightOrderItemEntity> FlightOrders;
    private List<IntlFlightOrderItemEntity> IntlFlightOrders;
    private List<HotelOrderItemEntity> HotelOrders;
    private List<HotelOrderItemEntity> IntlHotelOrders;
    private List<ZalraLioItemEntity> TrainOrders;
    private List<CarOrderItemEntity> CarOrders;

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public List<CarOrderItemEntity> getCarOrders() {
        return CarOrders;
    }

    public String getCode() {
        return Code;
    }

    public List<FlightOrderItemEntity> getFlightOrders() {
        return FlightOrders;
    }

    public List<HotelOrderItemEntity> getHotelOrders() {
        return HotelOrders;
    }

    public String getId() {
        return Id;
    }

    public List<IntlFlightOrderItemEntity> getIntlFlightOrders() {
        return IntlFlightOrders;
    }

    public List<HotelOrderItemEntity> getIntlHotelOrders() {
        return IntlHotelOrders;
    }

    public List<ZalraLioItemEntity> getTrainOrders() {
        return TrainOrders;
    }

    public boolean isDisplayBookButton() {
        return IsDisplayBookButton;
    }

    public boolean isDisplayEnquiryButton() {
        return IsDisplayEnquiryButton;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public void setCarOrders(List<CarOrderItemEntity> carOrders) {
        CarOrders = carOrders;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDisplayBookButton(boolean displayBookButton) {
        IsDisplayBookButton = displayBookButton;
    }

    public void setDisplayEnquiryButton(boolean displayEnquiryButton) {
        IsDisplayEnquiryButton = displayEnquiryButton;
    }

    public void setFlightOrders(List<FlightOrderItemEntity> flightOrders) {
        FlightOrders = flightOrders;
    }

    public void setHotelOrders(List<HotelOrderItemEntity> hotelOrders) {
        HotelOrders = hotelOrders;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIntlFlightOrders(List<IntlFlightOrderItemEntity> intlFlightOrders) {
        IntlFlightOrders = intlFlightOrders;
    }

    public void setIntlHotelOrders(List<HotelOrderItemEntity> intlHotelOrders) {
        IntlHotelOrders = intlHotelOrders;
    }

    public void setTrainOrders(List<ZalraLioItemEntity> trainOrders) {
        TrainOrders = trainOrders;
    }

    /**
     * Builds one item per book whose type is 1, 6, 2, 11, 10 or 14, each paired with its matching
     * order list. Other types are skipped. Output follows the order of applyBooks. Null or empty
     * input gives an empty list, and the paired order list itself may be null.
     */
    public List<ApplyBookItemBean> buildBookList(List<ApplyBookItemBean> applyBooks) {
        List<ApplyBookItemBean> list = new ArrayList<>();

        if (applyBooks != null && applyBooks.size() > 0) {
            for (ApplyBookItemBean book : applyBooks) {
                // Pairings: 1 flight, 6 international flight, 2 hotel, 11 international hotel, 10
                // train, 14 car. These codes differ from ApplyBusinessTypeResult, where 11 means
                // domestic flights. The checks are separate ifs, but the values are distinct, so
                // each book adds at most one item.
                if (book.getBusinessType() == 1) {
                    list.add(new ApplyBookItemBean(book, FlightOrders));
                }

                if (book.getBusinessType() == 6) {
                    list.add(new ApplyBookItemBean(book, IntlFlightOrders));
                }

                if (book.getBusinessType() == 2) {
                    list.add(new ApplyBookItemBean(book, HotelOrders));
                }

                if (book.getBusinessType() == 11) {
                    list.add(new ApplyBookItemBean(book, IntlHotelOrders));
                }

                if (book.getBusinessType() == 10) {
                    list.add(new ApplyBookItemBean(book, TrainOrders));
                }

                if (book.getBusinessType() == 14) {
                    list.add(new ApplyBookItemBean(book, CarOrders));
                }
            }
        }

        return list;
    }
}
