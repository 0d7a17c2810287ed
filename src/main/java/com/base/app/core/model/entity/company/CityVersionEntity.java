/*
 * Groups ten version strings into a plain mutable bean, one for each data set: car, hotel city,
 * nation, bus, flight city, trip application form and train city, among others. Every field is a
 * String and nothing here parses or compares them. Any check of whether one version is newer is
 * done by the code that reads these values. A comparison done as text would place "10" before "9".
 */
package com.base.app.core.model.entity.company;


public class CityVersionEntity {


    /**
     * Each field is null until its setter runs, so readers must treat null as an absent version.
     */
    private String CarVersion;
    private String HotelCityVersion;
    private String NationVersion;
    private String BusVersion;
    /**
     * The V2 suffix appears on this one field only. There is no unsuffixed international hotel
     * version here.
     */
    private String IntlHotelCityVersionV2;
    private String FlightCityVersion;
    /**
     * TripApplicationFromVersion and TripApplicationFromInterVersion spell "From", whereas
     * HomeBasicInfoEntity uses TripApplicationFormTitle. The names are used as they stand, so
     * match them exactly when reading or writing these values.
     */
    private String TripApplicationFromVersion;
    private String TripApplicationFromInterVersion;
    private String IntlFlightCityVersion;
    private String TrainCityVersion;

    public String getCarVersion() {
        return CarVersion;
    }

    public void setCarVersion(String CarVersion) {
        this.CarVersion = CarVersion;
    }

    public String getHotelCityVersion() {
        return HotelCityVersion;
    }

    public void setHotelCityVersion(String HotelCityVersion) {
        this.HotelCityVersion = HotelCityVersion;
    }

    public String getNationVersion() {
        return NationVersion;
    }

    public void setNationVersion(String NationVersion) {
        this.NationVersion = NationVersion;
    }

    public String getBusVersion() {
        return BusVersion;
    }

    public void setBusVersion(String BusVersion) {
        this.BusVersion = BusVersion;
    }

    public String getIntlHotelCityVersionV2() {
        return IntlHotelCityVersionV2;
    }

    public void setIntlHotelCityVersionV2(String IntlHotelCityVersionV2) {
        this.IntlHotelCityVersionV2 = IntlHotelCityVersionV2;
    }

    public String getFlightCityVersion() {
        return FlightCityVersion;
    }

    public void setFlightCityVersion(String FlightCityVersion) {
        this.FlightCityVersion = FlightCityVersion;
    }

    public String getTripApplicationFromVersion() {
        return TripApplicationFromVersion;
    }

    public void setTripApplicationFromVersion(String TripApplicationFromVersion) {
        this.TripApplicationFromVersion = TripApplicationFromVersion;
    }

    public String getTripApplicationFromInterVersion() {
        return TripApplicationFromInterVersion;
    }

    public void setTripApplicationFromInterVersion(String TripApplicationFromInterVersion) {
        this.TripApplicationFromInterVersion = TripApplicationFromInterVersion;
    }

    public String getIntlFlightCityVersion() {
        return IntlFlightCityVersion;
    }

    public void setIntlFlightCityVersion(String IntlFlightCityVersion) {
        this.IntlFlightCityVersion = IntlFlightCityVersion;
    }

    public String getTrainCityVersion() {
        return TrainCityVersion;
    }

    public void setTrainCityVersion(String TrainCityVersion) {
        this.TrainCityVersion = TrainCityVersion;
    }
}
