/*
 * Carries a single image string for a credit card, with a getter and a setter.
 */
package com.base.app.core.model.entity.user;

public class CreditCardImageEntity {

    private String Image;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
