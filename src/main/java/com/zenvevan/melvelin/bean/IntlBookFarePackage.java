/*
 * Packs one international fare for booking: adult and child price snapshots, fare and itinerary
 * IDs, a policy ID, a sort order and rule texts in two languages.
 */
package com.zenvevan.melvelin.bean;

public class IntlBookFarePackage {

    private FlightPrice AdultPrice;
    private FlightPrice ChildPrice;
    private int FareId;
    private String ItineraryID;
    private String PolicyId;
    private int Sort;
    private String Rules;
    private String RulesEn;


    public IntlBookFarePackage() {

    }

    /**
     * Each price is converted only when present, so a fare without child pricing leaves ChildPrice
     * null; Sort always starts at 0.
     */
    public IntlBookFarePackage(IntlFlightFareInfo fareInfo, String PolicyId) {
        if (fareInfo.getAdultPrice() != null)
            this.AdultPrice = new FlightPrice(fareInfo.getAdultPrice());
        if (fareInfo.getChildPrice() != null)
            this.ChildPrice = new FlightPrice(fareInfo.getChildPrice());
        this.FareId = fareInfo.getFareId();
        this.ItineraryID = fareInfo.getItineraryID();
        this.PolicyId = PolicyId;
        this.Sort = 0;
        this.Rules = fareInfo.getRules();
        this.RulesEn = fareInfo.getRulesEn();
    }

    public String getRules() {
        return Rules;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing fare package.
     */
    class FlightPrice {

        private double FacePrice, QCharge, Tax, SettlementPrice, FullPrice;

        public FlightPrice() {

        }

        /**
         * FacePrice and FullPrice both take the contract price.
         */
        public FlightPrice(IntlFlightPrice price) {
            this.FacePrice = price.getContractPrice();
            this.QCharge = price.getQCharge();
            this.Tax = price.getTax();
            this.SettlementPrice = price.getSettlementPrice();
            this.FullPrice = price.getContractPrice();
        }
    }

}
