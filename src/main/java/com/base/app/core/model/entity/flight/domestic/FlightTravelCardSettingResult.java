/*
 * Result of a travel-card settings query for a trip. buildUseTravelCards turns it into the list of
 * per-flight card choices, each refreshed with the traveler's saved cards. It reads the per-flight
 * entries first and uses the trip-wide SupportTravelCards only when no flight qualifies.
 * OnlyPartialUse is stored and exposed but not read by this logic.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.traveler.TravelCardEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightTravelCardSettingResult {
    private boolean CanUseTravelCard;
    private List<FlightToTravelCardInfoEntity> FlightToTravelCardInfos;
    private boolean IsSame;
    private boolean OnlyPartialUse;
    private List<FlightTravelCardEntity> SupportTravelCards;

    /**
     * Returns an empty list whenever CanUseTravelCard is false. Per-flight entries are returned as
     * the same objects held in FlightToTravelCardInfos, changed in place by refreshData, not as
     * copies.
     */
    public List<FlightToTravelCardInfoEntity> buildUseTravelCards(List<TravelCardEntity> travelCards) {
        List<FlightToTravelCardInfoEntity> cards = new ArrayList<>();
        if (CanUseTravelCard) {
            if (FlightToTravelCardInfos != null && FlightToTravelCardInfos.size() > 0) {
                for (FlightToTravelCardInfoEntity item : FlightToTravelCardInfos) {
                    // A flight is refreshed and added only when it allows a card and lists at
                    // least one supported card.
                    if (item.isCanUseTravelCard() && item.getSupportTravelCards() != null && item.getSupportTravelCards().size() > 0) {
                        item.refreshData(travelCards);
                        cards.add(item);
                    }
                    // When IsSame is true, the loop stops once the first qualifying flight is
                    // added. Example: flights [A not usable, B usable, C usable] yield [B], while
                    // with IsSame false they yield [B, C].
                    if (IsSame && cards.size() > 0) {
                        break;
                    }
                }
            }
        }

        // Fallback when no flight qualified: builds one entry from the trip-level
        // SupportTravelCards, with no flight number or depart date, so the traveler still gets a
        // card choice.
        if (CanUseTravelCard && cards.size() == 0) {
            if (SupportTravelCards != null && SupportTravelCards.size() > 0) {
                FlightToTravelCardInfoEntity item = new FlightToTravelCardInfoEntity();
                item.setCanUseTravelCard(CanUseTravelCard);
                item.setSupportTravelCards(SupportTravelCards);
                item.refreshData(travelCards);
                cards.add(item);
            }
        }

        return cards;
    }

    public boolean isCanUseTravelCard() {
        return CanUseTravelCard;
    }

    public List<FlightToTravelCardInfoEntity> getFlightToTravelCardInfos() {
        return FlightToTravelCardInfos;
    }

    public boolean isOnlyPartialUse() {
        return OnlyPartialUse;
    }

    public boolean isSame() {
        return IsSame;
    }

    public List<FlightTravelCardEntity> getSupportTravelCards() {
        return SupportTravelCards;
    }

    public void setCanUseTravelCard(boolean canUseTravelCard) {
        CanUseTravelCard = canUseTravelCard;
    }

    public void setFlightToTravelCardInfos(List<FlightToTravelCardInfoEntity> flightToTravelCardInfos) {
        FlightToTravelCardInfos = flightToTravelCardInfos;
    }

    public void setOnlyPartialUse(boolean onlyPartialUse) {
        OnlyPartialUse = onlyPartialUse;
    }

    public void setSame(boolean same) {
        IsSame = same;
    }

    public void setSupportTravelCards(List<FlightTravelCardEntity> supportTravelCards) {
        SupportTravelCards = supportTravelCards;
    }
}
