package com.base.app.core.model.entity.meals;

import java.io.Serializable;

/**
 * Who receives a meals order and where: name, phone and address. Written from its callers
 * (MealsBookInitEntity, MealsSubmitBean, MealsOrderDetails and the meals book, submit and order
 * details screens).
 */
public class MealsBookInfoEntity implements Serializable {
    private String RecipientName;
    private String RecipientPhone;
    private String RecipientAddress;

    public String getRecipientName() {
        return RecipientName;
    }

    public String getRecipientPhone() {
        return RecipientPhone;
    }

    public String getRecipientAddress() {
        return RecipientAddress;
    }
}
