/*
 * Holds the identity types and credit card types offered for a guarantee card. Both getters return
 * the field as set, which is null until assigned.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.user.CardTypeEntity;
import com.base.app.core.model.entity.user.IdentityEntity;

import java.util.List;

public class GuaranteeCreditCardInfoEntity {

    private List<IdentityEntity> IdentityTypes;
    private List<CardTypeEntity> CreditCards;

    public List<IdentityEntity> getIdentityTypes() {
        return IdentityTypes;
    }

    public void setIdentityTypes(List<IdentityEntity> identityTypes) {
        IdentityTypes = identityTypes;
    }

    public List<CardTypeEntity> getCreditCards() {
        return CreditCards;
    }

    public void setCreditCards(List<CardTypeEntity> creditCards) {
        CreditCards = creditCards;
    }
}
