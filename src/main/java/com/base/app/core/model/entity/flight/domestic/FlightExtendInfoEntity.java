/*
 * Holds the airport-side details of a flight: baggage carousel, boarding gate and check-in
 * counter, all kept as plain strings. It implements Serializable so an instance can be written out
 * by Java serialization together with the objects that contain it.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.io.Serializable;

/**
 * 航班拓展信息
 */
public class FlightExtendInfoEntity implements Serializable {
    private String BaggageCarousel;
    private String BoardingGate;
    private String CheckInCounter;

    public String getBaggageCarousel() {
        return BaggageCarousel;
    }

    public String getBoardingGate() {
        return BoardingGate;
    }

    public String getCheckInCounter() {
        return CheckInCounter;
    }

    public void setBaggageCarousel(String baggageCarousel) {
        BaggageCarousel = baggageCarousel;
    }

    public void setBoardingGate(String boardingGate) {
        BoardingGate = boardingGate;
    }

    public void setCheckInCounter(String checkInCounter) {
        CheckInCounter = checkInCounter;
    }
}
