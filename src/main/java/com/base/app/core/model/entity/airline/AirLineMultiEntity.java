/*
 * List item that implements MultiItemEntity, so a multi-item adapter from that library can pick a
 * layout through getItemType. An item is either a title row or a row wrapping a TravelCardEntity.
 */
package com.base.app.core.model.entity.airline;

import com.base.app.core.model.entity.traveler.TravelCardEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AirLineMultiEntity implements MultiItemEntity {

    private int itemType;
    private String title;
    private TravelCardEntity travelCard;

    public AirLineMultiEntity(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public AirLineMultiEntity(int itemType, TravelCardEntity nationItem) {
        this.itemType = itemType;
        // Card rows get the title "" rather than null.
        this.title = "";
        this.travelCard = nationItem;
    }

    public String getCode() {
        // Title rows have no card, so they report an empty code instead of throwing.
        return travelCard != null ? travelCard.getAirLineCode() : "";
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public TravelCardEntity getTravelCard() {
        return travelCard;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTravelCard(TravelCardEntity travelCard) {
        this.travelCard = travelCard;
    }
}
