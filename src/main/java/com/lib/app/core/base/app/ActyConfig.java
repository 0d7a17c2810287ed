/*
 * Simple class names of activities, matched as strings against getClass().getSimpleName() in
 * ActyCollector. The grouped constants come in two parallel sets, the second ending in PActy.
 */
package com.lib.app.core.base.app;

public interface ActyConfig {
    /**
     * These two names, together with ApplyDetailsActivity, are the ones ActyCollector.removeToHome
     * leaves open.
     */
    String MainUnitActy = "MainUnitActy";
    String MainPersonActy = "MainPersonActy";

    //    Buy
    String FlightQueryListActivity = "FlightQueryListNewActivity";
    String FlightQueryDetailsActivity = "FlightQueryDetailsNewActivity";
    String FlightBookActivity = "FlightBookNewActivity";

    //    IntlBuy
    String IntlFlightQueryListActivity = "IntlFlightQueryListNewActivity";
    String IntlFlightQueryDetailsActivity = "IntlFlightQueryDetailsNewActivity";
    String IntlFlightBookActivity = "IntlFlightBookNewActivity";

    //    Train
    String TrainQueryListActivity = "TrainQueryListNewActy";
    String TrainQueryDetailsActivity = "TrainQueryDetailsActy";
    String TrainBookActivity = "TrainBookNewActy";

    //    Hotel
    String HotelBookNewActivity = "HotelBookNewActivity";

    //    RoundTrip
    String FlightRoundTripQueryListActivity = "FlightRoundTripQueryListActivity";
    String FlightRoundTripQueryDetailsActivity = "FlightRoundTripQueryDetailsActivity";

    //    Approval
    String ApplyDetailsActivity = "ApplyDetailsActivity";
    //    P
    String FlightQueryListPActy = "FlightQueryListPActy";
    String FlightQueryDetailsPActy = "FlightQueryDetailsPActy";
    String FlightBookPActy = "FlightBookPActy";

    //    IntlBuy
    String IntlFlightQueryListPActy = "IntlFlightQueryListPActy";
    String IntlFlightQueryDetailsPActy = "IntlFlightQueryDetailsPActy";
    String IntlFlightBookPActy = "IntlFlightBookPActy";

    //    Train
    String TrainQueryListPActy = "TrainQueryListPActy";
    String TrainQueryDetailsPActy = "TrainQueryDetailsPActy";
    String TrainBookPActy = "TrainBookPActy";

    //    Hotel
    String HotelBookPActy = "HotelBookPActy";

    //    RoundTrip
    String FlightRoundTripQueryListPActy = "FlightRoundTripQueryListPActy";
    String FlightRoundTripQueryDetailsPActy = "FlightRoundTripQueryDetailsPActy";
}
