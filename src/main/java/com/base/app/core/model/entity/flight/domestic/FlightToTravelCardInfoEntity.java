/*
 * Holds one flight's travel-card choice: whether a card may be used, which airline cards the
 * flight accepts, and the card picked for it. refreshData fills each supported card's number from
 * the traveler's saved cards by matching airline code. It then picks a copy of the first supported
 * card that has a number as useTravelCard, or a copy of the first supported card when none has
 * one. It changes the entries of SupportTravelCards in place and only picks a card while
 * useTravelCard is null, so a card already set is kept.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.traveler.TravelCardEntity;

import java.io.Serializable;
import java.util.List;

import app.util.StringUtils;

public class FlightToTravelCardInfoEntity implements Serializable {

    private boolean CanUseTravelCard;
    private List<FlightTravelCardEntity> SupportTravelCards;
    private FlightTravelCardEntity useTravelCard;
    private String DepartDate;
    private String FlightNo;

    /**
     * Does nothing when SupportTravelCards is null or empty; a null or empty travelCards list
     * skips the number filling, but a card is still picked from whatever numbers the entries
     * already hold.
     */
    public void refreshData(List<TravelCardEntity> travelCards) {
        if (SupportTravelCards != null && SupportTravelCards.size() > 0) {
            for (FlightTravelCardEntity item : SupportTravelCards) {
                if (travelCards != null && travelCards.size() > 0) {
                    for (TravelCardEntity travelCard : travelCards) {
                        // Compares airline codes with a null-safe equality. The first matching
                        // saved card wins, and a supported card with no match keeps the CardNo it
                        // already had.
                        if (StringUtils.equalsNullSafe(item.getAirLineCode(), travelCard.getAirLineCode())) {
                            item.setCardNo(travelCard.getCardNo());
                            break;
                        }
                    }
                }

                // Builds a new object instead of pointing at the list entry. Example: supported
                // [MU, CA] with a saved card only for CA yields a copy of CA as useTravelCard.
                if (useTravelCard == null && StringUtils.isNotEmpty(item.getCardNo())) {
                    useTravelCard = new FlightTravelCardEntity();
                    useTravelCard.setAirLineName(item.getAirLineName());
                    useTravelCard.setAirLineCode(item.getAirLineCode());
                    useTravelCard.setCardNo(item.getCardNo());
                }
            }

            // Fallback when no supported card has a number: the copy of index 0 may carry a null
            // or empty CardNo. get(0) cannot fail here because the outer check requires a
            // non-empty list.
            if (useTravelCard == null) {
                FlightTravelCardEntity item = SupportTravelCards.get(0);
                useTravelCard = new FlightTravelCardEntity();
                useTravelCard.setAirLineName(item.getAirLineName());
                useTravelCard.setAirLineCode(item.getAirLineCode());
                useTravelCard.setCardNo(item.getCardNo());
            }
        }
    }

    public boolean isCanUseTravelCard() {
        return CanUseTravelCard;
    }

    public List<FlightTravelCardEntity> getSupportTravelCards() {
        return SupportTravelCards;
    }

    public void setCanUseTravelCard(boolean canUseTravelCard) {
        CanUseTravelCard = canUseTravelCard;
    }

    public void setSupportTravelCards(List<FlightTravelCardEntity> supportTravelCards) {
        SupportTravelCards = supportTravelCards;
    }

    public void setUseTravelCard(FlightTravelCardEntity useTravelCard) {
        this.useTravelCard = useTravelCard;
    }

    public FlightTravelCardEntity getUseTravelCard() {
        return useTravelCard;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }
}
