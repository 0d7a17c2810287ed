/*
 * Holds the card types and identity types offered for a guarantee card. Their entries match the
 * types that CreditCardEntity's setCardType and setIdentityType take. Both getters return null
 * when the lists are unset.
 */
package com.base.app.core.model.entity.hotel.other;

import com.base.app.core.model.entity.user.CardTypeEntity;
import com.base.app.core.model.entity.user.IdentityEntity;

import java.util.List;

/**
 * 描述:保障信用卡
 */

public class GuaranteeCreditCardInfoEntity {

    private List<CardTypeEntity> CreditCards;
    private List<IdentityEntity> IdentityTypes;

    public List<CardTypeEntity> getCreditCards() {
        return CreditCards;
    }

    public List<IdentityEntity> getIdentityTypes() {
        return IdentityTypes;
    }

    public void setCreditCards(List<CardTypeEntity> creditCards) {
        CreditCards = creditCards;
    }

    public void setIdentityTypes(List<IdentityEntity> identityTypes) {
        IdentityTypes = identityTypes;
    }
}
