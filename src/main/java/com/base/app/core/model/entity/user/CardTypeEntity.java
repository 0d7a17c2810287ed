package com.base.app.core.model.entity.user;

import java.io.Serializable;

/**
 * A credit card type for a hotel guarantee: the type option and its name. Written from its
 * callers (CreditCardEntity.setCardType, GuaranteeCreditCardInfoEntity, the guarantee dialogs).
 */
public class CardTypeEntity implements Serializable {
    private int CardType;
    private String CardName;

    public CardTypeEntity() {
    }

    public CardTypeEntity(int cardType, String cardName) {
        this.CardType = cardType;
        this.CardName = cardName;
    }

    public int getCardType() {
        return CardType;
    }

    public String getCardName() {
        return CardName;
    }
}
