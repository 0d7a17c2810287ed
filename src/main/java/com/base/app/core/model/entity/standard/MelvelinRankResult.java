/*
 * Holds one rank entry per business kind, each filled by its own setter. getMelvelinRankItem picks
 * among them by an integer code, so callers can look up a rank without naming the field. A field
 * left unset reads as null, the same as an unknown code, so callers must check for null in both
 * cases.
 */
package com.base.app.core.model.entity.standard;

public class MelvelinRankResult {
    private MelvelinRankEntity CarRank;
    private MelvelinRankEntity FlightRank;
    private MelvelinRankEntity HotelRank;
    private MelvelinRankEntity IntlFlightRank;
    private MelvelinRankEntity IntlHotelRank;
    private MelvelinRankEntity TrainRank;

    public MelvelinRankEntity getCarRank() {
        return this.CarRank;
    }

    public MelvelinRankEntity getFlightRank() {
        return this.FlightRank;
    }

    // Maps a business type code to its rank entry; null for any other code.
    public MelvelinRankEntity getMelvelinRankItem(int type) {
        // Codes are tested one by one. For example, 10 returns TrainRank, 14 returns CarRank, and
        // 3 falls through every test to null.
        if (type == 1) {
            return this.FlightRank;
        }
        if (type == 6) {
            return this.IntlFlightRank;
        }
        if (type == 2) {
            return this.HotelRank;
        }
        if (type == 11) {
            return this.IntlHotelRank;
        }
        if (type == 10) {
            return this.TrainRank;
        }
        if (type == 14) {
            return this.CarRank;
        }
        // Six codes are handled: 1, 6, 2, 11, 10 and 14. Adding a new rank field means adding a
        // branch here as well as its getter and setter.
        return null;
    }

    public MelvelinRankEntity getHotelRank() {
        return this.HotelRank;
    }

    public MelvelinRankEntity getIntlFlightRank() {
        return this.IntlFlightRank;
    }

    public MelvelinRankEntity getIntlHotelRank() {
        return this.IntlHotelRank;
    }

    public MelvelinRankEntity getTrainRank() {
        return this.TrainRank;
    }

    public void setCarRank(MelvelinRankEntity carRank) {
        this.CarRank = carRank;
    }

    public void setFlightRank(MelvelinRankEntity flightRank) {
        this.FlightRank = flightRank;
    }

    public void setHotelRank(MelvelinRankEntity hotelRank) {
        this.HotelRank = hotelRank;
    }

    public void setIntlFlightRank(MelvelinRankEntity intlFlightRank) {
        this.IntlFlightRank = intlFlightRank;
    }

    public void setIntlHotelRank(MelvelinRankEntity intlHotelRank) {
        this.IntlHotelRank = intlHotelRank;
    }

    public void setTrainRank(MelvelinRankEntity trainRank) {
        this.TrainRank = trainRank;
    }
}
